/*
 * Shows the details of one device installation: the device arrives as a Serializable extra, a
 * network request fetches its install record, and the record's text, four photos and coordinates
 * are put on screen. onCreate binds the views, reads the extra, prepares a map with gestures
 * locked and then sends the request. The response listener stores the record in
 * sdyCylinderInstall, which both setData and showImage read. The map first gets a centre pin once
 * it loads, then moves to the record's coordinates with a second marker, and tapping a photo opens
 * an image list viewer at that photo's index.
 */
package com.example.emprun.equipmentinstall;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.eltetia.lib.server2.ServerException;
import cn.eltetia.lib.server2.subscribers.ResponseListener;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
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
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.example.emprun.R;
import com.example.emprun.base.ClientBaseActivity;
import com.example.emprun.equipmentcheck.bean.SdyCylinderInstall;
import com.example.emprun.equipmentinstall.bean.DeviceList;
import com.example.emprun.http.HttpServiceImp;
import com.example.emprun.image.ShowImageListActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class InstallDetailActivity extends ClientBaseActivity {

    /**
     * Packs the device into a Bundle under EXTRA, the key getIntentData reads back, so
     * DeviceList.Device must be Serializable; the caller starts this screen with requestCode.
     */
    public static void launch(ClientBaseActivity from, DeviceList.Device device,int requestCode) {
        Intent intent = new Intent(from, InstallDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA, device);
        intent.putExtras(bundle);
        from.startActivityForResult(intent,requestCode);
    }

    private DeviceList.Device device;
    public static final String EXTRA = "extra";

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
    @InjectView(R.id.tv_dotname)
    TextView tvDotname;
    @InjectView(R.id.tv_dotaddress)
    TextView tvDotaddress;
    @InjectView(R.id.tv_devicecode)
    TextView tvDevicecode;
    @InjectView(R.id.location)
    TextView location;
    @InjectView(R.id.tv_location)
    TextView tvLocation;
    @InjectView(R.id.map)
    MapView map;
    @InjectView(R.id.sd_1)
    SimpleDraweeView sd1;
    @InjectView(R.id.sd_2)
    SimpleDraweeView sd2;
    @InjectView(R.id.sd_3)
    SimpleDraweeView sd3;
    @InjectView(R.id.sd_4)
    SimpleDraweeView sd4;
    @InjectView(R.id.tv_1)
    TextView tv1;


    /**
     * setContentView must come before ButterKnife.inject so the views exist, and map.onCreate
     * receives the saved state as MapView requires before it is used.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipmentinstall_detail);
        ButterKnife.inject(this);
        tvTitle.setText("设备安装详情");
        map.onCreate(savedInstanceState);
        getIntentData();
        // getIntentData has already called finish when no device came in; returning here keeps
        // init and getData from reading a null device.
        if (device == null) {
            return;
        }
        init();
        getData();
    }


    private void getIntentData() {
        device = (DeviceList.Device) getIntent().getExtras().getSerializable(EXTRA);
        if (device==null){
            finish();
        }
    }
    private SdyCylinderInstall sdyCylinderInstall;

    private AMap aMap;
    private UiSettings mUiSettings;//定义一个UiSettings对象
    private CameraUpdate mUpdata;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private Marker locationMarker;

    /**
     * The aMap null check makes the setup run only once. Every gesture is turned off so the map is
     * a fixed picture, and only the my-location button stays enabled.
     */
    private void init() {
        try {
            if (aMap == null) {
                aMap = map.getMap();
                mUiSettings = aMap.getUiSettings();
                mUiSettings.setZoomControlsEnabled(false);
                mUiSettings.setCompassEnabled(false);
                mUiSettings.setMyLocationButtonEnabled(true);
                mUiSettings.setRotateGesturesEnabled(false);
                mUiSettings.setTiltGesturesEnabled(false);
                mUiSettings.setScrollGesturesEnabled(false);
                mUiSettings.setZoomGesturesEnabled(false);
                aMap.setMapType(AMap.MAP_TYPE_NORMAL);

                MyLocationStyle myLocationStyle;
                myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
                // Alpha 0 in both colours makes the accuracy circle invisible while the location
                // dot itself is still drawn.
                myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));//设置定位蓝点精度圆圈的边框颜色的方法。
                myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));//设置定位蓝点精度圆圈的填充颜色的方法。
                myLocationStyle.strokeWidth(1.0f);//设置定位蓝点精度圆圈的边框宽度的方法。

                aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
                aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
                // Placing the pin waits until the map has loaded, because it needs the camera
                // target and projection; zoom 19 is applied after the pin has been placed.
                aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
                    @Override
                    public void onMapLoaded() {
                        addMarkerInScreenCenter(null);
                        aMap.moveCamera(CameraUpdateFactory.zoomTo(19f));
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Converts the current camera target to screen pixels, which gives the screen centre, and
     * fixes the marker to those pixels so it stays put while the camera moves. setZIndex(1) draws
     * it above markers left at a lower z value.
     */
    private void addMarkerInScreenCenter(LatLng locationLatLng) {
        LatLng latLng = aMap.getCameraPosition().target;
        Point screenPosition = aMap.getProjection().toScreenLocation(latLng);
        locationMarker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.purple_pin)));
        //设置Marker在屏幕上,不跟随地图移动
        locationMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        locationMarker.setZIndex(1);
    }

    /**
     * MapView has to be destroyed together with the activity; the location client is only
     * destroyed when one was created.
     */
    protected void onDestroy() {
        super.onDestroy();
        map.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
    }

    /**
     * Bound to iv_back through the view injector, which reaches it through a debounced listener.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    /**
     * Sends the device's id, task id, task definition key and process instance id. onStart shows a
     * progress dialog and onComplete hides it. onSuccess stores the response before calling
     * setData, which reads it from the field; onFailure only defers to the base listener.
     */
    private void getData() {
        HttpServiceImp.getIntance().cylinderInstallGetInstallDetail(this, device.getId(),device.getTaskId(),device.getTaskDefKey(),device.getProcInsId(), new ResponseListener<SdyCylinderInstall>() {
            @Override
            public void onStart() {
                super.onStart();
                startProgressDialog();
            }

            @Override
            public void onSuccess(SdyCylinderInstall response) {
                super.onSuccess(response);
                sdyCylinderInstall = response;
                setData();
            }

            @Override
            public void onFailure(ServerException exception) {
                super.onFailure(exception);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                stopProgressDialog();
            }
        });
    }

    /**
     * Fills the screen only when both the response and its nested record are present. ""+ turns a
     * null field into the text "null". If latitude or longitude is missing or not numeric, the
     * camera move and the marker are skipped.
     */
    private void setData() {
        if (sdyCylinderInstall!=null&&sdyCylinderInstall.sdyCylinderInstall!=null){
            tvDevicecode.setText(""+sdyCylinderInstall.sdyCylinderInstall.deviceNum);
            tvDotname.setText(""+sdyCylinderInstall.sdyCylinderInstall.dotName);
            tvDotaddress.setText(""+sdyCylinderInstall.sdyCylinderInstall.dotStreet);
            tvLocation.setText(""+sdyCylinderInstall.sdyCylinderInstall.finalDeviceLocation);
            // A finalFieldType of "0" puts otherPhotos and one label in the first slot, and any
            // other value puts fixedPhotos and the other label there. showImage makes the same
            // choice, so viewer index 0 always matches sd1.
            if (sdyCylinderInstall.sdyCylinderInstall.finalFieldType.equals("0")){
                tv1.setText("电源走线固定照");
                sd1.setImageURI(sdyCylinderInstall.sdyCylinderInstall.otherPhotos);
            }else{
                tv1.setText("打拉爆固定照");
                sd1.setImageURI(sdyCylinderInstall.sdyCylinderInstall.fixedPhotos);
            }
            sd2.setImageURI(sdyCylinderInstall.sdyCylinderInstall.weightPhotos);
            sd3.setImageURI(sdyCylinderInstall.sdyCylinderInstall.scenePhotos);
            sd4.setImageURI(sdyCylinderInstall.sdyCylinderInstall.installDebugPhotos);
            try {
            // Both coordinates are stored as strings and parsed here; for example, latitude "30.5"
            // and longitude "114.3" give a camera centred at 30.5, 114.3 with zoom 19, tilt 0 and
            // bearing 30.
            mUpdata = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(Double.valueOf(sdyCylinderInstall.sdyCylinderInstall.latitude),Double.valueOf(sdyCylinderInstall.sdyCylinderInstall.longitude)),   //新的中心点坐标
                    19f,   //新的缩放级别
                    0f,      //俯仰角0°~45°（垂直与地图时为0）
                    30f));   //偏航角 0~360° (正北方为0)

            aMap.moveCamera(mUpdata);

            // This line runs only after both values parsed above, so drawMarkers parses the same
            // strings again without error.
            drawMarkers();
            } catch (NumberFormatException | NullPointerException e) {
                e.printStackTrace();
            }
            // The gestures are switched off again after the camera move, matching init, so the
            // user cannot pan away from the install site.
            mUiSettings.setRotateGesturesEnabled(false);
            mUiSettings.setTiltGesturesEnabled(false);
            mUiSettings.setScrollGesturesEnabled(false);
            mUiSettings.setZoomGesturesEnabled(false);
        }
    }

    /**
     * Adds a second, draggable marker at the record's coordinates. defaultMarker takes a hue in
     * degrees on the 0 to 360 colour wheel, here 210, and showInfoWindow opens the marker's info
     * window straight away.
     */
    public void drawMarkers() {
        try {
            Marker marker = aMap.addMarker(new MarkerOptions()
                    .position(new LatLng(Double.valueOf(sdyCylinderInstall.sdyCylinderInstall.latitude), Double.valueOf(sdyCylinderInstall.sdyCylinderInstall.longitude)))
                    .icon(BitmapDescriptorFactory.defaultMarker(210.0f))
                    .draggable(true));
            marker.showInfoWindow();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private GeocodeSearch geocoderSearch;
    private boolean isInputKeySearch;
    private LatLonPoint searchLatlonPoint;
    private PoiItem firstItem;
    /**
     * Maps each photo view to its index in the list built by showImage, from sd_1 to 0 through
     * sd_4 to 3; any other id falls through the switch and does nothing.
     */
    @OnClick({R.id.sd_1, R.id.sd_2, R.id.sd_3, R.id.sd_4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sd_1:
                showImage(0);
                break;
            case R.id.sd_2:
                showImage(1);
                break;
            case R.id.sd_3:
                showImage(2);
                break;
            case R.id.sd_4:
                showImage(3);
                break;
        }
    }

    /**
     * Builds the four photo URLs in the same order as sd1 to sd4, so position points at the photo
     * that was tapped; tapping sd3, for example, passes 2, which is scenePhotos. Nothing opens
     * until the response has arrived.
     */
    private void showImage(int position) {
        if (sdyCylinderInstall!=null&&sdyCylinderInstall.sdyCylinderInstall!=null){
            ArrayList<String> imageList = new ArrayList<>();
            if (sdyCylinderInstall.sdyCylinderInstall.finalFieldType.equals("0")){
                imageList.add(sdyCylinderInstall.sdyCylinderInstall.otherPhotos);
            }else{
                imageList.add(sdyCylinderInstall.sdyCylinderInstall.fixedPhotos);
            }
            imageList.add(sdyCylinderInstall.sdyCylinderInstall.weightPhotos);
            imageList.add(sdyCylinderInstall.sdyCylinderInstall.scenePhotos);
            imageList.add(sdyCylinderInstall.sdyCylinderInstall.installDebugPhotos);
            ShowImageListActivity.launch(this,imageList,position);
        }
    }
}
