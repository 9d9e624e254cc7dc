/*
 * Fills the three view fields of a DeviceListAdapter.ViewHolder from the row view, and reset sets
 * them back to null. Each id is looked up as a required view and then cast to the field's declared
 * type, so a wrong view type or a missing id fails during inject.
 */
package com.example.emprun.property.collect.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.emprun.R;

public class DeviceListAdapter$ViewHolder$$ViewInjector<T extends DeviceListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override 
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails using the quoted field description when the id is absent, so the
        // inflated row layout must contain every id looked up here.
        view = finder.findRequiredView(source, R.id.tv_device_num, "field 'tvDeviceNum'");
        target.tvDeviceNum = (TextView) finder.castView(view, R.id.tv_device_num, "field 'tvDeviceNum'");
        view = finder.findRequiredView(source, R.id.tv_model, "field 'tvModel'");
        target.tvModel = (TextView) finder.castView(view, R.id.tv_model, "field 'tvModel'");
        view = finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
        target.llLayout = (LinearLayout) finder.castView(view, R.id.ll_layout, "field 'llLayout'");
    }

    @Override 
    public void reset(T target) {
        // Nulling the fields makes the holder drop its references to the row's views.
        target.tvDeviceNum = null;
        target.tvModel = null;
        target.llLayout = null;
    }
}
