/*
 * Fills the five fields of EquipmentInfoListAdapter.ViewHolder1, the holder for the
 * item_equipmentinfo2 row, and nulls them in reset. Unlike ViewHolder, it reads tv_detailAddress,
 * tv_taskTime and the ll_content container that receives the row tap, and it has no tv_start.
 */
package com.example.emprun.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.emprun.R;

public class EquipmentInfoListAdapter$ViewHolder1$$ViewInjector<T extends EquipmentInfoListAdapter.ViewHolder1> implements ButterKnife.Injector<T> {
  /**
   * Each id is required in source; the quoted field name appears in the error if a view is absent
   * or of the wrong type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_equipmentId, "field 'tvEquipmentId'");
    target.tvEquipmentId = (TextView) finder.castView(view, R.id.tv_equipmentId, "field 'tvEquipmentId'");
    view = (View) finder.findRequiredView(source, R.id.tv_detailAddress, "field 'tvDetailAddress'");
    target.tvDetailAddress = (TextView) finder.castView(view, R.id.tv_detailAddress, "field 'tvDetailAddress'");
    view = (View) finder.findRequiredView(source, R.id.tv_communityName, "field 'tvCommunityName'");
    target.tvCommunityName = (TextView) finder.castView(view, R.id.tv_communityName, "field 'tvCommunityName'");
    view = (View) finder.findRequiredView(source, R.id.tv_taskTime, "field 'tvTaskTime'");
    target.tvTaskTime = (TextView) finder.castView(view, R.id.tv_taskTime, "field 'tvTaskTime'");
    view = (View) finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = (LinearLayout) finder.castView(view, R.id.ll_content, "field 'llContent'");
  }

  /**
   * Drops the five references that inject set.
   */
  @Override public void reset(T target) {
    target.tvEquipmentId = null;
    target.tvDetailAddress = null;
    target.tvCommunityName = null;
    target.tvTaskTime = null;
    target.llContent = null;
  }
}
