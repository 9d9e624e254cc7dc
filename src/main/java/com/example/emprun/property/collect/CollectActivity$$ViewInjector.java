/*
 * Binds the collection screen's views to the fields of a CollectActivity once its layout is set.
 * inject() looks up each view by id, casts it to the field's type and stores it on the target.
 * Three views (back arrow, photo and save button) also get a click listener that forwards to the
 * activity's single onClick method. reset() clears the same 21 fields, so the activity keeps no
 * view references once it no longer needs them.
 */
package com.example.emprun.property.collect;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;
import com.example.emprun.view.MyListView;
import com.example.emprun.view.MyRadioButton;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Implements ButterKnife's Injector contract for CollectActivity. ButterKnife.inject(this) in the
 * activity's onCreate reaches this class, so its onCreate must call setContentView first or the
 * lookups find nothing.
 */
public class CollectActivity$$ViewInjector<T extends CollectActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView is the strict lookup: an id missing from the inflated layout fails here, not
   * later as a null field. The description string names the field and method, for that failure's
   * message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The listener is attached before view is reused for the next lookup; moving this call below
    // the next findRequiredView would bind the click to the wrong view.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener cuts down rapid repeat taps, and each tap is passed to the
        // activity's onClick, which switches on the view id.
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
    view = finder.findRequiredView(source, R.id.deviceNum, "field 'deviceNum'");
    target.deviceNum = finder.castView(view, R.id.deviceNum, "field 'deviceNum'");
    view = finder.findRequiredView(source, R.id.tv_deviceNum, "field 'tvDeviceNum'");
    target.tvDeviceNum = finder.castView(view, R.id.tv_deviceNum, "field 'tvDeviceNum'");
    view = finder.findRequiredView(source, R.id.specify, "field 'specify'");
    target.specify = finder.castView(view, R.id.specify, "field 'specify'");
    view = finder.findRequiredView(source, R.id.tv_specify, "field 'tvSpecify'");
    target.tvSpecify = finder.castView(view, R.id.tv_specify, "field 'tvSpecify'");
    view = finder.findRequiredView(source, R.id.rg_fieldType, "field 'rgFieldType'");
    target.rgFieldType = finder.castView(view, R.id.rg_fieldType, "field 'rgFieldType'");
    view = finder.findRequiredView(source, R.id.rg_Canopy, "field 'rgCanopy'");
    target.rgCanopy = finder.castView(view, R.id.rg_Canopy, "field 'rgCanopy'");
    view = finder.findRequiredView(source, R.id.rg_Monitor, "field 'rgMonitor'");
    target.rgMonitor = finder.castView(view, R.id.rg_Monitor, "field 'rgMonitor'");
    view = finder.findRequiredView(source, R.id.rg_hasCabinet, "field 'rgHasCabinet'");
    target.rgHasCabinet = finder.castView(view, R.id.rg_hasCabinet, "field 'rgHasCabinet'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    // Tapping the photo starts the permission and camera flow in onClick.
    view = finder.findRequiredView(source, R.id.sd_image, "field 'sdImage' and method 'onClick'");
    target.sdImage = finder.castView(view, R.id.sd_image, "field 'sdImage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_photo, "field 'rlPhoto'");
    target.rlPhoto = finder.castView(view, R.id.rl_photo, "field 'rlPhoto'");
    // The save button goes through the same debounced listener, which limits duplicate submissions
    // from quick double taps.
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sv_content, "field 'svContent'");
    target.svContent = finder.castView(view, R.id.sv_content, "field 'svContent'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
  }

  /**
   * Nulls every field set in inject(), in the same order.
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
    target.specify = null;
    target.tvSpecify = null;
    target.rgFieldType = null;
    target.rgCanopy = null;
    target.rgMonitor = null;
    target.rgHasCabinet = null;
    target.ivArrow = null;
    target.sdImage = null;
    target.rlPhoto = null;
    target.btnSave = null;
    target.svContent = null;
    target.recycler = null;
  }
}
