/*
 * Stand-in for com.amap.api.services.geocoder.GeocodeSearch (AMap search SDK), which cannot work
 * here (it needs AMap's servers with a key). Written from the app's calls: getFromLocationAsyn
 * answers on the main looper with the address of com.amap.api.StubPlace and code
 * AMapException.CODE_AMAP_SUCCESS, whatever the point.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

public class GeocodeSearch {

    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(new RegeocodeResult(), AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
