/*
 * Builds slash-joined device description strings from Build fields, returning null for a null
 * context.
 */
package com.example.emprun.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

public class PhoneInfoUtils {


    /**
     * 得到手机当前设备信息（型号/IMEI）
     *
     * @return phone_info phone&device
     */
    public static String getDeviceInfo(Context context) {
        if (context == null)
            return null;

        TelephonyManager TelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getDeviceId needs READ_PHONE_STATE and may return null, in which case the result is the
        // model followed by "/null".
        String szImei = TelephonyMgr.getDeviceId();
        String phoneModel = android.os.Build.MODEL;
        String phone_info = phoneModel + "/" + szImei;
        return phone_info;
    }

    /**
     * 得到当前手机型号、系统版本、应用版本
     *
     * @return phone_info phone&device
     */
    public static String getPhoneModel(Context context) {
        if (context == null)
            return null;
        String phoneModel = Build.MODEL;
        String sysVersion = Build.VERSION.RELEASE;
        String appVersion = VersionUtils.getVersionName(context);
        // For example, model "M1", release "9" and app version "2.0" give "M1/9/2.0".
        String phone_info = phoneModel + "/" + sysVersion + "/" + appVersion;
        return phone_info;
    }

    /**
     * 得到当前手机型号、系统版本
     *
     * @return phone_info phone&device
     */
    public static String getAppDevice(Context context) {
        if (context == null)
            return null;
        String phoneModel = Build.MODEL;
        String sysVersion = Build.VERSION.RELEASE;
        // Same as getPhoneModel without the app version, but it keeps a trailing slash: "M1/9/".
        String phone_info = phoneModel + "/" + sysVersion + "/";
        return phone_info;
    }
}
