/*
 * Binds the twelve views of the PartsAddSelectEquipGroupActivity layout to its fields and wires up
 * click handling. inject looks up each view by resource id in source, casts it to the field's type
 * and stores it on the target. The back icon and the submit text both forward clicks to the
 * target's onViewClicked, which tells them apart by view id. reset nulls every field that inject
 * set and does nothing else.
 */
package com.example.emprun.property.change.parts_add;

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

public class PartsAddSelectEquipGroupActivity$$ViewInjector<T extends PartsAddSelectEquipGroupActivity> implements ButterKnife.Injector<T> {
    /**
     * Every lookup is required: a missing id makes findRequiredView fail, and the description
     * string names the field in that error. The single view variable is reused for every lookup,
     * so each listener has to be attached right after its own lookup and before the next one.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a fast double tap on back runs onViewClicked only once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        // The next ten views get fields only. The search icon's click and the keyboard actions are
        // wired in the activity itself.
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
        view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
        target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
        view = finder.findRequiredView(source, R.id.et_equimentCode, "field 'etEquimentCode'");
        target.etEquimentCode = finder.castView(view, R.id.et_equimentCode, "field 'etEquimentCode'");
        view = finder.findRequiredView(source, R.id.recycler_sparepart_selectequipgroup, "field 'recycler_sparepart_selectequipgroup'");
        target.recycler_sparepart_selectequipgroup = finder.castView(view, R.id.recycler_sparepart_selectequipgroup, "field 'recycler_sparepart_selectequipgroup'");
        view = finder.findRequiredView(source, R.id.sv_sparepart_selectequipgroup, "field 'sv_sparepart_selectequipgroup'");
        target.sv_sparepart_selectequipgroup = finder.castView(view, R.id.sv_sparepart_selectequipgroup, "field 'sv_sparepart_selectequipgroup'");
        // The submit text shares onViewClicked with the back icon. The activity enables or
        // disables it as the selection changes.
        view = finder.findRequiredView(source, R.id.tv_sparepart_selectequip_summit, "field 'tvSparepartSelectequipSummit' and method 'onViewClicked'");
        target.tvSparepartSelectequipSummit = finder.castView(view, R.id.tv_sparepart_selectequip_summit, "field 'tvSparepartSelectequipSummit'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
    }

    /**
     * Clears only the field references. The listeners attached in inject stay on the views.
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
        target.etEquimentCode = null;
        target.recycler_sparepart_selectequipgroup = null;
        target.sv_sparepart_selectequipgroup = null;
        target.tvSparepartSelectequipSummit = null;
    }
}
