/*
 * Stand-in for com.amap.api.location.AMapLocation (AMap location SDK), which cannot work here (it
 * needs a device and AMap's servers). Written from the app's calls: a successful fix (error code
 * 0) at the position of com.amap.api.StubPlace; without setNeedAddress(true) the address parts
 * are null.
 */
package com.amap.api.location;

import com.amap.api.StubPlace;

public class AMapLocation {

    private final double latitude = StubPlace.latitude();
    private final double longitude = StubPlace.longitude();
    private final boolean withAddress;

    AMapLocation(boolean withAddress) {
        this.withAddress = withAddress;
    }

    public int getErrorCode() {
        return 0;
    }

    public String getErrorInfo() {
        return "success";
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return withAddress ? StubPlace.address() : null;
    }

    public String getCountry() {
        return withAddress ? "中国" : null;
    }

    public String getProvince() {
        return withAddress ? StubPlace.province() : null;
    }

    public String getCity() {
        return withAddress ? StubPlace.city() : null;
    }

    public String getDistrict() {
        return withAddress ? StubPlace.district() : null;
    }

    public String getStreet() {
        return withAddress ? StubPlace.street() : null;
    }

    public String getStreetNum() {
        return withAddress ? StubPlace.streetNum() : null;
    }

    public String getCityCode() {
        return withAddress ? StubPlace.cityCode() : null;
    }

    public String getAdCode() {
        return withAddress ? StubPlace.adCode() : null;
    }
}
