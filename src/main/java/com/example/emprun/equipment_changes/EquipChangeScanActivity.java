/*
 * A scan screen built on the base scan activity: it sets its own layout, binds its views with
 * ButterKnife, and handles the two title icons, closing the screen from the left one and switching
 * the light on or off from the right one.
 */
package com.example.emprun.equipment_changes;

import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.example.emprun.R;
import com.example.emprun.scan.ScanHandActivity;
import com.example.emprun.scan.ViewfinderView;
import com.google.zxing.BarcodeFormat;

public class EquipChangeScanActivity extends ScanHandActivity {
    @InjectView(R.id.title_left)
    ImageView titleLeft;
    @InjectView(R.id.title_content)
    TextView titleContent;
    @InjectView(R.id.title_right)
    ImageView titleRight;
    @InjectView(R.id.preview_view)
    SurfaceView previewView;
    @InjectView(R.id.viewfinder_view)
    ViewfinderView viewfinderView;
    @InjectView(R.id.gv_quip_scan)
    GridView gvQuipScan;

    /**
     * Records whether the last tap on the right icon switched the light on; it starts false and
     * only onClick changes it, so it decides whether the next tap calls trunOff or trunOn.
     */
    private boolean isLightOpen = false;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_equip_scan);
        // Injection has to follow setContentView, because the required views are looked up in the
        // layout that was just set.
        ButterKnife.inject(this);
    }

    @OnClick({R.id.title_left, R.id.title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.title_right:
                // 切换闪光灯
                if (isLightOpen) {
                    isLightOpen = false;
                    titleRight.setBackgroundResource(R.mipmap.icon_sdtg);
                    trunOff();
                } else {
                    titleRight.setBackgroundResource(R.mipmap.icon_sdtk);
                    isLightOpen = true;
                    trunOn();
                }
                break;
        }
    }

    @Override
    protected void handleResult(String result, BarcodeFormat barcodeFormat) {

    }
}
