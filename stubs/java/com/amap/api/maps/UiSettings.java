/*
 * Stand-in for com.amap.api.maps.UiSettings (AMap 3D map SDK), which cannot work here. Written
 * from the app's calls. The stand-in map has no buttons and no compass, and its only gesture is
 * dragging to move the camera, so only setScrollGesturesEnabled (default true) changes anything.
 */
package com.amap.api.maps;

public class UiSettings {

    boolean scrollGestures = true;

    UiSettings() {
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGestures = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setTiltGesturesEnabled(boolean enabled) {
    }

    public void setZoomGesturesEnabled(boolean enabled) {
    }
}
