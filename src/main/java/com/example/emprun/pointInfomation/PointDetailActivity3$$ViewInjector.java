/*
 * Binds the activity's widget fields to views looked up by id in the given source and sends clicks
 * on the back icon, the help view and the next button to the activity's onClick. inject finds each
 * required view, casts it into the matching field and attaches a click listener where one is
 * declared. reset clears those same nine fields. inject has to run before any bound field is read,
 * which the activity does through ButterKnife.inject in onCreate.
 */
package com.example.emprun.pointInfomation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;

public class PointDetailActivity3$$ViewInjector<T extends PointDetailActivity3> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error when the id is absent from the source, and the quoted
    // text names the field and method for that error.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled, so a double tap triggers onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // One local view variable is reused, and each field gets its own lookup and cast.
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
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.et_pointdetail3, "field 'etPointdetail3'");
    target.etPointdetail3 = finder.castView(view, R.id.et_pointdetail3, "field 'etPointdetail3'");
    view = finder.findRequiredView(source, R.id.tv_pointdetail3_next, "field 'tvPointdetail3Next' and method 'onClick'");
    target.tvPointdetail3Next = finder.castView(view, R.id.tv_pointdetail3_next, "field 'tvPointdetail3Next'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls exactly the fields that inject set. Listeners already attached to the views are not
   * removed here.
   */
  @Override public void reset(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvScannum = null;
    target.tvRight = null;
    target.llRight = null;
    target.tvTotalNum = null;
    target.title = null;
    target.etPointdetail3 = null;
    target.tvPointdetail3Next = null;
  }
}
