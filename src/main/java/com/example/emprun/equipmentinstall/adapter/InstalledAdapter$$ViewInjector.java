/*
 * Attaches a debounced click handler to the ll_layout view found in the source, and that handler
 * calls the target adapter's no-argument onClick. reset clears nothing because inject assigns no
 * fields.
 */
package com.example.emprun.equipmentinstall.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;

public class InstalledAdapter$$ViewInjector<T extends InstalledAdapter> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the source has no ll_layout view, so the source must contain
    // that id.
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

  @Override public void reset(T target) {
  }
}
