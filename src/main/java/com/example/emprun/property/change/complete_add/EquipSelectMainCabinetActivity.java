/*
 * Shows a paged, pull-to-refresh list of main cabinets fetched from the server, filtered by the
 * typed search text and a chosen cabinet model, and lets the user pick one. launch passes an
 * EquipChangeReasonEntity in the intent. onCreate reads it back, sets up the list and starts a
 * refresh. onRefresh, onLoadmore and the model picker all call getMainCabinetList, which feeds
 * each response to setAdapter to either replace or append rows. The adapter's selection callback
 * writes the chosen cabinet's id and asset number into the entity, and the next button returns
 * that same entity as the activity result. pageNo, totalCount and cabinetType are shared state
 * between these request paths.
 */
package com.example.emprun.property.change.complete_add;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.eltetia.lib.server2.ServerException;
import cn.eltetia.lib.server2.subscribers.ResponseListener;

import com.alibaba.fastjson.JSONObject;
import com.example.emprun.R;
import com.example.emprun.activity.MyApplication;
import com.example.emprun.base.ClientBaseActivity;
import com.example.emprun.bean.DictsMapTypeModel;
import com.example.emprun.http.HttpServiceImp;
import com.example.emprun.property.change.complete_add.adapter.SelectMainCabinetAdapter;
import com.example.emprun.property.change.entity.EquipChangeReasonEntity;
import com.example.emprun.property.change.entity.MainCabinetList;
import com.example.emprun.utils.DividerItemDecoration;
import com.example.emprun.utils.MyDialogUtils;
import com.example.emprun.utils.SoftKeyWindowUtils;
import com.example.emprun.utils.ToastUtil;
import com.liaoinstan.springview.container.AliFooter;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.List;

public class EquipSelectMainCabinetActivity extends ClientBaseActivity implements SpringView.OnFreshListener {
    public static String MAINCABINET = "mainCabinet";   // 选中的主柜
    /**
     * The same key is used for the entity in the launch intent and in the result intent.
     */
    public static String ENTITY = "entity";
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.iv_search)
    ImageView ivSearch;
    @InjectView(R.id.et_equimentCode)
    EditText etEquimentCode;
    @InjectView(R.id.recycler_sparepart_selectequipgroup)
    RecyclerView recycler;
    @InjectView(R.id.sv_sparepart_selectequipgroup)
    SpringView springView;
    @InjectView(R.id.tv_sparepart_selectequip_summit)
    TextView tvNext;
    @InjectView(R.id.tv_select_addequip_model)
    TextView tvSelectAddequipModel;
    @InjectView(R.id.ll_select_addequip)
    LinearLayout llSelectAddequip;

    /**
     * Sent unchanged in every list request.
     */
    public String assetType = "1";
    public String deviceChange = "1";
    private SelectMainCabinetAdapter adapter;
    /**
     * Overwritten by each successful response and checked by onLoadmore to decide whether another
     * page exists.
     */
    private int totalCount = 0;
    /**
     * The next page number to request. It drops to 1 on refresh or a model change, becomes 2 after
     * a non-empty refresh, and goes up by one after every load-more response.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Sent as assetModel. It stays empty until a model is picked in the dialog.
     */
    private String cabinetType = "";    // 主柜型号
    /**
     * The entity received from launch. Selection changes are written into its mainCabinet, and the
     * whole object is returned as the result.
     */
    private EquipChangeReasonEntity entity;

    /**
     * The caller receives the edited entity back in onActivityResult under requestCode.
     */
    public static void launch(Activity activity, EquipChangeReasonEntity entity, int requestCode) {
        Intent intent = new Intent(activity, EquipSelectMainCabinetActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ENTITY, entity);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipchange_complete_selectmaincabinet);
        ButterKnife.inject(this);
        tvTitle.setText("选择主柜");
        // Assumes the activity was started through launch, since the extras must exist and hold
        // ENTITY.
        entity = (EquipChangeReasonEntity) getIntent().getExtras().getSerializable(ENTITY);
        etEquimentCode.setImeOptions(EditorInfo.IME_ACTION_SEND);
        etEquimentCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Starts a fresh search on the keyboard's Done or Send action, or on an Enter
                // key-down from a hardware keyboard.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    SoftKeyWindowUtils.hideSoftKeyWindow(EquipSelectMainCabinetActivity.this);
                    onRefresh();
                }
                // Returning false leaves the event unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.addItemDecoration(new DividerItemDecoration(this, R.drawable.recycler_divider));
        springView.setHeader(new AliHeader(this, true));
        springView.setFooter(new AliFooter(this, true));
        springView.setListener(this);
        // Starts the first load about 300 ms after setup through the refresh container's header.
        // The null check skips the call if the field has been cleared before the delay ends.
        springView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (springView != null) {
                    springView.callFresh();
                }
            }
        }, 300);
    }

    @OnClick({R.id.tv_select_addequip_model, R.id.tv_sparepart_selectequip_summit, R.id.iv_back, R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_select_addequip_model:     // 选择型号
                // Picking a model replaces cabinetType and the label, then reloads from page 1
                // with refreshFlag true, so the list is replaced rather than appended.
                MyDialogUtils.showSideCabinetAllModel(this, R.array.cabinet_type, new MyDialogUtils.OnItemChoosedNewListener() {
                    @Override
                    public void onItemChoosed(DictsMapTypeModel item) {
                        cabinetType = item.value;
                        tvSelectAddequipModel.setText(item.label);
                        pageNo = 1;
                        getMainCabinetList(true);
                    }
                });
                break;
            case R.id.tv_sparepart_selectequip_summit:  // 下一步
                // Returns only when the adapter reports a selected row. The entity's mainCabinet
                // already holds the picked id and asset number written by changeSelect.
                if (adapter != null && adapter.hasChoosed()) {
                    Intent intent = new Intent(this, EquipmentChangeReasonActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(ENTITY, entity);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtil.show(this, "选择主柜");
                }
                break;
        }
    }

    /**
     * refreshFlag is passed through to setAdapter: true replaces the rows, false appends them. The
     * search text is trimmed before it is sent.
     */
    private void getMainCabinetList(final boolean refreshFlag) {
        JSONObject obj = new JSONObject();
        obj.put("pageNo", String.valueOf(pageNo));
        // Requires a logged-in user in MyApplication.user.
        obj.put("userId", MyApplication.user.id);
        obj.put("assetType", assetType);
        obj.put("deviceChange", deviceChange);
        obj.put("searchContent", etEquimentCode.getText().toString().trim());
        obj.put("assetModel", cabinetType);
        obj.put("opType", "1");
        HttpServiceImp.getIntance().getIdleCabinetList(this, obj, new ResponseListener<MainCabinetList>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(MainCabinetList model) {
                super.onSuccess(model);
                if (model != null) {
                    totalCount = model.total;
                    List<MainCabinetList.MainCabinet> mList = model.list;
                    if (mList != null) {
                        setAdapter(refreshFlag, mList);
                    }
                }
                // Called on both success and failure, even when the model or its list is null, so
                // the refresh or load indicator always stops.
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void onFailure(ServerException exception) {
                super.onFailure(exception);
                ToastUtil.show(EquipSelectMainCabinetActivity.this, exception.getMessage());
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    private void setAdapter(boolean refreshFlag, List<MainCabinetList.MainCabinet> mList) {
        try {
            // Pre-checks any returned row whose id matches the entity's current acquisitionItemId
            // and turns the next button green. For example, if the entity holds id A7 and this
            // page contains A7, that row appears selected.
            if (entity != null && entity.mainCabinet != null && !TextUtils.isEmpty(entity.mainCabinet.acquisitionItemId) && mList != null && mList.size() > 0) {
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).id.equals(entity.mainCabinet.acquisitionItemId)) {
                        mList.get(i).isSelect = true;
                        tvNext.setBackgroundResource(R.drawable.btn_corner_green_8px);
                    }
                }
            }
            if (adapter == null) {
                // The adapter is created only on the first response. Later responses reuse it, and
                // its callback reads the adapter's own current list.
                adapter = new SelectMainCabinetAdapter(this, mList, new SelectMainCabinetAdapter.ItemListener() {
                    @Override
                    public void changeSelect(boolean isSelect, int position) {
                        List<MainCabinetList.MainCabinet> mList = adapter.getmList();
                        mList.get(position).isSelect = isSelect;
                        if (isSelect) {
                            entity.mainCabinet.acquisitionItemId = mList.get(position).id;
                            entity.mainCabinet.assetNo = mList.get(position).assetNo;

                            tvNext.setBackgroundResource(R.drawable.btn_corner_green_8px);
                        } else {
                            entity.mainCabinet.acquisitionItemId = null;
                            entity.mainCabinet.assetNo = null;

                            tvNext.setBackgroundResource(R.drawable.gray_stytle_4_radian);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
                recycler.setAdapter(adapter);
            }
            if (refreshFlag) {
                // pageNo moves to 2 only when the refresh returned rows. An empty refresh leaves
                // it at 1, so the next request still asks for the first page.
                if (mList != null && mList.size() > 0) {
                    pageNo = 2;
                }
                adapter.initData(mList);
            } else {
                // pageNo goes up even when the page is empty. For example, after a refresh pageNo
                // is 2, load-more requests page 2, and pageNo then becomes 3.
                pageNo++;
                // Appends when rows came back, or when the adapter has no list yet. Otherwise it
                // shows a "no more data" toast.
                if (adapter.getmList() == null || mList.size() > 0) {
                    adapter.addData(mList);
                } else {
                    Toast.makeText(EquipSelectMainCabinetActivity.this, "没有更多数据了", Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            // Any exception here is only printed, so onSuccess still goes on to stop the refresh
            // indicator.
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        // 刷新
        pageNo = 1;
        // Always replaces the list, starting again from the first page with the current search
        // text and model.
        getMainCabinetList(true);
    }

    @Override
    public void onLoadmore() {
        // 加载更多
        if (adapter != null && adapter.canLoadMore(totalCount)) {
            getMainCabinetList(false);
        } else {
            // Otherwise the footer is finished at once so its loading animation does not keep
            // running.
            springView.onFinishFreshAndLoad();
        }
    }
}
