package com.example.emprun.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's own version, as the manifest gives it.
 */
public class VersionUtils {

    /** The versionName, or "" when the package cannot be looked up. */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
