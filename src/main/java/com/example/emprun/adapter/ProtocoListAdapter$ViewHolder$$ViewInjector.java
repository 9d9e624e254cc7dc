/*
 * Binds the six view fields of a ProtocoListAdapter row holder to the views with the matching ids
 * in the row layout, and clears them again. inject must run before the adapter reads the fields in
 * onBindViewHolder. Each lookup is required, so a layout lacking one of these ids makes inject
 * fail, with the quoted field name in the message.
 */
package com.example.emprun.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.example.emprun.R;

public class ProtocoListAdapter$ViewHolder$$ViewInjector<T extends ProtocoListAdapter.ViewHolder> implements ButterKnife.Injector<T> {

  @Override 
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_agreementCode, "field 'tv_agreementCode'");
    target.tv_agreementCode = finder.castView(view, R.id.tv_agreementCode, "field 'tv_agreementCode'");
    view = (View) finder.findRequiredView(source, R.id.tv_Company, "field 'tv_Company'");
    target.tv_Company = finder.castView(view, R.id.tv_Company, "field 'tv_Company'");
    view = (View) finder.findRequiredView(source, R.id.tv_Address, "field 'tv_Address'");
    target.tv_Address = finder.castView(view, R.id.tv_Address, "field 'tv_Address'");
    view = (View) finder.findRequiredView(source, R.id.tv_CreateMan, "field 'tv_CreateMan'");
    target.tv_CreateMan = finder.castView(view, R.id.tv_CreateMan, "field 'tv_CreateMan'");
    view = (View) finder.findRequiredView(source, R.id.tv_Style, "field 'tv_Style'");
    target.tv_Style = finder.castView(view, R.id.tv_Style, "field 'tv_Style'");
    view = (View) finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
    target.llLayout = finder.castView(view, R.id.ll_layout, "field 'llLayout'");
  }

  @Override 
  public void reset(T target) {
    // Drops the holder's references to the row's views, so the fields read null until inject runs
    // again.
    target.tv_agreementCode = null;
    target.tv_Company = null;
    target.tv_Address = null;
    target.tv_CreateMan = null;
    target.tv_Style = null;
    target.llLayout = null;
  }
}
