/*
 * Screen that collects the site details for an equipment change into one EquipChangeReasonEntity:
 * village, SIM type, site type, site shape and placement. initData builds an empty entity, or,
 * when the from extra is complete_add_wait, loads an existing order from the server and fills the
 * views from it. The picker dialogs and the village screen write their choices into entity.apply.
 * Tapping next runs checkIn and hands the entity to EquipmentChangeReasonActivity. A RESULT_OK
 * from that screen, or a COMPLETEADD event on EventBus, closes this screen; the RESULT_OK path
 * also returns RESULT_OK to the caller.
 */
package com.example.emprun.property.change.complete_add;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.example.emprun.utils.ConfigUtils;
import com.example.emprun.utils.MyDialogUtils;
import com.example.emprun.utils.MyEvent;
import com.example.emprun.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

/**
 * 整套变更
 */
public class EquipmentChangeAddCompleteActivity extends ClientBaseActivity {

    @InjectView(R.id.iv_back) ImageView ivBack;
    @InjectView(R.id.tv_title) TextView tvTitle;
    @InjectView(R.id.tv_suitchange_village) TextView tvSuitchangeVillage;
    @InjectView(R.id.ll_suitchange_village) LinearLayout llSuitchangeVillage;
    @InjectView(R.id.ll_layout) LinearLayout llLayout;
    @InjectView(R.id.tv_suitchange_sim) TextView tvSuitchangeSim;
    @InjectView(R.id.ll_suitchange_sim) LinearLayout llSuitchangeSim;
    @InjectView(R.id.tv_suitchange_field_type) TextView tvSuitchangeFieldType;
    @InjectView(R.id.ll_suitchange_field_type) LinearLayout llSuitchangeFieldType;
    @InjectView(R.id.tv_suitchange_field_shape) TextView tvSuitchangeFieldShape;
    @InjectView(R.id.ll_suitchange_field_shape) LinearLayout llSuitchangeFieldShape;
    @InjectView(R.id.et_suitchange_position) EditText etSuitchangePosition;
    @InjectView(R.id.ll_suitchange_position) LinearLayout llSuitchangePosition;
    @InjectView(R.id.tv_next) TextView tvNext;

    /**
     * The same key is used to send the entity forward and to read it back from the village
     * picker's result in onActivityResult.
     */
    public static String ENTITY = "entity";
    public static final String CHANGEVILLAGE = "changeVillage";
    /**
     * Holds the mode from the intent extra; it picks the branch in initData and is forwarded to
     * EquipmentChangeReasonActivity.
     */
    private String from;
    private EquipChangeReasonEntity entity;
    private String dotName;

    /**
     * This puts no extras on the intent, so from stays null and initData takes neither of its two
     * branches.
     */
    public static void launch(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, EquipmentChangeAddCompleteActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suit_change);
        ButterKnife.inject(this);
        tvTitle.setText("整套变更");
        initData();
        // The isRegistered guard keeps a second register call from failing; onDestroy undoes the
        // registration.
        if(!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    /**
     * Creates apply, reason and mainCabinet up front so that the pickers and checkIn can write to
     * entity.apply without null checks.
     */
    private void initData() {
        entity = new EquipChangeReasonEntity();
        EquipChangeReasonEntity.Apply apply = new EquipChangeReasonEntity.Apply();
        entity.apply = apply;
        EquipChangeReasonEntity.Reason reason = new EquipChangeReasonEntity.Reason();
        entity.reason = reason;
        EquipChangeReasonEntity.Cabinet mainCabinet = new EquipChangeReasonEntity.Cabinet();
        entity.mainCabinet= mainCabinet;
        from = getIntent().getStringExtra("from");
        if("complete_add".equals(from)){
            entity.userId = MyApplication.user.id;
        }else if("complete_add_wait".equals(from)){
            String applyId = getIntent().getStringExtra("applyId");
            // The deviceId extra is sent to the server as applyNo.
            String applyNo = getIntent().getStringExtra("deviceId");
            getOrderInfoByOrderId(applyId,applyNo);
        }
    }

    private void getOrderInfoByOrderId(String applyId, String applyNo) {
        map =new HashMap<>();
        map.put("applyId",applyId);
        map.put("applyNo",applyNo);
        // onStart shows the progress dialog and onComplete hides it, so the dialog covers the
        // whole request.
        HttpServiceImp.getIntance().getOrderInfoByOrderId(this, map, new ResponseListener<EquipChangeReasonEntity>() {
            @Override public void onStart() {
                super.onStart();
                startProgressDialog();
            }

            @Override public void onFailure(ServerException e) {
                super.onFailure(e);
                ToastUtil.show(context, e.getMessage());
            }

            @Override public void onComplete() {
                super.onComplete();
                stopProgressDialog();
            }

            @Override public void onSuccess(EquipChangeReasonEntity entity_) {
                super.onSuccess(entity_);
                // The server's entity replaces the local one wholesale, and userId is reset to the
                // current user.
                entity = entity_;
                entity.userId = MyApplication.user.id;
                llLayout.setVisibility(View.VISIBLE);
                tvSuitchangeVillage.setText(entity.apply.dotName != null ? entity.apply.dotName : "");
                // The stored codes are passed with their array resource to ConfigUtils.getType to
                // get the text shown; the same arrays drive the pickers in onClick.
                tvSuitchangeSim.setText(ConfigUtils.getType(EquipmentChangeAddCompleteActivity.this, R.array.sim_type, entity.apply.simType));
                tvSuitchangeFieldType.setText(ConfigUtils.getType(EquipmentChangeAddCompleteActivity.this, R.array.field_type, entity.apply.siteType));
                tvSuitchangeFieldShape.setText(ConfigUtils.getType(EquipmentChangeAddCompleteActivity.this, R.array.field_shape, entity.apply.siteForm));
                etSuitchangePosition.setText(entity.apply.putLocation != null ? entity.apply.putLocation : "");
            }
        });
    }

    @OnClick({R.id.tv_next, R.id.ll_suitchange_village, R.id.ll_suitchange_sim,
              R.id.ll_suitchange_field_type, R.id.ll_suitchange_field_shape, R.id.iv_back }) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                if (checkIn()) {
                    Intent intent = new Intent(this, EquipmentChangeReasonActivity.class);
                    intent.putExtra("from",from);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(ENTITY, entity);
                    intent.putExtras(bundle);
                    // Request code 100 is matched in onActivityResult to close this screen once
                    // the reason step succeeds.
                    startActivityForResult(intent, 100);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_suitchange_village:
                // Hands the current entity to the village screen; its result comes back under
                // request code 150.
                EquipSelectChangeVillageActivity.launch(this,entity,150);
                break;
            case R.id.ll_suitchange_sim:
                MyDialogUtils.showSideCabinet(this, R.array.sim_type, new MyDialogUtils.OnItemChoosedNewListener() {
                    @Override public void onItemChoosed(DictsMapTypeModel item) {
                        tvSuitchangeSim.setText(item.label != null ? item.label : "");
                        // The label is only for display; checkIn validates the stored value, so a
                        // picked item with a label but no value still fails there.
                        entity.apply.simType=item.value;
                    }

                });
                break;
            case R.id.ll_suitchange_field_type:
                MyDialogUtils.showSideCabinet(this, R.array.field_type, new MyDialogUtils.OnItemChoosedNewListener() {
                    @Override public void onItemChoosed(DictsMapTypeModel item) {
                        tvSuitchangeFieldType.setText(item.label != null ? item.label : "");
                        entity.apply.siteType=item.value;
                    }

                });
                break;
            case R.id.ll_suitchange_field_shape:
                MyDialogUtils.showSideCabinet(this, R.array.field_shape, new MyDialogUtils.OnItemChoosedNewListener() {
                    @Override public void onItemChoosed(DictsMapTypeModel item) {
                        tvSuitchangeFieldShape.setText(item.label != null ? item.label : "");
                        entity.apply.siteForm=item.value;
                    }

                });
                break;
        }
    }

    /**
     * 检查是否可以下一步，传递数据
     */
    private boolean checkIn() {
        // The fixed fields and the trimmed placement are written before validation, so the entity
        // is changed even when the method returns false.
        entity.userId = MyApplication.user.id;
        entity.apply.changeType = 1;
        entity.apply.opType = 1;
        // Trimming means a placement of only spaces counts as empty and fails the last check.
        entity.apply.putLocation = etSuitchangePosition.getText().toString().trim();
        // Checks run in screen order and the first empty field wins: with a village set but no SIM
        // type, only the SIM toast is shown and false is returned.
        if (TextUtils.isEmpty(entity.apply.dotName)) {
            ToastUtil.show(this, "选择变更小区");
            return false;
        }else if (TextUtils.isEmpty(entity.apply.simType)) {
            ToastUtil.show(this, "选择sim卡类型");
            return false;
        } else if (TextUtils.isEmpty(entity.apply.siteType)) {
            ToastUtil.show(this, "选择场地类型");
            return false;
        } else if (TextUtils.isEmpty(entity.apply.siteForm)) {
            ToastUtil.show(this, "选择场地形状");
            return false;
        } else if (TextUtils.isEmpty(entity.apply.putLocation)) {
            ToastUtil.show(this, "填写摆放位置");
            return false;
        }
        return true;
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    // Passes RESULT_OK back up to the screen that started this one before closing.
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            case 150:
                if (resultCode == RESULT_OK) {
                    // The whole entity is replaced by the one the village screen returned, so any
                    // earlier choices carry over only if that screen kept them.
                    entity = (EquipChangeReasonEntity) data.getExtras().get(ENTITY);
                    if (entity != null && entity.apply != null) {
                        tvSuitchangeVillage.setText(entity.apply.dotName != null ? entity.apply.dotName : "");
                        llLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * EventBus calls this on the main thread because of the method name, so it can finish the
     * activity directly.
     */
    public void onEventMainThread(MyEvent e) {
        if(e.message.equals(MyEvent.COMPLETEADD)){
            finish();
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
