/*
 * Binds the selection screen's views by resource id into the activity's fields, and sends clicks
 * from the back, search and submit views to the activity's one onClick handler. reset nulls the
 * same fields. inject needs the layout to be set already, because findRequiredView looks up each
 * id in source. The quoted description strings are only used in the error raised when an id cannot
 * be found.
 */
package com.example.emprun.property.change.complete_reduce;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;
import com.liaoinstan.springview.widget.SpringView;

public class EquipSelectGroupActivity$$ViewInjector<T extends EquipSelectGroupActivity> implements ButterKnife.Injector<T> {
  /**
   * One local view is reused for every lookup, so each listener is attached right after its cast,
   * to the view just found.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener ignores clicks that follow too quickly, so a double tap on back,
    // search or submit reaches onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_equimentCode, "field 'etEquimentCode'");
    target.etEquimentCode = finder.castView(view, R.id.et_equimentCode, "field 'etEquimentCode'");
    view = finder.findRequiredView(source, R.id.recycler_sparepart_selectequipgroup, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler_sparepart_selectequipgroup, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.sv_sparepart_selectequipgroup, "field 'springView'");
    target.springView = finder.castView(view, R.id.sv_sparepart_selectequipgroup, "field 'springView'");
    view = finder.findRequiredView(source, R.id.tv_sparepart_selectequip_summit, "field 'tvNext' and method 'onClick'");
    target.tvNext = finder.castView(view, R.id.tv_sparepart_selectequip_summit, "field 'tvNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls the seven fields that inject assigned; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void reset(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ivSearch = null;
    target.etEquimentCode = null;
    target.recycler = null;
    target.springView = null;
    target.tvNext = null;
  }
}
