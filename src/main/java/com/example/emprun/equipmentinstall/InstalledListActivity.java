/*
 * Shows a refreshable list of devices for one equipment record, fetched from the server with the
 * equipment's signId, the fixed query value "2" and the logged-in user's id. onCreate binds the
 * views, sets up the RecyclerView and the SpringView header and footer, then reads the equipment
 * from the intent and schedules a refresh. That refresh reaches onRefresh, which calls the
 * service, and the success callback fills or updates the adapter. Tapping a row opens the detail
 * screen for a result, and an OK result from it triggers the same delayed refresh.
 */
package com.example.emprun.equipmentinstall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.example.emprun.equipmentinstall.adapter.InstalledAdapter;
import com.example.emprun.equipmentinstall.bean.DeviceList;
import com.example.emprun.equipmentsign.bean.EquipmentList;
import com.example.emprun.http.HttpServiceImp;
import com.example.emprun.utils.DividerItemDecoration;
import com.liaoinstan.springview.container.AliFooter;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.List;

/**
 * 设备安装--已安装设备列表
 */
public class InstalledListActivity extends ClientBaseActivity implements SpringView.OnFreshListener {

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
     * Key for the serializable equipment: launch writes it into the intent and getIntentData reads
     * it back, so both must use this same key.
     */
    public static final String EXTRA_EQUIPMENT = "equipment";
    private EquipmentList.Equipment equipment;
    EquipmentInstallListActivity.OnCountChangeListener listener;

    /**
     * Starts the screen from a fragment for a result, so the fragment's own onActivityResult
     * receives what this activity returns under requestCode.
     */
    public static void launch(Fragment fragment, EquipmentList.Equipment equipment, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), InstalledListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_EQUIPMENT, equipment);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipmentinstall_uninstall);
        // Injection must come after setContentView, because every view lookup is required and
        // would fail before the layout is set.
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
        // The intent must carry EXTRA_EQUIPMENT, because equipment.signId is read later when the
        // list is requested.
        equipment = (EquipmentList.Equipment) bundle.getSerializable(EXTRA_EQUIPMENT);
        // The first load runs 300 ms later through callFresh, which shows the header's refreshing
        // state and reaches onRefresh through the listener set in onCreate. The null check covers
        // springView having been cleared by a view reset before the delay ends.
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
        // Requires MyApplication.user to be set. Both the success and the failure callback stop
        // the SpringView's refresh indicator, so it never stays spinning after a reply.
        HttpServiceImp.getIntance().cylinderInstallDeviceList(this, equipment.signId, "2", MyApplication.user.id, new ResponseListener<DeviceList>() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(DeviceList myDeviceList) {
                super.onSuccess(myDeviceList);
                // A null response leaves the list as it was, but the indicator is still stopped
                // below.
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

    private InstalledAdapter adapter;

    private void setAdapter(boolean refreshFlag, List<DeviceList.Device> equimentList) {
        try {
            // The adapter is built once, on the first successful load, together with the row-click
            // callback. Later loads hand the new list to initData instead of replacing the
            // adapter.
            if (adapter == null) {
                adapter = new InstalledAdapter(this, equimentList, new InstalledAdapter.ItemListener() {
                    @Override
                    public void onItemClick(DeviceList.Device device) {
                        // onActivityResult below refreshes on RESULT_OK without looking at this
                        // request code.
                        InstallDetailActivity.launch(InstalledListActivity.this, device, 190);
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result from a screen started here reloads the list after the same 300 ms delay
        // used at startup.
        if (resultCode == Activity.RESULT_OK && springView != null) {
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

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
