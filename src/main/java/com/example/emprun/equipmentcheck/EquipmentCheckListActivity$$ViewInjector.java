/*
 * Attaches the EquipmentCheckListActivity layout's views to the activity's fields and wires their
 * click handlers, and detaches them again on reset. inject looks up each id in source through the
 * finder, casts the view to the field's type, and stores it on the target. The back image and the
 * three tab containers also get debounced click listeners that forward to the activity's onClick
 * overloads. reset nulls the same seventeen fields that inject filled.
 */
package com.example.emprun.equipmentcheck;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;

public class EquipmentCheckListActivity$$ViewInjector<T extends com.example.emprun.equipmentcheck.EquipmentCheckListActivity> implements ButterKnife.Injector<T> {
  /**
   * The finder hides whether source is an activity or a view, so the same lookups serve both. The
   * single local view is reused for every lookup and listener.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and any bound method, so a missing id fails with a
    // message that points at what needed it.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView casts to the declared field type; a layout view of another type fails here rather
    // than at first use.
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // The back button calls the no-argument onClick, which finishes the activity.
        @Override public void doClick(View p0) {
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
    view = finder.findRequiredView(source, R.id.rl_tab1, "field 'rlTab1' and method 'onClick'");
    target.rlTab1 = finder.castView(view, R.id.rl_tab1, "field 'rlTab1'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // Tab containers pass the clicked view so the shared onClick(View) can tell the three tabs
        // apart by id.
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_tab2, "field 'tvTab2'");
    target.tvTab2 = finder.castView(view, R.id.tv_tab2, "field 'tvTab2'");
    view = finder.findRequiredView(source, R.id.iv_tab2, "field 'ivTab2'");
    target.ivTab2 = finder.castView(view, R.id.iv_tab2, "field 'ivTab2'");
    view = finder.findRequiredView(source, R.id.rl_tab2, "field 'rlTab2' and method 'onClick'");
    target.rlTab2 = finder.castView(view, R.id.rl_tab2, "field 'rlTab2'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_tab3, "field 'tvTab3'");
    target.tvTab3 = finder.castView(view, R.id.tv_tab3, "field 'tvTab3'");
    view = finder.findRequiredView(source, R.id.iv_tab3, "field 'ivTab3'");
    target.ivTab3 = finder.castView(view, R.id.iv_tab3, "field 'ivTab3'");
    view = finder.findRequiredView(source, R.id.rl_tab3, "field 'rlTab3' and method 'onClick'");
    target.rlTab3 = finder.castView(view, R.id.rl_tab3, "field 'rlTab3'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The pager is stored as the activity's NoScrollViewPager type, so the layout must use that
    // class for this id.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  /**
   * Clearing every injected field stops the target holding view references; any later use of these
   * fields before another inject will hit null.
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
