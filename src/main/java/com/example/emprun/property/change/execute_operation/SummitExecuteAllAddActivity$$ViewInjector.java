/*
 * Binds the activity's layout views to its fields and sends clicks to its single click handler.
 * inject looks up fifteen views by resource id on the given source, casts each one to the type of
 * its field and stores it on the target. Eight of these views also get a debouncing click listener
 * that calls target.onViewClicked with the clicked view, so the activity has to tell them apart by
 * id. reset clears the same fifteen fields. inject must run after the layout is in place, because
 * every lookup is required and fails if its id is absent.
 */
package com.example.emprun.property.change.execute_operation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;

public class SummitExecuteAllAddActivity$$ViewInjector<T extends com.example.emprun.property.change.execute_operation.SummitExecuteAllAddActivity> implements ButterKnife.Injector<T> {
  /**
   * One local view variable is reused for every lookup. Each step finds a view, casts it and,
   * where needed, attaches a listener to that same view before the next lookup overwrites the
   * variable. The description strings only feed the error raised when a view is missing or has the
   * wrong type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The message names both the field and the method because this view is bound to both.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled on the main thread, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here through title, views are bound without listeners, and the activity only reads or
    // writes them.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_scannum, "field 'tvScannum'");
    target.tvScannum = (TextView) finder.castView(view, R.id.tv_scannum, "field 'tvScannum'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
    target.llRight = (LinearLayout) finder.castView(view, R.id.ll_right, "field 'llRight'");
    view = finder.findRequiredView(source, R.id.tv_total_num, "field 'tvTotalNum'");
    target.tvTotalNum = (TextView) finder.castView(view, R.id.tv_total_num, "field 'tvTotalNum'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (RelativeLayout) finder.castView(view, R.id.title, "field 'title'");
    // The five selector views below get the same listener, so every tap reaches the same handler,
    // which then switches on the view id.
    view = finder.findRequiredView(source, R.id.tv_summitexecute_alladd_equpversion, "field 'tvSummitexecuteAlladdEqupversion' and method 'onViewClicked'");
    target.tvSummitexecuteAlladdEqupversion = (TextView) finder.castView(view, R.id.tv_summitexecute_alladd_equpversion, "field 'tvSummitexecuteAlladdEqupversion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_summitexecute_alladd_nettype, "field 'tvSummitexecuteAlladdNettype' and method 'onViewClicked'");
    target.tvSummitexecuteAlladdNettype = (TextView) finder.castView(view, R.id.tv_summitexecute_alladd_nettype, "field 'tvSummitexecuteAlladdNettype'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_summitexecute_alladd_routetype, "field 'tvSummitexecuteAlladdRoutetype' and method 'onViewClicked'");
    target.tvSummitexecuteAlladdRoutetype = (TextView) finder.castView(view, R.id.tv_summitexecute_alladd_routetype, "field 'tvSummitexecuteAlladdRoutetype'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_summitexecute_alladd_routebrand, "field 'tvSummitexecuteAlladdRoutebrand' and method 'onViewClicked'");
    target.tvSummitexecuteAlladdRoutebrand = (TextView) finder.castView(view, R.id.tv_summitexecute_alladd_routebrand, "field 'tvSummitexecuteAlladdRoutebrand'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_summitexecute_alladd_simtype, "field 'tvSummitexecuteAlladdSimtype' and method 'onViewClicked'");
    target.tvSummitexecuteAlladdSimtype = (TextView) finder.castView(view, R.id.tv_summitexecute_alladd_simtype, "field 'tvSummitexecuteAlladdSimtype'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_summitexecute_alladd_simcode, "field 'tvSummitexecuteAlladdSimcode' and method 'onViewClicked'");
    // This view is cast to EditText, not TextView, so the layout must supply an editable view for
    // this id. Its clicks still reach onViewClicked, but no case there handles this id.
    target.tvSummitexecuteAlladdSimcode = (EditText) finder.castView(view, R.id.tv_summitexecute_alladd_simcode, "field 'tvSummitexecuteAlladdSimcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike its neighbours, the IP view gets no click listener.
    view = finder.findRequiredView(source, R.id.tv_summitexecute_alladd_ip, "field 'tvSummitexecuteAlladdIp'");
    target.tvSummitexecuteAlladdIp = (TextView) finder.castView(view, R.id.tv_summitexecute_alladd_ip, "field 'tvSummitexecuteAlladdIp'");
    // Clicks on the next button reach onViewClicked even before the activity's data has loaded,
    // because that handler lets this id through.
    view = finder.findRequiredView(source, R.id.tv_summitexecute_alladd_next, "field 'tvSummitexecuteAlladdNext' and method 'onViewClicked'");
    target.tvSummitexecuteAlladdNext = (TextView) finder.castView(view, R.id.tv_summitexecute_alladd_next, "field 'tvSummitexecuteAlladdNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the same fifteen fields that inject set, which drops the target's references to the
   * views. The click listeners attached in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvScannum = null;
    target.tvRight = null;
    target.llRight = null;
    target.tvTotalNum = null;
    target.title = null;
    target.tvSummitexecuteAlladdEqupversion = null;
    target.tvSummitexecuteAlladdNettype = null;
    target.tvSummitexecuteAlladdRoutetype = null;
    target.tvSummitexecuteAlladdRoutebrand = null;
    target.tvSummitexecuteAlladdSimtype = null;
    target.tvSummitexecuteAlladdSimcode = null;
    target.tvSummitexecuteAlladdIp = null;
    target.tvSummitexecuteAlladdNext = null;
  }
}
