/*
 * Stand-in for com.bigkoo.pickerview.TimePickerView (Android-PickerView), which no registry
 * serves. Written from the app's calls: Builder(context, OnTimeSelectListener) with setType,
 * setLabel, isCenterLabel, setDividerColor, setContentSize, setDate, setRangDate, setBackgroundId,
 * setDecorView, build(), then show(). The app's listener also has onConfrimClick(String), which
 * the published pickers lack: 确定 calls onTimeSelect(date, v) and then onConfrimClick with the
 * date as text (shown fields joined: "yyyy-MM-dd", "HH:mm:ss", with a space between the two).
 * A dialog with one wheel per shown field (year, month, day, hour, minute, second).
 * isCenterLabel, setDividerColor, setContentSize and setDecorView are taken but change nothing
 * here; a zero-alpha setBackgroundId colour turns the dimming behind the dialog off.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.lib.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimePickerView extends BasePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);

        void onConfrimClick(String data);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"", "", "", "", "", ""};
        private Calendar date;
        private Calendar start;
        private Calendar end;
        private int backgroundId = 0xB0000000;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hour, minute, second get a wheel. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder setContentSize(int size) {
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        /** Colour of the mask outside the picker. */
        public Builder setBackgroundId(int color) {
            this.backgroundId = color;
            return this;
        }

        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] PATTERNS = {"yyyy", "MM", "dd", "HH", "mm", "ss"};

    private final Builder b;
    private final WheelView[] wheels = new WheelView[6];
    private final int firstYear;

    private TimePickerView(final Builder b) {
        super(b.context, false);
        this.b = b;
        Calendar now = b.date != null ? (Calendar) b.date.clone() : Calendar.getInstance();
        clamp(now);
        firstYear = b.start != null ? b.start.get(Calendar.YEAR) : 1900;
        int lastYear = b.end != null ? b.end.get(Calendar.YEAR) : 2100;
        int[] from = {firstYear, 1, 1, 0, 0, 0};
        int[] to = {lastYear, 12, now.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        LinearLayout row = new LinearLayout(b.context);
        for (int i = 0; i < 6; i++) {
            wheels[i] = new WheelView(b.context);
            wheels[i].setItems(numbers(from[i], to[i], b.labels[i]));
            int value = now.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            wheels[i].setCurrentItem(value - from[i]);
            if (b.type[i]) {
                row.addView(wheels[i]);
            }
        }
        NumberPicker.OnValueChangeListener monthChanged = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                int day = wheels[2].getCurrentItem();
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(firstYear + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), 1);
                int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
                wheels[2].setItems(numbers(1, max, b.labels[2]));
                wheels[2].setCurrentItem(Math.min(day, max - 1));
            }
        };
        wheels[0].setOnValueChangedListener(monthChanged);
        wheels[1].setOnValueChangedListener(monthChanged);
        setContent(defaultLayout(row, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm(v);
            }
        }));
        Window window = dialog.getWindow();
        if (window != null && (b.backgroundId >>> 24) == 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    private void confirm(View v) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(firstYear + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), 1 + wheels[2].getCurrentItem(),
                wheels[3].getCurrentItem(), wheels[4].getCurrentItem(), wheels[5].getCurrentItem());
        clamp(c);
        StringBuilder datePart = new StringBuilder();
        StringBuilder timePart = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            if (b.type[i]) {
                StringBuilder part = i < 3 ? datePart : timePart;
                part.append(part.length() > 0 ? (i < 3 ? "-" : ":") : "").append(PATTERNS[i]);
            }
        }
        String pattern = datePart.length() > 0 && timePart.length() > 0
                ? datePart + " " + timePart : datePart.toString() + timePart;
        Date date = c.getTime();
        if (b.listener != null) {
            b.listener.onTimeSelect(date, v);
            b.listener.onConfrimClick(new SimpleDateFormat(pattern, Locale.getDefault()).format(date));
        }
        dismiss();
    }

    private void clamp(Calendar c) {
        if (b.start != null && c.before(b.start)) {
            c.setTimeInMillis(b.start.getTimeInMillis());
        }
        if (b.end != null && c.after(b.end)) {
            c.setTimeInMillis(b.end.getTimeInMillis());
        }
    }

    private static List<String> numbers(int from, int to, String label) {
        List<String> list = new ArrayList<>();
        for (int n = from; n <= to; n++) {
            list.add((n < 10 ? "0" + n : String.valueOf(n)) + (label == null ? "" : label));
        }
        return list;
    }
}
