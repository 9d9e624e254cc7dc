/*
 * Binds the views of IdleCollectActivity's layout to its fields and routes clicks to its onClick.
 * inject looks up each view by id in source, casts it to the field's type and assigns it. Five of
 * the views also get a click listener that forwards the clicked view to target.onClick, which
 * tells them apart by id. reset clears the same 18 fields so the activity keeps no view references
 * after unbinding.
 */
package com.example.emprun.property.collect;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;

public class IdleCollectActivity$$ViewInjector<T extends IdleCollectActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the layout, and the description string names
    // the field and method in that error. castView fails the same way if the view's class does not
    // match the field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // These plain bindings get no listener; the activity fills the text views later from the site
    // data.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_scannum, "field 'tvScannum'");
    target.tvScannum = finder.castView(view, R.id.tv_scannum, "field 'tvScannum'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
    target.llRight = finder.castView(view, R.id.ll_right, "field 'llRight'");
    view = finder.findRequiredView(source, R.id.tv_total_num, "field 'tvTotalNum'");
    target.tvTotalNum = finder.castView(view, R.id.tv_total_num, "field 'tvTotalNum'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.siteName, "field 'siteName'");
    target.siteName = finder.castView(view, R.id.siteName, "field 'siteName'");
    view = finder.findRequiredView(source, R.id.tv_siteName, "field 'tvSiteName'");
    target.tvSiteName = finder.castView(view, R.id.tv_siteName, "field 'tvSiteName'");
    view = finder.findRequiredView(source, R.id.area, "field 'area'");
    target.area = finder.castView(view, R.id.area, "field 'area'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.tv_devicetype_1, "field 'tvDevicetype1'");
    target.tvDevicetype1 = finder.castView(view, R.id.tv_devicetype_1, "field 'tvDevicetype1'");
    // Each device-type row forwards itself as the clicked view, so onClick sees rl_devicetype_1, 2
    // or 3 as the id.
    view = finder.findRequiredView(source, R.id.rl_devicetype_1, "field 'rlDevicetype1' and method 'onClick'");
    target.rlDevicetype1 = finder.castView(view, R.id.rl_devicetype_1, "field 'rlDevicetype1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_devicetype_2, "field 'tvDevicetype2'");
    target.tvDevicetype2 = finder.castView(view, R.id.tv_devicetype_2, "field 'tvDevicetype2'");
    view = finder.findRequiredView(source, R.id.rl_devicetype_2, "field 'rlDevicetype2' and method 'onClick'");
    target.rlDevicetype2 = finder.castView(view, R.id.rl_devicetype_2, "field 'rlDevicetype2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_devicetype_3, "field 'tvDevicetype3'");
    target.tvDevicetype3 = finder.castView(view, R.id.tv_devicetype_3, "field 'tvDevicetype3'");
    view = finder.findRequiredView(source, R.id.rl_devicetype_3, "field 'rlDevicetype3' and method 'onClick'");
    target.rlDevicetype3 = finder.castView(view, R.id.rl_devicetype_3, "field 'rlDevicetype3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The add button is the last of the five clickable views and uses the same forwarding to
    // onClick.
    view = finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = finder.castView(view, R.id.btn_add, "field 'btnAdd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Sets every field assigned in inject back to null; the click listeners set on the views are not
   * removed here.
   */
  @Override public void reset(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvScannum = null;
    target.tvRight = null;
    target.llRight = null;
    target.tvTotalNum = null;
    target.title = null;
    target.siteName = null;
    target.tvSiteName = null;
    target.area = null;
    target.tvArea = null;
    target.tvDevicetype1 = null;
    target.rlDevicetype1 = null;
    target.tvDevicetype2 = null;
    target.rlDevicetype2 = null;
    target.tvDevicetype3 = null;
    target.rlDevicetype3 = null;
    target.btnAdd = null;
  }
}
