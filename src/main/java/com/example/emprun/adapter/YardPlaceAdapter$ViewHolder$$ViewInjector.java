/*
 * Binds the six view fields of a YardPlaceAdapter row holder to the views with matching ids, and
 * clears them again. The fields are the yard name, the district, three cabinet counts and the add
 * button. inject runs from the holder's constructor, before onBindViewHolder reads any field. Each
 * lookup is required, so a row layout missing one id makes inject fail with the quoted field name.
 */
package com.example.emprun.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.example.emprun.R;

public class YardPlaceAdapter$ViewHolder$$ViewInjector<T extends YardPlaceAdapter.ViewHolder> implements ButterKnife.Injector<T> {

  @Override 
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_yard_name, "field 'tvYardName'");
    target.tvYardName = finder.castView(view, R.id.tv_yard_name, "field 'tvYardName'");
    view = (View) finder.findRequiredView(source, R.id.tv_distinct, "field 'tvDistinct'");
    target.tvDistinct = finder.castView(view, R.id.tv_distinct, "field 'tvDistinct'");
    view = (View) finder.findRequiredView(source, R.id.tv_main_counter_num, "field 'tvMainCounterNum'");
    target.tvMainCounterNum = finder.castView(view, R.id.tv_main_counter_num, "field 'tvMainCounterNum'");
    view = (View) finder.findRequiredView(source, R.id.tv_second_counter_num, "field 'tvSecondCounterNum'");
    target.tvSecondCounterNum = finder.castView(view, R.id.tv_second_counter_num, "field 'tvSecondCounterNum'");
    view = (View) finder.findRequiredView(source, R.id.tv_bian_counter_num, "field 'tvBianCounterNum'");
    target.tvBianCounterNum = finder.castView(view, R.id.tv_bian_counter_num, "field 'tvBianCounterNum'");
    view = (View) finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
  }

  @Override 
  public void reset(T target) {
    // After reset every field reads null until inject runs again.
    target.tvYardName = null;
    target.tvDistinct = null;
    target.tvMainCounterNum = null;
    target.tvSecondCounterNum = null;
    target.tvBianCounterNum = null;
    target.tvAdd = null;
  }
}
