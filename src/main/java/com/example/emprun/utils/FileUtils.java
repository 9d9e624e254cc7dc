/*
 * Prepares files for camera photos. isFileExsit treats a path as present only when the file exists
 * and holds more than 20 bytes. createImageFile needs an Activity as its context. It returns null
 * after asking for storage write permission, so callers must try again once permission is granted.
 */
package com.example.emprun.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtils {

    /**
     * Photo folder under the external storage root; it ends in a slash so file names can be
     * appended directly.
     */
    public static final String DIR_PHOTO = Environment.getExternalStorageDirectory() + "/EmpRun/photo/";

    private static final int MY_PERMISSIONS_REQUEST_WRITE = 8;

    @SuppressLint("NewApi")
    public static boolean isFileExsit(String path) {
        File file = new File(path);
        return file.exists() && file.length() > 20L;
    }

    public static File createImageFile(Context context) throws IOException {
        File file = null;
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_WRITE);
        } else {
            // With storage mounted, the photo folder is created if needed and the file is named by
            // the current milliseconds, but the file itself is not created. Otherwise
            // createTempFile makes an empty file, with a "JPEG_" timestamp prefix, in the app's
            // own pictures folder.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File f = new File(DIR_PHOTO);
                if (!f.exists())
                    f.mkdirs();
                file = new File(DIR_PHOTO, System.currentTimeMillis() + ".jpg");
            } else {
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                String imageFileName = "JPEG_" + timeStamp + "_";
                File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                file = File.createTempFile(imageFileName,".jpg",storageDir);
            }
        }
        return file;
    }


}
