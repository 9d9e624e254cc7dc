/*
 * Binds the image pager activity's ViewPager and CircleIndicator from its layout by id, stopping
 * with an error if either id is absent, and clears both references again on reset.
 */
package com.example.emprun.image;

import android.view.View;

import butterknife.ButterKnife;

import com.example.emprun.R;

public class ShowImageListActivity$$ViewInjector<T extends com.example.emprun.image.ShowImageListActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
        view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
        target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    }

    /**
     * Nulls both fields so the activity no longer holds its views after unbinding.
     */
    @Override public void reset(T target) {
        target.viewpager = null;
        target.indicator = null;
    }
}
