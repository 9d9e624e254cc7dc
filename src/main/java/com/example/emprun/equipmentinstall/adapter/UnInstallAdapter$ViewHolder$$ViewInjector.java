/*
 * Finds the five views of an UnInstallAdapter row by id and assigns each one, cast to its field's
 * declared type, to the ViewHolder. The holder constructor runs this, so
 * item_equipmentinstall_uninstall must contain all of these ids.
 */
package com.example.emprun.equipmentinstall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.example.emprun.R;

public class UnInstallAdapter$ViewHolder$$ViewInjector<T extends UnInstallAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id causes an error that names the field.
    view = finder.findRequiredView(source, R.id.tv_install, "field 'tvInstall'");
    target.tvInstall = finder.castView(view, R.id.tv_install, "field 'tvInstall'");
    view = finder.findRequiredView(source, R.id.iv_line, "field 'ivLine'");
    target.ivLine = finder.castView(view, R.id.iv_line, "field 'ivLine'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.tv_demo, "field 'tvDemo'");
    target.tvDemo = finder.castView(view, R.id.tv_demo, "field 'tvDemo'");
    view = finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
    target.llLayout = finder.castView(view, R.id.ll_layout, "field 'llLayout'");
  }

  /**
   * Nulls every reference that inject set.
   */
  @Override public void reset(T target) {
    target.tvInstall = null;
    target.ivLine = null;
    target.tvLocation = null;
    target.tvDemo = null;
    target.llLayout = null;
  }
}
