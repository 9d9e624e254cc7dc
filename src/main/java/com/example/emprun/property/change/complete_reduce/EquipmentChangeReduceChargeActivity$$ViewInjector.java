/*
 * Binds the change-cost screen's views into the activity's fields and routes three of them to its
 * shared click handler. inject looks up each required view by id in source through the finder,
 * casts it into the matching target field, and for the back arrow, settlement-mode row and next
 * button attaches a listener that forwards to target.onClick. reset sets back to null all eighteen
 * fields that inject filled. The activity calls ButterKnife.inject right after setContentView, so
 * every field is set before its onCreate code reads them.
 */
package com.example.emprun.property.change.complete_reduce;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;

public class EquipmentChangeReduceChargeActivity$$ViewInjector<T extends com.example.emprun.property.change.complete_reduce.EquipmentChangeReduceChargeActivity>
        implements
        ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup, so each setOnClickListener call must
        // come directly after the lookup of the view it belongs to.
        View view;
        // findRequiredView fails when the layout lacks this id. The description string names the
        // field and the method, so the error says which binding broke.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // The debouncing listener filters out rapid repeated clicks, so one tap does not run
        // onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All three click bindings go to the same onClick, which tells them apart by view
                // id.
                target.onClick(view);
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
        view = finder.findRequiredView(source, R.id.tv_ManFeeCall, "field 'tvManFeeCall'");
        target.tvManFeeCall = finder.castView(view, R.id.tv_ManFeeCall, "field 'tvManFeeCall'");
        view = finder.findRequiredView(source, R.id.tv_AccountType, "field 'tvAccountType'");
        target.tvAccountType = finder.castView(view, R.id.tv_AccountType, "field 'tvAccountType'");
        // The settlement-mode row is bound both as a field and as a click source, in the same way
        // as the back arrow.
        view = finder.findRequiredView(source, R.id.rl_apply_cost_settlement_mode, "field 'rlApplyCostSettlementMode' and method 'onClick'");
        target.rlApplyCostSettlementMode = finder.castView(view, R.id.rl_apply_cost_settlement_mode, "field 'rlApplyCostSettlementMode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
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
        // The next button ends the injection. Its click starts the validation and submit path in
        // the activity.
        view = finder.findRequiredView(source, R.id.apply_cost_next, "field 'applyCostNext' and method 'onClick'");
        target.applyCostNext = finder.castView(view, R.id.apply_cost_next, "field 'applyCostNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void reset(T target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.rbApplyCostPersion = null;
        target.rbApplyCostCompany = null;
        target.rgApplyCost = null;
        target.etFreightCost = null;
        target.etFloorFee = null;
        target.etElectricityFees = null;
        target.tvManFee = null;
        target.tvManFeeCall = null;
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
