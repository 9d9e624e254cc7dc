/*
 * Runs the camera for the scan screens in a loop that asks for one frame at a time. start opens
 * the back camera, binds it to the SurfaceView and asks for a single preview frame. That frame is
 * decoded on one shared background thread, and the outcome is posted back to the main thread. A
 * failed decode asks for the next frame at once; a success beeps, calls the listener and then
 * waits for restart. stop clears the camera field, which is read on the main thread, to end the
 * loop, so results that arrive after stop are dropped.
 */
package com.example.emprun.scan;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The camera side of the scan screens (CaptureActivity, ScanHandActivity): opens the back camera
 * on the screen's SurfaceView, takes one preview frame at a time, decodes it with zxing off the
 * main thread, and hands a found code to the screen on the main thread with a beep. After a code
 * no more frames are taken until the screen asks again (restart). Also switches the torch.
 */
final class ScanCamera implements Camera.PreviewCallback, SurfaceHolder.Callback {

    /**
     * Receives the decoded text and its format on the main thread.
     */
    interface Listener {
        void onDecoded(String text, BarcodeFormat format);
    }

    /**
     * One decoder thread serves every instance, so frames are decoded one at a time. It is a
     * daemon thread, so it does not keep the process alive.
     */
    private static final ExecutorService DECODER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "scan-decode");
        thread.setDaemon(true);
        return thread;
    });

    private final Activity activity;
    private final Listener listener;
    /**
     * Carries decode results and delayed restarts to the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as a single object so restart can cancel an earlier pending restart before it posts a
     * new one.
     */
    private final Runnable nextFrame = this::requestFrame;
    /**
     * Null while the camera is closed. The frame loop and torch check it before they touch the
     * camera.
     */
    Camera camera;
    private Camera.Size size;
    /**
     * Degrees the preview is turned for display. The same value is used to turn frames upright
     * before decoding.
     */
    private int rotation;
    private SurfaceHolder holder;
    /**
     * Limits the permission prompt to one per ScanCamera, so a refusal does not make every resume
     * ask again.
     */
    private boolean permissionAsked;

    ScanCamera(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** Opens the camera and starts taking frames (asks for the camera permission once if needed). */
    void start(SurfaceView view) {
        // The camera is already open, so a second start is ignored.
        if (camera != null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (!permissionAsked) {
                permissionAsked = true;
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 0);
            }
            return; // the screen resumes again after the answer
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        try {
            // Opens the first back-facing camera and stops there. With no back camera, camera
            // stays null.
            for (int i = 0; i < Camera.getNumberOfCameras() && camera == null; i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    camera = Camera.open(i);
                }
            }
        } catch (RuntimeException e) {
            // Camera.open throws when the camera is busy or unusable, and that case is treated
            // like having no back camera.
            camera = null;
        }
        if (camera == null) {
            Toast.makeText(activity, "无法打开相机", Toast.LENGTH_SHORT).show();
            return;
        }
        // info still holds the opened camera's data because the loop stops right after opening.
        // The display rotation constant (0 to 3) times 90 gives degrees, and adding 360 keeps the
        // value non-negative before the modulo. For example, a sensor at 90 gives (90 - 90 + 360)
        // % 360 = 0 with display rotation 1, and 90 with display rotation 0.
        rotation = (info.orientation - activity.getWindowManager().getDefaultDisplay().getRotation() * 90 + 360) % 360;
        camera.setDisplayOrientation(rotation);
        Camera.Parameters parameters = camera.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        // Continuous focus is set only when the camera supports it; otherwise the default mode
        // stays.
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(parameters);
        }
        // The preview size sets the frame dimensions passed to the decoder.
        size = parameters.getPreviewSize();
        holder = view.getHolder();
        holder.addCallback(this);
        // If the surface already exists, for example after a pause and resume, surfaceCreated does
        // not fire for the new callback, so it is bound here directly.
        if (holder.getSurface() != null && holder.getSurface().isValid()) {
            surfaceCreated(holder);
        }
        camera.startPreview();
        requestFrame();
    }

    /** Stops the preview and frees the camera. */
    void stop() {
        // Drops pending restarts and any decode results not yet delivered.
        handler.removeCallbacksAndMessages(null);
        if (holder != null) {
            holder.removeCallback(this);
        }
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // Clearing the field marks the loop as ended for frames still being decoded.
            camera = null;
        }
    }

    /** Takes frames again after the delay. */
    void restart(long delayMs) {
        // When calls repeat, only the latest delay stays pending.
        handler.removeCallbacks(nextFrame);
        handler.postDelayed(nextFrame, delayMs);
    }

    void torch(boolean on) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            // The mode is applied through fresh parameters, and nothing happens while the camera
            // is closed.
            parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        }
    }

    private void requestFrame() {
        if (camera != null) {
            // One-shot: the camera delivers the next frame and then calls no more until this is
            // called again.
            camera.setOneShotPreviewCallback(this);
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera frameCamera) {
        // Size and rotation are copied on the main thread before the task runs, so the background
        // task reads fixed values.
        final int width = size.width;
        final int height = size.height;
        final int turn = rotation;
        DECODER.execute(() -> {
            final Result result = decode(data, width, height, turn);
            handler.post(() -> {
                // The camera was stopped during decoding, so the result is dropped and no frame is
                // asked for.
                if (camera == null) {
                    return;
                }
                if (result == null) {
                    requestFrame();
                } else {
                    beep();
                    listener.onDecoded(result.getText(), result.getBarcodeFormat());
                }
            });
        });
    }

    /** Decodes the luminance plane (the first width*height bytes of an NV21 frame), turned upright. */
    private static Result decode(byte[] data, int width, int height, int turn) {
        // For 90 or 270, the Y plane is turned a quarter turn clockwise by writing pixel (x, y) to
        // row x, column height-1-y. For example, with width 4 and height 2, pixel (0,0) goes to
        // index 0*2+1 = 1, the end of the first row. Width and height then swap. At 0 or 180 the
        // frame is decoded as captured.
        if (turn == 90 || turn == 270) {
            byte[] upright = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    upright[x * height + height - 1 - y] = data[y * width + x];
                }
            }
            data = upright;
            int swap = width;
            width = height;
            height = swap;
        }
        try {
            // The crop covers the whole frame, and false means the image is not mirrored.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException | IllegalArgumentException e) {
            return null;
        }
    }

    private void beep() {
        // Creates a new player for each beep and releases it when playback ends. If create returns
        // null, there is simply no sound.
        MediaPlayer player = MediaPlayer.create(activity, cn.eltetia.lib.scan.R.raw.beep);
        if (player != null) {
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        try {
            // Binds the preview to the surface when it appears, which attaches a camera that was
            // opened before the surface existed.
            if (camera != null) {
                camera.setPreviewDisplay(surfaceHolder);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }
}
