/*
 * Attaches the UnCheckListActivity layout's nine views to the activity's fields, and clears them
 * on reset. Only the back image gets a debounced click listener, which forwards to the activity's
 * no-argument onClick. inject and reset touch the same fields, so adding a field means updating
 * both.
 */
package com.example.emprun.equipmentcheck;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;

public class UnCheckListActivity$$ViewInjector<T extends com.example.emprun.equipmentcheck.UnCheckListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If no view with this id exists, the lookup fails and reports the field and method named in
    // the description.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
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
    // recycler and springView are cast to RecyclerView and SpringView, so the layout must use
    // those classes for these ids.
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.springView, "field 'springView'");
    target.springView = finder.castView(view, R.id.springView, "field 'springView'");
  }

  /**
   * After reset, the fields are null until the next inject.
   */
  @Override public void reset(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvScannum = null;
    target.tvRight = null;
    target.llRight = null;
    target.tvTotalNum = null;
    target.title = null;
    target.recycler = null;
    target.springView = null;
  }
}
