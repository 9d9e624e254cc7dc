/*
 * Checks the camera permission and returns true only when it is already granted. Otherwise it
 * starts a runtime request with code 7 and returns false, and the answer arrives later through the
 * activity's permission result callback. The context must be an Activity; any exception is printed
 * and also yields false.
 */
package com.example.emprun.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class GetPermisssion {

    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 7;

    public static boolean requestPermisssion(Context context) {
        boolean granted = false;
        try {
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{Manifest.permission.CAMERA},
                        MY_PERMISSIONS_REQUEST_CALL_PHONE);
            } else {
                granted = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return granted;
    }


}
