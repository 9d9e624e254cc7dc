/*
 * Shows a blocking "please wait" ProgressDialog and dismisses it null-safely.
 */
package com.example.emprun.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The waiting dialog shown while a request runs.
 */
public class DialogUtils {
    public static ProgressDialog showProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("请稍候...");
        // Touches outside do not dismiss it, but the back key still cancels it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    public static void closeDialog(ProgressDialog dialog) {
        // A null dialog or one that is already closed is ignored.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
