/*
 * Binds the activity's views to its fields by resource id and sends clicks on three of them to its
 * single onViewClicked handler. inject is meant to run once the activity's layout is set, and
 * reset undoes the field binding.
 */
package com.example.emprun.property.change.check_accept;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class AllReduceCheckAcceptActivity$$ViewInjector<T extends com.example.emprun.property.change.check_accept.AllReduceCheckAcceptActivity> implements ButterKnife.Injector<T> {
  /**
   * Each view is looked up in source with findRequiredView, which fails with an error naming the
   * quoted field if the id is absent. castView then converts the view to the field's declared
   * type, inferred from the assignment.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Clicks go through DebouncingOnClickListener, which ignores further clicks until the main
    // thread has moved past the current one, so a quick double tap does not run onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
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
    view = finder.findRequiredView(source, R.id.tv_suit_accepte_content, "field 'tvSuitAccepteContent'");
    target.tvSuitAccepteContent = finder.castView(view, R.id.tv_suit_accepte_content, "field 'tvSuitAccepteContent'");
    view = finder.findRequiredView(source, R.id.iv_suit_accepte_photo, "field 'ivSuitAcceptePhoto' and method 'onViewClicked'");
    target.ivSuitAcceptePhoto = finder.castView(view, R.id.iv_suit_accepte_photo, "field 'ivSuitAcceptePhoto'");
    // The photo view and the submit button below share the back button's handler; onViewClicked
    // tells the three apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_esuit_accepte_next, "field 'tvEsuitAccepteNext' and method 'onViewClicked'");
    target.tvEsuitAccepteNext = finder.castView(view, R.id.tv_esuit_accepte_next, "field 'tvEsuitAccepteNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears only the fields; the click listeners set in inject stay attached to the views.
   */
  @Override public void reset(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvScannum = null;
    target.tvRight = null;
    target.llRight = null;
    target.tvTotalNum = null;
    target.title = null;
    target.tvSuitAccepteContent = null;
    target.ivSuitAcceptePhoto = null;
    target.tvEsuitAccepteNext = null;
  }
}
