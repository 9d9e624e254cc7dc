/*
 * Stand-in for com.amap.api.location.AMapLocationListener (AMap location SDK), which cannot work
 * here (it needs a device and AMap's servers). Written from the app's calls: it receives each fix.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
