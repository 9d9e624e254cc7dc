/*
 * Stand-in for com.amap.api.maps.LocationSource (AMap 3D map SDK), which cannot work here. Written
 * from the app's calls: screens implement activate/deactivate (and leave them empty); the app
 * never hands a source to the map, so nothing calls them here.
 */
package com.amap.api.maps;

public interface LocationSource {

    interface OnLocationChangedListener {
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
