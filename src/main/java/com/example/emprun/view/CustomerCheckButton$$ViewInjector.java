/*
 * ButterKnife binder for CustomerCheckButton. It finds the required tv_content view, stores it as
 * btnContent and sends its clicks, debounced, to target.onClick(). reset clears the field.
 */
package com.example.emprun.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;

public class CustomerCheckButton$$ViewInjector<T extends CustomerCheckButton> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws if tv_content is missing. The message names both the field and the method bound to
    // it.
    view = finder.findRequiredView(source, R.id.tv_content, "field 'btnContent' and method 'onClick'");
    target.btnContent = finder.castView(view, R.id.tv_content, "field 'btnContent'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
  }

  @Override public void reset(T target) {
    target.btnContent = null;
  }
}
