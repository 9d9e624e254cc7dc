/*
 * Supplies the two pages of the change-list pager by building a new fragment for each position and
 * handing it the shared count listener and its 1-based page type.
 */
package com.example.emprun.property.change;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class ChangeListAdapter extends FragmentStatePagerAdapter {
    private EquipmentChangeListActivity.OnCountChangeListener listener;
    final public static int PAGE_COUNT = 2; //页卡数

    public ChangeListAdapter(FragmentManager fm, EquipmentChangeListActivity.OnCountChangeListener listener) {
        super(fm);
        this.listener = listener;
    }

    //得到每个页面
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Switching on position + 1 gives 1-based page numbers: position 0 builds
        // WaitChangeFragment with type 1, and position 1 builds ChangedFragment with type 2. Any
        // other position returns null, and getCount of 2 means the pager never asks for one.
        switch (position + 1) {
            case 1:
                fragment = new WaitChangeFragment();
                ((WaitChangeFragment) fragment).setountChangeListener(listener);
                ((WaitChangeFragment) fragment).setType(position + 1);
                break;
            case 2:
                fragment = new ChangedFragment();
                ((ChangedFragment) fragment).setountChangeListener(listener);
                ((ChangedFragment) fragment).setType(position + 1);
                break;
            default:
                break;
        }
        return fragment;
    }

    //指定页卡个数
    @Override
    public int getCount() {

        return PAGE_COUNT;
    }


}
