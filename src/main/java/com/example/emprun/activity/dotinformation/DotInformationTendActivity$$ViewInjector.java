/*
 * Binds each view in the activity's layout to its matching field on the target activity by looking
 * up the id through the Finder and casting it to the field's type. It also sends clicks on
 * thirteen of those views to the activity's single onClick(View) method through debouncing
 * listeners. inject has to run after the layout is in place, which is why the activity calls
 * ButterKnife.inject right after setContentView. reset clears the same thirty-three fields that
 * inject filled.
 */
package com.example.emprun.activity.dotinformation;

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
import com.example.emprun.view.MyCheckBox;

/**
 * T is bounded by the activity class so that inject and reset can assign its package-private view
 * fields directly, without reflection.
 */
public class DotInformationTendActivity$$ViewInjector<T extends com.example.emprun.activity.dotinformation.DotInformationTendActivity> implements ButterKnife.Injector<T> {
  /**
   * Each binding follows the same two steps: findRequiredView looks the id up in source, then
   * castView converts the result to the field's type. The quoted description names the field, and
   * also the method when a click is wired. ButterKnife puts that text into the exception it throws
   * when the id is missing from the layout or the cast fails, so the text must stay in step with
   * the field names.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call must come right after
    // the lookup of the view it belongs to; moving a block breaks that pairing.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable runs on the main
    // thread. A quick double tap on Next therefore reaches onClick once instead of starting the
    // next screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Every listener forwards the clicked view unchanged; the activity's onClick decides
          // what to do by switching on view.getId().
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_total_num, "field 'tvTotalNum' and method 'onClick'");
    target.tvTotalNum = finder.castView(view, R.id.tv_total_num, "field 'tvTotalNum'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_communityName, "field 'tvCommunityName'");
    target.tvCommunityName = finder.castView(view, R.id.tv_communityName, "field 'tvCommunityName'");
    view = finder.findRequiredView(source, R.id.tv_communityAddress, "field 'tvCommunityAddress'");
    target.tvCommunityAddress = finder.castView(view, R.id.tv_communityAddress, "field 'tvCommunityAddress'");
    view = finder.findRequiredView(source, R.id.tv_grade, "field 'tvGrade'");
    target.tvGrade = finder.castView(view, R.id.tv_grade, "field 'tvGrade'");
    view = finder.findRequiredView(source, R.id.tv_communityType, "field 'tvCommunityType'");
    target.tvCommunityType = finder.castView(view, R.id.tv_communityType, "field 'tvCommunityType'");
    view = finder.findRequiredView(source, R.id.iv_front_gate_img, "field 'ivFrontGateImg' and method 'onClick'");
    target.ivFrontGateImg = finder.castView(view, R.id.iv_front_gate_img, "field 'ivFrontGateImg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_manageType, "field 'rlManageType' and method 'onClick'");
    target.rlManageType = finder.castView(view, R.id.rl_manageType, "field 'rlManageType'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_manageType, "field 'tvManageType'");
    target.tvManageType = finder.castView(view, R.id.tv_manageType, "field 'tvManageType'");
    view = finder.findRequiredView(source, R.id.tv_houseHolds, "field 'tvHouseHolds'");
    target.tvHouseHolds = finder.castView(view, R.id.tv_houseHolds, "field 'tvHouseHolds'");
    // The description string spells the field exactly as declared, eThouseHolds, because it is
    // only text for error messages and has to match the field that castView fills.
    view = finder.findRequiredView(source, R.id.et_houseHolds, "field 'eThouseHolds'");
    target.eThouseHolds = finder.castView(view, R.id.et_houseHolds, "field 'eThouseHolds'");
    view = finder.findRequiredView(source, R.id.rl_open_time, "field 'rlOpenTime' and method 'onClick'");
    target.rlOpenTime = finder.castView(view, R.id.rl_open_time, "field 'rlOpenTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_open_time, "field 'tvOpenTime'");
    target.tvOpenTime = finder.castView(view, R.id.tv_open_time, "field 'tvOpenTime'");
    view = finder.findRequiredView(source, R.id.tv_house_price, "field 'tvHousePrice'");
    target.tvHousePrice = finder.castView(view, R.id.tv_house_price, "field 'tvHousePrice'");
    view = finder.findRequiredView(source, R.id.rl_house_price, "field 'rlHousePrice' and method 'onClick'");
    target.rlHousePrice = finder.castView(view, R.id.rl_house_price, "field 'rlHousePrice'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_openTimeName, "field 'tvOpenTimeName'");
    target.tvOpenTimeName = finder.castView(view, R.id.tv_openTimeName, "field 'tvOpenTimeName'");
    view = finder.findRequiredView(source, R.id.tv_HousePriceName, "field 'tvHousePriceName'");
    target.tvHousePriceName = finder.castView(view, R.id.tv_HousePriceName, "field 'tvHousePriceName'");
    view = finder.findRequiredView(source, R.id.rg_allowAdvertisment, "field 'rgAllowAdvertisment'");
    target.rgAllowAdvertisment = finder.castView(view, R.id.rg_allowAdvertisment, "field 'rgAllowAdvertisment'");
    view = finder.findRequiredView(source, R.id.rb_allowAdvertisment_yes, "field 'rbAllowAdvertisment_yes'");
    target.rbAllowAdvertisment_yes = finder.castView(view, R.id.rb_allowAdvertisment_yes, "field 'rbAllowAdvertisment_yes'");
    view = finder.findRequiredView(source, R.id.rb_allowAdvertisment_no, "field 'rbAllowAdvertisment_no'");
    target.rbAllowAdvertisment_no = finder.castView(view, R.id.rb_allowAdvertisment_no, "field 'rbAllowAdvertisment_no'");
    view = finder.findRequiredView(source, R.id.ll_layout2, "field 'll_layout2'");
    target.ll_layout2 = finder.castView(view, R.id.ll_layout2, "field 'll_layout2'");
    view = finder.findRequiredView(source, R.id.rg_adverTypeLimit, "field 'rgAdverTypeLimit'");
    target.rgAdverTypeLimit = finder.castView(view, R.id.rg_adverTypeLimit, "field 'rgAdverTypeLimit'");
    view = finder.findRequiredView(source, R.id.rb_adverTypeLimit_yes, "field 'rbAdverTypeLimit_yes'");
    target.rbAdverTypeLimit_yes = finder.castView(view, R.id.rb_adverTypeLimit_yes, "field 'rbAdverTypeLimit_yes'");
    view = finder.findRequiredView(source, R.id.rb_adverTypeLimit_no, "field 'rbAdverTypeLimit_no'");
    target.rbAdverTypeLimit_no = finder.castView(view, R.id.rb_adverTypeLimit_no, "field 'rbAdverTypeLimit_no'");
    // The six MyCheckBox views are bound like the plain views, and their clicks also go to
    // onClick, which toggles each box itself.
    view = finder.findRequiredView(source, R.id.cb_cabinet, "field 'cbCabinet' and method 'onClick'");
    target.cbCabinet = finder.castView(view, R.id.cb_cabinet, "field 'cbCabinet'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cb_operation_panel, "field 'cbOperationPanel' and method 'onClick'");
    target.cbOperationPanel = finder.castView(view, R.id.cb_operation_panel, "field 'cbOperationPanel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cb_advertising_screen, "field 'cbAdvertisingScreen' and method 'onClick'");
    target.cbAdvertisingScreen = finder.castView(view, R.id.cb_advertising_screen, "field 'cbAdvertisingScreen'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_limit_layout, "field 'llLimitLayout'");
    target.llLimitLayout = finder.castView(view, R.id.ll_limit_layout, "field 'llLimitLayout'");
    view = finder.findRequiredView(source, R.id.cb_land, "field 'cbLand' and method 'onClick'");
    target.cbLand = finder.castView(view, R.id.cb_land, "field 'cbLand'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cb_finance, "field 'cbFinance' and method 'onClick'");
    target.cbFinance = finder.castView(view, R.id.cb_finance, "field 'cbFinance'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cb_medical, "field 'cbMedical' and method 'onClick'");
    target.cbMedical = finder.castView(view, R.id.cb_medical, "field 'cbMedical'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Sets every field that inject assigned back to null, in the same order, so the activity stops
   * holding the view hierarchy once it is reset.
   */
  @Override public void reset(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvTotalNum = null;
    target.tvNext = null;
    target.tvCommunityName = null;
    target.tvCommunityAddress = null;
    target.tvGrade = null;
    target.tvCommunityType = null;
    target.ivFrontGateImg = null;
    target.rlManageType = null;
    target.tvManageType = null;
    target.tvHouseHolds = null;
    target.eThouseHolds = null;
    target.rlOpenTime = null;
    target.tvOpenTime = null;
    target.tvHousePrice = null;
    target.rlHousePrice = null;
    target.tvOpenTimeName = null;
    target.tvHousePriceName = null;
    target.rgAllowAdvertisment = null;
    target.rbAllowAdvertisment_yes = null;
    target.rbAllowAdvertisment_no = null;
    target.ll_layout2 = null;
    target.rgAdverTypeLimit = null;
    target.rbAdverTypeLimit_yes = null;
    target.rbAdverTypeLimit_no = null;
    target.cbCabinet = null;
    target.cbOperationPanel = null;
    target.cbAdvertisingScreen = null;
    target.llLimitLayout = null;
    target.cbLand = null;
    target.cbFinance = null;
    target.cbMedical = null;
  }
}
