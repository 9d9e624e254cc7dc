/*
 * Binds the views of EquipmentChangeAddCompleteActivity's layout to that activity's fields and
 * wires up its click handling. inject looks up each id in source through the Finder, casts the
 * view to the field's type and stores it on target. The back, village, SIM, site type, site shape
 * and next views also get a listener that forwards to target.onClick. reset clears the same
 * fourteen fields that inject sets.
 */
package com.example.emprun.property.change.complete_add;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;

/**
 * T is bounded by the activity so that inject and reset can assign its package-private view fields
 * directly.
 */
public class EquipmentChangeAddCompleteActivity$$ViewInjector<T extends com.example.emprun.property.change.complete_add.EquipmentChangeAddCompleteActivity> implements ButterKnife.Injector<T> {
  /**
   * The single local view is reused for every id in turn, so each listener has to be attached
   * right after its own lookup and before view is reassigned to the next id.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, quoting the description text, when the id is not found in source,
    // so a layout without any one of these ids stops injection instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView checks the found view against the field's declared type, here an ImageView, and
    // uses the same description in its error if the types do not match.
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener ignores further clicks that arrive right after one has been handled,
    // so a quick double tap on next or back acts only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // All six clickable views share one onClick, which tells them apart by view id, so a new
          // clickable id also needs a case there.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_suitchange_village, "field 'tvSuitchangeVillage'");
    target.tvSuitchangeVillage = finder.castView(view, R.id.tv_suitchange_village, "field 'tvSuitchangeVillage'");
    view = finder.findRequiredView(source, R.id.ll_suitchange_village, "field 'llSuitchangeVillage' and method 'onClick'");
    target.llSuitchangeVillage = finder.castView(view, R.id.ll_suitchange_village, "field 'llSuitchangeVillage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // llLayout and the position row get no listener; the activity only changes llLayout's
    // visibility and reads text from the position field.
    view = finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
    target.llLayout = finder.castView(view, R.id.ll_layout, "field 'llLayout'");
    view = finder.findRequiredView(source, R.id.tv_suitchange_sim, "field 'tvSuitchangeSim'");
    target.tvSuitchangeSim = finder.castView(view, R.id.tv_suitchange_sim, "field 'tvSuitchangeSim'");
    view = finder.findRequiredView(source, R.id.ll_suitchange_sim, "field 'llSuitchangeSim' and method 'onClick'");
    target.llSuitchangeSim = finder.castView(view, R.id.ll_suitchange_sim, "field 'llSuitchangeSim'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_suitchange_field_type, "field 'tvSuitchangeFieldType'");
    target.tvSuitchangeFieldType = finder.castView(view, R.id.tv_suitchange_field_type, "field 'tvSuitchangeFieldType'");
    view = finder.findRequiredView(source, R.id.ll_suitchange_field_type, "field 'llSuitchangeFieldType' and method 'onClick'");
    target.llSuitchangeFieldType = finder.castView(view, R.id.ll_suitchange_field_type, "field 'llSuitchangeFieldType'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_suitchange_field_shape, "field 'tvSuitchangeFieldShape'");
    target.tvSuitchangeFieldShape = finder.castView(view, R.id.tv_suitchange_field_shape, "field 'tvSuitchangeFieldShape'");
    view = finder.findRequiredView(source, R.id.ll_suitchange_field_shape, "field 'llSuitchangeFieldShape' and method 'onClick'");
    target.llSuitchangeFieldShape = finder.castView(view, R.id.ll_suitchange_field_shape, "field 'llSuitchangeFieldShape'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_suitchange_position, "field 'etSuitchangePosition'");
    target.etSuitchangePosition = finder.castView(view, R.id.et_suitchange_position, "field 'etSuitchangePosition'");
    view = finder.findRequiredView(source, R.id.ll_suitchange_position, "field 'llSuitchangePosition'");
    target.llSuitchangePosition = finder.castView(view, R.id.ll_suitchange_position, "field 'llSuitchangePosition'");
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
  }

  /**
   * Only the field references are dropped; the click listeners set in inject stay attached to the
   * views themselves.
   */
  @Override public void reset(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvSuitchangeVillage = null;
    target.llSuitchangeVillage = null;
    target.llLayout = null;
    target.tvSuitchangeSim = null;
    target.llSuitchangeSim = null;
    target.tvSuitchangeFieldType = null;
    target.llSuitchangeFieldType = null;
    target.tvSuitchangeFieldShape = null;
    target.llSuitchangeFieldShape = null;
    target.etSuitchangePosition = null;
    target.llSuitchangePosition = null;
    target.tvNext = null;
  }
}
