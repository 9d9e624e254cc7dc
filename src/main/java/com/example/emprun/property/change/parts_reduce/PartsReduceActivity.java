/*
 * Runs a parts-change screen where the user picks a device group, then a destination, then moves
 * on to the reason screen. The group comes back through a result request with code 2, and
 * onActivityResult copies it into the labels and devicesNo. The destination choice needs
 * devicesNo, fetches options from the server and keeps the chosen real name in assetsGoto. The
 * next button writes assetsGoto into the group before passing it along. The screen listens on
 * EventBus and closes itself when the FINISHPARTSADD event arrives.
 */
package com.example.emprun.property.change.parts_reduce;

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
import com.example.emprun.property.change.parts_add.PartsAddReasonActivity;
import com.example.emprun.property.change.parts_add.PartsAddSelectEquipGroupActivity;
import com.example.emprun.utils.MyDialogUtils;
import com.example.emprun.utils.MyEvent;
import com.example.emprun.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

public class PartsReduceActivity extends ClientBaseActivity {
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
    RelativeLayout rlSparepartAddTo;
    @InjectView(R.id.tv_sparepart_add_next)
    TextView tvSparepartAddNext;
    @InjectView(R.id.tv_equipgroup_name)
    TextView tv_equipgroup_name;
    @InjectView(R.id.tv_sparepart_add_assets_goto)
    TextView tv_sparepart_add_assets_goto;
    /**
     * Null until the picker returns a group; it is also what the next button sends on.
     */
    private EquipGroup selectEquipGroup;
    /**
     * Real name of the chosen destination, while the label shows its display name.
     */
    private String assetsGoto;//去向
    /**
     * Device number of the chosen group; while empty or null, the destination request is refused.
     */
    private String devicesNo;
    private String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipchange_sparepart_add);
        // Runs after setContentView, since inject looks the views up in the content view.
        ButterKnife.inject(this);
        tvTitle.setText("散件变更");
        rlSparepartAddTo.setVisibility(View.VISIBLE);
        // Guarded so the same subscriber is not registered twice; onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_sparepart_add_next, R.id.rl_sparepart_add_to, R.id.rl_sparepart_add_equip})
    public void onViewClicked(View view) {
        Intent it;
        switch (view.getId()) {
            case R.id.rl_sparepart_add_equip:
                it = new Intent(context, PartsAddSelectEquipGroupActivity.class);
                // The picker is told it serves the reduce flow; its result returns in
                // onActivityResult under request code 2.
                it.putExtra("to", "reduce");
                startActivityForResult(it, 2);
                break;
            case R.id.rl_sparepart_add_to:
                if (TextUtils.isEmpty(devicesNo)) {
                    ToastUtil.show(context, "请先选择设备");
                } else {

                    // A fresh parameter map for each request, holding the user id and the device
                    // number.
                    map = new HashMap<>();
                    map.put("userId", MyApplication.user.id);
                    map.put("devicesNo", devicesNo);
                    HttpServiceImp.getIntance().getAssetGotos(this, map, new ResponseListener<AssetGotoEntity>() {
                        // The progress dialog opens on start and closes on complete.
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
                            // A failure only shows the server's message; the current destination
                            // stays as it was.
                            super.onFailure(exception);
                            ToastUtil.show(context, exception.getMessage());
                        }

                        @Override
                        public void onSuccess(AssetGotoEntity assetGotoEntity) {
                            super.onSuccess(assetGotoEntity);
                            final ArrayList<DictsMapTypeModel> changeReasonList = new ArrayList<>();
                            // Each option keeps the display name in value and the real name in
                            // label. With a show name X and real name Y, the dialog lists X, the
                            // label then shows X and assetsGoto becomes Y.
                            for (AssetGotoEntity.ListBean bean : assetGotoEntity.getList()) {
                                DictsMapTypeModel mapTypeModel = new DictsMapTypeModel();
                                mapTypeModel.value = bean.getShowName();
                                mapTypeModel.label = bean.getRealName();
                                changeReasonList.add(mapTypeModel);
                            }
                            MyDialogUtils.showManageTypeDialog(PartsReduceActivity.this, changeReasonList, new MyDialogUtils.OnItemChoosedNewListener() {
                                @Override
                                public void onItemChoosed(DictsMapTypeModel item) {
                                    tv_sparepart_add_assets_goto.setText(item.value);
                                    assetsGoto = item.label;
                                 }
                            });
                        }
                    });
                }
                break;
            case R.id.tv_sparepart_add_next:
                it = new Intent(context, PartsAddReasonActivity.class);
                // The next step starts whether or not a group was picked; with none, the bean
                // extra is null.
                it.putExtra("from", "reduce");
                // selectEquipGroup stays null until a group has come back from the picker. The chosen
                // destination travels in the group, as the reason screen reads it from there.
                if (selectEquipGroup != null) {
                    selectEquipGroup.gotos = assetsGoto;
                }
                it.putExtra("bean", selectEquipGroup);
                startActivity(it);

                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent it) {
        super.onActivityResult(requestCode, resultCode, it);
        // resultCode is not checked: any returned Intent for request 2 counts, and it must carry a
        // group under "bean", since its fields are read at once.
        if (requestCode == 2 && it != null) {
            selectEquipGroup = (EquipGroup) it.getSerializableExtra("bean");
            devicesNo = selectEquipGroup.devicesNo;
            tv_equipgroup_name.setText(selectEquipGroup.devicesNo);
            tvSparepartAddVillagename.setText(selectEquipGroup.dotName);
            tvSparepartAddPosition.setText(selectEquipGroup.equipmentLocation);
            tvSparepartAddEquipStandard.setText(selectEquipGroup.equipmentFormat);
            tvSparepartAddIsCanopy.setText(selectEquipGroup.isCanopy);
            tvSparepartAddIsCabinet.setText(selectEquipGroup.isSideCabinet);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so the bus drops this activity when it is
        // destroyed.
        EventBus.getDefault().unregister(this);

    }

    /**
     * EventBus delivers each posted MyEvent to a method named onEventMainThread on the main
     * thread; only FINISHPARTSADD closes this screen. message must be non-null, as equals is
     * called on it.
     */
    public void onEventMainThread(MyEvent event) {
        if (event.message.equals(MyEvent.FINISHPARTSADD)) {
            finish();
        }
    }
}
