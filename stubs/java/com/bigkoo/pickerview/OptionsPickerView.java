/*
 * Stand-in for com.bigkoo.pickerview.OptionsPickerView (Android-PickerView), which no registry
 * serves. Written from the app's calls: Builder(context, listener).setLayoutRes(layout,
 * CustomListener).isDialog(true).build(), then setPicker(labels), show(), findViewById and
 * dismiss(). A dialog with one wheel; with the default look its 确定 reports the row through
 * onOptionsSelect. An app layout must hold the wheel as a WheelView with id options1.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;

import java.util.List;

public class OptionsPickerView extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int layoutRes;
        private CustomListener customListener;
        private boolean dialog;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setLayoutRes(int layoutRes, CustomListener customListener) {
            this.layoutRes = layoutRes;
            this.customListener = customListener;
            return this;
        }

        /** true: a dialog in the middle of the screen; false: at the bottom. */
        public Builder isDialog(boolean dialog) {
            this.dialog = dialog;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private WheelView wheel;

    private OptionsPickerView(final Builder b) {
        super(b.context, b.dialog);
        if (b.layoutRes != 0) {
            View view = LayoutInflater.from(b.context).inflate(b.layoutRes, null);
            int wheelId = b.context.getResources().getIdentifier("options1", "id", b.context.getPackageName());
            View found = wheelId == 0 ? null : view.findViewById(wheelId);
            wheel = found instanceof WheelView ? (WheelView) found : new WheelView(b.context);
            setContent(view);
            if (b.customListener != null) {
                b.customListener.customLayout(view);
            }
        } else {
            wheel = new WheelView(b.context);
            LinearLayout wheels = new LinearLayout(b.context);
            wheels.addView(wheel);
            setContent(defaultLayout(wheels, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (b.listener != null) {
                        b.listener.onOptionsSelect(wheel.getCurrentItem(), 0, 0, v);
                    }
                    dismiss();
                }
            }));
        }
    }

    /** The labels of the single wheel. */
    public void setPicker(List<String> items) {
        wheel.setItems(items);
    }
}
