/*
 * Collects the reason details for adding or removing side cabinets and passes them to
 * PartsAddCostActivity. onCreate reads the "from" mode and the "bean" EquipGroup, then either
 * fetches a saved order by applyId and fills the form ("reduce_wait", "add_wait"), or creates an
 * empty EquipChangeReasonEntity ("add", "reduce"). onViewClicked edits that entity through date
 * and reason dialogs, photo capture and side-cabinet selection, checks it on "next" and sends it
 * on. The selected cabinets come back through an EventBus REDUCESCANRESULT event, which copies
 * them from GlobleUtils. A photo passes through onActivityResult into uploadPhoto, which stores
 * the returned URL on the entity.
 */
package com.example.emprun.property.change.parts_reduce;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.example.emprun.property.change.UploadPhotoListener;
import com.example.emprun.property.change.entity.EquipChangeReasonEntity;
import com.example.emprun.property.change.entity.EquipGroup;
import com.example.emprun.property.change.entity.MainCabinetList;
import com.example.emprun.property.change.parts_add.PartsAddCostActivity;
import com.example.emprun.utils.FileUtils;
import com.example.emprun.utils.GlobleUtils;
import com.example.emprun.utils.ImageUploadUtils;
import com.example.emprun.utils.MyDialogUtils;
import com.example.emprun.utils.MyEvent;
import com.example.emprun.utils.PermisssionUtils;
import com.example.emprun.utils.TakePhotoUtils;
import com.example.emprun.utils.ToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.BitmapUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PartsReduceReasonActivity extends ClientBaseActivity {

    /**
     * Request code 6 is the only one onRequestPermissionsResult handles; when it is granted, the
     * camera is started into mCacheFile.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 6;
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
    @InjectView(R.id.rl_app_reason_equip)
    RelativeLayout rlAppReasonEquip;
    @InjectView(R.id.tv_deputyCabinet)
    TextView tvDeputyCabinet;
    @InjectView(R.id.rl_app_reason_reason)
    RelativeLayout rlAppReasonReason;
    @InjectView(R.id.rl_app_reason_starttime)
    RelativeLayout rlAppReasonStarttime;
    @InjectView(R.id.rl_app_reason_endtime)
    RelativeLayout rlAppReasonEndtime;
    @InjectView(R.id.et_app_reason_original_money)
    EditText etAppReasonOriginalMoney;
    @InjectView(R.id.rl_app_reason_now_money)
    EditText rlAppReasonNowMoney;
    @InjectView(R.id.iv_app_reason_bad_position)
    SimpleDraweeView ivAppReasonBadPosition;
    @InjectView(R.id.iv_app_reason_good_position)
    SimpleDraweeView ivAppReasonGoodPosition;
    @InjectView(R.id.iv_app_reason_other)
    ImageView ivAppReasonOther;
    @InjectView(R.id.et_app_reason_supplement)
    EditText etAppReasonSupplement;
    @InjectView(R.id.tv_app_reason_next)
    TextView tvAppReasonNext;
    @InjectView(R.id.tv_equipchange_reason_select_equip_num)
    TextView tvEquipchangeReasonSelectEquipNum;
    @InjectView(R.id.tv_equipchange_reason_reason)
    TextView tvEquipchangeReasonReason;
    @InjectView(R.id.tv_equipchange_reason_starttime)
    TextView tvEquipchangeReasonStarttime;
    @InjectView(R.id.tv_equipchange_reason_endtime)
    TextView tvEquipchangeReasonEndtime;
    @InjectView(R.id.tv_apply_reason_phone1)
    TextView tv_apply_reason_phone1;
    @InjectView(R.id.ll_apply_reason_xieyi)
    LinearLayout ll_apply_reason_xieyi;
    @InjectView(R.id.ll_apply_reason_good_position)
    LinearLayout ll_apply_reason_good_position;
    @InjectView(R.id.ll_apply_reason_other)
    LinearLayout ll_apply_reason_other;
    @InjectView(R.id.ll_apply_reason_supplement)
    LinearLayout ll_apply_reason_supplement;
    @InjectView(R.id.tv_apply_reason_other)
    TextView tv_apply_reason_other;
    @InjectView(R.id.rl_apply_reason_bad_position)
    RelativeLayout rl_apply_reason_bad_position;
    /**
     * The mode read from the "from" extra; when that extra is missing, no entity is built and
     * "next" stops at its first check.
     */
    private String from;
    /**
     * Comma-joined asset numbers from the last idle-cabinet query, passed on as "realId"; an empty
     * result list leaves the previous value in place.
     */
    String ids;
    /**
     * The request code chosen by the last photo action (199 camera, 200 gallery, 198 or 197 for
     * the other two images); it is used again when the permission result starts the camera. It
     * starts at 199.
     */
    private int resultCode = 199;
    /**
     * Created in take() before the camera starts; the camera branch of onActivityResult reads the
     * captured image from it.
     */
    private File mCacheFile;
    /**
     * Either the saved server value loaded in onCreate or a local file path; for reasons 8 and 9
     * in reduce modes, "next" requires it to be non-empty.
     */
    private String photo_path;
    /**
     * The reason code that the current photo_path belongs to, used to decide whether changing the
     * reason discards the photo.
     */
    private String photoFileTab;
    private BitmapUtils bit;
    private EquipChangeReasonEntity equipChangeReasonEntity;
    /**
     * Request code for the scan screen; onActivityResult has no branch for it, and the selection
     * reaches this screen through the REDUCESCANRESULT event instead.
     */
    public int SELECTSIDECABINET = 2;
    /**
     * Supplies applyId, devicesNo, isSelect, gotos and dotId to the steps below.
     */
    private EquipGroup selectEquipGroup;
    /**
     * The currently selected side cabinets; "next" copies them into minorCabinets, and a non-empty
     * list sends the equipment row to the select screen instead of the scan screen.
     */
    List<MainCabinetList.MainCabinet> reduceScanPropertyList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipchange_apply_reason);
        ButterKnife.inject(this);
        tvTitle.setText("变更申请");
        tvDeputyCabinet.setText("撤离副柜");
        // Read before the mode branch, since both branches use its fields.
        if (getIntent().hasExtra("bean")) {
            selectEquipGroup = (EquipGroup) getIntent().getSerializableExtra("bean");
        }
        bit = new BitmapUtils(this);
        if (getIntent().hasExtra("from")) {
            from = getIntent().getStringExtra("from");
            //修改待提交和初始化
            if (from.equals("reduce_wait") || from.equals("add_wait")) {
                // The request map is replaced with one holding only applyId.
                map = new HashMap<>();
                map.put("applyId", selectEquipGroup.applyId);
                // The form is filled in asynchronously in onSuccess; onStart and onComplete show
                // and hide the progress dialog around the call.
                HttpServiceImp.getIntance().getOrderInfoByOrderId(this, map, new ResponseListener<EquipChangeReasonEntity>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        startProgressDialog();
                    }

                    @Override
                    public void onFailure(ServerException exception) {
                        super.onFailure(exception);
                        ToastUtil.show(context, exception.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        stopProgressDialog();
                    }

                    @Override
                    public void onSuccess(EquipChangeReasonEntity equipChangeReasonEntity) {
                        super.onSuccess(equipChangeReasonEntity);
                        PartsReduceReasonActivity.this.equipChangeReasonEntity = equipChangeReasonEntity;
                        // The loaded order gets the current user's id, overwriting whatever userId
                        // came back from the server.
                        PartsReduceReasonActivity.this.equipChangeReasonEntity.userId = MyApplication.user.id;
                        reduceScanPropertyList.clear();
                        // Saved minor cabinets are copied into the selection only when the group
                        // is flagged isSelect; for example, two saved cabinets give two
                        // MainCabinet entries (acquisitionItemId becomes id) and the label reads
                        // "已选择2个副柜".
                        if (selectEquipGroup.isSelect) {
                            if (equipChangeReasonEntity.minorCabinets.size() > 0) {
                                for (EquipChangeReasonEntity.Cabinet cabinet : equipChangeReasonEntity.minorCabinets) {
                                    MainCabinetList.MainCabinet mainCabinet = new MainCabinetList.MainCabinet();
                                    mainCabinet.assetNo = cabinet.assetNo;
                                    mainCabinet.id = cabinet.acquisitionItemId;
                                    mainCabinet.isSelect = selectEquipGroup.isSelect;
                                    reduceScanPropertyList.add(mainCabinet);
                                }
                            }
                            tvEquipchangeReasonSelectEquipNum.setText("已选择" + equipChangeReasonEntity.minorCabinets.size() + "个副柜");
                        }

                        // Only codes 3, 8 and 9 get a label; any other code leaves the label as it
                        // was, so "next" asks for a reason.
                        if (equipChangeReasonEntity.reason.reason.equals("3")) {
                            tvEquipchangeReasonReason.setText("优化调整-低效网点");
                        } else if (equipChangeReasonEntity.reason.reason.equals("8")) {
                            tvEquipchangeReasonReason.setText("突发事件");
                        } else if (equipChangeReasonEntity.reason.reason.equals("9")) {
                            tvEquipchangeReasonReason.setText("自然灾害");
                        }
                        tvEquipchangeReasonStarttime.setText(equipChangeReasonEntity.reason.protocolStartTime);
                        tvEquipchangeReasonEndtime.setText(equipChangeReasonEntity.reason.protocolEndTime);
                        etAppReasonSupplement.setText(equipChangeReasonEntity.reason.reasonOther);

                        //必须先给出原因的值才能赋给照片的值
                        if (equipChangeReasonEntity.reason.reason.equals("8")) {
                            // Restoring the saved photo value into photo_path lets "next" pass the
                            // photo check without taking a new picture, and setting photoFileTab
                            // to the same code keeps that photo if the user picks this reason
                            // again.
                            rl_apply_reason_bad_position.setVisibility(View.VISIBLE);
                            photo_path = equipChangeReasonEntity.reason.emergencies;
                            ivAppReasonBadPosition.setImageURI(equipChangeReasonEntity.reason.emergenciesUrl);
                            tv_apply_reason_phone1.setText("突发事件");

                            photoFileTab = "8";
                        }
                        if (equipChangeReasonEntity.reason.reason.equals("9")) {
                            rl_apply_reason_bad_position.setVisibility(View.VISIBLE);
                            photo_path = equipChangeReasonEntity.reason.naturalDisaster;
                            ivAppReasonBadPosition.setImageURI(equipChangeReasonEntity.reason.naturalDisasterUrl);
                            tv_apply_reason_phone1.setText("自然灾害");

                            photoFileTab = "9";
                        }

                    }
                });

                // Set right after the request starts, not in onSuccess, so the supplement row
                // shows even if loading fails.
                ll_apply_reason_supplement.setVisibility(View.VISIBLE);

            } else if (from.equals("add") || from.equals("reduce")) {//初始化
                // Every sub-object is created up front, so later steps can write into apply,
                // reason and minorCabinets without null checks.
                equipChangeReasonEntity = new EquipChangeReasonEntity();
                equipChangeReasonEntity.apply = new EquipChangeReasonEntity.Apply();
                equipChangeReasonEntity.reason = new EquipChangeReasonEntity.Reason();
                equipChangeReasonEntity.mainCabinet = new EquipChangeReasonEntity.Cabinet();
                equipChangeReasonEntity.minorCabinets = new ArrayList<>();
                equipChangeReasonEntity.apply.changeType = 2;//副柜
                if ("add".equals(from)) {
                    equipChangeReasonEntity.apply.opType = 1;//加挂
                } else if ("reduce".equals(from)) {
                    equipChangeReasonEntity.apply.opType = 2;//撤离
                }

                ll_apply_reason_supplement.setVisibility(View.VISIBLE);


                // The device number of the chosen group becomes the order's deviceId.
                equipChangeReasonEntity.apply.deviceId = selectEquipGroup.devicesNo;
                equipChangeReasonEntity.userId = MyApplication.user.id;
            }

        }

        // The check keeps a second registration from being attempted; the subscription is what
        // delivers scan results and the finish signal to onEventMainThread.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @OnClick({R.id.rl_app_reason_starttime, R.id.rl_app_reason_endtime, R.id.tv_app_reason_next, R.id.rl_app_reason_equip,
            R.id.rl_app_reason_reason, R.id.iv_app_reason_bad_position, R.id.iv_app_reason_good_position, R.id.iv_app_reason_other,
            R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_app_reason_starttime:
                // Each date picker writes its result both to the label and, when an entity exists,
                // to the entity; "next" checks the label.
                MyDialogUtils.showYMDDialog(this, new MyDialogUtils.OnDataChoosedListener() {
                    @Override
                    public void onDataChoosed(String data) {
                        tvEquipchangeReasonStarttime.setText(data);
                        if (equipChangeReasonEntity != null) equipChangeReasonEntity.reason.protocolStartTime = data;
                    }
                });
                break;
            case R.id.rl_app_reason_endtime:
                MyDialogUtils.showYMDDialog(this, new MyDialogUtils.OnDataChoosedListener() {
                    @Override
                    public void onDataChoosed(String data) {
                        tvEquipchangeReasonEndtime.setText(data);
                        if (equipChangeReasonEntity != null) equipChangeReasonEntity.reason.protocolEndTime = data;
                    }
                });
                break;
            case R.id.tv_app_reason_next:
                // The checks run in order: entity, side-cabinet selection, reason label, start
                // date, end date; the first one that fails shows a toast and returns.
                if (equipChangeReasonEntity == null) {
                    ToastUtil.show(context, "未获取到变更单信息");
                    return;
                }
                if (reduceScanPropertyList == null || reduceScanPropertyList.size() <= 0) {
                    ToastUtil.show(context, "请选择副柜");
                    return;
                }
                if (TextUtils.isEmpty(tvEquipchangeReasonReason.getText().toString())) {
                    ToastUtil.show(context, "请选择变更原因");
                    return;
                }
                if (TextUtils.isEmpty(tvEquipchangeReasonStarttime.getText().toString())) {
                    ToastUtil.show(context, "请选择协议开始时间");
                    return;
                }
                if (TextUtils.isEmpty(tvEquipchangeReasonEndtime.getText().toString())) {
                    ToastUtil.show(context, "请选择协议结束时间");
                    return;
                }
                // The emptiness check runs on the untrimmed text, so "   " passes and stores ""; a
                // blank field leaves any loaded reasonOther unchanged.
                if (!TextUtils.isEmpty(etAppReasonSupplement.getText().toString())) {
                    equipChangeReasonEntity.reason.reasonOther = etAppReasonSupplement.getText().toString().trim();
                }
                // The photo check and changeGoto apply only to the reduce modes; add modes skip
                // both.
                if ("reduce_wait".equals(from) || "reduce".equals(from)) {
                    if (equipChangeReasonEntity.reason.reason.equals("8") || equipChangeReasonEntity.reason.reason.equals("9")) {
                        if (TextUtils.isEmpty(photo_path)) {
                            ToastUtil.show(context, "请选择照片");
                            return;
                        }

                    }
                    equipChangeReasonEntity.apply.changeGoto = selectEquipGroup.gotos;
                }
                //副柜
                if (reduceScanPropertyList.size() > 0) {
                    // minorCabinets is rebuilt from the selection on every tap, so pressing "next"
                    // again does not add duplicates.
                    equipChangeReasonEntity.minorCabinets.clear();
                    for (int i = 0; i < reduceScanPropertyList.size(); i++) {
                        EquipChangeReasonEntity.Cabinet cabinet = new EquipChangeReasonEntity.Cabinet();
                        cabinet.acquisitionItemId = reduceScanPropertyList.get(i).id;
                        cabinet.assetNo = reduceScanPropertyList.get(i).assetNo;
                        equipChangeReasonEntity.minorCabinets.add(cabinet);
                    }
                }
                equipChangeReasonEntity.apply.dotId = selectEquipGroup.dotId;
                // The whole entity travels to the cost screen as the serializable "bean" extra,
                // together with the unchanged mode.
                Intent intent = new Intent(context, PartsAddCostActivity.class);
                intent.putExtra("from", from);
                intent.putExtra("bean", equipChangeReasonEntity);
                startActivity(intent);
                break;
            case R.id.rl_app_reason_equip://选择设备
                // Queries idle cabinets for this device with fixed paging and filter values; with
                // no group, the tap does nothing.
                if (selectEquipGroup != null) {
                    map = new HashMap<>();
                    map.put("userId", MyApplication.user.id);
                    map.put("pageNo", "1");
                    map.put("assetType", "2");
                    map.put("deviceChange", "1");
                    map.put("searchContent", selectEquipGroup.devicesNo);
                    map.put("opType", "2");
                    HttpServiceImp.getIntance().getIdleCabinetList(this, map, new ResponseListener<MainCabinetList>() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            startProgressDialog();
                        }

                        @Override
                        public void onFailure(ServerException exception) {
                            super.onFailure(exception);
                            ToastUtil.show(context, exception.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            stopProgressDialog();
                        }

                        @Override
                        public void onSuccess(MainCabinetList mainCabinetList) {
                            super.onSuccess(mainCabinetList);
                            if (mainCabinetList != null) {
                                // Joins asset numbers in list order, for example A1 and A2 become
                                // "A1,A2".
                                if (mainCabinetList.list.size() > 0) {
                                    for (int i = 0; i < mainCabinetList.list.size(); i++) {
                                        if (i == 0) {
                                            ids = mainCabinetList.list.get(i).assetNo;
                                        } else {
                                            ids = ids + "," + mainCabinetList.list.get(i).assetNo;
                                        }
                                    }
                                }
                            }
                            // With a selection already made, the select screen gets both the idle
                            // list and the current selection (for example "A1,A3"); otherwise the
                            // scan screen is opened with the group and the mode.
                            if (reduceScanPropertyList.size() > 0) {
                                Intent it = new Intent(context, PartsReduceSelectEquipActivity.class);
                                it.putExtra("realId", ids);

                                String seleteId = "";
                                for (MainCabinetList.MainCabinet mainCabinet : reduceScanPropertyList) {
                                    if (TextUtils.isEmpty(seleteId)) {
                                        seleteId = mainCabinet.assetNo;
                                        continue;
                                    }
                                    seleteId = seleteId + "," + mainCabinet.assetNo;
                                }
                                it.putExtra("ids", seleteId);
                                startActivity(it);
                            } else {
                                Intent it = new Intent(context, PartsReduceScanActivity.class);
                                it.putExtra("bean", selectEquipGroup);
                                it.putExtra("realId", ids);
                                it.putExtra("from", from);
                                startActivityForResult(it, SELECTSIDECABINET);
                            }
                        }
                    });
                }
                break;
            case R.id.rl_app_reason_reason:
                // "add" shows the add reasons, and both reduce modes show the reduce reasons; for
                // any other mode, including "add_wait", the tap opens nothing.
                if (!TextUtils.isEmpty(from)) {
                    if (from.equals("add")) {
                        MyDialogUtils.showPartAddReason(context, new MyDialogUtils.OnItemChoosedNewListener() {
                            @Override
                            public void onItemChoosed(DictsMapTypeModel item) {
                                tvEquipchangeReasonReason.setText(item.label);
                                if (equipChangeReasonEntity != null) equipChangeReasonEntity.reason.reason = item.value;
                            }
                        });
                    } else if (from.equals("reduce") || from.equals("reduce_wait")) {
                        MyDialogUtils.showPartReduceReason(context, new MyDialogUtils.OnItemChoosedNewListener() {
                            @Override
                            public void onItemChoosed(DictsMapTypeModel item) {
                                tvEquipchangeReasonReason.setText(item.label);
                                if (equipChangeReasonEntity != null) equipChangeReasonEntity.reason.reason = item.value;
                                // Reasons 8 and 9 show the photo row, labelled with the chosen
                                // reason. photo_path is cleared only when the code differs from
                                // photoFileTab: a photo loaded for 8 is dropped when the user
                                // picks 9 and kept when they pick 8 again.
                                if (item.value.equals("8") || item.value.equals("9")) {
                                    rl_apply_reason_bad_position.setVisibility(View.VISIBLE);
                                    tv_apply_reason_phone1.setText(item.label);
                                    if (!item.value.equals(photoFileTab)) {
                                        photo_path = null;
                                    }
                                    photoFileTab = item.value;
                                }
                                if (item.value.equals("3")) {
                                    // Reason 3 only hides the photo row; photo_path is left alone,
                                    // because the photo check at "next" applies only to 8 and 9.
                                    rl_apply_reason_bad_position.setVisibility(View.GONE);
                                }
                                ll_apply_reason_supplement.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }
                break;
            case R.id.iv_app_reason_bad_position:
                // The camera choice creates the target file first, then asks for the camera
                // permission with code 199; the gallery choice asks for permission with code 200.
                // Either way resultCode records the choice for the permission callback.
                MyDialogUtils.showPhotoDialog(PartsReduceReasonActivity.this, new MyDialogUtils.TakePhotoListener() {
                    @Override
                    public void take() {
                        try {
                            // If file creation throws, the user is told and the camera is not
                            // started.
                            mCacheFile = FileUtils.createImageFile(context);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtil.show(context, "创建图片文件失败，请检查存储");
                            return;
                        }
                        PermisssionUtils.takePhotoPermisssion(context, mCacheFile, 199);
                        resultCode = 199;
                    }

                    @Override
                    public void pick() {
                        PermisssionUtils.requestHandsetPermission(context, 200);
                        resultCode = 200;
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.iv_app_reason_good_position:
                // The other two image views reuse the same permission helper with their own codes
                // and the current mCacheFile.
                resultCode = 198;
                PermisssionUtils.requestPermisssion(context, mCacheFile, resultCode);
                break;
            case R.id.iv_app_reason_other:
                resultCode = 197;
                PermisssionUtils.requestPermisssion(context, mCacheFile, resultCode);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 6 is handled; a grant starts the camera with the stored resultCode, and any
        // other request code falls through and is ignored here.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PermisssionUtils.takePhoto(mCacheFile, context, resultCode);
                } else {
                    Toast.makeText(context, "获取权限失败，请检查您是否允许了：拍照、文件访问、文件读写权限", Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The resultCode parameter shadows the field here; -1 is Activity.RESULT_OK, and only the
        // camera (199) and gallery (200) codes are processed.
        switch (requestCode) {
            case 199://照相
                if (resultCode == -1) {
                    try {
                        // photo_path is set only after decoding and saving succeed. If either
                        // step throws, it keeps its earlier value and nothing is uploaded.
                        String path = mCacheFile.getAbsolutePath();
                        Bitmap bitmap = TakePhotoUtils.getBitmapNew(path, 2);
                        // The saved copy's path replaces the original path before it is stored and
                        // uploaded.
                        path = TakePhotoUtils.SaveBitmap(context, bitmap, path);
                        photo_path = path;
                        uploadPhoto(photo_path);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.show(context, "照片处理失败，请重新拍照");
                    }
                }
                break;
            case 200://相册
                if (resultCode == -1) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        // The content Uri is turned into a file path before upload; a null Uri
                        // skips the upload and leaves photo_path unchanged.
                        photo_path = ImageUploadUtils.getRealPathFromURI(this, uri);
                        uploadPhoto(photo_path);

                    }
                }
                break;

        }
    }

    /**
     * 销毁注册的EVentBus
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so a destroyed screen no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收扫描结果和关闭页面的通知
     */
    public void onEventMainThread(MyEvent event) {
        // The global scan list is copied and then cleared, so the same result cannot be applied
        // twice; a null global list resets the selection and its label.
        if (event.message.equals(MyEvent.REDUCESCANRESULT)) {//扫描结果
                if (GlobleUtils.reduceScanPropertyList != null) {
                    reduceScanPropertyList.clear();
                    reduceScanPropertyList.addAll(GlobleUtils.reduceScanPropertyList);
                    GlobleUtils.reduceScanPropertyList.clear();
                    tvEquipchangeReasonSelectEquipNum.setText("已选择" + reduceScanPropertyList.size() + "个设备");
                } else {
                    reduceScanPropertyList.clear();
                    tvEquipchangeReasonSelectEquipNum.setText("请选择设备");
                }
        }

        // A separate message closes this screen when another part of the flow posts
        // FINISHPARTSADD.
        if (event.message.equals(MyEvent.FINISHPARTSADD)) {
            finish();
        }

    }

    /**
     * 上传照片
     */
    private void uploadPhoto(final String photoFileTab) {
        // The parameter holds the local file path, not a reason code. On success the preview shows
        // that local file, while the returned URL goes into emergencies or naturalDisaster for
        // whichever reason is current when the callback runs, and only in reduce modes.
        ImageUploadUtils.uploadPhtoto(photoFileTab, new UploadPhotoListener() {
            @Override
            public void onSuccess(String photoUrl) {
                ivAppReasonBadPosition.setImageURI("file://" + photoFileTab);
                if (equipChangeReasonEntity != null) {

                    if (from.equals("reduce_wait") || "reduce".equals(from)) {
                        if (equipChangeReasonEntity.reason.reason.equals("8")) {
                            equipChangeReasonEntity.reason.emergencies = photoUrl;
                        } else if (equipChangeReasonEntity.reason.reason.equals("9")) {
                            equipChangeReasonEntity.reason.naturalDisaster = photoUrl;
                        }
                    }
                }
            }

            @Override
            public void onStart() {
                startProgressDialog();
            }

            @Override
            public void onComplete() {
                stopProgressDialog();
            }
        }, context);


    }
}
