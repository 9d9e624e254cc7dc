/*
 * Wires the row view with id ll_layout to the adapter's onClick() through a debouncing listener,
 * so rapid repeat taps are dropped; findRequiredView fails if that view is absent, and reset has
 * nothing to clear.
 */
package com.example.emprun.equipmentcheck.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;

public class WaitCheckAdapter$$ViewInjector<T extends WaitCheckAdapter> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick();
      }
    });
  }

  @Override public void reset(T target) {
  }
}
