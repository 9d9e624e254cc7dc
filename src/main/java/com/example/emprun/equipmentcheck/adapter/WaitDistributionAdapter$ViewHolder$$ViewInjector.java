/*
 * Fills the eight view fields of WaitDistributionAdapter.ViewHolder from a distribution row and
 * clears them on reset. The holder's constructor calls ButterKnife.inject, which runs inject
 * before any data is bound. Every lookup goes through findRequiredView, which fails when the id is
 * absent, and castView, which fails when the view type does not match the field.
 */
package com.example.emprun.equipmentcheck.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.emprun.R;

public class WaitDistributionAdapter$ViewHolder$$ViewInjector<T extends WaitDistributionAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each step finds a view by id and casts it to its field's type, naming the field in any
    // failure message.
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
    view = finder.findRequiredView(source, R.id.tv_distribution, "field 'tvDistribution'");
    target.tvDistribution = finder.castView(view, R.id.tv_distribution, "field 'tvDistribution'");
    view = finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
    target.llLayout = finder.castView(view, R.id.ll_layout, "field 'llLayout'");
  }

  /**
   * Sets each injected field back to null, dropping the holder's references to the row's views.
   */
  @Override public void reset(T target) {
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
