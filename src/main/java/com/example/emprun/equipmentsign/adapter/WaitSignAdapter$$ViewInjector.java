/*
 * Binds the eight row views of the wait-sign item layout onto the matching fields of a
 * WaitSignAdapter and clears them again. inject looks up each id in the source and stores the
 * typed view in the target's field, and reset sets the same eight fields back to null.
 */
package com.example.emprun.equipmentsign.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.emprun.R;

public class WaitSignAdapter$$ViewInjector<T extends WaitSignAdapter> implements ButterKnife.Injector<T> {
  /**
   * Each id is looked up with findRequiredView, which fails instead of returning null when the
   * layout lacks that id. castView then fails if the view is not of the field's type (TextView or
   * LinearLayout). The quoted field name goes into the error message for either failure. The
   * single local view is reused for every lookup.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_send_time, "field 'tvSendTime'");
    target.tvSendTime = (TextView) finder.castView(view, R.id.tv_send_time, "field 'tvSendTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_partnerName, "field 'tvPartnerName'");
    target.tvPartnerName = (TextView) finder.castView(view, R.id.tv_partnerName, "field 'tvPartnerName'");
    view = (View) finder.findRequiredView(source, R.id.tv_dotName, "field 'tvDotName'");
    target.tvDotName = (TextView) finder.castView(view, R.id.tv_dotName, "field 'tvDotName'");
    view = (View) finder.findRequiredView(source, R.id.tv_equipmentNum, "field 'tvEquipmentNum'");
    target.tvEquipmentNum = (TextView) finder.castView(view, R.id.tv_equipmentNum, "field 'tvEquipmentNum'");
    view = (View) finder.findRequiredView(source, R.id.tv_dotStreet, "field 'tvDotStreet'");
    target.tvDotStreet = (TextView) finder.castView(view, R.id.tv_dotStreet, "field 'tvDotStreet'");
    view = (View) finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
    target.llRight = (LinearLayout) finder.castView(view, R.id.ll_right, "field 'llRight'");
    view = (View) finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign'");
    target.tvSign = (TextView) finder.castView(view, R.id.tv_sign, "field 'tvSign'");
    view = (View) finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
    target.llLayout = (LinearLayout) finder.castView(view, R.id.ll_layout, "field 'llLayout'");
  }

  /**
   * Nulls every field that inject set, so the target no longer holds references to the views. Call
   * it only after inject if the fields are to be read again.
   */
  @Override public void reset(T target) {
    target.tvSendTime = null;
    target.tvPartnerName = null;
    target.tvDotName = null;
    target.tvEquipmentNum = null;
    target.tvDotStreet = null;
    target.llRight = null;
    target.tvSign = null;
    target.llLayout = null;
  }
}
