/*
 * Shows a paged, searchable list of sites fetched from the server, with pull-to-refresh and
 * load-more driven by SpringView, and lets the user add a site. onRefresh and onLoadmore call
 * idleList, whose response goes to setAdapter; both share pageNo, totalCount and searchContent.
 * Adding runs in stages: showAddDialog gets the district list (cached in MyApplication or
 * fetched), the dialog's confirm fills the request model and starts a location fix, and
 * locationListener completes the model and calls addSite. A successful add, or a RESULT_OK from a
 * launched screen, triggers a refresh after 300 ms.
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

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.emprun.R;
import com.example.emprun.activity.MyApplication;
import com.example.emprun.base.ClientBaseActivity;
import com.example.emprun.bean.DistinctModel;
import com.example.emprun.http.HttpServiceImp;
import com.example.emprun.property.collect.adapter.SiteListAdapter;
import com.example.emprun.property.collect.bean.DistinctListModel;
import com.example.emprun.property.collect.bean.IdleAddRequstModel;
import com.example.emprun.property.collect.bean.SiteList;
import com.example.emprun.utils.DividerItemDecoration;
import com.example.emprun.utils.MyDialogUtils;
import com.example.emprun.utils.SoftKeyWindowUtils;
import com.example.emprun.utils.ToastUtil;
import com.liaoinstan.springview.container.AliFooter;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * 场地列表
 */
public class SiteListActivity extends ClientBaseActivity implements SpringView.OnFreshListener {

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
    @InjectView(R.id.title)
    RelativeLayout title;
    @InjectView(R.id.tv_total_num)
    TextView tvTotalNum;
    @InjectView(R.id.iv_search)
    ImageView ivSearch;
    @InjectView(R.id.edt_searchContent)
    EditText edtSearchContent;
    @InjectView(R.id.recycler)
    RecyclerView recycler;
    @InjectView(R.id.springView)
    SpringView springView;
    /**
     * Total item count reported by the last successful response; onLoadmore passes it to
     * adapter.canLoadMore.
     */
    private int totalCount = 0;
    /**
     * Next page to request. A refresh resets it to 1, and setAdapter moves it on only after a
     * non-empty page: a refresh with 10 items sets 2, a load-more with 10 items sets 3, and an
     * empty page leaves it unchanged.
     */
    private int pageNo = 1;
    /**
     * The search text, read on every search or refresh. Load-more pages keep the text of the last
     * refresh, even if the box has been edited since.
     */
    private String searchContent;
    private SiteListAdapter adapter;
    private ArrayList<DistinctModel> distinctModels;
    private String address;
    private double latitude = 0.0d;
    private double longitude = 0.0d;
    private AMapLocationClient locationClient;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption;
    /**
     * Request body for adding a site, created once in onCreate and reused across adds, so values
     * from an earlier add stay until the dialog and location listener overwrite them.
     */
    private IdleAddRequstModel model;
    /**
     * The dialog's confirm button, handed in by yes(); addSite's onComplete makes it clickable
     * again.
     */
    private TextView confirmView;

    /**
     * Starts this screen for a result under the caller's request code.
     */
    public static void launch(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, SiteListActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_sitelist);
        ButterKnife.inject(this);
        tvRight.setText("添加场地+");
        tvTitle.setText("场地列表");
        // Send, Done, or a hardware Enter key-down each hide the keyboard and run a refresh;
        // returning false lets the editor's default handling continue.
        edtSearchContent.setImeOptions(EditorInfo.IME_ACTION_SEND);
        edtSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() &&
                                event.getAction() == KeyEvent.ACTION_DOWN)) {
                    SoftKeyWindowUtils.hideSoftKeyWindow(SiteListActivity.this);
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
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.addItemDecoration(new DividerItemDecoration(this, R.drawable.recycler_divider));
        springView.setHeader(new AliHeader(this, true));
        springView.setFooter(new AliFooter(this, true));
        springView.setListener(this);
        // The first load waits 300 ms; callFresh shows the header, which reaches onRefresh through
        // the listener set above. The null check skips the call if the field has been cleared by
        // then.
        springView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (springView != null) {
                    springView.callFresh();
                }
            }
        }, 300);



        // The location client must exist before the add dialog's confirm calls startLocation on
        // it.
        initLocation();

        // The empty Idle lets the dialog and the location listener set fields on sdyAssetPlace
        // without a null check.
        model = new IdleAddRequstModel();
        model.sdyAssetPlace = new IdleAddRequstModel.Idle();
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                showAddDialog();
                break;
        }
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        searchContent = edtSearchContent.getText().toString();
        idleList(true);
    }

    @Override
    public void onLoadmore() {
        // Load-more runs only once a first response has created the adapter and the adapter
        // reports that more items than it holds exist; otherwise the footer is closed at once so
        // its spinner does not stay open.
        if (adapter != null && adapter.canLoadMore(totalCount)) {
            idleList(false);
        } else {
            springView.onFinishFreshAndLoad();
        }
    }

    /**
     * Requests page pageNo with the search text of the last refresh. When refreshFlag is true the
     * result replaces the list; when false it is appended. Both success and failure close the
     * header and footer.
     */
    private void idleList(final boolean refreshFlag) {
        // The page number travels as a string, and the user id comes from the application-wide
        // user.
        HttpServiceImp.getIntance().idleList(this, String.valueOf(pageNo), MyApplication.user.id,
                searchContent,
                new ResponseListener<SiteList>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(SiteList model) {
                        super.onSuccess(model);
                        // A null body leaves list and count untouched, but the header or footer is
                        // still closed below.
                        if (model != null) {
                            totalCount = model.total;
                            List<SiteList.Site> list = model.list;
                            setAdapter(refreshFlag,list);
                        }
                        springView.onFinishFreshAndLoad();
                    }

                    @Override
                    public void onFailure(ServerException exception) {
                        super.onFailure(exception);
                        // A failure passes null: on refresh, initData receives null; on load-more,
                        // setAdapter returns before touching the list.
                        setAdapter(refreshFlag, null);
                        springView.onFinishFreshAndLoad();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });

    }

    /**
     * Creates the adapter on the first response, even one with a null list. Item clicks open
     * IdleCollectActivity with request code 190, whose RESULT_OK makes onActivityResult refresh
     * this list. Any exception here is printed and the list stays as it was.
     */
    private void setAdapter(boolean refreshFlag, List<SiteList.Site> list) {
        try {
            if (adapter == null) {
                adapter = new SiteListAdapter(this, list, new SiteListAdapter.ItemListener() {
                    @Override
                    public void itemClick(SiteList.Site model) {
                        IdleCollectActivity.launch(SiteListActivity.this,model, 190);
                    }
                });
                recycler.setAdapter(adapter);
            }
            if (refreshFlag) {
                if (list != null && list.size() > 0) {
                    // A refresh that returns nothing leaves pageNo at 1, so the next load-more
                    // asks for page 1 again.
                    pageNo = 2;
                }
                adapter.initData(list);
            } else {
                // pageNo advances only when the returned page has items.
                if (list != null && list.size() > 0) {
                    pageNo = pageNo + 1;
                }
                // A failed load-more leaves the shown list as it is.
                if (list == null) {
                    return;
                }
                // An empty page over a list that already has data shows a no-more-data toast; in
                // every other case the page is appended.
                if (adapter.getmList() != null && list.size() <= 0) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_LONG).show();
                } else {
                    adapter.addData(list);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the district list cached in MyApplication, or fetches it when it is missing or empty.
     * The fetched result is cached even when empty, so the next tap fetches again. A progress
     * dialog covers the fetch and is closed in onComplete on both success and failure.
     */
    private void showAddDialog() {
        if (MyApplication.distinctListModel == null ||
                MyApplication.distinctListModel.list == null ||
                MyApplication.distinctListModel.list.size() == 0) {
            HttpServiceImp.getIntance().acquisitionGetDistinct(SiteList.class,MyApplication.user.id, new ResponseListener<DistinctListModel>() {
                @Override
                public void onStart() {
                    super.onStart();
                    startProgressDialog();
                }

                @Override
                public void onSuccess(DistinctListModel distinctListModel) {
                    super.onSuccess(distinctListModel);
                    MyApplication.distinctListModel = distinctListModel;
                    if (MyApplication.distinctListModel == null || MyApplication.distinctListModel.list == null
                            || MyApplication.distinctListModel.list.size() <= 0) {
                        ToastUtil.show(SiteListActivity.this, "区数据为空");
                        return;
                    }
                    // Both branches open the same dialog. Confirming stores the chosen area id and
                    // site name in model, shows a progress dialog and requests a location fix,
                    // which carries the add forward.
                    MyDialogUtils.showIdleAddDialog(SiteListActivity.this, distinctListModel.list, new MyDialogUtils.IdleListener() {
                        @Override
                        public void yes(String areaId, String name, TextView textView) {
                            confirmView = textView;
                            startProgressDialog("正在获取位置信息");
                            model.area = areaId;
                            model.sdyAssetPlace.name = name;
                            locationClient.startLocation();

                        }

                        @Override
                        public void no() {
                            MyDialogUtils.cancleCustomerDialog();
                            SoftKeyWindowUtils.hideSoftKeyWindow(SiteListActivity.this);
                        }
                    });

                }

                @Override
                public void onFailure(ServerException exception) {
                    // Only the base handling runs on failure; onComplete still closes the progress
                    // dialog.
                    super.onFailure(exception);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    stopProgressDialog();
                }
            });

        } else {
            // Cached path: same dialog and same confirm handling as after a fresh fetch.
            MyDialogUtils.showIdleAddDialog(this, MyApplication.distinctListModel.list, new MyDialogUtils.IdleListener() {
                @Override
                public void yes(String areaId, String name, TextView textView) {
                    confirmView = textView;
                    startProgressDialog("正在获取位置信息");
                    locationClient.startLocation();
                    model.area = areaId;
                    model.sdyAssetPlace.name = name;
                }

                @Override
                public void no() {
                    MyDialogUtils.cancleCustomerDialog();
                    SoftKeyWindowUtils.hideSoftKeyWindow(SiteListActivity.this);
                }
            });
        }
    }


    /**
     * Closes the progress dialog on every callback. With error code 0 it writes the coordinates as
     * strings and the resolved address into the model, then posts the add. Any other code shows a
     * toast with the code and its error text.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            stopProgressDialog();
            if (location == null) {
                return;
            }
            try {
                if (location.getErrorCode() == 0) {
                    model.sdyAssetPlace.latitude = ""+location.getLatitude();
                    model.sdyAssetPlace.longitude = ""+location.getLongitude();
                    model.sdyAssetPlace.analysisInfo = location.getAddress();
                    addSite();
                } else {

                    ToastUtil.show(SiteListActivity.this, "定位失败" + "  ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            try {
                // Stops updates after a successful fix, because getDefaultOption asks for repeated
                // fixes every 2000 ms; without this, each later fix would post another add.
                locationClient.stopLocation();
            } catch (Exception e) {

            }
        }
    };

    /**
     * High-accuracy mode without GPS priority, a 10000 ms network timeout and a 2000 ms repeat
     * interval. Address lookup is on because the listener stores getAddress in analysisInfo.
     * setLocationProtocol is static and so applies to every location client, not just this option.
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);// 可选
        mOption.setGpsFirst(false);// 可选
        mOption.setHttpTimeOut(10000);// 可选
        mOption.setInterval(2000);// 可选
        mOption.setNeedAddress(true);// 可选
        mOption.setOnceLocation(false);// 可选
        mOption.setOnceLocationLatest(false);// 可选
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        mOption.setSensorEnable(false);// 可选
        mOption.setWifiScan(true); // 可选
        mOption.setLocationCacheEnable(true); // 可选
        return mOption;
    }

    /**
     * Runs once from onCreate; the client reports to locationListener with the options above.
     */
    private void initLocation() {
        locationClient = new AMapLocationClient(this);
        locationOption = getDefaultOption();
        locationClient.setLocationListener(locationListener);
        locationClient.setLocationOption(locationOption);
    }

    @Override
    protected void onDestroy() {
        if (null != locationClient) {
            try {
                locationClient.stopLocation();
            } catch (Exception e) {

            }
            locationClient.onDestroy();
        }
        super.onDestroy();
    }


    /**
     * Sets userId just before sending, then posts the model. On success it closes the dialog and
     * refreshes after 300 ms. On failure it shows the server message, or a fallback text when
     * there is none. onComplete makes the confirm button clickable again in both cases.
     */
    private void addSite() {
        model.userId = MyApplication.user.id;
        HttpServiceImp.getIntance().idleAdd(this, model, new ResponseListener<String>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                ToastUtil.show(SiteListActivity.this, "场地创建成功");
                MyDialogUtils.cancleCustomerDialog();
                if (SiteListActivity.this != null && springView != null) {
                    springView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (springView != null) {
                                springView.callFresh();
                            }
                        }
                    }, 300);
                }
            }

            @Override
            public void onFailure(ServerException exception) {
                super.onFailure(exception);
                ToastUtil.show(SiteListActivity.this, exception.getMessage() == null ? "场地创建失败" : exception.getMessage());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (confirmView != null) {
                    try {
                        confirmView.setClickable(true);
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    /**
     * Any RESULT_OK, such as from the site screen opened with code 190, reloads the list from page
     * 1 after 300 ms; other results leave it as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (SiteListActivity.this != null && springView != null) {
                springView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (springView != null) {
                            springView.callFresh();
                        }
                    }
                }, 300);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
