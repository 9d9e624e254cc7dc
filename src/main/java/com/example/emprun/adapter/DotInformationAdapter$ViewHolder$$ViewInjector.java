/*
 * Looks up the six views of a DotInformationAdapter.ViewHolder row by resource id, stores each in
 * the matching holder field, and clears those fields again in reset. The holder's constructor
 * reaches inject through ButterKnife.inject(this, view), so every field is set before
 * onBindViewHolder reads it.
 */
package com.example.emprun.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.emprun.R;

public class DotInformationAdapter$ViewHolder$$ViewInjector<T extends DotInformationAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * source is the row's root view. Each lookup is paired with a cast to the field's declared type,
   * and the quoted text names the field in the error raised when the id is missing or the view has
   * another class.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_communityName, "field 'tvCommunityName'");
    target.tvCommunityName = (TextView) finder.castView(view, R.id.tv_communityName, "field 'tvCommunityName'");
    view = (View) finder.findRequiredView(source, R.id.tv_communityAddress, "field 'tvCommunityAddress'");
    target.tvCommunityAddress = (TextView) finder.castView(view, R.id.tv_communityAddress, "field 'tvCommunityAddress'");
    view = (View) finder.findRequiredView(source, R.id.tv_location_classfication, "field 'tvLocationClassfication'");
    target.tvLocationClassfication = (TextView) finder.castView(view, R.id.tv_location_classfication, "field 'tvLocationClassfication'");
    view = (View) finder.findRequiredView(source, R.id.tv_taskSource, "field 'tvTaskSource'");
    target.tvTaskSource = (TextView) finder.castView(view, R.id.tv_taskSource, "field 'tvTaskSource'");
    view = (View) finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit'");
    target.tvEdit = (TextView) finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
    view = (View) finder.findRequiredView(source, R.id.ll_layout_no, "field 'llLayoutNo'");
    target.llLayoutNo = (LinearLayout) finder.castView(view, R.id.ll_layout_no, "field 'llLayoutNo'");
  }

  /**
   * Nulling the six fields drops the holder's references to the row views it was given in inject.
   */
  @Override public void reset(T target) {
    target.tvCommunityName = null;
    target.tvCommunityAddress = null;
    target.tvLocationClassfication = null;
    target.tvTaskSource = null;
    target.tvEdit = null;
    target.llLayoutNo = null;
  }
}
