/*
 * Binds the views of the distribution screen's layout into the activity's fields and connects its
 * clickable views to the activity's single click handler. inject looks up each id in source
 * through the finder, casts the view to the field's type and stores it on the target. Four of the
 * views (the back icon, both employee-picker texts and the assign button) also get a debouncing
 * listener that forwards to target.onClick, which then branches on the view id. reset clears the
 * same sixteen fields so the target no longer holds the views, but it leaves the listeners
 * attached to the views.
 */
package com.example.emprun.equipmentcheck;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;

public class DistributionActivity$$ViewInjector<T extends com.example.emprun.equipmentcheck.DistributionActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails when an id is missing from source, and the quoted string names the
   * field (and method) in that error. Every id here must therefore exist in the inflated layout
   * before inject runs, which is why the activity calls setContentView first.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The listener is set on the view just found, so the field and the click share one lookup.
    // DebouncingOnClickListener drops clicks that arrive right after one it has accepted, so a
    // quick double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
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
    view = finder.findRequiredView(source, R.id.tv_dotName, "field 'tvDotName'");
    target.tvDotName = finder.castView(view, R.id.tv_dotName, "field 'tvDotName'");
    view = finder.findRequiredView(source, R.id.tv_signNum, "field 'tvSignNum'");
    target.tvSignNum = finder.castView(view, R.id.tv_signNum, "field 'tvSignNum'");
    view = finder.findRequiredView(source, R.id.tv_dotStreet, "field 'tvDotStreet'");
    target.tvDotStreet = finder.castView(view, R.id.tv_dotStreet, "field 'tvDotStreet'");
    view = finder.findRequiredView(source, R.id.tv_equipmentNum, "field 'tvEquipmentNum'");
    target.tvEquipmentNum = finder.castView(view, R.id.tv_equipmentNum, "field 'tvEquipmentNum'");
    view = finder.findRequiredView(source, R.id.distribution, "field 'distribution'");
    target.distribution = finder.castView(view, R.id.distribution, "field 'distribution'");
    view = finder.findRequiredView(source, R.id.tv_seletect, "field 'tvSeletect' and method 'onClick'");
    target.tvSeletect = finder.castView(view, R.id.tv_seletect, "field 'tvSeletect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_employee, "field 'tvEmployee' and method 'onClick'");
    target.tvEmployee = finder.castView(view, R.id.tv_employee, "field 'tvEmployee'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
    target.llLayout = finder.castView(view, R.id.ll_layout, "field 'llLayout'");
    // The assign button follows the same pattern; its click is the one that leads to the network
    // request in the activity.
    view = finder.findRequiredView(source, R.id.btn_distribution, "field 'btnDistribution' and method 'onClick'");
    target.btnDistribution = finder.castView(view, R.id.btn_distribution, "field 'btnDistribution'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that inject set, in the same order; the click listeners set during inject
   * stay on the views.
   */
  @Override public void reset(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvScannum = null;
    target.tvRight = null;
    target.llRight = null;
    target.tvTotalNum = null;
    target.title = null;
    target.tvDotName = null;
    target.tvSignNum = null;
    target.tvDotStreet = null;
    target.tvEquipmentNum = null;
    target.distribution = null;
    target.tvSeletect = null;
    target.tvEmployee = null;
    target.llLayout = null;
    target.btnDistribution = null;
  }
}
