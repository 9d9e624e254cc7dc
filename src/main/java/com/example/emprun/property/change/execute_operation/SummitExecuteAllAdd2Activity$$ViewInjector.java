/*
 * Binds the activity's twelve view fields to views looked up by id, and attaches a debounced click
 * listener to three of them (back, photo, next) that forwards the clicked view to
 * target.onViewClicked. inject runs once after the layout is set and fills every field; reset
 * later sets those same fields back to null. The same local view variable is reused for each
 * lookup, so each listener attaches to the view found just before it.
 */
package com.example.emprun.property.change.execute_operation;

import android.view.View;

import butterknife.ButterKnife;

import com.example.emprun.R;

public class SummitExecuteAllAdd2Activity$$ViewInjector<T extends com.example.emprun.property.change.execute_operation.SummitExecuteAllAdd2Activity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source; the text names the field and
    // method so that failure points at the binding that could not be made.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap on back reaches onViewClicked once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // These views are only assigned to fields and get no listener; the activity reads or writes
    // them directly.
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
    view = finder.findRequiredView(source, R.id.tv_equip_change_accept_code, "field 'tvEquipChangeAcceptCode'");
    target.tvEquipChangeAcceptCode = finder.castView(view, R.id.tv_equip_change_accept_code, "field 'tvEquipChangeAcceptCode'");
    view = finder.findRequiredView(source, R.id.lv_summitexecute_addall2, "field 'lv_summitexecute_addall2'");
    target.lv_summitexecute_addall2 = finder.castView(view, R.id.lv_summitexecute_addall2, "field 'lv_summitexecute_addall2'");
    view = finder.findRequiredView(source, R.id.ll_scro, "field 'll_scro'");
    target.ll_scro = finder.castView(view, R.id.ll_scro, "field 'll_scro'");
    // The photo view gets both a field and a listener, and setOnClickListener runs before view is
    // reassigned, so the listener lands on this view and not the next one.
    view = finder.findRequiredView(source, R.id.iv_summitexecute_alladd2_photo, "field 'ivSummitexecuteAlladd2Photo' and method 'onViewClicked'");
    target.ivSummitexecuteAlladd2Photo = finder.castView(view, R.id.iv_summitexecute_alladd2_photo, "field 'ivSummitexecuteAlladd2Photo'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_summitexecute_alladd2_next, "field 'tvSummitexecuteAlladd2Next' and method 'onViewClicked'");
    target.tvSummitexecuteAlladd2Next = finder.castView(view, R.id.tv_summitexecute_alladd2_next, "field 'tvSummitexecuteAlladd2Next'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls exactly the fields that inject assigned, so the target no longer refers to its views
   * after unbinding; the listeners set on the views are left in place.
   */
  @Override public void reset(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvScannum = null;
    target.tvRight = null;
    target.llRight = null;
    target.tvTotalNum = null;
    target.title = null;
    target.tvEquipChangeAcceptCode = null;
    target.lv_summitexecute_addall2 = null;
    target.ll_scro = null;
    target.ivSummitexecuteAlladd2Photo = null;
    target.tvSummitexecuteAlladd2Next = null;
  }
}
