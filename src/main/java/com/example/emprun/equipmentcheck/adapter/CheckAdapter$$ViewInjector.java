/*
 * Attaches a debouncing click listener to the view with id ll_layout inside source, so a tap calls
 * the adapter's onClick and rapid repeat taps are dropped.
 */
package com.example.emprun.equipmentcheck.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;

public class CheckAdapter$$ViewInjector<T extends com.example.emprun.equipmentcheck.adapter.CheckAdapter> implements ButterKnife.Injector<T> {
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
   * Nothing to clear here, because inject stores no references on the target.
   */
  @Override public void reset(T target) {
  }
}
