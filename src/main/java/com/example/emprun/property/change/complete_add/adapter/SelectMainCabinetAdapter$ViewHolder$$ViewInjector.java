/*
 * Attaches the seven views of a SelectMainCabinetAdapter row to its holder through ButterKnife,
 * and detaches them again. inject finds each view in source by id and assigns it, cast, to the
 * matching field, and reset nulls those fields.
 */
package com.example.emprun.property.change.complete_add.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.emprun.R;

public class SelectMainCabinetAdapter$ViewHolder$$ViewInjector<T extends SelectMainCabinetAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails when the id is missing from source, with the quoted field name in the
    // error. Ids and fields must therefore match the row layout.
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
   * Clears the references set by inject so the holder no longer points at its views.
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
