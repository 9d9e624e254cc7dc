/*
 * Binds the views of InstallStep2Activity's layout to its fields and routes clicks on the back
 * icon, the type row, the four photo views and the next button to the activity's single onClick.
 * inject looks up each id in source through the Finder, which raises an error naming the field if
 * the id is absent, then casts the view to the field's type. reset nulls every field that inject
 * set. The activity must call inject after its content view exists, or every lookup fails.
 */
package com.example.emprun.equipmentinstall;

import android.view.View;

import butterknife.ButterKnife;

import com.example.emprun.R;

public class InstallStep2Activity$$ViewInjector<T extends com.example.emprun.equipmentinstall.InstallStep2Activity> implements ButterKnife.Injector<T> {

  @Override 
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One holder is reused for each lookup, so each setOnClickListener call attaches to the view
    // bound just before it.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a double tap does not open the camera or start step 3 twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Passes the clicked view on unchanged, and onClick tells the bindings apart by the
          // view's id.
          target.onClick(p0);
        }
      });
    // Views bound only as a field, with no method in the description, are found and cast but get
    // no listener.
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
    view = finder.findRequiredView(source, R.id.deviceNum, "field 'deviceNum'");
    target.deviceNum = finder.castView(view, R.id.deviceNum, "field 'deviceNum'");
    view = finder.findRequiredView(source, R.id.tv_deviceNum, "field 'tvDeviceNum'");
    target.tvDeviceNum = finder.castView(view, R.id.tv_deviceNum, "field 'tvDeviceNum'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    // The type row gets a listener because onClick opens the field-type dialog from it.
    view = finder.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onClick'");
    target.rlType = finder.castView(view, R.id.rl_type, "field 'rlType'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.location, "field 'location'");
    target.location = finder.castView(view, R.id.location, "field 'location'");
    view = finder.findRequiredView(source, R.id.edt_location, "field 'edtLocation'");
    target.edtLocation = finder.castView(view, R.id.edt_location, "field 'edtLocation'");
    // The four photo views use the same wiring, and onClick maps each one's id to a photo slot
    // number from 1 to 4.
    view = finder.findRequiredView(source, R.id.sd_1, "field 'sd1' and method 'onClick'");
    target.sd1 = finder.castView(view, R.id.sd_1, "field 'sd1'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sd_2, "field 'sd2' and method 'onClick'");
    target.sd2 = finder.castView(view, R.id.sd_2, "field 'sd2'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sd_3, "field 'sd3' and method 'onClick'");
    target.sd3 = finder.castView(view, R.id.sd_3, "field 'sd3'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sd_4, "field 'sd4' and method 'onClick'");
    target.sd4 = finder.castView(view, R.id.sd_4, "field 'sd4'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The next button is the last clickable view and leads to the form check in onClick.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // tv1 is bound as a plain field because the activity rewrites its caption whenever the field
    // type changes.
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'");
  }

  /**
   * Clears the same 19 fields that inject filled, so the activity no longer holds its views; the
   * click listeners stay set on the views themselves.
   */
  @Override public void reset(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvScannum = null;
    target.tvRight = null;
    target.llRight = null;
    target.tvTotalNum = null;
    target.title = null;
    target.deviceNum = null;
    target.tvDeviceNum = null;
    target.tvType = null;
    target.rlType = null;
    target.location = null;
    target.edtLocation = null;
    target.sd1 = null;
    target.sd2 = null;
    target.sd3 = null;
    target.sd4 = null;
    target.btnNext = null;
    target.tv1 = null;
  }
}
