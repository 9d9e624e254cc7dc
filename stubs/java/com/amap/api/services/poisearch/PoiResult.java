/*
 * Stand-in for com.amap.api.services.poisearch.PoiResult (AMap search SDK), which cannot work here
 * (it needs AMap's servers). The app names it in a listener it leaves empty; getPois gives the
 * items the stand-in search found.
 */
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiResult {

    private final ArrayList<PoiItem> pois;

    PoiResult(ArrayList<PoiItem> pois) {
        this.pois = pois;
    }

    public ArrayList<PoiItem> getPois() {
        return pois;
    }
}
