/*
 * Binds the activity's views to its fields by resource id and routes three of them to its onClick
 * handler. inject looks up each view with findRequiredView, casts it into the matching field of
 * the target, and attaches a debouncing click listener to the back, search and submit views that
 * forwards to target.onClick. reset sets every field inject filled back to null. inject has to run
 * before the activity reads any of these fields.
 */
package com.example.emprun.property.change.complete_add;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;
import com.liaoinstan.springview.widget.SpringView;

public class EquipSelectChangeVillageActivity$$ViewInjector<T extends EquipSelectChangeVillageActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method for ButterKnife's error message if the id
    // is not in the inflated layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // A debouncing listener ignores clicks that arrive right after one it has just handled, so a
    // fast double tap on back or submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_equimentCode, "field 'etEquimentCode'");
    target.etEquimentCode = finder.castView(view, R.id.et_equimentCode, "field 'etEquimentCode'");
    // The list and SpringView fields are bound to ids named for the spare-part layout that the
    // activity inflates.
    view = finder.findRequiredView(source, R.id.recycler_sparepart_selectequipgroup, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler_sparepart_selectequipgroup, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.sv_sparepart_selectequipgroup, "field 'springView'");
    target.springView = finder.castView(view, R.id.sv_sparepart_selectequipgroup, "field 'springView'");
    view = finder.findRequiredView(source, R.id.tv_sparepart_selectequip_summit, "field 'tvNext' and method 'onClick'");
    target.tvNext = finder.castView(view, R.id.tv_sparepart_selectequip_summit, "field 'tvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the same seven fields inject set, so the target no longer holds the views once it is
   * unbound.
   */
  @Override public void reset(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ivSearch = null;
    target.etEquimentCode = null;
    target.recycler = null;
    target.springView = null;
    target.tvNext = null;
  }
}
