/*
 * Stand-in for com.amap.api.maps.model.BitmapDescriptor (AMap 3D map SDK), which cannot work here.
 * A marker icon: a bitmap resource, decoded when the stand-in map first draws it, or a round
 * default marker of a hue.
 */
package com.amap.api.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class BitmapDescriptor {

    private final int resId;
    private final float hue;
    private Bitmap bitmap;

    BitmapDescriptor(int resId, float hue) {
        this.resId = resId;
        this.hue = hue;
    }

    Bitmap bitmap(Context context) {
        if (bitmap == null) {
            if (resId != 0) {
                bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            } else {
                int size = (int) (24 * context.getResources().getDisplayMetrics().density);
                bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(Color.HSVToColor(new float[]{hue, 0.8f, 0.9f}));
                new Canvas(bitmap).drawCircle(size / 2f, size / 2f, size / 2f, paint);
            }
        }
        return bitmap;
    }
}
