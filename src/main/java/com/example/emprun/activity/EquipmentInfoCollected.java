/*
 * Shows one already collected equipment record as a read-only screen. onCreate takes an
 * EquipmentInfoModel from the intent extras under the key "collected" and fills text fields,
 * option highlights, the asset list and up to four photos from it. It then points a fixed,
 * non-interactive AMap view at the record's latitude and longitude and adds one marker there.
 * initData must run before setData and init, because both read the infoModel field it sets. Each
 * stage catches its own exceptions, so missing or malformed data leaves the affected views at
 * their layout defaults.
 */
package com.example.emprun.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.example.emprun.adapter.AssetAdapter;
import com.example.emprun.bean.EquipmentInfoModel;
import com.example.emprun.bean.SdyEquipmentAsset;
import com.example.emprun.view.MyListView;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;

/**
 * 已采集设备信息
 */
public class EquipmentInfoCollected extends BaseActivity implements LocationSource, AMapLocationListener {
    /**
     * 收集时间
     */
    private TextView tv_collect_time;
    /**
     * 设备编号
     */
    private TextView tv_equipCode;
    /**
     * 款式
     */
    private TextView sp_specific;
    /**
     * 省
     */
    private TextView sp_province;
    /**
     * 市
     */
    private TextView sp_city;
    /**
     * 区
     */
    private TextView sp_area;
    /**
     * 详细地址
     */
    private EditText et_addressDetail;
    /**
     * 点位名称
     */
    private EditText et_dotName;
    /**
     * 点位类型
     */
    private TextView sp_dotType;
    /**
     * 安装位置
     */
    private EditText et_putLocation;
    /**
     * 边柜是/否有
     */
    private TextView tv_nor;
    /**
     * Paired with tv_nor: the option that matches isSideCabinet gets the shape_edittext background
     * and the other one is cleared.
     */
    private TextView tv_has;
    /**
     * 边柜编号扫描
     */
    private EditText et_scanBianCode;
    /**
     * Looked up but given no listener, so scanning cannot be started from this screen.
     */
    private ImageView iv_scan;

    /**
     * 摆放地点
     */
    private TextView tv_inroom;
    /**
     * Together with tv_inroom and tv_outroom_half, these form a three-way choice for siteType,
     * with exactly one highlighted when the code is 1, 2 or 3.
     */
    private TextView tv_outroom;
    private TextView tv_outroom_half;
    /**
     * 设备状态
     */
    private TextView sp_equipmentStatus;
    /**
     * 帮助
     */
    private ImageView iv_wen;

    /**
     * 设备整体/左/右/门图片
     */
    private ImageView iv_overall, iv_left, iv_right, iv_gate;

    /**
     * 广告屏幕是否正常
     */
    private TextView tv_normal, tv_imnormal, tv_not;
    /**
     * 帮助
     */
    private ImageView iv_wen1, iv_wen2;

    /**
     * 大楼等级
     */
    private TextView tv_a, tv_b, tv_c;
    /**
     * 设备排列形状
     */
    private TextView tv_1, tv_L, tv_u;
    /**
     * 简位编码
     */
    private EditText et_bitNo;
    // 地图相关的
    private MapView mapView;
    /**
     * Kept from init, where every gesture and the zoom and compass controls are switched off, so
     * the map only shows the saved position.
     */
    private UiSettings mUiSettings;
    /**
     * Stays null until init runs; the null check there means the map setup and marker drawing
     * happen only once per instance.
     */
    private AMap aMap;
    /**
     * Camera update centred on the stored coordinates, built once in init and applied before the
     * zoom override.
     */
    private CameraUpdate mUpdata;

    /**
     * Filled by an AssetAdapter only when assetList has at least one entry; otherwise it keeps
     * whatever the layout gives it.
     */
    private MyListView lv_AssetsCode;

    /**
     * Row that holds the side cabinet number; setData shows it for isSideCabinet "1" and hides it
     * for "2".
     */
    private View ll_bian_zxing;

    /**
     * Set by initData from the intent; it stays null if the extra is missing, and setData then
     * fills nothing.
     */
    private EquipmentInfoModel infoModel;

    /**
     * The order matters: mapView.onCreate must get the saved state before getMap is used in init,
     * and findView must bind the views before setData writes to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipment_info_collected);
        initTitle("设备信息");
        mapView = (MapView) findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        findView();
        initData();
        setData();
        init();

    }

    private void init() {
        try {
            // Guards against building the camera and marker a second time if init runs again on
            // the same instance.
            if (aMap == null) {
                // 实例化UiSettings类
                aMap = mapView.getMap();
                mUiSettings = aMap.getUiSettings();
                mUiSettings.setZoomControlsEnabled(false);// 控制缩放按钮
                mUiSettings.setCompassEnabled(false);// 指南针
                mUiSettings.setRotateGesturesEnabled(false);// 旋转手势不可用
                mUiSettings.setTiltGesturesEnabled(false);
                mUiSettings.setScrollGesturesEnabled(false);// 手势引起的移动不可用
                mUiSettings.setZoomGesturesEnabled(false);// 缩放
                // The CameraPosition arguments are target, zoom 15, tilt 0 and bearing 30.
                // Double.valueOf throws on a null or non-numeric coordinate, and the outer catch
                // then leaves the map at its default view without a marker.
                mUpdata = CameraUpdateFactory
                        .newCameraPosition(new CameraPosition(new LatLng(
                                Double.valueOf(infoModel.sdyEquipmentAcquisition.equipmentLatitude),
                                Double.valueOf(infoModel.sdyEquipmentAcquisition.equipmentLongitude)),
                                (float) 15f, 0, 30));
                aMap.moveCamera(mUpdata);
                // Overrides the zoom of 15 set just above with 20, while the target and bearing
                // stay the same.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(20));// 放大地图
                drawMarkers();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 在设备位置添加标记
    public void drawMarkers() {
        Marker marker;
        try {
            // 210 is a hue in degrees on the 0–360 colour wheel used by defaultMarker. Only
            // NumberFormatException is caught here. A null latitude or longitude makes
            // Double.valueOf throw NullPointerException, which, when this runs from init, is
            // caught there instead.
            marker = aMap.addMarker(new MarkerOptions()
                    .position(new LatLng(Double.valueOf(infoModel.sdyEquipmentAcquisition.equipmentLatitude),
                            Double.valueOf(infoModel.sdyEquipmentAcquisition.equipmentLongitude)))
                    .icon(BitmapDescriptorFactory.defaultMarker(210)).draggable(true));
            // Opens the marker's info window straight away, without a tap.
            marker.showInfoWindow();// 设置默认显示一个infowindow
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    /**
     * Binds every view and attaches the click handlers. Each EditText is made non-focusable so the
     * user cannot type into it, which keeps the screen display-only.
     */
    private void findView() {
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setVisibility(View.VISIBLE);
        // Back arrow in the title bar closes this screen, the same as the hardware back key.
        iv_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 收集时间
        tv_collect_time = (TextView) findViewById(R.id.tv_collect_time);
        // 设备编号
        tv_equipCode = (TextView) findViewById(R.id.tv_equipCode);
        // 款式
        sp_specific = (TextView) findViewById(R.id.sp_Specific);
        // 省
        sp_province = (TextView) findViewById(R.id.sp_province);
        // 市
        sp_city = (TextView) findViewById(R.id.sp_city);
        // 区
        sp_area = (TextView) findViewById(R.id.sp_area);
        et_addressDetail = (EditText) findViewById(R.id.et_AddressDetail);
        et_addressDetail.setFocusable(false);
        et_addressDetail.setFocusableInTouchMode(false);
        // 点位名称
        et_dotName = (EditText) findViewById(R.id.et_dotName);
        et_dotName.setFocusable(false);
        et_dotName.setFocusableInTouchMode(false);
        // 点位类型
        sp_dotType = (TextView) findViewById(R.id.sp_dotType);
        // 安装位置
        et_putLocation = (EditText) findViewById(R.id.et_putLocation);
        et_putLocation.setFocusable(false);
        et_putLocation.setFocusableInTouchMode(false);
        // 边柜是/否有
        tv_nor = (TextView) findViewById(R.id.tv_nor);
        tv_has = (TextView) findViewById(R.id.tv_has);
        // 摆放地点
        tv_inroom = (TextView) findViewById(R.id.tv_inroom);
        tv_outroom = (TextView) findViewById(R.id.tv_outroom);
        tv_outroom_half = (TextView) findViewById(R.id.tv_outroom_half);

        // 设备状态
        sp_equipmentStatus = (TextView) findViewById(R.id.sp_equipmentStatus);

        // 帮助图片
        iv_wen = (ImageView) findViewById(R.id.iv_wen);
        // Opens the help page in WebViewActivity, passing its address in the "url" extra.
        iv_wen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EquipmentInfoCollected.this, WebViewActivity.class);
                intent.putExtra("url", "http://help.example/show/show.html");
                startActivity(intent);
            }
        });
        // 资产编号
        lv_AssetsCode = (MyListView) findViewById(R.id.lv_AssetsCode);
        // 边编码扫描（隐藏）
        ll_bian_zxing = findViewById(R.id.ll_bian_zxing);
        et_scanBianCode = (EditText) findViewById(R.id.et_scanBianCode);
        et_scanBianCode.setFocusable(false);
        et_scanBianCode.setFocusableInTouchMode(false);
        iv_scan = (ImageView) findViewById(R.id.iv_scan);
        // 整体/左/右/门
        iv_overall = (ImageView) findViewById(R.id.iv_overall);
        iv_left = (ImageView) findViewById(R.id.iv_left);
        iv_right = (ImageView) findViewById(R.id.iv_right);
        iv_gate = (ImageView) findViewById(R.id.iv_gate);
        // 广告屏幕是否正常
        tv_normal = (TextView) findViewById(R.id.tv_normal);
        tv_imnormal = (TextView) findViewById(R.id.tv_imnormal);
        tv_not = (TextView) findViewById(R.id.tv_not);
        // 弹出对话框
        iv_wen1 = (ImageView) findViewById(R.id.iv_wen1);
        // The two help icons share one dialog layout; the number passed in selects which
        // explanation fills it.
        iv_wen1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTipDialog(1);
            }
        });
        // 弹出dialog对话框
        iv_wen2 = (ImageView) findViewById(R.id.iv_wen2);
        iv_wen2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTipDialog(2);
            }
        });
        // 大楼等级
        tv_a = (TextView) findViewById(R.id.tv_a);
        tv_b = (TextView) findViewById(R.id.tv_b);
        tv_c = (TextView) findViewById(R.id.tv_c);
        // 设备排列形状
        tv_1 = (TextView) findViewById(R.id.tv_1);
        tv_L = (TextView) findViewById(R.id.tv_L);
        tv_u = (TextView) findViewById(R.id.tv_u);
        // 简位编码
        et_bitNo = (EditText) findViewById(R.id.et_bitNo);
        et_bitNo.setFocusable(false);
        et_bitNo.setFocusableInTouchMode(false);
    }

    /**
     * 显示dialog对话框
     *
     * @param way 1 大楼等级说明, 2 排列形状说明
     */
    private void showTipDialog(int way) {
        View view = View.inflate(this, R.layout.dialog_tip, null);
        // These locals hide the field tv_1 of the same name and refer to rows inside the dialog
        // layout, not to the shape option views on the screen.
        TextView tv_1 = (TextView) view.findViewById(R.id.tv_1);
        TextView tv_2 = (TextView) view.findViewById(R.id.tv_2);
        TextView tv_3 = (TextView) view.findViewById(R.id.tv_3);
        TextView tv_4 = (TextView) view.findViewById(R.id.tv_4);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(EquipmentInfoCollected.this);
        AlertDialog dialog = alertDialog.setView(view).create();
        // The dialog is shown before its text is set. This still works because the TextViews
        // belong to the inflated view it displays.
        dialog.show();
        // For way 1 there are three grade lines, so the fourth row is hidden. For way 2 there are
        // four code lines, so it is shown again. Any other value keeps the layout's default text.
        if (way == 1) {
            tv_1.setText("A类:户外(正门口、主干道、干净整洁的环境)");
            tv_2.setText("B类:室内(大堂、前台、物业中心、车库、干净整洁的环境)");
            tv_3.setText("C类:室内、室外(自行车棚、垃圾桶旁、楼道、地下室、门房、保安室、黑暗、较差环境)");
            tv_4.setVisibility(View.GONE);
        } else if (way == 2) {
            tv_1.setText("请输入设备排列形状并按照从左向右的顺序,填写简位编码:");
            tv_2.setText("1:副柜");
            tv_3.setText("2:主柜");
            tv_4.setVisibility(View.VISIBLE);
            tv_4.setText("0:转角件");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press acts, because a held key repeats with a count above 0.
        // super.onKeyDown still runs after finish, so the default back handling is not skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initData() {
        try {
            Intent intent = getIntent();
            // getExtras returns null when the intent has no extras, and a wrong type causes a
            // ClassCastException. Both are caught, infoModel stays null, and setData and init then
            // draw nothing from it.
            infoModel = (EquipmentInfoModel) intent.getExtras().getSerializable("collected");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the stored codes into display text and highlight choices. One outer try wraps all of
     * it, so an exception part way through, for example a null sdyEquipmentAcquisition, leaves
     * every later field at its layout default.
     */
    private void setData() {
        EquipmentInfoModel infoModel = this.infoModel;
        try {
            if (infoModel != null) {
                // acqDate is replaced by an empty string when null, so the view shows blank rather
                // than keeping its layout text.
                tv_collect_time.setText(this.infoModel.acqDate != null ? this.infoModel.acqDate : "");
                tv_equipCode.setText(this.infoModel.equipmentId);
                // 点位类型
                if ("1".equals(this.infoModel.sdyEquipmentAcquisition.communityType)) {
                    sp_dotType.setText("小区");
                } else if ("2".equals(this.infoModel.sdyEquipmentAcquisition.communityType)) {
                    sp_dotType.setText("写字楼");
                } else if ("3".equals(this.infoModel.sdyEquipmentAcquisition.communityType)) {
                    sp_dotType.setText("工业园区");
                } else if ("4".equals(this.infoModel.sdyEquipmentAcquisition.communityType)) {
                    sp_dotType.setText("其他");
                }
                // 款式
                if ("1".equals(this.infoModel.sdyEquipmentAcquisition.equipmentFormat)) {
                    sp_specific.setText("1T1");
                } else if ("2".equals(this.infoModel.sdyEquipmentAcquisition.equipmentFormat)) {
                    sp_specific.setText("1T2");
                } else if ("3".equals(this.infoModel.sdyEquipmentAcquisition.equipmentFormat)) {
                    sp_specific.setText("1T3");
                } else if ("4".equals(this.infoModel.sdyEquipmentAcquisition.equipmentFormat)) {
                    sp_specific.setText("1T4");
                } else if ("5".equals(this.infoModel.sdyEquipmentAcquisition.equipmentFormat)) {
                    sp_specific.setText("1T5");
                } else if ("6".equals(this.infoModel.sdyEquipmentAcquisition.equipmentFormat)) {
                    sp_specific.setText("1T6");
                } else if ("7".equals(this.infoModel.sdyEquipmentAcquisition.equipmentFormat)) {
                    sp_specific.setText("1T7");
                } else if ("8".equals(this.infoModel.sdyEquipmentAcquisition.equipmentFormat)) {
                    sp_specific.setText("1T8");
                } else if ("9".equals(this.infoModel.sdyEquipmentAcquisition.equipmentFormat)) {
                    sp_specific.setText("1T9");
                } else if ("10".equals(this.infoModel.sdyEquipmentAcquisition.equipmentFormat)) {
                    sp_specific.setText("1T10");
                }
                // 省市区
                sp_province.setText(this.infoModel.sdyEquipmentAcquisition.provinceName);
                sp_city.setText(this.infoModel.sdyEquipmentAcquisition.cityName);
                sp_area.setText(this.infoModel.sdyEquipmentAcquisition.distinctName);
                et_addressDetail.setText(this.infoModel.communityAddress);
                // 设备点位的名称
                et_dotName.setText(this.infoModel.communityName);
                // 安放位置
                et_putLocation.setText(this.infoModel.equipmentLocation);
                // 边编码扫描
                et_scanBianCode.setText(this.infoModel.sdyEquipmentAcquisition.sideCabinetNo);
                // 边编码扫描是否有
                if ("1".equals(this.infoModel.sdyEquipmentAcquisition.isSideCabinet)) {
                    // 是
                    tv_has.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_edittext));
                    tv_nor.setBackgroundDrawable(null);
                    // Showing or hiding this row is tied to the side cabinet answer, so the number
                    // filled in just above is visible only for "1".
                    ll_bian_zxing.setVisibility(View.VISIBLE);
                } else if ("2".equals(this.infoModel.sdyEquipmentAcquisition.isSideCabinet)) {
                    // 否
                    tv_nor.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_edittext));
                    tv_has.setBackgroundDrawable(null);
                    ll_bian_zxing.setVisibility(View.GONE);
                }
                // 摆放地点
                if ("1".equals(this.infoModel.sdyEquipmentAcquisition.siteType)) {
                    // 室内
                    tv_inroom.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_edittext));
                    tv_outroom.setBackgroundDrawable(null);
                    tv_outroom_half.setBackgroundDrawable(null);
                } else if ("2".equals(this.infoModel.sdyEquipmentAcquisition.siteType)) {
                    // 室外
                    tv_outroom.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_edittext));
                    tv_inroom.setBackgroundDrawable(null);
                    tv_outroom_half.setBackgroundDrawable(null);
                } else if ("3".equals(this.infoModel.sdyEquipmentAcquisition.siteType)) {
                    // 半室外
                    tv_outroom_half.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_edittext));
                    tv_inroom.setBackgroundDrawable(null);
                    tv_outroom.setBackgroundDrawable(null);
                }
                // 设备状态
                if ("1".equals(this.infoModel.sdyEquipmentAcquisition.equipmentStatus)) {
                    sp_equipmentStatus.setText("正常运行");
                } else if ("2".equals(this.infoModel.sdyEquipmentAcquisition.equipmentStatus)) {
                    sp_equipmentStatus.setText("可处理停用");
                } else if ("3".equals(this.infoModel.sdyEquipmentAcquisition.equipmentStatus)) {
                    sp_equipmentStatus.setText("异常停用");
                } else if ("4".equals(this.infoModel.sdyEquipmentAcquisition.equipmentStatus)) {
                    sp_equipmentStatus.setText("不在现场");
                }
                // 资产编号
                if (this.infoModel.assetList != null && this.infoModel.assetList.size() > 0) {
                    // This has its own try, so a failure while building the adapter skips only the
                    // asset list and the photos and options below still load.
                    try {
                        ArrayList<SdyEquipmentAsset> sdyEquipmentAssets = this.infoModel.assetList;
                        AssetAdapter adapter = new AssetAdapter(sdyEquipmentAssets, this,
                                R.layout.item_assets);
                        lv_AssetsCode.setAdapter(adapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                // 图片
                if (this.infoModel.picList != null && this.infoModel.picList.size() > 0) {
                    // Up to four pictures are read, in the order overall, left, right, gate.
                    // Views without a matching entry keep their layout background.
                    try {
                        // BitmapUtils.display loads each picUrl into its view asynchronously.
                        // Example: with two pictures, only iv_overall and iv_left are loaded.
                        BitmapUtils bitmapUtils = new BitmapUtils(this);
                        ImageView[] picViews = {iv_overall, iv_left, iv_right, iv_gate};
                        for (int i = 0; i < picViews.length && i < this.infoModel.picList.size(); i++) {
                            // Clears the layout background before the photo loads; only views that
                            // receive a URL lose it.
                            picViews[i].setBackgroundDrawable(null);
                            bitmapUtils.display(picViews[i], this.infoModel.picList.get(i).picUrl);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                // 广告屏幕是否正常
                if ("1".equals(this.infoModel.sdyEquipmentAcquisition.advertisingScreen)) {
                    tv_normal.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_edittext));
                    tv_imnormal.setBackgroundDrawable(null);
                    tv_not.setBackgroundDrawable(null);
                } else if ("2".equals(this.infoModel.sdyEquipmentAcquisition.advertisingScreen)) {
                    tv_normal.setBackgroundDrawable(null);
                    tv_imnormal.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_edittext));
                    tv_not.setBackgroundDrawable(null);
                } else if ("3".equals(this.infoModel.sdyEquipmentAcquisition.advertisingScreen)) {
                    tv_normal.setBackgroundDrawable(null);
                    tv_imnormal.setBackgroundDrawable(null);
                    tv_not.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_edittext));
                }
                // 大楼等级
                if ("A类".equals(this.infoModel.sdyEquipmentAcquisition.grade)) {
                    tv_a.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_edittext));
                    tv_b.setBackgroundDrawable(null);
                    tv_c.setBackgroundDrawable(null);
                } else if ("B类".equals(this.infoModel.sdyEquipmentAcquisition.grade)) {
                    tv_a.setBackgroundDrawable(null);
                    tv_b.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_edittext));
                    tv_c.setBackgroundDrawable(null);
                } else if ("C类".equals(this.infoModel.sdyEquipmentAcquisition.grade)) {
                    tv_a.setBackgroundDrawable(null);
                    tv_b.setBackgroundDrawable(null);
                    tv_c.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_edittext));
                }
                // 设备排列形状
                if ("一型".equals(this.infoModel.sdyEquipmentAcquisition.bitInformation)) {
                    tv_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_edittext));
                    tv_L.setBackgroundDrawable(null);
                    tv_u.setBackgroundDrawable(null);
                } else if ("L型".equals(this.infoModel.sdyEquipmentAcquisition.bitInformation)) {
                    tv_1.setBackgroundDrawable(null);
                    tv_L.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_edittext));
                    tv_u.setBackgroundDrawable(null);
                } else if ("U型".equals(this.infoModel.sdyEquipmentAcquisition.bitInformation)) {
                    tv_1.setBackgroundDrawable(null);
                    tv_L.setBackgroundDrawable(null);
                    tv_u.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_edittext));
                }
                // 简位编码
                et_bitNo.setText(
                        this.infoModel.sdyEquipmentAcquisition.bitNo != null ? this.infoModel.sdyEquipmentAcquisition.bitNo
                                : "");

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // AMap's MapView needs the activity lifecycle forwarded to it. Each override here calls
        // the matching MapView method after super.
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
        // Lets the MapView save its own state into the same bundle that onCreate later passes to
        // mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the MapView with the activity; the view must not be used after this call.
        mapView.onDestroy();
    }

}
