/*
 * ButterKnife injector for AssetDetailListAdapter.ViewHolder, binding each of its nine view fields
 * to the view with the matching resource id. inject looks every view up as required in the source
 * and casts it to the field's type. reset sets the same nine fields back to null. The quoted field
 * names appear only in the messages ButterKnife reports when a lookup or cast fails.
 */
package com.example.emprun.property.collect.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.emprun.R;

public class AssetDetailListAdapter$ViewHolder$$ViewInjector<T extends AssetDetailListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    public AssetDetailListAdapter$ViewHolder$$ViewInjector() {
    }

    /**
     * Every view is required: a missing id makes findRequiredView fail with the quoted field name,
     * and castView reports a view of the wrong type the same way, so the layout must contain all
     * nine ids with matching widget types.
     */
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view = (View)finder.findRequiredView(source, R.id.tv_assetType, "field \'tvAssetType\'");
        target.tvAssetType = (TextView)finder.castView(view, R.id.tv_assetType, "field \'tvAssetType\'");
        view = (View)finder.findRequiredView(source, R.id.siteName, "field \'siteName\'");
        target.siteName = (TextView)finder.castView(view, R.id.siteName, "field \'siteName\'");
        view = (View)finder.findRequiredView(source, R.id.tv_Assets_num, "field \'tvAssetsNum\'");
        target.tvAssetsNum = (TextView)finder.castView(view, R.id.tv_Assets_num, "field \'tvAssetsNum\'");
        view = (View)finder.findRequiredView(source, R.id.rl_device_num, "field \'rlDeviceNum\'");
        target.rlDeviceNum = (RelativeLayout)finder.castView(view, R.id.rl_device_num, "field \'rlDeviceNum\'");
        view = (View)finder.findRequiredView(source, R.id.tv_service_environment, "field \'tvServiceEnvironment\'");
        target.tvServiceEnvironment = (TextView)finder.castView(view, R.id.tv_service_environment, "field \'tvServiceEnvironment\'");
        view = (View)finder.findRequiredView(source, R.id.rl_service_environment, "field \'rlServiceEnvironment\'");
        target.rlServiceEnvironment = (RelativeLayout)finder.castView(view, R.id.rl_service_environment, "field \'rlServiceEnvironment\'");
        view = (View)finder.findRequiredView(source, R.id.tv_model, "field \'tvModel\'");
        target.tvModel = (TextView)finder.castView(view, R.id.tv_model, "field \'tvModel\'");
        view = (View)finder.findRequiredView(source, R.id.rl_model, "field \'rlModel\'");
        target.rlModel = (RelativeLayout)finder.castView(view, R.id.rl_model, "field \'rlModel\'");
        view = (View)finder.findRequiredView(source, R.id.ll_layout, "field \'llLayout\'");
        target.llLayout = (LinearLayout)finder.castView(view, R.id.ll_layout, "field \'llLayout\'");
    }

    /**
     * Clears every binding so the holder no longer keeps references to the views it was injected
     * from.
     */
    public void reset(T target) {
        target.tvAssetType = null;
        target.siteName = null;
        target.tvAssetsNum = null;
        target.rlDeviceNum = null;
        target.tvServiceEnvironment = null;
        target.rlServiceEnvironment = null;
        target.tvModel = null;
        target.rlModel = null;
        target.llLayout = null;
    }
}
