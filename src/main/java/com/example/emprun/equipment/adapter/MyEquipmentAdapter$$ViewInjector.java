/*
 * Binds a debounced click on the view with id ll_layout, found inside the given source, to the
 * target's no-argument onClick method; the quoted text names that binding in the error ButterKnife
 * raises when the view is missing.
 */
package com.example.emprun.equipment.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;

public class MyEquipmentAdapter$$ViewInjector<T extends MyEquipmentAdapter> implements ButterKnife.Injector<T> {
  @Override  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ll_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(
            );
        }
      });
  }

  /**
   * Nothing to clear, because inject stores no view in a field of the target.
   */
  @Override  public void reset(T target) {
  }
}
