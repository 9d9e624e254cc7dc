/*
 * Binds the views of InstallStep1Activity's layout to its fields and sends clicks back to it.
 * inject looks up each id in the source, casts the view to the field's declared type and stores it
 * on the target. For six clickable views (back, scan, the three open buttons and next), inject
 * also installs a listener that forwards to the target's single onClick(View), which switches on
 * the view id. reset clears every field that inject set, so the target must not use its views
 * after reset until inject runs again.
 */
package com.example.emprun.equipmentinstall;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;
import com.example.emprun.view.CustomerCheckBox;
import com.example.emprun.view.CustomerCheckButton;

/**
 * The type bound T lets the same injector serve the activity or any subclass of it.
 */
public class InstallStep1Activity$$ViewInjector<T extends InstallStep1Activity> implements ButterKnife.Injector<T> {
    /**
     * Looks each view up in source through finder. findRequiredView fails with the quoted
     * description if the id is missing, and castView fails the same way if the view is not of the
     * field's type. So a layout change that drops or retypes any of these ids stops inject at that
     * view.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // DebouncingOnClickListener drops a repeat click that arrives before the previous click's
        // re-enable has run on the main thread, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                // Every click binding passes the clicked view, which lets the target tell the
                // buttons apart by id.
                target.onClick(p0);
            }
        });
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
        // The scan icon uses the same forwarding pattern as the back icon; onClick starts the
        // scanner for this id.
        view = finder.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onClick'");
        target.ivScan = finder.castView(view, R.id.iv_scan, "field 'ivScan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_open_bag, "field 'btnOpenBag' and method 'onClick'");
        target.btnOpenBag = finder.castView(view, R.id.btn_open_bag, "field 'btnOpenBag'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_open_post, "field 'btnOpenPost' and method 'onClick'");
        target.btnOpenPost = finder.castView(view, R.id.btn_open_post, "field 'btnOpenPost'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_open_get, "field 'btnOpenGet' and method 'onClick'");
        target.btnOpenGet = finder.castView(view, R.id.btn_open_get, "field 'btnOpenGet'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        // The two status boxes and the nine reason buttons are custom view types, so castView
        // checks against CustomerCheckBox and CustomerCheckButton rather than a platform widget.
        view = finder.findRequiredView(source, R.id.cb_status_ok, "field 'cbStatusOk'");
        target.cbStatusOk = finder.castView(view, R.id.cb_status_ok, "field 'cbStatusOk'");
        view = finder.findRequiredView(source, R.id.cb_status_erro, "field 'cbStatusErro'");
        target.cbStatusErro = finder.castView(view, R.id.cb_status_erro, "field 'cbStatusErro'");
        view = finder.findRequiredView(source, R.id.cb_1, "field 'cb1'");
        target.cb1 = finder.castView(view, R.id.cb_1, "field 'cb1'");
        view = finder.findRequiredView(source, R.id.cb_2, "field 'cb2'");
        target.cb2 = finder.castView(view, R.id.cb_2, "field 'cb2'");
        view = finder.findRequiredView(source, R.id.cb_3, "field 'cb3'");
        target.cb3 = finder.castView(view, R.id.cb_3, "field 'cb3'");
        view = finder.findRequiredView(source, R.id.ll_erro, "field 'llErro'");
        target.llErro = finder.castView(view, R.id.ll_erro, "field 'llErro'");
        view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        // The bindings follow the field order in the target, not the layout order, which is why
        // cb4 to cb9 come after btnNext; the order has no effect on the result.
        view = finder.findRequiredView(source, R.id.cb_4, "field 'cb4'");
        target.cb4 = finder.castView(view, R.id.cb_4, "field 'cb4'");
        view = finder.findRequiredView(source, R.id.cb_5, "field 'cb5'");
        target.cb5 = finder.castView(view, R.id.cb_5, "field 'cb5'");
        view = finder.findRequiredView(source, R.id.cb_6, "field 'cb6'");
        target.cb6 = finder.castView(view, R.id.cb_6, "field 'cb6'");
        view = finder.findRequiredView(source, R.id.cb_7, "field 'cb7'");
        target.cb7 = finder.castView(view, R.id.cb_7, "field 'cb7'");
        view = finder.findRequiredView(source, R.id.cb_8, "field 'cb8'");
        target.cb8 = finder.castView(view, R.id.cb_8, "field 'cb8'");
        view = finder.findRequiredView(source, R.id.cb_9, "field 'cb9'");
        target.cb9 = finder.castView(view, R.id.cb_9, "field 'cb9'");
        view = finder.findRequiredView(source, R.id.edt_deviceCode, "field 'edtDeviceCode'");
        target.edtDeviceCode = finder.castView(view, R.id.edt_deviceCode, "field 'edtDeviceCode'");
        view = finder.findRequiredView(source, R.id.edt_remark, "field 'edtRemark'");
        target.edtRemark = finder.castView(view, R.id.edt_remark, "field 'edtRemark'");
        // rootView is the last lookup, so a failure anywhere earlier leaves this field and every
        // later one unset.
        view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
        target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    }

    /**
     * Sets each field assigned in inject back to null so the views can be released; the click
     * listeners placed on the views are not removed here.
     */
    @Override public void reset(T target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.tvScannum = null;
        target.tvRight = null;
        target.llRight = null;
        target.tvTotalNum = null;
        target.title = null;
        target.ivScan = null;
        target.btnOpenBag = null;
        target.btnOpenPost = null;
        target.btnOpenGet = null;
        target.cbStatusOk = null;
        target.cbStatusErro = null;
        target.cb1 = null;
        target.cb2 = null;
        target.cb3 = null;
        target.llErro = null;
        target.btnNext = null;
        target.cb4 = null;
        target.cb5 = null;
        target.cb6 = null;
        target.cb7 = null;
        target.cb8 = null;
        target.cb9 = null;
        target.edtDeviceCode = null;
        target.edtRemark = null;
        target.rootView = null;
    }
}
