package com.example.emprun.scan;

import android.app.Activity;
import android.os.Bundle;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;

/**
 * A scan screen whose subclass sets the layout (activity_equip_scan) after onCreate and injects
 * the views, the camera's preview_view and viewfinder_view among them (ScanHandActivity$$ViewInjector).
 * The camera runs while the screen is in front; each decoded code goes to handleResult, after which
 * frames stop until restartPreviewAfterDelay.
 */
public abstract class ScanHandActivity extends Activity {

    protected Activity context;
    SurfaceView previewView;
    ViewfinderView viewfinderView;
    ScanCamera scanCamera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        scanCamera = new ScanCamera(this, this::handleResult);
    }

    @Override
    protected void onResume() {
        super.onResume();
        scanCamera.start(previewView);
    }

    @Override
    protected void onPause() {
        scanCamera.stop();
        super.onPause();
    }

    /** Called on the main thread with each decoded code. */
    protected abstract void handleResult(String result, BarcodeFormat barcodeFormat);

    protected void restartPreviewAfterDelay(long delayMs) {
        scanCamera.restart(delayMs);
    }

    protected void trunOn() {
        scanCamera.torch(true);
    }

    protected void trunOff() {
        scanCamera.torch(false);
    }
}
