/*
 * Shows a pageable, searchable list of equipment groups and returns the one the user picks to the
 * calling activity. launch starts the screen for a result, with an optional device number.
 * onCreate wires the search box, the search icon and the SpringView, then starts the first
 * refresh. onRefresh and onLoadmore both go through getAddEquipmentList, and setAdapter merges its
 * response into the SelectEquipGroupAdapter while tracking pageNo and the chosen group. The submit
 * button returns that group under EQUIPGROUP and closes the screen.
 */
package com.example.emprun.property.change.complete_changeposition;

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

import com.example.emprun.R;
import com.example.emprun.activity.MyApplication;
import com.example.emprun.base.ClientBaseActivity;
import com.example.emprun.http.HttpServiceImp;
import com.example.emprun.property.change.entity.EquipGroup;
import com.example.emprun.property.change.entity.EquipGroupReturn;
import com.example.emprun.utils.DividerItemDecoration;
import com.example.emprun.utils.SoftKeyWindowUtils;
import com.example.emprun.utils.ToastUtil;
import com.liaoinstan.springview.container.AliFooter;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.HashMap;
import java.util.List;

public class ChangePositionSelectGroupActivity extends ClientBaseActivity implements SpringView.OnFreshListener {

    /**
     * Key under which the chosen EquipGroup is put in the result bundle, so the caller must read
     * it back with the same key.
     */
    public final static String EQUIPGROUP = "equipGroup";
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.iv_search)
    ImageView ivSearch;                                                              //搜索按钮
    @InjectView(R.id.et_equimentCode)
    EditText etEquimentCode;                                                         //搜索框
    @InjectView(R.id.recycler_sparepart_selectequipgroup)
    RecyclerView recycler;
    @InjectView(R.id.sv_sparepart_selectequipgroup)
    SpringView springView;
    @InjectView(R.id.tv_sparepart_selectequip_summit)
    TextView tvNext;
    /**
     * Device number passed in by launch; when it is not empty, setAdapter preselects each listed
     * group whose devicesNo equals it.
     */
    private String devicesNo;
    private SelectEquipGroupAdapter adapter;
    /**
     * Total from the last successful response, passed to the adapter's canLoadMore to decide
     * whether another page exists.
     */
    private int totalCount = 0;
    /**
     * Next page to request; onRefresh resets it to 1 and setAdapter moves it forward after each
     * response.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Group currently chosen, either preselected from devicesNo or set by the item listener; it is
     * what submit returns, and it is null after a deselect.
     */
    private EquipGroup equipGroup;


    //选择设备
    public static void launch(Activity activity,String devicesNo,int requestCode) {
        // Started for a result, so the caller gets the chosen group back with this request code.
        Intent intent = new Intent(activity,ChangePositionSelectGroupActivity.class);
        intent.putExtra("devicesNo",devicesNo);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipchange_sparepart_selectequipgroup);
        ButterKnife.inject(this);
        tvTitle.setText("选择设备组");
        etEquimentCode.setHint("输入小区名称或设备编号");
        devicesNo = getIntent().getStringExtra("devicesNo");
        etEquimentCode.setImeOptions(EditorInfo.IME_ACTION_SEND); //不换行
        etEquimentCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The send or done action, or a hardware Enter key-down, hides the keyboard and
                // reloads from page 1 using the current text.
                if ((i == EditorInfo.IME_ACTION_SEND)
                        || (i == EditorInfo.IME_ACTION_DONE)
                        || (keyEvent != null && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode() && keyEvent.getAction() == KeyEvent.ACTION_DOWN)
                        ) {
                    SoftKeyWindowUtils.hideSoftKeyWindow(ChangePositionSelectGroupActivity.this);
                    onRefresh();//搜索
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs after the search starts.
                return false;
            }
        });
        // Replaces the debounced listener set by inject on this icon, so a tap searches at once
        // and onClick never receives this id.
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.addItemDecoration(new DividerItemDecoration(this,R.drawable.recycler_divider));
        springView.setHeader(new AliHeader(this, true));
        springView.setFooter(new AliFooter(this, true));
        springView.setListener(this);
        // The first load runs 300 ms after creation through callFresh, which triggers onRefresh;
        // the null check skips it if the field has been cleared by then.
        springView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(springView != null )springView.callFresh();
            }
        },300);
    }




    @OnClick({R.id.tv_sparepart_selectequip_summit, R.id.iv_back, R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sparepart_selectequip_summit: //确定
                // When the adapter reports a choice, the chosen group is returned as RESULT_OK
                // under EQUIPGROUP; otherwise a toast asks the user to pick one.
                if (adapter.hasChoosed()) {
                    Intent intent = new Intent(this, EquipmentChangePositionActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(EQUIPGROUP,equipGroup);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtil.show(this, "选择设备组");
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void getAddEquipmentList(final boolean refreshFlag) {
        // Each request carries the current page number and the trimmed search text, so one method
        // serves both a new search and the next page; refreshFlag only decides how setAdapter
        // merges the rows.
        map = new HashMap<>();
        map.put("pageNo", "" + pageNo);
        map.put("userId", MyApplication.user.id);
        map.put("pageSize", "");
        map.put("opType", "3");
        map.put("searchContent", etEquimentCode.getText().toString().trim());
        HttpServiceImp.getIntance().applyDevicesList(this, map, new ResponseListener<EquipGroupReturn>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(EquipGroupReturn model) {
                super.onSuccess(model);
                if (model != null) {
                    totalCount = model.total;
                    List<EquipGroup> mList = model.list;
                    if (mList != null) {
                        setAdapter(refreshFlag, mList);
                    }
                }
                // Stopping the header and footer here and in onFailure ends the SpringView
                // animation whether or not any data arrived.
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

    private void setAdapter(boolean refreshFlag, List<EquipGroup> mList) {
        try {
            // Every item whose devicesNo matches the launch value is marked selected and the
            // submit button is enabled; if several match, equipGroup ends up as the last one.
            if(!TextUtils.isEmpty(devicesNo)){
                if(mList != null && mList.size() > 0){
                    for (int i = 0; i < mList.size(); i++) {
                        if(mList.get(i).devicesNo.equals(devicesNo)){
                            mList.get(i).isSelect = true;
                            equipGroup = mList.get(i);
                            tvNext.setBackgroundResource(R.drawable.btn_corner_green_8px);
                            tvNext.setEnabled(true);
                        }
                    }
                }

            }
            // The adapter is built once, on the first response; later responses only replace or
            // extend its list.
            if (adapter == null) {
                adapter = new SelectEquipGroupAdapter(this, mList, new SelectEquipGroupAdapter.ItemListener() {
                    @Override
                    public void changeSelect(boolean isSelect, int position) {
                        // The position is looked up in the adapter's list, not in the response
                        // list passed to setAdapter.
                        List<EquipGroup> mList = adapter.getmList();
                        mList.get(position).isSelect = isSelect;
                        // Selecting stores the item and turns the submit button green and enabled;
                        // deselecting clears equipGroup and turns the button grey and disabled.
                        if (isSelect) {
                            equipGroup = mList.get(position);
                            tvNext.setBackgroundResource(R.drawable.btn_corner_green_8px);
                            tvNext.setEnabled(true);
                        } else {
                            equipGroup = null;
                            tvNext.setBackgroundResource(R.drawable.gray_stytle_4_radian);
                            tvNext.setEnabled(false);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
                recycler.setAdapter(adapter);
            }

            // onRefresh sets pageNo to 1, and a non-empty first page sets it to 2. Each load-more
            // then requests pageNo and increments it, 2 to 3 and so on. An empty refresh leaves
            // pageNo at 1.
            if (refreshFlag) {
                if (mList != null && mList.size() > 0) {
                    pageNo = 2;
                }
                adapter.initData(mList);
            } else {
                // pageNo advances even when the page comes back empty; in that case only the
                // no-more-data toast shows and the rows stay as they were.
                pageNo++;
                if (adapter.getmList() != null && mList.size() <= 0) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_LONG).show();
                } else {
                    adapter.addData(mList);
                }
            }
        } catch (Exception e) {
            // Any exception while binding is printed and not rethrown.
            e.printStackTrace();
        }
    }

    /**
     * Resets to the first page and asks for the whole list to be replaced. It runs on pull-down,
     * on a keyboard search, on a search-icon tap and on the first delayed load.
     */
    @Override
    public void onRefresh() {
        pageNo = 1;
        getAddEquipmentList(true);
    }

    @Override
    public void onLoadmore() {
        // With no adapter yet, or when canLoadMore rules out another page, no request is made and
        // the footer is stopped at once so it does not keep spinning.
        if (adapter != null && adapter.canLoadMore(totalCount)) {
            getAddEquipmentList(false);
        } else {
            springView.onFinishFreshAndLoad();
        }
    }
}
