/*
 * Stand-in for com.amap.api.maps.CameraUpdate (AMap 3D map SDK), which cannot work here. A change
 * of the camera, made by CameraUpdateFactory and applied by AMap.moveCamera.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class CameraUpdate {

    private final LatLng target;
    private final Float zoom;
    private final Float tilt;
    private final Float bearing;

    CameraUpdate(LatLng target, Float zoom, Float tilt, Float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    /** What is not given is kept from the current camera. */
    CameraPosition apply(CameraPosition c) {
        return new CameraPosition(target != null ? target : c.target, zoom != null ? zoom : c.zoom,
                tilt != null ? tilt : c.tilt, bearing != null ? bearing : c.bearing);
    }
}
