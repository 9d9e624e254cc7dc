/*
 * Binds the equipment change charge screen's views onto its fields and wires three of those views
 * to the activity's single onClick handler. inject looks up each view by id, casts it to the
 * field's declared type and assigns it, attaching a debouncing click listener where a click
 * handler is bound. reset undoes the field assignments. inject has to run after the layout is set,
 * because every lookup is required and fails when an id is absent.
 */
package com.example.emprun.property.change.complete_add;

import android.view.View;

import butterknife.ButterKnife;

import com.example.emprun.R;

public class EquipmentChangeChargeActivity$$ViewInjector<T extends com.example.emprun.property.change.complete_add.EquipmentChangeChargeActivity> implements ButterKnife.Injector<T> {
  /**
   * The finder hides whether source is an activity or a view. The quoted description is only used
   * to build the error message when a required id is not found in the inflated layout.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same looked-up view is reused for both the field assignment and the listener below, so
    // the listener is attached before view is reassigned on the next lookup.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // ButterKnife's debouncing listener drops clicks that arrive before the previous one has been
    // posted through. A fast double tap therefore reaches onClick once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rb_apply_cost_persion, "field 'rbApplyCostPersion'");
    target.rbApplyCostPersion = finder.castView(view, R.id.rb_apply_cost_persion, "field 'rbApplyCostPersion'");
    view = finder.findRequiredView(source, R.id.rb_apply_cost_company, "field 'rbApplyCostCompany'");
    target.rbApplyCostCompany = finder.castView(view, R.id.rb_apply_cost_company, "field 'rbApplyCostCompany'");
    view = finder.findRequiredView(source, R.id.rg_apply_cost, "field 'rgApplyCost'");
    target.rgApplyCost = finder.castView(view, R.id.rg_apply_cost, "field 'rgApplyCost'");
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
    // The settlement-mode row forwards to the same onClick as the back and next buttons. The
    // activity tells the three apart by view id.
    view = finder.findRequiredView(source, R.id.rl_apply_cost_settlement_mode, "field 'rlApplyCostSettlementMode' and method 'onClick'");
    target.rlApplyCostSettlementMode = finder.castView(view, R.id.rl_apply_cost_settlement_mode, "field 'rlApplyCostSettlementMode'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_PropertyAccount, "field 'etPropertyAccount'");
    target.etPropertyAccount = finder.castView(view, R.id.et_PropertyAccount, "field 'etPropertyAccount'");
    view = finder.findRequiredView(source, R.id.tv_tv_PropertyAccountFee, "field 'tvTvPropertyAccountFee'");
    target.tvTvPropertyAccountFee = finder.castView(view, R.id.tv_tv_PropertyAccountFee, "field 'tvTvPropertyAccountFee'");
    view = finder.findRequiredView(source, R.id.ll_apply_cost_company, "field 'llApplyCostCompany'");
    target.llApplyCostCompany = finder.castView(view, R.id.ll_apply_cost_company, "field 'llApplyCostCompany'");
    view = finder.findRequiredView(source, R.id.tv_changecost_totle, "field 'tvChangecostTotle'");
    target.tvChangecostTotle = finder.castView(view, R.id.tv_changecost_totle, "field 'tvChangecostTotle'");
    view = finder.findRequiredView(source, R.id.tv_Surplus, "field 'tvSurplus'");
    target.tvSurplus = finder.castView(view, R.id.tv_Surplus, "field 'tvSurplus'");
    // Debouncing matters most here, because the activity's onClick for this button can start a
    // save request.
    view = finder.findRequiredView(source, R.id.apply_cost_next, "field 'applyCostNext' and method 'onClick'");
    target.applyCostNext = finder.castView(view, R.id.apply_cost_next, "field 'applyCostNext'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears exactly the seventeen fields assigned in inject, so the target no longer references the
   * views. Click listeners already set on those views are left in place.
   */
  @Override public void reset(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.rbApplyCostPersion = null;
    target.rbApplyCostCompany = null;
    target.rgApplyCost = null;
    target.etFreightCost = null;
    target.etFloorFee = null;
    target.etElectricityFees = null;
    target.tvManFee = null;
    target.tvAccountType = null;
    target.rlApplyCostSettlementMode = null;
    target.etPropertyAccount = null;
    target.tvTvPropertyAccountFee = null;
    target.llApplyCostCompany = null;
    target.tvChangecostTotle = null;
    target.tvSurplus = null;
    target.applyCostNext = null;
  }
}
