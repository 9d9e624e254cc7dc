/*
 * ButterKnife.inject(activity) resolves this class by name, which looks up the iv_back view, casts
 * it and stores it in the activity's ivBack field.
 */
package com.example.emprun.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.example.emprun.R;

public class MainActivity$$ViewInjector<T extends com.example.emprun.activity.MainActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
  }

  @Override public void reset(T target) {
    // Clearing the reference lets the view be released once the activity detaches.
    target.ivBack = null;
  }
}
