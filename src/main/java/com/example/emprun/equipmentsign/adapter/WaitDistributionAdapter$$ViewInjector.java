/*
 * Finds the required ll_layout view in the source and sends its clicks, debounced, to
 * target.onClick(); reset is empty because no field on the target is set.
 */
package com.example.emprun.equipmentsign.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;

public class WaitDistributionAdapter$$ViewInjector<T extends WaitDistributionAdapter> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The third argument names the bound method, so an error about a missing ll_layout id
        // points to onClick.
        view = finder.findRequiredView(source, R.id.ll_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void reset(T target) {
    }

    
}
