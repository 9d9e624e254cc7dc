/*
 * Attaches a debounced click listener to the ll_layout view found in the given source, so that
 * each tap reaches the target adapter's onClick method.
 */
package com.example.emprun.equipmentinstall.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;

public class WaitDistributionAdapter$$ViewInjector<T extends WaitDistributionAdapter> implements ButterKnife.Injector<T> {
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ll_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Empty because inject stores no view reference on the target.
   */
  public void reset(T target) {
  }
}
