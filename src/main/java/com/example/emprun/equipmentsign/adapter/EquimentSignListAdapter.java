/*
 * Supplies a view pager with three fragment pages, WaitDistributionFragment, WaitSignFragment and
 * SignFragment in that order, and hands each new page the count-change listener given to the
 * constructor.
 */
package com.example.emprun.equipmentsign.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.example.emprun.equipmentsign.EquipmentSignListActivity;
import com.example.emprun.equipmentsign.SignFragment;
import com.example.emprun.equipmentsign.WaitDistributionFragment;
import com.example.emprun.equipmentsign.WaitSignFragment;

public class EquimentSignListAdapter extends FragmentStatePagerAdapter {

    /**
     * Must equal the number of cases in getItem, because the pager asks for every position below
     * this count and any position without a case gets null.
     */
    static final public int PAGE_COUNT = 3;

    private EquipmentSignListActivity.OnCountChangeListener listener;

    public EquimentSignListAdapter(FragmentManager fm, EquipmentSignListActivity.OnCountChangeListener onCountChangeListener) {
        super(fm);
        this.listener = onCountChangeListener;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment f = null;
        // Each call creates a fresh fragment, so the listener is set again whenever the state
        // pager rebuilds a page it dropped earlier.
        switch (position) {
            case 0:
                f =  new WaitDistributionFragment();
                ((WaitDistributionFragment) f).setountChangeListener(listener);
                break;
            case 1:
                f = new WaitSignFragment();
                ((WaitSignFragment) f).setountChangeListener(listener);
                break;
            case 2:
                f = new SignFragment();
                ((SignFragment) f).setountChangeListener(listener);
                break;
        }
        return f;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
