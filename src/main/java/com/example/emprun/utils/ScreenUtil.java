/*
 * Keeps the screen's pixel size in static fields and converts dp to px.
 */
package com.example.emprun.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The screen's size, read once at start, and dp to px.
 */
public class ScreenUtil {
    /**
     * Both stay 0 until init runs. They are not refreshed on rotation.
     */
    public static int sScreenWidth;
    public static int sScreenHeight;

    public static void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        sScreenWidth = metrics.widthPixels;
        sScreenHeight = metrics.heightPixels;
    }

    public static int getPxByDp(int dp, Context context) {
        // Rounds to the nearest pixel. For example, 16 dp at density 3 gives 48.5, truncated to
        // 48.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
