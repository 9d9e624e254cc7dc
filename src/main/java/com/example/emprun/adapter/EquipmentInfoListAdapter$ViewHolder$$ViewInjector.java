/*
 * Assigns the six view fields of EquipmentInfoListAdapter.ViewHolder, the holder for the
 * item_equipmentinfo row, from views found by id, and nulls them in reset. The holder's
 * constructor calls it through ButterKnife.inject(this, view), so tvStart and tvTaskSource are set
 * before onBindViewHolder writes to them.
 */
package com.example.emprun.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.emprun.R;

public class EquipmentInfoListAdapter$ViewHolder$$ViewInjector<T extends EquipmentInfoListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * A missing id makes findRequiredView fail, and a view of another class makes castView fail;
   * each error names the field from the quoted text. Here tv_start becomes a field, while the
   * adapter-level injector binds the same id as a click target.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_equipmentId, "field 'tvEquipmentId'");
    target.tvEquipmentId = (TextView) finder.castView(view, R.id.tv_equipmentId, "field 'tvEquipmentId'");
    view = (View) finder.findRequiredView(source, R.id.tv_communityName, "field 'tvCommunityName'");
    target.tvCommunityName = (TextView) finder.castView(view, R.id.tv_communityName, "field 'tvCommunityName'");
    view = (View) finder.findRequiredView(source, R.id.tv_communityAddress, "field 'tvCommunityAddress'");
    target.tvCommunityAddress = (TextView) finder.castView(view, R.id.tv_communityAddress, "field 'tvCommunityAddress'");
    view = (View) finder.findRequiredView(source, R.id.tv_equipmentLocation, "field 'tvEquipmentLocation'");
    target.tvEquipmentLocation = (TextView) finder.castView(view, R.id.tv_equipmentLocation, "field 'tvEquipmentLocation'");
    view = (View) finder.findRequiredView(source, R.id.tv_taskSource, "field 'tvTaskSource'");
    target.tvTaskSource = (TextView) finder.castView(view, R.id.tv_taskSource, "field 'tvTaskSource'");
    view = (View) finder.findRequiredView(source, R.id.tv_start, "field 'tvStart'");
    target.tvStart = (TextView) finder.castView(view, R.id.tv_start, "field 'tvStart'");
  }

  /**
   * Clears the same six fields that inject set.
   */
  @Override public void reset(T target) {
    target.tvEquipmentId = null;
    target.tvCommunityName = null;
    target.tvCommunityAddress = null;
    target.tvEquipmentLocation = null;
    target.tvTaskSource = null;
    target.tvStart = null;
  }
}
