/*
 * Screen for recording one idle asset. The user picks an asset type, usage environment and model
 * from lists held in MyApplication, fills the asset code from AssetScanActivity (request 100) and
 * takes a photo with the camera (request 199). All choices collect in requestModel, with each list
 * choice stored as its position plus one, as a string. Save runs check, which validates the model
 * and turns the photo path into Base64, then idleAddAsset posts it. On success the screen returns
 * RESULT_OK to whatever started it through launch.
 */
package com.example.emprun.property.collect;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.example.emprun.base.ClientBaseActivity;
import com.example.emprun.http.HttpServiceImp;
import com.example.emprun.property.collect.bean.IdleAddAssetRequestModel;
import com.example.emprun.property.scan.AssetScanActivity;
import com.example.emprun.utils.BitmapUtils;
import com.example.emprun.utils.FileUtils;
import com.example.emprun.utils.MyDialogUtils;
import com.example.emprun.utils.TakePhotoUtils;
import com.example.emprun.utils.ToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.io.IOException;

//闲置采集--添加
public class IdleCollectAddActivity extends ClientBaseActivity {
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
    @InjectView(R.id.siteName)
    TextView siteName;
    @InjectView(R.id.iv_scan)
    ImageView ivScan;
    @InjectView(R.id.tv_device_num)
    TextView tvDeviceNum;
    @InjectView(R.id.rl_device_num)
    RelativeLayout rlDeviceNum;
    @InjectView(R.id.tv_service_environment)
    TextView tvServiceEnvironment;
    @InjectView(R.id.rl_service_environment)
    RelativeLayout rlServiceEnvironment;
    @InjectView(R.id.tv_property_type)
    TextView tvPropertyType;
    @InjectView(R.id.rl_property_type)
    RelativeLayout rlPropertyType;
    @InjectView(R.id.tv_model)
    TextView tvModel;
    @InjectView(R.id.rl_model)
    RelativeLayout rlModel;
    @InjectView(R.id.btn_save)
    Button btnSave;
    @InjectView(R.id.iv_arrow)
    ImageView ivArrow;
    @InjectView(R.id.sd_image)
    SimpleDraweeView sdImage;
    @InjectView(R.id.rl_photo)
    RelativeLayout rlPhoto;

    /**
     * Path of the full-size camera file, read in onActivityResult once the camera returns.
     */
    private String photo_path;
    /**
     * Target file for the camera. takePhotoNew must set it before takePhoto runs, because
     * takePhoto and the photo result both read its path.
     */
    private File mCacheFile;
    /**
     * Single model shared by the pickers, the scan and photo results, check and the upload; every
     * screen choice is written here as well as shown on screen.
     */
    private IdleAddAssetRequestModel requestModel;

    /**
     * Uri handed to the camera as EXTRA_OUTPUT: a MediaStore content Uri or a plain file Uri,
     * depending on the SDK level.
     */
    private Uri fileUri;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 7;
    private static final int MY_PERMISSIONS_REQUEST_WRITE = 8;

    /**
     * Starts the screen for a result so the caller learns of a successful save through RESULT_OK
     * with requestCode; placeId is copied into the request model in onCreate.
     */
    public static void launch(Activity activity, String placeId, int requestCode) {
        Intent intent = new Intent(activity, IdleCollectAddActivity.class);
        intent.putExtra("placeId", placeId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_idealcollect_add);
        ButterKnife.inject(this);

        tvTitle.setText("闲置采集");

        // A fresh model for each screen instance; placeId comes from the launch extra and is null
        // if the screen was started without it.
        requestModel = new IdleAddAssetRequestModel();
        requestModel.placeId = getIntent().getStringExtra("placeId");
        // This starting code does not reach the server: choosing a type, which check requires,
        // clears assetNo.
        requestModel.assetNo = "123456";
    }

    @OnClick({R.id.iv_back, R.id.rl_photo, R.id.btn_save, R.id.rl_property_type, R.id.rl_service_environment, R.id.rl_model, R.id.rl_device_num})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_photo://新 拍照
                takePhotoNew();
                break;
            case R.id.btn_save:
                if (check()) {
                    //提交数据
                    idleAddAsset();
                }
                break;
            case R.id.rl_property_type:  //资产类型
                // Picking a type resets the fields that depend on it. Position 0 becomes type "1",
                // and position 2 becomes "3".
                MyDialogUtils.showItemChooseDialog(this, MyApplication.deviceTypeList, new MyDialogUtils.OnItemChoosedPositionListener() {
                    @Override
                    public void onItemChoosed(int postion) {
                        tvPropertyType.setText(MyApplication.deviceTypeList.get(postion));
                        // Position plus one keeps codes one-based: with index 1 picked, assetType
                        // is "2".
                        requestModel.assetType = postion + 1 + "";
                        //切换资产类型清空设备编号、型号、位置
                        requestModel.assetModel = "";
                        requestModel.assetNo = "";
                        requestModel.usingEnvironment = "";
                        tvModel.setText("");
                        tvDeviceNum.setText("");
                        tvServiceEnvironment.setText("");
                        // Type "3" has no model or environment rows, so both are filled with "0".
                        // That lets check pass, since check skips those two tests for type "3"
                        // anyway.
                        if (requestModel.assetType.equals("3")) { //隐藏型号和位置
                            requestModel.assetModel = "0";
                            requestModel.usingEnvironment = "0";
                            rlModel.setVisibility(View.GONE);
                            rlServiceEnvironment.setVisibility(View.GONE);
                        } else {  //显示型号和位置
                            rlServiceEnvironment.setVisibility(View.VISIBLE);
                            rlModel.setVisibility(View.VISIBLE);
                        }
                    }
                });
                break;
            case R.id.rl_service_environment:  //使用环境
                MyDialogUtils.showItemChooseDialog(this, MyApplication.environmentList, new MyDialogUtils.OnItemChoosedPositionListener() {
                    @Override
                    public void onItemChoosed(int postion) {
                        tvServiceEnvironment.setText(MyApplication.environmentList.get(postion));
                        // Stored as position plus one, the same way as the type; the first entry
                        // gives "1".
                        requestModel.usingEnvironment = postion + 1 + "";
                    }
                });
                break;
            case R.id.rl_model:  //资产型号
                // The model list depends on the type, so a model cannot be picked before one is
                // set.
                if (TextUtils.isEmpty(requestModel.assetType)) {
                    ToastUtil.show(this, "请先选择资产类型");
                    return;
                }
                // A type code ending in "1" (for example "1") lists mainList; any other, for
                // example "2", lists vaiceList. The listener below repeats the same test to read
                // the label from the same list.
                MyDialogUtils.showItemChooseDialog(this, requestModel.assetType.endsWith("1") ? MyApplication.mainList : MyApplication.vaiceList, new MyDialogUtils.OnItemChoosedPositionListener() {
                    @Override
                    public void onItemChoosed(int postion) {
                        requestModel.assetModel = postion + 1 + "";
                        if (requestModel.assetType.endsWith("1")) {
                            tvModel.setText(MyApplication.mainList.get(postion));
                        } else {
                            tvModel.setText(MyApplication.vaiceList.get(postion));
                        }
                    }
                });
                break;
            case R.id.rl_device_num://设备编码跳转到扫一扫
                // The scanner gets the type and any current code; its result comes back under
                // request code 100 in onActivityResult.
                if (requestModel.assetType != null) {
                    Intent intent = new Intent(this, AssetScanActivity.class);
                    intent.putExtra("type", requestModel.assetType);
                    if (!TextUtils.isEmpty(requestModel.assetNo)) {
                        intent.putExtra("codeStr", requestModel.assetNo);
                    }
                    startActivityForResult(intent, 100);
                } else {
                    ToastUtil.show(this, "请先选择资产类型");
                }
                break;
        }
    }


    /**
     * 拍照
     */
    private void takePhotoNew() {
        // Creates a fresh cache file for each shot, so a retake writes to a new file. If the file
        // cannot be created, the camera is not opened and only a stack trace is printed.
        try {
            mCacheFile = FileUtils.createImageFile(context);
            takePhoto();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void takePhoto() {
        Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Above API 23 a file Uri cannot be handed to another app, so a MediaStore row whose DATA
        // column is the cache path is inserted, and its content Uri is passed instead. The camera
        // then writes into mCacheFile either way.
        if (Build.VERSION.SDK_INT > 23) {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, mCacheFile.getAbsolutePath());
            fileUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } else {
            fileUri = Uri.fromFile(mCacheFile);
        }
        imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        startActivityForResult(imageCaptureIntent, 199);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    // A code returned by the scanner replaces the current assetNo, including one
                    // typed before.
                    requestModel.assetNo = data.getStringExtra("assetNo");
                    tvDeviceNum.setText(requestModel.assetNo);
                }
                break;
            case 199:  //拿照片
                if (resultCode == RESULT_OK) {
                    try {
                        photo_path = mCacheFile.getAbsolutePath();
                        Bitmap resizeBmp = TakePhotoUtils.getBitmapNew(photo_path, 2);
                        String smallPhoto = TakePhotoUtils.SaveBitmap(context, resizeBmp, photo_path);
                        sdImage.setImageURI("file://" + smallPhoto);
                        requestModel.picUrl = smallPhoto;
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.show(this, "照片处理失败，请重新拍照");
                    }
                }
                break;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result means the request was interrupted, so nothing is started and no toast is
        // shown.
        if (grantResults.length == 0) {
            return;
        }
        // Only the first grant result decides; takePhoto under the write code reuses the
        // mCacheFile created earlier.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhotoNew();
            } else {
                Toast.makeText(context, "获取权限失败，请检查您是否允许了：拍照、文件访问、文件读写权限", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == MY_PERMISSIONS_REQUEST_WRITE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                Toast.makeText(context, "获取权限失败，请检查您是否允许了：拍照、文件访问、文件读写权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Tests run in order and stop at the first failure with a toast: type, then environment and
     * model (skipped for type "3"), then code, then photo. A passing run also changes the model,
     * encoding the photo and setting userId, so it must run right before the upload.
     */
    private boolean check() {
        if (TextUtils.isEmpty(requestModel.assetType)) {
            ToastUtil.show(this, "资产类型不能为空");
            return false;
        }
        if (!requestModel.assetType.equals("3") && TextUtils.isEmpty(requestModel.usingEnvironment)) {
            ToastUtil.show(this, "使用环境不能为空");
            return false;
        }
        if (!requestModel.assetType.equals("3") && TextUtils.isEmpty(requestModel.assetModel)) {
            ToastUtil.show(this, "资产型号不能为空");
            return false;
        }

        if (TextUtils.isEmpty(requestModel.picUrl) ? false : false) {
            return false;
        }
        if (TextUtils.isEmpty(requestModel.assetNo)) {
            ToastUtil.show(this, "资产编码不能为空");
            return false;
        }
        if (TextUtils.isEmpty(requestModel.picUrl)) {
            ToastUtil.show(this, "照片不能为空");
            return false;
        }
        //短值为文件路径,需要转换成base64
        if (requestModel.picUrl.length() <= 200) {
            requestModel.picUrl = BitmapUtils.file2StrByBase64(requestModel.picUrl);
        }

        // The current user is taken from MyApplication at submit time, not when the screen opens.
        requestModel.userId = MyApplication.user.id;
        return true;
    }


    /**
     * Sends the model that check prepared. onStart and onComplete bracket the request with the
     * progress dialog, and a failure keeps the screen open with the server message, or "添加失败" when
     * there is none.
     */
    private void idleAddAsset() {
        HttpServiceImp.getIntance().idleAddAsset(this, requestModel, new ResponseListener<String>() {
            @Override
            public void onStart() {
                super.onStart();
                startProgressDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ToastUtil.show(IdleCollectAddActivity.this, "提交成功");
                // RESULT_OK tells the caller of launch that a record was added.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(ServerException e) {
                super.onFailure(e);
                ToastUtil.show(IdleCollectAddActivity.this, e.getMessage() == null ? "添加失败" : e.getMessage());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                stopProgressDialog();
            }
        });
    }
}
