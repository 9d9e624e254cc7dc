/*
 * A LinearLayoutManager whose scrolling can be switched off. setScrollEnabled flips one flag, and
 * both canScroll checks combine it with the default answer.
 */
package com.example.emprun.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 可以禁止滚动的 LinearLayoutManager
 */
public class BanScrollLinearLayoutManager extends LinearLayoutManager {
    private boolean isScrollEnabled = true;

    public BanScrollLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Clearing the flag blocks both axes, and setting it never enables an axis the orientation
        // rules out.
        return isScrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return isScrollEnabled && super.canScrollHorizontally();
    }
}
