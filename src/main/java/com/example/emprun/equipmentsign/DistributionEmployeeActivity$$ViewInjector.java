/*
 * Binds the employee picker's seven views to DistributionEmployeeActivity fields and wires
 * title_left and iv_search to its onClick through debouncing listeners. reset nulls the same seven
 * fields.
 */
package com.example.emprun.equipmentsign;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;
import com.liaoinstan.springview.widget.SpringView;

public class DistributionEmployeeActivity$$ViewInjector<T extends DistributionEmployeeActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.title_content, "field 'titleContent'");
        target.titleContent = (TextView) finder.castView(view, R.id.title_content, "field 'titleContent'");
        view = (View) finder.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onClick'");
        target.titleLeft = (TextView) finder.castView(view, R.id.title_left, "field 'titleLeft'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
        target.titleRight = (TextView) finder.castView(view, R.id.title_right, "field 'titleRight'");
        // This listener is replaced later: the activity's initListener calls setOnClickListener on
        // ivSearch after inject, so search taps run that listener instead of onClick.
        view = (View) finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
        target.ivSearch = (ImageView) finder.castView(view, R.id.iv_search, "field 'ivSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_equimentCode, "field 'etEquimentCode'");
        target.etEquimentCode = (EditText) finder.castView(view, R.id.et_equimentCode, "field 'etEquimentCode'");
        view = (View) finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
        target.recycler = (RecyclerView) finder.castView(view, R.id.recycler, "field 'recycler'");
        // The SpringView wraps the list with pull-to-refresh and load-more. Its listener is set by
        // the activity, not here.
        view = (View) finder.findRequiredView(source, R.id.springView, "field 'springView'");
        target.springView = (SpringView) finder.castView(view, R.id.springView, "field 'springView'");
    }

    /**
     * Only drops the field references; the listeners stay on the views. Fields added to inject
     * need a matching line here.
     */
    @Override
    public void reset(T target) {
        target.titleContent = null;
        target.titleLeft = null;
        target.titleRight = null;
        target.ivSearch = null;
        target.etEquimentCode = null;
        target.recycler = null;
        target.springView = null;
    }
}
