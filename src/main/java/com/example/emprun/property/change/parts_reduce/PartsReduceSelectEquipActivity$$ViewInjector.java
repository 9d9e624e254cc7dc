/*
 * Binds the eleven views of PartsReduceSelectEquipActivity with ButterKnife. It routes clicks on
 * three of them (the back arrow, the reselect row and the submit text) to the single
 * onViewClicked(View), which tells them apart by id. inject must run before any field is read, and
 * reset sets all eleven fields back to null. Unlike the scan screen's injector it has no parent
 * injector to call, so every binding happens here.
 */
package com.example.emprun.property.change.parts_reduce;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;

public class PartsReduceSelectEquipActivity$$ViewInjector<T extends PartsReduceSelectEquipActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The clicked view itself is passed on, so the activity's switch on view.getId() picks the
    // back branch. The debouncing listener stops a fast double tap from running it twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Every lookup is required: ButterKnife throws, with the field name in its message, if the id
    // is missing from the layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_scannum, "field 'tvScannum'");
    target.tvScannum = finder.castView(view, R.id.tv_scannum, "field 'tvScannum'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
    target.llRight = finder.castView(view, R.id.ll_right, "field 'llRight'");
    view = finder.findRequiredView(source, R.id.tv_total_num, "field 'tvTotalNum'");
    target.tvTotalNum = finder.castView(view, R.id.tv_total_num, "field 'tvTotalNum'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_partsreduce_selectequip, "field 'tvPartsreduceSelectequip'");
    target.tvPartsreduceSelectequip = finder.castView(view, R.id.tv_partsreduce_selectequip, "field 'tvPartsreduceSelectequip'");
    view = finder.findRequiredView(source, R.id.ll_partsreduce_selectequip, "field 'llPartsreduceSelectequip' and method 'onViewClicked'");
    target.llPartsreduceSelectequip = finder.castView(view, R.id.ll_partsreduce_selectequip, "field 'llPartsreduceSelectequip'");
    // This row reopens the scan screen for a new selection and shares the same handler, chosen by
    // id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.recycler_sparepart_selectequipgroup, "field 'recyclerSparepartSelectequipgroup'");
    target.recyclerSparepartSelectequipgroup = finder.castView(view, R.id.recycler_sparepart_selectequipgroup, "field 'recyclerSparepartSelectequipgroup'");
    view = finder.findRequiredView(source, R.id.tv_sparepart_selectequip_summit, "field 'tvSparepartSelectequipSummit' and method 'onViewClicked'");
    target.tvSparepartSelectequipSummit = finder.castView(view, R.id.tv_sparepart_selectequip_summit, "field 'tvSparepartSelectequipSummit'");
    // The submit text shares the same handler; its branch publishes the list and closes both
    // screens.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override public void reset(T target) {
    // Dropping the references keeps the activity from holding on to views after it is unbound.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvScannum = null;
    target.tvRight = null;
    target.llRight = null;
    target.tvTotalNum = null;
    target.title = null;
    target.tvPartsreduceSelectequip = null;
    target.llPartsreduceSelectequip = null;
    target.recyclerSparepartSelectequipgroup = null;
    target.tvSparepartSelectequipSummit = null;
  }
}
