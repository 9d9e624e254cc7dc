/*
 * Binds the views in SummitExecuteActivity's layout to that activity's fields and wires its two
 * click handlers, following ButterKnife's Injector contract. inject looks up each id in source
 * through the Finder, casts the view to the field's declared type and assigns it. The back arrow
 * and the next button also get a debouncing listener that forwards to target.onViewClicked. reset
 * clears the same fourteen fields that inject sets.
 */
package com.example.emprun.property.change.execute_operation;

import android.view.View;

import butterknife.ButterKnife;

import com.example.emprun.R;

public class SummitExecuteActivity$$ViewInjector<T extends com.example.emprun.property.change.execute_operation.SummitExecuteActivity> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView call fails if the id is absent from source, and the quoted description
   * text names the field in that error. A layout that drops any of these ids therefore breaks the
   * whole injection, not just one field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener below must be attached before view is
    // reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView converts the found view to the field's type. A layout whose iv_back is not an
    // ImageView fails here instead of later in the activity.
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
        // handled click has been re-enabled on the main thread. A quick double tap therefore
        // reaches onViewClicked once.
        @Override public void doClick(
          android.view.View p0
        ) {
          // Both listeners call the same method, and the activity tells them apart by view id.
          target.onViewClicked(p0);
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
    view = finder.findRequiredView(source, R.id.tv_equip_commitexecute_equipname, "field 'tvEquipCommitexecuteEquipname'");
    target.tvEquipCommitexecuteEquipname = finder.castView(view, R.id.tv_equip_commitexecute_equipname, "field 'tvEquipCommitexecuteEquipname'");
    view = finder.findRequiredView(source, R.id.tv_equip_commitexecute_communityname, "field 'tvEquipCommitexecuteCommunityname'");
    target.tvEquipCommitexecuteCommunityname = finder.castView(view, R.id.tv_equip_commitexecute_communityname, "field 'tvEquipCommitexecuteCommunityname'");
    view = finder.findRequiredView(source, R.id.tv_equip_commitexecute_position, "field 'tvEquipCommitexecutePosition'");
    target.tvEquipCommitexecutePosition = finder.castView(view, R.id.tv_equip_commitexecute_position, "field 'tvEquipCommitexecutePosition'");
    view = finder.findRequiredView(source, R.id.lv_equip_commitexecute, "field 'lvEquipCommitexecute'");
    target.lvEquipCommitexecute = finder.castView(view, R.id.lv_equip_commitexecute, "field 'lvEquipCommitexecute'");
    // The next button gets the same pattern as the back arrow: a field assignment plus a debounced
    // forward to onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_commitexecute_next, "field 'tvCommitexecuteNext' and method 'onViewClicked'");
    target.tvCommitexecuteNext = finder.castView(view, R.id.tv_commitexecute_next, "field 'tvCommitexecuteNext'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_commitexecute_deviceid, "field 'll_commitexecute_deviceid'");
    target.ll_commitexecute_deviceid = finder.castView(view, R.id.ll_commitexecute_deviceid, "field 'll_commitexecute_deviceid'");
    view = finder.findRequiredView(source, R.id.ll_scro, "field 'll_scro'");
    target.ll_scro = finder.castView(view, R.id.ll_scro, "field 'll_scro'");
  }

  /**
   * reset only drops the field references and does not remove the click listeners set in inject.
   * It must cover the same fields as inject so that none keeps a stale view.
   */
  @Override public void reset(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvScannum = null;
    target.tvRight = null;
    target.llRight = null;
    target.tvTotalNum = null;
    target.title = null;
    target.tvEquipCommitexecuteEquipname = null;
    target.tvEquipCommitexecuteCommunityname = null;
    target.tvEquipCommitexecutePosition = null;
    target.lvEquipCommitexecute = null;
    target.tvCommitexecuteNext = null;
    target.ll_commitexecute_deviceid = null;
    target.ll_scro = null;
  }
}
