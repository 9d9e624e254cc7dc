/*
 * Binds CheckListActivity's injected view fields to views looked up by id in its layout, and
 * routes clicks on the back icon to the activity's onClick. inject has to run after the layout is
 * set, because every lookup is required. reset clears the nine fields it assigned.
 */
package com.example.emprun.equipmentcheck;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;
import com.liaoinstan.springview.widget.SpringView;

public class CheckListActivity$$ViewInjector<T extends CheckListActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent; the description string names the field and
        // method for that error.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        // castView converts the found view to the field's declared type, naming the field if the
        // types do not match.
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // The debouncing listener suppresses rapid repeated clicks, so the back action does not
        // fire several times from one burst of taps.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClick();
                    }
                }
        );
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
        view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
        target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
        view = finder.findRequiredView(source, R.id.springView, "field 'springView'");
        target.springView = finder.castView(view, R.id.springView, "field 'springView'");
    }

    @Override
    public void reset(T target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.tvScannum = null;
        target.tvRight = null;
        target.llRight = null;
        target.tvTotalNum = null;
        target.title = null;
        target.recycler = null;
        target.springView = null;
    }
}
