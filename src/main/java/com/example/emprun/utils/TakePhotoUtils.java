/*
 * Prepares photo capture and shrinking. takePhoto returns the path that the camera will write to.
 * getBitmap decodes that file at reduced size, and SaveBitmap stores the reduced bitmap next to
 * the original.
 */
package com.example.emprun.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 拍照与照片压缩
 */
public class TakePhotoUtils {

    /**
     * 打开相机拍照，照片写入 FileUtils.DIR_PHOTO 下的 name.jpg
     *
     * @return 照片文件的路径，相机返回后从这里读取
     */
    public static String takePhoto(Activity activity, int requestCode, String name) {
        // Creates the photo folder and any missing parents.
        File dir = new File(FileUtils.DIR_PHOTO);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, name + ".jpg");
        Uri uri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From Android N, a file uri passed to another app throws, so a FileProvider uri is used.
        // Its authority, package name plus ".fileprovider", must match the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity,
                    activity.getPackageName() + ".fileprovider", file);
            // Gives the camera app write access to the target uri.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, requestCode);
        // The file does not exist yet. Read it only after the camera result arrives.
        return file.getAbsolutePath();
    }

    /**
     * 读取照片，宽高都缩小为 1/scale
     */
    public static Bitmap getBitmap(String path, int scale) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The decoder uses a power of two at or below scale. For example, scale 4 turns 4000x3000
        // into 1000x750.
        options.inSampleSize = scale;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 与 getBitmap 相同：读取照片，宽高都缩小为 1/scale
     */
    public static Bitmap getBitmapNew(String path, int scale) {
        return getBitmap(path, scale);
    }

    /**
     * 把缩小后的照片另存为 JPEG，放在原照片旁边，文件名加前缀 small_
     *
     * @return 另存文件的路径；写不成时抛出 RuntimeException
     */
    public static String SaveBitmap(Context context, Bitmap bitmap, String path) {
        File source = new File(path);
        // For example, /photos/a.jpg becomes /photos/small_a.jpg. An existing file with that name
        // is overwritten.
        File file = new File(source.getParentFile(), "small_" + source.getName());
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                // JPEG at quality 80, whatever the source format.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                out.flush();
            } finally {
                out.close();
            }
        } catch (IOException e) {
            // An IOException is rethrown unchecked, so callers do not need to catch it.
            throw new RuntimeException(e);
        }
        return file.getAbsolutePath();
    }
}
