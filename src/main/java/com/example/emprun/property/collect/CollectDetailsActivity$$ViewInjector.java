/*
 * Binds the views of a CollectDetailsActivity to its fields and wires its three clickable views,
 * following Butter Knife's Injector contract. inject looks up each required view by id in the
 * source and casts it into the target's field. The back arrow and the save button get a debouncing
 * listener that calls onClick(View); the photo gets one that calls the no-argument onClick. reset
 * nulls the same twenty-five fields afterwards. inject must run before the activity reads any of
 * them.
 */
package com.example.emprun.property.collect;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;

// Generated code from Butter Knife. Do not modify!
public class CollectDetailsActivity$$ViewInjector<T extends com.example.emprun.property.collect.CollectDetailsActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is required. A layout missing one of these ids fails here with an error quoting
   * the description string, and a view of the wrong class fails in castView.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Unlike the collection list screen, the back arrow here is routed to onClick(View), which
    // tells it apart from the save button by the view's id.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_scannum, "field 'tvScannum'");
    target.tvScannum = finder.castView(view, R.id.tv_scannum, "field 'tvScannum'");
    // Here the right header text and its container are bound as plain fields with no click
    // handling, because this screen uses them only for display.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
    target.llRight = finder.castView(view, R.id.ll_right, "field 'llRight'");
    view = finder.findRequiredView(source, R.id.tv_total_num, "field 'tvTotalNum'");
    target.tvTotalNum = finder.castView(view, R.id.tv_total_num, "field 'tvTotalNum'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The detail rows come in pairs: a caption view followed by its value view, such as deviceNum
    // and tvDeviceNum. Only the value views are filled by the activity's setData.
    view = finder.findRequiredView(source, R.id.deviceNum, "field 'deviceNum'");
    target.deviceNum = finder.castView(view, R.id.deviceNum, "field 'deviceNum'");
    view = finder.findRequiredView(source, R.id.tv_deviceNum, "field 'tvDeviceNum'");
    target.tvDeviceNum = finder.castView(view, R.id.tv_deviceNum, "field 'tvDeviceNum'");
    view = finder.findRequiredView(source, R.id.specify, "field 'specify'");
    target.specify = finder.castView(view, R.id.specify, "field 'specify'");
    view = finder.findRequiredView(source, R.id.tv_specify, "field 'tvSpecify'");
    target.tvSpecify = finder.castView(view, R.id.tv_specify, "field 'tvSpecify'");
    view = finder.findRequiredView(source, R.id.fieldType, "field 'fieldType'");
    target.fieldType = finder.castView(view, R.id.fieldType, "field 'fieldType'");
    view = finder.findRequiredView(source, R.id.tv_fieldType, "field 'tvFieldType'");
    target.tvFieldType = finder.castView(view, R.id.tv_fieldType, "field 'tvFieldType'");
    view = finder.findRequiredView(source, R.id.Canopy, "field 'Canopy'");
    target.Canopy = finder.castView(view, R.id.Canopy, "field 'Canopy'");
    view = finder.findRequiredView(source, R.id.tv_Canopy, "field 'tvCanopy'");
    target.tvCanopy = finder.castView(view, R.id.tv_Canopy, "field 'tvCanopy'");
    view = finder.findRequiredView(source, R.id.Monitor, "field 'Monitor'");
    target.Monitor = finder.castView(view, R.id.Monitor, "field 'Monitor'");
    view = finder.findRequiredView(source, R.id.tv_Monitor, "field 'tvMonitor'");
    target.tvMonitor = finder.castView(view, R.id.tv_Monitor, "field 'tvMonitor'");
    view = finder.findRequiredView(source, R.id.Cabinet, "field 'Cabinet'");
    target.Cabinet = finder.castView(view, R.id.Cabinet, "field 'Cabinet'");
    view = finder.findRequiredView(source, R.id.tv_Cabinet, "field 'tvCabinet'");
    target.tvCabinet = finder.castView(view, R.id.tv_Cabinet, "field 'tvCabinet'");
    // The recycler field is bound with castView, so the view under this id must match the type
    // declared on the activity's field.
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    // The photo view forwards to the no-argument onClick, which opens the image viewer only after
    // the asset detail has loaded.
    view = finder.findRequiredView(source, R.id.sd_image, "field 'sdImage' and method 'onClick'");
    target.sdImage = finder.castView(view, R.id.sd_image, "field 'sdImage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_photo, "field 'rlPhoto'");
    target.rlPhoto = finder.castView(view, R.id.rl_photo, "field 'rlPhoto'");
    // The save button shares onClick(View) with the back arrow, and the id switch in that method
    // decides what each one does.
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The scroll container is bound last. It receives no listener and is used by the activity only
    // for scrolling.
    view = finder.findRequiredView(source, R.id.sv_content, "field 'svContent'");
    target.svContent = finder.castView(view, R.id.sv_content, "field 'svContent'");
  }

  /**
   * Clears every field set by inject so the activity no longer holds references to its views.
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
    target.fieldType = null;
    target.tvFieldType = null;
    target.Canopy = null;
    target.tvCanopy = null;
    target.Monitor = null;
    target.tvMonitor = null;
    target.Cabinet = null;
    target.tvCabinet = null;
    target.recycler = null;
    target.ivArrow = null;
    target.sdImage = null;
    target.rlPhoto = null;
    target.btnSave = null;
    target.svContent = null;
  }
}
