/*
 * Stand-in for com.amap.api.maps.AMap (AMap 3D map SDK), which cannot work here (the map needs
 * AMap's native renderer). Written from the app's calls. It keeps the camera (first at the
 * position of com.amap.api.StubPlace, zoom 10) and the markers, which the stand-in MapView draws
 * on a plain background. moveCamera calls onCameraChange at once and onCameraChangeFinish on the
 * main looper; onMapLoaded is posted to the main looper when its listener is set. Map type,
 * own-position style and type are taken and change nothing here; removecache has nothing to clear.
 */
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.StubPlace;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int LOCATION_TYPE_LOCATE = 1;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    final MapView view;
    final List<Marker> markers = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private CameraPosition camera = new CameraPosition(new LatLng(StubPlace.latitude(), StubPlace.longitude()), 10, 0, 0);
    private OnCameraChangeListener cameraListener;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return projection;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void setMapType(int type) {
    }

    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public void setMyLocationType(int type) {
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void setOnMapLoadedListener(final OnMapLoadedListener listener) {
        if (listener == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onMapLoaded();
            }
        });
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera);
        cameraMoved();
        cameraStopped();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, view, projection);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public void removecache() {
    }

    /** A drag on the map view: the camera target follows the finger. */
    void panBy(int dx, int dy) {
        android.graphics.Point centre = new android.graphics.Point(view.getWidth() / 2 - dx, view.getHeight() / 2 - dy);
        camera = new CameraPosition(projection.fromScreenLocation(centre), camera.zoom, camera.tilt, camera.bearing);
        cameraMoved();
    }

    void cameraMoved() {
        view.invalidate();
        if (cameraListener != null) {
            cameraListener.onCameraChange(camera);
        }
    }

    void cameraStopped() {
        final CameraPosition stopped = camera;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (cameraListener != null) {
                    cameraListener.onCameraChangeFinish(stopped);
                }
            }
        });
    }
}
