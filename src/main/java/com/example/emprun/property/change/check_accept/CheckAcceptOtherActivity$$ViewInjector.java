/*
 * Binds the views of the CheckAcceptOtherActivity layout to that activity's fields and sets click
 * handling on five of them. Every click goes to the single target.onViewClicked, which tells the
 * views apart by id. inject must run after the layout is set, because each lookup is required.
 * reset undoes only the field assignments.
 */
package com.example.emprun.property.change.check_accept;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * T is bounded to the activity type, so inject can write the activity's package-visible fields
 * directly and call onViewClicked without a cast.
 */
public class CheckAcceptOtherActivity$$ViewInjector<T extends com.example.emprun.property.change.check_accept.CheckAcceptOtherActivity> implements ButterKnife.Injector<T> {

  @Override 
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup. Each listener captures target rather than
    // this local, so later reassignments of view do not change which handler runs.
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field and method in that error. castView uses the field text when the found view is not of
    // the field's type.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener lets a burst of fast repeat clicks through only once before doClick
    // runs. A quick double tap therefore does not trigger onViewClicked twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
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
    // The three photo views and the Next button share the back button's handler, and onViewClicked
    // separates them with view.getId().
    view = finder.findRequiredView(source, R.id.iv_check_accept_other_doorphoto, "field 'ivCheckAcceptOtherDoorphoto' and method 'onViewClicked'");
    target.ivCheckAcceptOtherDoorphoto = finder.castView(view, R.id.iv_check_accept_other_doorphoto, "field 'ivCheckAcceptOtherDoorphoto'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_check_accept_other_positionphoto, "field 'ivCheckAcceptOtherPositionphoto' and method 'onViewClicked'");
    target.ivCheckAcceptOtherPositionphoto = finder.castView(view, R.id.iv_check_accept_other_positionphoto, "field 'ivCheckAcceptOtherPositionphoto'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_check_accept_other_equipphoto, "field 'ivCheckAcceptOtherEquipphoto' and method 'onViewClicked'");
    target.ivCheckAcceptOtherEquipphoto = finder.castView(view, R.id.iv_check_accept_other_equipphoto, "field 'ivCheckAcceptOtherEquipphoto'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The list and its container only get fields assigned; they have no click listener.
    view = finder.findRequiredView(source, R.id.lv_check_accept_other, "field 'lv_check_accept_other'");
    target.lv_check_accept_other = finder.castView(view, R.id.lv_check_accept_other, "field 'lv_check_accept_other'");
    view = finder.findRequiredView(source, R.id.ll_scro, "field 'll_scro'");
    target.ll_scro = finder.castView(view, R.id.ll_scro, "field 'll_scro'");
    view = finder.findRequiredView(source, R.id.tv_check_accept_other_next, "field 'tvCheckAcceptOtherNext' and method 'onViewClicked'");
    target.tvCheckAcceptOtherNext = finder.castView(view, R.id.tv_check_accept_other_next, "field 'tvCheckAcceptOtherNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls every injected field so the activity no longer references its views. The listeners set
   * in inject stay attached to the views themselves.
   */
  @Override public void reset(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvScannum = null;
    target.tvRight = null;
    target.llRight = null;
    target.tvTotalNum = null;
    target.title = null;
    target.ivCheckAcceptOtherDoorphoto = null;
    target.ivCheckAcceptOtherPositionphoto = null;
    target.ivCheckAcceptOtherEquipphoto = null;
    target.lv_check_accept_other = null;
    target.ll_scro = null;
    target.tvCheckAcceptOtherNext = null;
  }
}
