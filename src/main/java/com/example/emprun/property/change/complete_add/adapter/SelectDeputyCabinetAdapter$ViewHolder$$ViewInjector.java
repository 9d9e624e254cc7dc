/*
 * Binds and unbinds the seven views of a SelectDeputyCabinetAdapter row through ButterKnife.
 * inject looks up each view by id in source and stores it, cast, in the holder field of the same
 * name, and reset clears those fields.
 */
package com.example.emprun.property.change.complete_add.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.emprun.R;

public class SelectDeputyCabinetAdapter$ViewHolder$$ViewInjector<T extends SelectDeputyCabinetAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is absent from source and names the quoted field in its
    // error. castView then casts the found view to the field's type.
    view = finder.findRequiredView(source, R.id.iv_select_ok, "field 'ivSelectOk'");
    target.ivSelectOk = finder.castView(view, R.id.iv_select_ok, "field 'ivSelectOk'");
    view = finder.findRequiredView(source, R.id.tv_AssetCode, "field 'tvAssetCode'");
    target.tvAssetCode = finder.castView(view, R.id.tv_AssetCode, "field 'tvAssetCode'");
    view = finder.findRequiredView(source, R.id.tv_AssetType, "field 'tvAssetType'");
    target.tvAssetType = finder.castView(view, R.id.tv_AssetType, "field 'tvAssetType'");
    view = finder.findRequiredView(source, R.id.tv_tv_AssetModel, "field 'tvTvAssetModel'");
    target.tvTvAssetModel = finder.castView(view, R.id.tv_tv_AssetModel, "field 'tvTvAssetModel'");
    view = finder.findRequiredView(source, R.id.tv_Address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_Address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
    target.llRight = finder.castView(view, R.id.ll_right, "field 'llRight'");
    view = finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
    target.llLayout = finder.castView(view, R.id.ll_layout, "field 'llLayout'");
  }

  /**
   * Nulls each field that inject set, leaving the holder with no view references.
   */
  @Override public void reset(T target) {
    target.ivSelectOk = null;
    target.tvAssetCode = null;
    target.tvAssetType = null;
    target.tvTvAssetModel = null;
    target.tvAddress = null;
    target.llRight = null;
    target.llLayout = null;
  }
}
