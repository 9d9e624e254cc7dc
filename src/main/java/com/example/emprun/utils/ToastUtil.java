package com.example.emprun.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short toast; a null message shows nothing.
 */
public class ToastUtil {
    public static void show(Context context, String message) {
        if (context == null || message == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
