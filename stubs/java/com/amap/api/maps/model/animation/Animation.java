/*
 * Stand-in for com.amap.api.maps.model.animation.Animation (AMap 3D map SDK), which cannot work
 * here. Written from the app's calls: setInterpolator and setDuration of a marker animation.
 * The getters are for the stand-in Marker, which runs it.
 */
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

public abstract class Animation {

    private Interpolator interpolator;
    private long duration = 250;

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public Interpolator getInterpolator() {
        return interpolator;
    }

    public long getDuration() {
        return duration;
    }
}
