/*
 * Stand-in for com.amap.api.maps.model.CameraPosition (AMap 3D map SDK), which cannot work here.
 * Written from the app's calls: new CameraPosition(target, zoom, tilt, bearing) and .target.
 */
package com.amap.api.maps.model;

public class CameraPosition {

    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
