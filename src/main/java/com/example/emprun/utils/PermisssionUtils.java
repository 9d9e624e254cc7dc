/*
 * Launches the camera or the gallery picker once the needed runtime permissions are held. The
 * request methods check permissions in turn; if one is missing, they only ask for it and return,
 * so nothing starts until the caller calls again after the grant. Once every permission is held,
 * they hand off to takePhoto or choosePhoto, which start the activity with resultCode as the
 * request code. The context must be an Activity, since it is cast for both requests and launches.
 */
package com.example.emprun.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.io.File;

public class PermisssionUtils {


    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 6;//相机

    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 7;//相册
    private static final int MY_PERMISSIONS_REQUEST_WRITE = 8;


    private static final int REQUEST_CODE_PICK_IMAGE = 200;

    /**
     * Checks the camera permission first, then storage write, and requests one missing permission
     * per call (codes 6 and 8). With both missing, the first call asks for the camera, the second
     * asks for storage, and the third opens the camera.
     */
    public static void takePhotoPermisssion(final Context context, final File mCacheFile, final int resultCode) {
        try {
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{Manifest.permission.CAMERA},
                        MY_PERMISSIONS_REQUEST_CALL_PHONE);
            } else {
                if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) context,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_WRITE);
                } else {
                    takePhoto(mCacheFile, context, resultCode);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Checks only the camera permission before taking the photo; storage write is left to the
     * caller.
     */
    public static void requestPermisssion(final Context context, final File mCacheFile, final int resultCode) {
        try {
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{Manifest.permission.CAMERA},
                        MY_PERMISSIONS_REQUEST_CALL_PHONE);
            } else {
                takePhoto(mCacheFile, context, resultCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 拍照
     */
    public static void takePhoto(File mCacheFile, Context context, int resultCode) {
        final Intent takePictureIn = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = null;

        if (Build.VERSION.SDK_INT > 23) {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, mCacheFile.getAbsolutePath());
            uri = ((Activity) context).getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } else {
            uri = Uri.fromFile(mCacheFile);
        }
        // The camera app writes the full-size image to this URI instead of returning a thumbnail
        // in the result.
        takePictureIn.putExtra(MediaStore.EXTRA_OUTPUT, uri);

        ((Activity) context).startActivityForResult(takePictureIn, resultCode);
    }


    /**
     * 选择图片
     */
    public static void requestHandsetPermission(final Context context, int resultCode) {
        // Gallery picking waits for storage write permission; if it is missing, the request uses
        // code 7 and nothing opens.
        try {
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_CALL_PHONE2);
            } else {
                choosePhoto(context, resultCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从相册中获取
     */
    public static void choosePhoto(Context context, int resultCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        ((Activity) context).startActivityForResult(intent, resultCode);
    }
}
