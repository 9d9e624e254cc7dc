/*
 * Scanner screen that checks a scanned asset code and hands it back to the caller. Each decoded
 * result goes from handleResult to codeVerfy, which checks the format for the asset type read from
 * the "type" extra and rejects codes already listed in the "codeStr" extra. A code that passes
 * goes to assetValidateDevice, and a server flag of "0" returns it to the caller as the "assetNo"
 * extra with RESULT_OK. Every rejection opens showDialog, where yes resumes scanning and no closes
 * the screen.
 */
package com.example.emprun.property.scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import cn.eltetia.lib.server2.ServerException;
import cn.eltetia.lib.server2.subscribers.ResponseListener;

import com.example.emprun.R;
import com.example.emprun.http.HttpServiceImp;
import com.example.emprun.scan.CaptureActivity;
import com.example.emprun.utils.MyDialogUtils;
import com.example.emprun.utils.MyEvent;
import com.google.zxing.BarcodeFormat;

public class  AssetScanActivity extends CaptureActivity  {


    /**
     * Torch state flipped by the light button; it decides whether the next click turns the light
     * on or off.
     */
    private boolean isLightOpen = false;

    private final String URL_1 = "http://scan.example/?#/ssd/";
    private final String URL_2 = "https://scan.example/?#/ssd/";

    private int assetType = 0;

    /**
     * Codes already taken, read from the "codeStr" extra and searched by isCodeExisit; while it is
     * unset or empty, no code counts as a duplicate.
     */
    private String codeStr;


    private static final int MESSAGE_POST_OPENBOX = 1001;

    private static final long MESSAGE_DELAY = 5 * 1000;

    private String captureValue;

    private Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_POST_OPENBOX:
                    stopProgressDialog();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private static final String QRCODE = "qrcode";

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        title_content.setText("扫描编码");

        title_right.setVisibility(View.GONE);

        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("capture")) {
            captureValue=getIntent().getExtras().getString("capture");
        }
        btnLight.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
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
        // The "type" extra must hold a number string, because parseInt throws on a missing or
        // non-numeric value; 1 and 2 select nine-digit codes and 3 selects the prefixed form.
        assetType = Integer.parseInt(getIntent().getStringExtra("type"));
        setScanHint("扫描设备上的资产编码标签");
        if(getIntent().hasExtra("codeStr")){
            codeStr=getIntent().getStringExtra("codeStr");
        }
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
     * Closes the scanner when given an event whose message equals MyEvent.FINISHSCAN; other
     * messages are ignored.
     */
    public void onEventMainThread(MyEvent event) {
        if (event.message.equals(MyEvent.FINISHSCAN)) {
            finish();
        }
    }

    @Override
    protected void handleResult(String result, BarcodeFormat barcodeFormat) {
        if (result != null) {
            codeVerfy(result);
        } else {
            // A null decode result skips every check, and scanning resumes after one second.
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

    private void assetValidateDevice(final String code) {
        HttpServiceImp.getIntance().assetValidateDevice(AssetScanActivity.this, code, new ResponseListener<ScanResult>() {
            @Override
            public void onStart() {
                super.onStart();
                // The progress dialog opened here is dismissed when onComplete runs.
                startProgressDialog();
            }

            @Override
            public void onSuccess(ScanResult data) {
                super.onSuccess(data);

                // Flag "0" accepts the code: the scanned code is returned unchanged and the screen
                // closes. Any other flag reports the code as already existing and lets the user
                // rescan.
                if (data.flag.equals("0")) {
                    Intent intent = new Intent();
                    intent.putExtra("assetNo", code);
                    AssetScanActivity.this.setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    showDialog("资产编码已存在请勿重复操作");
                }
            }

            @Override
            public void onFailure(ServerException exception) {
                super.onFailure(exception);

                showDialog(exception.getMessage());
            }

            @Override
            public void onComplete() {
                super.onComplete();

                stopProgressDialog();
            }
        });
    }


    private void codeVerfy(String value) {

        if (assetType == 1 || assetType == 2) {
            //资产编码
            try {
                // A code is accepted only when the text is nine characters long and parses as a
                // long, so letters fall into the catch and show the format error. The duplicate
                // lookup uses the parsed number's text, so leading zeros drop out: "001234567" is
                // looked up as "1234567", while the unchanged string is sent for validation.
                if (value.length() == 9) {
                    long code = Long.parseLong(value);
                    if (!isCodeExisit(code + "")) {
                        assetValidateDevice(value);
                    } else {
                        showDialog("资产编码已存在，请勿重新扫描");
                    }
                } else {
                    showDialog("资产编码格式不正确");
                }
            } catch (Exception e) {
                showDialog("资产编码格式不正确");
            }

        } else if (assetType == 3) {
            // Only text that starts with one of the two prefixes is accepted, and the code is what
            // remains after both prefixes are removed, so URL_2 followed by "A7" gives "A7". Any
            // other type value matches neither branch, so no dialog opens and the preview is not
            // restarted.
            if (value.startsWith(URL_1) || value.startsWith(URL_2)) {
                String code = value.replace(URL_1, "").replace(URL_2, "");
                if (!isCodeExisit(code)) {
                    assetValidateDevice(code);
                } else {
                    showDialog("资产编码已存在，请勿重新扫描");
                }
            } else {
                showDialog("资产编码格式不正确");
            }
        }


    }

    private void showDialog(String value) {
        MyDialogUtils.showAssetScanFailure(AssetScanActivity.this, value, new MyDialogUtils.YNChooseListener() {
            @Override
            public void yes() {
                // Yes resumes scanning after 400 ms; no closes the screen without a result.
                restartPreviewAfterDelay(400);
            }

            @Override
            public void no() {
                finish();
            }
        });
    }

    private boolean isCodeExisit(String value) {
        if (TextUtils.isEmpty(codeStr)) {
            return false;
        } else {
            // This is a substring test, so a value found anywhere inside codeStr counts as
            // existing.
            return codeStr.contains(value);
        }
    }
}
