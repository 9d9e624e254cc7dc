/*
 * Collects the reason part of a cabinet change application and hands it to PartsAddCostActivity.
 * The reason part covers the change reason, the protocol dates, the selected minor cabinets, an
 * optional note and, for some reduce reasons, a photo. onCreate reads the group passed as "bean"
 * and the mode passed as "from". The two wait modes load an existing order from the server, while
 * add and reduce build a new EquipChangeReasonEntity locally. Click handlers open dialogs or other
 * screens and write each choice both to a label and to equipChangeReasonEntity, the shared state
 * that the next button validates, completes and sends on. A FINISHPARTSADD event on the EventBus
 * closes the screen.
 */
package com.example.emprun.property.change.parts_add;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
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
import com.example.emprun.property.change.entity.EquipChangeReasonEntity;
import com.example.emprun.property.change.entity.EquipGroup;
import com.example.emprun.property.change.entity.MainCabinetList;
import com.example.emprun.utils.FileUtils;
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

/**
 * The view fields have package access because the injector assigns them directly.
 */
public class PartsAddReasonActivity extends ClientBaseActivity {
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
    @InjectView(R.id.iv_back)
    ImageView ivBack;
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
     * Holds the absolute path of mCacheFile after a successful capture in any of the three photo
     * slots. For reduce reasons 8 and 9, next refuses to continue while it is empty.
     */
    private String photo_path;
    /**
     * The one file that every capture is handed. It is created in onCreate and stays null if
     * creation throws.
     */
    private File mCacheFile;
    /**
     * Loads the smaller saved copies into the photo views.
     */
    private BitmapUtils bit;
    /**
     * Records which slot was tapped last. It is kept as a field because the permission callback
     * must reuse it to start the camera.
     */
    private int resultCode = 0xC7;//照相的请求码
    /**
     * Only permission results that carry this request code lead to a photo being taken.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 6;
    /**
     * Holds reduce reason 8 or 9 as chosen in the dialog. On next it decides which photo field of
     * the reason receives photo_path.
     */
    private String photoFileTab;
    /**
     * Holds the mode from the intent; the code handles add, reduce, add_wait and reduce_wait. It
     * stays null when the extra is absent.
     */
    private String from;
    /**
     * The group passed in as bean. The mode branches, the cabinet picker and the next button all
     * dereference it, so those paths need it set.
     */
    private EquipGroup selectEquipGroup;
    /**
     * The minor cabinets currently chosen, filled from a loaded order or from the picker's result.
     * next refuses to continue while this is null or empty.
     */
    private ArrayList<MainCabinetList.MainCabinet> selectCabinetList;
    /**
     * The application being assembled. It stays null until add/reduce mode builds it or a
     * wait-mode load succeeds, which is why the dialog callbacks check it for null.
     */
    private EquipChangeReasonEntity equipChangeReasonEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipchange_apply_reason);
        // Must follow setContentView so the injector can find the views. Every field use below
        // depends on this call.
        ButterKnife.inject(this);
        tvTitle.setText("变更申请");
        if (getIntent().hasExtra("bean")) {
            selectEquipGroup = (EquipGroup) getIntent().getSerializableExtra("bean");
        }
        bit = new BitmapUtils(this);
        // On IOException, mCacheFile stays null and the error is only printed.
        try {
            mCacheFile = FileUtils.createImageFile(context);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (getIntent().hasExtra("from")) {
            from = getIntent().getStringExtra("from");
            // Wait modes reopen an existing application. The request is keyed by the group's
            // applyId, which is placed in the map field before the call.
            if (from.equals("reduce_wait") || from.equals("add_wait")) {
                map = new HashMap<>();
                map.put("applyId", selectEquipGroup.applyId);
                HttpServiceImp.getIntance().getOrderInfoByOrderId(this, map, new ResponseListener<EquipChangeReasonEntity>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The progress dialog opened here is closed in onComplete.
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
                        // Keeps the server copy as the shared entity and stamps it with the
                        // current user's id, so later edits and the next screen use this object.
                        PartsAddReasonActivity.this.equipChangeReasonEntity = equipChangeReasonEntity;
                        PartsAddReasonActivity.this.equipChangeReasonEntity.userId = MyApplication.user.id;
                        tvEquipchangeReasonReason.setText(equipChangeReasonEntity.reason.reason);
                        tvEquipchangeReasonStarttime.setText(equipChangeReasonEntity.reason.protocolStartTime);
                        tvEquipchangeReasonEndtime.setText(equipChangeReasonEntity.reason.protocolEndTime);
                        etAppReasonSupplement.setText(equipChangeReasonEntity.reason.reasonOther);
                        // Minor cabinets are copied only when the group is marked selected.
                        // Otherwise selectCabinetList stays null and next refuses to continue
                        // until cabinets are picked.
                        if (selectEquipGroup.isSelect) {
                            if (equipChangeReasonEntity.minorCabinets.size() > 0) {
                                selectCabinetList = new ArrayList<>();
                                // Each server cabinet becomes a picker item whose id comes from
                                // acquisitionItemId. next converts the item back the same way.
                                for (EquipChangeReasonEntity.Cabinet cabinet : equipChangeReasonEntity.minorCabinets) {
                                    MainCabinetList.MainCabinet mainCabinet = new MainCabinetList.MainCabinet();
                                    mainCabinet.id = cabinet.acquisitionItemId;
                                    mainCabinet.assetNo = cabinet.assetNo;
                                    mainCabinet.isSelect = selectEquipGroup.isSelect;
                                    selectCabinetList.add(mainCabinet);
                                }
                            }
                            // The count comes from the server list: three minor cabinets give a
                            // label with 3. An empty list shows 0 and leaves selectCabinetList
                            // null.
                            tvEquipchangeReasonSelectEquipNum.setText("已选择" + equipChangeReasonEntity.minorCabinets.size() + "个副柜");

                        }

                        // For reason 4 only the label changes; reason.reason itself keeps the
                        // value 4.
                        if (equipChangeReasonEntity.reason.reason.equals("4")) {
                            tvEquipchangeReasonReason.setText("优化调整-爆仓网点");
                        }

                    }
                });
                // The note section is shown as soon as the request is sent, not when the response
                // arrives.
                ll_apply_reason_supplement.setVisibility(View.VISIBLE);

            } else if (from.equals("add") || from.equals("reduce")) {
                // Builds a new application with every part allocated, so the dialogs and next can
                // write into it. changeType is always 2 here; opType is 1 for add and 2 for
                // reduce.
                equipChangeReasonEntity = new EquipChangeReasonEntity();
                equipChangeReasonEntity.apply = new EquipChangeReasonEntity.Apply();
                equipChangeReasonEntity.reason = new EquipChangeReasonEntity.Reason();
                equipChangeReasonEntity.mainCabinet = new EquipChangeReasonEntity.Cabinet();
                equipChangeReasonEntity.minorCabinets = new ArrayList<>();
                equipChangeReasonEntity.apply.changeType = 2;
                if ("add".equals(from)) {
                    equipChangeReasonEntity.apply.opType = 1;
                } else if ("reduce".equals(from)) {
                    equipChangeReasonEntity.apply.opType = 2;
                }
                ll_apply_reason_supplement.setVisibility(View.VISIBLE);
                equipChangeReasonEntity.apply.deviceId = selectEquipGroup.devicesNo;
                equipChangeReasonEntity.apply.areaId = selectEquipGroup.areaId;
                equipChangeReasonEntity.userId = MyApplication.user.id;
            }
        }
        // The check prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * All nine clickable ids route here. They must match the ids that the injector attaches
     * listeners to.
     */
    @OnClick({R.id.rl_app_reason_starttime, R.id.rl_app_reason_endtime, R.id.tv_app_reason_next, R.id.rl_app_reason_equip, R.id.rl_app_reason_reason, R.id.iv_app_reason_bad_position, R.id.iv_app_reason_good_position, R.id.iv_app_reason_other, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_app_reason_starttime:
                // Each date dialog writes the chosen string to the label, which next checks, and
                // to the entity, which next sends. The entity write is skipped while a wait-mode
                // load has not finished.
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
                // Checks run in a fixed order and stop at the first failure with a toast: entity
                // present, at least one minor cabinet, then reason, start date and end date.
                if (equipChangeReasonEntity == null) {
                    ToastUtil.show(context, "未获取到变更单信息");
                    break;
                }
                if (selectCabinetList == null || selectCabinetList.size() <= 0) {
                    ToastUtil.show(context, "未选择副柜信息");
                } else {
                    if (TextUtils.isEmpty(tvEquipchangeReasonReason.getText().toString())) {
                        ToastUtil.show(context, "请选择变更原因");
                    } else if (TextUtils.isEmpty(tvEquipchangeReasonStarttime.getText().toString())) {
                        ToastUtil.show(context, "请选择协议开始时间");
                    } else if (TextUtils.isEmpty(tvEquipchangeReasonEndtime.getText().toString())) {
                        ToastUtil.show(context, "请选择协议结束时间");
                    } else {
                        // An empty note leaves any reasonOther loaded from the server in place.
                        if (!TextUtils.isEmpty(etAppReasonSupplement.getText().toString())) {
                            equipChangeReasonEntity.reason.reasonOther = etAppReasonSupplement.getText().toString().trim();
                        }
                        if ("reduce_wait".equals(from) || "reduce".equals(from)) {
                            // Reduce reasons 8 and 9 need a photo path. photoFileTab picks the
                            // field: 8 goes to emergencies and 9 to naturalDisaster. photo_path is
                            // set by whichever slot captured last.
                            if (equipChangeReasonEntity.reason.reason.equals("8") || equipChangeReasonEntity.reason.reason.equals("9")) {
                                if (TextUtils.isEmpty(photoFileTab) || TextUtils.isEmpty(photo_path)) {
                                    ToastUtil.show(context, "请选择照片");
                                    break;
                                } else {
                                    if (photoFileTab.equals("8")) {
                                        equipChangeReasonEntity.reason.emergencies = photo_path;
                                    } else if (photoFileTab.equals("9")) {
                                        equipChangeReasonEntity.reason.naturalDisaster = photo_path;
                                    }
                                }
                            }

                        }
                        // changeGoto, putLocation and, for add only, dotId are copied from the
                        // group on every press.
                        equipChangeReasonEntity.apply.changeGoto = selectEquipGroup.gotos;

                        if (selectCabinetList != null) {
                            // The cabinet list is rebuilt from scratch, so repeated presses do not
                            // append duplicates: two selected items give exactly two Cabinet
                            // entries.
                            equipChangeReasonEntity.minorCabinets.clear();
                            for (int i = 0; i < selectCabinetList.size(); i++) {
                                EquipChangeReasonEntity.Cabinet cabinet = new EquipChangeReasonEntity.Cabinet();
                                cabinet.acquisitionItemId = selectCabinetList.get(i).id;
                                cabinet.assetNo = selectCabinetList.get(i).assetNo;
                                equipChangeReasonEntity.minorCabinets.add(cabinet);
                            }
                        }

                        if (from.equals("add")) {
                            equipChangeReasonEntity.apply.dotId = selectEquipGroup.dotId;
                        }
                        equipChangeReasonEntity.apply.putLocation = selectEquipGroup.equipmentLocation;

                        // The mode and the entity are passed on under the same keys this screen
                        // reads, from and bean.
                        Intent intent = new Intent(context, PartsAddCostActivity.class);
                        intent.putExtra("from", from);
                        intent.putExtra("bean", equipChangeReasonEntity);
                        startActivity(intent);
                    }
                }

                break;
            case R.id.rl_app_reason_equip:
                Intent it = new Intent(context, PartsAddSelecteCabinetActivity.class);
                it.putExtra("bean", selectEquipGroup);
                it.putExtra("from", from);

                // Joins the asset numbers with commas and sends them as id: items A1 and B2 give
                // "A1,B2". With no selection the extra is an empty string.
                String ids = "";
                if (selectCabinetList != null && selectCabinetList.size() > 0) {
                    for (int i = 0; i < selectCabinetList.size(); i++) {
                        if (i == 0) {
                            ids = selectCabinetList.get(i).assetNo;
                        } else {
                            ids = ids + "," + selectCabinetList.get(i).assetNo;
                        }
                    }
                }
                it.putExtra("id", ids);
                // SELECTSIDECABINET is 2, which matches the literal case 2 in onActivityResult.
                startActivityForResult(it, SELECTSIDECABINET);
                break;
            case R.id.rl_app_reason_reason:
                // Add modes and reduce modes use different reason lists. When from is null or
                // empty, neither dialog opens.
                if (!TextUtils.isEmpty(from) && (from.equals("add") || from.equals("add_wait"))) {
                    MyDialogUtils.showPartAddReason(context, new MyDialogUtils.OnItemChoosedNewListener() {
                        @Override
                        public void onItemChoosed(DictsMapTypeModel item) {
                            tvEquipchangeReasonReason.setText(item.label);
                            if (equipChangeReasonEntity != null) equipChangeReasonEntity.reason.reason = item.value;
                        }
                    });
                } else if (!TextUtils.isEmpty(from) && (from.equals("reduce") || from.equals("reduce_wait"))) {
                    MyDialogUtils.showPartReduceReason(context, new MyDialogUtils.OnItemChoosedNewListener() {
                        @Override
                        public void onItemChoosed(DictsMapTypeModel item) {
                            tvEquipchangeReasonReason.setText(item.label);
                            if (equipChangeReasonEntity != null) equipChangeReasonEntity.reason.reason = item.value;
                            // Choosing 8 or 9 reveals the photo section, titles it with the reason
                            // label and records the value for next. Choosing another reason later
                            // leaves the section and photoFileTab unchanged.
                            if (item.value.equals("8") || item.value.equals("9")) {
                                ll_apply_reason_other.setVisibility(View.VISIBLE);
                                tv_apply_reason_other.setText(item.label);
                                photoFileTab = item.value;
                            }
                            ll_apply_reason_supplement.setVisibility(View.VISIBLE);
                        }
                    });
                }
                break;
            case R.id.iv_app_reason_bad_position:
                // The code is kept in the field so that the permission callback can start the
                // camera for the same slot.
                resultCode = 0xC7;//照相的请求码
                PermisssionUtils.requestPermisssion(context, mCacheFile, resultCode);
                break;
            case R.id.iv_app_reason_good_position:
                resultCode = 0xC6;//照相的请求码
                PermisssionUtils.requestPermisssion(context, mCacheFile, resultCode);
                break;
            case R.id.iv_app_reason_other:
                resultCode = 0xC5;//照相的请求码
                PermisssionUtils.requestPermisssion(context, mCacheFile, resultCode);
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Passes the resultCode field set by the last photo tap, so the capture returns to
                // onActivityResult under that slot's code.
                PermisssionUtils.takePhoto(mCacheFile, context, resultCode);
            } else {
                // Permission Denied
                Toast.makeText(context, "获取权限失败，请检查您是否允许了：拍照、文件访问、文件读写权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Request code for the cabinet picker. onActivityResult matches it as the literal 2, so the
     * two values must stay equal.
     */
    public int SELECTSIDECABINET = 2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Within this method, resultCode is the parameter and not the field of the same name.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The three photo codes share one flow: take the path of mCacheFile, load a bitmap,
            // save a smaller copy and show that copy in the slot's view. Any exception is only
            // printed.
            case 0xC7:
                if (resultCode == RESULT_OK) {
                    try {
                        photo_path = mCacheFile.getAbsolutePath();
                        Bitmap bitmap = TakePhotoUtils.getBitmapNew(photo_path, 2);
                        String smallPhoto = TakePhotoUtils.SaveBitmap(context, bitmap, photo_path);
                        bit.display(ivAppReasonBadPosition, smallPhoto);

                        // Only the 0xC7 slot also writes the path into the entity. In reduce modes
                        // it chooses the field by the current reason value, 8 or 9.
                        if (equipChangeReasonEntity != null) {
                            if (from.equals("reduce_wait") || "reduce".equals(from)) {
                                if (equipChangeReasonEntity.reason.reason.equals("8")) {
                                    equipChangeReasonEntity.reason.emergencies = photo_path;
                                } else if (equipChangeReasonEntity.reason.reason.equals("9")) {
                                    equipChangeReasonEntity.reason.naturalDisaster = photo_path;
                                }
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 0xC6:
                if (resultCode == RESULT_OK) {
                    try {
                        photo_path = mCacheFile.getAbsolutePath();
                        Bitmap bitmap = TakePhotoUtils.getBitmapNew(photo_path, 2);
                        String smallPhoto = TakePhotoUtils.SaveBitmap(context, bitmap, photo_path);
                        bit.display(ivAppReasonGoodPosition, smallPhoto);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 0xC5:
                if (resultCode == RESULT_OK) {
                    try {
                        photo_path = mCacheFile.getAbsolutePath();
                        Bitmap bitmap = TakePhotoUtils.getBitmapNew(photo_path, 2);
                        String smallPhoto = TakePhotoUtils.SaveBitmap(context, bitmap, photo_path);
                        bit.display(ivAppReasonOther, smallPhoto);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Handles the picker's result: the returned list replaces selectCabinetList and the
            // count label is updated. It runs whenever data is present and does not check
            // resultCode.
            case 2:
                if (data != null) {
                    MainCabinetList mainCabinetList = (MainCabinetList) data.getSerializableExtra("bean");
                    selectCabinetList = (ArrayList<MainCabinetList.MainCabinet>) mainCabinetList.list;
                    tvEquipchangeReasonSelectEquipNum.setText("已选择" + mainCabinetList.list.size() + "个副柜");
                }
                break;
        }
    }

    /**
     * EventBus calls this on the main thread because of its name. FINISHPARTSADD closes this
     * screen, and other messages are ignored.
     */
    public void onEventMainThread(MyEvent event) {
        if (event.message.equals(MyEvent.FINISHPARTSADD)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
