/*
 * Fills the five view fields of DotInformationAdapter.ViewHolder1 from the row inflated from
 * item_dotinformation_yes, and nulls them in reset. It shares the tv_communityName and
 * tv_communityAddress ids with the other holder's injector, but reads tv_dot_classfication,
 * tv_taskTime and the ll_content container instead.
 */
package com.example.emprun.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.emprun.R;

public class DotInformationAdapter$ViewHolder1$$ViewInjector<T extends DotInformationAdapter.ViewHolder1> implements ButterKnife.Injector<T> {
  /**
   * Every id must exist in source: findRequiredView fails on a missing one, and castView fails on
   * a view that is not the field's type, with the quoted field name in the message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_communityName, "field 'tvCommunityName'");
    target.tvCommunityName = (TextView) finder.castView(view, R.id.tv_communityName, "field 'tvCommunityName'");
    view = (View) finder.findRequiredView(source, R.id.tv_communityAddress, "field 'tvCommunityAddress'");
    target.tvCommunityAddress = (TextView) finder.castView(view, R.id.tv_communityAddress, "field 'tvCommunityAddress'");
    view = (View) finder.findRequiredView(source, R.id.tv_dot_classfication, "field 'tvDotClassfication'");
    target.tvDotClassfication = (TextView) finder.castView(view, R.id.tv_dot_classfication, "field 'tvDotClassfication'");
    view = (View) finder.findRequiredView(source, R.id.tv_taskTime, "field 'tvTaskTime'");
    target.tvTaskTime = (TextView) finder.castView(view, R.id.tv_taskTime, "field 'tvTaskTime'");
    view = (View) finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = (LinearLayout) finder.castView(view, R.id.ll_content, "field 'llContent'");
  }

  /**
   * Clears exactly the fields that inject assigned.
   */
  @Override public void reset(T target) {
    target.tvCommunityName = null;
    target.tvCommunityAddress = null;
    target.tvDotClassfication = null;
    target.tvTaskTime = null;
    target.llContent = null;
  }
}
