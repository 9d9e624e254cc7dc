/*
 * Binds the compete screen's views to the activity's fields and sends their clicks to the
 * activity's single onClick handler. inject looks up each required view by id in source and casts
 * it into the matching field of target. For the back, help, add, delete and next views it also
 * attaches a debouncing listener that passes the clicked view to target.onClick, which switches on
 * its id. reset nulls every field that inject set, so the activity stops holding the views.
 */
package com.example.emprun.activity.dotinformation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;

public class DotInformationCompeteActivity$$ViewInjector<T extends DotInformationCompeteActivity> implements ButterKnife.Injector<T> {

  /**
   * findRequiredView fails if an id is missing from the layout, and the quoted text names the
   * field and method in that failure message. The single local view is reused for every lookup, so
   * each listener must be attached before view is reassigned.
   */
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not run
    // onClick twice for the same view.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_total_num, "field 'tvTotalNum' and method 'onClick'");
    target.tvTotalNum = finder.castView(view, R.id.tv_total_num, "field 'tvTotalNum'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The radio group, its two buttons, the count row and the list get no listener here; the
    // activity wires the group's checked-change listener itself.
    view = finder.findRequiredView(source, R.id.rg_isHasCompete, "field 'rgIsHasCompete'");
    target.rgIsHasCompete = finder.castView(view, R.id.rg_isHasCompete, "field 'rgIsHasCompete'");
    view = finder.findRequiredView(source, R.id.rb_isHasCompete_yes, "field 'rbIsHasCompete_yes'");
    target.rbIsHasCompete_yes = finder.castView(view, R.id.rb_isHasCompete_yes, "field 'rbIsHasCompete_yes'");
    view = finder.findRequiredView(source, R.id.rb_isHasCompete_no, "field 'rbIsHasCompete_no'");
    target.rbIsHasCompete_no = finder.castView(view, R.id.rb_isHasCompete_no, "field 'rbIsHasCompete_no'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_compete_num, "field 'tvCompeteNum'");
    target.tvCompeteNum = finder.castView(view, R.id.tv_compete_num, "field 'tvCompeteNum'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_compete_num, "field 'rlCompeteNum'");
    target.rlCompeteNum = finder.castView(view, R.id.rl_compete_num, "field 'rlCompeteNum'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
  }

  /**
   * Clears exactly the twelve fields that inject assigned; the listeners stay attached to the
   * views themselves.
   */
  public void reset(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvTotalNum = null;
    target.rgIsHasCompete = null;
    target.rbIsHasCompete_yes = null;
    target.rbIsHasCompete_no = null;
    target.tvAdd = null;
    target.tvDelete = null;
    target.tvCompeteNum = null;
    target.tvNext = null;
    target.rlCompeteNum = null;
    target.recycler = null;
  }
}
