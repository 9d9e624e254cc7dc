/*
 * Binds each view that InstallDetailActivity marks with @InjectView to its layout id, and attaches
 * click handlers to the back button and the four photo views. inject runs once the layout is in
 * place: it looks up every id through the Finder, casts the view to the field's type and stores it
 * on the target. reset clears the same eighteen fields so the activity no longer references its
 * views.
 */
package com.example.emprun.equipmentinstall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.MapView;
import com.example.emprun.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The bound T extends InstallDetailActivity so the same injector serves the activity or any
 * subclass; every field is reached through the target reference.
 */
public class InstallDetailActivity$$ViewInjector<T extends InstallDetailActivity>
    implements ButterKnife.Injector<T>
{
  /**
   * source is the object searched for views, here the activity itself. The description strings
   * only feed the error message when a view is missing or has the wrong type; findRequiredView
   * fails rather than returning null, so every field is non-null once this returns.
   */
  public void inject(ButterKnife.Finder finder, final T target, Object source)
  {
    // The description names both a field and a method because this one view is stored on the
    // target and also given a listener.
    View view = (View)finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = ((ImageView)finder.castView(view, R.id.iv_back, "field 'ivBack'"));
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // runs the handler once; it calls the no-argument onClick overload, which finishes the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clicked) {
        target.onClick();
      }});
    view = (View)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = ((TextView)finder.castView(view, R.id.tv_title, "field 'tvTitle'"));
    view = (View)finder.findRequiredView(source, R.id.tv_scannum, "field 'tvScannum'");
    target.tvScannum = ((TextView)finder.castView(view, R.id.tv_scannum, "field 'tvScannum'"));
    view = (View)finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = ((TextView)finder.castView(view, R.id.tv_right, "field 'tvRight'"));
    view = (View)finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
    target.llRight = ((LinearLayout)finder.castView(view, R.id.ll_right, "field 'llRight'"));
    view = (View)finder.findRequiredView(source, R.id.tv_total_num, "field 'tvTotalNum'");
    target.tvTotalNum = ((TextView)finder.castView(view, R.id.tv_total_num, "field 'tvTotalNum'"));
    view = (View)finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = ((RelativeLayout)finder.castView(view, R.id.title, "field 'title'"));
    view = (View)finder.findRequiredView(source, R.id.tv_dotname, "field 'tvDotname'");
    target.tvDotname = ((TextView)finder.castView(view, R.id.tv_dotname, "field 'tvDotname'"));
    view = (View)finder.findRequiredView(source, R.id.tv_dotaddress, "field 'tvDotaddress'");
    target.tvDotaddress = ((TextView)finder.castView(view, R.id.tv_dotaddress, "field 'tvDotaddress'"));
    view = (View)finder.findRequiredView(source, R.id.tv_devicecode, "field 'tvDevicecode'");
    target.tvDevicecode = ((TextView)finder.castView(view, R.id.tv_devicecode, "field 'tvDevicecode'"));
    view = (View)finder.findRequiredView(source, R.id.location, "field 'location'");
    target.location = ((TextView)finder.castView(view, R.id.location, "field 'location'"));
    view = (View)finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = ((TextView)finder.castView(view, R.id.tv_location, "field 'tvLocation'"));
    // The MapView is only bound here; its lifecycle calls such as onCreate and onDestroy are made
    // by the activity itself.
    view = (View)finder.findRequiredView(source, R.id.map, "field 'map'");
    target.map = ((MapView)finder.castView(view, R.id.map, "field 'map'"));
    // All four photo views forward to the onClick(View) overload, which tells them apart by the
    // clicked view's id.
    view = (View)finder.findRequiredView(source, R.id.sd_1, "field 'sd1' and method 'onClick'");
    target.sd1 = ((SimpleDraweeView)finder.castView(view, R.id.sd_1, "field 'sd1'"));
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.sd_2, "field 'sd2' and method 'onClick'");
    target.sd2 = ((SimpleDraweeView)finder.castView(view, R.id.sd_2, "field 'sd2'"));
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.sd_3, "field 'sd3' and method 'onClick'");
    target.sd3 = ((SimpleDraweeView)finder.castView(view, R.id.sd_3, "field 'sd3'"));
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.sd_4, "field 'sd4' and method 'onClick'");
    target.sd4 = ((SimpleDraweeView)finder.castView(view, R.id.sd_4, "field 'sd4'"));
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.tv_1, "field 'tv1'");
    target.tv1 = ((TextView)finder.castView(view, R.id.tv_1, "field 'tv1'"));
  }

  /**
   * Nulls exactly the fields that inject assigned, in the same order. The listeners attached in
   * inject are not removed here and stay on the views.
   */
  public void reset(T target)
  {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvScannum = null;
    target.tvRight = null;
    target.llRight = null;
    target.tvTotalNum = null;
    target.title = null;
    target.tvDotname = null;
    target.tvDotaddress = null;
    target.tvDevicecode = null;
    target.location = null;
    target.tvLocation = null;
    target.map = null;
    target.sd1 = null;
    target.sd2 = null;
    target.sd3 = null;
    target.sd4 = null;
    target.tv1 = null;
  }
}
