/*
 * Binds nine views of PointAlreadyDetailActivity3 from the given source through the ButterKnife
 * finder and wires the back button, the help view and the next button to the activity's single
 * onClick handler. The inject method must run after the layout containing these ids is in place,
 * and reset undoes the same bindings. Each description string names the field, and the method
 * where one is bound, for the error raised when a required view is absent.
 */
package com.example.emprun.pointInfomation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;

public class PointAlreadyDetailActivity3$$ViewInjector<T extends com.example.emprun.pointInfomation.PointAlreadyDetailActivity3> implements ButterKnife.Injector<T> {
  /**
   * Each binding is a lookup by id, then a cast to the field's declared type; the local view is
   * reused so that a listener attaches to the view just found.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener collapses quick repeated taps into one call, so the back button
    // cannot finish the activity twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // All three listeners forward to the same onClick, which tells the buttons apart by view
          // id.
          target.onClick(p0);
        }
      });
    // The title and right-hand views are only bound; no listener is attached.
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
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // Although named like an edit field, this view is bound to a TextView field, so any TextView
    // subclass in the layout satisfies the cast.
    view = finder.findRequiredView(source, R.id.et_pointalreadydetail3, "field 'etPointalreadydetail3'");
    target.etPointalreadydetail3 = finder.castView(view, R.id.et_pointalreadydetail3, "field 'etPointalreadydetail3'");
    view = finder.findRequiredView(source, R.id.tv_pointalreadydetail3_next, "field 'tvPointalreadydetail3Next' and method 'onClick'");
    target.tvPointalreadydetail3Next = finder.castView(view, R.id.tv_pointalreadydetail3_next, "field 'tvPointalreadydetail3Next'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls exactly the fields that inject assigned so the activity stops holding view references;
   * add a line here for every binding added above.
   */
  @Override public void reset(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvScannum = null;
    target.tvRight = null;
    target.llRight = null;
    target.tvTotalNum = null;
    target.title = null;
    target.etPointalreadydetail3 = null;
    target.tvPointalreadydetail3Next = null;
  }
}
