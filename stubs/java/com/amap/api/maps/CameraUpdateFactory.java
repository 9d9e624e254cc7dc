/*
 * Stand-in for com.amap.api.maps.CameraUpdateFactory (AMap 3D map SDK), which cannot work here.
 * Written from the app's calls: zoomTo, newCameraPosition and newLatLngZoom. Zoom is held between
 * 3 and 20, as on the AMap map.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class CameraUpdateFactory {

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(null, clamp(zoom), null, null);
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position.target, clamp(position.zoom), position.tilt, position.bearing);
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(target, clamp(zoom), null, null);
    }

    private static float clamp(float zoom) {
        return Math.max(3f, Math.min(20f, zoom));
    }
}
