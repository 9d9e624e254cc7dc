/*
 * Hides the keyboard using the window token of the focused view.
 */
package com.example.emprun.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard of an activity.
 */
public class SoftKeyWindowUtils {
    public static void hideSoftKeyWindow(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With no focused view there is no token, so nothing is done.
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
