/*
 * ButterKnife binder for CustomerCheckBox. inject looks up the three child views by id, casts them
 * into the target's fields and routes clicks on ll_content to target.onClick(). reset clears the
 * fields again.
 */
package com.example.emprun.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;

public class CustomerCheckBox$$ViewInjector<T extends CustomerCheckBox> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source. The quoted text names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.iv_status, "field 'ivStatus'");
    target.ivStatus = finder.castView(view, R.id.iv_status, "field 'ivStatus'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent' and method 'onClick'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one tap toggles the box only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
  }

  /**
   * Nulls every injected field so the target no longer holds its views.
   */
  @Override public void reset(T target) {
    target.ivStatus = null;
    target.tvContent = null;
    target.llContent = null;
  }
}
