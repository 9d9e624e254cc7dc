/*
 * Generated ButterKnife binder for IdleCollectAddActivity that looks up each view by resource id
 * and stores it in the activity's package-visible fields. inject is called once the layout is set,
 * and its seven click bindings all forward to the activity's single onClick, which switches on the
 * view id. reset nulls every field inject assigned so the activity stops holding the views.
 */
package com.example.emprun.property.collect;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;

public class IdleCollectAddActivity$$ViewInjector<T extends IdleCollectAddActivity> implements ButterKnife.Injector<T> {
    /**
     * Finds each view in source, casts it to the field's declared type and assigns it on target.
     * The quoted text names the field, and the method where one is bound, in the error ButterKnife
     * raises if the id is missing from the layout or the cast fails.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A view that is both a field and a click target is looked up once, then given both the
        // field and the listener below.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // DebouncingOnClickListener drops a repeat click that comes in too quickly after the last
        // one, so a fast double tap does not run onClick twice, for example a second save request.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    // Passes the clicked view on, so target.onClick can tell which of the seven
                    // bound views fired by its id.
                    @Override public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // Views bound only as fields get no listener, so tapping them does nothing unless the
        // activity adds one itself.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_scannum, "field 'tvScannum'");
        target.tvScannum = finder.castView(view, R.id.tv_scannum, "field 'tvScannum'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
        target.llRight = finder.castView(view, R.id.ll_right, "field 'llRight'");
        view = finder.findRequiredView(source, R.id.tv_total_num, "field 'tvTotalNum'");
        target.tvTotalNum = finder.castView(view, R.id.tv_total_num, "field 'tvTotalNum'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.siteName, "field 'siteName'");
        target.siteName = finder.castView(view, R.id.siteName, "field 'siteName'");
        view = finder.findRequiredView(source, R.id.iv_scan, "field 'ivScan'");
        target.ivScan = finder.castView(view, R.id.iv_scan, "field 'ivScan'");
        view = finder.findRequiredView(source, R.id.tv_device_num, "field 'tvDeviceNum'");
        target.tvDeviceNum = finder.castView(view, R.id.tv_device_num, "field 'tvDeviceNum'");
        // The device-number row, service-environment row, property-type row, model row, save
        // button and photo row are wired the same way as the back button, each to the one shared
        // onClick.
        view = finder.findRequiredView(source, R.id.rl_device_num, "field 'rlDeviceNum' and method 'onClick'");
        target.rlDeviceNum = finder.castView(view, R.id.rl_device_num, "field 'rlDeviceNum'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_service_environment, "field 'tvServiceEnvironment'");
        target.tvServiceEnvironment = finder.castView(view, R.id.tv_service_environment, "field 'tvServiceEnvironment'");
        view = finder.findRequiredView(source, R.id.rl_service_environment, "field 'rlServiceEnvironment' and method 'onClick'");
        target.rlServiceEnvironment = finder.castView(view, R.id.rl_service_environment, "field 'rlServiceEnvironment'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_property_type, "field 'tvPropertyType'");
        target.tvPropertyType = finder.castView(view, R.id.tv_property_type, "field 'tvPropertyType'");
        view = finder.findRequiredView(source, R.id.rl_property_type, "field 'rlPropertyType' and method 'onClick'");
        target.rlPropertyType = finder.castView(view, R.id.rl_property_type, "field 'rlPropertyType'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_model, "field 'tvModel'");
        target.tvModel = finder.castView(view, R.id.tv_model, "field 'tvModel'");
        view = finder.findRequiredView(source, R.id.rl_model, "field 'rlModel' and method 'onClick'");
        target.rlModel = finder.castView(view, R.id.rl_model, "field 'rlModel'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
        target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
        target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
        view = finder.findRequiredView(source, R.id.sd_image, "field 'sdImage'");
        target.sdImage = finder.castView(view, R.id.sd_image, "field 'sdImage'");
        view = finder.findRequiredView(source, R.id.rl_photo, "field 'rlPhoto' and method 'onClick'");
        target.rlPhoto = finder.castView(view, R.id.rl_photo, "field 'rlPhoto'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Clears exactly the 21 fields inject set, so a field added to inject must be added here too
     * or it keeps its view after reset.
     */
    @Override public void reset(T target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.tvScannum = null;
        target.tvRight = null;
        target.llRight = null;
        target.tvTotalNum = null;
        target.title = null;
        target.siteName = null;
        target.ivScan = null;
        target.tvDeviceNum = null;
        target.rlDeviceNum = null;
        target.tvServiceEnvironment = null;
        target.rlServiceEnvironment = null;
        target.tvPropertyType = null;
        target.rlPropertyType = null;
        target.tvModel = null;
        target.rlModel = null;
        target.btnSave = null;
        target.ivArrow = null;
        target.sdImage = null;
        target.rlPhoto = null;
    }
}
