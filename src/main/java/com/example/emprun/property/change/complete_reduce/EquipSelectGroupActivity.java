/*
 * Shows a paged, searchable list of device groups, lets the user pick one, and returns it to the
 * launching activity as a Serializable result extra. Loading starts in onRefresh or onLoadmore,
 * which set pageNo and call getAddEquipmentList. That method's success callback hands the page to
 * setAdapter, which either replaces or appends the adapter data and advances pageNo. The chosen
 * group is held in equipGroup. It is set when the user toggles a row on, or when a loaded row
 * matches the devicesNo passed at launch. The submit view turns green and enabled when a group is
 * held, and gray and disabled when it is deselected.
 */
package com.example.emprun.property.change.complete_reduce;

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

/**
 * 功 能：选择设备组并返回结果
 */
public class EquipSelectGroupActivity extends ClientBaseActivity implements SpringView.OnFreshListener {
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
    private SelectChangeEquipGroupAdapter adapter;
    /**
     * Total item count reported by the server; onLoadmore passes it to adapter.canLoadMore to
     * decide whether another page exists.
     */
    private int totalCount = 0;
    /**
     * Next page to request: reset to 1 by onRefresh, set to 2 after a non-empty refresh page, and
     * incremented after each load-more response.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Current selection, put into the result intent on submit; it is null after the user deselects
     * a row.
     */
    private EquipGroup equipGroup;
    public final static String EQUIPGROUP="equipGroup";
    /**
     * Device number from the launch intent; any loaded row with an equal devicesNo is preselected
     * in setAdapter.
     */
    private String devicesNo;
    /**
     * Starts this screen for a result, so the caller receives the chosen group under EQUIPGROUP
     * with the given requestCode.
     */
    public static  void launch(Activity activity,String devicesNo,int requestCode){
        Intent intent=new Intent(activity,EquipSelectGroupActivity.class);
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
        // May be null if the launcher gave no extra; setAdapter checks it with TextUtils.isEmpty
        // before matching rows.
        devicesNo=getIntent().getStringExtra("devicesNo");
        etEquimentCode.setImeOptions(EditorInfo.IME_ACTION_SEND);
        etEquimentCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts IME send or done, or a hardware enter key-down; event is null for IME
                // actions, so it is checked before use. Returning false leaves the editor's
                // default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || ((event != null)
                        && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && KeyEvent.ACTION_DOWN == event.getAction())) {
                    SoftKeyWindowUtils.hideSoftKeyWindow(EquipSelectGroupActivity.this);
                    // A search restarts from page 1, with the typed text sent as searchContent.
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

        // The 300 ms delay lets the layout settle before callFresh runs the header refresh that
        // loads the first page; the null check covers the field being cleared before the delay
        // ends.
        springView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (springView != null) {
                    springView.callFresh();
                }
            }
        }, 300);
    }
    @OnClick({R.id.iv_back,R.id.iv_search,R.id.tv_sparepart_selectequip_summit})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sparepart_selectequip_summit:
                // Returns only when the adapter reports a selection; otherwise a toast asks the
                // user to choose a group and the screen stays open.
                if(adapter.hasChoosed()){
                    Intent intent=new Intent(this,EquipmentChangeReduceCompleteActivity.class);
                    Bundle bundle= new Bundle();
                    bundle.putSerializable(EQUIPGROUP,equipGroup);
                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }else{
                    ToastUtil.show(this,"选择设备组");
                }
                break;
        }

    }
    /*
   分页获取设备组列表
    */
    private void getAddEquipmentList(final boolean refreshFlag) {
        // Parameters are the page number, the current user's id, opType "2" and the trimmed search
        // text.
        map = new HashMap<>();
        map.put("pageNo", "" + pageNo);
        map.put("userId", MyApplication.user.id);
        map.put("pageSize", "");
        map.put("opType", "2");
        map.put("searchContent", etEquimentCode.getText().toString().trim());
        // The progress dialog is shown on start and stopped in every other callback. The spring
        // view's refresh or load state is finished on both success and failure. A null model or
        // null list skips setAdapter, leaving the rows and pageNo unchanged.
        HttpServiceImp.getIntance().applyDevicesList(this, map, new ResponseListener<EquipGroupReturn>() {
            @Override
            public void onStart() {
                super.onStart();
                startProgressDialog();
            }

            @Override
            public void onSuccess(EquipGroupReturn model) {
                super.onSuccess(model);
                stopProgressDialog();
                if (model != null) {
                    totalCount = model.total;
                    List<EquipGroup> mList = model.list;
                    if (mList != null) {
                         setAdapter(refreshFlag,mList);
                    }
                }
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void onFailure(ServerException ex) {
                super.onFailure(ex);
                stopProgressDialog();
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                stopProgressDialog();
            }
        });
    }
    private void setAdapter(boolean refreshFlag,List<EquipGroup> mList){
        try {
            // Every row whose devicesNo equals the launch value is marked selected; if several
            // match, equipGroup ends up as the last one.
            if(!TextUtils.isEmpty(devicesNo)&&mList!=null&&mList.size()>0){
                for (int i=0;i<mList.size();i++){
                    if(mList.get(i).devicesNo.equals(devicesNo)){
                        mList.get(i).isSelect=true;
                        equipGroup = mList.get(i);
                        tvNext.setBackgroundResource(R.drawable.btn_corner_green_8px);
                        tvNext.setEnabled(true);
                    }
                }

            }

            // The adapter is built once, on the first successful page. Its listener reads
            // adapter.getmList() rather than the captured page, so it sees rows later replaced by
            // initData or appended by addData.
            if (adapter == null) {
                adapter = new SelectChangeEquipGroupAdapter(this, mList, new SelectChangeEquipGroupAdapter.ItemListener() {
                    @Override
                    public void changeSelect(boolean isSelect, int position) {
                        List<EquipGroup> mList = adapter.getmList();
                        // Only the row at position is changed here, and equipGroup follows it: it
                        // is set on select and cleared on deselect.
                        mList.get(position).isSelect = isSelect;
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
            // Example: a refresh returning 10 rows sets pageNo to 2 and replaces the rows. The
            // next load-more requests page 2 and then sets pageNo to 3. An empty refresh leaves
            // pageNo at 1 and passes the empty list to initData.
            if (refreshFlag) {
                if (mList != null && mList.size() > 0)
                    pageNo = 2;
                adapter.initData(mList);
            } else {
                pageNo++;
                // A load-more that returns no rows still increments pageNo, and shows the "no more
                // data" toast instead of appending.
                if (adapter.getmList() != null && mList.size() <= 0)
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_LONG).show();
                else
                    adapter.addData(mList);

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void onRefresh() {
        pageNo = 1;
        getAddEquipmentList(true);
    }

    @Override
    public void onLoadmore() {
        // Requests another page only when the adapter says rows remain for totalCount; otherwise
        // the footer is finished at once.
        if (adapter != null && adapter.canLoadMore(totalCount))
            getAddEquipmentList(false);
        else
            springView.onFinishFreshAndLoad();

    }
}
