/*
 * Two paths end in a file on disk: gallery results go through getRealPathFromURI, and full-size
 * reads go through getBitmap. uploadPhtoto posts a file as a multipart form and forwards the
 * request's start, success and completion to an UploadPhotoListener.
 */
package com.example.emprun.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.example.emprun.http.HttpServiceImp;
import com.example.emprun.property.change.UploadPhotoListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

import cn.eltetia.lib.server2.ServerException;
import cn.eltetia.lib.server2.subscribers.ResponseListener;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 照片的读取与上传
 */
public class ImageUploadUtils {

    /**
     * 读取本地照片
     */
    public static Bitmap getBitmap(String path) {
        // Decodes at full size. BitmapFactory returns null if the file is missing or cannot be
        // decoded.
        return BitmapFactory.decodeFile(path);
    }

    /**
     * 相册返回的 Uri 对应的文件路径
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        // A file uri already holds the path, so no query is needed.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        String[] projection = {MediaStore.Images.Media.DATA};
        // Content uris are resolved through the media store's DATA column. With no cursor or no
        // row, the result is null.
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                }
            } finally {
                cursor.close();
            }
        }
        return path;
    }

    /**
     * 上传照片（common/upfile，表单字段 fileObj），成功时把返回的 fileId 交给 listener.onSuccess；
     * 失败时提示服务器的信息
     */
    public static void uploadPhtoto(String path, final UploadPhotoListener listener, final Context context) {
        File file = new File(path);
        // The whole file is the body, always typed image/jpg whatever its real format.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("fileObj", path, requestFile)
                .build();
        HttpServiceImp.getIntance().commonUpFile(context, requestBody, new ResponseListener<String>() {
            @Override
            public void onStart() {
                super.onStart();
                // The listener is notified after the base class has handled each event.
                listener.onStart();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // optString gives "" when the reply has no fileId.
                    listener.onSuccess(jsonObject.optString("fileId"));
                } catch (JSONException e) {
                    // A reply that is not JSON is only printed, and listener.onSuccess is not
                    // called.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ServerException e) {
                super.onFailure(e);
                // A failure only shows the server's message. The listener receives no failure
                // call.
                ToastUtil.show(context, e.getMessage());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                listener.onComplete();
            }
        });
    }
}
