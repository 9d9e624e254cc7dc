/*
 * Binds the six views of one equipment-group row to the view holder's fields, looking each up by
 * id in source and casting it to the field's type; reset nulls them again. No click listeners are
 * set here, so row taps are handled by the adapter.
 */
package com.example.emprun.property.change.parts_add;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.emprun.R;

public class PartsAddSelectEquipGroupAdapter$ViewHolder$$ViewInjector<T extends PartsAddSelectEquipGroupAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    /**
     * A missing id in the row layout makes findRequiredView fail, and the error names the field
     * from the description string.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_select_ok, "field 'iv_select_ok'");
        target.iv_select_ok = finder.castView(view, R.id.iv_select_ok, "field 'iv_select_ok'");
        view = finder.findRequiredView(source, R.id.tv_device_num, "field 'tvDeviceNum'");
        target.tvDeviceNum = finder.castView(view, R.id.tv_device_num, "field 'tvDeviceNum'");
        view = finder.findRequiredView(source, R.id.tv_dot_name, "field 'tvDotName'");
        target.tvDotName = finder.castView(view, R.id.tv_dot_name, "field 'tvDotName'");
        view = finder.findRequiredView(source, R.id.tv_dot_address, "field 'tvDotAddress'");
        target.tvDotAddress = finder.castView(view, R.id.tv_dot_address, "field 'tvDotAddress'");
        view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
        target.llRight = finder.castView(view, R.id.ll_right, "field 'llRight'");
        view = finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
        target.llLayout = finder.castView(view, R.id.ll_layout, "field 'llLayout'");
    }

    @Override public void reset(T target) {
        target.iv_select_ok = null;
        target.tvDeviceNum = null;
        target.tvDotName = null;
        target.tvDotAddress = null;
        target.llRight = null;
        target.llLayout = null;
    }
}
