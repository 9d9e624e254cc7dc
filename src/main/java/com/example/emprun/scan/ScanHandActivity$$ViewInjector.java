/*
 * Looks up preview_view and viewfinder_view by id in the source and stores them in the target's
 * previewView and viewfinderView fields. findRequiredView throws when an id is missing from the
 * layout, and names the field in the message. castView converts each view to its field's type.
 * reset clears the same two fields that inject set.
 */
package com.example.emprun.scan;

import android.view.View;

import butterknife.ButterKnife;

import com.example.emprun.R;

/** Binds ScanHandActivity's camera views; the subclasses' injectors call it first. */
public class ScanHandActivity$$ViewInjector<T extends ScanHandActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.preview_view, "field 'previewView'");
    target.previewView = finder.castView(view, R.id.preview_view, "field 'previewView'");
    view = finder.findRequiredView(source, R.id.viewfinder_view, "field 'viewfinderView'");
    target.viewfinderView = finder.castView(view, R.id.viewfinder_view, "field 'viewfinderView'");
  }

  @Override public void reset(T target) {
    target.previewView = null;
    target.viewfinderView = null;
  }
}
