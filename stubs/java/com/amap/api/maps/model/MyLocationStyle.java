/*
 * Stand-in for com.amap.api.maps.model.MyLocationStyle (AMap 3D map SDK), which cannot work here.
 * Written from the app's calls: the style of the own-position dot. The stand-in map draws no such
 * dot, so the settings are taken and have no effect.
 */
package com.amap.api.maps.model;

public class MyLocationStyle {

    public MyLocationStyle strokeColor(int color) {
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        return this;
    }
}
