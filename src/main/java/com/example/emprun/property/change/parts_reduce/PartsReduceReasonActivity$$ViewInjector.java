/*
 * Binds each view of the side-cabinet reason screen to its field in PartsReduceReasonActivity and
 * wires up its click handling. inject looks up every view by id in source through finder, casts it
 * to the field's type and writes the result straight into the target. For the nine clickable views
 * it also installs a debounced listener that forwards the clicked view to target.onViewClicked,
 * which then branches on the view id. reset drops the same field references again. inject needs
 * the activity's layout to be in place already, because each lookup is required and fails with its
 * description string when the id is absent.
 */
package com.example.emprun.property.change.parts_reduce;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;

/**
 * Typed on T so that the same binder works for the activity or any subclass of it; fields are
 * assigned directly, so they must be visible to this package.
 */
public class  PartsReduceReasonActivity$$ViewInjector  <T extends com.example.emprun.property.change.parts_reduce.PartsReduceReasonActivity> implements ButterKnife.Injector<T> {
  /**
   * One local view variable is reused for each lookup; a failing lookup stops the method there,
   * leaving later fields unset.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method because this view is stored and also
    // gets a click listener below.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the found view against the declared field type, so changing a widget type in
    // the layout without changing the field makes this step fail.
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // target is final and captured here; every listener in this method calls the same
          // method, which branches on p0's id.
          target.onViewClicked(p0);
        }
      });
    // Views with no click handling are only looked up and cast.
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
    // The equipment row opens the side-cabinet selection flow through onViewClicked.
    view = finder.findRequiredView(source, R.id.rl_app_reason_equip, "field 'rlAppReasonEquip' and method 'onViewClicked'");
    target.rlAppReasonEquip = finder.castView(view, R.id.rl_app_reason_equip, "field 'rlAppReasonEquip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_deputyCabinet, "field 'tvDeputyCabinet'");
    target.tvDeputyCabinet = finder.castView(view, R.id.tv_deputyCabinet, "field 'tvDeputyCabinet'");
    // The reason row opens the reason dialog for the current mode.
    view = finder.findRequiredView(source, R.id.rl_app_reason_reason, "field 'rlAppReasonReason' and method 'onViewClicked'");
    target.rlAppReasonReason = finder.castView(view, R.id.rl_app_reason_reason, "field 'rlAppReasonReason'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The start-time and end-time rows each open a date picker.
    view = finder.findRequiredView(source, R.id.rl_app_reason_starttime, "field 'rlAppReasonStarttime' and method 'onViewClicked'");
    target.rlAppReasonStarttime = finder.castView(view, R.id.rl_app_reason_starttime, "field 'rlAppReasonStarttime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_app_reason_endtime, "field 'rlAppReasonEndtime' and method 'onViewClicked'");
    target.rlAppReasonEndtime = finder.castView(view, R.id.rl_app_reason_endtime, "field 'rlAppReasonEndtime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_app_reason_original_money, "field 'etAppReasonOriginalMoney'");
    target.etAppReasonOriginalMoney = finder.castView(view, R.id.et_app_reason_original_money, "field 'etAppReasonOriginalMoney'");
    // The id suggests a layout, but the field it is cast to in the activity is an EditText, so the
    // view in the layout must be of that type.
    view = finder.findRequiredView(source, R.id.rl_app_reason_now_money, "field 'rlAppReasonNowMoney'");
    target.rlAppReasonNowMoney = finder.castView(view, R.id.rl_app_reason_now_money, "field 'rlAppReasonNowMoney'");
    // The photo view for the selected reason; tapping it starts the camera or gallery choice.
    view = finder.findRequiredView(source, R.id.iv_app_reason_bad_position, "field 'ivAppReasonBadPosition' and method 'onViewClicked'");
    target.ivAppReasonBadPosition = finder.castView(view, R.id.iv_app_reason_bad_position, "field 'ivAppReasonBadPosition'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // These two image views are clickable too; the activity handles their clicks with their own
    // request codes.
    view = finder.findRequiredView(source, R.id.iv_app_reason_good_position, "field 'ivAppReasonGoodPosition' and method 'onViewClicked'");
    target.ivAppReasonGoodPosition = finder.castView(view, R.id.iv_app_reason_good_position, "field 'ivAppReasonGoodPosition'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_app_reason_other, "field 'ivAppReasonOther' and method 'onViewClicked'");
    target.ivAppReasonOther = finder.castView(view, R.id.iv_app_reason_other, "field 'ivAppReasonOther'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_app_reason_supplement, "field 'etAppReasonSupplement'");
    target.etAppReasonSupplement = finder.castView(view, R.id.et_app_reason_supplement, "field 'etAppReasonSupplement'");
    // The next button runs the form checks before leaving the screen.
    view = finder.findRequiredView(source, R.id.tv_app_reason_next, "field 'tvAppReasonNext' and method 'onViewClicked'");
    target.tvAppReasonNext = finder.castView(view, R.id.tv_app_reason_next, "field 'tvAppReasonNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_equipchange_reason_select_equip_num, "field 'tvEquipchangeReasonSelectEquipNum'");
    target.tvEquipchangeReasonSelectEquipNum = finder.castView(view, R.id.tv_equipchange_reason_select_equip_num, "field 'tvEquipchangeReasonSelectEquipNum'");
    view = finder.findRequiredView(source, R.id.tv_equipchange_reason_reason, "field 'tvEquipchangeReasonReason'");
    target.tvEquipchangeReasonReason = finder.castView(view, R.id.tv_equipchange_reason_reason, "field 'tvEquipchangeReasonReason'");
    view = finder.findRequiredView(source, R.id.tv_equipchange_reason_starttime, "field 'tvEquipchangeReasonStarttime'");
    target.tvEquipchangeReasonStarttime = finder.castView(view, R.id.tv_equipchange_reason_starttime, "field 'tvEquipchangeReasonStarttime'");
    view = finder.findRequiredView(source, R.id.tv_equipchange_reason_endtime, "field 'tvEquipchangeReasonEndtime'");
    target.tvEquipchangeReasonEndtime = finder.castView(view, R.id.tv_equipchange_reason_endtime, "field 'tvEquipchangeReasonEndtime'");
    // The snake_case fields are bound in exactly the same way; the activity changes their
    // visibility and text depending on the chosen reason.
    view = finder.findRequiredView(source, R.id.tv_apply_reason_phone1, "field 'tv_apply_reason_phone1'");
    target.tv_apply_reason_phone1 = finder.castView(view, R.id.tv_apply_reason_phone1, "field 'tv_apply_reason_phone1'");
    view = finder.findRequiredView(source, R.id.ll_apply_reason_xieyi, "field 'll_apply_reason_xieyi'");
    target.ll_apply_reason_xieyi = finder.castView(view, R.id.ll_apply_reason_xieyi, "field 'll_apply_reason_xieyi'");
    view = finder.findRequiredView(source, R.id.ll_apply_reason_good_position, "field 'll_apply_reason_good_position'");
    target.ll_apply_reason_good_position = finder.castView(view, R.id.ll_apply_reason_good_position, "field 'll_apply_reason_good_position'");
    view = finder.findRequiredView(source, R.id.ll_apply_reason_other, "field 'll_apply_reason_other'");
    target.ll_apply_reason_other = finder.castView(view, R.id.ll_apply_reason_other, "field 'll_apply_reason_other'");
    view = finder.findRequiredView(source, R.id.ll_apply_reason_supplement, "field 'll_apply_reason_supplement'");
    target.ll_apply_reason_supplement = finder.castView(view, R.id.ll_apply_reason_supplement, "field 'll_apply_reason_supplement'");
    view = finder.findRequiredView(source, R.id.tv_apply_reason_other, "field 'tv_apply_reason_other'");
    target.tv_apply_reason_other = finder.castView(view, R.id.tv_apply_reason_other, "field 'tv_apply_reason_other'");
    view = finder.findRequiredView(source, R.id.rl_apply_reason_bad_position, "field 'rl_apply_reason_bad_position'");
    target.rl_apply_reason_bad_position = finder.castView(view, R.id.rl_apply_reason_bad_position, "field 'rl_apply_reason_bad_position'");
  }

  /**
   * Nulls each of the 30 fields that inject assigned, so the target stops holding view references;
   * the click listeners stay on the views themselves.
   */
  @Override public void reset(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvScannum = null;
    target.tvRight = null;
    target.llRight = null;
    target.tvTotalNum = null;
    target.title = null;
    target.rlAppReasonEquip = null;
    target.tvDeputyCabinet = null;
    target.rlAppReasonReason = null;
    target.rlAppReasonStarttime = null;
    target.rlAppReasonEndtime = null;
    target.etAppReasonOriginalMoney = null;
    target.rlAppReasonNowMoney = null;
    target.ivAppReasonBadPosition = null;
    target.ivAppReasonGoodPosition = null;
    target.ivAppReasonOther = null;
    target.etAppReasonSupplement = null;
    target.tvAppReasonNext = null;
    target.tvEquipchangeReasonSelectEquipNum = null;
    target.tvEquipchangeReasonReason = null;
    target.tvEquipchangeReasonStarttime = null;
    target.tvEquipchangeReasonEndtime = null;
    target.tv_apply_reason_phone1 = null;
    target.ll_apply_reason_xieyi = null;
    target.ll_apply_reason_good_position = null;
    target.ll_apply_reason_other = null;
    target.ll_apply_reason_supplement = null;
    target.tv_apply_reason_other = null;
    target.rl_apply_reason_bad_position = null;
  }
}
