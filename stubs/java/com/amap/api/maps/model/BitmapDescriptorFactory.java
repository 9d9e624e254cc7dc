/*
 * Stand-in for com.amap.api.maps.model.BitmapDescriptorFactory (AMap 3D map SDK), which cannot
 * work here. Written from the app's calls: fromResource(drawable) and defaultMarker(hue).
 */
package com.amap.api.maps.model;

public class BitmapDescriptorFactory {

    public static final float HUE_AZURE = 210.0f;

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId, 0);
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(0, hue);
    }
}
