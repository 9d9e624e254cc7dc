/*
 * Drives the screen that changes a whole equipment group: it shows the group's details and lets
 * the user pick a destination, then hands off to a reason screen. The group comes either from a
 * server lookup, when started with from set to complete_reduce_wait, or from the selection screen
 * returned under request code 150. Both paths fill equipGroup, devicesNo and the detail views.
 * Picking a destination calls the destination service and writes the choice into assetsGoto and
 * equipGroup. The next button checks both values and forwards equipGroup under request code 100. A
 * success result, or a COMPLETEREDUCE event, finishes this screen.
 */
package com.example.emprun.property.change.complete_reduce;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.example.emprun.bean.DictsMapTypeModel;
import com.example.emprun.http.HttpServiceImp;
import com.example.emprun.property.change.ApplyChangeList;
import com.example.emprun.property.change.entity.AssetGotoEntity;
import com.example.emprun.property.change.entity.EquipGroup;
import com.example.emprun.property.change.entity.EquipGroupReturn;
import com.example.emprun.utils.ConfigUtils;
import com.example.emprun.utils.MyDialogUtils;
import com.example.emprun.utils.MyEvent;
import com.example.emprun.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

/**整套拆分变更*/
public class EquipmentChangeReduceCompleteActivity extends ClientBaseActivity {

    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.rl_sparepart_add_equip)
    RelativeLayout rlSparepartAddEquip;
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
    @InjectView(R.id.tv_sparepart_add_next)
    TextView tvSparepartAddNext;

    /**
     * equipGroup is the object passed on to the reason screen; the destination picker mutates it
     * in place. devicesNo starts empty so that the checks on it fail until a group is loaded or
     * chosen.
     */
    private ApplyChangeList.ApplyChange applyChange;
    private EquipGroup equipGroup;
    private String devicesNo = "";
    /**
     * Cleared whenever a new group is selected, so a destination picked for one group is never
     * carried over to another.
     */
    private String assetsGoto;
    /**
     * Copied unchanged into the intent for the reason screen, so that screen sees the same entry
     * mode.
     */
    private String from;//从上级页面跳过来的

    /**
     * Bundle key under which equipGroup is sent to the reason screen.
     */
    public static final String EQUIPGROUP = "equipGroup";
    public static String ENTITY = "entity";

    /**
     * Starts the screen without any extras, so initData reads a null from and loads nothing; the
     * user must then choose a group.
     */
    public static void launch(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, EquipmentChangeReduceCompleteActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipchange_reduce_complete);
        // Views must be injected before initData runs, because the server callbacks write into
        // them.
        ButterKnife.inject(this);

        tvTitle.setText("整套变更");

        initData();

        // The guard avoids registering twice, which EventBus rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    private void initData() {
        // Only complete_reduce_wait triggers a load; complete_reduce and any other value leave the
        // screen empty.
        from = getIntent().getStringExtra("from");
        if("complete_reduce".equals(from)){//只有从评估页面，不走这
        }else if("complete_reduce_wait".equals(from)){
            String applyId = getIntent().getStringExtra("applyId");
            String deviceId = getIntent().getStringExtra("deviceId");
            getAssetDetails(applyId,deviceId);
        }
    }

    /**通过设备组成员获取详情
     * 获取资产组成定位详情页面接口*/
    private void getAssetDetails(final String applyId, final String deviceNo) {
        // A fresh map replaces the shared map field on each request, so earlier parameters do not
        // leak in.
        map = new HashMap<>();
        map.put("applyId",applyId);
        map.put("userId",MyApplication.user.id);
        map.put("devicesNo",deviceNo);

        // The progress dialog opens in onStart and closes in onComplete. On failure only a toast
        // with the server message is shown, and the detail layout stays hidden.
        HttpServiceImp.getIntance().getDevicesInfo(this, map, new ResponseListener<EquipGroupReturn>() {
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
            public void onSuccess(EquipGroupReturn data) {
                super.onSuccess(data);
                llLayout.setVisibility(View.VISIBLE);

                // Only the first group in the returned list is used. devicesNo keeps the server's
                // value, while the group object is tagged with the requested applyId and device
                // number before being displayed and forwarded.
                equipGroup = data.list.get(0);
                devicesNo = equipGroup.devicesNo;
                equipGroup.applyId = applyId;
                equipGroup.devicesNo = deviceNo;

                tvDeviceNum.setText(equipGroup.devicesNo);
                tvSparepartAddVillagename.setText(equipGroup.dotName);
                tvSparepartAddPosition.setText(equipGroup.equipmentLocation);

                // equipmentFormat is a code that is looked up in the equipmentFormat array for
                // display; a null code shows an empty string.
                tvSparepartAddEquipStandard.setText(equipGroup.equipmentFormat != null ? ConfigUtils.getType(context,R.array.equipmentFormat, equipGroup.equipmentFormat): "");
                tvSparepartAddIsCanopy.setText(equipGroup.isCanopy);
                tvSparepartAddIsCabinet.setText(equipGroup.isSideCabinet);

                tvChangeDirect.setText(equipGroup.gotos);
                // The preloaded destination fills assetsGoto, so checkIn can pass without a new
                // pick.
                assetsGoto = equipGroup.gotos;

            }
        });

    }


    @OnClick({R.id.iv_back, R.id.rl_sparepart_add_equip, R.id.tv_sparepart_add_next,  R.id.rl_change_direct})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens group selection with the current number; its result comes back to
            // onActivityResult under 150.
            case R.id.rl_sparepart_add_equip:
                //选择设备
                EquipSelectGroupActivity.launch(this,devicesNo,150);
                break;
            case R.id.rl_change_direct:
                // Destinations are fetched per device group, so the picker is blocked with a toast
                // until devicesNo is set.
                if(TextUtils.isEmpty(devicesNo)){
                    ToastUtil.show(context,"请先选择设备");
                    return;
                }
                getAssetGotos();
                break;
            case R.id.tv_sparepart_add_next:
                // Navigation happens only when checkIn passes; the result returns under code 100.
                if(checkIn()){
                    Intent intent = new Intent(this, EquipmentChangeReduceReasonActivity.class);
                    intent.putExtra("from",from);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(EQUIPGROUP,equipGroup);
                    intent.putExtras(bundle);
                    startActivityForResult(intent,100);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Checks fields in order and reports only the first gap. For example, devicesNo "" returns
     * false with the device toast; devicesNo set and assetsGoto null returns false with the
     * destination toast; both set returns true.
     */
    private boolean checkIn() {
        boolean bool = false;
        if(TextUtils.isEmpty(devicesNo)){
            ToastUtil.show(this,"选择设备组");
        }else if(TextUtils.isEmpty(assetsGoto)){
            ToastUtil.show(this,"选择变更去向");
        }else{
            bool = true;
        }
        return bool;
    }

    /**获取当前人下可操作的变更去向接口*/
    private void getAssetGotos() {
        // Queries the destinations this user may choose for the current devicesNo.
        map = new HashMap<>();
        map.put("userId",MyApplication.user.id);
        map.put("devicesNo",devicesNo);
        HttpServiceImp.getIntance().getAssetGotos(this, map, new ResponseListener<AssetGotoEntity>() {
            @Override
            public void onStart() {
                super.onStart();
                startProgressDialog();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                stopProgressDialog();
            }

            @Override
            public void onFailure(ServerException e) {
                super.onFailure(e);
                ToastUtil.show(context, e.getMessage());
            }

            @Override
            public void onSuccess(AssetGotoEntity assetGotoEntity) {
                super.onSuccess(assetGotoEntity);

                // Each server entry becomes a dialog item: showName is the label shown, realName
                // the stored value, and areaId travels with it.
                ArrayList<DictsMapTypeModel> list = new ArrayList<>();
                for(AssetGotoEntity.ListBean ali : assetGotoEntity.getList()){
                    DictsMapTypeModel dmtm = new DictsMapTypeModel();
                    dmtm.label = ali.getShowName();
                    dmtm.value = ali.getRealName();
                    dmtm.areaId = ali.getAreaId();
                    list.add(dmtm);
                }

                // The choice updates the label, assetsGoto and equipGroup's gotos and areaId
                // together, so the forwarded object matches what checkIn validated.
                MyDialogUtils.showManageTypeDialog(EquipmentChangeReduceCompleteActivity.this, list, new MyDialogUtils.OnItemChoosedNewListener() {
                    @Override
                    public void onItemChoosed(DictsMapTypeModel entity) {
                        tvChangeDirect.setText(entity.label);

                        assetsGoto = entity.value;
                        equipGroup.gotos = entity.value;
                        equipGroup.areaId = entity.areaId;
                    }
                });
            }
        });
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Codes match the requests sent from onClick: 150 is group selection, 100 is the reason
        // screen.
        switch (requestCode){
            case 150://选择设备
                if(resultCode == RESULT_OK){
                    // The chosen group replaces equipGroup entirely, including any destination set
                    // on the previous one.
                    equipGroup = (EquipGroup) data.getExtras().getSerializable("equipGroup");
                    if(equipGroup != null){
                        tvDeviceNum.setText(equipGroup.devicesNo != null ? equipGroup.devicesNo : "");
                        devicesNo = equipGroup.devicesNo;
                        // The old destination is cleared, so checkIn fails until a destination is
                        // picked for the new group.
                        assetsGoto = null;
                        tvChangeDirect.setText("");
                        llLayout.setVisibility(View.VISIBLE);
                        tvSparepartAddVillagename.setText(equipGroup.dotName != null ? equipGroup.dotName : "");
                        tvSparepartAddPosition.setText(equipGroup.equipmentLocation != null ? equipGroup.equipmentLocation : "");

                        tvSparepartAddEquipStandard.setText(equipGroup.equipmentFormat != null ? ConfigUtils.getType(context,R.array.equipmentFormat, equipGroup.equipmentFormat): "");
                        tvSparepartAddIsCabinet.setText(equipGroup.isSideCabinet != null ? equipGroup.isSideCabinet : "");
                        tvSparepartAddIsCanopy.setText(equipGroup.isCanopy != null ? equipGroup.isCanopy : "");
                    }
                }
                break;
            // Success on the reason screen is passed back to this screen's caller and closes this
            // step too.
            case 100:
                if(resultCode == RESULT_OK){
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                break;
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(MyEvent event) {
        // COMPLETEREDUCE lets a later screen close this one without going through result codes.
        if(event.message.equals(MyEvent.COMPLETEREDUCE)){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate so that events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
