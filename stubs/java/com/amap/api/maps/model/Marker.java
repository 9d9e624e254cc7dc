/*
 * Stand-in for com.amap.api.maps.model.Marker (AMap 3D map SDK), which cannot work here (the map
 * needs AMap's native renderer). Written from the app's calls: remove, showInfoWindow (no info
 * window here: markers carry no title), setPositionByPixels (then it stays at that screen pixel
 * and getPosition is the point under it), setZIndex, getPosition, setAnimation and
 * startAnimation. The public constructor, isRemoved and draw serve the stand-in AMap and MapView.
 */
package com.amap.api.maps.model;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

import com.amap.api.maps.Projection;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;

public class Marker {

    private final MarkerOptions options;
    private final View mapView;
    private final Projection projection;
    private LatLng position;
    private Point pixel;
    private float zIndex;
    private boolean removed;
    private Animation animation;
    private LatLng animTarget;
    private float animShare;

    public Marker(MarkerOptions options, View mapView, Projection projection) {
        this.options = options;
        this.mapView = mapView;
        this.projection = projection;
        this.position = options.position != null ? options.position : new LatLng(0, 0);
    }

    public void remove() {
        removed = true;
        mapView.invalidate();
    }

    public boolean isRemoved() {
        return removed;
    }

    public void showInfoWindow() {
    }

    public void setPositionByPixels(int x, int y) {
        pixel = new Point(x, y);
        mapView.invalidate();
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
        mapView.invalidate();
    }

    public float getZIndex() {
        return zIndex;
    }

    public LatLng getPosition() {
        return pixel != null ? projection.fromScreenLocation(new Point(pixel)) : position;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public void startAnimation() {
        if (!(animation instanceof TranslateAnimation)) {
            return;
        }
        final Animation a = animation;
        animTarget = ((TranslateAnimation) a).getTarget();
        ValueAnimator run = ValueAnimator.ofFloat(0f, 1f);
        run.setDuration(a.getDuration());
        run.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator va) {
                float t = va.getAnimatedFraction();
                animShare = a.getInterpolator() != null ? a.getInterpolator().getInterpolation(t) : t;
                if (t >= 1f) {
                    animTarget = null;
                }
                mapView.invalidate();
            }
        });
        run.start();
    }

    /** Draws the icon at its place, anchored as the options say. */
    public void draw(Canvas canvas) {
        if (removed || options.icon == null) {
            return;
        }
        Bitmap icon = options.icon.bitmap(mapView.getContext());
        if (icon == null) {
            return;
        }
        Point at = pixel != null ? new Point(pixel) : projection.toScreenLocation(position);
        if (animTarget != null) {
            Point to = projection.toScreenLocation(animTarget);
            at.x += (int) ((to.x - at.x) * animShare);
            at.y += (int) ((to.y - at.y) * animShare);
        }
        canvas.drawBitmap(icon, at.x - options.anchorU * icon.getWidth(), at.y - options.anchorV * icon.getHeight(), null);
    }
}
