/*
 * Binds the views of PartsReduceScanActivity with ButterKnife, on top of the views bound by
 * ScanHandActivity's injector. inject lets the parent injector bind its views first, then looks up
 * six views by id, casts them into the activity's fields and wires the back arrow to
 * onViewClicked. reset clears the same fields after the parent's reset.
 */
package com.example.emprun.property.change.parts_reduce;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;
import com.example.emprun.scan.ScanHandActivity$$ViewInjector;

public class PartsReduceScanActivity$$ViewInjector<T extends PartsReduceScanActivity> extends ScanHandActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent runs first so the base scan views are bound before this screen's own fields are
    // set.
    super.inject(finder, target, source);

    View view;
    // Each lookup is required: ButterKnife throws, naming the field, if the layout lacks the id,
    // rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.title_content, "field 'titleContent'");
    target.titleContent = finder.castView(view, R.id.title_content, "field 'titleContent'");
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onViewClicked'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    // The debouncing listener keeps a fast double tap on the back arrow from running onViewClicked
    // twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.preview_view, "field 'previewView'");
    target.previewView = finder.castView(view, R.id.preview_view, "field 'previewView'");
    view = finder.findRequiredView(source, R.id.viewfinder_view, "field 'viewfinderView'");
    target.viewfinderView = finder.castView(view, R.id.viewfinder_view, "field 'viewfinderView'");
    view = finder.findRequiredView(source, R.id.gv_quip_scan, "field 'gvQuipScan'");
    target.gvQuipScan = finder.castView(view, R.id.gv_quip_scan, "field 'gvQuipScan'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.titleContent = null;
    target.titleLeft = null;
    target.titleRight = null;
    target.previewView = null;
    target.viewfinderView = null;
    target.gvQuipScan = null;
  }
}
