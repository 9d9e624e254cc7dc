/*
 * Binds the nine views of a wait-check row to the matching fields of WaitCheckAdapter.ViewHolder,
 * and clears them again. inject runs when the holder's constructor calls ButterKnife.inject, so
 * every field is set before the adapter writes data into it. Each lookup uses findRequiredView,
 * which fails on a missing id, and castView, which fails if the view is not of the field's type.
 */
package com.example.emprun.equipmentcheck.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.emprun.R;

public class WaitCheckAdapter$ViewHolder$$ViewInjector<T extends WaitCheckAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each pair first finds the view by id, then casts it to the declared field type; the quoted
    // field name appears in the failure message.
    view = finder.findRequiredView(source, R.id.tv_sign_time, "field 'tvSignTime'");
    target.tvSignTime = finder.castView(view, R.id.tv_sign_time, "field 'tvSignTime'");
    view = finder.findRequiredView(source, R.id.tv_partnerName, "field 'tvPartnerName'");
    target.tvPartnerName = finder.castView(view, R.id.tv_partnerName, "field 'tvPartnerName'");
    view = finder.findRequiredView(source, R.id.tv_dotName, "field 'tvDotName'");
    target.tvDotName = finder.castView(view, R.id.tv_dotName, "field 'tvDotName'");
    view = finder.findRequiredView(source, R.id.tv_equipmentNum, "field 'tvEquipmentNum'");
    target.tvEquipmentNum = finder.castView(view, R.id.tv_equipmentNum, "field 'tvEquipmentNum'");
    view = finder.findRequiredView(source, R.id.tv_unInstallNumber, "field 'tvUnInstallNumber'");
    target.tvUnInstallNumber = finder.castView(view, R.id.tv_unInstallNumber, "field 'tvUnInstallNumber'");
    view = finder.findRequiredView(source, R.id.tv_dotStreet, "field 'tvDotStreet'");
    target.tvDotStreet = finder.castView(view, R.id.tv_dotStreet, "field 'tvDotStreet'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
    target.llRight = finder.castView(view, R.id.ll_right, "field 'llRight'");
    view = finder.findRequiredView(source, R.id.tv_install, "field 'tvInstall'");
    target.tvInstall = finder.castView(view, R.id.tv_install, "field 'tvInstall'");
    view = finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
    target.llLayout = finder.castView(view, R.id.ll_layout, "field 'llLayout'");
  }

  /**
   * Nulls every field that inject set, so the holder stops holding references to the row's views.
   */
  @Override public void reset(T target) {
    target.tvSignTime = null;
    target.tvPartnerName = null;
    target.tvDotName = null;
    target.tvEquipmentNum = null;
    target.tvUnInstallNumber = null;
    target.tvDotStreet = null;
    target.llRight = null;
    target.tvInstall = null;
    target.llLayout = null;
  }
}
