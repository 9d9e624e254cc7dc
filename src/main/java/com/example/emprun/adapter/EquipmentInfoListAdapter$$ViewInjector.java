/*
 * Connects the view with id tv_start, found in the source passed with the adapter to
 * ButterKnife.inject, to the adapter's onClick through a DebouncingOnClickListener, which drops
 * rapid repeat clicks. reset has nothing to clear because no field is assigned.
 */
package com.example.emprun.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;

public class EquipmentInfoListAdapter$$ViewInjector<T extends EquipmentInfoListAdapter> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_start, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick();
        }
      });
  }

  @Override public void reset(T target) {
  }
}
