/*
 * Stand-in for com.amap.api.services.geocoder.RegeocodeAddress (AMap search SDK), which cannot
 * work here (it needs AMap's servers). Written from the app's calls: the address answered for a
 * point, which here is always the address of com.amap.api.StubPlace.
 */
package com.amap.api.services.geocoder;

import com.amap.api.StubPlace;

public class RegeocodeAddress {

    public String getFormatAddress() {
        return StubPlace.address();
    }

    public String getProvince() {
        return StubPlace.province();
    }

    public String getCity() {
        return StubPlace.city();
    }

    public String getDistrict() {
        return StubPlace.district();
    }

    /** The address text carries no township, so this is empty. */
    public String getTownship() {
        return "";
    }
}
