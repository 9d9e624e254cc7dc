/*
 * Binds the scan screen's title bar, camera preview surface, viewfinder overlay and grid into
 * fields of the activity, and sends taps on the left and right title icons, through one debounced
 * listener each, to the activity's onClick(View). It extends the base scan activity's injector, so
 * inject and reset both run the parent's bindings before this class's own.
 */
package com.example.emprun.equipment_changes;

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

public class EquipChangeScanActivity$$ViewInjector<T extends EquipChangeScanActivity> extends ScanHandActivity$$ViewInjector<T> {
  @Override  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // The parent's views are bound first, so its fields are already in place when this class adds
    // its own.
    super.inject(finder, target, source);
    View view;
    view = (View) finder.findRequiredView(source, R.id.title_content, "field 'titleContent'");
    target.titleContent = (TextView) finder.castView(view, R.id.title_content, "field 'titleContent'");
    view = (View) finder.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onClick'");
    target.titleLeft = (ImageView) finder.castView(view, R.id.title_left, "field 'titleLeft'");
    // The tapped view is passed on, which lets onClick tell the two title icons apart by id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(
            p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onClick'");
    target.titleRight = (ImageView) finder.castView(view, R.id.title_right, "field 'titleRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(
            p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.preview_view, "field 'previewView'");
    target.previewView = (SurfaceView) finder.castView(view, R.id.preview_view, "field 'previewView'");
    view = (View) finder.findRequiredView(source, R.id.viewfinder_view, "field 'viewfinderView'");
    target.viewfinderView = (ViewfinderView) finder.castView(view, R.id.viewfinder_view, "field 'viewfinderView'");
    view = (View) finder.findRequiredView(source, R.id.gv_quip_scan, "field 'gvQuipScan'");
    target.gvQuipScan = (GridView) finder.castView(view, R.id.gv_quip_scan, "field 'gvQuipScan'");
  }

  @Override  public void reset(T target) {
    // Calls the parent first, then nulls the six fields this class bound.
    super.reset(target);

    target.titleContent = null;
    target.titleLeft = null;
    target.titleRight = null;
    target.previewView = null;
    target.viewfinderView = null;
    target.gvQuipScan = null;
  }
}
