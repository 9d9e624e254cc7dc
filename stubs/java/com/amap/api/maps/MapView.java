/*
 * Stand-in for com.amap.api.maps.MapView (AMap 3D map SDK), which cannot work here (it needs
 * AMap's native renderer). Written from the app's calls: onCreate, onResume, onPause, onDestroy,
 * onSaveInstanceState and getMap. A plain view with no map tiles: it draws the AMap's markers on
 * a grey background, and a drag moves the camera when scroll gestures are on.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MapView extends FrameLayout {

    private final AMap map = new AMap(this);
    private float lastX;
    private float lastY;
    private boolean moved;

    public MapView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.markers.clear();
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public AMap getMap() {
        return map;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFE9E6DF);
        List<Marker> live = new ArrayList<>();
        for (Marker m : map.markers) {
            if (!m.isRemoved()) {
                live.add(m);
            }
        }
        map.markers.retainAll(live);
        Collections.sort(live, new Comparator<Marker>() {
            @Override
            public int compare(Marker a, Marker b) {
                return Float.compare(a.getZIndex(), b.getZIndex());
            }
        });
        for (Marker m : live) {
            m.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!map.getUiSettings().scrollGestures) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                map.panBy((int) (event.getX() - lastX), (int) (event.getY() - lastY));
                moved = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (moved) {
                    map.cameraStopped();
                }
                break;
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
