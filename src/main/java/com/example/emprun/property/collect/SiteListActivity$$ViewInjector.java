/*
 * Binds the views of the SiteListActivity layout to the activity's fields and wires click
 * handling, and later releases them. inject looks up each view by id in the source, casts it to
 * its field's type and assigns it. The views with ids iv_back and tv_right also get a listener
 * that forwards to target.onClick. reset sets the same eleven fields back to null, so any field
 * added to inject must also be cleared there.
 */
package com.example.emprun.property.collect;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;
import com.liaoinstan.springview.widget.SpringView;

public class SiteListActivity$$ViewInjector<T extends com.example.emprun.property.collect.SiteListActivity> implements ButterKnife.Injector<T> {
    /**
     * The description strings passed to findRequiredView and castView only label the field or
     * method in the error raised when a view is absent or of the wrong type. Each lookup is
     * independent, so the order of the blocks does not matter.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // DebouncingOnClickListener ignores clicks that follow one it has just handled in quick
        // succession, so a double tap on back or add runs onClick only once.
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.onClick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_scannum, "field 'tvScannum'");
        target.tvScannum = (TextView) finder.castView(view, R.id.tv_scannum, "field 'tvScannum'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.onClick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
        target.llRight = (LinearLayout) finder.castView(view, R.id.ll_right, "field 'llRight'");
        view = finder.findRequiredView(source, R.id.tv_total_num, "field 'tvTotalNum'");
        target.tvTotalNum = (TextView) finder.castView(view, R.id.tv_total_num, "field 'tvTotalNum'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (RelativeLayout) finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
        target.ivSearch = (ImageView) finder.castView(view, R.id.iv_search, "field 'ivSearch'");
        view = finder.findRequiredView(source, R.id.edt_searchContent, "field 'edtSearchContent'");
        target.edtSearchContent = (EditText) finder.castView(view, R.id.edt_searchContent, "field 'edtSearchContent'");
        view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
        target.recycler = (RecyclerView) finder.castView(view, R.id.recycler, "field 'recycler'");
        view = finder.findRequiredView(source, R.id.springView, "field 'springView'");
        target.springView = (SpringView) finder.castView(view, R.id.springView, "field 'springView'");
      }

  /**
   * Clears every reference that inject set; after this call, code that uses these fields without a
   * null check will fail.
   */
  @Override public void reset(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvScannum = null;
    target.tvRight = null;
    target.llRight = null;
    target.tvTotalNum = null;
    target.title = null;
    target.ivSearch = null;
    target.edtSearchContent = null;
    target.recycler = null;
    target.springView = null;
  }
}
