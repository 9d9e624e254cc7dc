/*
 * Shows one device's details and event log in two tabs, and lets the user enable or disable the
 * device. onCreate reads the device model passed in the launching intent and loads the detail
 * record. Its coordinate strings centre the map and place a marker, and a refresh posted shortly
 * after layout loads page 1 of the log. Pull-to-refresh and load-more on the SpringView both go
 * through getEquipmentLog, which shares pageNo and totalCount with setAdapter to track paging. The
 * enable/disable button reads isOperate, asks for confirmation, sends the new state and repaints
 * the status views only after the server accepts it.
 */
package com.example.emprun.equipment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.eltetia.lib.server2.ServerException;
import cn.eltetia.lib.server2.subscribers.ResponseListener;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.example.emprun.R;
import com.example.emprun.activity.BaseActivity;
import com.example.emprun.activity.MyApplication;
import com.example.emprun.adapter.EquipmentLogInfoAdapter;
import com.example.emprun.bean.DeviceDetailVo;
import com.example.emprun.bean.DeviceDetailsVoModel;
import com.example.emprun.bean.EquipmentLog;
import com.example.emprun.bean.EquipmentLogList;
import com.example.emprun.bean.MyEquipmentModel;
import com.example.emprun.bean.UserInfo;
import com.example.emprun.http.HttpServiceImp;
import com.example.emprun.utils.DividerItemDecoration;
import com.example.emprun.utils.MyDialogUtils;
import com.example.emprun.utils.ToastUtil;
import com.liaoinstan.springview.container.AliFooter;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

/**
 * Acts as its own click handler, refresh listener and map location source, and forwards its
 * lifecycle callbacks to the MapView.
 */
public class EquipmentDetailsActivity extends BaseActivity implements LocationSource, AMapLocationListener,View.OnClickListener,SpringView.OnFreshListener{

    private SpringView springView;
    private RecyclerView recycler;
    private EquipmentLogInfoAdapter adapter;
    private PtrClassicFrameLayout mPtrFrame;
    private MapView mapView;
    /**
     * Zoom level used both in the initial camera position and in the follow-up zoomTo call.
     */
    private static final int ZOOM_VALUE = 19;

    private TextView tv_equipment_distinct,tv_equipment_log,tv_operateStatus,tv_onLine,tv_deviceId,tv_simId,tv_detailAddress,tv_finalDeviceLocation,
    tv_batteryStatus,tv_longitute,tv_latitute,tv_disable;
    /**
     * Raw coordinate strings from the detail response; they are parsed with Double.valueOf only
     * when the map is positioned.
     */
    private String longitude,latitude;

    private MyEquipmentModel myEquipmentModel;

    private ListView lv_log;
    private ImageView iv_back;
    private ScrollView sc_equipment_info;
    private View ll_log;
    private UserInfo user;
    /**
     * Next log page to request: reset to 1 on refresh, set to 2 after a non-empty first page, and
     * advanced by one after each load-more response.
     */
    private int pageNo = 1;
    /**
     * Total log count reported by the server in the last successful response, passed to the
     * adapter's canLoadMore check.
     */
    private int totalCount = 0;

    /**
     * Confirmation text shown before a disabled device is re-enabled.
     */
    private static final String contentStr = "请确保设备可用后才可启用";

    private AMap aMap;
    /**
     * Operate state from the details response or the last successful update: "1" enabled, "2"
     * disabled. It is null until details arrive, and while it is null the toggle button does
     * nothing.
     */
    private String isOperate;
    /**
     * Order matters: the MapView must receive onCreate before init calls getMap, findView must
     * bind the text views before initData fills them, and initData must set myEquipmentModel
     * before getDeviceDetails reads its deviceId.
     */
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipment_details);
        // The application-wide user is captured here; its id is sent with each operate update.
        user = MyApplication.user;
        initTitle("设备详情");
        mapView = (MapView)findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        findView();
        init();
        initData();
        getDeviceDetails();
    }

    private void init() {
        try {
            // The map and its UI settings are set up once; if getMap throws, the error is logged
            // and aMap stays null.
            if (aMap == null){
                aMap = mapView.getMap();
                UiSettings mUiSettings = aMap.getUiSettings();
                mUiSettings.setZoomControlsEnabled(false);//不显示缩放图标
                mUiSettings.setCompassEnabled(true);//显示指南针
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Adds a draggable marker at the parsed latitude and longitude and opens its info window. A
     * non-numeric coordinate is logged and no marker is added. Called from initMap after the
     * camera move.
     */
    public void drawMarkers() {
        try {
            Marker marker = aMap.addMarker(new MarkerOptions()
                    .position(new LatLng(
                            Double.valueOf(latitude),
                            Double.valueOf(longitude)))
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.mipmap.ic_xht_wm)).perspective(true)
                    .draggable(true));
            marker.showInfoWindow();

        }catch (NumberFormatException e){
            e.printStackTrace();
        }
    }

    /**
     * MapView needs the activity's resume, pause, save-state and destroy events forwarded to it,
     * as done here and in the overrides below.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    private void findView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(this);

        tv_equipment_distinct = (TextView) findViewById(R.id.tv_equipment_distinct);
        tv_equipment_distinct.setOnClickListener(this);
        tv_equipment_log = (TextView) findViewById(R.id.tv_equipment_log);
        tv_equipment_log.setOnClickListener(this);

        sc_equipment_info = ((ScrollView) findViewById(R.id.sc_equipment_info));
        tv_operateStatus = ((TextView) findViewById(R.id.tv_operateStatus));
        tv_onLine = ((TextView) findViewById(R.id.tv_onLine));
        tv_deviceId = ((TextView) findViewById(R.id.tv_deviceId));
        tv_simId = ((TextView) findViewById(R.id.tv_simId));
        tv_detailAddress = ((TextView) findViewById(R.id.tv_detailAddress));
        tv_finalDeviceLocation = ((TextView) findViewById(R.id.tv_finalDeviceLocation));
        tv_batteryStatus = ((TextView) findViewById(R.id.tv_batteryStatus));
        tv_longitute = ((TextView) findViewById(R.id.tv_longitute));
        tv_latitute = ((TextView) findViewById(R.id.tv_latitute));
        tv_disable = ((TextView) findViewById(R.id.tv_disable));
        tv_disable.setOnClickListener(this);

        ll_log = findViewById(R.id.ll_log);
        // The log panel starts hidden, so the details tab is the first view shown.
        ll_log.setVisibility(View.GONE);

        lv_log = ((ListView) findViewById(R.id.rotate_header_list_view));

        recycler = (RecyclerView) findViewById(R.id.recycler);//日志
        springView = (SpringView) findViewById(R.id.springView);

        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.addItemDecoration(new DividerItemDecoration(this, R.drawable.recycler_divider_1px));

        //初始化下拉刷新头部
        springView.setHeader(new AliHeader(this,true));
        //初始化加载更多
        springView.setFooter(new AliFooter(this,true));
        springView.setListener(this);
        // The first refresh is posted with a 300 ms delay, so it runs after onCreate has returned
        // and initData has already set myEquipmentModel, which getEquipmentLog reads.
        springView.postDelayed(new Runnable() {
            public void run() {
                if (springView != null) {
                    springView.callFresh();
                }
            }
        }, 300);

    }

    private void initData() {
        try {
            Intent intent = getIntent();
            // Expects a Serializable MyEquipmentModel under "model" in the intent extras. A
            // missing extra is logged, and null fields are shown as empty text.
            myEquipmentModel = (MyEquipmentModel) intent.getExtras().getSerializable("model");
            tv_deviceId.setText(myEquipmentModel.deviceId!=null?myEquipmentModel.deviceId:"");
            tv_finalDeviceLocation.setText(myEquipmentModel.finalDeviceLocation!=null?myEquipmentModel.finalDeviceLocation:"");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void getDeviceDetails() {
        String url = "http://oemp.company.example/a/device/deviceDetails?deviceId="+myEquipmentModel.deviceId;
        // Requests the detail record for this device. onSuccess stores isOperate and the
        // coordinates, positions the map, then turns each status code into its label.
        HttpServiceImp.getIntance().deviceDetails(this, myEquipmentModel.deviceId, new ResponseListener<DeviceDetailVo>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(DeviceDetailVo deviceDetailVo) {
                super.onSuccess(deviceDetailVo);
                // Unknown operate, online or power codes leave the matching views unchanged.
                DeviceDetailsVoModel detailVo = deviceDetailVo.deviceDetailVo;
                isOperate = detailVo.isOperate;
                String onlineStatus = detailVo.onlineStatus;
                String imei = detailVo.imei;
                String formattedAddress = detailVo.formattedAddress;
                String powerStatus = detailVo.powerStatus;
                longitude = detailVo.longitude;
                latitude = detailVo.latitude;
                // initMap catches its own exceptions, so bad coordinates do not stop the rest of
                // the view update.
                initMap();
                // The button offers the opposite action: an enabled device gets a red disable
                // button, and a disabled one gets a green enable button.
                if ("1".equals(isOperate)){
                    tv_operateStatus.setText("启用");
                    tv_operateStatus.setTextColor(getResources().getColor(R.color.color_title_bg));
                    tv_disable.setText("禁用");
                    tv_disable.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_corner_red_8px));
                }else if ("2".equals(isOperate)){
                    tv_operateStatus.setText("禁用");
                    tv_operateStatus.setTextColor(getResources().getColor(R.color.red));
                    tv_disable.setText("启用");
                    tv_disable.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_corner_green_8px));
                }
                if ("0".equals(onlineStatus)){
                    tv_onLine.setText("离线");
                }else if ("1".equals(onlineStatus)){
                    tv_onLine.setText("在线");
                }
                tv_simId.setText(imei);
                tv_detailAddress.setText(formattedAddress);
                // Power codes map as 0 low, 1 medium, 2 high.
                if ("0".equals(powerStatus)){
                    tv_batteryStatus.setText("低");
                }else if ("1".equals(powerStatus)){
                    tv_batteryStatus.setText("中");
                }else if ("2".equals(powerStatus)){
                    tv_batteryStatus.setText("高");
                }
                tv_longitute.setText(longitude);
                tv_latitute.setText(latitude);
            }

            @Override
            public void onFailure(ServerException exception) {
                super.onFailure(exception);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * Builds a camera position at the parsed coordinates with zoom 19, tilt 0 and bearing 30,
     * moves there, applies the zoom again and then draws the marker. Any exception, such as an
     * unparseable coordinate, is logged and skips both the camera move and the marker.
     */
    private void initMap() {
        try {
            CameraUpdate mUpdata = CameraUpdateFactory
                    .newCameraPosition(new CameraPosition(
                            new LatLng(
                                    Double.valueOf(latitude),
                                    Double.valueOf(longitude)),
                            ZOOM_VALUE, 0, 30));
            aMap.moveCamera(mUpdata);
            aMap.moveCamera(CameraUpdateFactory.zoomTo(ZOOM_VALUE));
            drawMarkers();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The location source and listener callbacks are empty, so no live location is supplied or
     * handled; the map is placed only from the device coordinates.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_equipment_distinct:
                setBackGround1();
                break;
            case R.id.tv_equipment_log:
                setBackGround2();
                // Shows the log tab and reloads the list with the refresh flag, which replaces the
                // adapter contents from page 1.
                pageNo = 1;
                getEquipmentLog(true);
                break;
            case R.id.tv_disable:
                // For an enabled device, a dialog collects a remark, and confirming requests state
                // "2" with it. For a disabled device, a prompt with contentStr confirms, and "1"
                // is requested with an empty remark.
                if ("1".equals(isOperate)){
                    MyDialogUtils.showForbidDialog(this, new MyDialogUtils.YNForbidListener() {
                        @Override
                        public void yes(String remake) {
                            UpdateDeviceOperate("2",remake);
                        }

                        @Override
                        public void no() {

                        }
                    });
                }else if ("2".equals(isOperate)){
                    MyDialogUtils.showPromptDialog(this, contentStr, "取消", "启用", new MyDialogUtils.YNPromptListener() {
                        @Override
                        public void yes() {
                            UpdateDeviceOperate("1","");
                        }

                        @Override
                        public void no() {

                        }
                    });
                }

                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Sends the requested state together with the user id and device id. The state parameter is
     * final so the listener can apply it. isOperate and the labels change only in onSuccess, so
     * after a failed request the button still offers the same action.
     */
    private void UpdateDeviceOperate(final String iSOperate, String remark) {
        HttpServiceImp.getIntance().updateDeviceOperate(this, user.id, myEquipmentModel.deviceId, iSOperate, remark, new ResponseListener<String>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                ToastUtil.show(EquipmentDetailsActivity.this,"成功");
                isOperate = iSOperate;
                if ("1".equals(isOperate)){
                    tv_operateStatus.setText("启用");
                    tv_operateStatus.setTextColor(getResources().getColor(R.color.title_bg));
                    tv_disable.setText("禁用");
                    tv_disable.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_corner_red_8px));
                }else if ("2".equals(isOperate)){
                    tv_operateStatus.setText("禁用");
                    tv_operateStatus.setTextColor(getResources().getColor(R.color.red));
                    tv_disable.setText("启用");
                    tv_disable.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_corner_green_8px));
                }
            }

            @Override
            public void onFailure(ServerException exception) {
                super.onFailure(exception);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * Fetches log page pageNo, sent as a string. refreshFlag is passed through to setAdapter to
     * choose between replacing and appending.
     */
    private void getEquipmentLog(final boolean refreshFlag) {
        String pageNums =  pageNo+"";
        HttpServiceImp.getIntance().deviceLogs(this, myEquipmentModel.deviceId, pageNums, new ResponseListener<EquipmentLogList>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(EquipmentLogList result) {
                if (result!=null&&result.deviceEventHistoryList!=null){
                    // The parsed total is later compared by the adapter to decide whether more
                    // pages exist.
                    totalCount = Integer.parseInt(result.total);
                    setAdapter(refreshFlag,result.deviceEventHistoryList);
                }
                // The spinner is stopped here even when the body or its list is null, and the
                // failure callback stops it too.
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


    private void setAdapter(boolean flag, List<EquipmentLog> infoLogList) {
        try {
            // The first response creates the adapter and attaches it to the recycler; the same
            // list is then still applied through initData or addData below.
            if (adapter == null){
                adapter = new EquipmentLogInfoAdapter(EquipmentDetailsActivity.this,infoLogList);
                recycler.setAdapter(adapter);
            }
            // Refresh replaces the contents. pageNo becomes 2 only when the page had rows, so an
            // empty first page leaves it at 1. For example, a refresh returning 10 rows sets
            // pageNo to 2; the next load-more asks for page 2 and then moves pageNo to 3.
            if (flag){
                if (infoLogList!=null&&infoLogList.size()>0){
                    pageNo = 2;
                }
                adapter.initData(infoLogList);
            }else{
                // On load-more, pageNo is advanced before the emptiness check, and an empty page
                // shows a no-more-data toast instead of appending.
                pageNo = pageNo+1;
                if (adapter.getmList()!=null&&infoLogList.size()<=0){
                    Toast.makeText(EquipmentDetailsActivity.this,"没有更多数据了",Toast.LENGTH_LONG).show();
                }else{
                    adapter.addData(infoLogList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The log tab hides the map and the detail scroll view, shows the log panel and highlights its
     * tab title; setBackGround1 reverses each of these changes.
     */
    private void setBackGround2() {
        mapView.setVisibility(View.GONE);
        tv_equipment_distinct.setTextColor(getResources().getColor(R.color.black));
        tv_equipment_log.setTextColor(getResources().getColor(R.color.color_title_bg));
        sc_equipment_info.setVisibility(View.GONE);
        ll_log.setVisibility(View.VISIBLE);
    }

    private void setBackGround1() {
        mapView.setVisibility(View.VISIBLE);
        tv_equipment_distinct.setTextColor(getResources().getColor(R.color.color_title_bg));
        tv_equipment_log.setTextColor(getResources().getColor(R.color.black));
        sc_equipment_info.setVisibility(View.VISIBLE);
        ll_log.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onRefresh() {
        // A pull-down resets paging to page 1 and replaces the list.
        pageNo = 1;
        getEquipmentLog(true);
    }

    @Override
    public void onLoadmore() {
        // Requests the next page only when an adapter exists and its canLoadMore check against
        // totalCount passes. Otherwise it just stops the footer animation, since no request will
        // stop it.
        if ((adapter!=null)&&(adapter.canLoadMore(totalCount))) {
            getEquipmentLog(false);
        }else{
            springView.onFinishFreshAndLoad();
        }
    }
}
