/*
 * Binds the views of the cabinet-selection screen to the matching fields of the activity, the way
 * ButterKnife expects. inject works through the layout one id at a time. For each id,
 * finder.findRequiredView looks the view up in source, and castView stores it in the field of the
 * same name on target. For the back, search, model, count and submit ids it also attaches a
 * DebouncingOnClickListener that forwards to target.onClick. reset clears the same eleven fields
 * again. inject must run before the activity touches any of these fields.
 */
package com.example.emprun.property.change.complete_add;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;
import com.liaoinstan.springview.widget.SpringView;

public class EquipSelectDeputyCabinetActivity$$ViewInjector<T extends com.example.emprun.property.change.complete_add.EquipSelectDeputyCabinetActivity> implements ButterKnife.Injector<T> {
  /**
   * The description strings name the field, and the method where there is one, so that
   * ButterKnife's error for a missing or wrongly typed view says which binding failed.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Each click listener passes the tapped view to onClick, and onClick tells the buttons apart
    // with view.getId(). DebouncingOnClickListener drops further taps that arrive while a click is
    // still being handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Fields without a method binding, such as this title, are only looked up and cast, and no
    // listener is attached to them.
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = (ImageView) finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_select_addequip_model, "field 'tvSelectAddequipModel' and method 'onClick'");
    target.tvSelectAddequipModel = (TextView) finder.castView(view, R.id.tv_select_addequip_model, "field 'tvSelectAddequipModel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.et_equimentCode, "field 'etEquimentCode'");
    target.etEquimentCode = (EditText) finder.castView(view, R.id.et_equimentCode, "field 'etEquimentCode'");
    view = (View) finder.findRequiredView(source, R.id.ll_select_addequip, "field 'llSelectAddequip'");
    target.llSelectAddequip = (LinearLayout) finder.castView(view, R.id.ll_select_addequip, "field 'llSelectAddequip'");
    view = (View) finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = (RecyclerView) finder.castView(view, R.id.recycler, "field 'recycler'");
    view = (View) finder.findRequiredView(source, R.id.springView, "field 'springView'");
    target.springView = (SpringView) finder.castView(view, R.id.springView, "field 'springView'");
    view = (View) finder.findRequiredView(source, R.id.tv_select_addequip_num, "field 'tvSelectAddequipNum' and method 'onClick'");
    target.tvSelectAddequipNum = (TextView) finder.castView(view, R.id.tv_select_addequip_num, "field 'tvSelectAddequipNum'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_select_addequip_summit, "field 'tvSelectAddequipSummit' and method 'onClick'");
    target.tvSelectAddequipSummit = (TextView) finder.castView(view, R.id.tv_select_addequip_summit, "field 'tvSelectAddequipSummit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = (LinearLayout) finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
  }

  /**
   * Sets every field bound by inject back to null, so the activity no longer holds the views after
   * it is reset.
   */
  @Override public void reset(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ivSearch = null;
    target.tvSelectAddequipModel = null;
    target.etEquimentCode = null;
    target.llSelectAddequip = null;
    target.recycler = null;
    target.springView = null;
    target.tvSelectAddequipNum = null;
    target.tvSelectAddequipSummit = null;
    target.llBottom = null;
  }
}
