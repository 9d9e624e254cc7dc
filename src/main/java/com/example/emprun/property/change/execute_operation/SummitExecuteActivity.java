/*
 * Shows the devices and assets that belong to one apply record before execution starts, then hands
 * them to a scan screen. onCreate reads applyId, from and deviceId from the intent, registers for
 * EventBus events and calls loadData. loadData asks the server for the record using applyId and
 * the current user's id. On success it fills the header text views and a non-scrolling list
 * through SummitExecuteAdapter, and keeps the entity for the next step. The next button forwards
 * the entity with applyId, deviceId and from to SummitExecuteScanActivity. A MyEvent carrying
 * ADDALLEXECUTEFINISH closes this screen.
 */
package com.example.emprun.property.change.execute_operation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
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
import com.example.emprun.http.HttpServiceImp;
import com.example.emprun.utils.MyEvent;
import com.example.emprun.utils.ToastUtil;
import com.example.emprun.view.BanScrollLinearLayoutManager;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class SummitExecuteActivity extends ClientBaseActivity {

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
    @InjectView(R.id.tv_equip_commitexecute_equipname)
    TextView tvEquipCommitexecuteEquipname;
    @InjectView(R.id.tv_equip_commitexecute_communityname)
    TextView tvEquipCommitexecuteCommunityname;
    @InjectView(R.id.tv_equip_commitexecute_position)
    TextView tvEquipCommitexecutePosition;
    @InjectView(R.id.lv_equip_commitexecute)
    RecyclerView lvEquipCommitexecute;
    @InjectView(R.id.tv_commitexecute_next)
    TextView tvCommitexecuteNext;
    /**
     * These hold intent extras. They stay null when the activity is started without an applyId
     * extra.
     */
    private String applyId, from;
    /**
     * Set only by a successful load, and read by onViewClicked. While it is null the next button
     * does nothing.
     */
    private ExecuteOperateEntity executeOperateEntity;
    @InjectView(R.id.ll_commitexecute_deviceid)
    LinearLayout ll_commitexecute_deviceid;
    private SummitExecuteAdapter adapter;
    private String deviceId;
    @InjectView(R.id.ll_scro)
    LinearLayout ll_scro;

    /**
     * The intent built here carries no extras, so onCreate's hasExtra check fails and applyId,
     * from and deviceId stay null. The result is delivered to the fragment's onActivityResult
     * under code.
     */
    public static void launch(Fragment fragment, int code) {
        Intent it = new Intent(fragment.getActivity(), SummitExecuteActivity.class);
        fragment.startActivityForResult(it, code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equip_commit_execute);
        ButterKnife.inject(this);
        BanScrollLinearLayoutManager linearLayoutManager = new BanScrollLinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        // The list's own scrolling is turned off, so its rows move with the rest of the page.
        linearLayoutManager.setScrollEnabled(false);
        lvEquipCommitexecute.setLayoutManager(linearLayoutManager);
        //防止第一次进入界面获取焦点
        ll_scro.setFocusable(true);
        ll_scro.setFocusableInTouchMode(true);
        ll_scro.requestFocus();
        tvTitle.setText("确认执行设备");
        // The device-id row is hidden when deviceId is empty or when from is "all", and either one
        // is enough. Without an applyId extra, neither check runs and the row stays visible.
        if (getIntent().hasExtra("applyId")) {
            applyId = getIntent().getStringExtra("applyId");
            from = getIntent().getStringExtra("from");
            deviceId = getIntent().getStringExtra("deviceId");
            if (TextUtils.isEmpty(deviceId))
                ll_commitexecute_deviceid.setVisibility(View.GONE);
            if ("all".equals(from))
                ll_commitexecute_deviceid.setVisibility(View.GONE);
        }
        // greenrobot EventBus throws if the same subscriber registers twice, hence the
        // isRegistered guard.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from holding and calling a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    private void loadData() {
        // A fresh request map is built on each call, using the map field inherited from the base
        // activity.
        map = new HashMap<>();
        map.put("applyId", applyId);
        map.put("userId", MyApplication.user.id);
        // The progress dialog is shown in onStart and hidden in onComplete, and a failure shows
        // the server's message as a toast.
        HttpServiceImp.getIntance().getsummitExecuteDevices(this, map, new ResponseListener<ExecuteOperateEntity>() {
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
            public void onSuccess(ExecuteOperateEntity executeOperateEntity) {
                super.onSuccess(executeOperateEntity);
                // Keeps the loaded entity on the activity so the next button can pass it on.
                SummitExecuteActivity.this.executeOperateEntity = executeOperateEntity;
                // An empty device id leaves the text view as it is instead of blanking it.
                if (!TextUtils.isEmpty(executeOperateEntity.getDeviceId())) //设备编号值
                    tvEquipCommitexecuteEquipname.setText(executeOperateEntity.getDeviceId());
                tvEquipCommitexecuteCommunityname.setText(executeOperateEntity.getDotName());  //社区名称
                tvEquipCommitexecutePosition.setText(executeOperateEntity.getPutLocation());  //放置位置
                if (executeOperateEntity.getItems() != null) {
                    // The adapter is created only on the first success that has a non-null item
                    // list. A later success would not replace the rows already shown.
                    if (adapter == null) {
                        adapter = new SummitExecuteAdapter(executeOperateEntity.getItems(), context);
                        lvEquipCommitexecute.setAdapter(adapter);
                    }
                }
            }
        });
    }


    /**
     * Both ids share this handler, and the switch on getId picks the action.
     */
    @OnClick({R.id.tv_commitexecute_next, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commitexecute_next:
                // A tap before the data has loaded is ignored.
                if (executeOperateEntity == null) break;
                Intent it = new Intent(context, SummitExecuteScanActivity.class);
                // The entity travels as an intent extra, so its type must be Serializable or
                // Parcelable.
                it.putExtra("bean", executeOperateEntity);
                it.putExtra("applyId", applyId);
                // The device id comes from the server response, not the intent's deviceId extra.
                it.putExtra("deviceId", executeOperateEntity.getDeviceId());
                it.putExtra("from", from);
                startActivity(it);
                break;
        }
    }

    /**
     * 关闭所以执行时的界面
     */
    public void onEventMainThread(MyEvent event) {
        // Only the ADDALLEXECUTEFINISH message closes this screen, and all other messages are
        // ignored. Because onEventMainThread follows EventBus's naming convention, the bus
        // delivers this on the main thread, so finish is called there.
        if (event.message.equals(MyEvent.ADDALLEXECUTEFINISH)) {
            finish();
        }
    }
}
