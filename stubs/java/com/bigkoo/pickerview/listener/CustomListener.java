/*
 * Stand-in for com.bigkoo.pickerview.listener.CustomListener (Android-PickerView), which no
 * registry serves. Written from the app's calls: the picker hands it the view inflated from the
 * layout given to setLayoutRes, so the app can wire its own buttons.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
