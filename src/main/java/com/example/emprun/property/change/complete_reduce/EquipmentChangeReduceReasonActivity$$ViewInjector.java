/*
 * Binds the views of EquipmentChangeReduceReasonActivity for ButterKnife. inject looks up each
 * required view by resource id in source, casts it into the matching package-visible field of
 * target, and gives eight of them (back button, reason row, both date rows, the three sd_ picture
 * views and the next button) a DebouncingOnClickListener that forwards to target.onClick. reset
 * sets the same fields back to null so the activity stops holding views. inject must run after the
 * layout is set, because findRequiredView fails for an id that source does not contain.
 */
package com.example.emprun.property.change.complete_reduce;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * T lets one injector serve the activity or any subclass; the fields have no access modifier in
 * the activity, so this same-package class can assign them directly.
 */
public class EquipmentChangeReduceReasonActivity$$ViewInjector<T extends EquipmentChangeReduceReasonActivity> implements ButterKnife.Injector<T> {
  /**
   * source is where views are searched (the activity itself when injected with
   * ButterKnife.inject(this)); each description string only names the field or method in the error
   * raised when a view is missing.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; the listeners capture target rather than view, so
    // reassigning it does not change what a click calls.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener ignores further clicks until the main thread posts its next frame,
    // so a double tap does not open two dialogs or start the next screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // All eight listeners call the same target.onClick, which tells the source apart by
          // p0.getId().
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_app_change_reason, "field 'rlAppChangeReason' and method 'onClick'");
    target.rlAppChangeReason = finder.castView(view, R.id.rl_app_change_reason, "field 'rlAppChangeReason'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_change_reason, "field 'tvChangeReason'");
    target.tvChangeReason = finder.castView(view, R.id.tv_change_reason, "field 'tvChangeReason'");
    view = finder.findRequiredView(source, R.id.rl_app_reason_starttime, "field 'rlAppReasonStarttime' and method 'onClick'");
    target.rlAppReasonStarttime = finder.castView(view, R.id.rl_app_reason_starttime, "field 'rlAppReasonStarttime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_reason_starttime, "field 'tvReasonStarttime'");
    target.tvReasonStarttime = finder.castView(view, R.id.tv_reason_starttime, "field 'tvReasonStarttime'");
    view = finder.findRequiredView(source, R.id.rl_app_reason_endtime, "field 'rlAppReasonEndtime' and method 'onClick'");
    target.rlAppReasonEndtime = finder.castView(view, R.id.rl_app_reason_endtime, "field 'rlAppReasonEndtime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_reason_endtime, "field 'tvReasonEndtime'");
    target.tvReasonEndtime = finder.castView(view, R.id.tv_reason_endtime, "field 'tvReasonEndtime'");
    // The money rows and their edit fields get no listener; the activity only shows, hides, fills
    // and reads them.
    view = finder.findRequiredView(source, R.id.rl_app_reason_original_money, "field 'rlAppReasonOriginalMoney'");
    target.rlAppReasonOriginalMoney = finder.castView(view, R.id.rl_app_reason_original_money, "field 'rlAppReasonOriginalMoney'");
    view = finder.findRequiredView(source, R.id.et_app_reason_original_money, "field 'etAppReasonOriginalMoney'");
    target.etAppReasonOriginalMoney = finder.castView(view, R.id.et_app_reason_original_money, "field 'etAppReasonOriginalMoney'");
    view = finder.findRequiredView(source, R.id.rl_app_reason_now_money, "field 'rlAppReasonNowMoney'");
    target.rlAppReasonNowMoney = finder.castView(view, R.id.rl_app_reason_now_money, "field 'rlAppReasonNowMoney'");
    view = finder.findRequiredView(source, R.id.et_app_reason_now_money, "field 'etAppReasonNowMoney'");
    target.etAppReasonNowMoney = finder.castView(view, R.id.et_app_reason_now_money, "field 'etAppReasonNowMoney'");
    view = finder.findRequiredView(source, R.id.rl_tab1, "field 'rlTab1'");
    target.rlTab1 = finder.castView(view, R.id.rl_tab1, "field 'rlTab1'");
    view = finder.findRequiredView(source, R.id.rl_tab2, "field 'rlTab2'");
    target.rlTab2 = finder.castView(view, R.id.rl_tab2, "field 'rlTab2'");
    view = finder.findRequiredView(source, R.id.rl_tab3, "field 'rlTab3'");
    target.rlTab3 = finder.castView(view, R.id.rl_tab3, "field 'rlTab3'");
    // sd_1, sd_2 and sd_3 each open the photo dialog for slot 1, 2 or 3 through target.onClick.
    view = finder.findRequiredView(source, R.id.sd_1, "field 'sd_1' and method 'onClick'");
    target.sd_1 = finder.castView(view, R.id.sd_1, "field 'sd_1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sd_2, "field 'sd_2' and method 'onClick'");
    target.sd_2 = finder.castView(view, R.id.sd_2, "field 'sd_2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sd_3, "field 'sd_3' and method 'onClick'");
    target.sd_3 = finder.castView(view, R.id.sd_3, "field 'sd_3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_tab3, "field 'tvTab3'");
    target.tvTab3 = finder.castView(view, R.id.tv_tab3, "field 'tvTab3'");
    view = finder.findRequiredView(source, R.id.ll_app_reason_supplement, "field 'llAppReasonSupplement'");
    target.llAppReasonSupplement = finder.castView(view, R.id.ll_app_reason_supplement, "field 'llAppReasonSupplement'");
    view = finder.findRequiredView(source, R.id.et_app_reason_supplement, "field 'etAppReasonSupplement'");
    target.etAppReasonSupplement = finder.castView(view, R.id.et_app_reason_supplement, "field 'etAppReasonSupplement'");
    view = finder.findRequiredView(source, R.id.tv_app_reason_next, "field 'tvAppReasonNext' and method 'onClick'");
    target.tvAppReasonNext = finder.castView(view, R.id.tv_app_reason_next, "field 'tvAppReasonNext'");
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
   * Clears every field that inject assigned, one for one, so an added binding needs a matching
   * null here as well.
   */
  @Override public void reset(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.rlAppChangeReason = null;
    target.tvChangeReason = null;
    target.rlAppReasonStarttime = null;
    target.tvReasonStarttime = null;
    target.rlAppReasonEndtime = null;
    target.tvReasonEndtime = null;
    target.rlAppReasonOriginalMoney = null;
    target.etAppReasonOriginalMoney = null;
    target.rlAppReasonNowMoney = null;
    target.etAppReasonNowMoney = null;
    target.rlTab1 = null;
    target.rlTab2 = null;
    target.rlTab3 = null;
    target.sd_1 = null;
    target.sd_2 = null;
    target.sd_3 = null;
    target.tvTab3 = null;
    target.llAppReasonSupplement = null;
    target.etAppReasonSupplement = null;
    target.tvAppReasonNext = null;
  }
}
