/*
 * Stand-in for com.amap.api.services.geocoder.RegeocodeQuery (AMap search SDK), which cannot work
 * here (it needs AMap's servers). Written from the app's calls: point, radius in metres and
 * coordinate system of a reverse geocode (the stand-in's answer does not depend on them).
 */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
    }
}
