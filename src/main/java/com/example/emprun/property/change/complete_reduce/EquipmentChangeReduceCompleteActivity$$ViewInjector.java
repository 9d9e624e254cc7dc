/*
 * Binds fourteen views of the complete-reduce change screen into its activity fields and routes
 * four of them to the activity's shared onClick handler. inject runs once per binding: for each id
 * it fetches the view as required, casts it to the field's declared type and stores it. The
 * clickable views get a debouncing listener so that rapid repeat taps call onClick only once.
 * reset undoes the field assignments and is the counterpart to inject.
 */
package com.example.emprun.property.change.complete_reduce;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;

/**
 * Generic over the activity type so that subclasses of EquipmentChangeReduceCompleteActivity can
 * reuse the same binding; it writes package-visible fields on the target directly.
 */
public class EquipmentChangeReduceCompleteActivity$$ViewInjector<T extends com.example.emprun.property.change.complete_reduce.EquipmentChangeReduceCompleteActivity> implements ButterKnife.Injector<T> {

  /**
   * Order matters only inside each block: a view is fetched, then cast and assigned, then given
   * its listener, all reusing the single local view variable. A missing id stops binding at that
   * point with an error naming the described field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error message when the id is absent from the
    // layout; it also records that this view carries a click method.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The listener captures target rather than the view, so every click reaches the activity's
    // single onClick, which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // This is the second of four views wired to onClick; the other three are iv_back,
    // rl_change_direct and tv_sparepart_add_next, matching the activity's @OnClick list.
    view = finder.findRequiredView(source, R.id.rl_sparepart_add_equip, "field 'rlSparepartAddEquip' and method 'onClick'");
    target.rlSparepartAddEquip = (RelativeLayout) finder.castView(view, R.id.rl_sparepart_add_equip, "field 'rlSparepartAddEquip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_deviceNum, "field 'tvDeviceNum'");
    target.tvDeviceNum = (TextView) finder.castView(view, R.id.tv_deviceNum, "field 'tvDeviceNum'");
    view = finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
    target.llLayout = (LinearLayout) finder.castView(view, R.id.ll_layout, "field 'llLayout'");
    view = finder.findRequiredView(source, R.id.tv_sparepart_add_villagename, "field 'tvSparepartAddVillagename'");
    target.tvSparepartAddVillagename = (TextView) finder.castView(view, R.id.tv_sparepart_add_villagename, "field 'tvSparepartAddVillagename'");
    view = finder.findRequiredView(source, R.id.tv_sparepart_add_position, "field 'tvSparepartAddPosition'");
    target.tvSparepartAddPosition = (TextView) finder.castView(view, R.id.tv_sparepart_add_position, "field 'tvSparepartAddPosition'");
    view = finder.findRequiredView(source, R.id.tv_sparepart_add_equip_standard, "field 'tvSparepartAddEquipStandard'");
    target.tvSparepartAddEquipStandard = (TextView) finder.castView(view, R.id.tv_sparepart_add_equip_standard, "field 'tvSparepartAddEquipStandard'");
    view = finder.findRequiredView(source, R.id.tv_sparepart_add_is_cabinet, "field 'tvSparepartAddIsCabinet'");
    target.tvSparepartAddIsCabinet = (TextView) finder.castView(view, R.id.tv_sparepart_add_is_cabinet, "field 'tvSparepartAddIsCabinet'");
    view = finder.findRequiredView(source, R.id.tv_sparepart_add_is_canopy, "field 'tvSparepartAddIsCanopy'");
    target.tvSparepartAddIsCanopy = (TextView) finder.castView(view, R.id.tv_sparepart_add_is_canopy, "field 'tvSparepartAddIsCanopy'");
    // rl_sparepart_add_to is bound as a field only, with no click listener, unlike
    // rl_change_direct below.
    view = finder.findRequiredView(source, R.id.rl_sparepart_add_to, "field 'rlSparepartAddTo'");
    target.rlSparepartAddTo = (RelativeLayout) finder.castView(view, R.id.rl_sparepart_add_to, "field 'rlSparepartAddTo'");
    view = finder.findRequiredView(source, R.id.rl_change_direct, "field 'rlChangeDirect' and method 'onClick'");
    target.rlChangeDirect = (RelativeLayout) finder.castView(view, R.id.rl_change_direct, "field 'rlChangeDirect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_change_direct, "field 'tvChangeDirect'");
    target.tvChangeDirect = (TextView) finder.castView(view, R.id.tv_change_direct, "field 'tvChangeDirect'");
    view = finder.findRequiredView(source, R.id.tv_sparepart_add_next, "field 'tvSparepartAddNext' and method 'onClick'");
    target.tvSparepartAddNext = (TextView) finder.castView(view, R.id.tv_sparepart_add_next, "field 'tvSparepartAddNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that inject set so that the activity no longer holds the views. The
   * listeners already attached to the views are left in place.
   */
  @Override public void reset(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.rlSparepartAddEquip = null;
    target.tvDeviceNum = null;
    target.llLayout = null;
    target.tvSparepartAddVillagename = null;
    target.tvSparepartAddPosition = null;
    target.tvSparepartAddEquipStandard = null;
    target.tvSparepartAddIsCabinet = null;
    target.tvSparepartAddIsCanopy = null;
    target.rlSparepartAddTo = null;
    target.rlChangeDirect = null;
    target.tvChangeDirect = null;
    target.tvSparepartAddNext = null;
  }
}
