package com.example.emprun.scan;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.util.Arrays;

/** Test steps for the scan screens: a device with a back camera, and a code held before it. */
public final class ScanTestSupport {

    private ScanTestSupport() {
    }

    /** Gives the device a back camera and the app the camera permission (before a scan screen starts). */
    public static void camera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /**
     * Hands the camera of a running scan screen (CaptureActivity or ScanHandActivity) a preview
     * frame (NV21) that shows the text as a QR code; the screen decodes it as it would on a device.
     */
    public static void scan(Activity screen, String text) throws Exception {
        ScanCamera scanCamera = screen instanceof CaptureActivity
                ? ((CaptureActivity) screen).scanCamera : ((ScanHandActivity) screen).scanCamera;
        Camera.Size size = scanCamera.camera.getParameters().getPreviewSize();
        int side = Math.min(size.width, size.height) * 3 / 4;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        Arrays.fill(frame, 0, size.width * size.height, (byte) 230);
        int left = (size.width - side) / 2;
        int top = (size.height - side) / 2;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                if (code.get(x, y)) {
                    frame[(top + y) * size.width + left + x] = 20;
                }
            }
        }
        shadowOf(scanCamera.camera).invokePreviewCallback(frame);
    }
}
