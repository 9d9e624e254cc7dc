/*
 * Stand-in for com.amap.api.services.geocoder.RegeocodeResult (AMap search SDK), which cannot work
 * here (it needs AMap's servers). Written from the app's calls: holds the address answered.
 */
package com.amap.api.services.geocoder;

public class RegeocodeResult {

    private final RegeocodeAddress address = new RegeocodeAddress();

    RegeocodeResult() {
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
