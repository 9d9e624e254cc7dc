/*
 * Shows a paged, pull-to-refresh list of ChangeVillage items from the server and lets the user
 * pick one for the change request that is passed in. launch starts the screen for a result with an
 * EquipChangeReasonEntity. onCreate reads that entity, sets up the list and SpringView, and starts
 * a refresh after 300 ms. onRefresh and onLoadmore call getAddEquipmentList, and its success path
 * gives each page to setAdapter. setAdapter marks the dot already stored in the entity, creates
 * the adapter once and advances pageNo. Selecting an item writes its id and name into
 * entity.apply, and submit returns the entity with RESULT_OK.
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
import com.example.emprun.http.HttpServiceImp;
import com.example.emprun.property.change.complete_add.adapter.SelectChangeVillageAdapter;
import com.example.emprun.property.change.complete_add.bean.ChangeVillage;
import com.example.emprun.property.change.complete_add.bean.DotListModel;
import com.example.emprun.property.change.entity.EquipChangeReasonEntity;
import com.example.emprun.utils.DividerItemDecoration;
import com.example.emprun.utils.SoftKeyWindowUtils;
import com.example.emprun.utils.ToastUtil;
import com.liaoinstan.springview.container.AliFooter;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.List;

public class EquipSelectChangeVillageActivity extends ClientBaseActivity implements SpringView.OnFreshListener {
    @InjectView(R.id.iv_back)//返回
    ImageView ivBack;
    @InjectView(R.id.tv_title)//标题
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

    private EquipChangeReasonEntity entity;//实体类的传递
    public static String ENTITY = "entity";
    public static String CHANGEVILLAGE = "changeVillage";

    /**
     * The caller gets the updated entity back under ENTITY in onActivityResult with this
     * requestCode once a dot is chosen and submit is pressed.
     */
    public static void launch(Activity activity, EquipChangeReasonEntity entity, int requestCode) {
        Intent intent = new Intent(activity, EquipSelectChangeVillageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ENTITY, entity);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Holds the server's total from the last response and is passed to adapter.canLoadMore to
     * decide whether load-more fetches another page.
     */
    private int totalCount = 0;//总数
    /**
     * The next page to request: reset to 1 on refresh, set to 2 after a non-empty refresh, and
     * incremented after every load-more response.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Captured only in onRefresh, so load-more pages keep the text from the last refresh even if
     * the box has changed since.
     */
    private String searchContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipchange_sparepart_selectequipgroup);
        ButterKnife.inject(this);

        tvTitle.setText("选择变更小区");
        // Expects launch to have put the entity in the extras; getExtras returns null for an
        // intent without extras, and this line would then throw.
        entity = (EquipChangeReasonEntity) getIntent().getExtras().getSerializable(ENTITY);
        etEquimentCode.setImeOptions(EditorInfo.IME_ACTION_SEND);
        etEquimentCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // The send and done IME actions and a hardware Enter key-down all count as a
                // search. Returning false leaves the editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    SoftKeyWindowUtils.hideSoftKeyWindow(EquipSelectChangeVillageActivity.this);
                    onRefresh();
                }
                return false;
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.addItemDecoration(new DividerItemDecoration(this, R.drawable.recycler_divider));
        springView.setHeader(new AliHeader(this, true));
        springView.setFooter(new AliFooter(this, true));
        springView.setListener(this);
        // The delay lets the layout settle before callFresh shows the header and runs the first
        // load through the listener. The null check covers views that were reset in the meantime.
        springView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (springView != null)
                    springView.callFresh();
            }
        }, 300);
    }

    @Override
    public void onRefresh() {
        // Starts again from page 1 with the current search text; refreshFlag true makes setAdapter
        // replace the list instead of appending to it.
        pageNo = 1;
        searchContent = etEquimentCode.getText().toString().trim();
        getAddEquipmentList(true);
    }

    @Override
    public void onLoadmore() {
        // Until the first page arrives the adapter is null, so load-more only closes the footer.
        // Every branch ends the SpringView animation, either here or in the response callbacks.
        if (adapter != null && adapter.canLoadMore(totalCount)) {
            getAddEquipmentList(false);
        } else {
            springView.onFinishFreshAndLoad();
        }
    }

    private SelectChangeVillageAdapter adapter;

    @OnClick({R.id.tv_sparepart_selectequip_summit, R.id.iv_back, R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sparepart_selectequip_summit:
                // The chosen dot goes back inside entity.apply, filled by changeSelect or already
                // present when the screen opened, so only the entity is returned.
                if (adapter.hasChoosed()) {
                    Intent intent = new Intent(EquipSelectChangeVillageActivity.this, EquipmentChangeAddCompleteActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(ENTITY, entity);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtil.show(this, "选择变更小区");
                }
                break;
            case R.id.iv_search:
                break;
        }
    }

    private void getAddEquipmentList(final boolean refreshFlag) {
        JSONObject obj = new JSONObject();
        // pageNo and pageSize are sent as strings; userId comes from the logged-in user held by
        // MyApplication.
        obj.put("pageNo", String.valueOf(pageNo));//页数字段
        obj.put("userId", MyApplication.user.id);
        obj.put("pageSize",String.valueOf(pageSize));
        obj.put("searchContent", searchContent);//搜索关键字
        HttpServiceImp.getIntance().applyDotList(this, obj, new ResponseListener<DotListModel>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The dialog is stopped in onSuccess, onFailure and onComplete, so it
                        // closes whichever callback ends the request.
                        startProgressDialog();
                    }

                    @Override
                    public void onSuccess(DotListModel model) {
                        super.onSuccess(model);
                        stopProgressDialog();

                        if (model != null) {
                            // The total is stored even if list is null; a null list leaves the
                            // adapter and pageNo unchanged.
                            totalCount = model.total;
                            List<ChangeVillage> mList = model.list;
                            if (mList != null)
                                setAdapter(refreshFlag, mList);
                        }
                        // Ends the header or footer animation after every successful response,
                        // whether or not rows came back.
                        springView.onFinishFreshAndLoad();
                    }

                    @Override
                    public void onFailure(ServerException exception) {
                        super.onFailure(exception);
                        springView.onFinishFreshAndLoad();
                        stopProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        stopProgressDialog();
                    }
                }

        );
    }

    private void setAdapter(boolean refreshFlag, List<ChangeVillage> list) {
        try {
            // Marks the dot already saved in the entity and enables submit, so reopening the
            // screen shows the earlier choice. Each page is checked, so the match can arrive on a
            // later page.
            if (entity != null&&entity.apply!=null&&!TextUtils.isEmpty(entity.apply.dotId)) {
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).id.equals(entity.apply.dotId)) {
                            list.get(i).isSelect = true;
                            tvNext.setBackgroundResource(R.drawable.btn_corner_green_8px);
                            tvNext.setEnabled(true);
                        }
                    }
                }
            }
            // The adapter and its listener are created once, with the first page that arrives;
            // later pages go through initData or addData.
            if (adapter == null) {
                adapter = new SelectChangeVillageAdapter(this, list, new SelectChangeVillageAdapter.ItemListener() {
                    @Override
                    public void changeSelect(boolean isSelected, int position) {
                        //储存选中的model
                        List<ChangeVillage> list = adapter.getmList();
                        // Selecting copies the row's id and dotName into entity.apply and enables
                        // submit; deselecting clears both and disables submit again.
                        list.get(position).isSelect = isSelected;
                        if (isSelected) {
                            //选中状态
                            entity.apply.dotId = list.get(position).id;
                            entity.apply.dotName = list.get(position).dotName;
                            tvNext.setBackgroundResource(R.drawable.btn_corner_green_8px);
                            tvNext.setEnabled(true);
                        } else {
                            entity.apply.dotId = null;
                            entity.apply.dotName = null;
                            tvNext.setBackgroundResource(R.drawable.gray_stytle_4_radian);
                            tvNext.setEnabled(false);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
                recycler.setAdapter(adapter);
            }

            // Example: a refresh returns 10 rows, so pageNo becomes 2; the next load-more asks for
            // page 2 and then sets pageNo to 3. An empty refresh leaves pageNo at 1.
            if (refreshFlag) {
                if (list != null && list.size() > 0) {
                    pageNo = 2;
                }
                adapter.initData(list);
            } else {
                // pageNo is advanced even for an empty page, which appends nothing and only shows
                // the no-more-data toast.
                pageNo++;
                if (adapter.getmList() != null && list.size() <= 0) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_LONG).show();
                } else
                    adapter.addData(list);
            }
        } catch (Exception e) {
            // Any exception while binding, such as a row with a null id in the match loop, is
            // printed, and the rest of this page's work is skipped.
            e.printStackTrace();
        }

    }
}
