/*
 * Binds the sign-detail screen's views to the activity's fields and wires their clicks. inject
 * looks up each view by resource id in source through the finder, casts it into the matching field
 * of target, and attaches a listener to five of them that forwards the click to
 * target.onClick(View); reset clears every field that inject set. Each lookup is required, so the
 * layout must already be inflated and hold every id, and the string passed with each id only names
 * the field or method for the failure message.
 */
package com.example.emprun.equipmentsign;

import android.view.View;

import butterknife.ButterKnife;

import com.example.emprun.R;

/**
 * Typed on the activity so inject and reset can write its package-visible fields directly.
 */
public class EquipmentSignDetailActivity$$ViewInjector<T extends EquipmentSignDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused for each lookup in turn, so each listener below must be
    // attached before the next findRequiredView overwrites it.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap is not
    // handled twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // Title clicks reach onClick too, but its switch has no case for the title id, so nothing
    // follows from them.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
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
    view = finder.findRequiredView(source, R.id.tv_dotStreet, "field 'tvDotStreet'");
    target.tvDotStreet = finder.castView(view, R.id.tv_dotStreet, "field 'tvDotStreet'");
    view = finder.findRequiredView(source, R.id.tv_equipmentNum, "field 'tvEquipmentNum'");
    target.tvEquipmentNum = finder.castView(view, R.id.tv_equipmentNum, "field 'tvEquipmentNum'");
    // The three photo views share one onClick; the activity tells them apart by view id and maps
    // them to image positions 0, 1 and 2.
    view = finder.findRequiredView(source, R.id.sd_signPhoto, "field 'sdSignPhoto' and method 'onClick'");
    target.sdSignPhoto = finder.castView(view, R.id.sd_signPhoto, "field 'sdSignPhoto'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sd_scenePhoto, "field 'sdScenePhoto' and method 'onClick'");
    target.sdScenePhoto = finder.castView(view, R.id.sd_scenePhoto, "field 'sdScenePhoto'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sd_otherPhoto, "field 'sdOtherPhoto' and method 'onClick'");
    target.sdOtherPhoto = finder.castView(view, R.id.sd_otherPhoto, "field 'sdOtherPhoto'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Last binding and has no listener; the remark view only shows text that setData loads from
    // the server.
    view = finder.findRequiredView(source, R.id.edt_remark, "field 'edtRemark'");
    target.edtRemark = finder.castView(view, R.id.edt_remark, "field 'edtRemark'");
  }

  /**
   * Only the fields are cleared; the listeners attached in inject stay on the views, so a view
   * that outlives this call still forwards clicks to target.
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
    target.tvDotStreet = null;
    target.tvEquipmentNum = null;
    target.sdSignPhoto = null;
    target.sdScenePhoto = null;
    target.sdOtherPhoto = null;
    target.edtRemark = null;
  }
}
