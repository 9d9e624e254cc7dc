/*
 * Binds the title bar, camera preview, viewfinder and asset grid of SummitExecuteScanActivity on
 * top of the bindings of the ScanHandActivity injector it extends. inject and reset both call the
 * parent first, so the base scanner's views are bound before these and cleared before these.
 */
package com.example.emprun.property.change.execute_operation;

import android.view.SurfaceView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;
import com.example.emprun.scan.ScanHandActivity$$ViewInjector;
import com.example.emprun.scan.ViewfinderView;

public class SummitExecuteScanActivity$$ViewInjector<T extends SummitExecuteScanActivity> extends ScanHandActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // Each findRequiredView throws if the id is absent from the layout, naming the field given in
    // the description.
    view = finder.findRequiredView(source, R.id.title_content, "field 'titleContent'");
    target.titleContent = finder.castView(view, R.id.title_content, "field 'titleContent'");
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onViewClicked'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    // Only the left title image gets a click listener, debounced so that a rapid double tap closes
    // the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // This activity's onViewClicked takes no view, since the left title button is its only
        // bound click.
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

    // Nulls exactly the six fields set in inject above.
    target.titleContent = null;
    target.titleLeft = null;
    target.titleRight = null;
    target.previewView = null;
    target.viewfinderView = null;
    target.gvQuipScan = null;
  }
}
