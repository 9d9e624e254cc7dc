/*
 * Binds the activity's view fields to the views in its layout and routes clicks on three of them
 * to the activity's onClick. inject looks up each id through the Finder on source, casts the view
 * into the matching field of target, and for the back arrow and the two tab rows attaches a
 * DebouncingOnClickListener that passes the clicked view to target.onClick. reset nulls every
 * bound field. inject needs the layout to be in place already, because findRequiredView throws
 * when an id is not found.
 */
package com.example.emprun.activity.dotinformation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;

public class DotInformationActivity$$ViewInjector<T extends com.example.emprun.activity.dotinformation.DotInformationActivity> implements ButterKnife.Injector<T> {
  /**
   * The text passed with each lookup names the field, and the method where one is bound, so an
   * error about a missing view or wrong type identifies what asked for it.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener ignores a further click until the previous one's reset has been
    // posted back to the main thread, so a quick double tap on back reaches onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_deal_not, "field 'tvDealNot'");
    target.tvDealNot = finder.castView(view, R.id.tv_deal_not, "field 'tvDealNot'");
    view = finder.findRequiredView(source, R.id.tv_deal_not_num, "field 'tvDealNotNum'");
    target.tvDealNotNum = finder.castView(view, R.id.tv_deal_not_num, "field 'tvDealNotNum'");
    // This tab row is both stored in a field and wired to onClick, like the back arrow; the count
    // and label views inside it are only stored.
    view = finder.findRequiredView(source, R.id.ll_deal_not, "field 'llDealNot' and method 'onClick'");
    target.llDealNot = finder.castView(view, R.id.ll_deal_not, "field 'llDealNot'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_deal_yes, "field 'tvDealYes'");
    target.tvDealYes = finder.castView(view, R.id.tv_deal_yes, "field 'tvDealYes'");
    view = finder.findRequiredView(source, R.id.tv_deal_yes_num, "field 'tvDealYesNum'");
    target.tvDealYesNum = finder.castView(view, R.id.tv_deal_yes_num, "field 'tvDealYesNum'");
    view = finder.findRequiredView(source, R.id.ll_deal_yes, "field 'llDealYes' and method 'onClick'");
    target.llDealYes = finder.castView(view, R.id.ll_deal_yes, "field 'llDealYes'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  /**
   * Only the fields are cleared; the click listeners set in inject stay attached to the views.
   */
  @Override public void reset(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvDealNot = null;
    target.tvDealNotNum = null;
    target.llDealNot = null;
    target.tvDealYes = null;
    target.tvDealYesNum = null;
    target.llDealYes = null;
    target.viewPager = null;
  }
}
