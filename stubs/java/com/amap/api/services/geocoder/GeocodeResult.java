/*
 * Stand-in for com.amap.api.services.geocoder.GeocodeResult (AMap search SDK), which cannot work
 * here. The app only names it in a listener method it leaves empty; nothing creates one here.
 */
package com.amap.api.services.geocoder;

public class GeocodeResult {

    GeocodeResult() {
    }
}
