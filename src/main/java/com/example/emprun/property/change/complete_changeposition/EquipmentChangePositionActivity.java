/*
 * Lets the user pick a device group, review its details and type a new placement location, then
 * hands the group to ChangePositionReasonActivity. Details come from a server lookup when the
 * intent's "from" is "complete_change_wait" with an applyId and deviceId, or from
 * ChangePositionSelectGroupActivity's result under request code 150. Both paths fill equipGroup
 * and the devicesNo field, and checkIn requires devicesNo before Next continues. A RESULT_OK from
 * the reason screen (request 100) closes this screen and returns RESULT_OK to its caller. A
 * COMPLETECHANGE event on EventBus also closes it.
 */
package com.example.emprun.property.change.complete_changeposition;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.eltetia.lib.server2.ServerException;
import cn.eltetia.lib.server2.subscribers.ResponseListener;

import com.example.emprun.R;
import com.example.emprun.activity.MyApplication;
import com.example.emprun.base.ClientBaseActivity;
import com.example.emprun.http.HttpServiceImp;
import com.example.emprun.property.change.entity.EquipGroup;
import com.example.emprun.property.change.entity.EquipGroupReturn;
import com.example.emprun.utils.ConfigUtils;
import com.example.emprun.utils.MyEvent;
import com.example.emprun.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

/**
 * 整套变更  移动设备组
 */
public class EquipmentChangePositionActivity extends ClientBaseActivity {
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.rl_sparepart_add_equip)
    RelativeLayout rlSparepartAddEquip;
    @InjectView(R.id.tv_equipGroup)
    TextView tvEquipGroup;
    @InjectView(R.id.tv_deviceNum)
    TextView tvDeviceNum;
    @InjectView(R.id.ll_layout)
    LinearLayout llLayout;
    @InjectView(R.id.tv_sparepart_add_villagename)
    TextView tvSparepartAddVillagename;
    @InjectView(R.id.tv_sparepart_add_position)
    TextView tvSparepartAddPosition;
    @InjectView(R.id.tv_sparepart_add_equip_standard)
    TextView tvSparepartAddEquipStandard;
    @InjectView(R.id.tv_sparepart_add_is_cabinet)
    TextView tvSparepartAddIsCabinet;
    @InjectView(R.id.tv_sparepart_add_is_canopy)
    TextView tvSparepartAddIsCanopy;
    @InjectView(R.id.rl_sparepart_add_to)
    RelativeLayout rlSparepartAddTo;
    @InjectView(R.id.rl_change_direct)
    RelativeLayout rlChangeDirect;
    @InjectView(R.id.tv_change_direct)
    TextView tvChangeDirect;
    @InjectView(R.id.ll_change_putPosition)
    LinearLayout llChangePutPosition;
    @InjectView(R.id.et_change_newPosition)
    EditText etChangeNewPosition;
    @InjectView(R.id.tv_sparepart_add_next)
    TextView tvSparepartAddNext;


    /**
     * The group shown on screen and later sent onward; null until a lookup or selection succeeds.
     */
    private EquipGroup equipGroup;
    /**
     * Starts empty so checkIn blocks Next until a group has been loaded or selected. It is also
     * passed to the selection screen.
     */
    private String devicesNo = "";
    /**
     * Read from the launching intent and forwarded unchanged to the reason screen.
     */
    private String from;
    /**
     * Key for the selected group in the extras that the selection screen returns.
     */
    public static final String EQUIPGROUP = "equipGroup";


    /**
     * Starts the screen for a result with no extras, so from is null and initData skips the server
     * lookup; the user must then pick a group.
     */
    public static void launch(Activity context, int requestCode) {
        Intent intent = new Intent(context, EquipmentChangePositionActivity.class);
        context.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before ButterKnife.inject, because the injector looks the views
        // up in the content view.
        setContentView(R.layout.activity_equipchange_reduce_complete);
        ButterKnife.inject(this);
        tvTitle.setText("整套变更");
        tvEquipGroup.setText("移动设备组");
        // In the shared layout, this screen hides the direction row and shows the new-position
        // row.
        rlChangeDirect.setVisibility(View.GONE);
        llChangePutPosition.setVisibility(View.VISIBLE);
        initData();
        // The isRegistered check avoids a second register call, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initData() {
        from = getIntent().getStringExtra("from");

        if ("complete_change_wait".equals(from)) {
            String applyId = getIntent().getStringExtra("applyId");
            // This local devicesNo hides the field, so the field keeps its empty value until
            // onSuccess sets it.
            String devicesNo = getIntent().getStringExtra("deviceId");
            getAssetDetails(applyId, devicesNo);
        }
    }

    private void getAssetDetails(final String applyId, final String deviceNo) {
        map = new HashMap<>();
        // The request carries the apply id, the logged-in user's id and the device number.
        map.put("applyId", applyId);
        map.put("userId", MyApplication.user.id);
        map.put("devicesNo", deviceNo);
        // onStart shows the progress dialog and onComplete hides it. onFailure shows the server's
        // message as a toast.
        HttpServiceImp.getIntance().getDevicesInfo(this, map, new ResponseListener<EquipGroupReturn>() {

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
            public void onSuccess(EquipGroupReturn equipGroupReturn) {
                super.onSuccess(equipGroupReturn);
                llLayout.setVisibility(View.VISIBLE);
                // Only the first group in the returned list is used.
                equipGroup = equipGroupReturn.list.get(0);
                // The field takes the server's device number before equipGroup.devicesNo is
                // replaced with the number from the intent. The value shown in tvDeviceNum and the
                // one checked by checkIn therefore come from different sources.
                devicesNo = equipGroup.devicesNo;
                // applyId is stamped onto the group so it travels with the serialized group to the
                // reason screen.
                equipGroup.applyId = applyId;
                equipGroup.devicesNo = deviceNo;
                tvDeviceNum.setText(equipGroup.devicesNo);
                tvSparepartAddVillagename.setText(equipGroup.dotName);
                tvSparepartAddPosition.setText(equipGroup.equipmentLocation);
                // equipmentFormat is turned into display text through the R.array.equipmentFormat
                // resource by ConfigUtils.getType; a null format shows empty text.
                tvSparepartAddEquipStandard.setText(equipGroup.equipmentFormat != null ? ConfigUtils.getType(context, R.array.equipmentFormat, equipGroup.equipmentFormat) : "");
                tvSparepartAddIsCanopy.setText(equipGroup.isCanopy);
                tvSparepartAddIsCabinet.setText(equipGroup.isSideCabinet);
                // The edit box is pre-filled with gotos, so a waiting change opens with its saved
                // target location.
                etChangeNewPosition.setText(equipGroup.gotos);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.rl_sparepart_add_equip, R.id.tv_sparepart_add_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_sparepart_add_equip:
                // Request code 150 routes the selection result to the case 150 branch of
                // onActivityResult.
                ChangePositionSelectGroupActivity.launch(EquipmentChangePositionActivity.this, devicesNo, 150);
                break;

            case R.id.tv_sparepart_add_next:
                if (checkIn()) {
                    // The typed location overwrites equipmentLocation, so the group sent onward
                    // carries the new position rather than the old one shown above.
                    equipGroup.equipmentLocation = etChangeNewPosition.getText().toString().trim();
                    Intent intent = new Intent(EquipmentChangePositionActivity.this, ChangePositionReasonActivity.class);
                    intent.putExtra("from",from);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("equipGroup", equipGroup);
                    intent.putExtras(bundle);
                    // Request code 100 matches case 100, where success also closes this screen.
                    startActivityForResult(intent, 100);
                }
                break;
        }
    }

    //判断输入框有无空值
    private boolean checkIn() {
        // Reports only the first failing check. For example, devicesNo "" shows the select-group
        // toast and returns false. If devicesNo is set but the text trims to empty, for example "
        // ", it asks for the new position. Otherwise it returns true.
        boolean isCanNext = false;
        String allPosition = etChangeNewPosition.getText().toString().trim();
        if (TextUtils.isEmpty(devicesNo)) {
            ToastUtil.show(EquipmentChangePositionActivity.this, "选择设备组");
        } else if (TextUtils.isEmpty(allPosition)) {
            ToastUtil.show(EquipmentChangePositionActivity.this, "填写新摆放位置");
        } else {
            isCanNext = true;
        }
        return isCanNext;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    // Passes the success back to whichever screen started this one for a result.
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            case 150:
                if (resultCode == RESULT_OK) { // 选择设备组
                    // The selection screen returns the whole group serialized under EQUIPGROUP.
                    // Unlike the server path, every text set below falls back to empty on null.
                    equipGroup = (EquipGroup) data.getExtras().getSerializable(EQUIPGROUP);
                    if (equipGroup != null) {
                        tvDeviceNum.setText(equipGroup.devicesNo != null ? equipGroup.devicesNo : "");
                        // Setting devicesNo here is what lets checkIn pass after a manual
                        // selection.
                        devicesNo = equipGroup.devicesNo;
                        llLayout.setVisibility(View.VISIBLE);
                        tvSparepartAddVillagename.setText(equipGroup.dotName != null ? equipGroup.dotName : "");
                        tvSparepartAddPosition.setText(equipGroup.equipmentLocation != null ? equipGroup.equipmentLocation : "");
                        tvSparepartAddEquipStandard.setText(equipGroup.equipmentFormat != null ? ConfigUtils.getType(context, R.array.equipmentFormat, equipGroup.equipmentFormat) : "");
                        tvSparepartAddIsCabinet.setText(equipGroup.isSideCabinet != null ? equipGroup.isSideCabinet : "");
                        tvSparepartAddIsCanopy.setText(equipGroup.isCanopy != null ? equipGroup.isCanopy : "");
                    }
                }
                break;
        }
    }



    /**
     * EventBus calls this on the main thread for each MyEvent posted. Any COMPLETECHANGE message
     * closes this screen, whichever screen posted it.
     */
    public void onEventMainThread(MyEvent event) {
        if (event.message.equals(MyEvent.COMPLETECHANGE)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops holding the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
