/*
 * Binds the five views of one equipment-group row to the fields of
 * SelectChangeEquipGroupAdapter.ViewHolder, and clears them again. ButterKnife.inject in the
 * holder's constructor leads to inject, which finds each view by id in the inflated row and casts
 * it to its field's type. reset sets every field back to null.
 */
package com.example.emprun.property.change.complete_reduce;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.emprun.R;

public class SelectChangeEquipGroupAdapter$ViewHolder$$ViewInjector<T extends SelectChangeEquipGroupAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted field name shows which binding
    // broke. castView does the same when a view has the wrong type.
    view = finder.findRequiredView(source, R.id.iv_select_ok, "field 'ivSelectOk'");
    target.ivSelectOk = (ImageView) finder.castView(view, R.id.iv_select_ok, "field 'ivSelectOk'");
    view = finder.findRequiredView(source, R.id.tv_device_num, "field 'tvDeviceNum'");
    target.tvDeviceNum = (TextView) finder.castView(view, R.id.tv_device_num, "field 'tvDeviceNum'");
    view = finder.findRequiredView(source, R.id.tv_dot_name, "field 'tvDotName'");
    target.tvDotName = (TextView) finder.castView(view, R.id.tv_dot_name, "field 'tvDotName'");
    view = finder.findRequiredView(source, R.id.tv_dot_address, "field 'tvDotAddress'");
    target.tvDotAddress = (TextView) finder.castView(view, R.id.tv_dot_address, "field 'tvDotAddress'");
    view = finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
    target.llLayout = (LinearLayout) finder.castView(view, R.id.ll_layout, "field 'llLayout'");
  }

  @Override public void reset(T target) {
    target.ivSelectOk = null;
    target.tvDeviceNum = null;
    target.tvDotName = null;
    target.tvDotAddress = null;
    target.llLayout = null;
  }
}
