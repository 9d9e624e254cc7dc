/*
 * Connects an EquipmentCheckActivity to the views of its inflated layout and disconnects it again.
 * inject looks up each view id in source through the ButterKnife Finder, casts the view to the
 * type of the matching field and stores it. For the ids the activity handles in onClick, inject
 * also attaches a click listener that forwards to that method. reset clears every field inject
 * assigned. inject has to run after the layout is in place, because each lookup is required and
 * fails when an id is absent.
 */
package com.example.emprun.equipmentcheck;

import android.view.View;

import com.example.emprun.R;

/**
 * The type bound lets this binding serve EquipmentCheckActivity and any subclass, with target
 * typed as T so the package-visible fields and onClick can be reached directly.
 */
public class EquipmentCheckActivity$$ViewInjector<T extends com.example.emprun.equipmentcheck.EquipmentCheckActivity> implements butterknife.ButterKnife.Injector<T> {
    /**
     * Runs the lookups in a fixed order, one field at a time. The first id missing from source
     * stops the whole binding with an exception, and the fields after it stay unassigned. target
     * is final so the anonymous listeners below can capture it.
     */
    @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener has to be attached right after
        // its own lookup, before the next lookup overwrites the variable.
        View view;
        // findRequiredView throws instead of returning null when no view has this id. The
        // description text names the field and method the view was meant for and appears in that
        // error.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        // castView casts the found view to the declared type of ivBack, so a layout whose iv_back
        // is not an ImageView fails here, with the same kind of description in the message.
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // The debouncing listener drops a click that arrives while an earlier click is still
        // pending on the main thread, so a fast double tap calls onClick once.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        // Every bound click goes to the single onClick, which tells the sources
                        // apart by view.getId(), so p0 must be the clicked view itself.
                        target.onClick(p0);
                    }
                });
        // Views that only display text or hold input, such as the title text, get a field and no
        // listener.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.tv_dotName, "field 'tvDotName'");
        target.tvDotName = finder.castView(view, R.id.tv_dotName, "field 'tvDotName'");
        view = finder.findRequiredView(source, R.id.tv_dotStreet, "field 'tvDotStreet'");
        target.tvDotStreet = finder.castView(view, R.id.tv_dotStreet, "field 'tvDotStreet'");
        view = finder.findRequiredView(source, R.id.tv_deviceNum, "field 'tvDeviceNum'");
        target.tvDeviceNum = finder.castView(view, R.id.tv_deviceNum, "field 'tvDeviceNum'");
        view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
        target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
        // This is the editable device number. The activity writes scan results into it and reads
        // it during validation.
        view = finder.findRequiredView(source, R.id.et_deviceNum, "field 'etDeviceNum'");
        target.etDeviceNum = finder.castView(view, R.id.et_deviceNum, "field 'etDeviceNum'");
        // The scan icon is bound both as a field and as a click source that starts the barcode
        // scan.
        view = finder.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onClick'");
        target.ivScan = finder.castView(view, R.id.iv_scan, "field 'ivScan'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // This photo view and the two after it each route a click to onClick, which picks the
        // photo slot from the clicked id.
        view = finder.findRequiredView(source, R.id.iv_checkPhotos, "field 'ivCheckPhotos' and method 'onClick'");
        target.ivCheckPhotos = finder.castView(view, R.id.iv_checkPhotos, "field 'ivCheckPhotos'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_scenePhotos, "field 'ivScenePhotos' and method 'onClick'");
        target.ivScenePhotos = finder.castView(view, R.id.iv_scenePhotos, "field 'ivScenePhotos'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_otherPhotos, "field 'ivOtherPhotos' and method 'onClick'");
        target.ivOtherPhotos = finder.castView(view, R.id.iv_otherPhotos, "field 'ivOtherPhotos'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // Both result radio buttons are bound as fields without listeners. Their selection is
        // tracked through the radio group listener that the activity installs itself.
        view = finder.findRequiredView(source, R.id.rb_checkResult_ye, "field 'rbCheckResultYe'");
        target.rbCheckResultYe = finder.castView(view, R.id.rb_checkResult_ye, "field 'rbCheckResultYe'");
        view = finder.findRequiredView(source, R.id.rb_checkResult_nor, "field 'rbCheckResultNor'");
        target.rbCheckResultNor = finder.castView(view, R.id.rb_checkResult_nor, "field 'rbCheckResultNor'");
        // The activity sets a checked-change listener on this group; it records the result and
        // shows or hides the reason panel.
        view = finder.findRequiredView(source, R.id.rg_checkResult, "field 'rgCheckResult'");
        target.rgCheckResult = finder.castView(view, R.id.rg_checkResult, "field 'rgCheckResult'");
        // tv_1 to tv_9 are the nine reason buttons. Each is bound and wired to onClick in the same
        // way, in order.
        view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onClick'");
        target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onClick'");
        target.tv2 = finder.castView(view, R.id.tv_2, "field 'tv2'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'onClick'");
        target.tv3 = finder.castView(view, R.id.tv_3, "field 'tv3'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_4, "field 'tv4' and method 'onClick'");
        target.tv4 = finder.castView(view, R.id.tv_4, "field 'tv4'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_5, "field 'tv5' and method 'onClick'");
        target.tv5 = finder.castView(view, R.id.tv_5, "field 'tv5'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_6, "field 'tv6' and method 'onClick'");
        target.tv6 = finder.castView(view, R.id.tv_6, "field 'tv6'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_7, "field 'tv7' and method 'onClick'");
        target.tv7 = finder.castView(view, R.id.tv_7, "field 'tv7'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_8, "field 'tv8' and method 'onClick'");
        target.tv8 = finder.castView(view, R.id.tv_8, "field 'tv8'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_9, "field 'tv9' and method 'onClick'");
        target.tv9 = finder.castView(view, R.id.tv_9, "field 'tv9'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // This panel holds the reason buttons and is hidden unless the abnormal result is chosen.
        view = finder.findRequiredView(source, R.id.ll_imnormal, "field 'llImnormal'");
        target.llImnormal = finder.castView(view, R.id.ll_imnormal, "field 'llImnormal'");
        view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
        target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
        // The submit button is the last bound view. Its click starts validation and then the save
        // request.
        view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
        target.tvSure = finder.castView(view, R.id.tv_sure, "field 'tvSure'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }
    /**
     * Sets each of the 27 fields that inject assigned back to null, in the same order, so the
     * activity no longer refers to the views. The click listeners stay attached to the views
     * themselves.
     */
    @Override public void reset(T target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.title = null;
        target.tvDotName = null;
        target.tvDotStreet = null;
        target.tvDeviceNum = null;
        target.tvLocation = null;
        target.etDeviceNum = null;
        target.ivScan = null;
        target.ivCheckPhotos = null;
        target.ivScenePhotos = null;
        target.ivOtherPhotos = null;
        target.rbCheckResultYe = null;
        target.rbCheckResultNor = null;
        target.rgCheckResult = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.tv5 = null;
        target.tv6 = null;
        target.tv7 = null;
        target.tv8 = null;
        target.tv9 = null;
        target.llImnormal = null;
        target.etRemark = null;
        target.tvSure = null;
    }
}
