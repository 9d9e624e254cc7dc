/*
 * Stand-in for com.liaoinstan.springview.container.AliHeader (SpringView library), which no
 * registry serves. Written from the app's calls only: new AliHeader(context, true) handed to
 * SpringView.setHeader. It is the strip SpringView shows at its top while a refresh runs.
 */
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class AliHeader extends TextView {

    /** withText: whether the strip shows its "refreshing" text (the app always passes true). */
    public AliHeader(Context context, boolean withText) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        if (withText) {
            setText("正在刷新...");
        }
    }
}
