/*
 * Builds an EquipChangeReasonEntity for a change request, either from intent extras or by
 * replacing it with one fetched from the server, and lets the user fill in a reason code,
 * agreement start and end dates, photos and a supplement text. Taps on the photo slots go through
 * a chooser, then permission requests, then the camera or gallery, then onActivityResult, which
 * shows the image and uploads it with commonUpFile; the returned fileId is written into
 * entity.reason. Three fields carry state across these asynchronous steps: entity, index (which
 * slot is being filled) and mCacheFile (where the camera writes). The next-step tap runs checkIn
 * and passes the entity to ChangePositionChargeActivity under request code 100. The screen
 * finishes when that screen returns RESULT_OK or when a COMPLETECHANGE event arrives over
 * EventBus.
 */
package com.example.emprun.property.change.complete_changeposition;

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
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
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
import com.example.emprun.base.ClientBaseActivity;
import com.example.emprun.bean.DictsMapTypeModel;
import com.example.emprun.http.HttpServiceImp;
import com.example.emprun.property.change.entity.EquipChangeReasonEntity;
import com.example.emprun.property.change.entity.EquipGroup;
import com.example.emprun.utils.FileUtils;
import com.example.emprun.utils.ImageUploadUtils;
import com.example.emprun.utils.MyDialogUtils;
import com.example.emprun.utils.MyEvent;
import com.example.emprun.utils.TakePhotoUtils;
import com.example.emprun.utils.ToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePositionReasonActivity extends ClientBaseActivity {
    /**
     * Holds the request being built. It is replaced outright by an intent extra or by the server
     * response, so no code may keep a reference to an earlier instance.
     */
    private EquipChangeReasonEntity entity;
    /**
     * The same key is used to read the entity in getIntentData and to hand it to the next screen,
     * so both ends must agree on it.
     */
    public static String ENTITY = "entity";
    public static final String EQUIPGROUP = "equipGroup";
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.rl_app_change_reason)
    RelativeLayout rlAppChangeReason;
    @InjectView(R.id.tv_change_reason)
    TextView tvChangeReason;
    @InjectView(R.id.rl_app_reason_starttime)
    RelativeLayout rlAppReasonStarttime;
    @InjectView(R.id.tv_reason_starttime)
    TextView tvReasonStarttime;
    @InjectView(R.id.rl_app_reason_endtime)
    RelativeLayout rlAppReasonEndtime;
    @InjectView(R.id.tv_reason_endtime)
    TextView tvReasonEndtime;
    @InjectView(R.id.rl_app_reason_original_money)
    RelativeLayout rlAppReasonOriginalMoney;
    @InjectView(R.id.et_app_reason_original_money)
    EditText etAppReasonOriginalMoney;
    @InjectView(R.id.rl_app_reason_now_money)
    RelativeLayout rlAppReasonNowMoney;
    @InjectView(R.id.et_app_reason_now_money)
    EditText etAppReasonNowMoney;
    @InjectView(R.id.rl_tab1)
    RelativeLayout rlTab1;
    @InjectView(R.id.rl_tab2)
    RelativeLayout rlTab2;
    @InjectView(R.id.rl_tab3)
    RelativeLayout rlTab3;
    @InjectView(R.id.sd_1)
    SimpleDraweeView sd_1;
    @InjectView(R.id.sd_2)
    SimpleDraweeView sd_2;
    @InjectView(R.id.sd_3)
    SimpleDraweeView sd_3;
    @InjectView(R.id.tv_tab3)
    TextView tvTab3;
    @InjectView(R.id.ll_app_reason_supplement)
    LinearLayout llAppReasonSupplement;
    @InjectView(R.id.et_app_reason_supplement)
    EditText etAppReasonSupplement;
    @InjectView(R.id.tv_app_reason_next)
    TextView tvAppReasonNext;
    private EquipGroup equipGroup;
    private String from;//来自什么页面
    /**
     * 启动本activity方法
     */
    public static void launch(Activity activity, EquipChangeReasonEntity entity, int requestCode) {
        Intent intent = new Intent(activity, ChangePositionReasonActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ENTITY, entity);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipchange_apply_reducereason);
        // Views are injected before getIntentData, because the server callback it may start writes
        // to tvChangeReason, the dates and the image views.
        ButterKnife.inject(this);
        tvTitle.setText("变更申请");
        getIntentData();
        // 注册事件
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 获取传递过来的数据
     */
    private void getIntentData() {
        from = getIntent().getStringExtra("from");
        // getExtras() must be non-null. The group is dereferenced unguarded in the
        // "complete_change" branch, so it must be present there.
        equipGroup = (EquipGroup) getIntent().getExtras().getSerializable(EQUIPGROUP);
        // A fresh entity with empty apply and reason parts is built first, so later code can write
        // entity.apply and entity.reason without null checks.
        entity = new EquipChangeReasonEntity();
        EquipChangeReasonEntity.Apply apply = new EquipChangeReasonEntity.Apply();
        entity.apply = apply;
        EquipChangeReasonEntity.Reason reason = new EquipChangeReasonEntity.Reason();
        entity.reason = reason;
        // An entity handed in by launch takes the empty one's place.
        if (getIntent().getExtras().containsKey(ENTITY)) {
            entity = (EquipChangeReasonEntity) getIntent().getExtras().getSerializable(ENTITY);
        }
        // "complete_change" fills location data from the group synchronously.
        // "complete_change_wait" fetches the whole entity from the server and replaces it later.
        // Any other value, including the null that launch leaves, keeps the entity as it is.
        if ("complete_change".equals(from)){
            entity.userId = MyApplication.user.id;
            entity.apply.dotId = equipGroup.dotId;
            entity.apply.dotName=equipGroup.dotName;
            entity.apply.deviceId = equipGroup.devicesNo;
            entity.apply.putLocation=equipGroup.equipmentLocation;
        }else if ("complete_change_wait".equals(from)){
            if (equipGroup!=null){
                String applyId = equipGroup.applyId;
                String deviceNo = equipGroup.devicesNo;
                getOrderInfoByOrderId(applyId,deviceNo);
            }
        }
    }

    private void getOrderInfoByOrderId(String applyId, String deviceNo) {
        // The group's devicesNo is sent under the key "applyNo", next to applyId.
        map=new HashMap<>();
        map.put("applyId",applyId);
        map.put("applyNo",deviceNo);
        HttpServiceImp.getIntance().getOrderInfoByOrderId(this, map, new ResponseListener<EquipChangeReasonEntity>() {
            @Override
            public void onStart() {
                super.onStart();
                startProgressDialog();
            }

            @Override
            public void onFailure(ServerException exception) {
                super.onFailure(exception);
                ToastUtil.show(context,exception.getMessage());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                stopProgressDialog();
            }

            @Override
            public void onSuccess(EquipChangeReasonEntity equipChangeReasonEntity) {
                super.onSuccess(equipChangeReasonEntity);
                // The server's entity replaces the local one wholesale, so anything the user
                // picked before the response arrives is lost. The response must contain apply and
                // reason parts, because both are dereferenced unguarded. The group's location goes
                // into changeGoto here, whereas the "complete_change" path writes it into
                // putLocation.
                entity=equipChangeReasonEntity;
                entity.userId=MyApplication.user.id;
                entity.apply.changeGoto=equipGroup.equipmentLocation;
                entity.apply.deviceId=equipGroup.devicesNo;
                // Only codes 6 and 7 get a label here. Any other code leaves the reason text
                // unchanged, although setViewVisible1 below still adjusts the rows for it.
                if (!TextUtils.isEmpty(entity.reason.reason)){
                    if ("6".equals(entity.reason.reason)){
                        tvChangeReason.setText("小区内位置调整-差位置到好位置");
                    }else if ("7".equals(entity.reason.reason)){
                        tvChangeReason.setText("小区内位置调整-物业要求");
                    }
                }
                tvReasonStarttime.setText(entity.reason.protocolStartTime!=null?entity.reason.protocolStartTime:"");
                tvReasonEndtime.setText(entity.reason.protocolEndTime!=null?entity.reason.protocolEndTime:"");
                setViewVisible1(entity.reason.reason);
                // The images are shown from the saved URLs. The file ids that checkIn later
                // requires are whatever the server put in positionLow, positionFine and
                // propertyCertificate.
                if ("6".equals(entity.reason.reason)) {
                    sd_1.setImageURI(entity.reason.positionLowUrl);
                    sd_2.setImageURI(entity.reason.positionFineUrl);
                } else if ("7".equals(entity.reason.reason)) {
                    sd_3.setImageURI(entity.reason.propertyCertificateUrl);
                    tvTab3.setText("物业证明拍摄图");
                }
                etAppReasonSupplement.setText(entity.reason.reasonOther!=null?entity.reason.reasonOther:"");
            }
        });
    }

    @OnClick({R.id.rl_app_change_reason, R.id.rl_app_reason_starttime, R.id.rl_app_reason_endtime, R.id.sd_1, R.id.sd_2, R.id.sd_3, R.id.tv_app_reason_next, R.id.iv_back})
    public void onClick(View view) {
        // Single dispatcher for every clickable view bound by the injector.
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.rl_app_change_reason://变更原因
                // Choosing a reason updates the label, the code in entity.reason.reason and the
                // visible rows, and blanks the pictures in slots that do not belong to the new
                // code. Only the pictures are blanked here; stale file ids are cleared later by
                // checkIn.
                MyDialogUtils.showCompleteChangeReason(this, new MyDialogUtils.OnItemChoosedNewListener() {
                    @Override
                    public void onItemChoosed(DictsMapTypeModel item) {
                        //显示对应的view
                        if (item != null) {
                            setViewVisible1(item.value);
                        }
                        tvChangeReason.setText(item.label);
                        entity.reason.reason = item.value;
                        if ("6".equals(entity.reason.reason)) {//差位置到好位置
                            sd_3.setImageURI("");
                        } else if ("7".equals(entity.reason.reason)) {//物业要求
                            sd_1.setImageURI("");
                            sd_2.setImageURI("");
                            tvTab3.setText("物业证明拍摄图");
                        }
                    }
                });
                break;
            case R.id.rl_app_reason_starttime://协议开始时间
                // Dates are stored as the string the dialog returns. Nothing compares start with
                // end, so an end date before the start date still passes checkIn.
                MyDialogUtils.showYMDDialog(this, new MyDialogUtils.OnDataChoosedListener() {
                    @Override
                    public void onDataChoosed(String data) {
                        tvReasonStarttime.setText(data);
                        entity.reason.protocolStartTime = data;
                    }
                });
                break;
            case R.id.rl_app_reason_endtime://协议结束时间
                MyDialogUtils.showYMDDialog(this, new  MyDialogUtils.OnDataChoosedListener() {
                    @Override
                    public void onDataChoosed(String data) {
                        tvReasonEndtime.setText(data);
                        entity.reason.protocolEndTime = data;
                    }
                });
                break;
            case R.id.sd_1:
                // The three photo slots open the same chooser and differ only in the index 1, 2 or
                // 3 passed on. take goes through camera and then storage permission, while pick
                // needs storage only.
                MyDialogUtils.showPhotoDialog(this, new MyDialogUtils.TakePhotoListener() {
                    @Override
                    public void take() {
                        reuqestPermisssion(1);
                    }

                    @Override
                    public void pick() {
                        requestHandsetPermission(1);
                    }

                    @Override
                    public void cancel() {
                    }
                });
                break;
            case R.id.sd_2:
                MyDialogUtils.showPhotoDialog(this, new MyDialogUtils.TakePhotoListener() {
                    @Override
                    public void take() {
                        reuqestPermisssion(2);
                    }

                    @Override
                    public void pick() {
                        requestHandsetPermission(2);
                    }

                    @Override
                    public void cancel() {
                    }
                });
                break;
            case R.id.sd_3:
                MyDialogUtils.showPhotoDialog(this, new MyDialogUtils.TakePhotoListener() {
                    @Override
                    public void take() {
                        reuqestPermisssion(3);
                    }

                    @Override
                    public void pick() {
                        requestHandsetPermission(3);
                    }

                    @Override
                    public void cancel() {
                    }
                });
                break;
            case R.id.tv_app_reason_next://下一步
                // Request code 100 comes back in onActivityResult, where RESULT_OK closes this
                // screen as well.
                if (checkIn()) {
                    Intent intent = new Intent(this, ChangePositionChargeActivity.class);
                    intent.putExtra("from",from);
                    // equipmentFormat must be a decimal integer string, or Integer.valueOf throws
                    // NumberFormatException. An entity from launch comes without a group. Request
                    // code 100 is matched in onActivityResult.
                    if (equipGroup != null) {
                        intent.putExtra("equipNum", Integer.valueOf(equipGroup.equipmentFormat));
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(ENTITY, entity);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 100);
                }
                break;
            default:
                break;
        }
    }
    /**
     * 校验填写内容
     */
    private boolean checkIn() {
        // changeType, opType and the trimmed supplement are written before any check, so they are
        // set even when validation fails. Checks run in this order: reason, the two slot photos
        // for code 6, start date, end date, then the certificate for code 7. The first gap shows a
        // toast and returns false. Codes 8 and 9 need no photo here even though slot 3 is shown
        // for them.
        entity.apply.changeType = 1;
        entity.apply.opType = 3;
            entity.reason.reasonOther = etAppReasonSupplement.getText().toString().trim();
            if (TextUtils.isEmpty(entity.reason.reason)) {
                ToastUtil.show(this, "选择变更原因");
                return false;
            } else {
                if ("6".equals(entity.reason.reason)) {//差位置到好位置
                    // Clearing the ids of the other reason stops a stale upload from being sent
                    // after a switch. For example, reason "6" with positionLow set and
                    // positionFine "" clears propertyCertificate, then stops at the positionFine
                    // toast.
                    entity.reason.propertyCertificate = "";
                    if (TextUtils.isEmpty(entity.reason.positionLow)) {
                        ToastUtil.show(this, "拍摄差位置照片");
                        return false;
                    } else if (TextUtils.isEmpty(entity.reason.positionFine)) {
                        ToastUtil.show(this, "拍摄好位置照片");
                        return false;
                    }
                }
                if (TextUtils.isEmpty(entity.reason.protocolStartTime)) {
                    ToastUtil.show(context, "选择协议开始时间");
                    return false;
                } else {
                    if (TextUtils.isEmpty(entity.reason.protocolEndTime)) {
                        ToastUtil.show(context, "选择协议结束时间");
                        return false;
                    } else {
                        if ("7".equals(entity.reason.reason)) {//物业要求
                            // For code 7 the slot 1 and 2 ids are cleared only once both dates
                            // have passed, so an earlier failure leaves them in the entity.
                            entity.reason.positionLow = "";
                            entity.reason.positionFine = "";
                            if (TextUtils.isEmpty(entity.reason.propertyCertificate)) {
                                ToastUtil.show(this, "拍摄物业证明照");
                                return false;
                            }
                        }
                    }
                }
            }
        return true;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On a camera grant, storage is requested next under MY_PERMISSIONS_REQUEST_WRITE if still
        // missing. A grant under that code takes the photo.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE);
                } else {
                    takePhoto();
                }
            } else {
                ToastUtil.show(this, "获取权限失败，请检查您是否允许了：拍照、文件访问、文件读写权限");
            }
        }
        // This code follows the storage request made by pick, and a grant opens the gallery.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                choosePhoto();
            } else {
                Toast.makeText(this, "获取权限失败，请检查您是否允许了：拍照、文件访问、文件读写权限", Toast.LENGTH_SHORT).show();
            }
        }
        // A storage grant here may come from reuqestPermisssion or from the camera-grant path
        // above; both continue to the camera. A storage denial under this code does nothing.
        if (requestCode == MY_PERMISSIONS_REQUEST_WRITE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            takePhoto();
        }
        //权限请求失败
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
        }
    }
    /**
     * 请求权限
     *
     * @param i
     */
    private void reuqestPermisssion(int i) {
        try {
            // index is saved before any permission dialog, because the photo result arrives in
            // later callbacks that read it to pick the slot.
            index = i;
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                //请求权限
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
            } else {
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE);
                } else {
                    takePhoto();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void requestHandsetPermission(int i) {
        try {
            index = i;
            // The gallery path asks only for storage, under its own request code, so
            // onRequestPermissionsResult can tell it apart from the camera path.
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_CALL_PHONE2);
            } else {
                choosePhoto();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从相册中选择照片方法
     */
    private void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // The chosen image comes back under REQUEST_CODE_PICK_IMAGE as a content URI in
        // data.getData().
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }

    // Photo
    private Uri fileUri;
    /**
     * Set by takePhoto and read when the camera returns, so it must still hold the same path at
     * that point.
     */
    private File mCacheFile;

    /**
     * 调用相机拍照
     */
    private void takePhoto() {
        try {
            // If the file cannot be created, the camera is not started, so onActivityResult never
            // reads a stale or null path from this call.
            mCacheFile = createImageFile();
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.show(context, "创建图片文件失败，请检查存储");
            return;
        }
        //启动拍照程序
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, mCacheFile.getAbsolutePath());
            fileUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } else {
            fileUri = Uri.fromFile(mCacheFile);
        }
        //宿主程序将生成的照片存储在uri指定的地址下 对应图片质量的原始值存储到磁盘中
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE);
    }

    /**
     * 给照片文件取个名字
     *
     * @return
     * @throws IOException
     */
    private File createImageFile() throws IOException {
        File imageFile;
        // When storage is mounted, only the directory is created and the File is named by the
        // current millisecond; the file itself is left for the camera to write. The other branch
        // makes createTempFile create an empty file with a generated suffix after the prefix.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {//如果有SD卡一般情况下都会有的
            File file = new File(FileUtils.DIR_PHOTO);
            if (!file.exists())
                file.mkdirs();
            imageFile = new File(FileUtils.DIR_PHOTO, System.currentTimeMillis() + ".jpg");
        } else {
            // Create an image file name
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String imageFileName = "JPEG_" + timeStamp + "_";
            File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        }
        return imageFile;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on the request code from startActivityForResult: 100 for the next screen,
        // plus the camera and gallery codes.
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    // Passes success back to whoever started this screen, so the whole chain of
                    // screens closes together.
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            case REQUEST_CODE_TAKE_PICTURE:
                // A cancelled camera leaves the slot picture and the entity unchanged.
                if (resultCode == RESULT_OK) {
                    try {
                        String photo_path = mCacheFile.getAbsolutePath();
                        // 获取缩略图 不然会oom
                        Bitmap img = TakePhotoUtils.getBitmapNew(photo_path, 2);
                        // 保存到本地
                        String smallPhoto = TakePhotoUtils.SaveBitmap(this, img, photo_path);
                        // Indexes 1 and 2 pick the first two slots; any other index falls to slot
                        // 3.
                        if (index == 1) {
                            sd_1.setImageURI(Uri.parse("file://" + smallPhoto));
                        } else if (index == 2) {
                            sd_2.setImageURI(Uri.parse("file://" + smallPhoto));
                        } else {
                            sd_3.setImageURI(Uri.parse("file://" + smallPhoto));
                            if ("7".equals(entity.reason.reason)) {//物业要求

                            } else if ("8".equals(entity.reason.reason)) {//突发事件要求

                            } else if ("9".equals(entity.reason.reason)) {//自然灾害要求

                            }
                        }
                        // The smaller saved copy is uploaded, not the full camera file. A failure
                        // anywhere in this block shows the retry toast and uploads nothing.
                        commonUpFile(smallPhoto, index);//调用上传文件接口
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.show(this, "照片处理失败，请重新拍照");
                    }
                }
                break;
            case REQUEST_CODE_PICK_IMAGE:
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        // The gallery file is shown and uploaded from its resolved path as it is,
                        // without the downscaling used for camera photos.
                        String fileName = ImageUploadUtils.getRealPathFromURI(this, uri);
                        if (index == 1) {
                            sd_1.setImageURI(Uri.parse("file://" + fileName));
                        } else if (index == 2) {
                            sd_2.setImageURI(Uri.parse("file://" + fileName));
                        } else {
                            sd_3.setImageURI(Uri.parse("file://" + fileName));
                        }
                        commonUpFile(fileName, index);//调用上传文件接口
                    }
                }
            default:
                break;
        }
    }
    /**
     * 请求拍照的权限码
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 6;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 7;
    private static final int MY_PERMISSIONS_REQUEST_WRITE = 8;
    private int index;//记录用户点的是哪一个view
    private static final int REQUEST_CODE_TAKE_PICTURE = 199;//拍照
    private static final int REQUEST_CODE_PICK_IMAGE = 200;//相册
    /**
     * Sends the file as multipart form part "fileObj", with the full local path as the filename
     * and type image/jpg whatever the real format is. index is a parameter captured by the
     * callback, so tapping another slot while this upload is pending does not redirect its fileId.
     */
    private void commonUpFile(final String smallPhoto, final int index) {
        final File file = new File(smallPhoto);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("fileObj", smallPhoto, requestFile)
                .build();
        HttpServiceImp.getIntance().commonUpFile(this, requestBody, new ResponseListener<String>() {
            @Override
            public void onStart() {
                super.onStart();
                startProgressDialog();
            }

            @Override
            public void onSuccess(String responseBody) {
                super.onSuccess(responseBody);
                stopProgressDialog();
                try {
                    JSONObject jsonObject = new JSONObject(responseBody);
                    // optString returns "" when fileId is missing, and checkIn treats that the
                    // same as no photo.
                    String fileId = jsonObject.optString("fileId");
                    if (index == 1) {
                        entity.reason.positionLow = fileId;
                    } else if (index == 2) {
                        entity.reason.positionFine = fileId;
                    } else {
                        // Slot 3's id goes to the field for the reason code current when the
                        // response arrives: 7, 8 or 9. For any other code the id is dropped.
                        if ("7".equals(entity.reason.reason)) {//物业要求
                            entity.reason.propertyCertificate = fileId;
                        } else if ("8".equals(entity.reason.reason)) {//突发事件要求
                            entity.reason.emergencies = fileId;
                        } else if ("9".equals(entity.reason.reason)) {//自然灾害要求
                            entity.reason.naturalDisaster = fileId;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ServerException exception) {
                super.onFailure(exception);
                ToastUtil.show(ChangePositionReasonActivity.this, exception.getMessage());
                stopProgressDialog();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                stopProgressDialog();
            }
        });
    }
    //变更原因控制字段显隐
    private void setViewVisible1(String value) {
        // 6:差位置到好位置  7:物业要求   8:突发事件要求   9:自然灾害要求
        if ("1".equals(value)) {
            // Every branch sets all six rows, so the result depends only on value and not on what
            // was shown before, and the supplement row is visible in all branches. For example,
            // "1" adds the two amount rows, "6" adds tabs 1 and 2, and "5", unknown codes and null
            // add nothing.
            rlAppReasonOriginalMoney.setVisibility(View.VISIBLE);
            rlAppReasonNowMoney.setVisibility(View.VISIBLE);
            rlTab1.setVisibility(View.GONE);
            rlTab2.setVisibility(View.GONE);
            rlTab3.setVisibility(View.GONE);
            llAppReasonSupplement.setVisibility(View.VISIBLE);
        } else if ("5".equals(value)) {
            rlAppReasonOriginalMoney.setVisibility(View.GONE);
            rlAppReasonNowMoney.setVisibility(View.GONE);
            rlTab1.setVisibility(View.GONE);
            rlTab2.setVisibility(View.GONE);
            rlTab3.setVisibility(View.GONE);
            llAppReasonSupplement.setVisibility(View.VISIBLE);
        } else if ("6".equals(value)) {//差位置到好位置
            rlAppReasonOriginalMoney.setVisibility(View.GONE);
            rlAppReasonNowMoney.setVisibility(View.GONE);
            rlTab1.setVisibility(View.VISIBLE);
            rlTab2.setVisibility(View.VISIBLE);
            rlTab3.setVisibility(View.GONE);
            llAppReasonSupplement.setVisibility(View.VISIBLE);
        } else if ("7".equals(value) || ("8".equals(value)) || ("9".equals(value))) {//物业要求突发事件要求 自然灾害要求
            rlAppReasonOriginalMoney.setVisibility(View.GONE);
            rlAppReasonNowMoney.setVisibility(View.GONE);
            rlTab1.setVisibility(View.GONE);
            rlTab2.setVisibility(View.GONE);
            rlTab3.setVisibility(View.VISIBLE);
            llAppReasonSupplement.setVisibility(View.VISIBLE);
        } else { //其他的
            rlAppReasonOriginalMoney.setVisibility(View.GONE);
            rlAppReasonNowMoney.setVisibility(View.GONE);
            rlTab1.setVisibility(View.GONE);
            rlTab2.setVisibility(View.GONE);
            rlTab3.setVisibility(View.GONE);
            llAppReasonSupplement.setVisibility(View.VISIBLE);
        }
    }
    /**
     * EventBus delivers MyEvent to this method on the main thread by its name. Posting
     * COMPLETECHANGE from anywhere closes this screen, whatever step it is in.
     */
    public void onEventMainThread(MyEvent event)
    {
        if (event.message.equals(MyEvent.COMPLETECHANGE))//完成变更——变更申请提交
        {
            finish();
        }

    }
    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so a finished screen no longer receives events.
        super.onDestroy();
        // 解注册
        EventBus.getDefault().unregister(this);
    }
}
