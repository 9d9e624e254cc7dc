/*
 * Finds each view of an InstallAdapter row by id in the source, casts it to the declared type of
 * the matching field, and assigns it to that ViewHolder field. The ButterKnife.inject call in the
 * holder's constructor runs this, so every id listed here must exist in the
 * item_equipmentinstall_install layout. reset clears the same eight fields.
 */
package com.example.emprun.equipmentinstall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.example.emprun.R;

public class InstallAdapter$ViewHolder$$ViewInjector<T extends InstallAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a missing id causes an error that names the field through the
    // description string instead of leaving the field null.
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
   * Nulls every reference that inject set, so the holder stops holding the row's views.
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
