/*
 * Turns a stored time into display text.
 */
package com.example.emprun.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间显示
 */
public class TimeUtils {

    /**
     * 列表里显示的时间：毫秒数转为 yyyy-MM-dd HH:mm:ss，其他文字原样显示，空为 ""
     */
    public static String getSignedTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        // An all-digit string is taken as epoch milliseconds and formatted in the device's time
        // zone. A value beyond the long range throws.
        if (TextUtils.isDigitsOnly(time)) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(time)));
        }
        return time;
    }
}
