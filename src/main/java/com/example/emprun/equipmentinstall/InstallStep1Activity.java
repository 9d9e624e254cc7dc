/*
 * Runs the first step of installing a device: the user enters or scans a device code, has the
 * server validate it, remotely opens the bag, send and pickup ports, picks a normal or abnormal
 * status with reasons, and moves on to the second step. launch passes the device in the intent,
 * and onCreate reads it into a SaveInstall, binds the views, wires the keyboard's send action to
 * validateInstall and fetches install details that overwrite the saved location and field type.
 * validateInstall sets isChecked and checkedCode, and the open buttons set bagFlag, sendFlag and
 * getFlag. checkIn requires all of these before it fills saveInstall for InstallStep2Activity, and
 * a RESULT_OK from step 2 finishes this screen with RESULT_OK as well.
 */
package com.example.emprun.equipmentinstall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.eltetia.lib.server2.ServerException;
import cn.eltetia.lib.server2.subscribers.ResponseListener;

import com.example.emprun.R;
import com.example.emprun.activity.MyApplication;
import com.example.emprun.activity.ScanActivity;
import com.example.emprun.base.ClientBaseActivity;
import com.example.emprun.equipmentcheck.bean.SdyCylinderInstall;
import com.example.emprun.equipmentinstall.bean.DeviceList;
import com.example.emprun.equipmentinstall.bean.SaveInstall;
import com.example.emprun.http.HttpServiceImp;
import com.example.emprun.utils.SoftKeyWindowUtils;
import com.example.emprun.utils.ToastUtil;
import com.example.emprun.view.CustomerCheckBox;
import com.example.emprun.view.CustomerCheckButton;
import com.example.emprun.view.CustomerToast;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * @Description 设备安装
 * <p/>
 * @Project emprun
 */
public class InstallStep1Activity extends ClientBaseActivity {

    /**
     * Intent extra key under which launch stores the device and getIntentData reads it back.
     */
    public static final String EXTRA = "device";

    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_scannum)
    TextView tvScannum;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.ll_right)
    LinearLayout llRight;
    @InjectView(R.id.tv_total_num)
    TextView tvTotalNum;
    @InjectView(R.id.title)
    RelativeLayout title;
    @InjectView(R.id.iv_scan)
    ImageView ivScan;
    @InjectView(R.id.btn_open_bag)
    Button btnOpenBag;
    @InjectView(R.id.btn_open_post)
    Button btnOpenPost;
    @InjectView(R.id.btn_open_get)
    Button btnOpenGet;
    @InjectView(R.id.cb_status_ok)
    CustomerCheckBox cbStatusOk;
    @InjectView(R.id.cb_status_erro)
    CustomerCheckBox cbStatusErro;
    @InjectView(R.id.cb_1)
    CustomerCheckButton cb1;
    @InjectView(R.id.cb_2)
    CustomerCheckButton cb2;
    @InjectView(R.id.cb_3)
    CustomerCheckButton cb3;
    @InjectView(R.id.ll_erro)
    LinearLayout llErro;
    @InjectView(R.id.btn_next)
    Button btnNext;
    @InjectView(R.id.cb_4)
    CustomerCheckButton cb4;
    @InjectView(R.id.cb_5)
    CustomerCheckButton cb5;
    @InjectView(R.id.cb_6)
    CustomerCheckButton cb6;
    @InjectView(R.id.cb_7)
    CustomerCheckButton cb7;
    @InjectView(R.id.cb_8)
    CustomerCheckButton cb8;
    @InjectView(R.id.cb_9)
    CustomerCheckButton cb9;
    @InjectView(R.id.edt_deviceCode)
    EditText edtDeviceCode;
    @InjectView(R.id.edt_remark)
    EditText edtRemark;
    @InjectView(R.id.rootView)
    RelativeLayout rootView;

    /**
     * Each flag turns true when its open button is pressed with a validated code and is never
     * reset in this class; checkIn requires all three.
     */
    boolean bagFlag = false;
    boolean sendFlag = false;
    boolean getFlag = false;

    /**
     * device comes from the launching intent and supplies the task ids copied into saveInstall;
     * saveInstall is the record built up here and handed to step 2.
     */
    private DeviceList.Device device;
    private SaveInstall saveInstall;

    /**
     * Starts this screen for a result so that the caller learns, through RESULT_OK, that the
     * install flow completed; device must be Serializable because it travels in the Bundle.
     */
    public static void launch(Activity context, DeviceList.Device device, int requestCode) {
        Intent intent = new Intent(context, InstallStep1Activity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA, device);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipmentinstall_step1);
        // Views must be injected before initView and the listener setup below, which use the
        // fields; getIntentData must run before getData, which reads device and writes
        // saveInstall.
        ButterKnife.inject(this);
        getIntentData();
        initView();
        // Shows a send key on the soft keyboard so the code can be validated without a separate
        // button.
        edtDeviceCode.setImeOptions(EditorInfo.IME_ACTION_SEND);
        edtDeviceCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the send or done action, or a hardware Enter key-down; checking
                // ACTION_DOWN keeps one Enter press from validating twice through its key-up.
                if(actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                        || (event !=null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)){
                    SoftKeyWindowUtils.hideSoftKeyWindow(InstallStep1Activity.this);
                    validateInstall(edtDeviceCode.getText().toString());
                }
                // Returning false lets the framework go on with its default handling of the
                // action.
                return false;
            }
        });
        getData();
    }

    /**
     * Must run before anything uses saveInstall: it creates saveInstall, seeds the location and
     * field type from the device as fallbacks for getData, and fills the nine empty reason slots.
     */
    private void getIntentData() {
        device = (DeviceList.Device) getIntent().getExtras().getSerializable(EXTRA);
        Log.e("deviceNo", device.getDeviceNum() + "");
        saveInstall = new SaveInstall();
        saveInstall.finalDeviceLocation = device.getFinalDeviceLocation();
        saveInstall.finalFieldType = device.getFinalFieldType();
        initReasonList();
    }

    /**
     * Sets the labels shown on the status boxes and the nine reason buttons; checkIn later copies
     * the reason labels through getContent, so these strings become the submitted reasons.
     */
    private void initView() {

        tvTitle.setText("设备安装");

        cbStatusOk.setContent("设备正常");
        cbStatusErro.setContent("设备异常");

        cb1.setContent("固定问题");
        cb2.setContent("电源问题");
        cb3.setContent("取袋功能异常");
        cb4.setContent("投件功能异常");
        cb5.setContent("取件功能异常");
        cb6.setContent("GPS定位异常");
        cb7.setContent("红外功能异常");
        cb8.setContent("甲方协调问题");
        cb9.setContent("其他");

        // The two listeners keep the status boxes mutually exclusive: checking OK clears the
        // abnormal box and hides the reason panel, while unchecking either box leaves the other as
        // it is.
        cbStatusOk.setCheckedListener(new CustomerCheckBox.OnCheckChangeListener() {
            @Override
            public void onCheckChange(boolean ischecked) {
                if (ischecked) {
                    if (cbStatusErro.isChecked()) {
                        cbStatusErro.setChecked(false);
                        llErro.setVisibility(View.GONE);
                    }
                }
            }
        });
        cbStatusErro.setCheckedListener(new CustomerCheckBox.OnCheckChangeListener() {
            @Override
            public void onCheckChange(boolean ischecked) {
                // The reason panel follows the abnormal box directly, so unchecking that box by
                // hand also hides the reasons.
                llErro.setVisibility(ischecked ? View.VISIBLE : View.GONE);
                if (ischecked) {
                    if (cbStatusOk.isChecked()) {
                        cbStatusOk.setChecked(false);
                    }
                }
            }
        });
    }


    /**
     * All six clickable views share this handler and are told apart by id; each of the three open
     * buttons needs checkDeviceCode to pass, then marks its port as opened, calls openEquip and
     * turns green.
     */
    @OnClick({R.id.iv_scan, R.id.iv_back, R.id.btn_open_bag, R.id.btn_open_post, R.id.btn_open_get, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                Intent intent1 = new Intent(InstallStep1Activity.this, ScanActivity.class);
                intent1.putExtra("capture", "1");
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Request code 190 routes the scan result back into onActivityResult, which only
                // uses the result when the returned capture extra equals "1".
                startActivityForResult(intent1, 190);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_open_bag:
                if (checkDeviceCode()) {
                    bagFlag = true;
                    openEquip(1);
                    btnOpenBag.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_stroke_green_8px));
                    btnOpenBag.setTextColor(getResources().getColor(R.color.text_green_22));
                }
                break;

            case R.id.btn_open_post:
                if (checkDeviceCode()) {
                    sendFlag = true;
                    openEquip(2);
                    btnOpenPost.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_stroke_green_8px));
                    btnOpenPost.setTextColor(getResources().getColor(R.color.text_green_22));
                }
                break;
            case R.id.btn_open_get:
                if (checkDeviceCode()) {
                    getFlag = true;
                    openEquip(3);
                    btnOpenGet.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_stroke_green_8px));
                    btnOpenGet.setTextColor(getResources().getColor(R.color.text_green_22));
                }
                break;
            case R.id.btn_next:
                if (checkIn()) {
                    // Request code 191 is handled in onActivityResult, which finishes this screen
                    // when step 2 reports RESULT_OK.
                    InstallStep2Activity.launch(this, saveInstall, 191);
                }
                break;
        }
    }

    /**
     * Gate for the three open buttons: the code field must be non-empty and the last validation
     * must have succeeded; otherwise a toast says which one is missing.
     */
    private boolean checkDeviceCode() {
        boolean valid = false;
        if (TextUtils.isEmpty(edtDeviceCode.getText().toString())) {
            ToastUtil.show(this, "请先输入设备编码");
        } else if (!isChecked) {
            ToastUtil.show(this, "设备编码未校验");
        } else {
            valid = true;
        }
        return valid;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK, such as a cancelled scan or leaving step 2 with back, are
        // ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 190:
                    if (data != null) {
                        String result = data.getStringExtra("result");
                        String capture = data.getStringExtra("capture");
                        if (result != null && result.length() > 0) {

                            if (capture.equals("1")) {
                                if (result.contains("/")) {
                                    // A scanned code may carry a path, so only the text after the
                                    // last slash is kept; a result like x/y/DEV01 fills the field
                                    // with DEV01 before it is validated.
                                    String resultStr = result.substring(result.lastIndexOf("/") + 1, result.length());
                                    edtDeviceCode.setText(resultStr);
                                    validateInstall(edtDeviceCode.getText().toString());
                                } else {
                                    edtDeviceCode.setText(result);
                                    validateInstall(edtDeviceCode.getText().toString());
                                }
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "没有扫描到单号！", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "没有扫描到单号！", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 191:
                    // Step 2 succeeded, so the result is passed on to whoever launched this
                    // screen.
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    /**
     * Only validateInstall's callbacks write these: isChecked records whether the last validation
     * succeeded, and checkedCode holds the code that succeeded and is not cleared by a later
     * failure.
     */
    private boolean isChecked;
    private String checkedCode;

    //校验编码是否正确
    private void validateInstall(String deviceName) {
        // Sends the URL-encoded code to the validation endpoint asynchronously; the answer arrives
        // later on the callback, so isChecked keeps its previous value until then.
        String url = "http://service.example/a/cylinderInstall/validateInstall?deviceId=" + encodeParam(deviceName);

        com.lidroid.xutils.HttpUtils http = new com.lidroid.xutils.HttpUtils();
        http.send(HttpRequest.HttpMethod.GET, url,
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        try {
                            JSONObject json = new JSONObject(result);
                            int code = json.optInt("code");
                            String msg = json.optString("msg");
                            // Only code 200 counts as valid, and the server message is shown in
                            // both cases; a body that is not JSON is caught and leaves the flags
                            // unchanged.
                            if (code == 200) {
                                CustomerToast.makeText(getApplicationContext(), msg, Gravity.BOTTOM).show();
                                isChecked = true;
                                checkedCode = deviceName;
                            } else {
                                CustomerToast.makeText(getApplicationContext(), msg, Gravity.BOTTOM).show();
                                isChecked = false;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(HttpException error,
                                          String msg) {
                        // A network failure marks the code as unvalidated, which blocks the open
                        // buttons and next.
                        isChecked = false;
                        ToastUtil.show(InstallStep1Activity.this, "设备编码校验失败");
                    }
                });
    }

    /**
     * Issues the remote open command for one port: type 1 opens the bag port, 2 the send port and
     * 3 the pickup port, matching the buttons in onClick. The progress dialog is stopped on both
     * success and failure, and the server message is shown whatever its code.
     */
    private void openEquip(int type) {
        if (TextUtils.isEmpty(edtDeviceCode.getText().toString())) {
            CustomerToast.makeText(getApplicationContext(), "扫码为空", Gravity.BOTTOM).show();
        } else {

            String url = "";
            startProgressDialog();
            if (type == 1) {
                url = "http://service.example/a/device/openSendBagBox?deviceId=" + encodeParam(edtDeviceCode.getText().toString());
            } else if (type == 2) {
                url = "http://service.example/a/device/openEntry?deviceId=" + encodeParam(edtDeviceCode.getText().toString());
            } else if (type == 3) {
                url = "http://service.example/a/device/openExport?deviceId=" + encodeParam(edtDeviceCode.getText().toString());
            }
            com.lidroid.xutils.HttpUtils http = new com.lidroid.xutils.HttpUtils();
            http.send(HttpRequest.HttpMethod.GET, url,
                    new RequestCallBack<String>() {

                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            String result = responseInfo.result;
                            try {
                                JSONObject json = new JSONObject(result);
                                int code = json.optInt("code");
                                String msg = json.optString("msg");
                                ToastUtil.show(InstallStep1Activity.this, msg + "");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            stopProgressDialog();
                        }

                        @Override
                        public void onFailure(HttpException error,
                                              String msg) {
                            stopProgressDialog();
                        }
                    });
        }
    }

    /**
     * Checks in order and stops at the first failure with its toast: a non-empty code, a
     * successful validation of exactly the text now in the field, all three ports opened, and one
     * status chosen. Only when every check passes is saveInstall filled and true returned.
     */
    private boolean checkIn() {
        boolean valid = false;

        if (TextUtils.isEmpty(edtDeviceCode.getText().toString())) {
            ToastUtil.show(this, "设备编号不能为空");
        } else if (!isChecked || !edtDeviceCode.getText().toString().equals(checkedCode)) {
            ToastUtil.show(this, "设备编号未校验或校验失败");
        } else if (!bagFlag) {
            ToastUtil.show(this, "请打开取袋口");
        } else if (!sendFlag) {
            ToastUtil.show(this, "请打开寄件口");
        } else if (!getFlag) {
            ToastUtil.show(this, "请打开取件口");
        } else if (!cbStatusOk.isChecked() && !cbStatusErro.isChecked()) {
            ToastUtil.show(this, "请选择设备状态");
        } else {
            if (cbStatusOk.isChecked()) {
                // A normal status resets the reasons to nine empty strings, so reasons picked
                // earlier under the abnormal status are not sent.
                initReasonList();
            } else {

                // An abnormal status needs at least one reason; returning here leaves saveInstall
                // unchanged.
                if (!cb1.isChecked() && !cb2.isChecked() && !cb3.isChecked() && !cb4.isChecked() && !cb5.isChecked() && !cb6.isChecked() && !cb7.isChecked() && !cb8.isChecked() && !cb9.isChecked()) {
                    ToastUtil.show(this, "请选择异常原因");
                    return valid;
                }
                // Keeps one slot per reason in button order, with an empty string for each
                // unchecked one; with cb2 and cb9 checked, the list is an empty string, the power
                // label, six empty strings, then the other label.
                saveInstall.reasonList = new ArrayList<>();
                saveInstall.reasonList.add(cb1.isChecked() ? cb1.getContent() : "");
                saveInstall.reasonList.add(cb2.isChecked() ? cb2.getContent() : "");
                saveInstall.reasonList.add(cb3.isChecked() ? cb3.getContent() : "");
                saveInstall.reasonList.add(cb4.isChecked() ? cb4.getContent() : "");
                saveInstall.reasonList.add(cb5.isChecked() ? cb5.getContent() : "");
                saveInstall.reasonList.add(cb6.isChecked() ? cb6.getContent() : "");
                saveInstall.reasonList.add(cb7.isChecked() ? cb7.getContent() : "");
                saveInstall.reasonList.add(cb8.isChecked() ? cb8.getContent() : "");
                saveInstall.reasonList.add(cb9.isChecked() ? cb9.getContent() : "");

            }


            // installStatus is "0" for a normal status and "1" for an abnormal one.
            if (cbStatusOk.isChecked()) {
                saveInstall.installStatus = "0";
            } else {
                saveInstall.installStatus = "1";
            }

            // The remaining fields come from the form, the launching device and the logged-in
            // user, so MyApplication.user must already be set.
            saveInstall.deviceNum = edtDeviceCode.getText().toString();
            saveInstall.remark = edtRemark.getText().toString();
            saveInstall.taskId = device.getTaskId();
            saveInstall.procInsId = device.getProcInsId();
            saveInstall.taskDefKey = device.getTaskDefKey();
            saveInstall.userId = MyApplication.user.id;
            saveInstall.id = device.getId();

            valid = true;
        }
        return valid;
    }

    /**
     * URL-encodes a query value as UTF-8, turning "A B/1" into "A+B%2F1"; UTF-8 is always
     * supported, so the catch only rethrows as an unchecked exception.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Fills nine empty strings, one per reason button, which is the same length checkIn produces
     * for the abnormal case.
     */
    private void initReasonList() {
        saveInstall.reasonList = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            saveInstall.reasonList.add("");
        }
    }

    /**
     * Loads the saved install detail for this task; a non-null result overwrites the location and
     * field type taken from the intent, while a failure keeps those values and shows a toast.
     */
    private void getData() {
        HttpServiceImp.getIntance().cylinderInstallGetInstallDetail(this, device.getId(), device.getTaskId(), device.getTaskDefKey(), device.getProcInsId(), new ResponseListener<SdyCylinderInstall>() {
            @Override
            public void onStart() {
                super.onStart();
                startProgressDialog();
            }

            @Override
            public void onSuccess(SdyCylinderInstall sdyCylinderInstall) {
                super.onSuccess(sdyCylinderInstall);
                if (sdyCylinderInstall != null) {
                    saveInstall.finalFieldType = sdyCylinderInstall.sdyCylinderInstall.fieldType;
                    saveInstall.finalDeviceLocation = sdyCylinderInstall.sdyCylinderInstall.deviceLocation;
                }

            }

            @Override
            public void onFailure(ServerException exception) {
                super.onFailure(exception);
                ToastUtil.show(InstallStep1Activity.this, "获取安装详情失败");
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Closes the progress dialog opened in onStart.
                stopProgressDialog();
            }
        });
    }

}
