/*
 * Binds the cabinet selection screen's views into the activity's fields and sends four of them to
 * its single click handler. inject looks up each id in the source through the finder, casts the
 * view to the field's type and stores it; reset clears the same sixteen fields. The activity's own
 * setup code relies on these fields being set, so inject has to run right after the layout is
 * inflated.
 */
package com.example.emprun.property.change.parts_add;

import android.view.View;

import butterknife.ButterKnife;

import com.example.emprun.R;

public class PartsAddSelecteCabinetActivity$$ViewInjector<T extends com.example.emprun.property.change.parts_add.PartsAddSelecteCabinetActivity> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView fails with an error if the id is missing from the layout, and the quoted
     * description names the field in that message. A layout change that drops any of these ids
     * breaks the screen as soon as it opens.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        ((View) view).setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    // The debouncing listener drops a click that comes too soon after the one
                    // before, so a quick double tap on back or submit runs the handler only once.
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        // All four click bindings call the same onViewClicked, which decides what
                        // to do from the view's id. A new clickable view needs both a binding here
                        // and a case there.
                        target.onViewClicked(p0);
                    }
                });
        // These fields get no click listener here; the activity adds its own listeners where it
        // needs them.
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
        // The model picker, the count button and the submit button are bound the same way as the
        // back button.
        view = finder.findRequiredView(source, R.id.tv_select_addequip_model, "field 'tvSelectAddequipModel' and method 'onViewClicked'");
        target.tvSelectAddequipModel = finder.castView(view, R.id.tv_select_addequip_model, "field 'tvSelectAddequipModel'");
        ((View) view).setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        // The search box gets no listener here; the activity attaches an editor-action listener to
        // it in onCreate.
        view = finder.findRequiredView(source, R.id.et_equimentCode, "field 'etEquimentCode'");
        target.etEquimentCode = finder.castView(view, R.id.et_equimentCode, "field 'etEquimentCode'");
        view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
        target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
        view = finder.findRequiredView(source, R.id.springView, "field 'springView'");
        target.springView = finder.castView(view, R.id.springView, "field 'springView'");
        // The count button opens the popup that prunes the current selection.
        view = finder.findRequiredView(source, R.id.tv_select_addequip_num, "field 'tvSelectAddequipNum' and method 'onViewClicked'");
        target.tvSelectAddequipNum = finder.castView(view, R.id.tv_select_addequip_num, "field 'tvSelectAddequipNum'");
        ((View) view).setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        // The submit button returns the selection to the caller.
        view = finder.findRequiredView(source, R.id.tv_select_addequip_summit, "field 'tvSelectAddequipSummit' and method 'onViewClicked'");
        target.tvSelectAddequipSummit = finder.castView(view, R.id.tv_select_addequip_summit, "field 'tvSelectAddequipSummit'");
        ((View) view).setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
        target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
        view = finder.findRequiredView(source, R.id.ll_select_addequip, "field 'll_select_addequip'");
        target.ll_select_addequip = finder.castView(view, R.id.ll_select_addequip, "field 'll_select_addequip'");
    }

    /**
     * Nulls every field set in inject so the activity stops holding references to its views. The
     * click listeners stay attached to the views themselves.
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
        target.tvSelectAddequipModel = null;
        target.etEquimentCode = null;
        target.recycler = null;
        target.springView = null;
        target.tvSelectAddequipNum = null;
        target.tvSelectAddequipSummit = null;
        target.llBottom = null;
        target.ll_select_addequip = null;
    }
}
