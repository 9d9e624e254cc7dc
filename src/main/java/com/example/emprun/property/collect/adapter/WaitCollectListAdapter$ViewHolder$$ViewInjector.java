/*
 * Fills the eight view fields of a WaitCollectListAdapter.ViewHolder from the row view: device
 * number, point name and address, location, task source, the right-hand layout, the action button
 * and the row layout. Each id is fetched as a required view and then cast to the field's type.
 * Reset sets all eight fields back to null.
 */
package com.example.emprun.property.collect.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.emprun.R;

public class WaitCollectListAdapter$ViewHolder$$ViewInjector<T extends WaitCollectListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override 
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails using the quoted description when an id is absent, so the
        // inflated row must contain every id looked up here.
        view = finder.findRequiredView(source, R.id.tv_device_num, "field 'tvDeviceNum'");
        target.tvDeviceNum = (TextView) finder.castView(view, R.id.tv_device_num, "field 'tvDeviceNum'");
        view = finder.findRequiredView(source, R.id.tv_dot_name, "field 'tvDotName'");
        target.tvDotName = (TextView) finder.castView(view, R.id.tv_dot_name, "field 'tvDotName'");
        view = finder.findRequiredView(source, R.id.tv_dot_address, "field 'tvDotAddress'");
        target.tvDotAddress = (TextView) finder.castView(view, R.id.tv_dot_address, "field 'tvDotAddress'");
        view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
        target.tvLocation = (TextView) finder.castView(view, R.id.tv_location, "field 'tvLocation'");
        view = finder.findRequiredView(source, R.id.tv_task_source, "field 'tvTaskSource'");
        target.tvTaskSource = (TextView) finder.castView(view, R.id.tv_task_source, "field 'tvTaskSource'");
        view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
        target.llRight = (LinearLayout) finder.castView(view, R.id.ll_right, "field 'llRight'");
        // The view with id button is cast to TextView, so the layout may use any TextView subclass
        // there, a Button included.
        view = finder.findRequiredView(source, R.id.button, "field 'button'");
        target.button = (TextView) finder.castView(view, R.id.button, "field 'button'");
        view = finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
        target.llLayout = (LinearLayout) finder.castView(view, R.id.ll_layout, "field 'llLayout'");
    }

    @Override 
    public void reset(T target) {
        // Nulling the fields drops the holder's references to its views.
        target.tvDeviceNum = null;
        target.tvDotName = null;
        target.tvDotAddress = null;
        target.tvLocation = null;
        target.tvTaskSource = null;
        target.llRight = null;
        target.button = null;
        target.llLayout = null;
    }
}
