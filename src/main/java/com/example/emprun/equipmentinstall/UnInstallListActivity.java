/*
 * Lists devices for one equipment record, loaded from the server with the equipment's signId, the
 * query value "1" and the logged-in user's id. From the list the user can view sample photos or
 * start installing a device. onCreate binds the views and schedules a delayed callFresh, which
 * reaches onRefresh and the service call; success fills or updates the adapter. An OK result from
 * a started screen sets changeFlag and reloads the list, and leaving by the back icon or the back
 * key then reports RESULT_OK to the launching fragment.
 */
package com.example.emprun.equipmentinstall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.example.emprun.equipmentinstall.adapter.UnInstallAdapter;
import com.example.emprun.equipmentinstall.bean.DeviceList;
import com.example.emprun.equipmentsign.bean.EquipmentList;
import com.example.emprun.http.HttpServiceImp;
import com.example.emprun.image.ShowImageListActivity;
import com.example.emprun.utils.DividerItemDecoration;
import com.example.emprun.utils.ToastUtil;
import com.liaoinstan.springview.container.AliFooter;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备安装--未安装设备列表
 */
public class UnInstallListActivity extends ClientBaseActivity implements SpringView.OnFreshListener {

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
    @InjectView(R.id.recycler)
    RecyclerView recycler;
    @InjectView(R.id.springView)
    SpringView springView;

    /**
     * Intent key shared by launch and getIntentData for the serialized equipment.
     */
    public static final String EXTRA_EQUIPMENT = "equipment";
    private EquipmentList.Equipment equipment;
    EquipmentInstallListActivity.OnCountChangeListener listener;

    /**
     * Launched for a result from a fragment, so RESULT_OK set on leaving goes to that fragment's
     * onActivityResult with requestCode.
     */
    public static void launch(Fragment fragment, EquipmentList.Equipment equipment, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), UnInstallListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_EQUIPMENT, equipment);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipmentinstall_uninstall);
        ButterKnife.inject(this);
        tvTitle.setText("设备安装列表");
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.addItemDecoration(new DividerItemDecoration(this, R.drawable.recycler_divider_24px));
        springView.setHeader(new AliHeader(this, true));
        springView.setFooter(new AliFooter(this, true));
        springView.setListener(this);
        getIntentData();
    }

    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        // The launching intent must hold this extra, because equipment.signId is needed for every
        // list request.
        equipment = (EquipmentList.Equipment) bundle.getSerializable(EXTRA_EQUIPMENT);
        // The initial load is deferred 300 ms and goes through callFresh so the header shows as
        // refreshing. springView is rechecked in case the views were reset meanwhile.
        springView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (springView != null) {
                    springView.callFresh();
                }
            }
        }, 300);
    }

    /**
     * 根据条件查询设备列表接口
     */
    private void getMyEquipmentList() {
        // Needs MyApplication.user to be set. Both outcomes end the refresh indicator, so a failed
        // call does not leave the header spinning.
        HttpServiceImp.getIntance().cylinderInstallDeviceList(this, equipment.signId, "1", MyApplication.user.id, new ResponseListener<DeviceList>() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(DeviceList myDeviceList) {
                super.onSuccess(myDeviceList);
                // With a null body the current rows stay as they are.
                if (myDeviceList != null) {
                    setAdapter(true, myDeviceList.list);
                }
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void onFailure(ServerException exception) {
                super.onFailure(exception);
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    private UnInstallAdapter adapter;

    private void setAdapter(boolean refreshFlag, List<DeviceList.Device> equimentList) {
        try {
            // The first successful load creates the adapter with both row callbacks and attaches
            // it. Every later load only passes the new list to initData.
            if (adapter == null) {
                adapter = new UnInstallAdapter(this, equimentList, new UnInstallAdapter.ItemListener() {
                    @Override
                    public void seeDemo(DeviceList.Device model) {
                        ArrayList<String> images = new ArrayList<>();
                        if (!TextUtils.isEmpty(model.getLeftPhotoSpot())) {
                            images.add(model.getLeftPhotoSpot());
                        }
                        if (!TextUtils.isEmpty(model.getFrontPhotoSpot())) {
                            images.add(model.getFrontPhotoSpot());
                        }
                        if (!TextUtils.isEmpty(model.getRightPhotoSpot())) {
                            images.add(model.getRightPhotoSpot());
                        }
                        if (images != null && images.size() > 0) {
                            ShowImageListActivity.launch(UnInstallListActivity.this, images, 0);
                        } else {
                            ToastUtil.show(UnInstallListActivity.this, "示例图片为空");
                        }
                    }

                    @Override
                    public void install(DeviceList.Device device) {
                        // Opens the first install step for a result; a RESULT_OK coming back from
                        // it is what sets changeFlag.
                        InstallStep1Activity.launch(UnInstallListActivity.this, device, 190);
                    }
                });
                recycler.setAdapter(adapter);
            } else {
                adapter.initData(equimentList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        getMyEquipmentList();
    }

    @Override
    public void onLoadmore() {
        springView.onFinishFreshAndLoad();
    }


    /**
     * Set by the first RESULT_OK from a started screen and never cleared, so after that every way
     * of leaving this screen reports RESULT_OK.
     */
    boolean changeFlag = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked: any OK result marks a change and reloads the list after
        // 300 ms.
        if (resultCode == Activity.RESULT_OK) {
            changeFlag = true;
            if (springView != null) {
                springView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (springView != null) {
                            springView.callFresh();
                        }
                    }
                }, 300);
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        // The back icon reports RESULT_OK only after a change; otherwise it finishes without
        // setting a result here.
        if (changeFlag) {
            setResult(Activity.RESULT_OK);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // The back key matches the back icon. After a change it sets RESULT_OK and finishes itself
        // instead of using the default back handling; otherwise the default handling applies.
        if (changeFlag) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
