/*
 * Binds the views of ChangePositionSelectGroupActivity to its fields. inject finds each required
 * view by id, casts it to the field's type and stores it on the target. reset sets the same seven
 * fields back to null. The back icon, the search icon and the submit text also get a click
 * listener that forwards to the target's single onClick, which tells them apart by view id.
 */
package com.example.emprun.property.change.complete_changeposition;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;
import com.liaoinstan.springview.widget.SpringView;

public class ChangePositionSelectGroupActivity$$ViewInjector<T extends ChangePositionSelectGroupActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field and method, and ButterKnife puts it in the error
        // it raises when the layout lacks this id.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // DebouncingOnClickListener ignores clicks that arrive right after one it has just
        // handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
        target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
        // The activity's onCreate later calls setOnClickListener on this same view, which replaces
        // this listener, so search taps run onRefresh instead of onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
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
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void reset(T target) {
        // After reset, any code that reads these fields sees null.
        target.ivBack = null;
        target.tvTitle = null;
        target.ivSearch = null;
        target.etEquimentCode = null;
        target.recycler = null;
        target.springView = null;
        target.tvNext = null;
    }
}
