/*
 * Binds the eight views of an EquipmentLogInfoAdapter row to the matching fields of its ViewHolder
 * through ButterKnife's Finder, and clears them again. inject looks up each view by resource id
 * and casts it to the field's type. reset nulls the same fields so that the holder stops
 * referencing the views.
 */
package com.example.emprun.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.emprun.R;

public class EquipmentLogInfoAdapter$ViewHolder$$ViewInjector<T extends EquipmentLogInfoAdapter.ViewHolder> implements ButterKnife.Injector<T> {  
	 /**
	  * Source is the row view that the ViewHolder constructor passes to ButterKnife.inject. Each
	  * field takes two steps: a required lookup by id, then a cast to the field's declared type.
	  * The quoted text names the field so that a missing id or a mismatched view type can be
	  * reported against it.
	  */
	 @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {  
    View view;
    view = finder.findRequiredView(source, R.id.tv_description_left, "field 'tv_description_left'");
    target.tv_description_left = finder.castView(view, R.id.tv_description_left, "field 'tv_description_left'");
    view = finder.findRequiredView(source, R.id.tv_eventTime_left, "field 'tv_eventTime_left'");
    target.tv_eventTime_left = finder.castView(view, R.id.tv_eventTime_left, "field 'tv_eventTime_left'");
    view = finder.findRequiredView(source, R.id.ll_left, "field 'll_left'");
    target.ll_left = finder.castView(view, R.id.ll_left, "field 'll_left'");
    view = finder.findRequiredView(source, R.id.tv_dian, "field 'tvDian'");
    target.tvDian = finder.castView(view, R.id.tv_dian, "field 'tvDian'");
    view = finder.findRequiredView(source, R.id.tv_description_right, "field 'tv_description_right'");
    target.tv_description_right = finder.castView(view, R.id.tv_description_right, "field 'tv_description_right'");
    view = finder.findRequiredView(source, R.id.tv_eventTime_tip, "field 'tv_eventTime_tip'");
    target.tv_eventTime_tip = finder.castView(view, R.id.tv_eventTime_tip, "field 'tv_eventTime_tip'");
    view = finder.findRequiredView(source, R.id.tv_updateTime_tip, "field 'tv_updateTime_tip'");
    target.tv_updateTime_tip = finder.castView(view, R.id.tv_updateTime_tip, "field 'tv_updateTime_tip'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'll_right'");
    target.ll_right = finder.castView(view, R.id.ll_right, "field 'll_right'");
  }  
	 /**
	  * Nulls every field that inject assigns. A field added to inject needs a matching line here,
	  * or the holder keeps its view after reset.
	  */
	 @Override public void reset(T target) {  
    target.tv_description_left = null;
    target.tv_eventTime_left = null;
    target.ll_left = null;
    target.tvDian = null;
    target.tv_description_right = null;
    target.tv_eventTime_tip = null;
    target.tv_updateTime_tip = null;
    target.ll_right = null;
  }  
}
