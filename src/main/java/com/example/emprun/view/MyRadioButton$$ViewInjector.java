/*
 * ButterKnife binder for MyRadioButton. It fills tv1 and tv2 from their ids and gives each a
 * debounced click listener. Both listeners pass the clicked view to target.onClick(View), which
 * switches on its id to know which option was tapped. reset nulls both fields.
 */
package com.example.emprun.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;

public class MyRadioButton$$ViewInjector<T extends MyRadioButton> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws if tv_1 is missing from source, with a message naming the field and the method.
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onClick'");
    target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // p0 is the tapped view, so target.onClick can read its id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onClick'");
    target.tv2 = finder.castView(view, R.id.tv_2, "field 'tv2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears both fields so the target drops its views.
   */
  @Override public void reset(T target) {
    target.tv1 = null;
    target.tv2 = null;
  }
}
