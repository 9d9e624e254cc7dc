/*
 * Fills the five view fields of an UnEquipmentCheckAdapter.ViewHolder from a row view, including
 * the tvCheck view that takes the check tap, and nulls them again on reset.
 */
package com.example.emprun.equipmentcheck.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.emprun.R;

public class UnEquipmentCheckAdapter$ViewHolder$$ViewInjector<T extends com.example.emprun.equipmentcheck.adapter.UnEquipmentCheckAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id must exist in source or the lookup fails naming the quoted field, and castView fails
    // if the widget type differs from the field's.
    view = finder.findRequiredView(source, R.id.tv_check, "field 'tvCheck'");
    target.tvCheck = finder.castView(view, R.id.tv_check, "field 'tvCheck'");
    view = finder.findRequiredView(source, R.id.iv_line, "field 'ivLine'");
    target.ivLine = finder.castView(view, R.id.iv_line, "field 'ivLine'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.tv_deviceNum, "field 'tvDeviceNum'");
    target.tvDeviceNum = finder.castView(view, R.id.tv_deviceNum, "field 'tvDeviceNum'");
    view = finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
    target.llLayout = finder.castView(view, R.id.ll_layout, "field 'llLayout'");
  }

  /**
   * Drops all view references taken by inject.
   */
  @Override public void reset(T target) {
    target.tvCheck = null;
    target.ivLine = null;
    target.tvLocation = null;
    target.tvDeviceNum = null;
    target.llLayout = null;
  }
}
