/*
 * Binds the views of a CodeCollectActivity to its fields and attaches its click handlers,
 * following Butter Knife's Injector contract. inject finds each required view by id in the source,
 * casts it into the matching field of the target, and gives clickable views a debouncing listener
 * that forwards to one of the target's two onClick overloads. reset sets the same fourteen fields
 * back to null. inject must run before the activity reads any of these fields.
 */
package com.example.emprun.property.collect;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;

// Generated code from Butter Knife. Do not modify!
public class CodeCollectActivity$$ViewInjector<T extends com.example.emprun.property.collect.CodeCollectActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is required, so a layout without one of these ids fails here with an error that
   * quotes the description string. A view of the wrong type fails the same way in castView.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The back arrow is routed to the no-argument onClick, which finishes the activity.
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_scannum, "field 'tvScannum'");
    target.tvScannum = finder.castView(view, R.id.tv_scannum, "field 'tvScannum'");
    // The right header text, rlTab1 and rlTab2 all forward to onClick(View), which tells them
    // apart by the view's id.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // From here only fields are bound: llRight, the count and title views, the tab labels and
    // icons, and the pager get no listener.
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
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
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
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  /**
   * Clears the fields set by inject so the activity stops holding its views.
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
    target.viewPager = null;
  }
}
