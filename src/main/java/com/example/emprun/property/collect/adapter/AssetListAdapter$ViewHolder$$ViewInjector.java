/*
 * Binds the ten widget fields of the asset-list row holder to views looked up by resource id, and
 * clears them again. Each field is assigned from the view with the matching id, cast to the
 * field's declared widget type. The label string passed with each lookup names the field, so a
 * lookup failure points at the exact field. Calling inject fills the holder and calling reset
 * empties it. No other state is kept between the two calls.
 */
package com.example.emprun.property.collect.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.emprun.R;

public class AssetListAdapter$ViewHolder$$ViewInjector<T extends AssetListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each lookup goes through findRequiredView, so a row layout missing any of the ten ids makes
   * injection fail instead of leaving a null field. castView then checks that the found view
   * matches the field's widget type (TextView, ImageView, RelativeLayout or LinearLayout).
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_assetType, "field 'tvAssetType'");
    target.tvAssetType = (TextView) finder.castView(view, R.id.tv_assetType, "field 'tvAssetType'");
    view = (View) finder.findRequiredView(source, R.id.siteName, "field 'siteName'");
    target.siteName = (TextView) finder.castView(view, R.id.siteName, "field 'siteName'");
    view = (View) finder.findRequiredView(source, R.id.iv_scan, "field 'ivScan'");
    target.ivScan = (ImageView) finder.castView(view, R.id.iv_scan, "field 'ivScan'");
    view = (View) finder.findRequiredView(source, R.id.tv_Assets_num, "field 'tvAssetsNum'");
    target.tvAssetsNum = (TextView) finder.castView(view, R.id.tv_Assets_num, "field 'tvAssetsNum'");
    view = (View) finder.findRequiredView(source, R.id.rl_device_num, "field 'rlDeviceNum'");
    target.rlDeviceNum = (RelativeLayout) finder.castView(view, R.id.rl_device_num, "field 'rlDeviceNum'");
    view = (View) finder.findRequiredView(source, R.id.tv_service_environment, "field 'tvServiceEnvironment'");
    target.tvServiceEnvironment = (TextView) finder.castView(view, R.id.tv_service_environment, "field 'tvServiceEnvironment'");
    view = (View) finder.findRequiredView(source, R.id.rl_service_environment, "field 'rlServiceEnvironment'");
    target.rlServiceEnvironment = (RelativeLayout) finder.castView(view, R.id.rl_service_environment, "field 'rlServiceEnvironment'");
    view = (View) finder.findRequiredView(source, R.id.tv_model, "field 'tvModel'");
    target.tvModel = (TextView) finder.castView(view, R.id.tv_model, "field 'tvModel'");
    view = (View) finder.findRequiredView(source, R.id.rl_model, "field 'rlModel'");
    target.rlModel = (RelativeLayout) finder.castView(view, R.id.rl_model, "field 'rlModel'");
    view = (View) finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
    target.llLayout = (LinearLayout) finder.castView(view, R.id.ll_layout, "field 'llLayout'");
  }

  /**
   * Sets every field set by inject back to null, so the holder no longer refers to the row's views
   * after it is released.
   */
  @Override public void reset(T target) {
    target.tvAssetType = null;
    target.siteName = null;
    target.ivScan = null;
    target.tvAssetsNum = null;
    target.rlDeviceNum = null;
    target.tvServiceEnvironment = null;
    target.rlServiceEnvironment = null;
    target.tvModel = null;
    target.rlModel = null;
    target.llLayout = null;
  }
}
