/*
 * Binds the views of PointDetailActivity2's layout to the activity's fields and wires clicks on
 * five of them to its single onClick(View). inject must run after the content view is set, since
 * every lookup goes through the finder against that source. reset later clears the same sixteen
 * fields that inject fills.
 */
package com.example.emprun.pointInfomation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;

public class PointDetailActivity2$$ViewInjector<T extends com.example.emprun.pointInfomation.PointDetailActivity2> implements ButterKnife.Injector<T> {
    /**
     * Each findRequiredView fails at once if the id is absent from the source, using the quoted
     * text to name the field or method involved. castView then converts the view to the field's
     * declared type.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The back arrow is both stored and clickable, so it gets a listener right after the field
        // is filled.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        ((View) view).setOnClickListener(
          new DebouncingOnClickListener() {
            // DebouncingOnClickListener drops clicks arriving in quick succession, so a double tap
            // reaches onClick once.
            @Override public void doClick(
              View p0
            ) {
              // All five listeners call the same target.onClick, which tells the views apart by
              // id.
              target.onClick(
                p0
              );
            }
          });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_scannum, "field 'tvScannum'");
        target.tvScannum = finder.castView(view, R.id.tv_scannum, "field 'tvScannum'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
        target.llRight = finder.castView(view, R.id.ll_right, "field 'llRight'");
        // The help text in the title bar is also clickable and shares the same dispatch.
        view = finder.findRequiredView(source, R.id.tv_total_num, "field 'tvTotalNum' and method 'onClick'");
        target.tvTotalNum = finder.castView(view, R.id.tv_total_num, "field 'tvTotalNum'");
        ((View) view).setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(
                p0
              );
            }
          });
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.rg_compete, "field 'rgCompete'");
        target.rgCompete = finder.castView(view, R.id.rg_compete, "field 'rgCompete'");
        // The add and reduce icons change the competitor entry count through the activity's
        // onClick.
        view = finder.findRequiredView(source, R.id.iv_compete_add, "field 'ivCompeteAdd' and method 'onClick'");
        target.ivCompeteAdd = finder.castView(view, R.id.iv_compete_add, "field 'ivCompeteAdd'");
        ((View) view).setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(
                p0
              );
            }
          });
        view = finder.findRequiredView(source, R.id.tv_compete_num, "field 'tvCompeteNum'");
        target.tvCompeteNum = finder.castView(view, R.id.tv_compete_num, "field 'tvCompeteNum'");
        // Same wiring as the add icon, for the reduce icon.
        view = finder.findRequiredView(source, R.id.iv_compete_reduce, "field 'ivCompeteReduce' and method 'onClick'");
        target.ivCompeteReduce = finder.castView(view, R.id.iv_compete_reduce, "field 'ivCompeteReduce'");
        ((View) view).setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(
                p0
              );
            }
          });
        view = finder.findRequiredView(source, R.id.rv_pointdetail2, "field 'rvPointdetail2'");
        target.rvPointdetail2 = finder.castView(view, R.id.rv_pointdetail2, "field 'rvPointdetail2'");
        // The next-step view passes its clicks to onClick, where the entries are validated before
        // moving on.
        view = finder.findRequiredView(source, R.id.tv_pointdetail2_next, "field 'tv_pointdetail2_next' and method 'onClick'");
        target.tv_pointdetail2_next = finder.castView(view, R.id.tv_pointdetail2_next, "field 'tv_pointdetail2_next'");
        ((View) view).setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(
                p0
              );
            }
          });
        // The yes and no buttons are bound without listeners here, because the activity watches
        // their RadioGroup for check changes.
        view = finder.findRequiredView(source, R.id.rb_allowAdvertisment_yes, "field 'rbAllowAdvertismentYes'");
        target.rbAllowAdvertismentYes = finder.castView(view, R.id.rb_allowAdvertisment_yes, "field 'rbAllowAdvertismentYes'");
        view = finder.findRequiredView(source, R.id.rb_allowAdvertisment_no, "field 'rbAllowAdvertismentNo'");
        target.rbAllowAdvertismentNo = finder.castView(view, R.id.rb_allowAdvertisment_no, "field 'rbAllowAdvertismentNo'");
        view = finder.findRequiredView(source, R.id.ll_CompeteNum, "field 'llCompeteNum'");
        target.llCompeteNum = finder.castView(view, R.id.ll_CompeteNum, "field 'llCompeteNum'");
      }

  /**
   * Nulls every injected field so the target holds no views after the layout is gone. It must stay
   * in step with inject when a binding is added or removed.
   */
  @Override public void reset(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvScannum = null;
    target.tvRight = null;
    target.llRight = null;
    target.tvTotalNum = null;
    target.title = null;
    target.rgCompete = null;
    target.ivCompeteAdd = null;
    target.tvCompeteNum = null;
    target.ivCompeteReduce = null;
    target.rvPointdetail2 = null;
    target.tv_pointdetail2_next = null;
    target.rbAllowAdvertismentYes = null;
    target.rbAllowAdvertismentNo = null;
    target.llCompeteNum = null;
  }
}
