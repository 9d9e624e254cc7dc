/*
 * Binds the views of EquipmentCheckDetailActivity's inflated layout to its fields and sends clicks
 * on five of them to its onClick method. ButterKnife.inject in the activity calls inject once,
 * after setContentView. Each view is looked up by id in the source, cast to the field's declared
 * type and stored on the target, and reset later clears those same fields. The description strings
 * given to the finder name only the field and method, for the error raised when a required view is
 * missing.
 */
package com.example.emprun.equipmentcheck;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The bound T lets inject assign the activity's package-private view fields directly, which works
 * because this class is in the same package.
 */
public class EquipmentCheckDetailActivity$$ViewInjector<T extends EquipmentCheckDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * Every lookup uses findRequiredView, so a layout without any one of these ids makes inject fail
   * rather than leave a field null. The shared local view is reused for each id, so a listener
   * must be attached before the next lookup overwrites it.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Wraps onClick in a debouncing listener, so a rapid second tap is dropped. The view passed on
    // keeps its id, which the activity's switch uses to choose the action.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // From here on the views are only bound, with no listener, except for the three photo views
    // further down.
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
    view = finder.findRequiredView(source, R.id.dotName, "field 'dotName'");
    target.dotName = finder.castView(view, R.id.dotName, "field 'dotName'");
    view = finder.findRequiredView(source, R.id.tv_dotName, "field 'tvDotName'");
    target.tvDotName = finder.castView(view, R.id.tv_dotName, "field 'tvDotName'");
    view = finder.findRequiredView(source, R.id.dotStreet, "field 'dotStreet'");
    target.dotStreet = finder.castView(view, R.id.dotStreet, "field 'dotStreet'");
    view = finder.findRequiredView(source, R.id.tv_dotStreet, "field 'tvDotStreet'");
    target.tvDotStreet = finder.castView(view, R.id.tv_dotStreet, "field 'tvDotStreet'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.tv_deviceNum, "field 'tvDeviceNum'");
    target.tvDeviceNum = finder.castView(view, R.id.tv_deviceNum, "field 'tvDeviceNum'");
    view = finder.findRequiredView(source, R.id.tv_checkTime, "field 'tvCheckTime'");
    target.tvCheckTime = finder.castView(view, R.id.tv_checkTime, "field 'tvCheckTime'");
    // Each of the three photo views forwards to onClick, where its id selects the image index
    // opened in the viewer.
    view = finder.findRequiredView(source, R.id.sd_checkPhoto, "field 'sdCheckPhoto' and method 'onClick'");
    target.sdCheckPhoto = finder.castView(view, R.id.sd_checkPhoto, "field 'sdCheckPhoto'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sd_scenePhoto, "field 'sdScenePhoto' and method 'onClick'");
    target.sdScenePhoto = finder.castView(view, R.id.sd_scenePhoto, "field 'sdScenePhoto'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sd_otherPhoto, "field 'sdOtherPhoto' and method 'onClick'");
    target.sdOtherPhoto = finder.castView(view, R.id.sd_otherPhoto, "field 'sdOtherPhoto'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The remark view is cast to the field's declared TextView type.
    view = finder.findRequiredView(source, R.id.edt_remark, "field 'edtRemark'");
    target.edtRemark = finder.castView(view, R.id.edt_remark, "field 'edtRemark'");
  }

  /**
   * Clears the same eighteen fields that inject set, so the activity no longer refers to these
   * views. Listeners already attached to the views are not removed here.
   */
  @Override public void reset(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvScannum = null;
    target.tvRight = null;
    target.llRight = null;
    target.tvTotalNum = null;
    target.title = null;
    target.dotName = null;
    target.tvDotName = null;
    target.dotStreet = null;
    target.tvDotStreet = null;
    target.tvLocation = null;
    target.tvDeviceNum = null;
    target.tvCheckTime = null;
    target.sdCheckPhoto = null;
    target.sdScenePhoto = null;
    target.sdOtherPhoto = null;
    target.edtRemark = null;
  }
}
