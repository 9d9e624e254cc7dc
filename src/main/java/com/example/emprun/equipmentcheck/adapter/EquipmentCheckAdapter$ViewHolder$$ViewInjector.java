/*
 * Fills the five view fields of an EquipmentCheckAdapter.ViewHolder from a row view and nulls them
 * again on reset; each id is looked up in source and cast to its field's type.
 */
package com.example.emprun.equipmentcheck.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.emprun.R;

public class EquipmentCheckAdapter$ViewHolder$$ViewInjector<T extends com.example.emprun.equipmentcheck.adapter.EquipmentCheckAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id fails with the quoted field name in the message, and a widget of the wrong type
    // fails at castView, so the row layout must hold all five ids.
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.tv_deviceNum, "field 'tvDeviceNum'");
    target.tvDeviceNum = finder.castView(view, R.id.tv_deviceNum, "field 'tvDeviceNum'");
    view = finder.findRequiredView(source, R.id.tv_check_time, "field 'tvCheckTime'");
    target.tvCheckTime = finder.castView(view, R.id.tv_check_time, "field 'tvCheckTime'");
    view = finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
    target.llLayout = finder.castView(view, R.id.ll_layout, "field 'llLayout'");
  }

  /**
   * Releases every view reference set by inject.
   */
  @Override public void reset(T target) {
    target.ivArrow = null;
    target.tvLocation = null;
    target.tvDeviceNum = null;
    target.tvCheckTime = null;
    target.llLayout = null;
  }
}
