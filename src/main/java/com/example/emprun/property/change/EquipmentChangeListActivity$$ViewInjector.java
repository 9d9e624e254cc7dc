/*
 * Binds the views of the equipment change screen into the activity's package-private fields. It
 * also sends clicks on the back icon, the apply button and both tab rows to the activity's
 * onClick. inject looks up each view in source by resource id, casts it to the field's type and
 * assigns it, so it must run only after the layout is in place. reset puts every injected field
 * back to null and leaves the click listeners on the views untouched.
 */
package com.example.emprun.property.change;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;

/**
 * The generic bound lets the same injector fill the fields of this activity or of any subclass,
 * since it only touches fields it declares.
 */
public class EquipmentChangeListActivity$$ViewInjector<T extends com.example.emprun.property.change.EquipmentChangeListActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup, so each setOnClickListener call below attaches to
        // the view found just before it.
        View view;
        // findRequiredView fails if the id is absent from the layout, and the description string
        // names the field and method in that error. castView then converts the view to the field's
        // type.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive before it
        // re-enables itself, and forwards the accepted click to doClick.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        // The four click sites all call the same onClick, which tells them apart
                        // by view id.
                        target.onClick(view);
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
        view = finder.findRequiredView(source, R.id.tv_total_num, "field 'tvTotalNum' and method 'onClick'");
        target.tvTotalNum = finder.castView(view, R.id.tv_total_num, "field 'tvTotalNum'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onClick(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.tv_tab1, "field 'tvTab1'");
        target.tvTab1 = finder.castView(view, R.id.tv_tab1, "field 'tvTab1'");
        view = finder.findRequiredView(source, R.id.iv_tab1, "field 'ivTab1'");
        target.ivTab1 = finder.castView(view, R.id.iv_tab1, "field 'ivTab1'");
        view = finder.findRequiredView(source, R.id.rl_tab1, "field 'rlTab1' and method 'onClick'");
        target.rlTab1 = finder.castView(view, R.id.rl_tab1, "field 'rlTab1'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onClick(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_tab2, "field 'tvTab2'");
        target.tvTab2 = finder.castView(view, R.id.tv_tab2, "field 'tvTab2'");
        view = finder.findRequiredView(source, R.id.iv_tab2, "field 'ivTab2'");
        target.ivTab2 = finder.castView(view, R.id.iv_tab2, "field 'ivTab2'");
        view = finder.findRequiredView(source, R.id.rl_tab2, "field 'rlTab2' and method 'onClick'");
        target.rlTab2 = finder.castView(view, R.id.rl_tab2, "field 'rlTab2'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onClick(view);
                    }
                });
        // The pager is injected without a click listener, because page changes are driven from
        // onClick.
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    }

    @Override
    public void reset(T target) {
        // The fourteen fields cleared here are the same fourteen assigned in inject, so after
        // reset the activity holds no references to these views.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvScannum = null;
        target.tvRight = null;
        target.llRight = null;
        target.tvTotalNum = null;
        target.title = null;
        target.tvTab1 = null;
        target.ivTab1 = null;
        target.rlTab1 = null;
        target.tvTab2 = null;
        target.ivTab2 = null;
        target.rlTab2 = null;
        target.viewPager = null;
    }
}
