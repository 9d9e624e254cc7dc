/*
 * Shows the devices awaiting acceptance for one equipment record, which launch passes in the
 * intent, and loads them from the server through pull-to-refresh. onCreate sets up the list and
 * the SpringView header and footer, then getIntentData reads the record and starts a refresh 300
 * ms later. onRefresh runs getMyEquipmentList, whose success hands the device list to setAdapter.
 * Tapping check on a row opens EquipmentCheckActivity for a result, and a RESULT_OK return
 * triggers another delayed refresh.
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
import com.example.emprun.equipmentcheck.adapter.UnEquipmentCheckAdapter;
import com.example.emprun.equipmentinstall.EquipmentInstallListActivity;
import com.example.emprun.equipmentinstall.bean.DeviceList;
import com.example.emprun.equipmentsign.bean.EquipmentList;
import com.example.emprun.http.HttpServiceImp;
import com.example.emprun.utils.DividerItemDecoration;
import com.liaoinstan.springview.container.AliFooter;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.List;

public class UnCheckListActivity extends ClientBaseActivity
        implements SpringView.OnFreshListener {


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
     * Created on the first successful load and reused afterwards; later loads only swap its data.
     */
    private UnEquipmentCheckAdapter adapter;

    EquipmentInstallListActivity.OnCountChangeListener listener;

    /**
     * The key launch writes and getIntentData reads; the two must agree.
     */
    public static final String EXTRA_EQUIPMENT = "equipment";

    /**
     * Starting from the fragment sends the result to the fragment's onActivityResult, not to its
     * host activity's.
     */
    public static void launch(Fragment fragment, EquipmentList.Equipment equipment, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), UnCheckListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_EQUIPMENT, equipment);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipmentcheck_uncheck);
        // Must follow setContentView, because the required views are looked up in that layout.
        ButterKnife.inject(this);
        tvTitle.setText("设备验收列表");
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.addItemDecoration(new DividerItemDecoration(this, R.drawable.recycler_divider_24px));
        springView.setHeader(new AliHeader(this, true));
        springView.setFooter(new AliFooter(this, true));
        // This activity handles both pull-down refresh and pull-up load-more.
        springView.setListener(this);
        getIntentData();
    }

    /**
     * Set in getIntentData before any refresh runs; getMyEquipmentList reads its signId.
     */
    private EquipmentList.Equipment equipment;

    private void getIntentData() {
        equipment = (EquipmentList.Equipment)getIntent().getExtras().getSerializable(EXTRA_EQUIPMENT);
        // The refresh is posted 300 ms later instead of being called at once. springView is
        // checked again because the runnable runs after onCreate has returned.
        springView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (springView != null)
                    springView.callFresh();
            }
        }, 300);
    }

    /**
     * 请求设备列表，结果交给适配器显示
     */
    private void getMyEquipmentList() {
        // The request sends the record's signId, the fixed value "1" and the logged-in user's id;
        // the reply arrives as a DeviceList.
        HttpServiceImp.getIntance().cylinderInstallCheckDeviceList(this,
                equipment.signId,
                "1",
                MyApplication.user.id,
                new ResponseListener<DeviceList>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(DeviceList myDeviceList) {
                        super.onSuccess(myDeviceList);
                        // A null body leaves the current list as it is, but the refresh indicator
                        // is still stopped below.
                        if (myDeviceList != null) {
                            setAdapter(true, myDeviceList.list);
                        }
                        // Both success and failure end the refresh, so the indicator never stays
                        // spinning after a reply.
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

    /**
     * On the first call this builds the adapter with its row callbacks and attaches it to the
     * recycler. Later calls pass the new list to initData. Any exception is printed and swallowed,
     * so a failure leaves the previous list showing.
     */
    private void setAdapter(boolean refresh, List<DeviceList.Device> equimentList) {
        try {
            if (adapter == null) {
                adapter = new UnEquipmentCheckAdapter(this, equimentList, new UnEquipmentCheckAdapter.ItemListener() {
                    @Override
                    public void seeDemo() {

                    }

                    @Override
                    public void check(DeviceList.Device checkDevice) {
                        // Opens the check screen for the tapped device with request code 190.
                        EquipmentCheckActivity.launch(UnCheckListActivity.this,  checkDevice, 190);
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

    /**
     * There is no paging: load-more ends right away without a request.
     */
    @Override
    public void onLoadmore() {
        springView.onFinishFreshAndLoad();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not compared, so any RESULT_OK return reloads the list after the same 300
        // ms delay. springView is checked both before posting and when the runnable runs.
        if (resultCode == RESULT_OK && springView != null)
            springView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (springView != null)
                        springView.callFresh();
                }
            }, 300);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        this.finish();
    }
}
