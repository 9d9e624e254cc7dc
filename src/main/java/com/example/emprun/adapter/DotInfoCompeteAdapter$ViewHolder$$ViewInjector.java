/*
 * Attaches the eight views of one editable compete-product row to the fields of
 * DotInfoCompeteAdapter.ViewHolder, and later detaches them. The holder's constructor calls
 * ButterKnife.inject, which reaches this class by its name and runs inject. inject looks up each
 * id in the inflated row through the Finder and casts the view to the type of its field. reset
 * sets the same eight fields back to null, so the holder stops keeping the views. Both methods
 * list the same fields, so a view added to the holder needs a line in each.
 */
package com.example.emprun.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.example.emprun.R;

public class DotInfoCompeteAdapter$ViewHolder$$ViewInjector<T extends com.example.emprun.adapter.DotInfoCompeteAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails, with the quoted field name in its message, when the row has no view
    // with this id, so every id here must exist in item_dotinformation_compete. castView then
    // turns the plain View into the field's declared type, such as ImageView or RelativeLayout.
    view = finder.findRequiredView(source, R.id.iv_item_delete, "field 'ivItemDelete'");
    target.ivItemDelete = finder.castView(view, R.id.iv_item_delete, "field 'ivItemDelete'");
    view = finder.findRequiredView(source, R.id.tv_competeProduct_brand, "field 'tvCompeteProductBrand'");
    target.tvCompeteProductBrand = finder.castView(view, R.id.tv_competeProduct_brand, "field 'tvCompeteProductBrand'");
    view = finder.findRequiredView(source, R.id.rl_competeProduct_brand, "field 'rlCompeteProductBrand'");
    target.rlCompeteProductBrand = finder.castView(view, R.id.rl_competeProduct_brand, "field 'rlCompeteProductBrand'");
    view = finder.findRequiredView(source, R.id.tv_competeProduct_specify, "field 'tvCompeteProductSpecify'");
    target.tvCompeteProductSpecify = finder.castView(view, R.id.tv_competeProduct_specify, "field 'tvCompeteProductSpecify'");
    view = finder.findRequiredView(source, R.id.rl_competeProduct_specify, "field 'rlCompeteProductSpecify'");
    target.rlCompeteProductSpecify = finder.castView(view, R.id.rl_competeProduct_specify, "field 'rlCompeteProductSpecify'");
    view = finder.findRequiredView(source, R.id.tv_install_location, "field 'tvInstallLocation'");
    target.tvInstallLocation = finder.castView(view, R.id.tv_install_location, "field 'tvInstallLocation'");
    view = finder.findRequiredView(source, R.id.rl_install_location, "field 'rlInstallLocation'");
    target.rlInstallLocation = finder.castView(view, R.id.rl_install_location, "field 'rlInstallLocation'");
    view = finder.findRequiredView(source, R.id.iv_competeProduct_photo, "field 'ivCompeteProductPhoto'");
    target.ivCompeteProductPhoto = finder.castView(view, R.id.iv_competeProduct_photo, "field 'ivCompeteProductPhoto'");
  }

  @Override public void reset(T target) {
    target.ivItemDelete = null;
    target.tvCompeteProductBrand = null;
    target.rlCompeteProductBrand = null;
    target.tvCompeteProductSpecify = null;
    target.rlCompeteProductSpecify = null;
    target.tvInstallLocation = null;
    target.rlInstallLocation = null;
    target.ivCompeteProductPhoto = null;
  }
}
