/*
 * Binds the views of EquipmentListActivity's layout to its fields through ButterKnife and later
 * clears them. inject looks up each id with findRequiredView, casts the result to the field's type
 * with castView, and for the back icon and the two tab rows attaches a DebouncingOnClickListener
 * that forwards to the activity's onClick. inject must run after the activity has set its content
 * view, because every lookup is required. reset nulls each field that inject assigned, so the
 * activity keeps no view references after unbinding.
 */
package com.example.emprun.equipment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;

public class EquipmentListActivity$$ViewInjector<T extends EquipmentListActivity> implements ButterKnife.Injector<T> {
    /**
     * Walks the ids in a fixed order; each description string names the field (and the method,
     * when a click handler is bound) so a failed lookup reports which binding broke.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; a listener is attached only right after the
        // matching castView, while view still points at that view.
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // ButterKnife's debouncing listener filters rapid repeat taps before they reach the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked View through unchanged; the activity decides what to do from
                // its id.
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
        view = finder.findRequiredView(source, R.id.tv_deal_not, "field 'tvDealNot'");
        target.tvDealNot = finder.castView(view, R.id.tv_deal_not, "field 'tvDealNot'");
        view = finder.findRequiredView(source, R.id.tv_deal_not_num, "field 'tvDealNotNum'");
        target.tvDealNotNum = finder.castView(view, R.id.tv_deal_not_num, "field 'tvDealNotNum'");
        // Second view that gets both a field and a click handler: the first-list tab row.
        view = finder.findRequiredView(source, R.id.ll_deal_not, "field 'llDealNot' and method 'onClick'");
        target.llDealNot = finder.castView(view, R.id.ll_deal_not, "field 'llDealNot'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll'");
        target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
        view = finder.findRequiredView(source, R.id.tv_all_num, "field 'tvAllNum'");
        target.tvAllNum = finder.castView(view, R.id.tv_all_num, "field 'tvAllNum'");
        // Third clickable view: the second-list tab row, routed to the same onClick as the others.
        view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onClick'");
        target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The pager is bound last and has no listener here; the activity sets its adapter and page
        // listener itself.
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    }

    @Override
    public void reset(T target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.tvScannum = null;
        target.tvRight = null;
        target.llRight = null;
        target.tvTotalNum = null;
        target.title = null;
        target.tvDealNot = null;
        target.tvDealNotNum = null;
        target.llDealNot = null;
        target.tvAll = null;
        target.tvAllNum = null;
        target.llAll = null;
        target.viewPager = null;
    }
}
