/*
 * Looks up each view the point-maintenance screen declares, casts it to the field's type and
 * stores it on the activity. Three of them, the back arrow and the two tab headers, also get a
 * click listener that forwards to the activity's single onClick, which tells them apart by view
 * id. Every lookup is required, so a layout missing any id stops injection with the description
 * string naming the field. reset undoes the field assignments.
 */
package com.example.emprun.pointInfomation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;

public class PointActivity$$ViewInjector<T extends com.example.emprun.pointInfomation.PointActivity> implements ButterKnife.Injector<T> {
    /**
     * Runs once per inject call with target being the activity; the fields it writes must not be
     * private for these assignments to compile.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and onClick, so a failed lookup reports every
        // binding that depends on this id.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // The listener goes on the local view just looked up, so it must be attached before view
        // is reassigned to the next lookup. DebouncingOnClickListener suppresses rapid repeat
        // clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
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
        view = finder.findRequiredView(source, R.id.tv_point_wait_collect, "field 'tvPointWaitCollect'");
        target.tvPointWaitCollect = finder.castView(view, R.id.tv_point_wait_collect, "field 'tvPointWaitCollect'");
        view = finder.findRequiredView(source, R.id.tv_point_wait_collect_line, "field 'tvPointWaitCollectLine'");
        target.tvPointWaitCollectLine = finder.castView(view, R.id.tv_point_wait_collect_line, "field 'tvPointWaitCollectLine'");
        // Tapping this row leads onClick to call switchTab(1), the waiting tab.
        view = finder.findRequiredView(source, R.id.ll_point_wait_collect, "field 'llPointWaitCollect' and method 'onClick'");
        target.llPointWaitCollect = finder.castView(view, R.id.ll_point_wait_collect, "field 'llPointWaitCollect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_point_collect, "field 'tvPointCollect'");
        target.tvPointCollect = finder.castView(view, R.id.tv_point_collect, "field 'tvPointCollect'");
        view = finder.findRequiredView(source, R.id.tv_point_collect_line, "field 'tvPointCollectLine'");
        target.tvPointCollectLine = finder.castView(view, R.id.tv_point_collect_line, "field 'tvPointCollectLine'");
        // Same pattern for the collected tab header; its click leads onClick to call switchTab(2).
        view = finder.findRequiredView(source, R.id.ll_point_collect, "field 'llPointCollect' and method 'onClick'");
        target.llPointCollect = finder.castView(view, R.id.ll_point_collect, "field 'llPointCollect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.fl_point, "field 'flPoint'");
        target.flPoint = finder.castView(view, R.id.fl_point, "field 'flPoint'");
        // These two count views are the ones the activity's CountListener writes "(n)" into.
        view = finder.findRequiredView(source, R.id.tv_point_wait_collect_count, "field 'tvPointWaitCollectCount'");
        target.tvPointWaitCollectCount = finder.castView(view, R.id.tv_point_wait_collect_count, "field 'tvPointWaitCollectCount'");
        view = finder.findRequiredView(source, R.id.tv_point_collect_count, "field 'tvPointCollectCount'");
        target.tvPointCollectCount = finder.castView(view, R.id.tv_point_collect_count, "field 'tvPointCollectCount'");
    }

    /**
     * Nulls every field set in inject, so after unbinding the activity holds no views; the click
     * listeners stay on the views themselves.
     */
    @Override public void reset(T target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.tvScannum = null;
        target.tvRight = null;
        target.llRight = null;
        target.tvTotalNum = null;
        target.title = null;
        target.tvPointWaitCollect = null;
        target.tvPointWaitCollectLine = null;
        target.llPointWaitCollect = null;
        target.tvPointCollect = null;
        target.tvPointCollectLine = null;
        target.llPointCollect = null;
        target.flPoint = null;
        target.tvPointWaitCollectCount = null;
        target.tvPointCollectCount = null;
    }
}
