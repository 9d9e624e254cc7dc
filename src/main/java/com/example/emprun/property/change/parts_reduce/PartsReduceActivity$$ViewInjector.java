/*
 * Binds the views of the parts-change screen to the activity's fields and routes four of them to
 * its single click handler. inject looks each view up by resource id in source, casts it to the
 * field's type and stores it on target. The back arrow, equipment row, destination row and next
 * button also get a listener that calls target.onViewClicked with the tapped view. reset nulls all
 * seventeen fields. The activity calls inject right after setContentView, because the lookups need
 * the inflated layout.
 */
package com.example.emprun.property.change.parts_reduce;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;

public class PartsReduceActivity$$ViewInjector<T extends PartsReduceActivity> implements ButterKnife.Injector<T> {

    /**
     * Each lookup is required, so a layout without one of these ids fails here. The quoted text
     * names the field and, for clickable views, the method in the error.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables
        // itself on the next main-thread message, so a quick double tap runs onViewClicked once.
        // The listener keeps a reference to target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views get the lookup and cast but no listener.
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
        // title is cast to RelativeLayout, matching its field type rather than TextView.
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        // The equipment row opens the device-group picker from the activity.
        view = finder.findRequiredView(source, R.id.rl_sparepart_add_equip, "field 'rlSparepartAddEquip' and method 'onViewClicked'");
        target.rlSparepartAddEquip = finder.castView(view, R.id.rl_sparepart_add_equip, "field 'rlSparepartAddEquip'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_sparepart_add_villagename, "field 'tvSparepartAddVillagename'");
        target.tvSparepartAddVillagename = finder.castView(view, R.id.tv_sparepart_add_villagename, "field 'tvSparepartAddVillagename'");
        view = finder.findRequiredView(source, R.id.tv_sparepart_add_position, "field 'tvSparepartAddPosition'");
        target.tvSparepartAddPosition = finder.castView(view, R.id.tv_sparepart_add_position, "field 'tvSparepartAddPosition'");
        view = finder.findRequiredView(source, R.id.tv_sparepart_add_equip_standard, "field 'tvSparepartAddEquipStandard'");
        target.tvSparepartAddEquipStandard = finder.castView(view, R.id.tv_sparepart_add_equip_standard, "field 'tvSparepartAddEquipStandard'");
        view = finder.findRequiredView(source, R.id.tv_sparepart_add_is_cabinet, "field 'tvSparepartAddIsCabinet'");
        target.tvSparepartAddIsCabinet = finder.castView(view, R.id.tv_sparepart_add_is_cabinet, "field 'tvSparepartAddIsCabinet'");
        view = finder.findRequiredView(source, R.id.tv_sparepart_add_is_canopy, "field 'tvSparepartAddIsCanopy'");
        target.tvSparepartAddIsCanopy = finder.castView(view, R.id.tv_sparepart_add_is_canopy, "field 'tvSparepartAddIsCanopy'");
        // The destination row asks the server for destinations once a device is chosen.
        view = finder.findRequiredView(source, R.id.rl_sparepart_add_to, "field 'rlSparepartAddTo' and method 'onViewClicked'");
        target.rlSparepartAddTo = finder.castView(view, R.id.rl_sparepart_add_to, "field 'rlSparepartAddTo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The next button moves on to the reason screen.
        view = finder.findRequiredView(source, R.id.tv_sparepart_add_next, "field 'tvSparepartAddNext' and method 'onViewClicked'");
        target.tvSparepartAddNext = finder.castView(view, R.id.tv_sparepart_add_next, "field 'tvSparepartAddNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Shows the chosen group's device number.
        view = finder.findRequiredView(source, R.id.tv_equipgroup_name, "field 'tv_equipgroup_name'");
        target.tv_equipgroup_name = finder.castView(view, R.id.tv_equipgroup_name, "field 'tv_equipgroup_name'");
        view = finder.findRequiredView(source, R.id.tv_sparepart_add_assets_goto, "field 'tv_sparepart_add_assets_goto'");
        target.tv_sparepart_add_assets_goto = finder.castView(view, R.id.tv_sparepart_add_assets_goto, "field 'tv_sparepart_add_assets_goto'");
    }

    /**
     * Only fields are cleared; the click listeners set in inject stay on their views.
     */
    @Override public void reset(T target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.tvScannum = null;
        target.tvRight = null;
        target.llRight = null;
        target.tvTotalNum = null;
        target.title = null;
        target.rlSparepartAddEquip = null;
        target.tvSparepartAddVillagename = null;
        target.tvSparepartAddPosition = null;
        target.tvSparepartAddEquipStandard = null;
        target.tvSparepartAddIsCabinet = null;
        target.tvSparepartAddIsCanopy = null;
        target.rlSparepartAddTo = null;
        target.tvSparepartAddNext = null;
        target.tv_equipgroup_name = null;
        target.tv_sparepart_add_assets_goto = null;
    }
}
