/*
 * Lets the user page through idle side cabinets fetched from the server, mark some of them, and
 * hand the marked ones back to the screen that opened this one. onCreate wires the search box and
 * the SpringView. A refresh or a search resets pageNo and calls getMainCabinetList(true), and a
 * load-more calls getMainCabinetList(false). Each reply goes to setAdapter, which creates the
 * adapter the first time, then replaces or appends rows and advances pageNo. Selection lives in
 * adapter.selectList. Row taps toggle entries in it, the count popup can prune it, and submit
 * returns it through setResult.
 */
package com.example.emprun.property.change.complete_add;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.example.emprun.property.change.complete_add.adapter.SelectDeputyCabinetAdapter;
import com.example.emprun.property.change.entity.EquipChangeReasonEntity;
import com.example.emprun.property.change.entity.MainCabinetList;
import com.example.emprun.utils.DividerItemDecoration;
import com.example.emprun.utils.MyDialogUtils;
import com.example.emprun.utils.PopUtils;
import com.example.emprun.utils.SoftKeyWindowUtils;
import com.example.emprun.utils.ToastUtil;
import com.liaoinstan.springview.container.AliFooter;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 增加副柜选择
 */
public class EquipSelectDeputyCabinetActivity extends ClientBaseActivity implements  SpringView.OnFreshListener{

    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.iv_search)
    ImageView ivSearch;
    @InjectView(R.id.tv_select_addequip_model)
    TextView tvSelectAddequipModel;
    @InjectView(R.id.et_equimentCode)
    EditText etEquimentCode;
    @InjectView(R.id.ll_select_addequip)
    LinearLayout llSelectAddequip;
    @InjectView(R.id.recycler)
    RecyclerView recycler;
    @InjectView(R.id.springView)
    SpringView springView;
    @InjectView(R.id.tv_select_addequip_num)
    TextView tvSelectAddequipNum;
    @InjectView(R.id.tv_select_addequip_summit)
    TextView tvSelectAddequipSummit;
    @InjectView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Holds the rows of the most recent reply only; the rows already shown are kept by the
     * adapter.
     */
    private List<MainCabinetList.MainCabinet> mList;   //产品列表
    private SelectDeputyCabinetAdapter adapter;
    private EquipChangeReasonEntity entity;
    //已选择列表
    ArrayList<MainCabinetList.MainCabinet>  selectDeputyCabinetList =new ArrayList<MainCabinetList.MainCabinet>();

    /**
     * Filled from the comma-separated "id" extra in onCreate and passed to the adapter when the
     * adapter is first created. Both this copy and the adapter's copy are set to null when the
     * count popup opens.
     */
    public String []   ids;
    /**
     * Sent to the server unchanged on every list request, together with deviceChange.
     */
    public String   assetType = "2";
    public String   deviceChange ="1";
    /**
     * Total row count from the last successful reply, used by onLoadmore to ask the adapter
     * whether more pages remain.
     */
    private int totalCount = 0;
    private int pageNo = 1;
    private int pageSize = 10;//每次申请的列表条数
    /**
     * Empty until a model is chosen in the dialog; it is sent as assetModel, so each later page
     * stays filtered by the chosen model.
     */
    private String cabinetType ="";   //柜型
    public static String ENTITY = "entity";

    /**
     * Starts this screen for a result, so the setResult call in the submit case reaches the
     * caller's onActivityResult under requestCode.
     */
    public static void launch(Activity activity, EquipChangeReasonEntity entity,int requestCode) {
        Intent intent = new Intent(activity, EquipSelectDeputyCabinetActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ENTITY, entity);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipchange_select_addequipment);
        ButterKnife.inject(this);
        tvTitle.setText("选择副柜");
        // Both buttons start disabled and are enabled only once the selection becomes non-empty.
        tvSelectAddequipNum.setEnabled(false);
        tvSelectAddequipSummit.setEnabled(false);
        etEquimentCode.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etEquimentCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //搜索键、完成键或回车
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    SoftKeyWindowUtils.hideSoftKeyWindow(EquipSelectDeputyCabinetActivity.this);
                    onRefresh();
                }
                // Returning false leaves the editor action unconsumed, so the default handling of
                // the key still runs after the search starts.
                return false;
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(this, R.drawable.recycler_divider);
        recycler.addItemDecoration(divider);
        springView.setHeader(new AliHeader(this, true));
        springView.setFooter(new AliFooter(this, true));
        springView.setListener(this);
        // Triggers an automatic first refresh 300 ms after creation. The ids below are assigned
        // synchronously before this Runnable runs, so the adapter created by the first reply
        // already gets them.
        springView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (springView != null) {
                    springView.callFresh();
                }
            }
        }, 300);

        //传入的 id 以逗号分隔
        if (getIntent().hasExtra("id")){
            ids= getIntent().getStringExtra("id").split(",");
        }
    }

    /**
     * refreshFlag decides whether the reply replaces the list or is appended to it. The request
     * uses the current pageNo, the trimmed search text and the cabinetType filter. Callers set
     * pageNo beforehand: onRefresh and the model picker reset it to 1, and load-more uses the
     * value setAdapter last advanced it to.
     */
    private void getMainCabinetList(final boolean refreshFlag) {
        JSONObject obj = new JSONObject();
        obj.put("pageNo", pageNo + "");
        obj.put("userId", MyApplication.user.id);
        obj.put("assetType", assetType);
        obj.put("deviceChange", deviceChange);
        obj.put("searchContent", etEquimentCode.getText().toString().trim()+"");
        obj.put("assetModel", cabinetType);    //柜型
        obj.put("opType","1");

        HttpServiceImp.getIntance().getIdleCabinetList(this, obj, new ResponseListener<MainCabinetList>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(MainCabinetList model) {
                super.onSuccess(model);
                // A null model or a null list leaves the adapter and pageNo untouched, but the
                // SpringView animation is still ended below. Success and failure both end the
                // animation.
                if (model != null) {
                    totalCount = model.total;
                    mList = model.list;
                    if (mList != null) {
                        setAdapter(refreshFlag, mList);
                    }
                }
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void onFailure(ServerException e) {
                super.onFailure(e);
                ToastUtil.show(EquipSelectDeputyCabinetActivity.this, e.getMessage());
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * On the first call the adapter is built from this page whatever refreshFlag says. Later calls
     * use initData to replace the rows when refreshing and addData to append them when loading
     * more. An exception is printed and also skips the pageNo step.
     */
    private void setAdapter(boolean refreshFlag, List<MainCabinetList.MainCabinet> mList) {
        try {
            if (this.adapter == null) {
                adapter = new SelectDeputyCabinetAdapter(context,mList, new SelectDeputyCabinetAdapter.ItemListener() {
                    @Override
                    public void changeSelect(int position) {
                        // Toggles the tapped row by id. If some selected entry has the same id,
                        // that entry is removed; otherwise the row is added. For example, tapping
                        // a row with id 7 when selectList holds ids 3 and 7 leaves only 3.
                        List<MainCabinetList.MainCabinet>mList= adapter.getmList();
                        if (adapter.selectList.size() == 0) {
                            adapter.selectList.add(mList.get(position));
                        } else {
                            //这个列表中显示存不存在当前点击的条目：
                            boolean isSelected = false;
                            for (MainCabinetList.MainCabinet product : adapter.selectList) {
                                //判断这个删除列表中、点击的item是否存在
                                if (product.id.equals(mList.get(position).id)) {
                                    isSelected = true;
                                }
                            }
                            if (isSelected) { //包含点击的这个条目：删除当前选中的条目
                                for (MainCabinetList.MainCabinet product : adapter.selectList) {
                                    //判断这个删除列表中、点击的item是否存在
                                    if (product.id.equals(mList.get(position).id)) {
                                        adapter.selectList.remove(product);
                                        // Breaking straight after the removal stops the for-each
                                        // loop before it can touch the modified list again, which
                                        // would otherwise throw ConcurrentModificationException.
                                        break;
                                    }
                                }
                            } else {   //不包含：
                                adapter.selectList.add(mList.get(position));
                            }
                        }

                        tvSelectAddequipNum.setText("已选(" + adapter.selectList.size() + ")");

                        // The count label and both buttons follow the selection size. At 1 or more
                        // the buttons turn green and enabled; at 0 they turn gray and disabled.
                        if (adapter.selectList.size() > 0) {
                            tvSelectAddequipNum.setBackgroundResource(R.drawable.btn_corner_green_8px);
                            tvSelectAddequipSummit.setBackgroundResource(R.drawable.btn_corner_green_8px);
                            tvSelectAddequipNum.setEnabled(true);
                            tvSelectAddequipSummit.setEnabled(true);
                        } else {
                            tvSelectAddequipNum.setBackgroundResource(R.drawable.gray_stytle_4_radian);
                            tvSelectAddequipSummit.setBackgroundResource(R.drawable.gray_stytle_4_radian);
                            tvSelectAddequipNum.setEnabled(false);
                            tvSelectAddequipSummit.setEnabled(false);
                        }
                    }
                },ids);
                recycler.setAdapter(adapter);
            } else if (refreshFlag) {
                adapter.initData(mList);
            } else {
                adapter.addData(mList);
            }
            // The next load-more asks for the page after the last one that had rows.
            if (mList.size() > 0) {
                // For example, onRefresh sets pageNo to 1 and a 10-row reply makes it 2. An empty
                // reply leaves pageNo unchanged, so the next load-more asks for the same page
                // again.
                pageNo++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick({R.id.tv_select_addequip_model, R.id.tv_select_addequip_num, R.id.tv_select_addequip_summit,
            R.id.iv_back, R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select_addequip_model:  //选择意向柜型
                MyDialogUtils.showSideCabinetAllModel(this, R.array.side_cabinet_type, new MyDialogUtils.OnItemChoosedNewListener() {
                    @Override
                    public void onItemChoosed(DictsMapTypeModel item) {
                        // Picking a model restarts from page 1 and replaces the rows, so the list
                        // shows only cabinets matching item.value.
                        cabinetType =item.value;
                        pageNo=1;
                        tvSelectAddequipModel.setText(item.label);
                        getMainCabinetList(true);
                    }
                });

                break;
                case R.id.tv_select_addequip_num:  //已选(n)弹框
                ids=null;
                adapter.ids= null;
                // The popup shows the current selectList and reports back through the inline
                // listener. Positions it reports are indexes into selectList, not into the visible
                // list.
                PopUtils.alreadySelectCabinetProperty(context, llSelectAddequip, adapter.selectList,new AlreadSelectPropertyListener() {
                    @Override
                    public void selectPropertyPosition(int cabinetposition) {
                        Log.e("cabinetposition",""+cabinetposition);
                        // Only flips the entry's isSelect flag; the entry stays in selectList
                        // until submitClik runs.
                        if(adapter.selectList.get(cabinetposition).isSelect){
                            adapter.selectList.get(cabinetposition).isSelect =false;
                        }else{
                            adapter.selectList.get(cabinetposition).isSelect =true;;
                        }
                    }
                    @Override
                    public void submitClik() {
                    int total=0;
                        // Walks backwards so that removing index i does not shift entries not yet
                        // visited. For example, with A selected, B not and C selected, C is kept,
                        // B is removed and A is kept, giving a total of 2.
                        for (int i = adapter.selectList.size()-1; i >= 0; i--) {
                            if(adapter.selectList.get(i).isSelect){
                                total++;
                            }else{
                                adapter.selectList.remove(i);
                                Log.i("ddd",adapter.selectList.size()+".......selectList......");
                            }
                        }
                        tvSelectAddequipNum.setText("已选(" + total + ")");
                    // The label set from total is then replaced by the count from
                    // adapter.hasSelected. When that count is not positive, the label becomes
                    // plain 已选 and both buttons are disabled.
                    if((adapter.hasSelected(adapter.selectList))> 0){
                        tvSelectAddequipNum.setText("已选(" + String.valueOf(adapter.hasSelected(adapter.selectList)) + ")");
                        tvSelectAddequipNum.setBackgroundResource(R.drawable.btn_corner_green_8px);
                        tvSelectAddequipSummit.setBackgroundResource(R.drawable.btn_corner_green_8px);
                        tvSelectAddequipNum.setEnabled(true);
                        tvSelectAddequipSummit.setEnabled(true);
                    }else{
                        tvSelectAddequipNum.setText("已选");
                        tvSelectAddequipNum.setBackgroundResource(R.drawable.gray_stytle_4_radian);
                        tvSelectAddequipSummit.setBackgroundResource(R.drawable.gray_stytle_4_radian);
                        tvSelectAddequipNum.setEnabled(false);
                        tvSelectAddequipSummit.setEnabled(false);
                    }
                        adapter.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.tv_select_addequip_summit:
                if(adapter.selectList.size()>0){
                    // The intent only carries the result back through setResult and does not start
                    // EquipmentChangeReasonActivity. The selection is wrapped in a new
                    // MainCabinetList under the "bean" extra.
                    Intent intent = new Intent(this, EquipmentChangeReasonActivity.class);
                    Log.e("selectDeputyCabinetList", adapter.selectList.toString());
                    Bundle bundle = new Bundle();
                    MainCabinetList bean=new MainCabinetList();
                    bean.list=adapter.selectList;
                    intent.putExtra("bean",bean);
                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }else{
                    ToastUtil.show(this,"选择副柜");
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    //下拉刷新监听
    @Override
    public void onRefresh() {
        pageNo = 1;
        getMainCabinetList(true);
    }

    //上拉加载监听
    @Override
    public void onLoadmore() {
        //判断是否能够继续加载
        if (adapter != null && adapter.canLoadMore(totalCount)) {
            getMainCabinetList(false);
        } else {
            springView.onFinishFreshAndLoad();
        }
    }

    /**
     *    接口
     */
    public interface  CabinetListener{
        public void  selectCabinet(String assetCode);//返回选中资产号
    }

    /**
     * The count-button case supplies the implementation of this interface, which is passed to
     * PopUtils.alreadySelectCabinetProperty.
     */
    public interface  AlreadSelectPropertyListener{
        public void  selectPropertyPosition(int position);  //修改选中状态状态
        public void  submitClik();  //点击确定按钮
    }


    /**
     * Returns the index of the last entry whose assetNo equals assetCode. It returns 0 when
     * nothing matches or the list is null or empty, so a caller cannot tell a match at index 0
     * from no match.
     */
    private int selectPosition(List<MainCabinetList.MainCabinet> list, String assetCode ){
        int position=0;
        if(list!=null&&list.size()>0) {
            for (int i = 0; i <list.size(); i++) {
                if (list.get(i).assetNo.equals(assetCode)) {
                    position=i;
                }
            }
            return  position;
        }else {
            return  0;
        }
    }

}
