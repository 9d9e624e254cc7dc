/*
 * Shows the cabinets that match the scanned codes and lets the user submit them, scan again or
 * back out. Codes arrive as a comma-joined ids string from GlobleUtils.reduceScanIds, from the
 * "ids" extra or from a request-code-2 result. getQuipinfoById fetches the matching cabinets into
 * list and the RecyclerView. Submit publishes list in GlobleUtils.reduceScanPropertyList and posts
 * REDUCESCANRESULT, so the scan screen left below also closes, and a later onCreate restores that
 * list. Scanning again brings PartsReduceScanActivity to the front with GlobleUtils.isHas set.
 */
package com.example.emprun.property.change.parts_reduce;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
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
import com.example.emprun.property.change.entity.MainCabinetList;
import com.example.emprun.property.change.parts_add.PartsAddSelectEquipGroupActivity;
import com.example.emprun.property.change.parts_add.SelectCabinetAdapter;
import com.example.emprun.utils.DividerItemDecoration;
import com.example.emprun.utils.GlobleUtils;
import com.example.emprun.utils.MyEvent;
import com.example.emprun.utils.PopUtils;
import com.example.emprun.utils.ScreenUtil;
import com.example.emprun.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PartsReduceSelectEquipActivity extends ClientBaseActivity {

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
    @InjectView(R.id.tv_partsreduce_selectequip)
    TextView tvPartsreduceSelectequip;
    @InjectView(R.id.ll_partsreduce_selectequip)
    LinearLayout llPartsreduceSelectequip;
    @InjectView(R.id.recycler_sparepart_selectequipgroup)
    RecyclerView recyclerSparepartSelectequipgroup;
    @InjectView(R.id.tv_sparepart_selectequip_summit)
    TextView tvSparepartSelectequipSummit;

    /**
     * Comma-separated allowed codes, kept only to pass back to the scan screen when the user scans
     * again.
     */
    private String realId;
    /**
     * Null until a fetch succeeds or an earlier submission is restored; submit and back both read
     * it.
     */
    private List<MainCabinetList.MainCabinet> list;
    /**
     * Comma-joined scanned codes, for example "A1,B2", sent to the server as assetNoList.
     */
    private String ids = "";
    private SelectCabinetAdapter adapter;
    /**
     * True only while list shows a restored earlier submission. Any new ids clear it, so back then
     * asks before discarding.
     */
    private boolean isfrom = false;
    int width;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parts_reduce_selectequipgroup);
        ButterKnife.inject(this);
        tvTitle.setText("选择撤离副柜");

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Screen width in pixels; the back dialog uses three quarters of it.
        width = wm.getDefaultDisplay().getWidth();

        //初始化recycleview
        recyclerSparepartSelectequipgroup.setLayoutManager(new LinearLayoutManager(context));
        recyclerSparepartSelectequipgroup.addItemDecoration(new DividerItemDecoration(context,
                R.color.bg));
        recyclerSparepartSelectequipgroup.addItemDecoration(new PartsAddSelectEquipGroupActivity.
                SpacesItemDecoration(ScreenUtil.getPxByDp(14, context)));

        if (getIntent().hasExtra("realId"))
            realId = getIntent().getStringExtra("realId");
        //副柜扫描点返回的
        if (GlobleUtils.reduceScanPropertyList != null
                && GlobleUtils.reduceScanPropertyList.size() > 0) {
            list = new ArrayList<>();
            list.addAll(GlobleUtils.reduceScanPropertyList);
            adapter = new SelectCabinetAdapter(list, context);
            recyclerSparepartSelectequipgroup.setAdapter(adapter);

            // list is a separate ArrayList, so clearing the global does not empty the rows shown.
            GlobleUtils.reduceScanPropertyList.clear();

            tvPartsreduceSelectequip.setText("已选择" + list.size() + "个副柜（点击重新选择）");
            isfrom = true;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // reduceScanIds takes priority because a reordered instance still sees its first intent.
        // The value is cleared so that the next onStart does not fetch again.
        if (!TextUtils.isEmpty(GlobleUtils.reduceScanIds)) {
            ids = GlobleUtils.reduceScanIds;
            GlobleUtils.reduceScanIds = "";
            getQuipinfoById();
            isfrom = false;
        } else if (getIntent().hasExtra("ids")) {
            ids = getIntent().getStringExtra("ids");
            // The extra is removed so that a later onStart, such as a return from another app,
            // does not fetch the same ids again.
            getIntent().removeExtra("ids");
            getQuipinfoById();
            isfrom = false;
        }
    }

    @OnClick({R.id.tv_sparepart_selectequip_summit, R.id.iv_back, R.id.ll_partsreduce_selectequip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sparepart_selectequip_summit:
                // list may still be null here if nothing was loaded.
                GlobleUtils.reduceScanPropertyList = list;
                EventBus.getDefault().post(new MyEvent(MyEvent.REDUCESCANRESULT));
                finish();
                break;
            case R.id.iv_back:
                // The dialog appears only for freshly fetched rows; a restored or empty list
                // closes the screen at once.
                if (list != null && list.size() != 0 && !isfrom) {
                    PopUtils.showPartsReduceScanDialog2(context, width * 3 / 4, tvTitle, new PopUtils.PopListemer() {
                        @Override
                        public void cancle() {
                        }

                        @Override
                        public void commit() {
                            // Tells the scan screen below to drop its codes before this one
                            // closes.
                            EventBus.getDefault().post(new MyEvent(MyEvent.PARTREDUCESCANCLEAR));
                            finish();
                        }
                    });
                } else {
                    // Clearing the global means the next entry starts without restored rows.
                    GlobleUtils.reduceScanPropertyList = null;
                    finish();
                }
                break;
            case R.id.ll_partsreduce_selectequip:
                Intent it = new Intent(context, PartsReduceScanActivity.class);
                // isHas makes the scan screen clear its old codes in onStart. On commit it also
                // makes that screen hand ids back through reduceScanIds.
                GlobleUtils.isHas = true;
                it.putExtra("realId", realId);
                it.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(it);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // System back skips the discard dialog and always clears the restored list.
        super.onBackPressed();
        GlobleUtils.reduceScanPropertyList = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 2 with data counts; its ids replace the current ones and are fetched.
        if (requestCode == 2 && data != null) {
            ids = data.getStringExtra("ids");
            getQuipinfoById();
        }
    }

    /**
     * 根据id获取设备
     */
    private void getQuipinfoById() {
        // map is an inherited field rebuilt on each call, so no parameter from an earlier request
        // is left over.
        map = new HashMap<>();
        // Only the first page of matches is requested.
        map.put("pageNo", "1");
        map.put("userId", MyApplication.user.id);
        map.put("assetType", "2");
        map.put("deviceChange", "1");
        map.put("assetNoList", ids);
        map.put("opType", "2");

        HttpServiceImp.getIntance().getIdleCabinetList(this, map,
                new ResponseListener<MainCabinetList>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The progress dialog stays up from the start of the request until
                        // onComplete.
                        startProgressDialog();
                    }

                    @Override
                    public void onFailure(ServerException exception) {
                        super.onFailure(exception);
                        // On failure the message is shown and list keeps its earlier rows.
                        ToastUtil.show(context, exception.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        stopProgressDialog();
                    }

                    @Override
                    public void onSuccess(MainCabinetList mainCabinetList) {
                        super.onSuccess(mainCabinetList);
                        List<MainCabinetList.MainCabinet> result = mainCabinetList.list;
                        // An empty result leaves list, the shown rows and the label as they were.
                        if (result != null && result.size() > 0) {
                            list = result;
                            tvPartsreduceSelectequip.setText("已选择" + list.size() + "个副柜（点击重新选择）");

                            // The first success creates the adapter; later successes copy the rows
                            // into the adapter's own list and refresh it.
                            if (adapter == null) {
                                adapter = new SelectCabinetAdapter(list, context);
                                recyclerSparepartSelectequipgroup.setAdapter(adapter);
                            } else {
                                adapter.list.clear();
                                adapter.list.addAll(list);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }
}
