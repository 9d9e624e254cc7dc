/*
 * Builds a popup around the platform date picker and records each chosen day in the shared
 * instance's public fields. The caller shows the popup, wires its submit button, and reads date
 * and dateTime when submit is pressed.
 */
package com.example.emprun.datepicker;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.emprun.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 选择日期的弹窗。弹窗里转动日期时更新 date（yyyy-MM-dd）和 dateTime（当天 0 点的毫秒数），
 * 调用方给弹窗里的 submit 设置点击，读取这两个值
 */
public class DatePicker {
    /**
     * One instance serves every dialog, so its fields hold whatever the last dialog set.
     */
    private static DatePicker instance;

    public String date;
    public Long dateTime;

    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    public static DatePicker getInstance(Context context) {
        if (instance == null) {
            instance = new DatePicker();
        }
        return instance;
    }

    /**
     * 弹窗从 textView 已有的日期开始，没有日期时从今天开始
     */
    public PopupWindow selectDateDialog(Activity activity, LayoutInflater inflater, TextView textView) {
        View view = inflater.inflate(R.layout.pop_datepicker, null);
        android.widget.DatePicker picker = (android.widget.DatePicker) view.findViewById(R.id.datePicker);
        Calendar calendar = Calendar.getInstance();
        try {
            // The text view's content is the starting point, so reopening the popup shows the day
            // picked before.
            calendar.setTime(format.parse(textView.getText().toString()));
        } catch (ParseException e) {
            // 文字不是日期（如“请选择”），从今天开始
        }
        // Set before init, so date and dateTime hold the starting day even if submit is pressed
        // without turning the picker.
        setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        picker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                new android.widget.DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(android.widget.DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        setDate(year, monthOfYear, dayOfMonth);
                    }
                });
        // The third argument makes the popup focusable, so it takes key input such as back.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background together with outside touch lets a tap outside close the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        return popupWindow;
    }

    private void setDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear zeroes the time of day, so dateTime is local midnight of that day, not the current
        // moment. Months are zero-based as in Calendar and the picker, so month 0 formats as 01.
        calendar.clear();
        calendar.set(year, month, day);
        date = format.format(calendar.getTime());
        dateTime = calendar.getTimeInMillis();
    }
}
