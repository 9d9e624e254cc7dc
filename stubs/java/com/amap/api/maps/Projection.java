/*
 * Stand-in for com.amap.api.maps.Projection (AMap 3D map SDK), which cannot work here. Written
 * from the app's calls: toScreenLocation and fromScreenLocation. Web Mercator with 256-pixel
 * tiles around the camera target, which sits at the centre of the map view; tilt and bearing are
 * not drawn.
 */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {

    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng latLng) {
        CameraPosition camera = map.getCameraPosition();
        double world = worldSize(camera.zoom);
        double x = (worldX(latLng.longitude) - worldX(camera.target.longitude)) * world + map.view.getWidth() / 2.0;
        double y = (worldY(latLng.latitude) - worldY(camera.target.latitude)) * world + map.view.getHeight() / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        CameraPosition camera = map.getCameraPosition();
        double world = worldSize(camera.zoom);
        double wx = worldX(camera.target.longitude) + (point.x - map.view.getWidth() / 2.0) / world;
        double wy = worldY(camera.target.latitude) + (point.y - map.view.getHeight() / 2.0) / world;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy))));
        return new LatLng(lat, wx * 360 - 180);
    }

    private static double worldSize(float zoom) {
        return 256 * Math.pow(2, zoom);
    }

    /** 0..1 from west to east. */
    private static double worldX(double lng) {
        return (lng + 180) / 360;
    }

    /** 0..1 from north to south. */
    private static double worldY(double lat) {
        double s = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }
}
