/*
 * Stand-in for com.bigkoo.pickerview.lib.WheelView (Android-PickerView), which no registry serves.
 * Written from the app's calls: layouts hold it (id options1) and the app reads getCurrentItem().
 * It is a platform NumberPicker (a scrolling wheel) showing a list of labels.
 */
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

public class WheelView extends NumberPicker {

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /** Shows the labels; an empty list leaves one blank row at index 0. */
    public void setItems(List<String> labels) {
        setDisplayedValues(null);
        setMinValue(0);
        if (labels == null || labels.isEmpty()) {
            setMaxValue(0);
            setDisplayedValues(new String[]{""});
        } else {
            setMaxValue(labels.size() - 1);
            setDisplayedValues(labels.toArray(new String[0]));
        }
        setWrapSelectorWheel(false);
    }

    public int getCurrentItem() {
        return getValue() - getMinValue();
    }

    public void setCurrentItem(int index) {
        setValue(getMinValue() + index);
    }
}
