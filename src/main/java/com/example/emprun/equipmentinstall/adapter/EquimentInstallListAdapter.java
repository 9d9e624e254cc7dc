/*
 * Shows a three-page fragment pager in which every page receives the same count-change listener
 * given at construction, so all pages report their counts through one callback. The
 * FragmentStatePagerAdapter base asks getItem for a page only when it needs one, so a page
 * fragment may be rebuilt more than once.
 */
package com.example.emprun.equipmentinstall.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.example.emprun.equipmentinstall.EquipmentInstallListActivity;
import com.example.emprun.equipmentinstall.InstallFragment;
import com.example.emprun.equipmentinstall.WaitDistributionFragment;
import com.example.emprun.equipmentinstall.WaitInstallFragment;

public class EquimentInstallListAdapter extends FragmentStatePagerAdapter {


    /**
     * getItem handles exactly positions 0 to 2, so this count must stay equal to the number of
     * cases there.
     */
    public static final int PAGE_COUNT = 3;
    private EquipmentInstallListActivity.OnCountChangeListener listener;

    public EquimentInstallListAdapter(FragmentManager fm, EquipmentInstallListActivity.OnCountChangeListener listener) {
        super(fm);
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Position 0 gives WaitDistributionFragment, 1 gives WaitInstallFragment and 2 gives
        // InstallFragment, and each gets the listener before it is returned.
        switch (position) {
            case 0:
                fragment = new WaitDistributionFragment();
                ((WaitDistributionFragment)fragment).setCountChangeListener(listener);
                break;
            case 1:
                fragment = new WaitInstallFragment();
                ((WaitInstallFragment)fragment).setCountChangeListener(listener);

                break;
            case 2:
                fragment = new InstallFragment();
                ((InstallFragment)fragment).setCountChangeListener(listener);
                break;
            // Any position outside 0 to 2 returns null, so getCount is what keeps the pager inside
            // that range.
            default:
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }


}
