/*
 * Runs one step of a spare-parts change on an equipment group: the user picks the group and, when
 * parts are removed, a destination, then moves on to the matching reason screen. The "from" extra
 * chooses the mode. The two "_wait" modes reopen an existing order and load its group from the
 * server at once. Other modes wait for a pick from the select screen, whose result comes back
 * through onActivityResult with request code 2. In the reduce modes, onViewClicked fetches
 * destination options for the chosen device and requires one to be set before next. The next step
 * packs the group as the "bean" extra. The screen closes itself when a FINISHPARTSADD event
 * arrives over EventBus, registered in onCreate and unregistered in onDestroy.
 */
package com.example.emprun.property.change.parts_add;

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
import com.example.emprun.property.change.entity.AssetGotoEntity;
import com.example.emprun.property.change.entity.EquipGroup;
import com.example.emprun.property.change.entity.EquipGroupReturn;
import com.example.emprun.property.change.parts_reduce.PartsReduceReasonActivity;
import com.example.emprun.utils.ConfigUtils;
import com.example.emprun.utils.MyDialogUtils;
import com.example.emprun.utils.MyEvent;
import com.example.emprun.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

public class PartsEquipAddActivity extends ClientBaseActivity {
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
    @InjectView(R.id.rl_sparepart_add_equip)
    RelativeLayout rlSparepartAddEquip;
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
    LinearLayout rlSparepartAddTo;
    @InjectView(R.id.tv_sparepart_add_next)
    TextView tvSparepartAddNext;
    /**
     * The group that next sends on. It is set either by the server load in the wait modes or by
     * the picker result. Its applyId, isSelect, areaId and gotos fields are changed here before it
     * is passed along.
     */
    private EquipGroup selectEquipGroup;
    /**
     * Mode string from the intent. The code tests "add_wait", "reduce_wait" and "reduce", and
     * sends every other value down the add path at next.
     */
    private String from;
    /**
     * Order id from the "orderId" extra. It is assigned only in the wait modes and copied into
     * every group chosen while the screen is open.
     */
    private String applyId;
    /**
     * Device number of the order being reopened in the pending modes, or of the picked group in the
     * new modes. The goto and next steps refuse to run while it is empty.
     */
    private String devicesNo;
    /**
     * Real value of the chosen destination, while its display label goes to the goto TextView. It
     * is cleared whenever a new group is picked.
     */
    private String assetsGoto;
    @InjectView(R.id.tv_equipgroup_name)
    TextView tv_equipgroup_name;
    @InjectView(R.id.tv_sparepart_add_assets_goto)
    TextView tv_sparepart_add_assets_goto;
    @InjectView(R.id.ll_sparepart_add_info)
    LinearLayout ll_sparepart_add_info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipchange_sparepart_add);
        // Injection must follow setContentView, because the injector's required lookups search the
        // layout that was just set.
        ButterKnife.inject(this);
        tvTitle.setText("散件变更");
        if (getIntent().hasExtra("from")) {
            from = getIntent().getStringExtra("from");
            // Both wait modes reopen an order: the device is fixed by the "deviceId" extra, and
            // the group is fetched rather than picked.
            if ("add_wait".equals(from) || "reduce_wait".equals(from)) {
                if ("reduce_wait".equals(from)) {
                    rlSparepartAddTo.setVisibility(View.VISIBLE);
                }
                applyId = getIntent().getStringExtra("orderId");
                devicesNo = getIntent().getStringExtra("deviceId");
                // Reuses the map field inherited from the base activity as the request body. The
                // destination request below overwrites the same field.
                map = new HashMap<>();
                map.put("applyId", applyId);
                map.put("userId", MyApplication.user.id);
                map.put("devicesNo", devicesNo);
                HttpServiceImp.getIntance().getDevicesInfo(PartsEquipAddActivity.this, map, new ResponseListener<EquipGroupReturn>() {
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
                        // Only the first group of the reply is used. It is marked selected because
                        // it is the order's own device.
                        selectEquipGroup = equipGroupReturn.list.get(0);
                        selectEquipGroup.isSelect = true;//是否选中
                        setViewText(equipGroupReturn.list.get(0));
                        // applyId is set after setViewText, which in reduce_wait mode has already
                        // copied the order's saved destination into assetsGoto and the goto
                        // TextView.
                        selectEquipGroup.applyId = applyId;
                    }
                });
            } else if (from.equals("reduce")) {
                rlSparepartAddTo.setVisibility(View.VISIBLE);
            }
        }

        // The guard avoids registering this instance twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @OnClick({R.id.rl_sparepart_add_equip, R.id.rl_sparepart_add_to, R.id.tv_sparepart_add_next, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_sparepart_add_equip://选择设备
                // Passes the current group's id, when there is one, along with the mode to the
                // picker. Request code 2 is the one onActivityResult checks.
                Intent it = new Intent(context, PartsAddSelectEquipGroupActivity.class);
                if (selectEquipGroup != null && !TextUtils.isEmpty(selectEquipGroup.id)) {
                    it.putExtra("id", selectEquipGroup.id);
                }
                it.putExtra("from", from);
                startActivityForResult(it, 2);
                break;
            case R.id.rl_sparepart_add_to://选择去向
                if (TextUtils.isEmpty(devicesNo) || selectEquipGroup == null) {
                    ToastUtil.show(context, "请先选择设备");
                    return;
                }
                map = new HashMap<>();
                map.put("userId", MyApplication.user.id);
                // Asks with the group's own devicesNo, not the devicesNo field. In the wait modes
                // these differ once the user has picked a different group, because the field keeps
                // the order's device.
                map.put("devicesNo", selectEquipGroup.devicesNo);
                HttpServiceImp.getIntance().getAssetGotos(PartsEquipAddActivity.this, map, new ResponseListener<AssetGotoEntity>() {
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
                    public void onFailure(ServerException exception) {
                        super.onFailure(exception);
                        ToastUtil.show(context, exception.getMessage());
                    }

                    @Override
                    public void onSuccess(AssetGotoEntity assetGotoEntity) {
                        super.onSuccess(assetGotoEntity);
                        // Each destination entry is mapped to a dialog item: showName becomes the
                        // label shown, realName becomes the stored value, and areaId is carried
                        // along.
                        ArrayList<DictsMapTypeModel> changeReasonList = new ArrayList<DictsMapTypeModel>();
                        for (AssetGotoEntity.ListBean listBean : assetGotoEntity.getList()) {
                            DictsMapTypeModel dictsMap = new DictsMapTypeModel();
                            dictsMap.label = listBean.getShowName();
                            dictsMap.value = listBean.getRealName();
                            dictsMap.areaId = listBean.getAreaId();
                            changeReasonList.add(dictsMap);
                        }
                        MyDialogUtils.showManageTypeDialog(PartsEquipAddActivity.this, changeReasonList,
                                new MyDialogUtils.OnItemChoosedNewListener() {
                                    @Override
                                    public void onItemChoosed(DictsMapTypeModel item) {
                                        tv_sparepart_add_assets_goto.setText(item.label);
                                        assetsGoto = item.value;
                                        // areaId is written into the group as soon as a
                                        // destination is chosen, while gotos is copied only when
                                        // next is pressed.
                                        selectEquipGroup.areaId = item.areaId;
                                    }
                                });
                    }
                });
                break;
            case R.id.tv_sparepart_add_next://下一步
                if (TextUtils.isEmpty(devicesNo) || selectEquipGroup == null) {
                    ToastUtil.show(context, "请选择设备组");
                    return;
                }
                Intent intent;
                // Both reduce modes go to the reduce reason screen and need a destination. Any
                // other mode goes to the add reason screen with no such check.
                if ("reduce_wait".equals(from) || "reduce".equals(from)) {
                    intent = new Intent(context, PartsReduceReasonActivity.class);
                    // The check reads the TextView rather than assetsGoto, so in reduce_wait mode
                    // the destination saved on the order and filled in by setViewText counts as
                    // chosen.
                    if (TextUtils.isEmpty(tv_sparepart_add_assets_goto.getText().toString())) {
                        ToastUtil.show(context, "请选择变更去向");
                        return;
                    }
                    selectEquipGroup.gotos = assetsGoto;
                } else {
                    intent = new Intent(context, PartsAddReasonActivity.class);
                }
                // In the non-wait modes applyId was never assigned, so the group keeps the value
                // set when it was picked.
                if (from.equals("add_wait") || from.equals("reduce_wait")) {
                    selectEquipGroup.applyId = applyId;
                }
                // Marks whether the group is still the device the screen was opened for. For
                // example, a reduce_wait order opened for D1 where the user picks D2 keeps
                // devicesNo at D1, so isSelect becomes false. In the new modes, devicesNo was just
                // taken from the picked group, so the two match and isSelect is true.
                if (devicesNo.equals(selectEquipGroup.devicesNo)) {
                    selectEquipGroup.isSelect = true;
                } else {
                    selectEquipGroup.isSelect = false;
                }
                intent.putExtra("bean", selectEquipGroup);
                intent.putExtra("from", from);
                startActivity(intent);
                break;
            case R.id.iv_back://返回
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. A return with no data, such as backing out of the picker,
        // leaves the current selection unchanged.
        if (requestCode == 2 && data != null) {
            selectEquipGroup = (EquipGroup) data.getSerializableExtra("bean");
            selectEquipGroup.applyId = applyId;
            selectEquipGroup.isSelect = false;//是否选中
            // The wait modes keep the order's device number, so the comparison made at next can
            // detect a changed group.
            if (!from.endsWith("_wait")) devicesNo = selectEquipGroup.devicesNo;
            // Destinations are fetched per device, so a destination chosen for the previous group
            // is cleared. In reduce_wait mode, setViewText then refills it from the new group's
            // gotos.
            assetsGoto = null;
            tv_sparepart_add_assets_goto.setText("");
            setViewText(selectEquipGroup);
        }
    }

    /**
     * Shows the info panel and fills it from the group. The standard field is a code turned into
     * display text through ConfigUtils.getType against the equipmentFormat array.
     */
    private void setViewText(EquipGroup equipGroup) {
        ll_sparepart_add_info.setVisibility(View.VISIBLE);
        tv_equipgroup_name.setText(equipGroup.devicesNo);//选择设备
        tvSparepartAddVillagename.setText(equipGroup.dotName);
        tvSparepartAddPosition.setText(equipGroup.equipmentLocation);
        tvSparepartAddEquipStandard.setText(ConfigUtils.getType(PartsEquipAddActivity.this, R.array.equipmentFormat, equipGroup.equipmentFormat));
        tvSparepartAddIsCanopy.setText(equipGroup.isCanopy);
        tvSparepartAddIsCabinet.setText(equipGroup.isSideCabinet);
        // Only reduce_wait mode prefills the destination, because only an existing reduce order
        // carries a saved gotos value.
        if ("reduce_wait".equals(from)) {
            assetsGoto = equipGroup.gotos;
            tv_sparepart_add_assets_goto.setText(equipGroup.gotos);
        }
    }

    /**
     * EventBus delivers to this method on the main thread because of its name. Any posted MyEvent
     * with the FINISHPARTSADD message closes this screen.
     */
    public void onEventMainThread(MyEvent event) {
        if (event.message.equals(MyEvent.FINISHPARTSADD)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so events stop reaching the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
