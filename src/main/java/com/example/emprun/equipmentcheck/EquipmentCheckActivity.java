/*
 * Runs the device acceptance screen. Launched with a serialized device, it fills a SaveCheck
 * request with the device's ids and the current user, then fetches check details to show the dot
 * name, street, expected device number and location. The user scans or types the device number,
 * takes two required photos and one optional photo, chooses a normal or abnormal result with
 * reasons, and submits. Photos go through camera and storage permission requests and a capture
 * intent; onActivityResult stores the saved copy in the slot chosen by index. checkIn validates
 * the form and converts photo paths to Base64 before saveCheck posts the request, and success
 * returns RESULT_OK to the caller.
 */
package com.example.emprun.equipmentcheck;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.example.emprun.equipmentcheck.bean.SaveCheck;
import com.example.emprun.equipmentcheck.bean.SdyCylinderInstall;
import com.example.emprun.equipmentinstall.bean.DeviceList;
import com.example.emprun.http.HttpServiceImp;
import com.example.emprun.utils.FileUtils;
import com.example.emprun.utils.TakePhotoUtils;
import com.example.emprun.utils.ToastUtil;
import com.example.emprun.view.CustomerCheckButton;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.BitmapUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 设备验收
 */
public class EquipmentCheckActivity extends ClientBaseActivity {
    /**
     * ButterKnife.inject in onCreate fills each annotated field; before that call they are all
     * null.
     */
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.title)
    RelativeLayout title;
    @InjectView(R.id.tv_dotName)
    TextView tvDotName;
    @InjectView(R.id.tv_dotStreet)
    TextView tvDotStreet;
    @InjectView(R.id.tv_deviceNum)
    TextView tvDeviceNum;
    @InjectView(R.id.tv_location)
    TextView tvLocation;
    @InjectView(R.id.et_deviceNum)
    EditText etDeviceNum;
    @InjectView(R.id.iv_scan)
    ImageView ivScan;
    /**
     * These are photo slots 1, 2 and 3 in that order: acceptance form, scene, and the optional
     * other photo. index decides which slot a captured image goes to.
     */
    @InjectView(R.id.iv_checkPhotos)
    SimpleDraweeView ivCheckPhotos;
    @InjectView(R.id.iv_scenePhotos)
    SimpleDraweeView ivScenePhotos;
    @InjectView(R.id.iv_otherPhotos)
    SimpleDraweeView ivOtherPhotos;
    /**
     * Ye marks the normal result and Nor the abnormal one; the radio group listener maps them to
     * checkResult "0" and "1".
     */
    @InjectView(R.id.rb_checkResult_ye)
    RadioButton rbCheckResultYe;
    @InjectView(R.id.rb_checkResult_nor)
    RadioButton rbCheckResultNor;
    @InjectView(R.id.rg_checkResult)
    RadioGroup rgCheckResult;
    /**
     * These are the nine reason toggles. Their order matches positions 0 to 8 of reasonList.
     */
    @InjectView(R.id.tv_1)
    CustomerCheckButton tv1;
    @InjectView(R.id.tv_2)
    CustomerCheckButton tv2;
    @InjectView(R.id.tv_3)
    CustomerCheckButton tv3;
    @InjectView(R.id.tv_4)
    CustomerCheckButton tv4;
    @InjectView(R.id.tv_5)
    CustomerCheckButton tv5;
    @InjectView(R.id.tv_6)
    CustomerCheckButton tv6;
    @InjectView(R.id.tv_7)
    CustomerCheckButton tv7;
    @InjectView(R.id.tv_8)
    CustomerCheckButton tv8;
    @InjectView(R.id.tv_9)
    CustomerCheckButton tv9;
    @InjectView(R.id.ll_imnormal)
    LinearLayout llImnormal;
    @InjectView(R.id.et_remark)
    EditText etRemark;
    @InjectView(R.id.tv_sure)
    TextView tvSure;

    /**
     * launch stores the device under this bundle key and getIntentData reads it back.
     */
    public static final String EXTRA = "device";
    /**
     * Request code used for the camera permission. onRequestPermissionsResult reacts to this code
     * and to MY_PERMISSIONS_REQUEST_WRITE.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 6;
    /**
     * onRequestPermissionsResult handles this write-permission code the same way whether
     * requestPermisssion, the camera-permission callback or createImageFile asked for it.
     */
    private static final int MY_PERMISSIONS_REQUEST_WRITE = 8;
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 9;
    /**
     * The camera writes the full-size photo to this file. takePhoto sets it and onActivityResult
     * reads it back.
     */
    private File mCacheFile;
    /**
     * This is the output Uri handed to the camera: a media store content Uri above API 23 and a
     * file Uri otherwise.
     */
    private Uri fileUri;
    /**
     * Holds the photo slot, 1 to 3, chosen by the last photo click. It survives the permission
     * dialogs and the camera round trip, so the result reaches the right view.
     */
    private int index;
    /**
     * The request body is built up across the screen: ids in getIntentData, the result in the
     * radio listener, photo paths in onActivityResult, and text and reasons in checkIn.
     */
    private SaveCheck saveCheck;
    private String photo_path;
    private BitmapUtils bit;
    /**
     * The device passed in by launch. It is required, and the screen closes without it.
     */
    private DeviceList.Device device;

    /**
     * 启动页面入口
     *
     * @param activity
     * @param device   设备
     * @param code     请求码
     */
    public static void launch(Activity activity, DeviceList.Device device, int code) {
        // The caller receives RESULT_OK with this request code only after a successful save.
        // Leaving by back or by the back icon gives the default result.
        Intent intent = new Intent(activity, EquipmentCheckActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA, device);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, code);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipment_check);
        // Must follow setContentView, because injection looks up views in the inflated layout and
        // throws for any missing id.
        ButterKnife.inject(this);
        bit = new BitmapUtils(this);
        // initView creates saveCheck, so it must run before getIntentData writes into it.
        initView();
        getIntentData();
    }


    private void getIntentData() {
        //通过页面启动传递过来取到的设备对象
        if (this.getIntent() != null && this.getIntent().getExtras() != null && this.getIntent().getExtras().containsKey(EXTRA)) {
            device = (DeviceList.Device) (this.getIntent().getExtras().getSerializable(EXTRA));
            //获取详细信息
            Log.e("123456", device.getId());
            // Fills the fixed parts of the request from the device and the logged-in user.
            // checkStatus is always sent as "2" from this screen.
            saveCheck.id = device.getId();
            saveCheck.userId = MyApplication.user.id;
            saveCheck.checkStatus = "2";
            saveCheck.taskId = device.getTaskId();
            saveCheck.procInsId = device.getProcInsId();
            saveCheck.taskDefKey = device.getTaskDefKey();
            // The detail loads asynchronously, so the text views stay empty until onSuccess runs.
            cylinderCheckGetSdyCylinderCheck(device.getId(), device.getTaskId(), device.getTaskDefKey(), device.getProcInsId());

        } else {
            // Without a device there is nothing to check, so the screen closes at once.
            this.finish();
        }
    }

    /**
     * 获取设备验收详情并显示
     *
     * @param id
     * @param taskId
     * @param taskDefKey
     * @param procInsId
     */
    private void cylinderCheckGetSdyCylinderCheck(String id, String taskId, String taskDefKey, String procInsId) {
        // Only onSuccess changes the screen; the other callbacks just pass through to the base
        // listener, so a failed load leaves the fields blank.
        HttpServiceImp.getIntance().cylinderInstallGetCheckDetail(this, id, taskId, taskDefKey, procInsId, new ResponseListener<SdyCylinderInstall>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(SdyCylinderInstall sdyCylinderInstall) {
                super.onSuccess(sdyCylinderInstall);
                tvDotName.setText(sdyCylinderInstall.sdyCylinderInstallCheck.dotName != null ? sdyCylinderInstall.sdyCylinderInstallCheck.dotName : "");
                tvDotStreet.setText(sdyCylinderInstall.sdyCylinderInstallCheck.dotStreet != null ? sdyCylinderInstall.sdyCylinderInstallCheck.dotStreet : "");
                // A null field shows as an empty string. The device number shown here is the
                // expected value that checkIn later compares with the scanned one.
                tvDeviceNum.setText(sdyCylinderInstall.sdyCylinderInstallCheck.deviceNum != null ? sdyCylinderInstall.sdyCylinderInstallCheck.deviceNum : "");
                tvLocation.setText(sdyCylinderInstall.sdyCylinderInstallCheck.finalDeviceLocation != null ? sdyCylinderInstall.sdyCylinderInstallCheck.finalDeviceLocation : "");
            }

            @Override
            public void onFailure(ServerException exception) {
                super.onFailure(exception);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });

    }

    private void initView() {
        tvTitle.setText("设备验收");

        // getContent later returns these labels into reasonList for the checked reasons.
        tv1.setContent("固定问题");
        tv2.setContent("电源问题");
        tv3.setContent("取袋功能异常");
        tv4.setContent("投件功能异常");
        tv5.setContent("取件功能异常");
        tv6.setContent("GPS定位异常");
        tv7.setContent("红外功能异常");
        tv8.setContent("甲方协调问题");
        tv9.setContent("其他");

        saveCheck = new SaveCheck();
        // Starts reasonList with nine empty strings, so a normal result is sent with a list of the
        // same length.
        initReasonList();
        llImnormal.setVisibility(View.GONE);
        rgCheckResult.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_checkResult_ye:
                        // Normal result: sets "0", hides the panel and unchecks every reason so
                        // that no earlier choice stays visible.
                        saveCheck.checkResult = "0";
                        llImnormal.setVisibility(View.GONE);
                        setNotCheck();
                        break;
                    case R.id.rb_checkResult_nor:
                        // Abnormal result: sets "1" and shows the panel, leaving the reasons as
                        // they are.
                        saveCheck.checkResult = "1";
                        llImnormal.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }


            }
        });

    }


    private void setNotCheck() {
        // Clears only the buttons' checked state; checkIn rebuilds reasonList separately.
        tv1.setChecked(false);
        tv2.setChecked(false);
        tv3.setChecked(false);
        tv4.setChecked(false);
        tv5.setChecked(false);
        tv6.setChecked(false);
        tv7.setChecked(false);
        tv8.setChecked(false);
        tv9.setChecked(false);
    }


    @OnClick({R.id.iv_checkPhotos, R.id.iv_scenePhotos, R.id.iv_otherPhotos, R.id.tv_sure, R.id.iv_back, R.id.iv_scan,
            R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6, R.id.tv_7, R.id.tv_8, R.id.tv_9})
    public void onClick(View view) {
        // Dispatches on the clicked id. The nine reason buttons are bound to this method too, but
        // they have no case, so their clicks end here without action.
        switch (view.getId()) {
            case R.id.iv_scan:
                getCodeScan();
                break;
            case R.id.iv_checkPhotos:
                // The number passed becomes index and decides which photo slot the next captured
                // image fills.
                requestPermisssion(1);
                break;
            case R.id.iv_scenePhotos:
                requestPermisssion(2);
                break;
            case R.id.iv_otherPhotos:
                requestPermisssion(3);
                break;
            case R.id.tv_sure:
                if (checkIn()) {
                    // The progress dialog starts only after validation passes, and both save
                    // callbacks stop it.
                    startProgressDialog();
                    saveCheck();
                }
                break;
            case R.id.iv_back:
                finish();
                break;

        }
    }

    /**
     * 验收-保存设备验收信息
     */
    private void saveCheck() {
        // Posts saveCheck as checkIn left it, with the photos already in Base64.
        HttpServiceImp.getIntance().cylinderInstallSaveCheck(this, saveCheck, new ResponseListener<String>() {
            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                stopProgressDialog();
                ToastUtil.show(EquipmentCheckActivity.this, "验收成功");
                // Returns RESULT_OK to the activity that called launch, before closing.
                EquipmentCheckActivity.this.setResult(RESULT_OK);

                EquipmentCheckActivity.this.finish();
            }

            @Override
            public void onFailure(ServerException exception) {
                super.onFailure(exception);
                stopProgressDialog();
                // On failure the screen stays open with the form intact, so the user can press
                // submit again.
                ToastUtil.show(EquipmentCheckActivity.this, "验收失败");
            }

            @Override
            public void onComplete() {
                super.onComplete();

            }
        });
    }

    /**
     * 本地参数校验
     *
     * @return 返回true表示校验通过，false表示校验失败
     */
    private boolean checkIn() {
        // Both inputs are read again on every press, so edits made after a failed attempt are
        // picked up.
        saveCheck.deviceNum = etDeviceNum.getText().toString().trim();
        saveCheck.remark = etRemark.getText().toString().trim();
        if (TextUtils.isEmpty(saveCheck.deviceNum)) {
            ToastUtil.show(this, "扫描设备编码为空");
            return false;
        }

        // Only the radio listener sets checkResult, so it stays null until the user picks a
        // result.
        if (TextUtils.isEmpty(saveCheck.checkResult)) {
            ToastUtil.show(this, "请选择验收结果");
            return false;
        }

        String deviceNum = tvDeviceNum.getText().toString().trim();
        // The entered number must match the displayed one exactly after trimming. For example,
        // "A01 " against "A01" passes, but "a01" against "A01" does not.
        if (!deviceNum.equals(saveCheck.deviceNum)) {

            ToastUtil.show(this, "设备编码不一致");
            return false;

        }
        // 验收单拍照
        if (TextUtils.isEmpty(saveCheck.checkPhotos)) {
            // The acceptance form photo and the scene photo are required; the other photo is
            // optional.
            ToastUtil.show(this, "验收单拍照");
            return false;
        }
        //现场摆放拍照
        if (TextUtils.isEmpty(saveCheck.scenePhotos)) {
            ToastUtil.show(this, "现场摆放拍照");
            return false;
        }
        //图片
        if (saveCheck.checkPhotos.length() <= 200) {
            saveCheck.checkPhotos = com.example.emprun.utils.BitmapUtils.file2StrByBase64(saveCheck.checkPhotos);
        }
        if (saveCheck.scenePhotos.length() <= 200) {
            saveCheck.scenePhotos = com.example.emprun.utils.BitmapUtils.file2StrByBase64(saveCheck.scenePhotos);
        }
        // The optional photo may still be null, and it is then sent as null.
        if (saveCheck.otherPhotos != null && saveCheck.otherPhotos.length() <= 200) {
            saveCheck.otherPhotos = com.example.emprun.utils.BitmapUtils.file2StrByBase64(saveCheck.otherPhotos);
        }


        // This branch splits the normal case from the abnormal case by checking the radio buttons
        // themselves.
        if (!rbCheckResultYe.isChecked() && !rbCheckResultNor.isChecked()) {
            ToastUtil.show(this, "请选择验收结果");
            return false;
        } else {
            if (rbCheckResultYe.isChecked()) {
                // Normal result: resets the list to nine empty strings, dropping reasons from an
                // earlier press.
                initReasonList();
            } else {
                //不正常情况下
                if (!tv1.isChecked() && !tv2.isChecked() && !tv3.isChecked() && !tv4.isChecked() && !tv5.isChecked() &&
                        !tv6.isChecked() && !tv7.isChecked() && !tv8.isChecked() && !tv9.isChecked()) {
                    ToastUtil.show(this, "请选择异常原因");
                    return false;
                }
                // Rebuilt on each press. Positions are fixed: each button fills its own slot with
                // its label or an empty string. With only tv2 and tv9 checked, the list is "",
                // "电源问题", six empty strings, then "其他".
                saveCheck.reasonList.clear();
                saveCheck.reasonList.add(tv1.isChecked() ? tv1.getContent() : "");
                saveCheck.reasonList.add(tv2.isChecked() ? tv2.getContent() : "");
                saveCheck.reasonList.add(tv3.isChecked() ? tv3.getContent() : "");
                saveCheck.reasonList.add(tv4.isChecked() ? tv4.getContent() : "");
                saveCheck.reasonList.add(tv5.isChecked() ? tv5.getContent() : "");
                saveCheck.reasonList.add(tv6.isChecked() ? tv6.getContent() : "");
                saveCheck.reasonList.add(tv7.isChecked() ? tv7.getContent() : "");
                saveCheck.reasonList.add(tv8.isChecked() ? tv8.getContent() : "");
                saveCheck.reasonList.add(tv9.isChecked() ? tv9.getContent() : "");
            }

        }
        return true;
    }

    /**
     * 动态申请相机权限
     */
    private void requestPermisssion(int i) {
        // index is stored first, because the photo may be taken later from the permission
        // callback.
        index = i;
        try {
            // Permissions are asked one at a time, camera first and then storage write. The photo
            // is taken only once both are granted, possibly after two dialogs.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CALL_PHONE);

            } else if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE);

            } else {
                takePhoto();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 拍摄照片
     */
    private void takePhoto() {
        try {
            // An IOException while creating the file is only logged.
            mCacheFile = createImageFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From API 24, passing a file Uri to another app raises FileUriExposedException. Newer
        // versions therefore register the path with the media store and pass the resulting content
        // Uri instead.
        if (Build.VERSION.SDK_INT > 23) {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, mCacheFile.getAbsolutePath());
            fileUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

        } else {
            fileUri = Uri.fromFile(mCacheFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        // onActivityResult checks for request code 199. The camera writes the photo to fileUri
        // instead of returning it in the result intent.
        startActivityForResult(intent, 199);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            // With camera granted, the flow continues to the storage check and asks for storage
            // only if it is still missing.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE);

                } else {
                    takePhoto();
                }
            } else {
                // A camera denial only shows a toast; index keeps its value until the next photo
                // click.
                Toast.makeText(this, "获取权限失败，请检查您是否允许了：拍照、文件访问、文件读写权限", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == MY_PERMISSIONS_REQUEST_WRITE) {
            // A denied write permission ends the flow without any message.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 190 comes from getCodeScan and code 199 from takePhoto; other codes are ignored.
        switch (requestCode) {
            //获取相机摄像头扫描返回的结果
            case 190:
                if (data != null) {
                    String result = data.getStringExtra("result");
                    String capture = data.getStringExtra("capture");
                    if ((result != null) && (result.length() > 0)) {
                        // Only results from a scan started with capture "1", as getCodeScan starts
                        // it, are used.
                        if (capture.equals("1")) {
                            if (result.contains("/")) {
                                // Keeps the text after the last slash, so a scanned "x/y/ABC123"
                                // gives "ABC123".
                                String resultStr = result.substring(result.lastIndexOf("/") + 1, result.length());
                                etDeviceNum.setText(resultStr);
                            } else {
                                etDeviceNum.setText(result);
                            }
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "没有扫描到单号！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "没有扫描到单号！", Toast.LENGTH_SHORT).show();
                }

                break;
            case 199:
                // A cancelled capture leaves the slot unchanged.
                if (resultCode == RESULT_OK) {

                    try {
                        //拍照返回后进行压缩
                        photo_path = mCacheFile.getAbsolutePath();
                        // Loads the full-size photo through TakePhotoUtils with argument 2 and
                        // saves a copy. SaveBitmap returns the copy's path, which is shown in the
                        // view and kept in saveCheck until checkIn encodes it.
                        Bitmap bitmap = TakePhotoUtils.getBitmapNew(photo_path, 2);
                        String smallPhoto = TakePhotoUtils.SaveBitmap(EquipmentCheckActivity.this, bitmap, photo_path);
                        Log.e("lenth", smallPhoto.length() + "");
                        if (index == 1) {
                            ivCheckPhotos.setImageURI(Uri.parse(("file://" + smallPhoto)));
                            saveCheck.checkPhotos = smallPhoto;
                            // Removes the view's background once it shows an image.
                            ivCheckPhotos.setBackgroundDrawable(null);
                        } else if (index == 2) {
                            ivScenePhotos.setImageURI(Uri.parse(("file://" + smallPhoto)));
                            saveCheck.scenePhotos = smallPhoto;
                            ivScenePhotos.setBackgroundDrawable(null);

                        } else {
                            // Any index other than 1 or 2 fills the other-photo slot.
                            ivOtherPhotos.setImageURI(Uri.parse(("file://" + smallPhoto)));
                            saveCheck.otherPhotos = smallPhoto;
                            ivOtherPhotos.setBackgroundDrawable(null);
                        }


                    } catch (Exception e) {
                        // A failure while loading or saving is only logged, and the slot keeps its
                        // previous photo.
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    //调用摄像头扫描条形码
    private void getCodeScan() {
        Intent intent_scan1 = new Intent(this, ScanActivity.class);
        intent_scan1.putExtra("capture", "1");
        // If a ScanActivity is already running in this task, the activities above it are closed
        // and that instance receives the intent.
        intent_scan1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The scan result returns under code 190 and carries the "result" and "capture" extras.
        startActivityForResult(intent_scan1, 190);
    }

    /**
     * 拍照存储路径
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        File image = null;
        // Without write permission this only asks for it and returns null. After the grant,
        // onRequestPermissionsResult takes the photo.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE);

        } else {

            // With external storage mounted, photos go to FileUtils.DIR_PHOTO, which is created if
            // absent, under the name System.currentTimeMillis() plus ".jpg".
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

                File fileDir = new File(FileUtils.DIR_PHOTO);
                if (!fileDir.exists()) {
                    fileDir.mkdirs();//目录不存在时先创建
                }
                image = new File(FileUtils.DIR_PHOTO, System.currentTimeMillis() + ".jpg");
            } else {
                // Otherwise creates a unique file in the app's own pictures directory, named
                // "JPEG_", a yyyyMMdd_HHmmss stamp, an underscore, a random part from
                // createTempFile, and ".jpg".
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                String imageFileName = "JPEG_" + timeStamp + "_";
                File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                image = File.createTempFile(imageFileName, /* prefix */
                        ".jpg", /* suffix */
                        storageDir /* directory */
                );
            }
        }
        return image;
    }

    /**
     * 初始化reasonList
     */
    private void initReasonList() {
        // Replaces the list with a new one of nine empty strings, one per reason button, so
        // positions line up with tv1 to tv9.
        saveCheck.reasonList = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            saveCheck.reasonList.add("");
        }
    }


    /**
     * 图片转成string
     *
     * @param bitmap
     * @return
     */
    public String Bitmap2StrByBase64(Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Quality 40 on JPEG's 0 to 100 scale gives up detail for a smaller size.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bos);//压缩质量40
        byte[] bytes = bos.toByteArray();
        // Base64.DEFAULT inserts line breaks into the encoded text.
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

}
