/*
 * Collects the reason part of an equipment-reduction completion request and hands it to
 * EquipmentChangeReduceChargeActivity. onCreate binds the views and reads the intent: with from
 * "complete_reduce" it fills a new EquipChangeReasonEntity from the EquipGroup extra, and with
 * "complete_reduce_wait" it loads the saved entity from the server and prefills the form. The user
 * picks a reason code, protocol dates and photos. Each photo goes through a permission check, a
 * camera or gallery result in onActivityResult, and an upload whose returned fileId is stored in
 * entity according to the slot index. checkIn copies the edit fields into entity, blanks the
 * fields the chosen reason does not use and validates; the charge screen's RESULT_OK or a
 * COMPLETEREDUCE event then finishes this screen.
 */
package com.example.emprun.property.change.complete_reduce;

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

/**
 * 减少完工
 */
public class EquipmentChangeReduceReasonActivity extends ClientBaseActivity {
    /**
     * Intent extra key under which the caller passes the EquipGroup that getIntentData reads.
     */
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
    /**
     * Output URI handed to the camera app; it is either a MediaStore content URI or a file URI,
     * depending on the API level in takePhoto.
     */
    private Uri fileUri;
    /**
     * Request code for the gallery pick; onActivityResult matches it against the pick result.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 200;
    /**
     * Holds all form state sent onward; it is replaced wholesale when the server copy loads in the
     * wait mode.
     */
    private EquipChangeReasonEntity entity;
    /**
     * Request codes for the permission requests: 6 is the camera permission before taking a photo,
     * 7 is storage before picking, and 8 is storage after the camera has been granted.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 6;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 7;
    private static final int MY_PERMISSIONS_REQUEST_WRITE = 8;
    /**
     * Photo slot (1, 2 or 3) that the pending capture or pick belongs to; it is set before the
     * permission request because the image arrives several callbacks later.
     */
    private int index;
    public static String ENTITY = "entity";
    private EquipGroup equipGroup;
    /**
     * File the camera writes into; it is read back when request 199 returns.
     */
    private File mCacheFile;
    /**
     * Mode string from the intent ("complete_reduce" or "complete_reduce_wait"); it is forwarded
     * unchanged to the charge screen.
     */
    private String from;


    /**
     * Starts this screen for a result, with the entity serialized under ENTITY.
     */
    public static void launch(Activity activity, EquipChangeReasonEntity entity, int requestCode) {
        Intent intent = new Intent(activity, EquipmentChangeReduceReasonActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ENTITY, entity);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipchange_apply_reducereason);
        ButterKnife.inject(this);
        tvTitle.setText("变更申请");
        getIntentData();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Builds an empty entity with apply and reason objects first, so later code can write into
     * entity.reason without null checks. For any from value other than the two handled here,
     * entity keeps only those empty parts.
     */
    private void getIntentData() {
        from = getIntent().getStringExtra("from");
        equipGroup = (EquipGroup) getIntent().getExtras().getSerializable(EquipmentChangeReduceReasonActivity.EQUIPGROUP);
        entity = new EquipChangeReasonEntity();
        entity.apply = new EquipChangeReasonEntity.Apply();
        entity.reason = new EquipChangeReasonEntity.Reason();
        // A new request takes the user id and the dot, device, area and destination values
        // straight from equipGroup.
        if ("complete_reduce".equals(from)) {
            entity.userId = MyApplication.user.id;
            entity.apply.dotId = equipGroup.dotId;
            entity.apply.dotName = equipGroup.dotName;
            entity.apply.deviceId = equipGroup.devicesNo;
            entity.apply.areaId = equipGroup.areaId;
            entity.apply.changeGoto = equipGroup.gotos;
        } else if ("complete_reduce_wait".equals(from)) {
            // Loading is asynchronous; until onSuccess runs, entity is still the empty one built
            // above.
            if (equipGroup != null) {
                getOrderInfoByOrderId(equipGroup.applyId, equipGroup.devicesNo);
            }
        }
    }

    /**
     * 获取设备修改信息
     *
     * @param applyId
     * @param deviceNo
     */
    private void getOrderInfoByOrderId(String applyId, String deviceNo) {
        // applyNo is sent with the device number, not an order number.
        map = new HashMap<>();
        map.put("applyId", applyId);
        map.put("applyNo", deviceNo);

        HttpServiceImp.getIntance().getOrderInfoByOrderId(this, map, new ResponseListener<EquipChangeReasonEntity>() {
            @Override
            public void onStart() {
                super.onStart();
                startProgressDialog();
            }

            @Override
            public void onFailure(ServerException e) {
                super.onFailure(e);
                ToastUtil.show(context, e.getMessage());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                stopProgressDialog();
            }

            @Override
            public void onSuccess(EquipChangeReasonEntity equipChangeReasonEntity) {
                super.onSuccess(equipChangeReasonEntity);

                // Adopts the server entity but overwrites userId, changeGoto and deviceId with the
                // current user and the local equipGroup values.
                entity = equipChangeReasonEntity;
                entity.userId = MyApplication.user.id;
                entity.apply.changeGoto = equipGroup.gotos;
                entity.apply.deviceId = equipGroup.devicesNo;

                // Turns the stored reason code into its label; any code other than 1, 2, 3, 8 or 9
                // leaves the label as it is in the layout.
                if (!TextUtils.isEmpty(entity.reason.reason)) {
                    if ("1".equals(entity.reason.reason)) {
                        tvChangeReason.setText("合同到期-续约费用过高");
                    } else if ("2".equals(entity.reason.reason)) {
                        tvChangeReason.setText("合同到期-低效网点不续");
                    } else if ("3".equals(entity.reason.reason)) {
                        tvChangeReason.setText("优化调整-低效网点");
                    } else if ("8".equals(entity.reason.reason)) {
                        tvChangeReason.setText("突发事件");
                    } else if ("9".equals(entity.reason.reason)) {
                        tvChangeReason.setText("自然灾害");
                    }
                }

                // Null values become empty text so the rows show blank instead of "null".
                tvReasonStarttime.setText((entity.reason.protocolStartTime != null) ? entity.reason.protocolStartTime : "");
                tvReasonEndtime.setText((entity.reason.protocolEndTime != null) ? entity.reason.protocolEndTime : "");
                // Shows the rows that belong to the loaded code before the code-specific fields
                // below are filled.
                setViewVisible1(entity.reason.reason);
                // Code 1 refills both money fields; codes 8 and 9 show the stored photo URL in
                // sd_3 and set the tab caption.
                if ("1".equals(entity.reason.reason)) {
                    etAppReasonOriginalMoney.setText((entity.reason.protocolMoneyOrigin != null) ? entity.reason.protocolMoneyOrigin : "");
                    etAppReasonNowMoney.setText((entity.reason.protocolMoney != null) ? entity.reason.protocolMoney : "");
                } else if ("8".equals(entity.reason.reason)) {
                    sd_3.setImageURI(equipChangeReasonEntity.reason.emergenciesUrl);
                    tvTab3.setText("突发事件");
                } else if ("9".equals(entity.reason.reason)) {
                    sd_3.setImageURI(equipChangeReasonEntity.reason.naturalDisasterUrl);
                    tvTab3.setText("自然灾害");
                }

                // The supplement text is restored for every code, matching setViewVisible1, which
                // always shows that block.
                etAppReasonSupplement.setText((entity.reason.reasonOther != null) ? entity.reason.reasonOther : "");
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.rl_app_change_reason, R.id.rl_app_reason_starttime, R.id.rl_app_reason_endtime,
            R.id.sd_1, R.id.sd_2, R.id.sd_3, R.id.tv_app_reason_next})
    public void onClick(View view) {
        // Every bound click arrives here; the case is chosen by the view id.
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;

            case R.id.rl_app_change_reason://变更原因
                // The chosen item's value becomes entity.reason.reason and its label is shown. For
                // codes 1 to 3, sd_3 is cleared because those reasons hide the photo tab; the
                // related file ids are blanked later in checkIn.
                MyDialogUtils.showCompleteReduceReason(this, new MyDialogUtils.OnItemChoosedNewListener() {
                    @Override
                    public void onItemChoosed(DictsMapTypeModel item) {
                        if (item != null)
                            setViewVisible1(item.value);
                        tvChangeReason.setText(item.label);
                        entity.reason.reason = item.value;
                        if ("1".equals(item.value) || "2".equals(item.value) || "3".equals(item.value)) {
                            sd_3.setImageURI("");
                        }
                        if ("8".equals(item.value)) {
                            tvTab3.setText("突发事件");
                        }
                        if ("9".equals(item.value)) {
                            tvTab3.setText("自然灾害");
                        }
                    }
                });
                break;

            case R.id.rl_app_reason_starttime://协议开始时间
                // Both date rows store the dialog's string as is, so whatever format MyDialogUtils
                // returns is what gets sent.
                MyDialogUtils.showYMDDialog(this, new MyDialogUtils.OnDataChoosedListener() {
                    @Override
                    public void onDataChoosed(String data) {
                        tvReasonStarttime.setText(data);
                        entity.reason.protocolStartTime = data;
                    }
                });
                break;

            case R.id.rl_app_reason_endtime://协议结束时间
                MyDialogUtils.showYMDDialog(this, new MyDialogUtils.OnDataChoosedListener() {
                    @Override
                    public void onDataChoosed(String data) {
                        tvReasonEndtime.setText(data);
                        entity.reason.protocolEndTime = data;
                    }
                });
                break;


            // In the photo dialog, take runs the camera permission flow and pick runs the storage
            // flow, each tagged with the slot number; the other two cases differ only in that
            // number.
            case R.id.sd_1://拍照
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


            case R.id.sd_2://拍照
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

            case R.id.sd_3://拍照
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


            // Goes on only if checkIn passes. equipNum is parsed from equipGroup.equipmentFormat
            // (for example "3" becomes 3), and request code 100 is matched in onActivityResult.
            case R.id.tv_app_reason_next://下一步
                if (checkIn()) {
                    Intent intent = new Intent(this, EquipmentChangeReduceChargeActivity.class);
                    intent.putExtra("from", from);
                    intent.putExtra("equipNum", Integer.valueOf(equipGroup.equipmentFormat));
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(ENTITY, entity);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 100);
                }
                break;
        }
    }

    /**
     * Sets the fixed change and operation types and copies the three trimmed edit texts into
     * entity on every call. It then checks the reason, the start date and the end date in that
     * order, showing a toast and returning false at the first one that is empty.
     */
    private boolean checkIn() {
        entity.apply.changeType = 1;// 1减少
        entity.apply.opType = 2;// 2完工
        entity.reason.protocolMoneyOrigin = etAppReasonOriginalMoney.getText().toString().trim();// 原协议金额
        entity.reason.protocolMoney = etAppReasonNowMoney.getText().toString().trim();// 现协议金额
        entity.reason.reasonOther = etAppReasonSupplement.getText().toString().trim();
        if (TextUtils.isEmpty(entity.reason.reason)) {
            ToastUtil.show(this, "选择变更原因");
            return false;
        } else if (TextUtils.isEmpty(entity.reason.protocolStartTime)) {
            ToastUtil.show(this, "选择协议开始时间");
            return false;
        } else if (TextUtils.isEmpty(entity.reason.protocolEndTime)) {
            ToastUtil.show(this, "选择协议结束时间");
            return false;
        }

        // Example: with reason "1", original "500" and current "" (blank), emergencies and
        // naturalDisaster are blanked, then the current-amount toast is shown and the method
        // returns false.
        if ("1".equals(entity.reason.reason)) {
            entity.reason.emergencies = "";
            entity.reason.naturalDisaster = "";
            if (TextUtils.isEmpty(entity.reason.protocolMoneyOrigin)) {
                ToastUtil.show(this, "填写原协议金额");
                return false;
            } else if (TextUtils.isEmpty(entity.reason.protocolMoney)) {
                ToastUtil.show(this, "填写现协议金额");
                return false;
            }
        }
        // Codes 2 and 3 need nothing beyond the dates, so every optional field is blanked to keep
        // earlier input from being sent.
        if ("2".equals(entity.reason.reason) || "3".equals(entity.reason.reason)) {
            entity.reason.emergencies = "";
            entity.reason.naturalDisaster = "";
            entity.reason.protocolMoneyOrigin = "";
            entity.reason.protocolMoney = "";
        }
        // Code 8 is accepted only after the slot-3 upload has stored a fileId in emergencies; code
        // 9 below needs naturalDisaster in the same way.
        if ("8".equals(entity.reason.reason)) {
            entity.reason.protocolMoneyOrigin = "";
            entity.reason.protocolMoney = "";
            entity.reason.naturalDisaster = "";
            if (TextUtils.isEmpty(entity.reason.emergencies)) {
                ToastUtil.show(this, "突发事件拍照");
                return false;
            }
        }
        if ("9".equals(entity.reason.reason)) {
            entity.reason.protocolMoneyOrigin = "";
            entity.reason.protocolMoney = "";
            entity.reason.emergencies = "";
            if (TextUtils.isEmpty(entity.reason.naturalDisaster)) {
                ToastUtil.show(this, "自然灾害拍照");
                return false;
            }
        }
        // Any other code passes with nothing blanked.
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request delivers empty result arrays; returning here keeps
        // grantResults[0] from being read out of range.
        if (grantResults.length == 0) {
            return;
        }
        // With the camera granted, the storage permission is still needed before takePhoto, so a
        // missing one starts request 8, which resumes below.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {

            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE);
                } else {
                    takePhoto();
                }

            } else {
                //Permission Denied
                ToastUtil.show(this, "获取权限失败，请检查您是否允许了：拍照、文件访问、文件读写权限");
            }

        }

        // The storage permission for the gallery path; once granted, the pick opens.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE2) {

            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                choosePhoto();
            } else {
                Toast.makeText(this, "获取权限失败，请检查您是否允许了：拍照、文件访问、文件读写权限", Toast.LENGTH_SHORT).show();
            }

        }


        // Storage granted after the camera grant finishes the take flow.
        if (requestCode == MY_PERMISSIONS_REQUEST_WRITE && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            takePhoto();
            return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // The charge screen returned OK, so this screen passes RESULT_OK to its own caller and
            // closes.
            case 100: {//完工结束
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            }
            case REQUEST_CODE_PICK_IMAGE:
                if (resultCode == RESULT_OK) {
                    // The picked URI is resolved to a file path, previewed in the slot named by
                    // index (anything other than 1 or 2 goes to sd_3) and uploaded.
                    Uri uri = data.getData();
                    if (uri != null) {
                        String path = ImageUploadUtils.getRealPathFromURI(this, uri);
                        if (index == 1) {
                            sd_1.setImageURI(Uri.parse("file://" + path));
                        } else if (index == 2) {
                            sd_2.setImageURI(Uri.parse("file://" + path));
                        } else {
                            sd_3.setImageURI(Uri.parse("file://" + path));
                        }
                        commonUpFile(path, index);
                    }
                }
                break;
            // The full-size capture in mCacheFile is decoded smaller and saved as a new file, and
            // that smaller file is previewed and uploaded.
            case 199://拍照
                if (resultCode == RESULT_OK) {
                    try {
                        String photo_path = mCacheFile.getAbsolutePath();
                        Bitmap bitmap = TakePhotoUtils.getBitmapNew(photo_path, 2);
                        String smallPhoto = TakePhotoUtils.SaveBitmap(this, bitmap, photo_path);
                        if (index == 1) {
                            sd_1.setImageURI(Uri.parse("file://" + smallPhoto));
                        } else if (index == 2) {
                            sd_2.setImageURI(Uri.parse("file://" + smallPhoto));
                        } else {
                            sd_3.setImageURI(Uri.parse("file://" + smallPhoto));
                            if ("7".equals(entity.reason.reason)) {
                            } else if ("8".equals(entity.reason.reason)) {
                            } else if ("9".equals(entity.reason.reason)) {
                            }
                        }
                        commonUpFile(smallPhoto, index);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.show(this, "照片处理失败，请重新拍照");
                    }
                }
                break;
        }
    }

    /**
     * Sends the file as the multipart form part "fileObj", named by its path and typed image/jpg.
     * The index parameter hides the field, so the callback keeps the slot that was current at call
     * time even if the field changes before the response.
     */
    private void commonUpFile(String photo_path, final int index) {
        File file = new File(photo_path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("fileObj", photo_path, requestFile)
                .build();
        HttpServiceImp.getIntance().commonUpFile(this, requestBody, new ResponseListener<String>() {
            @Override
            public void onStart() {
                super.onStart();
                startProgressDialog();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                stopProgressDialog();
                try {
                    // optString returns "" when fileId is missing, so a malformed success stores
                    // an empty id and checkIn then rejects codes 8 and 9.
                    JSONObject jsonObject = new JSONObject(s);
                    String fileId = jsonObject.optString("fileId");
                    // Slots 1 and 2 fill fixed fields. Slot 3 depends on the reason at response
                    // time: 7 fills propertyCertificate, 8 fills emergencies, 9 fills
                    // naturalDisaster, and any other code drops the id.
                    if (index == 1) {
                        entity.reason.positionFine = fileId;
                    } else if (index == 2) {
                        entity.reason.positionLow = fileId;
                    } else {
                        if ("7".equals(entity.reason.reason)) {
                            entity.reason.propertyCertificate = fileId;
                        } else if ("8".equals(entity.reason.reason)) {
                            entity.reason.emergencies = fileId;
                        } else if ("9".equals(entity.reason.reason)) {
                            entity.reason.naturalDisaster = fileId;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ServerException e) {
                super.onFailure(e);
                ToastUtil.show(EquipmentChangeReduceReasonActivity.this, e.getMessage());
                stopProgressDialog();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                stopProgressDialog();
            }
        });

    }

    /**
     * Records the slot and checks the camera permission, then storage. Each missing permission
     * starts a request that continues in onRequestPermissionsResult; when both are held, the
     * camera opens at once.
     */
    private void reuqestPermisssion(int i) {
        try {
            index = i;
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
            } else {
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE);
                } else {
                    takePhoto();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picking from the gallery needs only the storage permission; request 7 continues in
     * onRequestPermissionsResult.
     */
    private void requestHandsetPermission(int i) {

        try {
            index = i;
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_CALL_PHONE2);
            } else {
                choosePhoto();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择相册照片
     */
    private void choosePhoto() {
        // Any image type may be chosen; the result arrives under REQUEST_CODE_PICK_IMAGE.
        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.setType("image/*");
        startActivityForResult(pickIntent, REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * 调用系统拍照
     */
    private void takePhoto() {
        // The target file must exist before the camera intent is built, because its path goes into
        // EXTRA_OUTPUT.
        try {
            mCacheFile = createImageFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Above API 23 a MediaStore row whose DATA column holds the file path supplies a content
        // URI, since passing a file URI to another app raises FileUriExposedException there. Older
        // versions use the file URI directly.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, mCacheFile.getAbsolutePath());
            fileUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } else {
            fileUri = Uri.fromFile(mCacheFile);
        }
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        // Request 199 is handled as the camera result in onActivityResult.
        startActivityForResult(cameraIntent, 199);
    }


    /**
     * When external storage is mounted, it creates FileUtils.DIR_PHOTO if needed and names the
     * file from the current millisecond. Otherwise createTempFile makes a unique
     * "JPEG_<timestamp>_…jpg" file in the app's pictures directory.
     */
    private File createImageFile() throws IOException {
        File image;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File fileTemplate = new File(FileUtils.DIR_PHOTO);
            if (!fileTemplate.exists())
                fileTemplate.mkdirs();
            image = new File(FileUtils.DIR_PHOTO, System.currentTimeMillis() + ".jpg");
        } else {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String imageFileName = "JPEG_" + timeStamp + "_";
            File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            image = File.createTempFile(imageFileName, /* prefix */
                    ".jpg", /* suffix */
                    storageDir  /* directory */
            );
        }
        return image;
    }

    /**
     * Sets which optional rows show for a reason code: 1 shows both money rows, 6 shows tabs 1 and
     * 2, 7, 8 and 9 show tab 3, and 5 or any other value shows none of them. The supplement block
     * is visible in every branch.
     */
    private void setViewVisible1(String value) {
        if ("1".equals(value)) {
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
        } else if ("6".equals(value)) {
            rlAppReasonOriginalMoney.setVisibility(View.GONE);
            rlAppReasonNowMoney.setVisibility(View.GONE);
            rlTab1.setVisibility(View.VISIBLE);
            rlTab2.setVisibility(View.VISIBLE);
            rlTab3.setVisibility(View.GONE);
            llAppReasonSupplement.setVisibility(View.VISIBLE);
        } else if ("7".equals(value)) {
            rlAppReasonOriginalMoney.setVisibility(View.GONE);
            rlAppReasonNowMoney.setVisibility(View.GONE);
            rlTab1.setVisibility(View.GONE);
            rlTab2.setVisibility(View.GONE);
            rlTab3.setVisibility(View.VISIBLE);
            llAppReasonSupplement.setVisibility(View.VISIBLE);
        } else if ("8".equals(value)) {//突发事件
            rlAppReasonOriginalMoney.setVisibility(View.GONE);
            rlAppReasonNowMoney.setVisibility(View.GONE);
            rlTab1.setVisibility(View.GONE);
            rlTab2.setVisibility(View.GONE);
            rlTab3.setVisibility(View.VISIBLE);
            llAppReasonSupplement.setVisibility(View.VISIBLE);
        } else if ("9".equals(value)) {//自然灾害
            rlAppReasonOriginalMoney.setVisibility(View.GONE);
            rlAppReasonNowMoney.setVisibility(View.GONE);
            rlTab1.setVisibility(View.GONE);
            rlTab2.setVisibility(View.GONE);
            rlTab3.setVisibility(View.VISIBLE);
            llAppReasonSupplement.setVisibility(View.VISIBLE);
        } else {
            rlAppReasonOriginalMoney.setVisibility(View.GONE);
            rlAppReasonNowMoney.setVisibility(View.GONE);
            rlTab1.setVisibility(View.GONE);
            rlTab2.setVisibility(View.GONE);
            rlTab3.setVisibility(View.GONE);
            llAppReasonSupplement.setVisibility(View.VISIBLE);
        }
    }

    /**
     * EventBus delivers this method on the main thread because of its onEventMainThread name; a
     * COMPLETEREDUCE message closes the screen.
     */
    public void onEventMainThread(MyEvent myEvent) {
        if (myEvent.message.equals(MyEvent.COMPLETEREDUCE)) {
            finish();
        }
    }

    /**
     * Pairs with the register call in onCreate, so a destroyed activity gets no further events.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
