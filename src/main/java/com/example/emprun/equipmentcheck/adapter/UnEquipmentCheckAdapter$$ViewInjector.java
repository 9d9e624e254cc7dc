/*
 * Puts a debouncing click listener on the ll_layout view found in source, so a tap calls the
 * adapter's onClick and quick repeat taps are ignored.
 */
package com.example.emprun.equipmentcheck.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;

public class UnEquipmentCheckAdapter$$ViewInjector<T extends com.example.emprun.equipmentcheck.adapter.UnEquipmentCheckAdapter> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
  }

  /**
   * inject set no fields, so there is nothing to clear.
   */
  @Override public void reset(T target) {
  }
}
