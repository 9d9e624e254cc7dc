/*
 * Binds the eleven views of one PointAdapter row to the holder's fields and clears them again. The
 * ViewHolder constructor calls ButterKnife.inject, which runs inject on the row's root view. Every
 * view is required, so a row layout that lacks one of these ids, or holds a different view type,
 * fails when the holder is created.
 */
package com.example.emprun.pointInfomation.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.example.emprun.R;

public class PointAdapter$ViewHolder$$ViewInjector<T extends PointAdapter.ViewHolder>  implements ButterKnife.Injector<T> {
   /**
    * source is the row view passed to the holder, and every id is looked up inside it.
    */
   @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only names the field in the error raised when the id is absent.
    view = finder.findRequiredView(source, R.id.item_point_name, "field 'item_point_name'");
    target.item_point_name = finder.castView(view, R.id.item_point_name, "field 'item_point_name'");
    view = finder.findRequiredView(source, R.id.item_point_addr, "field 'item_point_addr'");
    target.item_point_addr = finder.castView(view, R.id.item_point_addr, "field 'item_point_addr'");
    view = finder.findRequiredView(source, R.id.item_point_grade, "field 'item_point_grade'");
    target.item_point_grade = finder.castView(view, R.id.item_point_grade, "field 'item_point_grade'");
    view = finder.findRequiredView(source, R.id.item_point_source, "field 'item_point_source'");
    target.item_point_source = finder.castView(view, R.id.item_point_source, "field 'item_point_source'");
    view = finder.findRequiredView(source, R.id.tv_item_point_line, "field 'tv_item_point_line'");
    target.tv_item_point_line = finder.castView(view, R.id.tv_item_point_line, "field 'tv_item_point_line'");
    view = finder.findRequiredView(source, R.id.tv_communityName, "field 'tvCommunityName'");
    target.tvCommunityName = finder.castView(view, R.id.tv_communityName, "field 'tvCommunityName'");
    view = finder.findRequiredView(source, R.id.tv_communityAddress, "field 'tvCommunityAddress'");
    target.tvCommunityAddress = finder.castView(view, R.id.tv_communityAddress, "field 'tvCommunityAddress'");
    view = finder.findRequiredView(source, R.id.tv_location_classfication, "field 'tvLocationClassfication'");
    target.tvLocationClassfication = finder.castView(view, R.id.tv_location_classfication, "field 'tvLocationClassfication'");
    view = finder.findRequiredView(source, R.id.tv_taskSource, "field 'tvTaskSource'");
    target.tvTaskSource = finder.castView(view, R.id.tv_taskSource, "field 'tvTaskSource'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit'");
    target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
    // llLayoutNo is the row area that the adapter attaches its click listener to.
    view = finder.findRequiredView(source, R.id.ll_layout_no, "field 'llLayoutNo'");
    target.llLayoutNo = finder.castView(view, R.id.ll_layout_no, "field 'llLayoutNo'");
  }

  /**
   * Sets every field bound above back to null.
   */
  @Override public void reset(T target) {
    target.item_point_name = null;
    target.item_point_addr = null;
    target.item_point_grade = null;
    target.item_point_source = null;
    target.tv_item_point_line = null;
    target.tvCommunityName = null;
    target.tvCommunityAddress = null;
    target.tvLocationClassfication = null;
    target.tvTaskSource = null;
    target.tvEdit = null;
    target.llLayoutNo = null;
  }
}
