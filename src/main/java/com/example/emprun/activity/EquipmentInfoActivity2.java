/*
 * Shows an equipment record on a map screen, lets the user pick the advertising screen, grade and
 * layout options for it, and posts the result as JSON. onCreate reads the device info, fills the
 * selections from the Intent's EquipmentInfoModel, sets up the map and starts a location client.
 * Device fixes fill the submit coordinates, while each camera stop reverse-geocodes the map center
 * into the equipment address and coordinates. On submit, checkIn validates and may wait for the
 * next fix, setData copies selections and positions into the model, and commit builds the request
 * and handles the reply. The flags firstMoveFlag, firstLocationFlag, mapLoadFinishFlag and
 * getLocationFlag coordinate these asynchronous callbacks.
 */
package com.example.emprun.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.android.volley.VolleyError;
import com.example.emprun.R;
import com.example.emprun.base.ClientBaseActivity;
import com.example.emprun.bean.EquipmentInfoModel;
import com.example.emprun.bean.SdyEquipmentAsset;
import com.example.emprun.bean.SdyEquipmentPic;
import com.example.emprun.property.change.EquipmentChangeListActivity;
import com.example.emprun.utils.DialogUtils;
import com.example.emprun.utils.ImageUploadUtils;
import com.example.emprun.utils.MyEvent;
import com.example.emprun.utils.NetWorkUtils;
import com.example.emprun.utils.PhoneInfoUtils;
import com.example.emprun.utils.ToastUtil;
import com.example.emprun.view.CustomerToast;
import com.example.emprun.volley.HttpUtils;
import com.example.emprun.volley.VolleyJsonInterface;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity is itself the click listener for its option views and the listener for
 * reverse-geocode and POI search replies, so findView, setListener and doSearchQuery register this
 * instance.
 */
public class EquipmentInfoActivity2 extends ClientBaseActivity implements View.OnClickListener, GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener {

    /**
     * Blue marker for the latest device fix; addLocationMarker removes the previous one before
     * adding a new one, so at most one such marker exists.
     */
    private Marker marker;
    /**
     * Map center where the camera last stopped; geoAddress reverse-geocodes this point,
     * doSearchQuery searches around it, and onRegeocodeSearched takes latitude and longitude from
     * it.
     */
    private LatLonPoint searchLatlonPoint;
    private PoiItem firstItem;
    private TextView tv_formatAddress;
    /**
     * Address shown for the equipment, taken from the reverse geocode of the map center or, before
     * any geocode, from the first device fix; setData writes it into the model.
     */
    private String equipmentAddress;
    private MapView mapView;
    private AMap aMap;
    private GeocodeSearch geocoderSearch;
    private TextView tv_commit;
    private ProgressDialog dialog;
    private TextView tv_u,tv_L,tv_1;
    private ImageView tv_wen1,tv_wen2;
    private TextView tv_c,tv_b,tv_a;
    /**
     * Three views for the advertising screen choice; the selected one carries the shape_edittext
     * background and the others have none.
     */
    private TextView tv_nor,tv_imnormal,tv_normal;

    /**
     * Equipment position as plain doubles; both stay 0 until a geocode or the first fix sets them,
     * and checkIn treats 0 and 0 together as no position.
     */
    private double latitude;
    private double longitude;
    /**
     * Intent extra "type"; "1" turns on pre-selection in getData and, together with taskSource 2
     * and isScene "2", the mode that keeps the stored equipment position.
     */
    private String type;
    private EquipmentInfoModel equipmentInfoModel;
    /**
     * Selected layout label, 一型, L型 or U型, or null until one is chosen; checkIn requires it.
     */
    private String bitInformation;
    private String biteNo;
    /**
     * Grade taken from the text of the chosen A, B or C view, so its value is that label exactly
     * as displayed.
     */
    private String grade;
    private EditText et_bitNo;
    /**
     * Advertising screen choice: 0 for none, 1 for tv_normal, 2 for tv_imnormal, 3 for tv_nor;
     * checkIn rejects 0 and setData stores it as a string.
     */
    private int advertisingScreen  = 0;
    private ProgressDialog progDialog = null; // 搜索时进度条
    //当前页数
    private int currentPage = 0;
    //搜索范围
    private String[] items = new String[]{"住宅区", "学校", "楼宇", "商场"};
    /**
     * POI category used by doSearchQuery, the first entry of items.
     */
    private String searchType = items[0]; // 搜索类型
    private String searchKey = ""; // 搜索关键字
    private boolean isItemClickAction;
    private boolean isInputKeySearch;
    private UiSettings mUiSettings;
    /**
     * Purple pin fixed to the screen center by pixels; startJumpAnimation bounces it after each
     * camera stop and only logs when it has not been added yet.
     */
    private Marker locationMarker; // 选择的点
    /**
     * Runs the delayed setup after the map loads; onDestroy clears its queue so that setup cannot
     * run after the map is torn down.
     */
    private Handler myHandler = new Handler();
    private CameraUpdate mUpdata;
    /**
     * Makes moveToLocation recenter on the device only once, whichever of the map-load setup or a
     * location fix reaches it first.
     */
    private boolean firstMoveFlag = true;
    /**
     * Set by the delayed map-load setup; until then location fixes leave the camera alone.
     */
    private boolean mapLoadFinishFlag = false;
    /**
     * Set when checkIn put off a submit to wait for a fix; the next location callback clears it
     * and either submits or tells the user to retry.
     */
    private boolean getLocationFlag = false;
    /**
     * True until a first fix or a reverse geocode has filled the equipment position; once false,
     * later fixes no longer overwrite that position.
     */
    private boolean firstLocationFlag = true;
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Device fix stored as strings by the location listener; moveToLocation parses the coordinates
     * back with Double.valueOf.
     */
    private String submitLatitude, submitLongitude, submitAddress;//提交位置的 经纬度
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    /**
     * Zoom level used by each of the three camera moves in this class.
     */
    private static final  int ZOOM_VALUE = 19;//地图缩放比例，相当于距离
    /**
     * Device description from PhoneInfoUtils, sent as "source"; checkIn blocks submit while it is
     * empty, which is the case whenever READ_PHONE_STATE was refused.
     */
    private String model;
    /**
     * Endpoint chosen in commit: the edit endpoint when taskSource is 2, otherwise the add
     * endpoint.
     */
    private String url;
    /**
     * Request code matched in onRequestPermissionsResult; any other code falls through the switch
     * with no action.
     */
    private static final int MY_PERMISSIONS_REQUEST_PHONESTATE = 1;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipment_info2);
        MyApplication app = (MyApplication) getApplication();
        getTelephoneMgr();
        initTitle("设备信息");
        mapView = (MapView) this.findViewById(R.id.map);
        // Forwarding onCreate to the MapView has to happen before initMapView calls getMap.
        mapView.onCreate(savedInstanceState);// 此方法必须调用
        // findView must run before getData, because getData sets backgrounds on the option views
        // looked up there, and before any camera stop, since geoAddress uses the geocoder it
        // creates.
        findView();
        getData();
        // The map is set up before the location client starts, because each fix adds a marker
        // through aMap.
        initMapView();
        initLocation();
        setListener();
    }

    /**
     * Reads the device info right away when READ_PHONE_STATE is already held; otherwise it asks
     * for the permission and the reading happens in onRequestPermissionsResult.
     */
    private void getTelephoneMgr() {
        if (ContextCompat.checkSelfPermission(EquipmentInfoActivity2.this,
                android.Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(EquipmentInfoActivity2.this,
                    new String[]{android.Manifest.permission.READ_PHONE_STATE},
                    MY_PERMISSIONS_REQUEST_PHONESTATE);
        } else {
            getTelephoneManeger();
        }
    }

    /**
     * Stores the device description in model and logs it; it is reached only once the permission
     * is known to be held.
     */
    private void getTelephoneManeger() {
        model = PhoneInfoUtils.getDeviceInfo(this);
        Log.e("model------------", model);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case MY_PERMISSIONS_REQUEST_PHONESTATE:
                // An empty grantResults array, as when the request is interrupted, takes the
                // refusal branch, so model stays unset and submit stays blocked.
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    getTelephoneManeger();
                }else{
                    Toast.makeText(EquipmentInfoActivity2.this,"获取权限失败，请检查您是否允许了：手机唯一标识读写权限", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Pre-selects the three option groups and the bit number from the stored acquisition when type
     * is "1"; any exception, such as missing extras or a missing model, is caught and printed,
     * leaving every choice unselected.
     */
    private void getData() {
        try {
            Intent intent = getIntent();
            type = intent.getStringExtra("type");
            equipmentInfoModel = (EquipmentInfoModel) intent.getExtras().getSerializable("equipmentInfoModel");
            // Each group below mirrors the matching onClick branch: it sets the field and
            // highlights one view while clearing the other two; a stored value that matches none
            // of the three leaves that group unselected.
            if ("1".equals(type)) {
                if (!TextUtils.isEmpty(equipmentInfoModel.sdyEquipmentAcquisition.advertisingScreen)) {
                    if ("1".equals(equipmentInfoModel.sdyEquipmentAcquisition.advertisingScreen)) {
                        advertisingScreen = 1;
                        tv_normal.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_edittext));
                        tv_imnormal.setBackgroundDrawable(null);
                        tv_nor.setBackgroundDrawable(null);
                    }else if ("2".equals(equipmentInfoModel.sdyEquipmentAcquisition.advertisingScreen)) {
                        advertisingScreen = 2;
                        tv_normal.setBackgroundDrawable(null);
                        tv_imnormal.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_edittext));
                        tv_nor.setBackgroundDrawable(null);
                    }else if ("3".equals(equipmentInfoModel.sdyEquipmentAcquisition.advertisingScreen)) {
                        advertisingScreen = 3;
                        tv_normal.setBackgroundDrawable(null);
                        tv_imnormal.setBackgroundDrawable(null);
                        tv_nor.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_edittext));
                    }
                }
                if (!TextUtils.isEmpty(equipmentInfoModel.sdyEquipmentAcquisition.grade)) {
                    // The stored grade is compared with fixed labels but the field takes the view
                    // text, so the two agree only while the layout's labels read A类, B类 and C类.
                    if ("A类".equals(equipmentInfoModel.sdyEquipmentAcquisition.grade)) {
                        grade = tv_a.getText().toString().trim();
                        tv_a.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_edittext));
                        tv_b.setBackgroundDrawable(null);
                        tv_c.setBackgroundDrawable(null);
                    }else if ("B类".equals(equipmentInfoModel.sdyEquipmentAcquisition.grade)) {
                        grade = tv_b.getText().toString().trim();
                        tv_a.setBackgroundDrawable(null);
                        tv_b.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_edittext));
                        tv_c.setBackgroundDrawable(null);
                    }else if ("C类".equals(equipmentInfoModel.sdyEquipmentAcquisition.grade)) {
                        grade = tv_c.getText().toString().trim();
                        tv_a.setBackgroundDrawable(null);
                        tv_b.setBackgroundDrawable(null);
                        tv_c.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_edittext));
                    }
                }
                if (!TextUtils.isEmpty(equipmentInfoModel.sdyEquipmentAcquisition.bitInformation)) {
                    if ("一型".equals(equipmentInfoModel.sdyEquipmentAcquisition.bitInformation)) {
                        bitInformation = "一型";
                        tv_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_edittext));
                        tv_L.setBackgroundDrawable(null);
                        tv_u.setBackgroundDrawable(null);
                    }else if ("L型".equals(equipmentInfoModel.sdyEquipmentAcquisition.bitInformation)) {
                        bitInformation = "L型";
                        tv_1.setBackgroundDrawable(null);
                        tv_L.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_edittext));
                        tv_u.setBackgroundDrawable(null);
                    }else if ("U型".equals(equipmentInfoModel.sdyEquipmentAcquisition.bitInformation)) {
                        bitInformation = "U型";
                        tv_1.setBackgroundDrawable(null);
                        tv_L.setBackgroundDrawable(null);
                        tv_u.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_edittext));
                    }
                }
                // A null bit number becomes an empty field rather than the text "null".
                et_bitNo.setText(equipmentInfoModel.sdyEquipmentAcquisition.bitNo != null ? equipmentInfoModel.sdyEquipmentAcquisition.bitNo : "");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Configures the map controls and the location dot style, then installs the camera-stop and
     * map-loaded callbacks that drive reverse geocoding and the first camera moves.
     */
    private void initMapView() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        mUiSettings=aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setCompassEnabled(false);
        mUiSettings.setMyLocationButtonEnabled(true);

        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        // Both accuracy-circle colors have alpha 0, so no circle is visible around the location
        // dot.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));//设置定位蓝点精度圆圈的边框颜色的方法。
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));//设置定位蓝点精度圆圈的填充颜色的方法。
        myLocationStyle.strokeWidth(1.0f);//设置定位蓝点精度圆圈的边框宽度的方法。
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Both flags are reset after every camera stop, so each one holds back the geocode
                // and marker jump for one move only. searchLatlonPoint is updated first, so
                // geoAddress() looks up the point where the camera stopped.
                searchLatlonPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
                if (!isItemClickAction && !isInputKeySearch) {
                    geoAddress();
                    startJumpAnimation();
                }
                isInputKeySearch = false;
                isItemClickAction = false;
            }
        });

        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                try {
                    // The setup waits 1000 ms after the map reports loaded; the center pin is then
                    // added at the camera target, and mapLoadFinishFlag lets later fixes move the
                    // camera.
                    myHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mapLoadFinishFlag=true;
                            addMarkerInScreenCenter(null);
                            aMap.moveCamera(CameraUpdateFactory.zoomTo(ZOOM_VALUE));
                            // For type "1" with taskSource 2 and any non-empty isScene,
                            // moveToDeviceLocation is called, though it only acts when isScene is
                            // "2".
                            if ("1".equals(type) && equipmentInfoModel.taskSource == 2 && !TextUtils.isEmpty(equipmentInfoModel.isScene)) {
                                moveToDeviceLocation();
                            }
                            // The empty branch skips the move in stored-position mode or while no
                            // fix has arrived; in the second case the next fix calls
                            // moveToLocation itself. Example: type "2" with submitLatitude and
                            // submitLongitude already set recenters on the device now.
                            if (("1".equals(type) && equipmentInfoModel.taskSource == 2 && "2".equals(equipmentInfoModel.isScene)) ||
                                    (submitLatitude == null || submitLongitude == null)) {
                            } else {
                                moveToLocation();
                            }
                        }
                    }, 1000);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Moves the camera to the latest device fix at zoom 19 only on its first call; later calls do
     * nothing, so the user's own map drags are kept.
     */
    private void moveToLocation() {
        if (firstMoveFlag) {
            firstMoveFlag=false;
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.valueOf(submitLatitude), Double.valueOf(submitLongitude)), ZOOM_VALUE));
        }
    }

    /**
     * In stored-position mode (isScene "2") centers the camera on the equipment coordinates saved
     * in the model, draws a marker there, and turns off rotate, tilt, scroll and zoom gestures so
     * the view stays fixed on that spot.
     */
    private void moveToDeviceLocation() {
        if ("2".equals(equipmentInfoModel.isScene)) {
            try {
                // A coordinate string that fails to parse is caught here, leaving the camera where
                // it was, while the marker attempt and gesture lock below still run.
                mUpdata=CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(Double.valueOf(equipmentInfoModel.sdyEquipmentAcquisition.equipmentLatitude), Double.valueOf(equipmentInfoModel.sdyEquipmentAcquisition.equipmentLongitude)),ZOOM_VALUE, 0, 30));
                aMap.moveCamera(mUpdata);
            } catch (Exception e) {
                e.printStackTrace();
            }
            drawMarkers();
            mUiSettings.setRotateGesturesEnabled(false);
            mUiSettings.setTiltGesturesEnabled(false);
            mUiSettings.setScrollGesturesEnabled(false);
            mUiSettings.setZoomGesturesEnabled(false);
        }
    }

    /**
     * 在地图上添加marker
     */
    public void drawMarkers() {
        // Adds an azure marker at the stored equipment coordinates; a non-numeric coordinate
        // throws NumberFormatException, which is caught so no marker is drawn.
        try {
            Marker marker = aMap.addMarker(new MarkerOptions()
                    .position(new LatLng(Double.valueOf(equipmentInfoModel.sdyEquipmentAcquisition.equipmentLatitude), Double.valueOf(equipmentInfoModel.sdyEquipmentAcquisition.equipmentLongitude)))
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
                    .draggable(true));
            marker.showInfoWindow();
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
    }

    /**
     * 添加一个marker到屏幕中央
     */
    private void addMarkerInScreenCenter(LatLng locationLatLng) {
        // Converts the current camera target to screen pixels and pins the marker there, so it
        // keeps its screen spot while the map moves beneath it; the anchor centers the icon on
        // that pixel and z-index 1 draws it over the other markers.
        LatLng latLng = aMap.getCameraPosition().target;
        Point screenPosition = aMap.getProjection().toScreenLocation(latLng);
        locationMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.drawable.purple_pin)));
        locationMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        locationMarker.setZIndex(1);
    }

    /**
     * 屏幕中央的marker跳动一下
     */
    public void startJumpAnimation() {
        if (locationMarker != null) {
            //根据屏幕距离计算需要移动的目标点
            final LatLng latLng = locationMarker.getPosition();
            Point point = aMap.getProjection().toScreenLocation(latLng);
            // The target lies 125 dp straight up on screen; at a density of 3.0 that is 375
            // pixels, converted back to a map position because TranslateAnimation takes a LatLng.
            point.y -= dip2px(this, 125);
            LatLng target = aMap.getProjection().fromScreenLocation(point);
            //使用TranslateAnimation,填写一个需要移动的目标点
            Animation animation = new TranslateAnimation(target);
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // 模拟加速度曲线
                    if (input <= 0.5) {
                        // Curve values: input 0 gives 0, 0.25 gives 0.375, 0.5 gives 0.5, 0.75
                        // gives about 0.067 and 1 gives 0, so the pin rises about halfway toward
                        // the target and drops back to its start within the 600 ms.
                        return (float) (0.5 - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (0.5 - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                }
            });
            //整个移动所需要的时间
            animation.setDuration(600);
            //设置动画
            locationMarker.setAnimation(animation);
            //开始动画
            locationMarker.startAnimation();
        } else {
            Log.e("ama","screenMarker is null");
        }
    }

    /**
     * Converts dp to pixels, rounding to the nearest whole pixel: 125 dp at density 1.5 gives 125
     * * 1.5 + 0.5 = 188.0, truncated to 188.
     */
    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    // 响应逆地理编码
    public void geoAddress() {
            // Asks for the address within 200 m of the last camera stop; the answer arrives
            // asynchronously in onRegeocodeSearched. Nothing is sent before the first camera stop
            // sets searchLatlonPoint.
            if (searchLatlonPoint != null) {
            RegeocodeQuery query = new RegeocodeQuery(searchLatlonPoint, 200,
                    GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
            geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
        }
    }
    /**
     * 显示进度条
     */
    public void showDialog() {
        startProgressDialog();
    }
    private void findView() {
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setVisibility(View.VISIBLE);
        // The back arrow finishes the activity without keeping any of the selections.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_normal = (TextView) findViewById(R.id.tv_normal);
        tv_imnormal = (TextView) findViewById(R.id.tv_imnormal);
        tv_nor = (TextView) findViewById(R.id.tv_nor);
        tv_wen1 = (ImageView) findViewById(R.id.tv_wen1);

        tv_a = (TextView) findViewById(R.id.tv_a);
        tv_b = (TextView) findViewById(R.id.tv_b);
        tv_c = (TextView) findViewById(R.id.tv_c);
        tv_wen2 = (ImageView) findViewById(R.id.tv_wen2);

        tv_1 = (TextView) findViewById(R.id.tv_1);
        tv_L = (TextView) findViewById(R.id.tv_L);
        tv_u = (TextView) findViewById(R.id.tv_u);
        et_bitNo = (EditText) findViewById(R.id.et_bitNo);//键盘不弹出
        // Clearing focusability first drops any initial focus so no keyboard opens on entry;
        // focusable-in-touch-mode then lets a tap still focus the field for typing.
        et_bitNo.setFocusable(false);
        et_bitNo.setFocusableInTouchMode(true);
        tv_formatAddress = (TextView)findViewById(R.id.tv_formatAddress);

        tv_commit = (TextView) findViewById(R.id.tv_commit);
        tv_commit.setOnClickListener(this);
        progDialog = new ProgressDialog(this);
        // The geocoder is created here with the activity as its listener, and geoAddress depends
        // on it existing.
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
    }

    /**
     * Routes every option view and both help icons to onClick; the submit view was registered
     * earlier in findView.
     */
    private void setListener() {
        tv_normal.setOnClickListener(this);
        tv_imnormal.setOnClickListener(this);
        tv_nor.setOnClickListener(this);

        tv_a.setOnClickListener(this);
        tv_b.setOnClickListener(this);
        tv_c.setOnClickListener(this);

        tv_1.setOnClickListener(this);
        tv_L.setOnClickListener(this);
        tv_u.setOnClickListener(this);

        tv_wen1.setOnClickListener(this);
        tv_wen2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //提交
            case R.id.tv_commit:
                // The submit view is disabled at once so repeated taps cannot send twice; the
                // failure branch below and each exit of commit enable it again.
                tv_commit.setEnabled(false);
                dialog = DialogUtils.showProgressDialog(this);
                if(checkIn()) {
                    setData();
                    commit();
                }else {
                    DialogUtils.closeDialog(dialog);
                    tv_commit.setEnabled(true);
                }
                break;
                //一型
            case R.id.tv_1:
                // Each option tap sets its group's field and gives only the tapped view the
                // shape_edittext background, so exactly one view per group looks selected.
                bitInformation = "一型";
                tv_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_edittext));
                tv_L.setBackgroundDrawable(null);
                tv_u.setBackgroundDrawable(null);
                break;
            case R.id.tv_nor:
                advertisingScreen = 3;
                tv_normal.setBackgroundDrawable(null);
                tv_imnormal.setBackgroundDrawable(null);
                tv_nor.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_edittext));
                break;
            case R.id.tv_normal:
                advertisingScreen = 1;
                tv_normal.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_edittext));
                tv_imnormal.setBackgroundDrawable(null);
                tv_nor.setBackgroundDrawable(null);
                break;
            case R.id.tv_imnormal:
                advertisingScreen = 2;
                tv_normal.setBackgroundDrawable(null);
                tv_imnormal.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_edittext));
                tv_nor.setBackgroundDrawable(null);
                break;
                //等级说明
            case R.id.tv_wen1:
                showTipDialog(1);
                break;
                //A类
            case R.id.tv_a:
                // The grade value is the displayed label, so changing the layout text changes what
                // is sent.
                grade = tv_a.getText().toString().trim();
                tv_a.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_edittext));
                tv_b.setBackgroundDrawable(null);
                tv_c.setBackgroundDrawable(null);
                break;
                //b类
            case R.id.tv_b:
                grade = tv_b.getText().toString().trim();
                tv_a.setBackgroundDrawable(null);
                tv_b.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_edittext));
                tv_c.setBackgroundDrawable(null);
                break;
                //c类
            case R.id.tv_c:
                grade = tv_c.getText().toString().trim();
                tv_a.setBackgroundDrawable(null);
                tv_b.setBackgroundDrawable(null);
                tv_c.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_edittext));
                break;
                //排列方式及简位号
            case R.id.tv_wen2:
                showTipDialog(2);
                break;
                //L型
            case R.id.tv_L:
                bitInformation = "L型";
                tv_1.setBackgroundDrawable(null);
                tv_L.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_edittext));
                tv_u.setBackgroundDrawable(null);
                break;
                //U型
            case R.id.tv_u:
                bitInformation = "U型";
                tv_1.setBackgroundDrawable(null);
                tv_L.setBackgroundDrawable(null);
                tv_u.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_edittext));
                break;
        }
    }
    //提示说明
    private void showTipDialog(int num) {
        View view = View.inflate(this,R.layout.dialog_tip,null);
        TextView tv_1 = (TextView) view.findViewById(R.id.tv_1);
        TextView tv_2 = (TextView) view.findViewById(R.id.tv_2);
        TextView tv_3 = (TextView) view.findViewById(R.id.tv_3);
        TextView tv_4 = (TextView) view.findViewById(R.id.tv_4);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        AlertDialog dialog = alertDialog.setView(view).create();
        // The dialog is shown before the texts are set; the views already belong to it, so the new
        // text still appears.
        dialog.show();
        if (num == 1) {
            tv_1.setText("A类:户外(正门口、主干道、干净整洁的环境)");
            tv_2.setText("B类:室内(大堂、前台、物业中心、车库、干净整洁的环境)");
            tv_3.setText("C类:室内、室外(自行车棚、垃圾桶旁、楼道、地下室、门房、保安室、黑暗、较差环境)");
            tv_4.setVisibility(View.GONE);
        }else if(num==2){
            tv_1.setText("请输入设备排列形状并按照从左向右的顺序,填写简位编码:");
            tv_2.setText("1:副柜");
            tv_3.setText("2:主柜");
            tv_4.setVisibility(View.VISIBLE);
            tv_4.setText("0:转角件");
        }
    }

    /**
     * 提交前检查
     */
    private boolean checkIn() {
        // The bit number is read here so setData can copy it after a successful check. Checks run
        // in a fixed order and stop at the first failure with a toast: device info, layout, bit
        // number, screen choice, grade, then position.
        biteNo = et_bitNo.getText().toString().trim();
        if (TextUtils.isEmpty(model)) {
            CustomerToast.makeText(getApplicationContext(),"未获取到手机信息，请检查相关权限",Gravity.BOTTOM).show();
            return false;
        }
        if (TextUtils.isEmpty(bitInformation)) {
            CustomerToast.makeText(getApplicationContext(),"简位信息为空",Gravity.BOTTOM).show();
            return false;
        }
        if (TextUtils.isEmpty(biteNo)) {
            CustomerToast.makeText(getApplicationContext(),"简位编码为空",Gravity.BOTTOM).show();
            return false;
        }
        if (advertisingScreen==0) {
            CustomerToast.makeText(getApplicationContext(),"请选择电视广告屏", Gravity.BOTTOM).show();
            return false;
        }
        if (TextUtils.isEmpty(grade)) {
            CustomerToast.makeText(getApplicationContext(),"请选择等级信息", Gravity.BOTTOM).show();
            return false;
        }
        // Position checks are skipped only in stored-position mode (type "1", taskSource 2,
        // isScene "2"), since that mode never writes positions.
        if (!("1".equals(type) && equipmentInfoModel.taskSource == 2 && "2".equals(equipmentInfoModel.isScene))) {
            // Any missing part of the device fix puts the submit off: getLocationFlag makes the
            // next location callback finish it. Both a started request and a thrown exception
            // return false.
            if (TextUtils.isEmpty(submitLatitude) || TextUtils.isEmpty(submitLongitude) || TextUtils.isEmpty(submitAddress)) {
                getLocationFlag = true;
                startProgressDialog("正在获取位置信息");
                try {
                    locationClient.startLocation();
                    return false;
                } catch (Exception e) {
                    return false;
                }
            }
            // Both 0 means neither a reverse geocode nor a first fix has set the equipment
            // position yet.
            if (latitude == 0 && longitude == 0 ) {
                CustomerToast.makeText(getApplicationContext(),"经纬度信息获取失败", Gravity.BOTTOM).show();
                return false;
            }
        }
        return true;
    }

    /**
     * Always copies the four selections into the model, and the positions and addresses only when
     * the mode writes them: type other than "1", taskSource 1, or taskSource 2 with isScene "1".
     * In stored-position mode the saved coordinates stay unchanged.
     */
    private void setData() {
        try {
            equipmentInfoModel.sdyEquipmentAcquisition.advertisingScreen = String.valueOf(advertisingScreen);
            equipmentInfoModel.sdyEquipmentAcquisition.grade = grade;
            equipmentInfoModel.sdyEquipmentAcquisition.bitInformation = bitInformation;
            equipmentInfoModel.sdyEquipmentAcquisition.bitNo = biteNo;
            if ("1".equals(type)) {
                if (equipmentInfoModel.taskSource == 1) {
                    // The equipment fields take the map-center position and address, the submit
                    // fields the device fix.
                    equipmentInfoModel.sdyEquipmentAcquisition.equipmentLongitude = String.valueOf(longitude);
                    equipmentInfoModel.sdyEquipmentAcquisition.equipmentLatitude = String.valueOf(latitude);
                    equipmentInfoModel.sdyEquipmentAcquisition.submitLongitude = submitLongitude;
                    equipmentInfoModel.sdyEquipmentAcquisition.submitLatitude = submitLatitude;
                    equipmentInfoModel.sdyEquipmentAcquisition.equipmentAddress = equipmentAddress;
                    equipmentInfoModel.sdyEquipmentAcquisition.submitAddress = submitAddress;
                }else if (equipmentInfoModel.taskSource == 2 && !TextUtils.isEmpty(equipmentInfoModel.isScene)) {
                    if ("1".equals(equipmentInfoModel.isScene)) {
                        equipmentInfoModel.sdyEquipmentAcquisition.equipmentLongitude = String.valueOf(longitude);
                        equipmentInfoModel.sdyEquipmentAcquisition.equipmentLatitude = String.valueOf(latitude);
                        equipmentInfoModel.sdyEquipmentAcquisition.submitLongitude = submitLongitude;
                        equipmentInfoModel.sdyEquipmentAcquisition.submitLatitude = submitLatitude;
                        equipmentInfoModel.sdyEquipmentAcquisition.equipmentAddress = equipmentAddress;
                        equipmentInfoModel.sdyEquipmentAcquisition.submitAddress = submitAddress;
                    }else if ("2".equals(equipmentInfoModel.isScene)) {

                    }
                }
            }else {
                equipmentInfoModel.sdyEquipmentAcquisition.equipmentLongitude = String.valueOf(longitude);
                equipmentInfoModel.sdyEquipmentAcquisition.equipmentLatitude = String.valueOf(latitude);
                equipmentInfoModel.sdyEquipmentAcquisition.submitLongitude = submitLongitude;
                equipmentInfoModel.sdyEquipmentAcquisition.submitLatitude = submitLatitude;
                equipmentInfoModel.sdyEquipmentAcquisition.equipmentAddress = equipmentAddress;
                equipmentInfoModel.sdyEquipmentAcquisition.submitAddress = submitAddress;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds the request in three parts, the acquisition object, assetList and picList, then posts
     * it; any exception while building reports a failure and re-enables submit without sending.
     */
    private void commit() {
        JSONObject jo = new JSONObject();
        try {
            // With no network the dialog is closed and submit re-enabled before anything is built.
            if (!NetWorkUtils.isNetworkConnected(this)) {
                CustomerToast.makeText(getApplicationContext(), "无网络,请检查网络状态", Gravity.BOTTOM).show();
                DialogUtils.closeDialog(dialog);
                tv_commit.setEnabled(true);
                return;
            }
            // MyApplication.user must be set; a null user throws here and takes the failure path
            // below.
            jo.put("userId",MyApplication.user.id);
            JSONObject obj = new JSONObject();
            obj.put("type",equipmentInfoModel.sdyEquipmentAcquisition.type);
            // taskId and equipmentId are sent only when the acquisition type is "1".
            if ("1".equals(equipmentInfoModel.sdyEquipmentAcquisition.type)) {
                obj.put("taskId",equipmentInfoModel.sdyEquipmentAcquisition.taskId);
                obj.put("equipmentId",equipmentInfoModel.sdyEquipmentAcquisition.equipmentId);
            }
            // org.json's put removes a key whose value is null, so unset model fields are left out
            // of the body rather than sent as null.
            obj.put("equipmentFormat",equipmentInfoModel.sdyEquipmentAcquisition.equipmentFormat);
            obj.put("communityName",equipmentInfoModel.sdyEquipmentAcquisition.communityName);
            obj.put("communityType",equipmentInfoModel.sdyEquipmentAcquisition.communityType);
            obj.put("source",model);
            obj.put("provinceId",equipmentInfoModel.sdyEquipmentAcquisition.provinceId);
            obj.put("cityId",equipmentInfoModel.sdyEquipmentAcquisition.cityId);
            obj.put("distinctId",equipmentInfoModel.sdyEquipmentAcquisition.distinctId);
            obj.put("communityAddress",equipmentInfoModel.sdyEquipmentAcquisition.communityAddress);
            obj.put("equipmentLocation",equipmentInfoModel.sdyEquipmentAcquisition.equipmentLocation);
            obj.put("siteType",equipmentInfoModel.sdyEquipmentAcquisition.siteType);
            obj.put("isSideCabinet",equipmentInfoModel.sdyEquipmentAcquisition.isSideCabinet);
            obj.put("sideCabinetNo",equipmentInfoModel.sdyEquipmentAcquisition.sideCabinetNo);
            obj.put("equipmentStatus",equipmentInfoModel.sdyEquipmentAcquisition.equipmentStatus);
            obj.put("advertisingScreen",equipmentInfoModel.sdyEquipmentAcquisition.advertisingScreen);
            obj.put("grade",equipmentInfoModel.sdyEquipmentAcquisition.grade);
            obj.put("bitInformation",equipmentInfoModel.sdyEquipmentAcquisition.bitInformation);
            obj.put("bitNo",equipmentInfoModel.sdyEquipmentAcquisition.bitNo);
            obj.put("picLongitude",equipmentInfoModel.sdyEquipmentAcquisition.picLongitude);
            obj.put("picLatitude",equipmentInfoModel.sdyEquipmentAcquisition.picLatitude);
            obj.put("equipmentLongitude",equipmentInfoModel.sdyEquipmentAcquisition.equipmentLongitude);
            obj.put("equipmentLatitude",equipmentInfoModel.sdyEquipmentAcquisition.equipmentLatitude);
            obj.put("submitLongitude",equipmentInfoModel.sdyEquipmentAcquisition.submitLongitude);
            obj.put("submitLatitude",equipmentInfoModel.sdyEquipmentAcquisition.submitLatitude);
            obj.put("picAddress",equipmentInfoModel.sdyEquipmentAcquisition.picAddress);
            obj.put("equipmentAddress",equipmentInfoModel.sdyEquipmentAcquisition.equipmentAddress);
            obj.put("submitAddress", equipmentInfoModel.sdyEquipmentAcquisition.submitAddress);
            obj.put("isNewDot", equipmentInfoModel.sdyEquipmentAcquisition.isNewDot);
            // dotIdNew is added only when isNewDot is exactly "2"; "1", null or any other value
            // omits it.
            if (!"1".equals(equipmentInfoModel.sdyEquipmentAcquisition.isNewDot)) {
                if ("2".equals(equipmentInfoModel.sdyEquipmentAcquisition.isNewDot)) {
                    obj.put("dotIdNew", equipmentInfoModel.sdyEquipmentAcquisition.dotIdNew);
                }
            }
            jo.put("sdyEquipmentAcquisition",obj);

            JSONArray arr1 = new JSONArray();
            // A null or empty list sends an empty array rather than leaving out the key; picList
            // below follows the same rule.
            if (equipmentInfoModel.assetList != null && equipmentInfoModel.assetList.size() > 0) {
                for (int i=0;i<equipmentInfoModel.assetList.size();i++) {
                     SdyEquipmentAsset sdyEquipmentAsset = equipmentInfoModel.assetList.get(i);
                    JSONObject obj2 = new JSONObject();
                    obj2.put("equipmentModel", sdyEquipmentAsset.equipmentModel);
                    obj2.put("cabinetType", sdyEquipmentAsset.cabinetType);
                    obj2.put("sort", sdyEquipmentAsset.sort);
                    arr1.put(obj2);
                }
            }
            jo.put("assetList", arr1);

            JSONArray arr2 = new JSONArray();
            if (equipmentInfoModel.picList != null && equipmentInfoModel.picList.size() > 0) {
                for (int i=0;i<equipmentInfoModel.picList.size();i++) {
                    SdyEquipmentPic sdyEquipmentPic = equipmentInfoModel.picList.get(i);
                    JSONObject obj3 = new JSONObject();
                    obj3.put("equipmentId",sdyEquipmentPic .equipmentId);
                    obj3.put("picType",sdyEquipmentPic .picType);
                    // 远程图片直接提交地址，本地图片转为Base64提交
                    if (sdyEquipmentPic.picUrl.contains("http")) {
                        obj3.put("picUrl",sdyEquipmentPic.picUrl);
                    }else {
                        Bitmap bmp = ImageUploadUtils.getBitmap(sdyEquipmentPic.picUrl);
                        // A null bitmap makes the compression step throw, which takes the failure
                        // path below and sends nothing.
                        obj3.put("picUrl",Bitmap2StrByBase64(bmp).toString());
                    }
                    arr2.put(obj3);
                }
            }
            jo.put("picList", arr2);
            System.out.println("==AsyTask==handler==jo=="+jo.toString());
            if (equipmentInfoModel.taskSource == 2) {
                url = "http://api.example/a/acquisition/edit";
            }else {
                url = "http://api.example/a/acquisition/add";
            }
        }catch (Exception e){
            e.printStackTrace();
            DialogUtils.closeDialog(dialog);
            tv_commit.setEnabled(true);
            Toast.makeText(getApplicationContext(), "提交失败，请重试", Toast.LENGTH_SHORT).show();
            return;
        }
        // Posts the JSON with the tag "add"; both callbacks close the dialog and re-enable submit
        // before anything else.
        HttpUtils.doPostJson(url, "add", jo, new VolleyJsonInterface(getApplicationContext(), VolleyJsonInterface.mListener, VolleyJsonInterface.mErrorListtener) {
            @Override
            public void onSuccess(JSONObject result) {
                DialogUtils.closeDialog(EquipmentInfoActivity2.this.dialog);
                tv_commit.setEnabled(true);
                try {
                    String resultStr = result.toString();
                    if (!TextUtils.isEmpty(resultStr)) {
                        JSONObject jo = new JSONObject(resultStr);
                        int code = jo.optInt("code");
                        String msg = jo.optString("msg");
                        // Only code 200 counts as success: it shows the server message, opens
                        // EquipmentChangeListActivity, posts two EventBus events for other screens
                        // and finishes; any other code shows the message and keeps the form open.
                        if (code == 200) {
                            CustomerToast.makeText(getApplicationContext(), msg, Gravity.BOTTOM).show();
                            Intent intent = new Intent(EquipmentInfoActivity2.this.context, EquipmentChangeListActivity.class);
                            startActivity(intent);
                            EventBus.getDefault().post(new MyEvent(MyEvent.CHECKTO_QUIPMENTINFO));
                            EventBus.getDefault().post(new MyEvent(MyEvent.EQUIPMENTINFO_COLLECT));
                            finish();
                        } else {
                            CustomerToast.makeText(getApplicationContext(), msg, Gravity.BOTTOM).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(VolleyError error) {
                DialogUtils.closeDialog(EquipmentInfoActivity2.this.dialog);
                tv_commit.setEnabled(true);
                Toast.makeText(getApplicationContext(), "提交失败，请重试", Toast.LENGTH_SHORT).show();
            }
        },
                true);
    }

    /**
     * Compresses the bitmap as JPEG at quality 40 on the 0 to 100 scale and Base64-encodes the
     * bytes; Base64.DEFAULT adds line breaks to the output.
     */
    public String  Bitmap2StrByBase64(Bitmap bit){
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bit.compress(Bitmap.CompressFormat.JPEG, 40, bos);//参数100表示不压缩
        byte[] bytes=bos.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView needs the activity's lifecycle calls forwarded to it; onResume, onPause,
        // onSaveInstanceState and onDestroy each pass theirs on.
        mapView.onResume();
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
        // Clearing the handler's queue first stops a pending map-load setup from running after
        // aMap is set to null below.
        myHandler.removeCallbacksAndMessages(null);
        if (aMap != null) {
            aMap.removecache();
            aMap = null;
        }
        mapView.onDestroy();
        // The location client is stopped and destroyed so no further fixes reach the listener; an
        // exception from stopLocation is ignored so the destroy call still runs.
        if(null != locationClient){
            try{
                locationClient.stopLocation();
            }catch (Exception e){}

            //销毁定位客户端。
            locationClient.onDestroy();
        }
        stopProgressDialog();
    }

    /**
     * 逆地理编码回调
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // The progress dialog is closed on every reply, success or not.
        dismissDialog();
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                tv_formatAddress.setVisibility(View.VISIBLE);
                String s = result.getRegeocodeAddress().getProvince() + result.getRegeocodeAddress().getCity() + result.getRegeocodeAddress().getDistrict() + result.getRegeocodeAddress().getTownship();
                // The formatted address becomes the equipment address, and latitude and longitude
                // take the searched map center rather than a point from the result.
                equipmentAddress = result.getRegeocodeAddress().getFormatAddress();
                firstItem = new PoiItem("regeo", searchLatlonPoint, equipmentAddress, equipmentAddress);
                latitude = firstItem.getLatLonPoint().getLatitude();
                longitude = firstItem.getLatLonPoint().getLongitude();
                tv_formatAddress.setText(equipmentAddress);
                // Clearing firstLocationFlag stops a later first fix from overwriting the address
                // just found.
                if (firstLocationFlag) {
                    firstLocationFlag = false;
                }
                // Each successful geocode also starts a nearby POI search around the same center.
                doSearchQuery();
            }
        } else {
            // A non-success code shows a toast with that code and leaves the previous address in
            // place.
            Toast.makeText(this, "地图加载失败，请返回重试 " + rCode, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Searches page 0 with up to 20 results, an empty keyword and the category in searchType,
     * within 1000 m of the map center and limited to its city; nothing is sent while
     * searchLatlonPoint is null, and replies go to onPoiSearched.
     */
    protected void doSearchQuery() {
            currentPage = 0;
            query = new PoiSearch.Query(searchKey, searchType, "");
            query.setCityLimit(true);
            query.setPageSize(20);// 设置每页最多返回多少条poiitem
            query.setPageNum(currentPage);//设置查询页码
            if (searchLatlonPoint != null) {
                poiSearch = new PoiSearch(this, query);
                poiSearch.setOnPoiSearchListener(this);
                poiSearch.setBound(new PoiSearch.SearchBound(searchLatlonPoint, 1000, true));//设置周边搜索的中心点以及区域
                poiSearch.searchPOIAsyn(); // 异步搜索
            }
    }
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onPoiSearched(PoiResult result, int rcode) {

    }

    /**
     * 取消进度条
     */
    public void dismissDialog() {
        stopProgressDialog();
    }

    /**
     * 地理编码回调
     * @param geocodeResult
     * @param i
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * Creates the location client with the options from getDefaultOption and starts it at once;
     * checkIn may start it again when a submit lacks a fix.
     */
    private void initLocation(){
        //初始化client
        locationClient = new AMapLocationClient(this);
        locationOption = getDefaultOption();
        //设置定位参数
        locationClient.setLocationListener(locationListener);
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    //声明定位回调监听器
    AMapLocationListener locationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Closes the submit dialog on callbacks while no submit is in flight, including the
            // first fix at startup.
            if (tv_commit.isEnabled()) {
                DialogUtils.closeDialog(dialog);
            }
            try {
                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == 0) {
                        //定位成功回调信息，设置相关消息
                        submitLatitude = String.valueOf(amapLocation.getLatitude());
                        submitLongitude = String.valueOf(amapLocation.getLongitude());
                        submitAddress = amapLocation.getAddress();
                        if (amapLocation.getAddress() == null) {
                            Log.e("location",amapLocation.getStreet()+" :"+amapLocation.getStreetNum());
                        }
                        addLocationMarker(amapLocation.getLatitude(), amapLocation.getLongitude());
                        // In stored-position mode a fix only updates the submit fields and the
                        // marker; the camera and the equipment position stay on the saved
                        // coordinates.
                        if (("1".equals(type) && equipmentInfoModel.taskSource == 2 && "2".equals(equipmentInfoModel.isScene))) {

                        }else {
                            // Before the map-load setup has run the camera is left alone; that
                            // setup calls moveToLocation itself once a fix exists.
                            if (mapLoadFinishFlag) {
                                moveToLocation();
                            }
                            // Until a geocode has run, the first fix also fills the equipment
                            // position and address, so checkIn's 0 and 0 test can pass without
                            // moving the map.
                            if (firstLocationFlag) {
                                firstLocationFlag=false;
                                latitude = amapLocation.getLatitude();
                                longitude = amapLocation.getLongitude();
                                equipmentAddress = amapLocation.getAddress();
                                tv_formatAddress.setText("" + equipmentAddress);
                            }
                        }
                    } else {
                        //显示错误信息ErrCode是错误码，errInfo是错误信息
                        ToastUtil.show(EquipmentInfoActivity2.this,"定位失败" + "  ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                    }
                }
                if (getLocationFlag) {
                    stopProgressDialog();
                    getLocationFlag = false;
                    // This finishes a submit that checkIn() put off because no device location was
                    // known yet, only once this fix has brought one; else the user is told to try again.
                    if (TextUtils.isEmpty(submitAddress)) {
                        CustomerToast.makeText(getApplicationContext(), "未获取到位置信息，请重试", Gravity.BOTTOM).show();
                    } else {
                        setData();
                        commit();
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
                // If anything above throws, a pending submit is dropped and its progress dialog
                // closed, so the user has to tap submit again.
                if (getLocationFlag) {
                    stopProgressDialog();
                    getLocationFlag = false;
                }
            }
        }
    };

    /**
     * Removes the previous device marker before adding an azure one at the new fix, so only the
     * latest position is marked.
     */
    private  void addLocationMarker(double latitude,double longitude){
        try {
            if(marker != null){
                marker.remove();
            }
            marker = aMap.addMarker(new MarkerOptions()
                    .position(new LatLng(latitude, longitude))
                    .icon(BitmapDescriptorFactory
                            .defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
                    .draggable(true));
            marker.showInfoWindow();// 设置默认显示一个infowinfow
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
    }
    //初始化为默认配置
    private AMapLocationClientOption getDefaultOption(){
        // Address lookup has to stay on because checkIn needs submitAddress, and the 2000 ms
        // interval sets how often fixes repeat; setLocationProtocol is static, so it applies to
        // every location client in the process.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(10000);//设置网络请求超时时间
        mOption.setInterval(2000);//设置定位间隔
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mOption.setOnceLocationLatest(false);
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        return mOption;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity without keeping the selections.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
