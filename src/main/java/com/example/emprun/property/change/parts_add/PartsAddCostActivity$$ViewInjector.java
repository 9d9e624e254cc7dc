/*
 * Binds every widget field of PartsAddCostActivity to its view in the inflated layout, and clears
 * those fields again. inject looks up each required view in source through the ButterKnife Finder
 * and casts it into the matching field on target. Three of those views, the back arrow, the
 * settlement-mode row and the next button, also get a debouncing click listener that forwards to
 * target.onViewClicked. reset nulls the same 22 fields that inject fills, so the activity no
 * longer holds references to those views.
 */
package com.example.emprun.property.change.parts_add;

import android.view.View;

import butterknife.ButterKnife;

import com.example.emprun.R;

/**
 * Typed on the activity class so that it can write the activity's package-private fields directly.
 */
public class PartsAddCostActivity$$ViewInjector<T extends com.example.emprun.property.change.parts_add.PartsAddCostActivity> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView fails with a ButterKnife error that quotes its description string if the
   * ID is missing from source, so the activity's layout must contain every ID listed here. The
   * single view local is reused for each lookup, and each listener is attached before view is
   * reassigned.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, so a missing back arrow is
    // reported against both bindings.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops a click that arrives before the main thread has moved past
    // the previous one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // All three listeners call the same method; onViewClicked tells them apart by the ID of
          // p0.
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
    view = finder.findRequiredView(source, R.id.rb_apply_cost_persion, "field 'rbApplyCostPersion'");
    target.rbApplyCostPersion = finder.castView(view, R.id.rb_apply_cost_persion, "field 'rbApplyCostPersion'");
    view = finder.findRequiredView(source, R.id.rg_apply_cost, "field 'rgApplyCost'");
    target.rgApplyCost = finder.castView(view, R.id.rg_apply_cost, "field 'rgApplyCost'");
    // The settlement-mode row is a layout container, but it is clickable and opens the settlement
    // choice through onViewClicked.
    view = finder.findRequiredView(source, R.id.rl_apply_cost_settlement_mode, "field 'rlApplyCostSettlementMode' and method 'onViewClicked'");
    target.rlApplyCostSettlementMode = finder.castView(view, R.id.rl_apply_cost_settlement_mode, "field 'rlApplyCostSettlementMode'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_apply_cost_company, "field 'llApplyCostCompany'");
    target.llApplyCostCompany = finder.castView(view, R.id.ll_apply_cost_company, "field 'llApplyCostCompany'");
    // The next button's click leads to validation and submission in onViewClicked.
    view = finder.findRequiredView(source, R.id.apply_cost_next, "field 'applyCostNext' and method 'onViewClicked'");
    target.applyCostNext = finder.castView(view, R.id.apply_cost_next, "field 'applyCostNext'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_apply_cost_company, "field 'rbApplyCostCompany'");
    target.rbApplyCostCompany = finder.castView(view, R.id.rb_apply_cost_company, "field 'rbApplyCostCompany'");
    view = finder.findRequiredView(source, R.id.et_freightCost, "field 'etFreightCost'");
    target.etFreightCost = finder.castView(view, R.id.et_freightCost, "field 'etFreightCost'");
    view = finder.findRequiredView(source, R.id.et_floorFee, "field 'etFloorFee'");
    target.etFloorFee = finder.castView(view, R.id.et_floorFee, "field 'etFloorFee'");
    view = finder.findRequiredView(source, R.id.et_ElectricityFees, "field 'etElectricityFees'");
    target.etElectricityFees = finder.castView(view, R.id.et_ElectricityFees, "field 'etElectricityFees'");
    view = finder.findRequiredView(source, R.id.tv_ManFee, "field 'tvManFee'");
    target.tvManFee = finder.castView(view, R.id.tv_ManFee, "field 'tvManFee'");
    view = finder.findRequiredView(source, R.id.tv_AccountType, "field 'tvAccountType'");
    target.tvAccountType = finder.castView(view, R.id.tv_AccountType, "field 'tvAccountType'");
    // castView infers its type from the field being assigned, so the view with ID
    // et_PropertyAccount lands in an EditText field even though the field name starts with tv.
    view = finder.findRequiredView(source, R.id.et_PropertyAccount, "field 'tvPropertyAccount'");
    target.tvPropertyAccount = finder.castView(view, R.id.et_PropertyAccount, "field 'tvPropertyAccount'");
    view = finder.findRequiredView(source, R.id.tv_changecost_totle, "field 'tvChangecostTotle'");
    target.tvChangecostTotle = finder.castView(view, R.id.tv_changecost_totle, "field 'tvChangecostTotle'");
    view = finder.findRequiredView(source, R.id.tv_tv_PropertyAccountFee, "field 'tvTvPropertyAccountFee'");
    target.tvTvPropertyAccountFee = finder.castView(view, R.id.tv_tv_PropertyAccountFee, "field 'tvTvPropertyAccountFee'");
    view = finder.findRequiredView(source, R.id.tv_Surplus, "field 'tvSurplus'");
    target.tvSurplus = finder.castView(view, R.id.tv_Surplus, "field 'tvSurplus'");
  }

  /**
   * Sets each field bound in inject back to null, in the same order.
   */
  @Override public void reset(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvScannum = null;
    target.tvRight = null;
    target.llRight = null;
    target.tvTotalNum = null;
    target.title = null;
    target.rbApplyCostPersion = null;
    target.rgApplyCost = null;
    target.rlApplyCostSettlementMode = null;
    target.llApplyCostCompany = null;
    target.applyCostNext = null;
    target.rbApplyCostCompany = null;
    target.etFreightCost = null;
    target.etFloorFee = null;
    target.etElectricityFees = null;
    target.tvManFee = null;
    target.tvAccountType = null;
    target.tvPropertyAccount = null;
    target.tvChangecostTotle = null;
    target.tvTvPropertyAccountFee = null;
    target.tvSurplus = null;
  }
}
