/*
 * Binds the activity's views by id from the given source onto the target's fields, and routes
 * clicks on four of them (back, search, next and model picker) to the target's single onClick
 * method. inject must run before the target reads any of these fields, and reset clears the same
 * nine fields back to null.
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

/**
 * Works on any subclass of EquipSelectMainCabinetActivity, so a subclass inherits the same
 * bindings without needing its own injector.
 */
public class EquipSelectMainCabinetActivity$$ViewInjector<T extends EquipSelectMainCabinetActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source layout, and the description
    // string names the field and method in that error, so a missing view stops injection instead
    // of leaving a null field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener ignores a click that comes right after another one, so a fast
    // double tap on back or next does not run onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The title, edit text, list, refresh container and selector row are only bound as fields and
    // get no listener.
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
    // The field name differs from the id here, so renaming either side means changing both this
    // lookup and the field declaration.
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
    view = finder.findRequiredView(source, R.id.tv_select_addequip_model, "field 'tvSelectAddequipModel' and method 'onClick'");
    target.tvSelectAddequipModel = finder.castView(view, R.id.tv_select_addequip_model, "field 'tvSelectAddequipModel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_select_addequip, "field 'llSelectAddequip'");
    target.llSelectAddequip = finder.castView(view, R.id.ll_select_addequip, "field 'llSelectAddequip'");
  }

  /**
   * Drops only the field references. Listeners already set on the views stay attached, so a later
   * tap can still reach target.onClick.
   */
  @Override public void reset(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ivSearch = null;
    target.etEquimentCode = null;
    target.recycler = null;
    target.springView = null;
    target.tvNext = null;
    target.tvSelectAddequipModel = null;
    target.llSelectAddequip = null;
  }
}
