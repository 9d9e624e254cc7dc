/*
 * Finds the five views of an InstalledAdapter row by id and assigns each one, cast to the field's
 * declared type, to the matching ViewHolder field. The holder constructor runs this, so
 * item_equipmentinstall_installed must contain every id listed here.
 */
package com.example.emprun.equipmentinstall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.example.emprun.R;

public class InstalledAdapter$ViewHolder$$ViewInjector<T extends InstalledAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id causes an error that names the field and does not leave it null.
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.tv_device_code, "field 'tvDeviceCode'");
    target.tvDeviceCode = finder.castView(view, R.id.tv_device_code, "field 'tvDeviceCode'");
    view = finder.findRequiredView(source, R.id.tv_install_time, "field 'tvInstallTime'");
    target.tvInstallTime = finder.castView(view, R.id.tv_install_time, "field 'tvInstallTime'");
    view = finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
    target.llLayout = finder.castView(view, R.id.ll_layout, "field 'llLayout'");
  }

  /**
   * Nulls every reference that inject set.
   */
  @Override public void reset(T target) {
    target.ivArrow = null;
    target.tvLocation = null;
    target.tvDeviceCode = null;
    target.tvInstallTime = null;
    target.llLayout = null;
  }
}
