/*
 * Connects the row view with id ll_layout to the adapter's onClick method. The wrapper listener
 * ignores rapid repeated taps. The lookup fails if that id is missing, and reset has nothing to
 * clear because no fields are set.
 */
package com.example.emprun.property.collect.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;

public class CollectedListAdapter$$ViewInjector<T extends CollectedListAdapter> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ll_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void reset(T target) {
  }
}
