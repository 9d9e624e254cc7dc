/*
 * Fills the seven widget fields of a collected-task row holder from the row's views and clears
 * them on reset. Each field gets the view with the matching resource id, cast to its declared
 * type. The holder's constructor calls this through ButterKnife.inject, so the fields are set as
 * soon as a holder is built.
 */
package com.example.emprun.property.collect.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.emprun.R;

public class CollectedListAdapter$ViewHolder$$ViewInjector<T extends CollectedListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Every id is required. A row layout missing one of them makes injection fail instead of leaving
   * that field null.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_device_num, "field 'tvDeviceNum'");
    target.tvDeviceNum = (TextView) finder.castView(view, R.id.tv_device_num, "field 'tvDeviceNum'");
    view = (View) finder.findRequiredView(source, R.id.tv_dot_name, "field 'tvDotName'");
    target.tvDotName = (TextView) finder.castView(view, R.id.tv_dot_name, "field 'tvDotName'");
    view = (View) finder.findRequiredView(source, R.id.tv_dot_address, "field 'tvDotAddress'");
    target.tvDotAddress = (TextView) finder.castView(view, R.id.tv_dot_address, "field 'tvDotAddress'");
    view = (View) finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = (TextView) finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = (View) finder.findRequiredView(source, R.id.tv_commit_time, "field 'tvCommitTime'");
    target.tvCommitTime = (TextView) finder.castView(view, R.id.tv_commit_time, "field 'tvCommitTime'");
    view = (View) finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
    target.llRight = (LinearLayout) finder.castView(view, R.id.ll_right, "field 'llRight'");
    view = (View) finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
    target.llLayout = (LinearLayout) finder.castView(view, R.id.ll_layout, "field 'llLayout'");
  }

  /**
   * Nulls all seven fields so the holder drops its references to the row's views.
   */
  @Override public void reset(T target) {
    target.tvDeviceNum = null;
    target.tvDotName = null;
    target.tvDotAddress = null;
    target.tvLocation = null;
    target.tvCommitTime = null;
    target.llRight = null;
    target.llLayout = null;
  }
}
