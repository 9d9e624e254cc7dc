/*
 * Binds the seven views of one row in SummitExecuteAdapter's list to the ViewHolder's fields
 * through ButterKnife's Injector contract, with no click handlers. reset clears the same seven
 * fields.
 */
package com.example.emprun.property.change.execute_operation;

import android.view.View;

import butterknife.ButterKnife;

import com.example.emprun.R;

public class SummitExecuteAdapter$ViewHolder$$ViewInjector<T extends com.example.emprun.property.change.execute_operation.SummitExecuteAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required, so a row layout missing any of these ids fails when the holder is
   * built. Field names differ from their ids and are used as they stand.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_select_ok, "field 'ivSelectOk'");
    target.ivSelectOk = finder.castView(view, R.id.iv_select_ok, "field 'ivSelectOk'");
    view = finder.findRequiredView(source, R.id.tv_AssetCode, "field 'tvItemCabinetCode'");
    target.tvItemCabinetCode = finder.castView(view, R.id.tv_AssetCode, "field 'tvItemCabinetCode'");
    view = finder.findRequiredView(source, R.id.tv_AssetType, "field 'tvItemCabinetType'");
    target.tvItemCabinetType = finder.castView(view, R.id.tv_AssetType, "field 'tvItemCabinetType'");
    view = finder.findRequiredView(source, R.id.tv_tv_AssetModel, "field 'tvItemCabinetModel'");
    target.tvItemCabinetModel = finder.castView(view, R.id.tv_tv_AssetModel, "field 'tvItemCabinetModel'");
    view = finder.findRequiredView(source, R.id.tv_Address, "field 'tvItemCabinetAddr'");
    target.tvItemCabinetAddr = finder.castView(view, R.id.tv_Address, "field 'tvItemCabinetAddr'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
    target.llRight = finder.castView(view, R.id.ll_right, "field 'llRight'");
    view = finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
    target.llLayout = finder.castView(view, R.id.ll_layout, "field 'llLayout'");
  }

  /**
   * Clearing these references lets the row's views be collected once the holder is no longer used.
   */
  @Override public void reset(T target) {
    target.ivSelectOk = null;
    target.tvItemCabinetCode = null;
    target.tvItemCabinetType = null;
    target.tvItemCabinetModel = null;
    target.tvItemCabinetAddr = null;
    target.llRight = null;
    target.llLayout = null;
  }
}
