/*
 * Base activity giving subclasses a shared loading dialog, a phone-number check and window dimming
 * for popups. Every startProgressDialog overload creates the dialog on first use and reuses it
 * until stopProgressDialog dismisses it and clears the field, so the next start builds a fresh
 * one. Each overload sets both outside-tap cancelling and the key listener before showing, so
 * settings from an earlier call on the reused dialog never carry over. setActivityBackground dims
 * the window to 0.4 alpha and closePopupWindow restores 1, so the two are meant to be called in
 * pairs.
 */
package com.example.emprun.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.emprun.R;
import com.example.emprun.activity.BaseActivity;
import com.example.emprun.utils.CustomProgressDialog;

import java.util.Map;

/**
 * 功能描述：基类
 */
public class ClientBaseActivity extends BaseActivity {
    public Context context;//上下文
    public Map<String,String> map;//参数集合
    public CustomProgressDialog mProgressdialog = null;//加载动画

    /**
     * Defaults to false; subclasses may override it.
     */
    protected boolean skipAuthErrorEvent() {
        return false;
    }

    //初始化
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set only after super.onCreate, so context is null until this activity's onCreate has
        // run.
        context = this;
    }

    /**
     * 启动 等待dialog
     */
    protected void startProgressDialog() {
        if (mProgressdialog == null) {
            mProgressdialog = CustomProgressDialog.createDialog(this);
        }
        mProgressdialog.setCanceledOnTouchOutside(true);
        mProgressdialog.setOnKeyListener(null);
        mProgressdialog.show();
    }

    /**
     * 界面头部提示信息
     * 启动 等待dialog
     */
    protected void startProgressDialog(String msg) {
        if (mProgressdialog == null) {
            mProgressdialog = CustomProgressDialog.createDialog(this);
        }
        mProgressdialog.setCanceledOnTouchOutside(true);
        mProgressdialog.setOnKeyListener(null);
        try
        {
            // If the dialog layout lacks tv_msg, setText throws and the catch below swallows it,
            // so the dialog still shows without the message.
            TextView tv_msg=(TextView)mProgressdialog.findViewById(R.id.tv_msg);
            tv_msg.setText(msg);
        }
        catch(Exception e)
        {

        }
        mProgressdialog.show();
    }

    /**
     * 启动 等待dialog 的扩展方法 ，给可以自主定制对话框的方法
     *
     * @param isTouchOutside 为true时点击对话框区域外面不取消对话框
     * @param canKey         按返回键看看是否取消加载的对话框，true为可以结束加载对话框
     */
    protected void startProgressDialog(boolean isTouchOutside, boolean canKey) {
        if (mProgressdialog == null) {
            mProgressdialog = CustomProgressDialog.createDialog(this);
        }
        // The flag is inverted: isTouchOutside true means an outside tap does not cancel, so
        // (true, false) calls setCanceledOnTouchOutside(false) and also blocks Back.
        mProgressdialog.setCanceledOnTouchOutside(!isTouchOutside);
        if (!canKey)
            mProgressdialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                    // Returning true consumes Back so the dialog stays up; any other key returns
                    // false and is handled normally.
                    return ((keyCode == KeyEvent.KEYCODE_BACK));
                }
            });
        else
            mProgressdialog.setOnKeyListener(null);
        mProgressdialog.show();
    }

    /**
     * 启动 等待dialog
     */
    protected void startProgressDialog(String msg, boolean isTouchOutside, boolean canKey) {
        if (mProgressdialog == null) {
            mProgressdialog = CustomProgressDialog.createDialog(this);
        }
        // There is no guard here, so the dialog layout must contain tv_msg.
        TextView tv_msg = (TextView) mProgressdialog.findViewById(R.id.tv_msg);
        tv_msg.setText(msg);
        mProgressdialog.setCanceledOnTouchOutside(!isTouchOutside);
        if (!canKey)
            mProgressdialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                    return ((keyCode == KeyEvent.KEYCODE_BACK));
                }
            });
        else
            mProgressdialog.setOnKeyListener(null);
        mProgressdialog.show();
    }


    /**
     * 结束 等待dialog
     */
    protected void stopProgressDialog() {
        if (mProgressdialog != null) {

            mProgressdialog.dismiss();
            // Clearing the field makes the next start build a new dialog instead of reshowing a
            // dismissed one.
            mProgressdialog = null;
        }
    }

    /**
     * 验证手机号码格式是否正确
     */
    public static boolean isMobileNO(String mobiles) {
        // Eleven digits, starting with 1 and then one of 3, 4, 5, 7 or 8; matches needs the whole
        // string, so 13812345678 passes while 12812345678 and +8613812345678 fail.
        String telRegex = "[1][34578]\\d{9}";

        // Null or empty input returns false without running the regex.
        if (TextUtils.isEmpty(mobiles)) return false;
        else return mobiles.matches(telRegex);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setActivityBackground() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
    }

    /**
     * 取消窗口弹出效果
     */
    public void closePopupWindow(PopupWindow popupWindow) {
        if (popupWindow != null) {
            popupWindow.dismiss();
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1f;
            getWindow().setAttributes(lp);

        }
    }
}
