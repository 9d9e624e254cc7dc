/*
 * Binds the activity's views by ID from a ButterKnife finder into the target's fields, then clears
 * those fields in reset. Clicks on the back icon, the total-count text and the next text all go to
 * the target's single onClick, which tells them apart by view ID. inject needs the layout with
 * these IDs to be in place first, because findRequiredView throws when an ID is missing.
 */
package com.example.emprun.activity.dotinformation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;

public class DotInformationCompeteDetailsActivity$$ViewInjector<T extends com.example.emprun.activity.dotinformation.DotInformationCompeteDetailsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so the error for a missing view says
    // what needed it. The same view is then cast to the field's type and given a listener.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap does not call onClick twice.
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
    view = finder.findRequiredView(source, R.id.tv_compete_num, "field 'tvCompeteNum'");
    target.tvCompeteNum = finder.castView(view, R.id.tv_compete_num, "field 'tvCompeteNum'");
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
    view = finder.findRequiredView(source, R.id.tv_isHasCompete, "field 'tvIsHasCompete'");
    target.tvIsHasCompete = finder.castView(view, R.id.tv_isHasCompete, "field 'tvIsHasCompete'");
    view = finder.findRequiredView(source, R.id.rl_compete_num, "field 'rlCompeteNum'");
    target.rlCompeteNum = finder.castView(view, R.id.rl_compete_num, "field 'rlCompeteNum'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
  }

  /**
   * Only the eight view fields are set to null here; the click listeners attached in inject stay
   * on the views.
   */
  @Override public void reset(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvTotalNum = null;
    target.tvCompeteNum = null;
    target.tvNext = null;
    target.tvIsHasCompete = null;
    target.rlCompeteNum = null;
    target.recycler = null;
  }
}
