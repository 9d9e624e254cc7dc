/*
 * Creates a dialog with the dialog_custom1 theme and the custom_progress_dialog layout. Callers
 * set the message and show it.
 */
package com.example.emprun.utils;

import android.app.Dialog;
import android.content.Context;

import com.example.emprun.R;

/**
 * 加载动画对话框，布局里的 tv_msg 显示提示文字
 */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    public static CustomProgressDialog createDialog(Context context) {
        // The dialog is returned without being shown.
        CustomProgressDialog dialog = new CustomProgressDialog(context, R.style.dialog_custom1);
        dialog.setContentView(R.layout.custom_progress_dialog);
        return dialog;
    }
}
