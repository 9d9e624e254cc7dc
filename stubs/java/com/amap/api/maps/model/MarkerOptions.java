/*
 * Stand-in for com.amap.api.maps.model.MarkerOptions (AMap 3D map SDK), which cannot work here.
 * Written from the app's calls: position, icon, anchor (default: bottom centre), draggable and
 * perspective. The stand-in map cannot be dragged on or tilted, so the last two have no effect.
 */
package com.amap.api.maps.model;

public class MarkerOptions {

    LatLng position;
    BitmapDescriptor icon;
    float anchorU = 0.5f;
    float anchorV = 1f;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    public MarkerOptions perspective(boolean perspective) {
        return this;
    }
}
