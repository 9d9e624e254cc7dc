/*
 * Supplies the three pages of a pager in a fixed order: WaitDistributionFragment at 0,
 * WaitCheckFragment at 1 and CheckFragment at 2. Each new fragment gets the same count-change
 * listener passed to the constructor, so all pages report to one receiver. As a state pager
 * adapter, it may have getItem called again for a page whose fragment was destroyed after leaving
 * range.
 */
package com.example.emprun.equipmentcheck.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.example.emprun.equipmentcheck.CheckFragment;
import com.example.emprun.equipmentcheck.EquipmentCheckListActivity;
import com.example.emprun.equipmentcheck.WaitCheckFragment;
import com.example.emprun.equipmentcheck.WaitDistributionFragment;

public class EquimentCheckListAdapter extends FragmentStatePagerAdapter {
    /**
     * Must equal the number of cases handled in getItem.
     */
    public static final int PAGE_COUNT = 3;
    private EquipmentCheckListActivity.OnCountChangeListener listener;
    public EquimentCheckListAdapter(FragmentManager fm, EquipmentCheckListActivity.OnCountChangeListener listener) {
        super(fm);
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        // Stays null for positions outside 0 to 2, which getCount keeps the pager from asking for.
        Fragment fragment = null;
        switch (position) {
            case 0:
                WaitDistributionFragment waitDistributionFragment = new WaitDistributionFragment();
                waitDistributionFragment.setountChangeListener(listener);
                fragment = waitDistributionFragment;
                break;
            case 1:
                WaitCheckFragment waitCheckFragment = new WaitCheckFragment();
                waitCheckFragment.setountChangeListener(listener);
                fragment = waitCheckFragment;
                break;
            case 2:
                CheckFragment checkFragment = new CheckFragment();
                checkFragment.setountChangeListener(listener);
                fragment = checkFragment;
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

}
