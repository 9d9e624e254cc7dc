/*
 * Supplies the two pages of the collect screen's pager: the waiting-to-collect list at position 0
 * and the collected list at position 1. Each newly created fragment gets the same count-change
 * listener that was passed to this adapter.
 */
package com.example.emprun.property.collect.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.example.emprun.property.collect.CodeCollectActivity;
import com.example.emprun.property.collect.CollectedFragment;
import com.example.emprun.property.collect.WaitCollectFragment;

public class CollectListAdapter extends FragmentStatePagerAdapter {

    public static final int PAGE_COUNT = 2;

    private CodeCollectActivity.OnCountChangeListener listener;

    public CollectListAdapter(FragmentManager fm, CodeCollectActivity.OnCountChangeListener listener) {
        super(fm);
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Only positions 0 and 1 create a fragment, which matches PAGE_COUNT. Any other position
        // returns null.
        switch (position) {
            case 0:
                fragment = new WaitCollectFragment();
                ((WaitCollectFragment) fragment).setountChangeListener(listener);
                break;
            case 1:
                fragment = new CollectedFragment();
                ((CollectedFragment)fragment).setountChangeListener(listener);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
