/*
 * Shows the devices belonging to one equipment record handed over by CheckFragment, fetched with
 * the record's signId through cylinderInstallCheckDeviceList. The list has a single page, so each
 * refresh replaces its contents and load-more only closes the footer. The first refresh is
 * scheduled after the intent data is read. Tapping a device's check action opens
 * EquipmentCheckDetailActivity for a result, and an OK result triggers a fresh pull-refresh.
 */
package com.example.emprun.equipmentcheck;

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
import com.example.emprun.equipmentcheck.adapter.EquipmentCheckAdapter;
import com.example.emprun.equipmentinstall.EquipmentInstallListActivity;
import com.example.emprun.equipmentinstall.bean.DeviceList;
import com.example.emprun.equipmentsign.bean.EquipmentList;
import com.example.emprun.http.HttpServiceImp;
import com.example.emprun.utils.DividerItemDecoration;
import com.liaoinstan.springview.container.AliFooter;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.List;

/**
 * 设备验收列表界面
 */
public class CheckListActivity extends ClientBaseActivity implements SpringView.OnFreshListener {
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
    @InjectView(R.id.title)
    RelativeLayout title;
    @InjectView(R.id.recycler)
    RecyclerView recycler;
    @InjectView(R.id.springView)
    SpringView springView;
    @InjectView(R.id.tv_total_num)
    TextView tvTotalNum;
    /**
     * Key under which launch stores the Equipment and getIntentData reads it back.
     */
    public static final String EXTRA_EQUIPMENT="equipment";
    private EquipmentList.Equipment equipment;
    private EquipmentCheckAdapter adapter;
    EquipmentInstallListActivity.OnCountChangeListener listener;

    /**
     * Starting from the fragment routes the result to the fragment's onActivityResult rather than
     * only the host activity's.
     */
    public static void launch(Fragment fragment, EquipmentList.Equipment equipment, int requestCode) {
        Intent intent=new Intent(fragment.getActivity(),CheckListActivity.class);
        Bundle bundle=new Bundle();
        bundle.putSerializable(EXTRA_EQUIPMENT,equipment);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipmentcheck_uncheck);
        // Must follow setContentView so the injector can find the required ids; a missing one
        // fails here.
        ButterKnife.inject(this);

        tvTitle.setText("设备验收列表");

        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.addItemDecoration(new DividerItemDecoration(this, R.drawable.recycler_divider_24px));

        //设计springView刷新头和尾
        springView.setHeader(new AliHeader(this, true));
        springView.setFooter(new AliFooter(this, true));
        springView.setListener(this);

        // Called last so the SpringView listener is set before the delayed callFresh runs.
        getIntentData();
    }

    private void getIntentData() {
        // getExtras() is non-null only when the intent carries extras, which launch always
        // supplies.
        equipment= (EquipmentList.Equipment) getIntent().getExtras().getSerializable(EXTRA_EQUIPMENT);
        // Automatic first load, delayed 300 ms, which reaches onRefresh through the listener.
        springView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (springView != null) {
                    springView.callFresh();
                }
            }
        }, 300);
    }

    private void getMyEquipmentList() {
        // Depends on equipment having been read from the intent, since its signId keys the
        // request.
        HttpServiceImp.getIntance().cylinderInstallCheckDeviceList(this, equipment.signId,"2",MyApplication.user.id,new ResponseListener<DeviceList>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(DeviceList myDeviceList) {
                super.onSuccess(myDeviceList);
                if (myDeviceList != null) {
                    // Always treated as a refresh; a null body leaves the current list unchanged.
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

    private void setAdapter(boolean refreshFlag, List<DeviceList.Device> equimentList) {
        try {
            // The first response creates and attaches the adapter; later ones replace its data
            // through initData.
            if (adapter == null) {
                adapter = new EquipmentCheckAdapter(CheckListActivity.this, equimentList, new EquipmentCheckAdapter.ItemListener() {
                    @Override
                    public void seeDemo() {
                    }

                    @Override
                    public void check(DeviceList.Device device) {
                        // Request code 190; onActivityResult reacts to any OK result regardless of
                        // code.
                        EquipmentCheckDetailActivity.launch(CheckListActivity.this,device,190);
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
        // There is no paging, so the footer is closed immediately.
        springView.onFinishFreshAndLoad();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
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
        finish();
    }
}
