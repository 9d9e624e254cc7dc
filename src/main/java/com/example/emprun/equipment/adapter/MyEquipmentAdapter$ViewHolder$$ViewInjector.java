/*
 * Fills a row holder's six view fields from its item view and clears them again on reset. Each
 * view is looked up by id with findRequiredView, then cast by castView to the field's declared
 * widget type. The quoted text names the field in the error ButterKnife raises when the id is
 * absent or the type does not match.
 */
package com.example.emprun.equipment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.emprun.R;

public class MyEquipmentAdapter$ViewHolder$$ViewInjector<T extends MyEquipmentAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override  public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_equipmentId, "field 'tv_equipmentId'");
    target.tv_equipmentId = (TextView) finder.castView(view, R.id.tv_equipmentId, "field 'tv_equipmentId'");
    view = (View) finder.findRequiredView(source, R.id.tv_communityName, "field 'tv_communityName'");
    target.tv_communityName = (TextView) finder.castView(view, R.id.tv_communityName, "field 'tv_communityName'");
    view = (View) finder.findRequiredView(source, R.id.tv_equipmentLocation, "field 'tv_equipmentLocation'");
    target.tv_equipmentLocation = (TextView) finder.castView(view, R.id.tv_equipmentLocation, "field 'tv_equipmentLocation'");
    view = (View) finder.findRequiredView(source, R.id.iv_gps, "field 'iv_gps'");
    target.iv_gps = (ImageView) finder.castView(view, R.id.iv_gps, "field 'iv_gps'");
    view = (View) finder.findRequiredView(source, R.id.tv_exceCount, "field 'tv_exceCount'");
    target.tv_exceCount = (TextView) finder.castView(view, R.id.tv_exceCount, "field 'tv_exceCount'");
    // llLayout is the view that onBindViewHolder later gives a click listener, so a layout without
    // ll_layout fails here, when the holder is created, rather than at bind time.
    view = (View) finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
    target.llLayout = (LinearLayout) finder.castView(view, R.id.ll_layout, "field 'llLayout'");
  }

  /**
   * Sets back to null each of the six fields that inject assigned.
   */
  @Override  public void reset(T target) {
    target.tv_equipmentId = null;
    target.tv_communityName = null;
    target.tv_equipmentLocation = null;
    target.iv_gps = null;
    target.tv_exceCount = null;
    target.llLayout = null;
  }
}
