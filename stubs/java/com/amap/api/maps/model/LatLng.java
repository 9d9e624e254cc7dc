/*
 * Stand-in for com.amap.api.maps.model.LatLng (AMap 3D map SDK), which cannot work here (the map
 * needs AMap's native renderer). Written from the app's calls: latitude and longitude.
 */
package com.amap.api.maps.model;

public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
