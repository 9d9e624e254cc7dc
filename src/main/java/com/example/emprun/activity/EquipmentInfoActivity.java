/*
 * Drives the first page of an equipment data-collection form: it fills the screen from an intent
 * extra, lets the user pick region, community, format, status, site type and side cabinet, takes
 * four photos and tags them with a one-shot location fix. onCreate runs findView, then initData,
 * then initProvinceData; every handler writes into the single equipmentInfoModel, with the
 * smallPhoto1..4 slot paths and the index of the pending photo kept beside it. The next button
 * runs checkIn, may wait for a location fix, then gotoNextPage calls setData and passes the model
 * serialized to EquipmentInfoActivity2. Two EventBus messages close the screen.
 */
package com.example.emprun.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.emprun.R;
import com.example.emprun.adapter.EquipmentSpecficAdapter;
import com.example.emprun.adapter.ProvinceAdapter;
import com.example.emprun.base.ClientBaseActivity;
import com.example.emprun.bean.AreasModel;
import com.example.emprun.bean.DictsMapTypeModel;
import com.example.emprun.bean.EquipmentInfoModel;
import com.example.emprun.bean.SdyEquipmentAcquisition;
import com.example.emprun.bean.SdyEquipmentAsset;
import com.example.emprun.bean.SdyEquipmentPic;
import com.example.emprun.utils.ConfigUtils;
import com.example.emprun.utils.FileUtils;
import com.example.emprun.utils.ImageUploadUtils;
import com.example.emprun.utils.MyDialogUtils;
import com.example.emprun.utils.MyEvent;
import com.example.emprun.utils.SoftKeyWindowUtils;
import com.example.emprun.utils.TakePhotoUtils;
import com.example.emprun.utils.ToastUtil;
import com.example.emprun.view.CustomerToast;
import com.example.emprun.view.MyListView;
import com.lidroid.xutils.BitmapUtils;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 设备信息
 */
public class EquipmentInfoActivity extends ClientBaseActivity implements View.OnClickListener {
    /** 类型 */
    private String type;
    /** 设备id */
    private String id;
    /**
     * Rebuilt by every equipmentModel call and bound to lv_AssetsCode; it always wraps
     * equipmentInfoModel.assetList, so its rows and the model's asset entries are the same
     * objects.
     */
    private EquipmentSpecficAdapter adapter;
    /**
     * These TextViews act as selectors: clicks open choice dialogs or toggle highlights.
     * tv_provinceAdress shows the region read-only when type is "1".
     */
    private TextView sp_specific,sp_dotType,sp_status,tv_inroom, tv_outroom,tv_has, tv_nor,tv_provinceAdress;
    private EditText et_addressDetail, et_scanBianCode, et_dotName,et_putLocation;
    private TextView tv_next,tv_equipCode;
    private ImageView iv_left,iv_right,iv_gate,iv_overall,iv_wen,iv_wen2,iv_scan;
    private Spinner sp_province, sp_city, sp_area;
    private MyListView lv_AssetsCode;
    /**
     * provinceList comes from app.areaList; cityList and areaList are replaced by the childList of
     * whatever parent row the spinners last selected.
     */
    private ArrayList<AreasModel> provinceList,cityList,areaList;
    private MyApplication app;
    /**
     * Filled from the loaded acquisition when type is "1", otherwise by the spinner listeners.
     * setData copies them into the acquisition, and areaId must be non-empty before the community
     * search can open.
     */
    private String provinceId, cityId, areaId;
    /**
     * The one object every handler edits. gotoNextPage serializes it whole into the next activity,
     * so any field set here travels on.
     */
    public EquipmentInfoModel equipmentInfoModel;
    private BitmapUtils bitmapUtils;
    /**
     * Captured from the edit texts inside checkIn and only written to the model by setData, so
     * setData depends on a checkIn that passed just before it.
     */
    private String dotName,equipmentLocation;
    //判断是新增小区还是已有小区,是否调用小区接口标识
    private String isNewDot,dotIdNew;
    /**
     * 0 means unset and makes checkIn reject the form. 1, 2 and 3 come from the three site toggles
     * and are stored as their decimal string by setData.
     */
    private int siteType = 0;
    //0表示未填写，1表示有边柜，2表示无边柜
    private int isSideCabinet = 0;
    /**
     * Only created for a new entry, where it becomes equipmentInfoModel.sdyEquipmentAcquisition.
     */
    private SdyEquipmentAcquisition model;
    /**
     * Handed to the model as its asset list when the model has none, so equipmentModel can grow
     * and clear it in place.
     */
    ArrayList<SdyEquipmentAsset> assetList = new ArrayList<>();
    /**
     * For new entries it gets four blank slots. Photo slot n (1 to 4) always lives at position
     * n-1, and the delete and capture handlers index positions 0 to 3 directly.
     */
    ArrayList<SdyEquipmentPic> picList = new ArrayList<>();
    /** 任务来源   1：现场任务;2:异常处理;3：环境监控*/
    private int taskSource = 3;

    /** 地址信息 */
    private double latitude;//纬度
    /**
     * Set by the location listener. The next button treats either coordinate at or below 0, or an
     * empty address, as no fix yet.
     */
    private double longitude;//经度
    private String address;//地址

    /**
     * Each request code routes the grant answer to its own branch in onRequestPermissionsResult,
     * so the four codes 6, 7, 8 and 9 must stay distinct.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 6;//相机权限
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 7;//所有文件读写权限
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 9;//定位权限

    /**
     * Created by createImageFile just before the camera opens. Result 199 reads its path to find
     * the captured picture, so it must be set before takePhoto runs.
     */
    private File mCacheFile;
    /**
     * Where the camera is told to write. From API 25 on it is a MediaStore content URI, on older
     * releases a plain file URI.
     */
    private Uri fileUri;
    /**
     * Request code passed with the gallery picker in choosePhoto.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 3;//从相册选择图片
    /**
     * Absolute path of the last captured file. It is saved in onSaveInstanceState and restored
     * only when it is still empty.
     */
    private String photo_path;
    /**
     * Which photo slot (1 to 4) the pending camera shot belongs to. It is stored before any
     * permission dialog, so it survives the permission round trip and is read again in result 199.
     */
    private int index;
    private static final int MY_PERMISSIONS_REQUEST_WRITE = 8;//写文件
    /**
     * Path or URL per slot: 1 overall, 2 left, 3 right, 4 gate. A non-empty value marks the slot
     * as filled. checkIn requires all four, and tapping a filled image does not retake it.
     */
    private String smallPhoto1,smallPhoto2,smallPhoto3,smallPhoto4;
    /**
     * Full-screen photo preview dialog. Its own click handler dismisses it and clears this field.
     */
    private AlertDialog deletePhotoDialog;
    /**
     * Both are rebuilt by initLocation and cleared by destroyLocation.
     */
    private AMapLocationClientOption locationOption;//定位参数
    private AMapLocationClient locationClient;

    /**
     * Container of the three region spinners. It is shown in place of tv_provinceAdress for new
     * entries.
     */
    private View ll_sp_provinceAdress;
    //是否需要下一步 默认false
    boolean nextPageFlag = false;
    //是否拍照
    boolean takePhotoFlag = false;
    private String tag = "";

    public static Handler handler;
    /**
     * Row holding the side-cabinet code field and scan button. It is visible only while "has side
     * cabinet" is selected.
     */
    private View ll_bian_zxing;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipment_info);
        app = (MyApplication) getApplication();
        SoftKeyWindowUtils.hideSoftKeyWindow(this);
        initTitle("设备信息");
        // findView must come before initData, because initData writes into the views and uses
        // bitmapUtils, which findView creates.
        findView();
        initData();
        // Runs after initData, so the region ids loaded from the model are already in place when
        // the spinners get their adapters.
        initProvinceData();
        // The isRegistered guard keeps the activity registered at most once. onDestroy unregisters
        // it, and onEventMainThread receives the close events.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * The whole body sits in one try block, so an exception such as a missing acquisition object
     * is only printed, and the views set before it keep their values.
     */
    private void initData() {
        try {
            Intent intent = getIntent();
            type = intent.getStringExtra("type");
            // Type "1" edits an existing record carried as the serializable extra
            // "equipmentInfoModel". Any other value, or none, starts a blank entry.
            if ("1".equals(type)) {
                equipmentInfoModel = ((EquipmentInfoModel) intent.getExtras().getSerializable("equipmentInfoModel"));
                // Copied so that equipmentModel picks its branch from the loaded record's task
                // source rather than the default 3.
                taskSource = equipmentInfoModel.taskSource;
                /** 任务来源   1：现场任务;2:异常处理;3：环境监控 */
                if (equipmentInfoModel.taskSource == 1) {
                    //如果是现场任务,显示采集数据，初始化图片和资产编号
                    if (equipmentInfoModel.picList == null) {
                        // Four blank slots are needed so the per-slot handlers can use positions 0
                        // to 3.
                        for (int i = 0; i < 4; i++) {
                            SdyEquipmentPic model = new SdyEquipmentPic();
                            picList.add(model);
                        }
                        equipmentInfoModel.picList = picList;
                    }
                    // Gives equipmentModel a list it can add to or clear when the record arrives
                    // without assets.
                    if (equipmentInfoModel.assetList == null) {
                        equipmentInfoModel.assetList = assetList;
                    }

                } else if (equipmentInfoModel.taskSource == 2) {
                    //如果是现已有任务，展示原始数据，填写采集数据
                }

                tv_equipCode.setText(equipmentInfoModel.equipmentId != null ? equipmentInfoModel.equipmentId:"");
                if(!TextUtils.isEmpty(equipmentInfoModel.sdyEquipmentAcquisition.equipmentFormat)){
                    // Shows the format label looked up from R.array.equipmentFormat.
                    // equipmentModel then rebuilds the asset rows from the format value; with
                    // taskSource 1 this clears the loaded asset rows and creates count+1 blank
                    // ones.
                    sp_specific.setText(ConfigUtils.getType(context,R.array.equipmentFormat,equipmentInfoModel.sdyEquipmentAcquisition.equipmentFormat));
                    equipmentModel(equipmentInfoModel.sdyEquipmentAcquisition.equipmentFormat);
                }
                if (!TextUtils.isEmpty(equipmentInfoModel.sdyEquipmentAcquisition.communityType)) {
                    sp_dotType.setText(ConfigUtils.getType(context,R.array.dot_type,equipmentInfoModel.sdyEquipmentAcquisition.communityType));
                }
                // Existing records show the region as text, with the spinners hidden.
                setNotEable();
                tv_provinceAdress.setText(equipmentInfoModel.sdyEquipmentAcquisition.provinceName + equipmentInfoModel.sdyEquipmentAcquisition.cityName + equipmentInfoModel.sdyEquipmentAcquisition.distinctName);

                et_addressDetail.setText(equipmentInfoModel.communityAddress != null ? equipmentInfoModel.communityAddress : "");
                et_dotName.setText(equipmentInfoModel.communityName != null ? equipmentInfoModel.communityName : "");
                id = equipmentInfoModel.id;
                // The loaded region ids are kept in the fields so setData writes them back
                // unchanged.
                provinceId = equipmentInfoModel.sdyEquipmentAcquisition.provinceId;
                cityId = equipmentInfoModel.sdyEquipmentAcquisition.cityId;
                areaId = equipmentInfoModel.sdyEquipmentAcquisition.distinctId;
                et_putLocation.setText(equipmentInfoModel.sdyEquipmentAcquisition.equipmentLocation != null ? equipmentInfoModel.sdyEquipmentAcquisition.equipmentLocation : "");
                // Only "1", "2" and "3" are recognised. Each sets siteType and highlights exactly
                // one of the three toggles; any other value leaves siteType 0, so checkIn asks for
                // it again.
                if (!TextUtils.isEmpty(equipmentInfoModel.sdyEquipmentAcquisition.siteType)) {
                    if ("1".equals(equipmentInfoModel.sdyEquipmentAcquisition.siteType)) {
                        siteType = 1;
                        tv_inroom.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_edittext));
                        tv_outroom.setBackgroundDrawable(null);
                        tv_outroom_half.setBackgroundDrawable(null);
                    } else if ("2".equals(equipmentInfoModel.sdyEquipmentAcquisition.siteType)) {
                        siteType = 2;
                        tv_outroom.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_edittext));
                        tv_inroom.setBackgroundDrawable(null);
                        tv_outroom_half.setBackgroundDrawable(null);
                    } else if ("3".equals(equipmentInfoModel.sdyEquipmentAcquisition.siteType)) {
                        siteType = 3;
                        tv_outroom_half.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_edittext));
                        tv_inroom.setBackgroundDrawable(null);
                        tv_outroom.setBackgroundDrawable(null);
                    }
                }
                // "1" selects "has" and reveals the scan row; "2" selects "none" and hides it.
                // Other values leave isSideCabinet 0.
                if (!TextUtils.isEmpty(equipmentInfoModel.sdyEquipmentAcquisition.isSideCabinet)) {
                    if ("1".equals(equipmentInfoModel.sdyEquipmentAcquisition.isSideCabinet)) {
                        isSideCabinet = 1;
                        tv_has.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_edittext));
                        tv_nor.setBackgroundDrawable(null);
                        ll_bian_zxing.setVisibility(View.VISIBLE);
                    } else if ("2".equals(equipmentInfoModel.sdyEquipmentAcquisition.isSideCabinet)) {
                        isSideCabinet = 2;
                        tv_nor.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_edittext));
                        tv_has.setBackgroundDrawable(null);
                        ll_bian_zxing.setVisibility(View.GONE);
                    }
                }
                if(!TextUtils.isEmpty(equipmentInfoModel.sdyEquipmentAcquisition.equipmentStatus)){
                    sp_status.setText(ConfigUtils.getType(context, R.array.equipment_status, equipmentInfoModel.sdyEquipmentAcquisition.equipmentStatus));

                }
                if(!TextUtils.isEmpty(equipmentInfoModel.sdyEquipmentAcquisition.sideCabinetNo)){
                    et_scanBianCode.setText(equipmentInfoModel.sdyEquipmentAcquisition.sideCabinetNo);
                }
                // Photos are placed by picType, not by list position. Setting smallPhoto1..4 here
                // lets checkIn pass and keeps taps from retaking the shot.
                if(equipmentInfoModel.picList != null && equipmentInfoModel.picList.size() > 0){
                    for(int i = 0; i < equipmentInfoModel.picList.size(); i++){
                        SdyEquipmentPic sdyEquipmentPic = equipmentInfoModel.picList.get(i);
                        if("1".equals(sdyEquipmentPic.picType)){
                            smallPhoto1 = sdyEquipmentPic.picUrl;
                            bitmapUtils.display(iv_overall, sdyEquipmentPic.picUrl);
                            iv_overall.setBackgroundDrawable(null);
                            iv_overall_delete.setVisibility(View.VISIBLE);
                        } else if("2".equals(sdyEquipmentPic.picType)){
                            smallPhoto2 = sdyEquipmentPic.picUrl;
                            bitmapUtils.display(iv_left, sdyEquipmentPic.picUrl);
                            iv_left.setBackgroundDrawable(null);
                            iv_left_delete.setVisibility(View.VISIBLE);
                        } else if("3".equals(sdyEquipmentPic.picType)){
                            smallPhoto3 = sdyEquipmentPic.picUrl;
                            bitmapUtils.display(iv_right, sdyEquipmentPic.picUrl);
                            iv_right.setBackgroundDrawable(null);
                            iv_right_delete.setVisibility(View.VISIBLE);
                        } else if("4".equals(sdyEquipmentPic.picType)){
                            smallPhoto4 = sdyEquipmentPic.picUrl;
                            bitmapUtils.display(iv_gate, sdyEquipmentPic.picUrl);
                            iv_gate.setBackgroundDrawable(null);
                            iv_gate_delete.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {

                // New entry: the region spinners are shown and an empty model is built with a
                // fresh acquisition, an empty asset list and four blank photo slots.
                tv_equipCode.setText("补录设备无ID");
                setEable();
                equipmentInfoModel = new EquipmentInfoModel();
                model = new SdyEquipmentAcquisition();
                for (int i = 0; i < 4; i++) {
                    SdyEquipmentPic model = new SdyEquipmentPic();
                    picList.add(model);
                }
                equipmentInfoModel.sdyEquipmentAcquisition = model;
                equipmentInfoModel.assetList = assetList;
                equipmentInfoModel.picList = picList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the region spinners and hides the read-only region text.
     */
    private void setEable() {
        tv_provinceAdress.setVisibility(View.GONE);
        ll_sp_provinceAdress.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the read-only region text and hides the spinners; the region cannot be changed here.
     */
    private void setNotEable() {
        tv_provinceAdress.setVisibility(View.VISIBLE);
        ll_sp_provinceAdress.setVisibility(View.GONE);
    }

    private ImageView iv_overall_delete;
    private ImageView iv_left_delete;
    private ImageView iv_right_delete;
    private ImageView iv_gate_delete;
    private TextView tv_outroom_half;
    /**
     * Besides binding the views and setting this activity as their click listener, it creates
     * bitmapUtils, which initData later uses to load photo URLs.
     */
    private void findView() {
        bitmapUtils = new BitmapUtils(this);
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(this);
        tv_equipCode=(TextView) findViewById(R.id.tv_equipCode);
        //设备型号、规格
        sp_specific = (TextView)findViewById(R.id.sp_Specific);
        sp_specific.setOnClickListener(this);
        //1、所在省市区
        tv_provinceAdress = (TextView) findViewById(R.id.tv_provinceAdress);
        // The spinner mode is the default; initData switches to the text mode for existing
        // records.
        tv_provinceAdress.setVisibility(View.GONE);
        ll_sp_provinceAdress = findViewById(R.id.ll_sp_provinceAdress);
        ll_sp_provinceAdress.setVisibility(View.VISIBLE);
        sp_province = (Spinner) findViewById(R.id.sp_province);
        sp_city = (Spinner) findViewById(R.id.sp_city);
        sp_area = (Spinner) findViewById(R.id.sp_area);
        //2、详细地址
        et_addressDetail = (EditText) findViewById(R.id.et_AddressDetail);
        //3、小区名称
        et_dotName = (EditText) findViewById(R.id.et_dotName);
        // The community name is not focusable, so a tap opens the search screen instead of the
        // keyboard. Its text is set only by initData or by the request 100 result.
        et_dotName.setOnClickListener(this);
        et_dotName.setFocusable(false);
        et_dotName.setFocusableInTouchMode(false);
        //4、小区类型
        sp_dotType = (TextView) findViewById(R.id.sp_dotType);
        sp_dotType.setOnClickListener(this);
        //5、设备摆放位置
        et_putLocation = (EditText) findViewById(R.id.et_putLocation);
        //6、有无边柜
        tv_nor = (TextView) findViewById(R.id.tv_nor);
        tv_has = (TextView) findViewById(R.id.tv_has);
        tv_nor.setOnClickListener(this);
        tv_has.setOnClickListener(this);
        //7、场地类型
        tv_inroom = (TextView) findViewById(R.id.tv_inroom);
        tv_inroom.setOnClickListener(this);
        tv_outroom = (TextView) findViewById(R.id.tv_outroom);
        tv_outroom.setOnClickListener(this);
        tv_outroom_half = (TextView) findViewById(R.id.tv_outroom_half);
        tv_outroom_half.setOnClickListener(this);
        //设备状况
        sp_status = (TextView) findViewById(R.id.sp_status);
        sp_status.setOnClickListener(this);
        //拍照示例说明
        iv_wen = (ImageView) findViewById(R.id.iv_wen);
        iv_wen.setOnClickListener(this);
        iv_wen2 = (ImageView) findViewById(R.id.iv_wen2);
        iv_wen2.setOnClickListener(this);
        //10、设备资产码
        lv_AssetsCode = (MyListView) findViewById(R.id.lv_AssetsCode);
        ll_bian_zxing = findViewById(R.id.ll_bian_zxing);
        // Hidden until "has side cabinet" is chosen in onClick or loaded in initData.
        ll_bian_zxing.setVisibility(View.GONE);
        //边柜编码扫码填写
        et_scanBianCode = (EditText) findViewById(R.id.et_scanBianCode);
        iv_scan = (ImageView) findViewById(R.id.iv_scan);
        iv_scan.setOnClickListener(this);
        iv_overall = (ImageView) findViewById(R.id.iv_overall);
        iv_overall.setOnClickListener(this);
        iv_left = (ImageView) findViewById(R.id.iv_left);
        iv_left.setOnClickListener(this);
        iv_right = (ImageView) findViewById(R.id.iv_right);
        iv_right.setOnClickListener(this);
        iv_gate = (ImageView) findViewById(R.id.iv_gate);
        iv_gate.setOnClickListener(this);

        iv_overall_delete = (ImageView) findViewById(R.id.iv_overall_delete);
        iv_overall_delete.setOnClickListener(this);
        iv_left_delete = (ImageView) findViewById(R.id.iv_left_delete);
        iv_left_delete.setOnClickListener(this);
        iv_right_delete = (ImageView) findViewById(R.id.iv_right_delete);
        iv_right_delete.setOnClickListener(this);
        iv_gate_delete = (ImageView) findViewById(R.id.iv_gate_delete);
        iv_gate_delete.setOnClickListener(this);
        //下一步
        tv_next = (TextView) findViewById(R.id.tv_next);
        tv_next.setOnClickListener(this);
    }

    /**
     * If app.areaList is null or empty, no adapter or listener is set and the region ids keep
     * whatever initData gave them.
     */
    private void initProvinceData() {
        provinceList = app.areaList;
        if (provinceList != null && provinceList.size() > 0) {
            ProvinceAdapter provinceAdapter = new ProvinceAdapter(provinceList, this, R.layout.item_spinner);
            sp_province.setAdapter(provinceAdapter);
            sp_province.setOnItemSelectedListener(provinceListener);
        }
    }
    /**
     * Selecting province position p sets provinceId to provinceList.get(p).id and gives the city
     * spinner a new adapter over that province's children. If the province has no children, the
     * city spinner keeps its previous adapter and cityId keeps its last value.
     */
    AdapterView.OnItemSelectedListener provinceListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (provinceList != null && provinceList.size() > 0) {
                AreasModel areasModel = provinceList.get(position);
                provinceId = areasModel.id;
                cityList = areasModel.childList;
                if (cityList != null && cityList.size() > 0) {
                    ProvinceAdapter cityAdapter = new ProvinceAdapter(cityList, EquipmentInfoActivity.this, R.layout.item_spinner);
                    sp_city.setAdapter(cityAdapter);
                    sp_city.setOnItemSelectedListener(cityListener);
                }
            }
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Same step one level down: the city at the chosen position sets cityId and feeds its children
     * to the area spinner, or leaves the area spinner as it was when there are none.
     */
    AdapterView.OnItemSelectedListener cityListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (cityList != null && cityList.size() > 0) {
                AreasModel areasModel = cityList.get(position);
                cityId = areasModel.id;
                areaList = areasModel.childList;
                if (areaList != null && areaList.size() > 0) {
                    ProvinceAdapter areaAdapter = new ProvinceAdapter(areaList, EquipmentInfoActivity.this, R.layout.item_spinner);
                    sp_area.setAdapter(areaAdapter);
                    sp_area.setOnItemSelectedListener(areaListener);
                }
            }
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * The last level only records areaId, which the community search button requires.
     */
    AdapterView.OnItemSelectedListener areaListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (areaList != null && areaList.size() > 0) {
                AreasModel areasModel = areaList.get(position);
                areaId = areasModel.id;
            }
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    /**
     * Builds the asset rows for a format value; count is that value parsed as an integer. Default
     * taskSource 3 runs the first block, switches to 1 and then falls into the second block in the
     * same call. For example, count "2" yields 3 blank rows. A non-numeric count throws after the
     * list is cleared, so the list stays empty and the exception is only printed.
     */
    public void equipmentModel(String count){
        try {
            //会走两次
            if (equipmentInfoModel.assetList != null && taskSource == 3) {
                SdyEquipmentAsset assetsCodeModel = new SdyEquipmentAsset();
                equipmentInfoModel.assetList.add(assetsCodeModel);
                adapter = new EquipmentSpecficAdapter(equipmentInfoModel.assetList, this, R.layout.item_assetscode, new EquipmentSpecficAdapter.AssetListener() {
                    @Override
                    public void changeAsset(DictsMapTypeModel item, int position) {
                        // Each adapter callback records the chosen model value. Row 0 gets
                        // cabinetType "0" and every other row "1", with sort set to the row
                        // position; for example, a change on row 2 writes cabinetType "1" and sort
                        // 2.
                        equipmentInfoModel.assetList.get(position).equipmentModel = item.value;
                        if(position == 0){
                            equipmentInfoModel.assetList.get(position).cabinetType = "0";
                        }else{
                            equipmentInfoModel.assetList.get(position).cabinetType = "1";;
                        }
                        equipmentInfoModel.assetList.get(position).sort = position;
                    }
                });
                lv_AssetsCode.setAdapter(adapter);
                taskSource = 1 ;
            }
            //切换规格的时候 会走此逻辑
            if (equipmentInfoModel.assetList != null && taskSource == 1) {
                equipmentInfoModel.assetList.clear();
                int aa = Integer.parseInt(count);
                for (int i = 0; i < aa+1; i++) {
                    SdyEquipmentAsset assetsCodeModel = new SdyEquipmentAsset();
                    equipmentInfoModel.assetList.add(assetsCodeModel);
                }
                adapter = new EquipmentSpecficAdapter(equipmentInfoModel.assetList, this, R.layout.item_assetscode, new EquipmentSpecficAdapter.AssetListener() {
                    @Override
                    public void changeAsset(DictsMapTypeModel item, int position) {
                        equipmentInfoModel.assetList.get(position).equipmentModel = item.value;
                        if(position == 0){
                            equipmentInfoModel.assetList.get(position).cabinetType = "0";
                        }else{
                            equipmentInfoModel.assetList.get(position).cabinetType = "1";;
                        }
                        equipmentInfoModel.assetList.get(position).sort = position;
                    }
                });
                lv_AssetsCode.setAdapter(adapter);
            }
                // Task source 2 wraps the existing rows without resizing them, then sets
                // taskSource to 1 so a later format change rebuilds the rows.
                if (equipmentInfoModel.assetList != null && taskSource == 2) {
                    adapter = new EquipmentSpecficAdapter(equipmentInfoModel.assetList, this, R.layout.item_assetscode, new EquipmentSpecficAdapter.AssetListener() {
                        @Override
                        public void changeAsset(DictsMapTypeModel item, int position) {
                            equipmentInfoModel.assetList.get(position).equipmentModel = item.value;
                            if(position == 0){
                                equipmentInfoModel.assetList.get(position).cabinetType = "0";
                            }else{
                                equipmentInfoModel.assetList.get(position).cabinetType = "1";;
                            }
                            equipmentInfoModel.assetList.get(position).sort = position;
                        }
                    });
                    lv_AssetsCode.setAdapter(adapter);
                    taskSource = 1 ;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

    }
    /**
     * A first back press finishes the activity, and the event is still passed to the superclass
     * afterwards.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next://进入下一页
                //判断能否下一页
                if(checkIn()){
                    //已拍照但未获取到经纬度时,提示重新定位
                    if(takePhotoFlag && (latitude <= 0 || longitude <= 0 || TextUtils.isEmpty(address))){
                        // Shown only after at least one photo was taken while the stored fix is
                        // missing. "Yes" sets nextPageFlag, shows a progress dialog and restarts
                        // location, and the listener moves to the next page once a fix arrives.
                        // "No" leaves the user on this page.
                        MyDialogUtils.showYNDialog(EquipmentInfoActivity.this, "温馨提示", "当前未获取到拍照经纬度，请到附近网络较好的地方点击\"重新定位\",定位成功后将自动进入下一步！", "取消", "重新定位",new MyDialogUtils.YNChooseListener() {
                            @Override
                            public void yes() {//确定,重新定位
                                //去下一页的标志
                                nextPageFlag = true;
                                //展示定位进度
                                startProgressDialog("正在获取位置信息...");
                                initLocation();
                            }
                            @Override
                            public void no() {
                            }
                        }, true);
                        // Stops the click here so gotoNextPage runs only from the location
                        // listener in this case.
                        return;
                    }
                    //直接跳转到下一页
                    gotoNextPage();
                }
                break;
            case R.id.iv_scan:
                // Opens the scanner with request code 190; the result fills the side-cabinet code
                // field.
                getScanCode(1);
                break;
            case R.id.sp_Specific:
                // Saves the chosen format value and label, then rebuilds the asset rows for it
                // through equipmentModel.
                MyDialogUtils.showSideCabinet(context, R.array.equipmentFormat, new MyDialogUtils.OnItemChoosedNewListener() {
                    @Override
                    public void onItemChoosed(DictsMapTypeModel item) {
                        equipmentInfoModel.sdyEquipmentAcquisition.equipmentFormat = item.value;
                        sp_specific.setText(item.label!= null ? item.label : "");
                        equipmentModel(item.value);
                    }
                });
                break;
            case R.id.et_dotName://点击小区名称
                // areaId comes from the area spinner or from the loaded record. Without it, a
                // short toast asks the user to pick an area first.
                if(!TextUtils.isEmpty(areaId)){
                    //启动模糊搜索页面
                    Intent intentName = new Intent(this, VagueSearchActivity.class);
                    intentName.putExtra("areaId", areaId);
                    startActivityForResult(intentName, 100);
                }else{
                    Toast.makeText(getApplicationContext(),"请选择区",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.sp_dotType:
                MyDialogUtils.showSideCabinet(context, R.array.dot_type, new MyDialogUtils.OnItemChoosedNewListener() {
                    @Override
                    public void onItemChoosed(DictsMapTypeModel item) {
                        equipmentInfoModel.sdyEquipmentAcquisition.communityType = item.value;
                        sp_dotType.setText(item.label!= null ? item.label : "");

                    }
                });
                break;
            case R.id.tv_inroom:
                // The three site toggles are mutually exclusive: each sets siteType and clears the
                // other two highlights.
                siteType = 1;
                tv_inroom.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_edittext));
                tv_outroom.setBackgroundDrawable(null);
                tv_outroom_half.setBackgroundDrawable(null);
                break;
            case R.id.tv_outroom:
                siteType = 2;
                tv_inroom.setBackgroundDrawable(null);
                tv_outroom.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_edittext));
                tv_outroom_half.setBackgroundDrawable(null);
                break;
            case R.id.tv_outroom_half:
                siteType = 3;
                tv_inroom.setBackgroundDrawable(null);
                tv_outroom.setBackgroundDrawable(null);
                tv_outroom_half.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_edittext));
                break;
            // Choosing "none" hides the scan row but keeps its text, and setData still saves that
            // text as sideCabinetNo.
            case R.id.tv_nor://无边柜
                tv_nor.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_edittext));
                tv_has.setBackgroundDrawable(null);
                ll_bian_zxing.setVisibility(View.GONE);
                isSideCabinet = 2;
                break;
            case R.id.tv_has://有边柜
                tv_nor.setBackgroundDrawable(null);
                tv_has.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_edittext));
                ll_bian_zxing.setVisibility(View.VISIBLE);
                isSideCabinet = 1;
                break;
            case R.id.sp_status:
                // Status is a dictionary choice: the label is shown and the value is stored on the
                // acquisition.
                MyDialogUtils.showSideCabinet(context, R.array.equipment_status, new MyDialogUtils.OnItemChoosedNewListener() {
                    @Override
                    public void onItemChoosed(DictsMapTypeModel item) {
                        sp_status.setText(item.label!= null ? item.label : "");
                        equipmentInfoModel.sdyEquipmentAcquisition.equipmentStatus = item.value;
                    }
                });
                break;
            case R.id.iv_wen:
                // Both help icons open a WebViewActivity on a fixed page URL passed as the "url"
                // extra.
                Intent intent2 = new Intent(this,WebViewActivity.class);
                intent2.putExtra("url","http://help.example/show/show.html");
                startActivity(intent2);
                break;
            case R.id.iv_wen2:
                Intent intent3 = new Intent(this,WebViewActivity.class);
                intent3.putExtra("url","http://help.example/show/showImgThree.html");
                startActivity(intent3);
                break;
            case R.id.iv_overall:
                // Capture starts only for an empty slot; a filled slot must be deleted with its
                // delete icon first. The number passed becomes the slot index.
                if(TextUtils.isEmpty(smallPhoto1)){
                    requestPermisssion(1);
                }
                break;
            case R.id.iv_overall_delete:
                // The slot is cleared in place rather than removed, so the other slots keep their
                // positions. The size check only rules out an empty list, while get(1) to get(3)
                // in the sibling cases need all four entries.
                if(equipmentInfoModel.picList != null && equipmentInfoModel.picList.size() > 0){
                    equipmentInfoModel.picList.get(0).equipmentId = "";
                    equipmentInfoModel.picList.get(0).picType = "";
                    equipmentInfoModel.picList.get(0).picUrl = "";
                }
                // Removes the shown image, empties the slot path so checkIn asks for it again,
                // hides the delete icon and restores the camera placeholder.
                iv_overall.setImageBitmap(null);
                smallPhoto1 = "";
                iv_overall_delete.setVisibility(View.GONE);
                iv_overall.setBackgroundDrawable(getResources().getDrawable(R.mipmap.add_camera));
                break;
            case R.id.iv_left:
                if(TextUtils.isEmpty(smallPhoto2)){
                    requestPermisssion(2);
                }
                break;
            case R.id.iv_left_delete:
                if(equipmentInfoModel.picList != null && equipmentInfoModel.picList.size() > 0){
                    equipmentInfoModel.picList.get(1).equipmentId = "";
                    equipmentInfoModel.picList.get(1).picType = "";
                    equipmentInfoModel.picList.get(1).picUrl = "";
                }
                iv_left.setImageBitmap(null);
                smallPhoto2 = "";
                iv_left_delete.setVisibility(View.GONE);
                iv_left.setBackgroundDrawable(getResources().getDrawable(R.mipmap.add_camera));
                break;
            case R.id.iv_right:
                if(TextUtils.isEmpty(smallPhoto3)){
                    requestPermisssion(3);
                }
                break;
            case R.id.iv_right_delete:
                if(equipmentInfoModel.picList != null && equipmentInfoModel.picList.size() > 0){
                    equipmentInfoModel.picList.get(2).equipmentId = "";
                    equipmentInfoModel.picList.get(2).picType = "";
                    equipmentInfoModel.picList.get(2).picUrl = "";
                }
                iv_right.setImageBitmap(null);
                smallPhoto3 = "";
                iv_right_delete.setVisibility(View.GONE);
                iv_right.setBackgroundDrawable(getResources().getDrawable(R.mipmap.add_camera));
                break;
            case R.id.iv_gate:
                if(TextUtils.isEmpty(smallPhoto4)){
                    requestPermisssion(4);
                }
                break;
            case R.id.iv_gate_delete:
                if(equipmentInfoModel.picList != null && equipmentInfoModel.picList.size() > 0){
                    equipmentInfoModel.picList.get(3).equipmentId = "";
                    equipmentInfoModel.picList.get(3).picType = "";
                    equipmentInfoModel.picList.get(3).picUrl = "";
                }
                iv_gate.setImageBitmap(null);
                smallPhoto4 = "";
                iv_gate_delete.setVisibility(View.GONE);
                iv_gate.setBackgroundDrawable(getResources().getDrawable(R.mipmap.add_camera));
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 前往下一页
     */
    private void gotoNextPage() {
        // setData must run first so the serialized model carries this page's final field values.
        // The next page also receives the original type and a "check" tag.
        setData();
        Intent intent = new Intent(this, EquipmentInfoActivity2.class);
        intent.putExtra("type", type);
        intent.putExtra("tag", "check");
        Bundle bundle = new Bundle();
        bundle.putSerializable("equipmentInfoModel", equipmentInfoModel);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    //显示图片
    private void showPhotoWindow(String path){
        try{
            deletePhotoDialog = new AlertDialog.Builder(this).create();
            deletePhotoDialog.setCanceledOnTouchOutside(true);
            deletePhotoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            deletePhotoDialog.show();
            if (deletePhotoDialog != null) {
                Window window = deletePhotoDialog.getWindow();
                window.setContentView(R.layout.dialog_show_photo);
                window.setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT,android.view.ViewGroup.LayoutParams.MATCH_PARENT);
                ImageView iv_show_photo = (ImageView) window.findViewById(R.id.iv_show_photo);
                iv_show_photo.setBackgroundDrawable(Drawable.createFromPath(path));
                iv_show_photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deletePhotoDialog.dismiss();
                        deletePhotoDialog = null;
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 跳转到扫码页面
     * @param scanType 扫描类型：1.柜子边码
     */
    private void getScanCode(int scanType) {
        // The "capture" extra is set to "1", and the 190 result branch fills the code field only
        // when the returned intent carries "capture" equal to "1".
        Intent intent = new Intent(this, ScanActivity.class);
            intent.putExtra("capture", "1");//自定义的 1 可能会扫柜子码
        // CLEAR_TOP removes any activities above an existing ScanActivity in the task instead of
        // stacking another one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 190);
    }

    /**
     * Validates in a fixed order and shows a bottom toast for the first failure only; for example,
     * with format and community type set but an empty name, it reports the name and returns false.
     * It also has side effects that setData relies on: it stores dotName, equipmentLocation and
     * the trimmed community address.
     */
    private boolean checkIn(){
        boolean result = false;
        // Picking the same community as the record's dotIdOld counts as no change, so dotIdNew is
        // blanked.
        if (equipmentInfoModel != null && equipmentInfoModel.sdyEquipmentAcquisition != null && equipmentInfoModel.dotIdOld != null && equipmentInfoModel.sdyEquipmentAcquisition.dotIdNew != null && equipmentInfoModel.sdyEquipmentAcquisition.dotIdNew.equals(equipmentInfoModel.dotIdOld)){
            equipmentInfoModel.sdyEquipmentAcquisition.dotIdNew = "";
        }

        if (TextUtils.isEmpty(equipmentInfoModel.sdyEquipmentAcquisition.equipmentFormat)) {
            CustomerToast.makeText(getApplicationContext(), "请选择设备规格", Gravity.BOTTOM).show();
        } else if (TextUtils.isEmpty(equipmentInfoModel.sdyEquipmentAcquisition.communityType)) {
            CustomerToast.makeText(getApplicationContext(), "请选择小区类型", Gravity.BOTTOM).show();
        } else {
            dotName = et_dotName.getText().toString().trim();
            if (TextUtils.isEmpty(dotName)) {
                CustomerToast.makeText(getApplicationContext(), "小区名称为空", Gravity.BOTTOM).show();
            } else {
                equipmentInfoModel.sdyEquipmentAcquisition.communityAddress = et_addressDetail.getText().toString().trim();
                if (TextUtils.isEmpty(equipmentInfoModel.sdyEquipmentAcquisition.communityAddress)) {
                    CustomerToast.makeText(getApplicationContext(), "小区详细地址为空", Gravity.BOTTOM).show();
                } else {
                    equipmentLocation = et_putLocation.getText().toString().trim();
                    if(TextUtils.isEmpty(equipmentLocation)){
                        CustomerToast.makeText(getApplicationContext(), "设备摆放位置为空", Gravity.BOTTOM).show();
                    }else if (siteType == 0) {
                        CustomerToast.makeText(getApplicationContext(), "请选择场地类型", Gravity.BOTTOM).show();
                    } else if (isSideCabinet == 0) {
                        CustomerToast.makeText(getApplicationContext(), "请选择有无边柜", Gravity.BOTTOM).show();
                    }
                    else if (isSideCabinet == 1&& TextUtils.isEmpty(et_scanBianCode.getText().toString().trim())) {
                        CustomerToast.makeText(getApplicationContext(), "边柜编码为空", Gravity.BOTTOM).show();
                    } else if(TextUtils.isEmpty(equipmentInfoModel.sdyEquipmentAcquisition.equipmentStatus)){
                        CustomerToast.makeText(getApplicationContext(), "请选择设备状况", Gravity.BOTTOM).show();
                    }else if (TextUtils.isEmpty(smallPhoto1)) {
                        CustomerToast.makeText(getApplicationContext(), "柜子全景图片拍照", Gravity.BOTTOM).show();
                    } else if (TextUtils.isEmpty(smallPhoto2)) {
                        CustomerToast.makeText(getApplicationContext(), "周边环境左拍照", Gravity.BOTTOM).show();
                    }else if (TextUtils.isEmpty(smallPhoto3)) {
                        CustomerToast.makeText(getApplicationContext(), "周边环境右拍照", Gravity.BOTTOM).show();
                    }else if (TextUtils.isEmpty(smallPhoto4)) {
                        CustomerToast.makeText(getApplicationContext(), "小区大门", Gravity.BOTTOM).show();
                    } else {
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Copies the field state into the acquisition. siteType and isSideCabinet become their decimal
     * strings, so 3 is stored as "3". Region ids, the community name and the location come from
     * fields set earlier by initData, the spinners or checkIn.
     */
    private void setData(){
        try {
            equipmentInfoModel.sdyEquipmentAcquisition.taskId = id;
            equipmentInfoModel.sdyEquipmentAcquisition.type = type;
            equipmentInfoModel.sdyEquipmentAcquisition.communityName = dotName;
            equipmentInfoModel.sdyEquipmentAcquisition.provinceId = provinceId;
            equipmentInfoModel.sdyEquipmentAcquisition.cityId = cityId;
            equipmentInfoModel.sdyEquipmentAcquisition.distinctId = areaId;
            equipmentInfoModel.sdyEquipmentAcquisition.equipmentLocation = equipmentLocation;
            equipmentInfoModel.sdyEquipmentAcquisition.siteType = String.valueOf(siteType);
            equipmentInfoModel.sdyEquipmentAcquisition.isSideCabinet = String.valueOf(isSideCabinet);
            equipmentInfoModel.sdyEquipmentAcquisition.sideCabinetNo = et_scanBianCode.getText().toString().trim();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Handles three request codes: 190 scan result, 100 community search result and 199 camera
     * result. Any other code is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 190:
                if (data != null) {
                    String result = data.getStringExtra("result");
                    String capture = data.getStringExtra("capture");
                    if (result != null && result.length() > 0) {
                        if (capture.equals("1")) {
                            //获取出是跳转条形码扫描之后的结果条形码
                            if(result.contains("/")){
                                String resultStr = result.substring(result.lastIndexOf("/") + 1,
                                        result.length());
                                et_scanBianCode.setText(resultStr);
                            }else{
                                et_scanBianCode.setText(result);
                            }
                        }
                    } else {
                        // An empty scan result and a missing result intent both show the same
                        // "nothing scanned" toast.
                        Toast.makeText(getApplicationContext(), "没有扫描到单号！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "没有扫描到单号！", Toast.LENGTH_SHORT).show();
                }
                break;
            case 100://小区模糊搜索页面返回的小区信息
                if (data != null) {
                    //请求成功页面给出的标识
                    isNewDot = data.getStringExtra("isNewDot");
                    dotIdNew = data.getStringExtra("dotIdNew");
                    equipmentInfoModel.sdyEquipmentAcquisition.isNewDot = isNewDot;
                    equipmentInfoModel.sdyEquipmentAcquisition.dotIdNew = dotIdNew;
                    String dotAddress = data.getStringExtra("dotAddress");
                    // The "dotAddress" extra fills the name field, which checkIn later reads as
                    // the community name.
                    et_dotName.setText(dotAddress);
                }
                break;
            case 199:
                // Runs only when the camera returns RESULT_OK; a cancelled shot leaves the slot
                // and the index unchanged.
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        photo_path = mCacheFile.getAbsolutePath();
                        //缩小图片
                        Bitmap bitmap = TakePhotoUtils.getBitmapNew(photo_path, 2);
                        String smallPhoto = TakePhotoUtils.SaveBitmap(this, bitmap, photo_path);
                        Bitmap bmp = ImageUploadUtils.getBitmap(smallPhoto);
                        // Slot n maps to picList position n-1 with picType "n". For example, index
                        // 3 writes position 2 with picType "3" and fills smallPhoto3.
                        if (index == 1) {
                            iv_overall.setBackgroundDrawable(null);
                            iv_overall.setImageBitmap(bmp);
                            equipmentInfoModel.picList.get(0).equipmentId = equipmentInfoModel.equipmentId;
                            equipmentInfoModel.picList.get(0).picType = String.valueOf(index);
                            equipmentInfoModel.picList.get(0).picUrl = smallPhoto;
                            smallPhoto1 = smallPhoto;
                            iv_overall_delete.setVisibility(View.VISIBLE);

                        } else if (index == 2) {
                            iv_left.setBackgroundDrawable(null);
                            iv_left.setImageBitmap(bmp);
                            equipmentInfoModel.picList.get(1).equipmentId = equipmentInfoModel.equipmentId;
                            equipmentInfoModel.picList.get(1).picType = String.valueOf(index);
                            equipmentInfoModel.picList.get(1).picUrl = smallPhoto;
                            smallPhoto2 = smallPhoto;
                            iv_left_delete.setVisibility(View.VISIBLE);

                        } else if (index == 3) {
                            iv_right.setBackgroundDrawable(null);
                            iv_right.setImageBitmap(bmp);
                            equipmentInfoModel.picList.get(2).equipmentId = equipmentInfoModel.equipmentId;
                            equipmentInfoModel.picList.get(2).picType = String.valueOf(index);
                            equipmentInfoModel.picList.get(2).picUrl = smallPhoto;
                            smallPhoto3 = smallPhoto;
                            iv_right_delete.setVisibility(View.VISIBLE);

                        } else if (index == 4) {
                            iv_gate.setBackgroundDrawable(null);
                            iv_gate.setImageBitmap(bmp);
                            equipmentInfoModel.picList.get(3).equipmentId = equipmentInfoModel.equipmentId;
                            equipmentInfoModel.picList.get(3).picType = String.valueOf(index);
                            equipmentInfoModel.picList.get(3).picUrl = smallPhoto;
                            smallPhoto4 = smallPhoto;
                            iv_gate_delete.setVisibility(View.VISIBLE);

                        }

                        //去获取定位
                        initLocation();

                        //第一次拍照成功
                        if(!takePhotoFlag){
                            takePhotoFlag = true;
                        }
                    } catch (Exception e) {
                        // Any failure during scaling, saving or decoding shows a toast asking to
                        // retake; slot fields assigned before the failure keep their new values.
                        e.printStackTrace();
                        ToastUtil.show(this, "照片处理失败，请重新拍照");
                    }
                }
                break;
            default:
                break;
        }
    }

    //从相册选择图片

    public void choosePhone(View view) {
        // Asks for storage access first (code 7); the grant branch then calls choosePhoto.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_CALL_PHONE2);
        } else {
            choosePhoto();
        }
    }

    /**
     * Starts the system picker limited to images, with request code 3.
     */
    void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }

    /*
     * 申请相机和写文件权限后调用系统相机拍照
     */
    private void requestPermisssion(int index) {
        try {
            this.index = index;
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                        MY_PERMISSIONS_REQUEST_CALL_PHONE);
            }
			else if (ContextCompat.checkSelfPermission(this,
					Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
						MY_PERMISSIONS_REQUEST_WRITE);
			}
			else{
                takePhotoNew();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From API 25 on, a MediaStore row is inserted with its DATA column pointing at
        // mCacheFile, and the content URI is handed to the camera. Older releases pass the file
        // URI directly.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, mCacheFile.getAbsolutePath());
            fileUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } else {
            fileUri = Uri.fromFile(mCacheFile);
        }

        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        // Request code 199 routes the camera result to the branch that reads mCacheFile.
        startActivityForResult(intent, 199);
    }

    /**
     * Creates the target file, then opens the camera. If either step throws, the exception is
     * caught without a message and nothing else happens.
     */
    private void takePhotoNew() {
        try {
            mCacheFile = createImageFile();
            takePhoto();
        } catch (Exception e) {
        }
    }

    /**
     * Each request asks for one permission, so only grantResults[0] is read. An empty result array
     * stops any progress dialog and ends the call.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length == 0) {
            stopProgressDialog();
            return;
        }
        // A camera grant still needs storage access: it either asks for it (code 8) or goes
        // straight to capture.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_WRITE);
                } else {
                    takePhotoNew();
                }
            } else {
                Toast.makeText(this, "获取权限失败，请检查您是否允许了：拍照、文件访问、文件读写权限", Toast.LENGTH_SHORT).show();
            }
        }

        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE2) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                choosePhoto();
            } else {
                stopProgressDialog();
                Toast.makeText(this, "获取权限失败，请检查您是否允许了：拍照、文件访问、文件读写权限", Toast.LENGTH_SHORT).show();
            }
        }

        if (requestCode == MY_PERMISSIONS_REQUEST_WRITE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhotoNew();
            } else {
                stopProgressDialog();
                Toast.makeText(this, "获取权限失败，请检查您是否允许了：拍照、文件访问、文件读写权限", Toast.LENGTH_SHORT).show();
            }
        }

        // A location grant restarts initLocation, which now passes its permission check.
        if (requestCode == MY_PERMISSIONS_REQUEST_LOCATION) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initLocation();
            } else {
                stopProgressDialog();
                Toast.makeText(this, "获取权限失败，请检查您是否允许了：位置访问权限", Toast.LENGTH_SHORT).show();
            }
        }

        // Covers every denial, including the camera one, which has no dialog stop of its own; the
        // location wait started by the retry dialog is dismissed this way.
        if(grantResults[0] != PackageManager.PERMISSION_GRANTED){
            stopProgressDialog();
        }
    }

    /**
     * Saves photo_path under "filePath" so it can be restored if the activity is recreated while
     * away.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 保存拍照路径,页面被回收后恢复
        outState.putString("filePath", photo_path);
        Log.i("ddd", "onSaveInstanceState..........");
    }
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // The restored path is used only when no path was set in the meantime.
        super.onRestoreInstanceState(savedInstanceState);
        if (TextUtils.isEmpty(photo_path)) {
            photo_path = savedInstanceState.getString("filePath");
        }
        Log.i("ddd", "onRestoreInstanceState.........." + photo_path);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location client is released before EventBus unregisters. destroyLocation does
        // nothing when no client exists.
        destroyLocation();//销毁位置
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        // Without fine-location permission this only asks for it, and the fix starts from
        // onRequestPermissionsResult (code 9) once granted. Each call destroys the previous client
        // and builds a new one with the default options.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    MY_PERMISSIONS_REQUEST_LOCATION);
        }else{
            destroyLocation();
            //初始化定位
            locationClient = new AMapLocationClient(this);
            //初始化定位参数
            locationOption = getDefaultOption();
            //设置定位监听
            locationClient.setLocationListener(locationListener);
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            // 启动定位
            locationClient.startLocation();
        }
    }

    /**
     * Dismisses the progress dialog first for every callback. On error code 0 it stores the
     * coordinates and address in the fields and as strings on the acquisition, stops location and,
     * if the retry dialog asked for it, clears nextPageFlag and opens the next page. On an error
     * it only shows the code and info, and nextPageFlag stays set for the next successful fix.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            stopProgressDialog();
            if (aMapLocation != null) {
                try{
                    if (aMapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        latitude = aMapLocation.getLatitude();
                        longitude = aMapLocation.getLongitude();
                        address = aMapLocation.getAddress();
                        // A fix without an address leaves address null, so the next-button check
                        // still treats the fix as missing.
                        if(aMapLocation.getAddress() == null){
                            Log.e("location", aMapLocation.getStreet() + " :" + aMapLocation.getStreetNum());
                        }

                        //存储拍照时的GPS坐标以及地址
                        equipmentInfoModel.sdyEquipmentAcquisition.picLongitude = String.valueOf(longitude);
                        equipmentInfoModel.sdyEquipmentAcquisition.picLatitude = String.valueOf(latitude);
                        equipmentInfoModel.sdyEquipmentAcquisition.picAddress = address;

                        //获取到定位则取消定位，节约资源
                        stopLocation();

                        if(nextPageFlag){
                            //已定位成功,重置下一步flag
                            nextPageFlag = false;
                            //进入下一步
                            gotoNextPage();
                        }

                    } else {
                        //定位失败
                        ToastUtil.show(EquipmentInfoActivity.this, "定位失败" + "  ErrCode:" +
                                aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    };

    /** 默认的定位参数 */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mOption.setGpsFirst(false);                                    //设置是否gps优先
        mOption.setHttpTimeOut(10000);                                 //设置网络请求超时时间
        mOption.setNeedAddress(true);                                  //设置是否返回逆地理地址信息
        mOption.setOnceLocation(true);                                 //设置是否单次定位
        mOption.setOnceLocationLatest(false);
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP); //设置网络请求的协议
        mOption.setSensorEnable(false);                               //设置是否使用传感器
        mOption.setWifiScan(true);                                    //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true);                         //设置是否使用缓存定位
        return mOption;
    }

    /**
     * Needs a live locationClient; it is called only from the listener, which runs only for a
     * client that was started.
     */
    private void stopLocation(){
        // 停止定位
        locationClient.stopLocation();
    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        if (null != locationClient) {
            try {
                /**
                 * 如果AMapLocationClient是在当前Activity实例化的，
                 * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
                 */
                locationClient.stopLocation();

            }catch (Exception e){}
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * bitmap转为base64的String
     */
    public String Bitmap2StrByBase64(Bitmap bit) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bit.compress(Bitmap.CompressFormat.JPEG, 40, bos);//参数100表示不压缩
        byte[] byteArray = bos.toByteArray();
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    /**
     * With external storage mounted, it makes sure FileUtils.DIR_PHOTO exists and names the file
     * after the millisecond clock, without creating it on disk. Otherwise createTempFile creates a
     * uniquely named file in the app's external pictures folder, prefixed with a date-time stamp.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        File image;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File out = new File(FileUtils.DIR_PHOTO);
            if (!out.exists()) {
                out.mkdirs();
            }
            image = new File(FileUtils.DIR_PHOTO, (System.currentTimeMillis()) + ".jpg");
        } else {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String imageFileName = "JPEG_" + timeStamp + "_";
            File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // Save a file: path for use with ACTION_VIEW intents
            image = File.createTempFile(imageFileName, ".jpg", storageDir);
        }
        return image;
    }

    /**
     * EventBus calls this on the main thread by its method name. Either of the two messages closes
     * the page.
     */
    public void onEventMainThread(MyEvent event) {
        if(event.message.equals(MyEvent.EQUIPMENTINFO_COLLECT) || event.message.equals(MyEvent.CHECKTO_QUIPMENTINFO)) {
            finish();
        }
    }
}
