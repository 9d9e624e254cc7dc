/*
 * Final install step. The SaveInstall form arrives through launch, and the page collects a debug
 * result from two boxes that exclude each other, one camera line photo and an AMap fix. The submit
 * button runs check, which validates and completes the form, before save posts it through
 * HttpServiceImp. A progress dialog covers the request; success sets RESULT_OK and closes, while
 * failure shows the server message and leaves the page open for a retry. The location client lives
 * as long as the activity and is released in onDestroy.
 */
package com.example.emprun.equipmentinstall;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.eltetia.lib.server2.ServerException;
import cn.eltetia.lib.server2.subscribers.ResponseListener;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.emprun.R;
import com.example.emprun.base.ClientBaseActivity;
import com.example.emprun.equipmentinstall.bean.SaveInstall;
import com.example.emprun.http.HttpServiceImp;
import com.example.emprun.utils.BitmapUtils;
import com.example.emprun.utils.TakePhotoUtils;
import com.example.emprun.utils.ToastUtil;
import com.example.emprun.view.CustomerCheckBox;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 设备安装--第三步：调试结果、线路照片和定位，提交安装信息。
 * <p/>
 * Written for the missing class from InstallStep2Activity's call and the SaveInstall fields no
 * earlier step sets (latitude, longitude, linePhotos, installDebugStatus, toBase64Flag). On
 * success it returns RESULT_OK, which steps 2 and 1 pass down to the slot list.
 */
public class InstallStep3Activity extends ClientBaseActivity implements AMapLocationListener {

    /**
     * Key under which launch stores the form and onCreate reads it back.
     */
    public static final String EXTRA = "extra";
    /**
     * Request codes for the camera result and the camera permission, matched in onActivityResult
     * and onRequestPermissionsResult respectively.
     */
    private static final int REQUEST_PHOTO = 199;
    private static final int REQUEST_CAMERA = 6;

    private SaveInstall saveInstall;
    private CustomerCheckBox cbDebugOk;
    private CustomerCheckBox cbDebugErro;
    private SimpleDraweeView sdLine;
    private TextView tvLocation;
    /**
     * Where the camera writes the shot; set when the camera starts and read when its result
     * returns.
     */
    private String photoPath;
    /**
     * Path of the saved line photo shown in sdLine; check requires it.
     */
    private String linePhoto;
    private AMapLocationClient mlocationClient;

    /**
     * The caller picks requestCode and gets RESULT_OK back after a successful submit.
     */
    public static void launch(Activity activity, SaveInstall model, int requestCode) {
        Intent intent = new Intent(activity, InstallStep3Activity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA, model);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipmentinstall_step3);
        // Expects the extras that launch sets; the form is used without a null check from here on,
        // and a null device code shows as the text "null".
        saveInstall = (SaveInstall) getIntent().getExtras().getSerializable(EXTRA);
        ((TextView) findViewById(R.id.tv_title)).setText("设备安装");
        ((TextView) findViewById(R.id.tv_deviceNum)).setText("" + saveInstall.deviceNum);
        cbDebugOk = (CustomerCheckBox) findViewById(R.id.cb_debug_ok);
        cbDebugErro = (CustomerCheckBox) findViewById(R.id.cb_debug_erro);
        sdLine = (SimpleDraweeView) findViewById(R.id.sd_line);
        tvLocation = (TextView) findViewById(R.id.tv_location);
        cbDebugOk.setContent("调试正常");
        cbDebugErro.setContent("调试异常");
        // The two results exclude each other, as the status boxes of step 1 do.
        cbDebugOk.setCheckedListener(new CustomerCheckBox.OnCheckChangeListener() {
            @Override
            public void onCheckChange(boolean isChecked) {
                // Only checking one box clears the other; unchecking leaves both clear, which
                // check then rejects.
                if (isChecked && cbDebugErro.isChecked()) {
                    cbDebugErro.setChecked(false);
                }
            }
        });
        cbDebugErro.setCheckedListener(new CustomerCheckBox.OnCheckChangeListener() {
            @Override
            public void onCheckChange(boolean isChecked) {
                if (isChecked && cbDebugOk.isChecked()) {
                    cbDebugOk.setChecked(false);
                }
            }
        });
        // One listener serves four views, chosen by id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_back:
                        finish();
                        break;
                    case R.id.sd_line:
                        takePhoto();
                        break;
                    case R.id.tv_location:
                        startLocation();
                        break;
                    case R.id.btn_submit:
                        // check also writes the debug status and photos into the form, so save
                        // must run only after it returns true.
                        if (check()) {
                            save();
                        }
                        break;
                }
            }
        };
        findViewById(R.id.iv_back).setOnClickListener(listener);
        sdLine.setOnClickListener(listener);
        tvLocation.setOnClickListener(listener);
        findViewById(R.id.btn_submit).setOnClickListener(listener);
        // Asked at once, so a fix is usually in hand by submit time.
        startLocation();
    }

    /**
     * One fix for the install point; tapping the location line asks again.
     */
    private void startLocation() {
        // Built once and reused; with once-location set, each startLocation call delivers one fix
        // and stops, and setNeedAddress supplies the address shown.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mlocationClient.setLocationOption(option);
            mlocationClient.setLocationListener(this);
        }
        tvLocation.setText("正在定位…");
        mlocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation loc) {
        // Error code 0 means success. On a failed retry, coordinates from an earlier fix stay in
        // the form, so check still passes.
        if (loc != null && loc.getErrorCode() == 0) {
            // Coordinates are stored as decimal text, e.g. 31.5 becomes "31.5".
            saveInstall.latitude = loc.getLatitude() + "";
            saveInstall.longitude = loc.getLongitude() + "";
            tvLocation.setText("当前位置：" + loc.getAddress());
        } else {
            tvLocation.setText("定位失败，点击重新定位");
        }
    }

    private void takePhoto() {
        // Without the camera permission, it is requested first; onRequestPermissionsResult calls
        // takePhoto again after a grant.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        } else {
            // The shot's name carries the current millis, so each shot gets a new name; the
            // returned path is kept for onActivityResult.
            photoPath = TakePhotoUtils.takePhoto(this, REQUEST_PHOTO, "install_line_" + System.currentTimeMillis());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA) {
            // grantResults is empty when the request is interrupted, which counts as a refusal
            // here.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                ToastUtil.show(this, "获取权限失败，请检查您是否允许了拍照权限");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera leaves the earlier photo in place.
        if (requestCode == REQUEST_PHOTO && resultCode == RESULT_OK) {
            try {
                // Any failure reading or saving the shot is only printed and leaves linePhoto as
                // it was, so check still catches a photo that was never set.
                Bitmap bitmap = TakePhotoUtils.getBitmapNew(photoPath, 2);
                linePhoto = TakePhotoUtils.SaveBitmap(this, bitmap, photoPath);
                // The saved path is shown through a file URI.
                sdLine.setImageURI(Uri.parse("file://" + linePhoto));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only the first missing item is reported. The photos of step 2 are paths until the first
     * submit turns them into Base64 (toBase64Flag), so a retry after a failed submit sends them as
     * they are.
     */
    private boolean check() {
        // Checked in order: debug result, line photo, location.
        if (!cbDebugOk.isChecked() && !cbDebugErro.isChecked()) {
            ToastUtil.show(this, "请选择调试结果");
        } else if (TextUtils.isEmpty(linePhoto)) {
            ToastUtil.show(this, "线路照片不能为空");
        } else if (TextUtils.isEmpty(saveInstall.latitude) || TextUtils.isEmpty(saveInstall.longitude)) {
            ToastUtil.show(this, "未获取到定位，请稍后再试");
        } else {
            // "0" stands for a normal debug result, "1" for an abnormal one.
            saveInstall.installDebugStatus = cbDebugOk.isChecked() ? "0" : "1";
            // The line photo is encoded on every passing check, so a photo retaken after a failed
            // submit is sent fresh.
            saveInstall.linePhotos = BitmapUtils.file2StrByBase64(linePhoto);
            if (!saveInstall.toBase64Flag) {
                saveInstall.fixedPhotos = toBase64(saveInstall.fixedPhotos);
                saveInstall.otherPhotos = toBase64(saveInstall.otherPhotos);
                saveInstall.weightPhotos = toBase64(saveInstall.weightPhotos);
                saveInstall.scenePhotos = toBase64(saveInstall.scenePhotos);
                saveInstall.installDebugPhotos = toBase64(saveInstall.installDebugPhotos);
                saveInstall.toBase64Flag = true;
            }
            return true;
        }
        return false;
    }

    /**
     * Empty or null paths pass through unchanged, so a photo that step 2 left out stays empty.
     */
    private static String toBase64(String path) {
        return TextUtils.isEmpty(path) ? path : BitmapUtils.file2StrByBase64(path);
    }

    private void save() {
        // The dialog opens in onStart and closes in onComplete, which ResponseSubscriber calls
        // after onFailure too, so both outcomes close it.
        HttpServiceImp.getIntance().cylinderInstallSaveInstall(this, saveInstall, new ResponseListener<String>() {
            @Override
            public void onStart() {
                super.onStart();
                startProgressDialog();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                ToastUtil.show(InstallStep3Activity.this, "设备安装成功");
                // Set before finish so the result reaches the caller.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(ServerException e) {
                super.onFailure(e);
                // When the server sends no message, a fixed fallback text is shown; the page stays
                // open for another submit.
                ToastUtil.show(InstallStep3Activity.this, e.getMessage() != null ? e.getMessage() : "提交失败");
            }

            @Override
            public void onComplete() {
                super.onComplete();
                stopProgressDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Frees the AMap client; the guard matches its lazy creation in startLocation.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        super.onDestroy();
    }
}
