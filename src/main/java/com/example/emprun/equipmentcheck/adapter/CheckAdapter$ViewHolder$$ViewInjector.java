/*
 * Fills the eight view fields of a CheckAdapter.ViewHolder from a row view, and nulls them again
 * on reset. Each field is found in source by its layout id and then cast to the field's declared
 * type, so inject needs a row inflated from a layout that holds every one of these ids.
 */
package com.example.emprun.equipmentcheck.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.emprun.R;

public class CheckAdapter$ViewHolder$$ViewInjector<T extends com.example.emprun.equipmentcheck.adapter.CheckAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message when the id is missing, and
    // castView fails when the widget is of a different type than the field.
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.tv_partnerName, "field 'tvPartnerName'");
    target.tvPartnerName = finder.castView(view, R.id.tv_partnerName, "field 'tvPartnerName'");
    view = finder.findRequiredView(source, R.id.tv_dotName, "field 'tvDotName'");
    target.tvDotName = finder.castView(view, R.id.tv_dotName, "field 'tvDotName'");
    view = finder.findRequiredView(source, R.id.tv_equipmentNum, "field 'tvEquipmentNum'");
    target.tvEquipmentNum = finder.castView(view, R.id.tv_equipmentNum, "field 'tvEquipmentNum'");
    view = finder.findRequiredView(source, R.id.tv_installNumber, "field 'tvInstallNumber'");
    target.tvInstallNumber = finder.castView(view, R.id.tv_installNumber, "field 'tvInstallNumber'");
    view = finder.findRequiredView(source, R.id.tv_dotStreet, "field 'tvDotStreet'");
    target.tvDotStreet = finder.castView(view, R.id.tv_dotStreet, "field 'tvDotStreet'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
    target.llRight = finder.castView(view, R.id.ll_right, "field 'llRight'");
    view = finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
    target.llLayout = finder.castView(view, R.id.ll_layout, "field 'llLayout'");
  }

  /**
   * Drops every view reference set by inject, so the holder no longer keeps the row's views.
   */
  @Override public void reset(T target) {
    target.ivArrow = null;
    target.tvPartnerName = null;
    target.tvDotName = null;
    target.tvEquipmentNum = null;
    target.tvInstallNumber = null;
    target.tvDotStreet = null;
    target.llRight = null;
    target.llLayout = null;
  }
}
