/*
 * Turns an image file into a Base64 string for sending as text. It decodes the file, re-encodes it
 * as JPEG at quality 40, and encodes the bytes with Base64.DEFAULT, which inserts line breaks. Any
 * failure, including a file that does not decode as an image, returns null.
 */
package com.example.emprun.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;

public class BitmapUtils {

    public static String file2StrByBase64(String filename) {

        String encode = null;
        try {

            FileInputStream fis = new FileInputStream(filename);
            Bitmap bitmap = BitmapFactory.decodeStream(fis);

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bos);
            encode = Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
            bos.close();
            fis.close();
        } catch (Exception e) {
        }

        return encode;
    }



}
