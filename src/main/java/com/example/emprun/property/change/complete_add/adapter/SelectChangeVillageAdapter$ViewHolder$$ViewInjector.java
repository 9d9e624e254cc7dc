/*
 * Binds and unbinds the six views of a SelectChangeVillageAdapter row through ButterKnife. inject
 * finds each view by its id in source and assigns it, cast, to the matching holder field, and
 * reset clears the same fields again.
 */
package com.example.emprun.property.change.complete_add.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.emprun.R;

public class SelectChangeVillageAdapter$ViewHolder$$ViewInjector<T extends SelectChangeVillageAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted field name goes
    // into that error. Each id must therefore pair with its own field and exist in the row layout.
    view = finder.findRequiredView(source, R.id.iv_select_ok, "field 'ivSelectOk'");
    target.ivSelectOk = finder.castView(view, R.id.iv_select_ok, "field 'ivSelectOk'");
    view = finder.findRequiredView(source, R.id.tv_dotName, "field 'tvDotName'");
    target.tvDotName = finder.castView(view, R.id.tv_dotName, "field 'tvDotName'");
    view = finder.findRequiredView(source, R.id.tv_dot_Address, "field 'tvDotAddress'");
    target.tvDotAddress = finder.castView(view, R.id.tv_dot_Address, "field 'tvDotAddress'");
    view = finder.findRequiredView(source, R.id.tv_propertyName, "field 'tvPropertyName'");
    target.tvPropertyName = finder.castView(view, R.id.tv_propertyName, "field 'tvPropertyName'");
    view = finder.findRequiredView(source, R.id.tv_RelateProtocols, "field 'tvRelateProtocols'");
    target.tvRelateProtocols = finder.castView(view, R.id.tv_RelateProtocols, "field 'tvRelateProtocols'");
    view = finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
    target.llLayout = finder.castView(view, R.id.ll_layout, "field 'llLayout'");
  }

  /**
   * Nulls every field that inject set, so the holder keeps no reference to its views.
   */
  @Override public void reset(T target) {
    target.ivSelectOk = null;
    target.tvDotName = null;
    target.tvDotAddress = null;
    target.tvPropertyName = null;
    target.tvRelateProtocols = null;
    target.llLayout = null;
  }
}
