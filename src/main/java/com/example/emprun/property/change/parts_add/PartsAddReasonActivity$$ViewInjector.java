/*
 * Binds the layout's views to the fields of a PartsAddReasonActivity and wires its click handling,
 * in the form that ButterKnife.inject calls on the target. inject looks up each id in source
 * through the finder, casts the view to the field's declared type and stores it on the target.
 * Nine of the views also get a debouncing click listener, and each of those listeners forwards to
 * the same target.onViewClicked, which tells the views apart by id. reset sets every field that
 * inject filled back to null. inject needs the layout to be set first, because every lookup
 * searches the views that already exist.
 */
package com.example.emprun.property.change.parts_add;

import android.view.View;

import butterknife.ButterKnife;

import com.example.emprun.R;

/**
 * The type is generic on T, so this injector also serves subclasses of the activity. It assigns
 * the target's fields directly, so those fields cannot be private.
 */
public class PartsAddReasonActivity$$ViewInjector<T extends PartsAddReasonActivity> implements ButterKnife.Injector<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these ids stops injection
   * with an exception whose message includes the quoted description. For an activity, source is
   * the activity itself.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and onViewClicked, so a missing view reports which
    // binding needed it.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView casts to the field's declared type, so a view of another class under this id fails
    // here instead of at its first use.
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener ignores further clicks until the main thread runs the reset it
    // posts after the first click. A quick double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // p0 is the clicked view. The target switches on its id, which is why this body is
          // identical for all nine bindings.
          target.onViewClicked(p0);
        }
      });
    // Plain field bindings have no listener; only the reference is stored, for the activity to
    // read and write later.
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
    // The cabinet, reason and two date rows are clickable containers. Their clicks reach
    // onViewClicked with the row's id, not with the id of the label inside the row.
    view = finder.findRequiredView(source, R.id.rl_app_reason_equip, "field 'rlAppReasonEquip' and method 'onViewClicked'");
    target.rlAppReasonEquip = finder.castView(view, R.id.rl_app_reason_equip, "field 'rlAppReasonEquip'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_app_reason_reason, "field 'rlAppReasonReason' and method 'onViewClicked'");
    target.rlAppReasonReason = finder.castView(view, R.id.rl_app_reason_reason, "field 'rlAppReasonReason'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_app_reason_starttime, "field 'rlAppReasonStarttime' and method 'onViewClicked'");
    target.rlAppReasonStarttime = finder.castView(view, R.id.rl_app_reason_starttime, "field 'rlAppReasonStarttime'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_app_reason_endtime, "field 'rlAppReasonEndtime' and method 'onViewClicked'");
    target.rlAppReasonEndtime = finder.castView(view, R.id.rl_app_reason_endtime, "field 'rlAppReasonEndtime'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_app_reason_original_money, "field 'etAppReasonOriginalMoney'");
    target.etAppReasonOriginalMoney = finder.castView(view, R.id.et_app_reason_original_money, "field 'etAppReasonOriginalMoney'");
    // castView checks this view against the EditText type that the target declares for the field.
    view = finder.findRequiredView(source, R.id.rl_app_reason_now_money, "field 'rlAppReasonNowMoney'");
    target.rlAppReasonNowMoney = finder.castView(view, R.id.rl_app_reason_now_money, "field 'rlAppReasonNowMoney'");
    // Each of the three photo slots gets its own listener with its own id, so the target can
    // choose a different camera request code per slot.
    view = finder.findRequiredView(source, R.id.iv_app_reason_bad_position, "field 'ivAppReasonBadPosition' and method 'onViewClicked'");
    target.ivAppReasonBadPosition = finder.castView(view, R.id.iv_app_reason_bad_position, "field 'ivAppReasonBadPosition'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_app_reason_good_position, "field 'ivAppReasonGoodPosition' and method 'onViewClicked'");
    target.ivAppReasonGoodPosition = finder.castView(view, R.id.iv_app_reason_good_position, "field 'ivAppReasonGoodPosition'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_app_reason_other, "field 'ivAppReasonOther' and method 'onViewClicked'");
    target.ivAppReasonOther = finder.castView(view, R.id.iv_app_reason_other, "field 'ivAppReasonOther'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_app_reason_supplement, "field 'etAppReasonSupplement'");
    target.etAppReasonSupplement = finder.castView(view, R.id.et_app_reason_supplement, "field 'etAppReasonSupplement'");
    // The next button is the last clickable binding. Every binding after it is a plain field.
    view = finder.findRequiredView(source, R.id.tv_app_reason_next, "field 'tvAppReasonNext' and method 'onViewClicked'");
    target.tvAppReasonNext = finder.castView(view, R.id.tv_app_reason_next, "field 'tvAppReasonNext'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // These four labels are filled by the activity, and their text is later read back as the
    // values that must not be empty.
    view = finder.findRequiredView(source, R.id.tv_equipchange_reason_select_equip_num, "field 'tvEquipchangeReasonSelectEquipNum'");
    target.tvEquipchangeReasonSelectEquipNum = finder.castView(view, R.id.tv_equipchange_reason_select_equip_num, "field 'tvEquipchangeReasonSelectEquipNum'");
    view = finder.findRequiredView(source, R.id.tv_equipchange_reason_reason, "field 'tvEquipchangeReasonReason'");
    target.tvEquipchangeReasonReason = finder.castView(view, R.id.tv_equipchange_reason_reason, "field 'tvEquipchangeReasonReason'");
    view = finder.findRequiredView(source, R.id.tv_equipchange_reason_starttime, "field 'tvEquipchangeReasonStarttime'");
    target.tvEquipchangeReasonStarttime = finder.castView(view, R.id.tv_equipchange_reason_starttime, "field 'tvEquipchangeReasonStarttime'");
    view = finder.findRequiredView(source, R.id.tv_equipchange_reason_endtime, "field 'tvEquipchangeReasonEndtime'");
    target.tvEquipchangeReasonEndtime = finder.castView(view, R.id.tv_equipchange_reason_endtime, "field 'tvEquipchangeReasonEndtime'");
    // Assignments go by field name. A renamed field must therefore be renamed here, in the quoted
    // descriptions and in reset.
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
   * ButterKnife.reset calls this on the target. It clears the view references and does not touch
   * the click listeners already set on the views.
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
