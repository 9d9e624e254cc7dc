/*
 * Binds the ten views of a ViewHolder row to its fields and clears them again. ButterKnife.inject,
 * called from the holder's constructor, reaches inject here with the row's item view as source.
 * Each field is found by resource id and cast to its declared type, and reset nulls the same ten
 * fields so the holder no longer references the views.
 */
package com.example.emprun.property.change;

import android.view.View;

import butterknife.ButterKnife;

import com.example.emprun.R;

public class WaitApplyListAdapter$ViewHolder$$ViewInjector<T extends WaitApplyListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent from the
    // inflated layout, so the layout used for ViewHolder rows must contain every id below.
    view = finder.findRequiredView(source, R.id.tv_changeType, "field 'tvChangeType'");
    // castView converts the found view to the field's type, TextView or LinearLayout, and also
    // reports the quoted field if the view has a different type.
    target.tvChangeType = finder.castView(view, R.id.tv_changeType, "field 'tvChangeType'");
    view = finder.findRequiredView(source, R.id.tv_opType, "field 'tvOpType'");
    target.tvOpType = finder.castView(view, R.id.tv_opType, "field 'tvOpType'");
    view = finder.findRequiredView(source, R.id.tv_dotName, "field 'tvDotName'");
    target.tvDotName = finder.castView(view, R.id.tv_dotName, "field 'tvDotName'");
    view = finder.findRequiredView(source, R.id.tv_return, "field 'tvReturn'");
    target.tvReturn = finder.castView(view, R.id.tv_return, "field 'tvReturn'");
    view = finder.findRequiredView(source, R.id.tv_returnCause, "field 'tvReturnCause'");
    target.tvReturnCause = finder.castView(view, R.id.tv_returnCause, "field 'tvReturnCause'");
    view = finder.findRequiredView(source, R.id.tv_nowState, "field 'tvNowState'");
    target.tvNowState = finder.castView(view, R.id.tv_nowState, "field 'tvNowState'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
    target.llRight = finder.castView(view, R.id.ll_right, "field 'llRight'");
    view = finder.findRequiredView(source, R.id.tv_liner, "field 'tvLiner'");
    target.tvLiner = finder.castView(view, R.id.tv_liner, "field 'tvLiner'");
    view = finder.findRequiredView(source, R.id.tv_handle, "field 'tvHandle'");
    target.tvHandle = finder.castView(view, R.id.tv_handle, "field 'tvHandle'");
    view = finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
    target.llLayout = finder.castView(view, R.id.ll_layout, "field 'llLayout'");
  }

  @Override public void reset(T target) {
    target.tvChangeType = null;
    target.tvOpType = null;
    target.tvDotName = null;
    target.tvReturn = null;
    target.tvReturnCause = null;
    target.tvNowState = null;
    target.llRight = null;
    target.tvLiner = null;
    target.tvHandle = null;
    target.llLayout = null;
  }
}
