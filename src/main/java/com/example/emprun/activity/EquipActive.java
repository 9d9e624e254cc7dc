/*
 * Activates a side cabinet by sending two values to the server: a random device ID and a cabinet
 * code. Each can be typed or filled by scanning through ScanActivity. Both scans use request code
 * 190, and the "capture" extra, echoed back in the result, tells onActivityResult which field to
 * fill. Submitting validates both fields into the scanId and scanCode fields and posts them as
 * JSON. A response code of 200 shows the server message and closes the screen; any other code
 * shows the message and clears both fields.
 */
package com.example.emprun.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.example.emprun.R;
import com.example.emprun.utils.DialogUtils;
import com.example.emprun.view.CustomerToast;
import com.example.emprun.volley.HttpUtils;
import com.example.emprun.volley.VolleyJsonInterface;

import org.json.JSONObject;

/** @描述 设备激活 */
public class EquipActive extends BaseActivity implements OnClickListener {
    private ImageView iv_back;
    private TextView tv_openActive;
    private EditText et_scanId, et_scanCode;
    /**
     * Trimmed field values written by checkIn and read by the submit branch of onClick right after
     * it.
     */
    private String scanId, scanCode;
    private ImageView iv_scan1, iv_scan2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equip_active);
        initTitle("边柜激活");
        findView();
    }

    private void findView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(this);
        et_scanId = (EditText) findViewById(R.id.et_scanId);
        iv_scan1 = (ImageView) findViewById(R.id.iv_scan1);
        iv_scan1.setOnClickListener(this);
        et_scanCode = (EditText) findViewById(R.id.et_scanCode);
        iv_scan2 = (ImageView) findViewById(R.id.iv_scan2);
        iv_scan2.setOnClickListener(this);
        tv_openActive = (TextView) findViewById(R.id.tv_OpenActive);
        tv_openActive.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.iv_scan1:
            getCodeScan(1);
            break;
        case R.id.iv_scan2:
            getCodeScan(2);
            break;
        case R.id.tv_OpenActive:
            if (checkIn()) {
                // checkIn must run first because it fills scanId and scanCode from the input
                // fields.
                viewPagerAction(scanId, scanCode);
            }
            break;
        case R.id.iv_back:
            finish();
            break;
        default:
            break;
        }
    }

    /**
     * Sends "1" for the ID field or "2" for the code field; ScanActivity returns it as "capture".
     * Any other argument starts nothing.
     */
    private void getCodeScan(int i) {
        if (i == 1) {
            Intent intent = new Intent(EquipActive.this, ScanActivity.class);
            intent.putExtra("capture", "1");
            startActivityForResult(intent, 190);
        } else if (i == 2) {
            Intent intent = new Intent(EquipActive.this, ScanActivity.class);
            intent.putExtra("capture", "2");
            startActivityForResult(intent, 190);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
        case 190:
            if (data != null) {
                String result = data.getStringExtra("result");
                String capture = data.getStringExtra("capture");
                // A null intent or empty result shows a "no number scanned" toast and leaves both
                // fields unchanged.
                if (result != null && result.length() > 0) {
                    if (capture.equals("1")) {
                        // A scanned URL-like value keeps only the text after its last slash.
                        // Example: "x/y/ABC123" becomes "ABC123"; a value with no slash is used
                        // whole.
                        if (result.contains("/")) {
                            String substring = result.substring(result.lastIndexOf("/") + 1, result.length());
                            et_scanId.setText(substring);
                        } else {
                            et_scanId.setText(result);
                        }
                        // After a scan the filled field stays focusable and the other field's
                        // focus flags are reset.
                        et_scanId.setFocusable(true);
                        et_scanId.setFocusableInTouchMode(true);
                        et_scanCode.setFocusable(false);
                        et_scanCode.setFocusableInTouchMode(true);
                    } else if (capture.equals("2")) {
                        if (result.contains("/")) {
                            String substring = result.substring(result.lastIndexOf("/") + 1, result.length());
                            et_scanCode.setText(substring);
                        } else {
                            et_scanCode.setText(result);
                        }
                        et_scanCode.setFocusable(true);
                        et_scanCode.setFocusableInTouchMode(true);
                        et_scanId.setFocusable(false);
                        et_scanId.setFocusableInTouchMode(true);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "没有扫描到单号！", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getApplicationContext(), "没有扫描到单号！", Toast.LENGTH_SHORT).show();
            }
            break;
        default:
            break;
        }
    }

    /**
     * 校验
     */
    private boolean checkIn() {
        // Trims both inputs so values made only of spaces count as empty; the ID is checked before
        // the code.
        scanId = et_scanId.getText().toString().trim();
        scanCode = et_scanCode.getText().toString().trim();
        if (TextUtils.isEmpty(scanId)) {
            CustomerToast.makeText(getApplicationContext(), "随机ID为空", Gravity.BOTTOM).show();
            return false;
        } else if (TextUtils.isEmpty(scanCode)) {
            CustomerToast.makeText(getApplicationContext(), "边柜编码为空", Gravity.BOTTOM).show();
            return false;
        }
        return true;
    }

    /**
     * deviceId receives the scanned random ID and deviceNewId the cabinet code.
     */
    private void viewPagerAction(String deviceId, String deviceNewId) {
        // The progress dialog is closed in both the success and error callbacks.
        final ProgressDialog dialog = DialogUtils.showProgressDialog(this);
        String url = "http://portal.example/a/device/updateDeviceId";
        JSONObject jo = new JSONObject();
        // A failure building the JSON is only printed, and the request is still sent.
        try {
            jo.put("deviceId", deviceId);// 设备ID
            jo.put("deviceNewId", deviceNewId);// 设备新ID
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.doPostJson(url, "viewpageraction", jo, new VolleyJsonInterface(getApplicationContext(),
                VolleyJsonInterface.mListener, VolleyJsonInterface.mErrorListtener) {

            @Override
            public void onSuccess(JSONObject result) {
                DialogUtils.closeDialog(dialog);
                try {
                    String resultStr = result.toString();
                    // The result is converted to text and parsed again before code and msg are
                    // read; a missing code reads as 0 and so takes the failure branch.
                    JSONObject jo = new JSONObject(resultStr);
                    int code = jo.optInt("code");
                    String msg = jo.optString("msg");
                    // Only after the user confirms the success message does the screen close.
                    if (code == 200) {
                        new AlertDialog.Builder(EquipActive.this).setMessage(msg)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                }).show();
                    } else {
                        new AlertDialog.Builder(EquipActive.this).setMessage(msg)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Both fields are cleared so the user can scan new values
                                        // and try again.
                                        et_scanId.setText("");
                                        et_scanCode.setText("");
                                    }
                                }).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                DialogUtils.closeDialog(dialog);
            }
        });
    }
}
