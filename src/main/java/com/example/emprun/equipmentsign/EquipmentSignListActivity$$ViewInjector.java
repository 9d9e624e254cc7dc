/*
 * Binds the list screen's header, three tab rows and pager to the activity's fields. inject finds
 * each view by id in source through the finder, casts it into target's field, and attaches
 * debounced click listeners to the back arrow and the three tab containers; reset clears all
 * seventeen fields. Lookups are required, so the inflated layout must hold every id before inject
 * runs.
 */
package com.example.emprun.equipmentsign;

import android.view.View;

import butterknife.ButterKnife;

import com.example.emprun.R;

public class EquipmentSignListActivity$$ViewInjector<T extends EquipmentSignListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup, so each listener is attached before the next
    // lookup replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // The back arrow goes to the no-argument onClick, a different overload from the one the
          // tabs use.
          target.onClick();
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
    view = finder.findRequiredView(source, R.id.tv_tab1, "field 'tvTab1'");
    target.tvTab1 = finder.castView(view, R.id.tv_tab1, "field 'tvTab1'");
    view = finder.findRequiredView(source, R.id.iv_tab1, "field 'ivTab1'");
    target.ivTab1 = finder.castView(view, R.id.iv_tab1, "field 'ivTab1'");
    // The whole tab container is clickable, not just its label or indicator; each tab forwards to
    // onClick(View), which tells them apart by id.
    view = finder.findRequiredView(source, R.id.rl_tab1, "field 'rlTab1' and method 'onClick'");
    target.rlTab1 = finder.castView(view, R.id.rl_tab1, "field 'rlTab1'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_tab2, "field 'tvTab2'");
    target.tvTab2 = finder.castView(view, R.id.tv_tab2, "field 'tvTab2'");
    view = finder.findRequiredView(source, R.id.iv_tab2, "field 'ivTab2'");
    target.ivTab2 = finder.castView(view, R.id.iv_tab2, "field 'ivTab2'");
    view = finder.findRequiredView(source, R.id.rl_tab2, "field 'rlTab2' and method 'onClick'");
    target.rlTab2 = finder.castView(view, R.id.rl_tab2, "field 'rlTab2'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_tab3, "field 'tvTab3'");
    target.tvTab3 = finder.castView(view, R.id.tv_tab3, "field 'tvTab3'");
    view = finder.findRequiredView(source, R.id.iv_tab3, "field 'ivTab3'");
    target.ivTab3 = finder.castView(view, R.id.iv_tab3, "field 'ivTab3'");
    view = finder.findRequiredView(source, R.id.rl_tab3, "field 'rlTab3' and method 'onClick'");
    target.rlTab3 = finder.castView(view, R.id.rl_tab3, "field 'rlTab3'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // No listener is attached to the pager here; the activity sets its adapter and page listener
    // itself after injection.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  /**
   * Only the fields are cleared; the listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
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
    target.tvTab3 = null;
    target.ivTab3 = null;
    target.rlTab3 = null;
    target.viewPager = null;
  }
}
