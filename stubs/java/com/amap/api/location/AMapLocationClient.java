/*
 * Stand-in for com.amap.api.location.AMapLocationClient (AMap location SDK), which cannot work
 * here (it needs a device and AMap's servers with a key). Written from the app's calls, with the
 * old constructor that throws no checked exception. startLocation posts a fix at
 * com.amap.api.StubPlace to the listener on the main looper; unless the option asks for one fix
 * only, further fixes follow every interval (at least 1 s) until stopLocation or onDestroy.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            AMapLocationClientOption o = option;
            if (!o.onceLocation) {
                main.postDelayed(this, Math.max(o.interval, 1000));
            }
            if (listener != null) {
                listener.onLocationChanged(new AMapLocation(o.needAddress));
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option != null ? option : new AMapLocationClientOption();
    }

    public void startLocation() {
        main.removeCallbacks(report);
        main.post(report);
    }

    public void stopLocation() {
        main.removeCallbacks(report);
    }

    public void onDestroy() {
        main.removeCallbacks(report);
        listener = null;
    }
}
