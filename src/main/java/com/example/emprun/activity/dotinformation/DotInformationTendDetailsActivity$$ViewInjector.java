/*
 * Binds the activity's layout views to its fields and wires click handling. inject looks up each
 * id through the given finder against source, casts the view to the field's declared type and
 * stores it on target. For seven of the views it also attaches a debouncing listener that forwards
 * the tapped view to target.onClick, which then tells the views apart by id. reset sets every
 * bound field back to null. inject must run after the layout is in place, because every lookup is
 * required, and the fields are only usable between inject and reset.
 */
package com.example.emprun.activity.dotinformation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;

/**
 * T is bounded by the activity class, so this code can write the activity's package-private fields
 * and call its onClick directly.
 */
public class DotInformationTendDetailsActivity$$ViewInjector<T extends DotInformationTendDetailsActivity> implements ButterKnife.Injector<T> {
  /**
   * source is where the views are searched for, and finder decides how that search is done, so one
   * sequence serves whatever source the caller passes. Each step reassigns the single local view
   * before casting it, so the order of steps only decides which failure is reported first.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception that quotes the description when the id is missing from
    // source, rather than leaving the field null. The text names the field and, where there is
    // one, the method the view feeds, so the message points at the binding that broke.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView checks the found view against the field's type and throws, again naming the field,
    // if the layout declares a different widget under this id.
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The listener is attached to the found view before the next lookup overwrites view.
    // Debouncing drops a second tap that arrives before the first has been handled, so a double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // Every listener here forwards to the same onClick, so making another id clickable also
        // means adding a case to that method's switch.
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_scannum, "field 'tvScannum'");
    target.tvScannum = (TextView) finder.castView(view, R.id.tv_scannum, "field 'tvScannum'");
    view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = (View) finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
    target.llRight = (LinearLayout) finder.castView(view, R.id.ll_right, "field 'llRight'");
    view = (View) finder.findRequiredView(source, R.id.tv_total_num, "field 'tvTotalNum' and method 'onClick'");
    target.tvTotalNum = (TextView) finder.castView(view, R.id.tv_total_num, "field 'tvTotalNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The header container is bound as a RelativeLayout under the plain id title; the field named
    // title holds that container, not the tvTitle text.
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (RelativeLayout) finder.castView(view, R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = (TextView) finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_communityName, "field 'tvCommunityName'");
    target.tvCommunityName = (TextView) finder.castView(view, R.id.tv_communityName, "field 'tvCommunityName'");
    view = (View) finder.findRequiredView(source, R.id.tv_communityAddress, "field 'tvCommunityAddress'");
    target.tvCommunityAddress = (TextView) finder.castView(view, R.id.tv_communityAddress, "field 'tvCommunityAddress'");
    view = (View) finder.findRequiredView(source, R.id.tv_grade, "field 'tvGrade'");
    target.tvGrade = (TextView) finder.castView(view, R.id.tv_grade, "field 'tvGrade'");
    view = (View) finder.findRequiredView(source, R.id.tv_communityType, "field 'tvCommunityType'");
    target.tvCommunityType = (TextView) finder.castView(view, R.id.tv_communityType, "field 'tvCommunityType'");
    view = (View) finder.findRequiredView(source, R.id.rl_communityType, "field 'rlCommunityType'");
    target.rlCommunityType = (RelativeLayout) finder.castView(view, R.id.rl_communityType, "field 'rlCommunityType'");
    // ivFrontGateImg is clickable, and a tap reaches onClick with this view.
    view = (View) finder.findRequiredView(source, R.id.iv_front_gate_img, "field 'ivFrontGateImg' and method 'onClick'");
    target.ivFrontGateImg = (ImageView) finder.castView(view, R.id.iv_front_gate_img, "field 'ivFrontGateImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_manageType, "field 'tvManageType'");
    target.tvManageType = (TextView) finder.castView(view, R.id.tv_manageType, "field 'tvManageType'");
    view = (View) finder.findRequiredView(source, R.id.rl_manageType, "field 'rlManageType' and method 'onClick'");
    target.rlManageType = (RelativeLayout) finder.castView(view, R.id.rl_manageType, "field 'rlManageType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // etHouseHolds is bound as an EditText with no listener, so whether it can be edited is left
    // to the activity.
    view = (View) finder.findRequiredView(source, R.id.et_houseHolds, "field 'etHouseHolds'");
    target.etHouseHolds = (EditText) finder.castView(view, R.id.et_houseHolds, "field 'etHouseHolds'");
    view = (View) finder.findRequiredView(source, R.id.tv_open_time, "field 'tvOpenTime'");
    target.tvOpenTime = (TextView) finder.castView(view, R.id.tv_open_time, "field 'tvOpenTime'");
    view = (View) finder.findRequiredView(source, R.id.rl_open_time, "field 'rlOpenTime' and method 'onClick'");
    target.rlOpenTime = (RelativeLayout) finder.castView(view, R.id.rl_open_time, "field 'rlOpenTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_house_price, "field 'tvHousePrice'");
    target.tvHousePrice = (TextView) finder.castView(view, R.id.tv_house_price, "field 'tvHousePrice'");
    view = (View) finder.findRequiredView(source, R.id.rl_house_price, "field 'rlHousePrice' and method 'onClick'");
    target.rlHousePrice = (RelativeLayout) finder.castView(view, R.id.rl_house_price, "field 'rlHousePrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_allowAdvertisment, "field 'tvAllowAdvertisment'");
    target.tvAllowAdvertisment = (TextView) finder.castView(view, R.id.tv_allowAdvertisment, "field 'tvAllowAdvertisment'");
    view = (View) finder.findRequiredView(source, R.id.tv_adverTypeLimit, "field 'tvAdverTypeLimit'");
    target.tvAdverTypeLimit = (TextView) finder.castView(view, R.id.tv_adverTypeLimit, "field 'tvAdverTypeLimit'");
    view = (View) finder.findRequiredView(source, R.id.tv_advertiseContent, "field 'tvAdvertiseContent'");
    target.tvAdvertiseContent = (TextView) finder.castView(view, R.id.tv_advertiseContent, "field 'tvAdvertiseContent'");
    view = (View) finder.findRequiredView(source, R.id.tv_adverLimitContent, "field 'tvAdverLimitContent'");
    target.tvAdverLimitContent = (TextView) finder.castView(view, R.id.tv_adverLimitContent, "field 'tvAdverLimitContent'");
    // llLimitLayout is cast to RelativeLayout, while llLayout2 below is a LinearLayout. The cast
    // follows the field's declared type, so the layout tag and the field type must change together
    // or castView throws.
    view = (View) finder.findRequiredView(source, R.id.ll_limit_layout, "field 'llLimitLayout'");
    target.llLimitLayout = (RelativeLayout) finder.castView(view, R.id.ll_limit_layout, "field 'llLimitLayout'");
    view = (View) finder.findRequiredView(source, R.id.ll_layout2, "field 'llLayout2'");
    target.llLayout2 = (LinearLayout) finder.castView(view, R.id.ll_layout2, "field 'llLayout2'");
  }

  /**
   * Nulls each field that inject set, in the same order, so the target stops referring to its
   * views. Listeners already set on the views are not removed here. Any field added to inject
   * needs a matching line here.
   */
  @Override public void reset(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvScannum = null;
    target.tvRight = null;
    target.llRight = null;
    target.tvTotalNum = null;
    target.title = null;
    target.tvNext = null;
    target.tvCommunityName = null;
    target.tvCommunityAddress = null;
    target.tvGrade = null;
    target.tvCommunityType = null;
    target.rlCommunityType = null;
    target.ivFrontGateImg = null;
    target.tvManageType = null;
    target.rlManageType = null;
    target.etHouseHolds = null;
    target.tvOpenTime = null;
    target.rlOpenTime = null;
    target.tvHousePrice = null;
    target.rlHousePrice = null;
    target.tvAllowAdvertisment = null;
    target.tvAdverTypeLimit = null;
    target.tvAdvertiseContent = null;
    target.tvAdverLimitContent = null;
    target.llLimitLayout = null;
    target.llLayout2 = null;
  }
}
