/*
 * Binds the DistributionActivity layout's views to the activity's fields, routes four of them to
 * its onClick handler, and clears the fields again on reset. inject must run after the layout is
 * set on the source, because each lookup searches the inflated views. reset only nulls fields and
 * leaves the click listeners attached to the views.
 */
package com.example.emprun.equipmentsign;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;

public class DistributionActivity$$ViewInjector<T extends DistributionActivity> implements ButterKnife.Injector<T> {
    /**
     * Each step looks up a view by id, casts it to the field's declared type and stores it on
     * target. The quoted text names the field and method, so a missing or mistyped view can be
     * reported. target is final because the anonymous listeners below capture it.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is absent, so every field
        // set here is non-null once inject returns.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // The debouncing listener drops further clicks until the main thread has run once more, so
        // a quick double tap on back reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_scannum, "field 'tvScannum'");
        target.tvScannum = (TextView) finder.castView(view, R.id.tv_scannum, "field 'tvScannum'");
        view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view = (View) finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
        target.llRight = (LinearLayout) finder.castView(view, R.id.ll_right, "field 'llRight'");
        view = (View) finder.findRequiredView(source, R.id.tv_total_num, "field 'tvTotalNum'");
        target.tvTotalNum = (TextView) finder.castView(view, R.id.tv_total_num, "field 'tvTotalNum'");
        view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (RelativeLayout) finder.castView(view, R.id.title, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.tv_dotName, "field 'tvDotName'");
        target.tvDotName = (TextView) finder.castView(view, R.id.tv_dotName, "field 'tvDotName'");
        view = (View) finder.findRequiredView(source, R.id.tv_dotStreet, "field 'tvDotStreet'");
        target.tvDotStreet = (TextView) finder.castView(view, R.id.tv_dotStreet, "field 'tvDotStreet'");
        view = (View) finder.findRequiredView(source, R.id.tv_equipmentNum, "field 'tvEquipmentNum'");
        target.tvEquipmentNum = (TextView) finder.castView(view, R.id.tv_equipmentNum, "field 'tvEquipmentNum'");
        view = (View) finder.findRequiredView(source, R.id.distribution, "field 'distribution'");
        target.distribution = (TextView) finder.castView(view, R.id.distribution, "field 'distribution'");
        // tv_seletect and tv_employee both go to the same onClick, which opens the employee picker
        // for either one.
        view = (View) finder.findRequiredView(source, R.id.tv_seletect, "field 'tvSeletect' and method 'onClick'");
        target.tvSeletect = (TextView) finder.castView(view, R.id.tv_seletect, "field 'tvSeletect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_employee, "field 'tvEmployee' and method 'onClick'");
        target.tvEmployee = (TextView) finder.castView(view, R.id.tv_employee, "field 'tvEmployee'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
        target.llLayout = (LinearLayout) finder.castView(view, R.id.ll_layout, "field 'llLayout'");
        // The distribution button also lands in onClick, which checks for a chosen employee before
        // sending.
        view = (View) finder.findRequiredView(source, R.id.btn_distribution, "field 'btnDistribution' and method 'onClick'");
        target.btnDistribution = (Button) finder.castView(view, R.id.btn_distribution, "field 'btnDistribution'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls each of the fifteen fields set in inject, in the same order, so the activity no longer
     * holds the views. A field added to inject needs a matching line here.
     */
    @Override
    public void reset(T target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.tvScannum = null;
        target.tvRight = null;
        target.llRight = null;
        target.tvTotalNum = null;
        target.title = null;
        target.tvDotName = null;
        target.tvDotStreet = null;
        target.tvEquipmentNum = null;
        target.distribution = null;
        target.tvSeletect = null;
        target.tvEmployee = null;
        target.llLayout = null;
        target.btnDistribution = null;
    }
}
