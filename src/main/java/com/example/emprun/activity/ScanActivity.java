/*
 * Scanner screen built on CaptureActivity that turns a decoded code into either a result for the
 * caller or a device lookup. When started with a capture extra, handleResult returns the decoded
 * text and that extra to the caller with RESULT_OK. Otherwise it takes the text after the last
 * slash as a device id, checks it with a GET request, and on success opens a web page for that
 * device. Unusable content, unparseable responses and network failures restart the camera preview
 * after one second so scanning continues.
 */
package com.example.emprun.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.example.emprun.R;
import com.example.emprun.scan.CaptureActivity;
import com.example.emprun.utils.MyEvent;
import com.google.zxing.BarcodeFormat;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONObject;

public class ScanActivity extends CaptureActivity {
    public static final String FIRST_SCAN="first_scan";
    private static final long MESSAGE_DELAY = 5000;
    private static final int MESSAGE_POST_OPENBOX = 1001;
    private static final String QRCODE = "qrcode";
    /**
     * Tracks the torch state so the button alternates between trunOn and trunOff and shows the
     * matching icon.
     */
    private boolean isLightOpen = false;

    /**
     * Caller-supplied tag; when non-empty, decoded text is handed back to the caller instead of
     * being validated.
     */
    private String captureValue;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        title_content.setText("扫描");
        title_right.setVisibility(View.GONE);
        if(getIntent().getExtras() != null && getIntent().getExtras().containsKey("capture")) {
            captureValue = getIntent().getExtras().getString("capture");
        }

        btnLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (isLightOpen) {
                    isLightOpen = false;
                    btnLight.setBackgroundResource(R.drawable.btn_flashlight_open);
                    trunOff();
                } else {
                    btnLight.setBackgroundResource(R.drawable.btn_flashlight_close);
                    isLightOpen = true;
                    trunOn();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Closes the scanner when a MyEvent carrying FINISHSCAN arrives; other messages are ignored.
     */
    public void onEventMainThread(MyEvent event) {
        if (event.message.equals(MyEvent.FINISHSCAN)) {
            finish();
        }
    }


    @Override
    protected void handleResult(String content, BarcodeFormat barcodeFormat) {
        // A null decode restarts the preview after 1000 ms rather than closing the screen.
        if (content != null) {

            if(!TextUtils.isEmpty(captureValue)) {
                Intent resultIntent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("result", content);
                bundle.putString("capture", captureValue);
                resultIntent.putExtras(bundle);
                this.setResult(RESULT_OK, resultIntent);
                finish();
            } else {


                // The device id is the last path segment of the scanned URL
                if (content.contains("/")) {

                    // Example: content a/b/XYZ gives XYZ. Content that ends in a slash gives an
                    // empty id, which is still sent for validation.
                    String resultStr = content.substring(content.lastIndexOf("/") + 1, content.length());
                    valiDateDevice(resultStr);
                } else {
                    // Content with no slash carries no id, so scanning resumes after 1000 ms.
                    restartPreviewAfterDelay(1000);
                }
            }

        }else {
            restartPreviewAfterDelay(1000);
        }
    }

    @Override
    protected void onDestroy() {

        try {

            myHandler = null;
        } catch (Exception e) {
        }

        super.onDestroy();
    }

    /**
     * Handler created on the main thread's looper. Its only handled message, MESSAGE_POST_OPENBOX,
     * stops the progress dialog, and onDestroy clears the reference.
     */
    private Handler myHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_POST_OPENBOX:
                    stopProgressDialog();

                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private void valiDateDevice(final String deviceId) {
        // Uri.encode percent-escapes the id so characters such as & or / cannot split the query
        // string.
        final String url      = "http://oemp.company.example/a/device/validateDevice?deviceId="+Uri.encode(deviceId);
        HttpUtils http = new HttpUtils();
        http.send(HttpRequest.HttpMethod.GET,
                url,
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {


                        try {
                            String result = responseInfo.result;
                            System.out.println("==AsyYask==handler==result==" + result);
                            JSONObject jo = new JSONObject(result);
                            int code = jo.optInt("code");
                            String msg = jo.optString("msg");

                            // Code 200 opens OaWebViewActivity on the device page and closes the
                            // scanner. Any other code returns the server msg under result with
                            // RESULT_OK, so the caller receives it like a scan result.
                            if (code == 200) {
                                Intent intent = new Intent(ScanActivity.this, OaWebViewActivity.class);
                                intent.putExtra("code", deviceId);
                                intent.putExtra("url", "http://oemp.company.example/a/device?deviceId=" + Uri.encode(deviceId));
                                startActivity(intent);
                                finish();
                            } else {
                                Intent resultIntent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putString("result", msg);
                                resultIntent.putExtras(bundle);
                                setResult(RESULT_OK, resultIntent);
                                finish();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            // An unparseable response, like a network failure below, resumes
                            // scanning after 1000 ms instead of closing the screen.
                            restartPreviewAfterDelay(1000);
                        }

                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        restartPreviewAfterDelay(1000);
                    }
                });

    }


}
