/*
 * Lets the user pick idle cabinets from a paged server list, filtered by model and search text,
 * and return them to the caller. onCreate binds the views, reads the "bean" extra and an optional
 * comma-separated "id" extra, points the search triggers at onRefresh, and starts a
 * pull-to-refresh after 300 ms. onRefresh and onLoadmore set page and searchContent and then call
 * loadData. On the first non-empty response, loadData builds the adapter; later responses replace
 * or extend the shared list. Picks are kept in the adapter's selectList. The count button opens a
 * popup to prune them, and submit returns them under "bean" with result code 2.
 */
package com.example.emprun.property.change.parts_add;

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
import com.example.emprun.bean.DictsMapTypeModel;
import com.example.emprun.http.HttpServiceImp;
import com.example.emprun.property.change.entity.EquipGroup;
import com.example.emprun.property.change.entity.MainCabinetList;
import com.example.emprun.utils.DividerItemDecoration;
import com.example.emprun.utils.MyDialogUtils;
import com.example.emprun.utils.PopUtils;
import com.example.emprun.utils.ScreenUtil;
import com.example.emprun.utils.SoftKeyWindowUtils;
import com.example.emprun.utils.ToastUtil;
import com.liaoinstan.springview.container.AliFooter;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.HashMap;
import java.util.List;

/**
 * 增装副柜选择界面
 */
public class PartsAddSelecteCabinetActivity extends ClientBaseActivity implements SpringView.OnFreshListener {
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
    @InjectView(R.id.iv_search)
    ImageView ivSearch;
    @InjectView(R.id.tv_select_addequip_model)
    TextView tvSelectAddequipModel;
    @InjectView(R.id.et_equimentCode)
    EditText etEquimentCode;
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

    private EquipGroup selectEquipGroup;

    /**
     * cabinetType is null until a model is chosen from the dialog. searchContent is re-read from
     * the input box on every refresh; load-more pages keep the text of the last refresh.
     */
    private String cabinetType, searchContent, from;
    /**
     * totle holds the server total from the last non-empty response, and page is the 1-based page
     * last requested. onLoadmore compares the list size with totle to decide whether to fetch
     * more.
     */
    private int totle, page;
    /**
     * Handed to the adapter on the first non-empty load. Later pages clear it or add to it in
     * place, so the adapter keeps the same list and only needs a notify.
     */
    List<MainCabinetList.MainCabinet> list;
    /**
     * Taken from the "id" extra and passed to the adapter when it is built. Both this copy and the
     * adapter's are cleared when the selection popup opens.
     */
    private String[] ids;
    /**
     * Stays null until a response with at least one item arrives.
     */
    private SelectCabinetAdapter selectCabinetAdapter;
    @InjectView(R.id.ll_select_addequip)
    LinearLayout ll_select_addequip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipchange_select_addequipment);
        // Must run after setContentView, because binding looks up views in the inflated layout.
        ButterKnife.inject(this);
        tvTitle.setText("选择增装副柜");
        selectEquipGroup = (EquipGroup) getIntent().getSerializableExtra("bean");
        etEquimentCode.setImeOptions(EditorInfo.IME_ACTION_SEND);
        etEquimentCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Starts a search on the send or done action, or on an Enter key-down. The null
                // check is needed because some keyboards pass no event.
                if(actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                        || (event!=null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)){
                    //当actionId == XX_SEND 或者 XX_DONE时都触发
                    //或者event.getKeyCode == ENTER 且 event.getAction == ACTION_DOWN时也触发
                    //注意，这是一定要判断event != null。因为在某些输入法上会返回null。
                    //隐藏键盘
                    SoftKeyWindowUtils.hideSoftKeyWindow(PartsAddSelecteCabinetActivity.this);
                    onRefresh();
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs after the search starts.
                return false;
            }
        });
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.addItemDecoration(new DividerItemDecoration(context, R.color.bg));
        // Adds a 14dp gap between rows, converted to pixels for this screen.
        recycler.addItemDecoration(new PartsAddSelectEquipGroupActivity.SpacesItemDecoration(ScreenUtil.getPxByDp(14, context)));

        springView.setHeader(new AliHeader(context, true));
        springView.setFooter(new AliFooter(context, true));
        springView.setListener(this);
        // The delayed callFresh plays the header animation and calls back into onRefresh, which
        // makes the first request. It runs after onCreate returns, so ids below is already set
        // when the adapter is built.
        springView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (springView != null) {
                    springView.callFresh();
                }

            }
        }, 300);
        if (getIntent().hasExtra("id")) {
            String id = getIntent().getStringExtra("id");
            // A value like "a,b" becomes {"a","b"}; a value without a comma becomes a one-element
            // array.
            if (id.contains(",")) {
                ids = getIntent().getStringExtra("id").split(",");
            } else {
                ids = new String[]{id};
            }
        }
    }


    private void loadData() {
        // Builds a fresh parameter map for each request. assetModel is null until a model is
        // picked, and searchContent is whatever text the last refresh captured.
        map = new HashMap<>();
        map.put("pageNo", page + "");
        map.put("userId", MyApplication.user.id);
        map.put("assetType", "2");
        map.put("deviceChange", "1");
        map.put("searchContent", searchContent);
        map.put("assetModel", cabinetType);
        map.put("opType", "1");
        HttpServiceImp.getIntance().getIdleCabinetList(this, map, new ResponseListener<MainCabinetList>() {
            @Override
            public void onStart() {
                super.onStart();
                // The progress dialog opens here and is closed in onComplete.
                startProgressDialog();
            }

            @Override
            public void onSuccess(MainCabinetList returnData) {
                super.onSuccess(returnData);
                // Only a non-empty response updates totle. An empty one clears the rows but leaves
                // totle as it was.
                if (returnData.list.size() > 0) {
                    totle = returnData.total;
                    // Example: page 1 returns 10 items with total 25, so the adapter is built
                    // around them. Load-more then sets page to 2 and appends, making 20 items; a
                    // refresh sets page back to 1 and clears the list before adding.
                    if (selectCabinetAdapter == null) {
                        list = returnData.list;
                        selectCabinetAdapter = new SelectCabinetAdapter(list, context, new SelectCabinetListener() {
                            @Override
                            public void selectCabinetPosition(int position) {
                                if (selectCabinetAdapter.selectList.size() == 0) {
                                    selectCabinetAdapter.selectList.add(list.get(position));
                                } else {
                                    boolean select = false;
                                    for (MainCabinetList.MainCabinet selectList : selectCabinetAdapter.selectList) {
                                        if (selectList.id.equals(list.get(position).id)) {
                                            select = true;
                                        }
                                    }
                                    if (select) {
                                        for (MainCabinetList.MainCabinet selectList : selectCabinetAdapter.selectList) {
                                            if (selectList.id.equals(list.get(position).id)) {
                                                selectCabinetAdapter.selectList.remove(selectList);
                                                // Stops right after the removal, because continuing
                                                // a for-each over a list just changed would throw
                                                // ConcurrentModificationException.
                                                break;
                                            }
                                        }
                                    } else {
                                        selectCabinetAdapter.selectList.add(list.get(position));
                                    }

                                }
                                // Shows the count and greys out and disables both buttons when
                                // nothing is selected; otherwise it enables them and shows them
                                // green.
                                tvSelectAddequipNum.setText("已选(" + selectCabinetAdapter.selectList.size() + ")");
                                if (selectCabinetAdapter.selectList.size() == 0) {
                                    tvSelectAddequipSummit.setEnabled(false);
                                    tvSelectAddequipNum.setEnabled(false);
                                    tvSelectAddequipNum.setBackgroundResource(R.drawable.gray_stytle_4_radian);
                                    tvSelectAddequipSummit.setBackgroundResource(R.drawable.gray_stytle_4_radian);
                                } else {
                                    tvSelectAddequipSummit.setEnabled(true);
                                    tvSelectAddequipNum.setEnabled(true);
                                    tvSelectAddequipNum.setBackgroundResource(R.drawable.btn_corner_green_8px);
                                    tvSelectAddequipSummit.setBackgroundResource(R.drawable.btn_corner_green_8px);
                                }
                            }
                        }, ids);
                        recycler.setAdapter(selectCabinetAdapter);
                    } else {
                        if (page == 1) {
                            list.clear();
                        }
                        list.addAll(returnData.list);
                        selectCabinetAdapter.notifyDataSetChanged();
                    }

                } else {
                    if (selectCabinetAdapter != null) {
                        // Clears the adapter's rows so a search with no matches shows an empty
                        // list.
                        selectCabinetAdapter.list.clear();
                        selectCabinetAdapter.notifyDataSetChanged();
                    }
                }
                // Stops the header or footer animation whether or not data came back.
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void onFailure(ServerException e) {
                super.onFailure(e);
                ToastUtil.show(context, e.getMessage());
                // A failed load-more gives its page back so the next pull asks for it again.
                if (page > 1) {
                    page--;
                }
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                stopProgressDialog();
            }
        });
    }

    /**
     * Each case matches one of the four ids bound to this method.
     */
    @OnClick({R.id.iv_back, R.id.tv_select_addequip_model, R.id.tv_select_addequip_num,
            R.id.tv_select_addequip_summit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_select_addequip_model:
                MyDialogUtils.showSideCabinetAllModel(PartsAddSelecteCabinetActivity.this, R.array.side_cabinet_type, new MyDialogUtils.OnItemChoosedNewListener() {
                    @Override
                    public void onItemChoosed(DictsMapTypeModel item) {
                        // Saves the chosen model's value as the filter, shows its label, and
                        // reloads from page 1.
                        cabinetType = item.value;
                        tvSelectAddequipModel.setText(item.label);
                        onRefresh();
                    }
                });
                break;
            case R.id.tv_select_addequip_num:
                // Drops the ids from the extra, in both this field and the adapter, before showing
                // the popup of the current selection anchored to ll_select_addequip.
                ids = null;
                selectCabinetAdapter.ids = null;
                PopUtils.alreadySelectProperty(context, ll_select_addequip, selectCabinetAdapter.selectList, new AlreadSelectPropertyListener() {
                    @Override
                    public void selectPropertyPosition(int position) {
                        // Only flips the flag; entries are not removed from selectList until the
                        // popup is submitted.
                        if (selectCabinetAdapter.selectList.get(position).isSelect) {
                            selectCabinetAdapter.selectList.get(position).isSelect = false;
                        } else {
                            selectCabinetAdapter.selectList.get(position).isSelect = true;
                        }
                    }

                    @Override
                    public void submitClik() {
                        // A local count that shadows the field of the same name; it counts the
                        // entries kept.
                        int totle = 0;
                        // Walks backwards so that remove(i) only shifts entries already visited.
                        // With three entries, removing index 2 still leaves index 1 where it was.
                        for (int i = selectCabinetAdapter.selectList.size() - 1; i >= 0; i--) {
                            if (selectCabinetAdapter.selectList.get(i).isSelect) {
                                totle++;
                            } else {
                                selectCabinetAdapter.selectList.remove(i);
                                Log.i("ddd", selectCabinetAdapter.selectList.size() + ".......selectList......");
                            }
                        }
                        tvSelectAddequipNum.setText("已选(" + totle + ")");
                        if (totle == 0) {
                            tvSelectAddequipSummit.setEnabled(false);
                            tvSelectAddequipNum.setEnabled(false);
                            tvSelectAddequipNum.setBackgroundResource(R.drawable.gray_stytle_4_radian);
                            tvSelectAddequipSummit.setBackgroundResource(R.drawable.gray_stytle_4_radian);
                        } else {
                            tvSelectAddequipSummit.setEnabled(true);
                            tvSelectAddequipNum.setEnabled(true);
                            tvSelectAddequipNum.setBackgroundResource(R.drawable.btn_corner_green_8px);
                            tvSelectAddequipSummit.setBackgroundResource(R.drawable.btn_corner_green_8px);
                        }
                        // Redraws the rows so they match the pruned selection.
                        selectCabinetAdapter.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.tv_select_addequip_summit:
                Intent it = new Intent();
                // Wraps the adapter's selectList in a MainCabinetList and returns it under "bean"
                // with result code 2.
                MainCabinetList mainCabinetList = new MainCabinetList();
                mainCabinetList.list = selectCabinetAdapter.selectList;
                it.putExtra("bean", mainCabinetList);
                setResult(2, it);
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Every refresh starts again at page 1 and reads the search text fresh, trimmed. Load-more
        // pages reuse the text from the last refresh.
        page = 1;
        searchContent = etEquimentCode.getText().toString().trim();
        loadData();
    }

    @Override
    public void onLoadmore() {
        // Stops when nothing has loaded yet or the list already holds totle items. Otherwise it
        // moves to the next page, and onFailure steps page back if that request fails.
        if (list == null || list.size() >= totle) {
            ToastUtil.show(context, "没有更多数据了");
            springView.onFinishFreshAndLoad();
        } else {
            page++;
            loadData();
        }
    }

    /**
     * Implemented in loadData, where the position is an index into list.
     */
    public interface SelectCabinetListener {
        void selectCabinetPosition(int position);
    }

    public interface CabinetListener {
        void selectCabinet(String id);
    }

    /**
     * Implemented for the selection popup, where the position is an index into selectList.
     * submitClik removes every entry whose isSelect flag is false.
     */
    public interface AlreadSelectPropertyListener {
        void selectPropertyPosition(int position);

        void submitClik();
    }
}
