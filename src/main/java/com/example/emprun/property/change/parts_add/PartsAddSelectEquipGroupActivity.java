/*
 * Shows a paged, searchable list of equipment groups fetched from the server and returns the one
 * the user picks to the calling screen. onCreate reads the optional from and id extras, wires the
 * search input and the SpringView, then triggers a first refresh after a short delay. onRefresh
 * and onLoadmore set page and searchContent and call LoadData. The first response with data builds
 * the adapter; later responses refill or extend the shared equipGroupList. The adapter keeps the
 * chosen item in selectEquipGroup and calls back so the activity can turn submit green and enable
 * it, or grey and disable it; submit sends the item back with result code 2.
 */
package com.example.emprun.property.change.parts_add;

import android.content.Intent;
import android.graphics.Rect;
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
import com.example.emprun.property.change.entity.EquipGroup;
import com.example.emprun.property.change.entity.EquipGroupReturn;
import com.example.emprun.utils.DividerItemDecoration;
import com.example.emprun.utils.ScreenUtil;
import com.example.emprun.utils.SoftKeyWindowUtils;
import com.example.emprun.utils.ToastUtil;
import com.liaoinstan.springview.container.AliFooter;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.HashMap;
import java.util.List;

public class PartsAddSelectEquipGroupActivity extends ClientBaseActivity implements SpringView.OnFreshListener {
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
    @InjectView(R.id.et_equimentCode)
    EditText etEquimentCode;
    @InjectView(R.id.recycler_sparepart_selectequipgroup)
    RecyclerView recycler_sparepart_selectequipgroup;
    @InjectView(R.id.sv_sparepart_selectequipgroup)
    SpringView sv_sparepart_selectequipgroup;
    @InjectView(R.id.tv_sparepart_selectequip_summit)
    TextView tvSparepartSelectequipSummit;
    // "add" / "add_wait" request opType 1, anything else opType 2
    private String from = "add";
    /**
     * One-based page number sent as pageNo. It is reset to 1 on refresh and raised on load-more.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Trimmed search text, captured on each refresh and reused by load-more, so paging keeps the
     * same filter even if the box is edited in between.
     */
    private String searchContent="";
    private PartsAddSelectEquipGroupAdapter addSelectEquipGroupAdapter;
    /**
     * Shared with the adapter as its list. It is taken from the first non-null response and later
     * cleared and appended in place.
     */
    private List<EquipGroup> equipGroupList;
    /**
     * Id of a group to preselect, taken from the id extra. It is emptied once matched, so later
     * loads do not select it again.
     */
    private String id;
    /**
     * Total count reported by the server. onLoadmore compares it with the list size to decide
     * whether more pages exist.
     */
    private int totle;
    private String to;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipchange_sparepart_selectequipgroup);
        ButterKnife.inject(this);
        // Without this extra, from keeps "add", so requests send opType 1.
        if (getIntent().hasExtra("from")) {
            from = getIntent().getStringExtra("from");
        }
        if(getIntent().hasExtra("id")){
            id = getIntent().getStringExtra("id");
        }
        tvTitle.setText("选择设备组");
        etEquimentCode.setImeOptions(EditorInfo.IME_ACTION_SEND);
        etEquimentCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Send, Done or a hardware Enter key-down all run a search. Returning false lets
                // the editor go on with its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    SoftKeyWindowUtils.hideSoftKeyWindow(PartsAddSelectEquipGroupActivity.this);
                    onRefresh();
                }
                return false;
            }
        });
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        recycler_sparepart_selectequipgroup.setLayoutManager(new LinearLayoutManager(context));
        recycler_sparepart_selectequipgroup.addItemDecoration(
                new DividerItemDecoration(context, R.color.bg));
        // Adds a 14 dp gap above every row except the first, on top of the divider.
        recycler_sparepart_selectequipgroup.addItemDecoration(
                new SpacesItemDecoration(ScreenUtil.getPxByDp(14, context)));
        sv_sparepart_selectequipgroup.setHeader(new AliHeader(context, true));
        sv_sparepart_selectequipgroup.setFooter(new AliFooter(context, true));
        sv_sparepart_selectequipgroup.setListener(this);
        // Starts the pull-to-refresh 300 ms after creation; callFresh leads to onRefresh through
        // the listener set just above. The null check covers the case where the field was cleared
        // before the delay ended.
        sv_sparepart_selectequipgroup.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (sv_sparepart_selectequipgroup != null) {
                    sv_sparepart_selectequipgroup.callFresh();
                }
            }
        }, 300);
    }

    private void LoadData() {
        // map is rebuilt on every call, so no parameter from an earlier request carries over.
        map = new HashMap<>();
        map.put("pageNo", "" + page);
        map.put("userId", MyApplication.user.id);
        map.put("pageSize", String.valueOf(pageSize));
        if (from.equals("add")||from.equals("add_wait")) {
            map.put("opType", "1");
        } else {
            map.put("opType", "2");
        }
        map.put("searchContent", searchContent);
        HttpServiceImp.getIntance().applyDevicesList(this, map, new ResponseListener<EquipGroupReturn>() {
            @Override
            public void onStart() {
                super.onStart();
                startProgressDialog();
            }

            @Override
            public void onSuccess(EquipGroupReturn equipGroupReturn) {
                super.onSuccess(equipGroupReturn);
                // Stored before any list handling, so onLoadmore sees the newest total even when
                // the list is null.
                totle = equipGroupReturn.total;
                // The adapter is built only from the first response that has a non-null list. If
                // that list is null, the adapter stays null and the next response takes this
                // branch again.
                if (addSelectEquipGroupAdapter == null) {
                    equipGroupList = equipGroupReturn.list;
                    if (equipGroupList != null) {
                        addSelectEquipGroupAdapter = new PartsAddSelectEquipGroupAdapter(equipGroupList, context, new SelectEquipGroupListener() {
                            @Override
                            public void selectEquipGroup(int position) {
                                if (addSelectEquipGroupAdapter.selectEquipGroup != null) {
                                    tvSparepartSelectequipSummit.setBackgroundResource(R.drawable.btn_corner_green_8px);
                                    tvSparepartSelectequipSummit.setEnabled(true);
                                } else {
                                    tvSparepartSelectequipSummit.setBackgroundResource(R.drawable.gray_stytle_4_radian);
                                    tvSparepartSelectequipSummit.setEnabled(false);
                                }
                            }
                        });
                        recycler_sparepart_selectequipgroup.setAdapter(addSelectEquipGroupAdapter);
                        // Preselection searches only this first batch. For example, if id matches
                        // the third item, that item is flagged, made the adapter's selection and
                        // redrawn, and submit is enabled; then id is emptied.
                        if(!TextUtils.isEmpty(id)){
                            for(int i=0;i<equipGroupList.size();i++){
                                if(id.equals(equipGroupList.get(i).id)){
                                    equipGroupList.get(i).isSelect = true;
                                    addSelectEquipGroupAdapter.selectEquipGroup = equipGroupList.get(i);
                                    addSelectEquipGroupAdapter.notifyItemChanged(i);
                                    id = "";
                                    tvSparepartSelectequipSummit.setBackgroundResource(R.drawable.btn_corner_green_8px);
                                    tvSparepartSelectequipSummit.setEnabled(true);
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    // Page 1 means a refresh, so the old rows are dropped before the new page is
                    // added. From page 2 on, rows are appended, e.g. 10 + 10 = 20 rows.
                    if (page == 1) {
                        equipGroupList.clear();
                    }
                    if (equipGroupReturn.list != null) {
                        equipGroupList.addAll(equipGroupReturn.list);
                    }
                    // Reassigns the same list object the adapter already holds.
                    // notifyDataSetChanged then redraws every row.
                    addSelectEquipGroupAdapter.list = equipGroupList;
                    addSelectEquipGroupAdapter.notifyDataSetChanged();
                }
                // Ends the header or footer animation after either branch.
                sv_sparepart_selectequipgroup.onFinishFreshAndLoad();
            }

            @Override
            public void onFailure(ServerException exception) {
                super.onFailure(exception);
                ToastUtil.show(context,exception.getMessage());
                // A failed load-more gives its page back so the next pull asks for it again.
                if (page > 1) {
                    page--;
                }
                sv_sparepart_selectequipgroup.onFinishFreshAndLoad();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Closes the progress dialog that onStart opened.
                stopProgressDialog();
            }
        });
    }




    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Adapter position 0 gets no offset, so the list starts flush with the top. Every
            // other row gets space pixels above it, e.g. space 42 pushes row 1 down by 42 px.
            int pos = parent.getChildAdapterPosition(view);
            if (pos != 0) {
                outRect.set(0, space, 0, 0);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }
    }

    @OnClick({R.id.tv_sparepart_selectequip_summit, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sparepart_selectequip_summit:
                // When nothing is selected, shows a toast and stays on the screen.
                if(addSelectEquipGroupAdapter.selectEquipGroup==null){
                    ToastUtil.show(context,"请选择设备组");
                    return;
                }
                Intent it = new Intent();
                it.putExtra("bean",addSelectEquipGroupAdapter.selectEquipGroup);
                // The caller receives the chosen EquipGroup under the extra "bean" with result
                // code 2. Back, by contrast, finishes without setting a result.
                setResult(2,it);
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Every refresh restarts from page 1 with the current box text, so a new search replaces
        // the list.
        page = 1;
        searchContent=etEquimentCode.getText().toString().trim();
        LoadData();
    }

    @Override
    public void onLoadmore() {
        // The footer is released at once; any new data arrives later through LoadData.
        sv_sparepart_selectequipgroup.onFinishFreshAndLoad();
        // Example: with totle 23 and pageSize 10, there are 20 rows after two pages, so page 3 is
        // loaded; at 23 rows a toast is shown instead. When there is no list yet, the next page is
        // requested anyway.
        if (equipGroupList != null && equipGroupList.size() >= totle) {
            ToastUtil.show(context, "没有更多数据了");
        } else {
            page++;
            LoadData();
        }
    }

    /**
     * The adapter calls this after every row tap, passing that row's position. The activity
     * ignores the position and reads the adapter's selectEquipGroup instead.
     */
    public interface SelectEquipGroupListener{
        void selectEquipGroup(int position);
    }
}
