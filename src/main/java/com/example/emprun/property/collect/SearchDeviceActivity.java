/*
 * Shows a paged, searchable list of cabinets of one type at one place, with pull-to-refresh and
 * load-more. launch passes the type and place id in the intent, and onCreate reads them, sets the
 * title, wires the search triggers to onRefresh and starts a refresh 300 ms later. onRefresh and
 * onLoadmore both call assetList, which asks the server for page pageNo. Its callbacks hand the
 * result to setAdapter, which replaces or extends the list and moves pageNo forward. pageNo,
 * searchContent and totalCount are shared by these steps, and each success or failure ends the
 * spring view's animation.
 */
package com.example.emprun.property.collect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.example.emprun.property.collect.adapter.DeviceListAdapter;
import com.example.emprun.property.collect.bean.DeviceList;
import com.example.emprun.utils.DividerItemDecoration;
import com.example.emprun.utils.SoftKeyWindowUtils;
import com.liaoinstan.springview.container.AliFooter;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.List;

/**
 * 查詢設備
 */
public class SearchDeviceActivity extends ClientBaseActivity implements SpringView.OnFreshListener {
    /**
     * Intent key for deviceType. The place id travels under the literal key "placeId" instead, and
     * onCreate must read both keys back.
     */
    public static final String EXTRA="extra";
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
    @InjectView(R.id.edt_searchContent)
    EditText edtSearchContent;
    @InjectView(R.id.recycler)
    RecyclerView recycler;
    @InjectView(R.id.springView)
    SpringView springView;
    /**
     * Total reported by the latest successful response. onLoadmore passes it to
     * adapter.canLoadMore to decide whether to request another page.
     */
    private int totalCount = 0;
    private DeviceListAdapter adapter;
    private int pageNo = 1;//请求页码
    /**
     * The search text, read on every search or refresh. Load-more pages keep the text of the last
     * refresh, even if the box has been edited since.
     */
    private String searchContent;
    private int deviceType;//設備類型
    private String placeId;//機構Id
/**
 * Puts deviceType under EXTRA and placeId under "placeId", then starts the screen for a result
 * with the caller's request code.
 */
public static void launch(Activity activity,int requestCode,int deviceType,String placeId){
    Intent intent = new Intent(activity, SearchDeviceActivity.class);
    intent.putExtra(EXTRA,deviceType);
    intent.putExtra("placeId",placeId);
    activity.startActivityForResult(intent, requestCode);

}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_sitelist);
        ButterKnife.inject(this);
        // Defaults to -1 when absent. Any value other than 1, 2 or 3 keeps the layout's own title
        // text.
        deviceType = getIntent().getIntExtra(EXTRA, -1);
        placeId = getIntent().getStringExtra("placeId");
        if (deviceType == 1) {
            tvTitle.setText("主柜列表");
        } else if (deviceType == 2) {
            tvTitle.setText("副柜列表");
        }else if (deviceType==3){
            tvTitle.setText("寄件柜列表");
        }
        edtSearchContent.setHint("输入资产编码搜索");
        edtSearchContent.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        edtSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search or done actions count, and so does a hardware Enter, but only on key
                // down, so its matching key-up event does not start a second refresh.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE || (event != null && KeyEvent.KEYCODE_ENTER == event
                        .getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    SoftKeyWindowUtils.hideSoftKeyWindow(SearchDeviceActivity.this);
                    onRefresh();
                }
                // Returning false leaves the event unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.addItemDecoration(new DividerItemDecoration(this, R.drawable.recycler_divider));
        springView.setHeader(new AliHeader(this, true));
        springView.setFooter(new AliFooter(this, true));
        springView.setListener(this);
        // Delays the first load by 300 ms and shows the header's refresh, so the first page is
        // requested through the refresh listener.
        springView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The field may already have been cleared by the injector's reset if the screen
                // closed within the delay.
                if (springView != null) {
                    springView.callFresh();
                }
            }
        },300);
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }

    @Override
    public void onRefresh() {
        // Reached from pull-down, the keyboard search action and the search icon. An empty box
        // sends an empty string as the filter.
        pageNo = 1;
        searchContent = edtSearchContent.getText().toString();
        assetList(true);
    }

    @Override
    public void onLoadmore() {
        // With no adapter yet, or nothing more to load, no request is made; only the footer
        // animation is closed.
        if (adapter != null && adapter.canLoadMore(totalCount)) {
            assetList(false);
        } else {
            springView.onFinishFreshAndLoad();
        }
    }
/**
 * 资产列表
 */
private void assetList(final boolean refreshFlag){
    // Page number and type go to the server as strings. The filter is the search box text read by
    // the last refresh.
    HttpServiceImp.getIntance().idleCabinetList(this,String.valueOf(pageNo), MyApplication.user.id,deviceType+"",placeId,
            searchContent,new ResponseListener<DeviceList>() {
                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onSuccess(DeviceList model) {
                    super.onSuccess(model);
                    List<DeviceList.Device> equimentList =null;
                    // A null model leaves the list and pageNo untouched; only the animation is
                    // stopped.
                    if (model!=null){
                        SearchDeviceActivity.this.totalCount = model.total;
                        equimentList =model.list;
                        setAdapter(refreshFlag,equimentList);
                    }
                    springView.onFinishFreshAndLoad();
                }

                @Override
                public void onFailure(ServerException exception) {
                    super.onFailure(exception);
                    // Handing null to setAdapter passes null to initData on a refresh, and leaves
                    // the list alone on a load more.
                    setAdapter(refreshFlag,null);
                    springView.onFinishFreshAndLoad();
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                }
            });
}

    /**
     * Creates the adapter on the first result, even a null one, and then either replaces the list
     * (refresh) or appends to it (load more). pageNo is moved here only when items arrived.
     */
    private void setAdapter(boolean refreshFlag, List<DeviceList.Device> list) {
        try {
            if (adapter == null) {
                adapter = new DeviceListAdapter(this, list, new DeviceListAdapter.ItemListener() {
                    @Override
                    public void itemClick(DeviceList.Device model) {

                    }
                });
                recycler.setAdapter(adapter);
            }
            if (refreshFlag) {
                // Example: a refresh returning 10 items sets pageNo to 2. An empty refresh leaves
                // it at 1 from onRefresh, so a later load more asks for page 1 again.
                if (list!=null&&list.size()>0){
                    pageNo = 2;//第一页已加载，下一页从2开始
                }
                adapter.initData(list);
            } else {
                // Advances only after a load more that brought items back. A load of page 2 with
                // items leaves pageNo at 3.
                if (list != null && list.size() > 0) {
                    pageNo++;
                }
                // A failed load more leaves the shown list as it is.
                if (list == null) {
                    return;
                }
                // An empty page while a list is already shown only raises the no-more-data toast.
                // Otherwise the items are appended.
                if (adapter.getmList() != null && list.size()<=0) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_LONG).show();
                } else {
                    adapter.addData(list);
                }
            }
        } catch (Exception e) {
            // Any exception from the adapter is printed and swallowed. The caller still stops the
            // animation afterwards.
            e.printStackTrace();
        }
    }
}
