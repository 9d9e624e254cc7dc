/*
 * Binds the views of SummitExecuteOtherAcitivity's layout to its fields and hooks up its click
 * handling. inject looks up each id through the ButterKnife Finder, which throws if a required id
 * is missing and uses the quoted description in that error. It then casts the view into the
 * matching target field. The back button, photo view and next button also get a listener that
 * forwards to target.onViewClicked. reset nulls the same ten fields that inject assigned, so the
 * activity keeps no view references after unbinding.
 */
package com.example.emprun.property.change.execute_operation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class SummitExecuteOtherAcitivity$$ViewInjector<T extends SummitExecuteOtherAcitivity> implements ButterKnife.Injector<T> {
  @Override  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method because this view feeds both a field and
    // the click handler.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // The clicked view is passed on so that onViewClicked can tell the three buttons apart by
        // switching on its id.
        target.onViewClicked(p0);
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
    view = finder.findRequiredView(source, R.id.tv_total_num, "field 'tvTotalNum'");
    target.tvTotalNum = finder.castView(view, R.id.tv_total_num, "field 'tvTotalNum'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.iv_suit_accepte_photo, "field 'ivSuitAcceptePhoto' and method 'onViewClicked'");
    target.ivSuitAcceptePhoto = finder.castView(view, R.id.iv_suit_accepte_photo, "field 'ivSuitAcceptePhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_esuit_accepte_next, "field 'tvEsuitAccepteNext' and method 'onViewClicked'");
    target.tvEsuitAccepteNext = finder.castView(view, R.id.tv_esuit_accepte_next, "field 'tvEsuitAccepteNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_suit_accepte_content, "field 'tv_suit_accepte_content'");
    target.tv_suit_accepte_content = finder.castView(view, R.id.tv_suit_accepte_content, "field 'tv_suit_accepte_content'");
  }

  /**
   * Touches only the injected fields, so it is meant to follow inject. The listeners remain on the
   * views themselves.
   */
  @Override public void reset(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvScannum = null;
    target.tvRight = null;
    target.llRight = null;
    target.tvTotalNum = null;
    target.title = null;
    target.ivSuitAcceptePhoto = null;
    target.tvEsuitAccepteNext = null;
    target.tv_suit_accepte_content = null;
  }
}
