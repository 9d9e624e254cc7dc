/*
 * Base class for scan screens that brings its own layout and hands the camera work to a
 * ScanCamera. The camera opens in onResume and is released in onPause. Subclasses implement
 * handleResult, and after dealing with a code they call restartPreviewAfterDelay to scan again.
 * They can also switch the torch, change the hint text and show a modal loading dialog while a
 * request runs.
 */
package com.example.emprun.scan;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.emprun.R;
import com.google.zxing.BarcodeFormat;

/**
 * A scan screen with its own layout (title bar, camera preview, hint, torch button). The camera
 * runs while the screen is in front; each decoded code goes to handleResult, after which frames
 * stop until restartPreviewAfterDelay.
 */
public abstract class CaptureActivity extends Activity {

    protected TextView title_content;
    protected ImageView title_right;
    protected ImageView btnLight;
    private TextView scanHint;
    private SurfaceView previewView;
    /**
     * Created in onCreate with handleResult as its listener, so it exists before onResume calls
     * start.
     */
    ScanCamera scanCamera;
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        title_content = (TextView) findViewById(R.id.title_content);
        title_right = (ImageView) findViewById(R.id.title_right);
        btnLight = (ImageView) findViewById(R.id.btn_light);
        scanHint = (TextView) findViewById(R.id.tv_scan_hint);
        previewView = (SurfaceView) findViewById(R.id.preview_view);
        // The left title button closes the screen.
        findViewById(R.id.title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        scanCamera = new ScanCamera(this, this::handleResult);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opens the camera each time the screen comes back. start does nothing if the camera is
        // already open.
        scanCamera.start(previewView);
    }

    @Override
    protected void onPause() {
        // Releases the camera before the screen goes to the background, so it is not held while
        // hidden.
        scanCamera.stop();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog that is still showing, so it does not outlive the window.
        stopProgressDialog();
        super.onDestroy();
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

    protected void setScanHint(String hint) {
        scanHint.setText(hint);
    }

    protected void startProgressDialog() {
        // The dialog is built once and reused, and touches outside it do not close it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    protected void stopProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
