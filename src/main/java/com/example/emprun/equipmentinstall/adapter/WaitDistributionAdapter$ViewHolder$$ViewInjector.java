/*
 * Looks up the eight row views of a WaitDistributionAdapter.ViewHolder by resource id in the given
 * source. It casts each one to its declared widget type and stores it in the holder's field of the
 * same name, and reset sets those same fields back to null. The holder's constructor calls
 * ButterKnife.inject, which runs this binding.
 */
package com.example.emprun.equipmentinstall.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.emprun.R;

public class WaitDistributionAdapter$ViewHolder$$ViewInjector<T extends WaitDistributionAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each pair first requires a view to exist under the id and then casts it to the field's type.
    // The quoted text names the field, so a missing or mistyped view gives an error that points at
    // it, and a layout change must keep these ids and types.
    view = (View) finder.findRequiredView(source, R.id.tv_partnerName, "field 'tvPartnerName'");
    target.tvPartnerName = (TextView) finder.castView(view, R.id.tv_partnerName, "field 'tvPartnerName'");
    view = (View) finder.findRequiredView(source, R.id.tv_dotName, "field 'tvDotName'");
    target.tvDotName = (TextView) finder.castView(view, R.id.tv_dotName, "field 'tvDotName'");
    view = (View) finder.findRequiredView(source, R.id.tv_equipmentNum, "field 'tvEquipmentNum'");
    target.tvEquipmentNum = (TextView) finder.castView(view, R.id.tv_equipmentNum, "field 'tvEquipmentNum'");
    view = (View) finder.findRequiredView(source, R.id.tv_unInstallNumber, "field 'tvUnInstallNumber'");
    target.tvUnInstallNumber = (TextView) finder.castView(view, R.id.tv_unInstallNumber, "field 'tvUnInstallNumber'");
    view = (View) finder.findRequiredView(source, R.id.tv_dotStreet, "field 'tvDotStreet'");
    target.tvDotStreet = (TextView) finder.castView(view, R.id.tv_dotStreet, "field 'tvDotStreet'");
    view = (View) finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
    target.llRight = (LinearLayout) finder.castView(view, R.id.ll_right, "field 'llRight'");
    view = (View) finder.findRequiredView(source, R.id.tv_distribution, "field 'tvDistribution'");
    target.tvDistribution = (TextView) finder.castView(view, R.id.tv_distribution, "field 'tvDistribution'");
    view = (View) finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
    target.llLayout = (LinearLayout) finder.castView(view, R.id.ll_layout, "field 'llLayout'");
  }

  /**
   * Drops every view reference set by inject, so the holder no longer points at the row's widgets.
   */
  public void reset(T target) {
    target.tvPartnerName = null;
    target.tvDotName = null;
    target.tvEquipmentNum = null;
    target.tvUnInstallNumber = null;
    target.tvDotStreet = null;
    target.llRight = null;
    target.tvDistribution = null;
    target.llLayout = null;
  }
}
