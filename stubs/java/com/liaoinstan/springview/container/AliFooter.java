/*
 * Stand-in for com.liaoinstan.springview.container.AliFooter (SpringView library), which no
 * registry serves. Written from the app's calls only: new AliFooter(context, true) handed to
 * SpringView.setFooter. It is the strip SpringView shows at its bottom while more rows load.
 */
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class AliFooter extends TextView {

    /** withText: whether the strip shows its "loading" text (the app always passes true). */
    public AliFooter(Context context, boolean withText) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        if (withText) {
            setText("正在加载...");
        }
    }
}
