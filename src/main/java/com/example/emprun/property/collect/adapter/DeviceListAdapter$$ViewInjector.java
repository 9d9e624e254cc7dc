/*
 * Binds the adapter's no-argument onClick method to the view with id ll_layout found in the given
 * source. Reset has nothing to undo, because no field of the target is set here.
 */
package com.example.emprun.property.collect.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;

public class DeviceListAdapter$$ViewInjector<T extends DeviceListAdapter> implements ButterKnife.Injector<T> {
    @Override 
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_layout, "method 'onClick'");
        // The debouncing listener forwards only one of a burst of rapid taps to doClick. The
        // tapped view p0 is not used, so target.onClick is called with no argument.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClick();
                    }
                });
    }

    @Override 
    public void reset(T target) {
    }
}
