/*
 * Stand-in for com.amap.api.maps.model.animation.TranslateAnimation (AMap 3D map SDK), which
 * cannot work here. Written from the app's calls: moves a marker towards the target; the
 * interpolator's value is the share of the way (so one that ends at 0 brings it back).
 */
package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.LatLng;

public class TranslateAnimation extends Animation {

    private final LatLng target;

    public TranslateAnimation(LatLng target) {
        this.target = target;
    }

    public LatLng getTarget() {
        return target;
    }
}
