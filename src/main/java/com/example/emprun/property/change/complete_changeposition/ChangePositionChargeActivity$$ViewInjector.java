/*
 * Binds the views of ChangePositionChargeActivity to its fields through ButterKnife, and clears
 * those fields again. inject looks up each id in the source, casts the view to the field's type
 * and stores it on the target. Three of those views also get a click listener that forwards to
 * target.onClick, where the activity branches on the view id. reset is meant to run on the same
 * target after inject, once the bound views are no longer needed.
 */
package com.example.emprun.property.change.complete_changeposition;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;

public class ChangePositionChargeActivity$$ViewInjector<T extends ChangePositionChargeActivity> implements ButterKnife.Injector<T> {
    /**
     * Each findRequiredView call passes a description string that ButterKnife uses in its error
     * message if the id is missing from source, so a layout lacking one of these ids stops
     * injection at that view; castView then performs the cast to the field's type.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The back arrow is both a field and a click source, so its listener is attached right
        // after the field is set, while the view variable still holds it and before it is
        // reassigned.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // ButterKnife's DebouncingOnClickListener ignores a second click that arrives before the
        // first has been handled, so a quick double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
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
        view = finder.findRequiredView(source, R.id.tv_ManFeeCall, "field 'tvManFeeCall'");
        target.tvManFeeCall = finder.castView(view, R.id.tv_ManFeeCall, "field 'tvManFeeCall'");
        view = finder.findRequiredView(source, R.id.tv_ManFee, "field 'tvManFee'");
        target.tvManFee = finder.castView(view, R.id.tv_ManFee, "field 'tvManFee'");
        view = finder.findRequiredView(source, R.id.tv_AccountType, "field 'tvAccountType'");
        target.tvAccountType = finder.castView(view, R.id.tv_AccountType, "field 'tvAccountType'");
        // The settlement-mode row forwards its clicks to onClick, which opens the settlement type
        // picker.
        view = finder.findRequiredView(source, R.id.rl_apply_cost_settlement_mode, "field 'rlApplyCostSettlementMode' and method 'onClick'");
        target.rlApplyCostSettlementMode = finder.castView(view, R.id.rl_apply_cost_settlement_mode, "field 'rlApplyCostSettlementMode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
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
        // The next button forwards to onClick, where the form is validated and, if it passes, the
        // change order is submitted; the debounce keeps a quick double tap from reaching onClick
        // twice.
        view = finder.findRequiredView(source, R.id.apply_cost_next, "field 'applyCostNext' and method 'onClick'");
        target.applyCostNext = finder.castView(view, R.id.apply_cost_next, "field 'applyCostNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
      }

  /**
   * Sets every field that inject filled back to null, eighteen in all, so the activity no longer
   * holds the views; the click listeners stay attached to the views themselves.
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
    target.tvManFeeCall = null;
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
