/*
 * Edits one DotInformation record passed in through the intent. The screen shows the record's
 * name, street, grade and type, and collects a front-gate photo with the location where it was
 * taken, an operation type, a household count, an opening date, a price band and advertising
 * permissions and limits. Selections are kept in string fields and in
 * dotInformation.sdyDotAcquisitionPartVo, which the radio listeners, dialogs, location callback
 * and setData all write to, so initViews must create that part object before any of them run. When
 * Next is pressed, checkIn builds and validates the values, setData copies them into the part
 * object, and the record goes to DotInformationCompeteActivity; a RESULT_OK from that screen
 * closes this one as well. Checkbox labels and codes come from MyApplication.dictMap, which is
 * fetched on demand, and the screen finishes if that fetch fails.
 */
package com.example.emprun.activity.dotinformation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.example.emprun.bean.DictsMapTypeModel;
import com.example.emprun.bean.DotInformation;
import com.example.emprun.bean.SdyDotAcquisitionPartReturnVo;
import com.example.emprun.bean.SdyDotAcquisitionPartVo;
import com.example.emprun.bean.UserInfo;
import com.example.emprun.http.HttpServiceImp;
import com.example.emprun.utils.ConfigUtils;
import com.example.emprun.utils.FileUtils;
import com.example.emprun.utils.MyDialogUtils;
import com.example.emprun.utils.TakePhotoUtils;
import com.example.emprun.utils.ToastUtil;
import com.example.emprun.view.MyCheckBox;
import com.google.gson.Gson;
import com.lidroid.xutils.BitmapUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DotInformationTendActivity extends ClientBaseActivity {

    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_total_num)
    TextView tvTotalNum;
    @InjectView(R.id.tv_next)
    TextView tvNext;
    @InjectView(R.id.tv_communityName)
    TextView tvCommunityName;
    @InjectView(R.id.tv_communityAddress)
    TextView tvCommunityAddress;
    @InjectView(R.id.tv_grade)
    TextView tvGrade;
    @InjectView(R.id.tv_communityType)
    TextView tvCommunityType;
    @InjectView(R.id.iv_front_gate_img)
    ImageView ivFrontGateImg;
    @InjectView(R.id.rl_manageType)
    RelativeLayout rlManageType;
    @InjectView(R.id.tv_manageType)
    TextView tvManageType;
    @InjectView(R.id.tv_houseHolds)
    TextView tvHouseHolds;
    @InjectView(R.id.et_houseHolds)
    EditText eThouseHolds;
    @InjectView(R.id.rl_open_time)
    RelativeLayout rlOpenTime;
    @InjectView(R.id.tv_open_time)
    TextView tvOpenTime;
    @InjectView(R.id.tv_house_price)
    TextView tvHousePrice;
    @InjectView(R.id.rl_house_price)
    RelativeLayout rlHousePrice;
    @InjectView(R.id.tv_openTimeName)
    TextView tvOpenTimeName;
    @InjectView(R.id.tv_HousePriceName)
    TextView tvHousePriceName;
    @InjectView(R.id.rg_allowAdvertisment)
    RadioGroup rgAllowAdvertisment;
    @InjectView(R.id.rb_allowAdvertisment_yes)
    RadioButton rbAllowAdvertisment_yes;
    @InjectView(R.id.rb_allowAdvertisment_no)
    RadioButton rbAllowAdvertisment_no;
    @InjectView(R.id.ll_layout2)
    LinearLayout ll_layout2;
    @InjectView(R.id.rg_adverTypeLimit)
    RadioGroup rgAdverTypeLimit;
    @InjectView(R.id.rb_adverTypeLimit_yes)
    RadioButton rbAdverTypeLimit_yes;
    @InjectView(R.id.rb_adverTypeLimit_no)
    RadioButton rbAdverTypeLimit_no;
    @InjectView(R.id.cb_cabinet)
    MyCheckBox cbCabinet;
    @InjectView(R.id.cb_operation_panel)
    MyCheckBox cbOperationPanel;
    @InjectView(R.id.cb_advertising_screen)
    MyCheckBox cbAdvertisingScreen;
    @InjectView(R.id.ll_limit_layout)
    LinearLayout llLimitLayout;
    @InjectView(R.id.cb_land)
    MyCheckBox cbLand;
    @InjectView(R.id.cb_finance)
    MyCheckBox cbFinance;
    @InjectView(R.id.cb_medical)
    MyCheckBox cbMedical;

    /**
     * Copied from MyApplication.user in onCreate; its id is sent with the detail request in
     * getDotDetails.
     */
    private UserInfo user;
    /**
     * Loads an image into ivFrontGateImg from either the local path of a new photo or the photo
     * string returned by the server.
     */
    private BitmapUtils bit;//异步获取图片
    private int width;//屏幕宽度
    /**
     * The record being edited. It arrives in the intent extras, is restored from the
     * instance-state bundle after recreation, and is passed whole to the next screen.
     */
    private DotInformation dotInformation;//网点采集信息

    /**
     * These strings hold the user's choices between dialogs and validation. checkIn tests them
     * with TextUtils.isEmpty, so both "" and null (the starting value of estatePrice) mean nothing
     * has been chosen yet.
     */
    private String operationType = "";//经营类型
    private String openedTimeString = "";//开盘时间
    private String estatePrice;//楼盘现价
    /**
     * Path or string of the front-gate photo. It is set by a new capture or by loaded details, and
     * checkIn rejects the form while it is empty.
     */
    private String smallPhoto;
    private String houseHolds;//户数
    /**
     * Comma-joined dictionary values of the checked advertising boxes, rebuilt by checkIn on each
     * Next press and trimmed again by setData; limContent works the same way for the three limit
     * boxes.
     */
    private String advertiseContent = "";
    private String limContent = "";

    /**
     * Filled only by a successful location callback. The Next handler treats latitude <= 0,
     * longitude <= 0 or an empty address as "no fix yet", and all three start in that state.
     */
    private String address;//定位地址
    private double longitude;//定位经度，即地址对应的经度坐标
    private double latitude;//定位纬度，即地址对应的纬度坐标
    /**
     * Each request code routes the permission result to its next step in
     * onRequestPermissionsResult: camera, then storage, then location.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 6;//拍照权限
    private static final int MY_PERMISSIONS_REQUEST_WRITE = 8;//拍照、读写外存卡权限
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 9;//定位权限

    /**
     * The file the camera app writes into. Its path is saved in onSaveInstanceState because this
     * activity can be recreated while the camera is open, and onActivityResult still needs the
     * file afterwards.
     */
    private File mCacheFile;
    private Uri fileUri;

    /**
     * Rebuilt by each initLocation call and released by destroyLocation, so at most one client
     * exists at a time.
     */
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.inject must come right after setContentView, because findView and everything
        // after it use the injected fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dot_information_tend);
        ButterKnife.inject(this);
        user = MyApplication.user;
        bit = new BitmapUtils(DotInformationTendActivity.this);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        findView();
        // After recreation, the record and the camera file path come from the bundle; otherwise
        // the record is read from the intent. Both branches then call initViews, which installs a
        // new part object seeded from the record's top-level fields.
        if (savedInstanceState != null) {
            dotInformation = (DotInformation) savedInstanceState.getSerializable("dataset");
            String cachePath = savedInstanceState.getString("cacheFile");
            if (cachePath != null) {
                mCacheFile = new File(cachePath);
            }
            initViews();
        } else {
            getData();
            initViews();
        }
        // The checkbox labels, the type label and several dialogs all read dictMap. If it has not
        // been loaded yet, it is fetched here, and onSuccess repeats the two steps that depend on
        // it. Failure closes the screen because the form cannot be filled in without the
        // dictionary.
        if (null == MyApplication.dictMap) {
            Log.e("getDict", "getDict");
            ((MyApplication) getApplication()).getDict(new MyApplication.DictRequestResultListener() {
                @Override
                public void onSuccess() {
                    Log.e("getDict", "onSuccess");
                    initCheckViews();
                    if (dotInformation != null) {
                        tvCommunityType.setText(ConfigUtils.getDotAcquisitionTypeString(dotInformation.dotType));
                    }
                }

                @Override
                public void onFailure() {
                    ToastUtil.show(DotInformationTendActivity.this, "配置信息获取失败，请重新进入");
                    finish();
                }
            });
        }
        // Runs after initViews on purpose. When these calls change a button's state, the group
        // listeners set in findView fire; they write advertiseType and advConLimType as "0" into
        // the part object that initViews just created, and they clear all six boxes.
        rbAllowAdvertisment_yes.setChecked(true);
        rbAdverTypeLimit_yes.setChecked(true);
    }

    private void getData() {
        Intent intent = getIntent();
        // Expects the starting intent to carry extras holding a serializable DotInformation under
        // the key "dotInformation".
        dotInformation = (DotInformation) intent.getExtras().getSerializable("dotInformation");
    }

    private void initViews() {
        // A new part object replaces any existing one and starts with only id, dotType, dotStreet,
        // dotName and grade; every later selection is written into this object.
        SdyDotAcquisitionPartVo data = new SdyDotAcquisitionPartVo();
        dotInformation.sdyDotAcquisitionPartVo = data;
        dotInformation.sdyDotAcquisitionPartVo.id = dotInformation.id;
        dotInformation.sdyDotAcquisitionPartVo.dotType = dotInformation.dotType;
        dotInformation.sdyDotAcquisitionPartVo.dotStreet = dotInformation.dotStreet;
        dotInformation.sdyDotAcquisitionPartVo.dotName = dotInformation.dotName;
        dotInformation.sdyDotAcquisitionPartVo.grade = dotInformation.grade;

        if (dotInformation != null) {
            tvCommunityName.setText(dotInformation.dotName);
            tvCommunityAddress.setText(dotInformation.dotStreet);
            tvGrade.setText(dotInformation.grade + "");
            tvCommunityType.setText(ConfigUtils.getDotAcquisitionTypeString(dotInformation.dotType));
            // dotType picks the label and hint for the count field. "1" asks for households, "2"
            // for companies, "3" for employees, and any other value for headcount. For "3" and
            // other types, the opening-time and price labels are also marked optional, which
            // matches checkIn requiring those two fields only for types "1" and "2".
            if ("1".equals(dotInformation.dotType)) {//小区
                tvHouseHolds.setText("户数");
                eThouseHolds.setHint("请输入楼盘总户数(多少套房)");
            } else if ("2".equals(dotInformation.dotType)) {//楼宇
                tvHouseHolds.setText("公司数");
                eThouseHolds.setHint("请输入可容纳入驻公司数量");
            } else if ("3".equals(dotInformation.dotType)) {
                tvHouseHolds.setText("员工数");
                eThouseHolds.setHint("请输入园区当前总员工数");
                tvOpenTimeName.setText("开盘时间(选填)");
                tvHousePriceName.setText("楼盘现价(选填)");
            } else {//其他
                tvHouseHolds.setText("人数");
                eThouseHolds.setHint("请输入当前总人员数");
                tvOpenTimeName.setText("开盘时间(选填)");
                tvHousePriceName.setText("楼盘现价(选填)");
            }
            // A record with auditStatus 2 already has saved details, so they are loaded from the
            // server to pre-fill the form.
            if (dotInformation.auditStatus == 2) {
                getDotDetails(dotInformation.id);
            }
        }
    }

    /**
     * 获取网点详情并回填页面
     */
    private void getDotDetails(String dotIdStr) {
        // Requests the saved details for this user and dot. On success, the photo, operation type,
        // count, opening date, price band and advertising choices are copied into both the views
        // and the string fields that checkIn reads, so a pre-filled form can pass validation
        // without being edited.
        HttpServiceImp.getIntance().dotInfosDetail(this, user.id, dotIdStr, new ResponseListener<SdyDotAcquisitionPartReturnVo>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(SdyDotAcquisitionPartReturnVo sdyDotAcquisitionPartReturnVo) {
                super.onSuccess(sdyDotAcquisitionPartReturnVo);
                DotInformation dotInfo = sdyDotAcquisitionPartReturnVo.sdyDotAcquisitionVo;
                Log.e("detail", new Gson().toJson(dotInfo));
                System.out.print("==AsyTask==handler==" + "detail" + "==" + new Gson().toJson(dotInfo));
                try {
                    // Setting smallPhoto from the server lets checkIn's photo test pass without a
                    // new picture. Because takePhotoFlag stays false, Next also does not require a
                    // location fix in that case.
                    if (!TextUtils.isEmpty(dotInfo.sdyDotAcquisitionPartVo.dotPhotos) && dotInfo.sdyDotAcquisitionPartVo.dotPhotos != null) {
                        smallPhoto = dotInfo.sdyDotAcquisitionPartVo.dotPhotos;
                        bit.display(ivFrontGateImg, dotInfo.sdyDotAcquisitionPartVo.dotPhotos);
                    }
                    tvManageType.setText(ConfigUtils.getOperationTypeString(dotInfo.sdyDotAcquisitionPartVo.operationType));
                    operationType = dotInfo.sdyDotAcquisitionPartVo.operationType;
                    eThouseHolds.setText(dotInfo.sdyDotAcquisitionPartVo.houseHolds != null ? dotInfo.sdyDotAcquisitionPartVo.houseHolds : "");
                    tvOpenTime.setText(dotInfo.sdyDotAcquisitionPartVo.openedTimeString != null ? dotInfo.sdyDotAcquisitionPartVo.openedTimeString : "");
                    openedTimeString = dotInfo.sdyDotAcquisitionPartVo.openedTimeString;
                    tvHousePrice.setText(ConfigUtils.getEstatePriceString(dotInfo.sdyDotAcquisitionPartVo.estatePrice));
                    estatePrice = dotInfo.sdyDotAcquisitionPartVo.estatePrice;
                    // advertiseType "0" means advertising is allowed. The radio button is checked
                    // before the boxes because its listener runs setChecked, which clears all six
                    // boxes; the boxes are then set from the stored content. The mapping is
                    // cabinet to advertise_type[1], operation panel to [0] and screen to [2], the
                    // same mapping checkIn uses. For example, with dictionary values "A", "B", "C"
                    // at indices 0 to 2 and content "B,C", the cabinet and screen boxes end up
                    // checked and the panel box does not.
                    if (!TextUtils.isEmpty(dotInfo.sdyDotAcquisitionPartVo.advertiseType)) {
                        if ("0".equals(dotInfo.sdyDotAcquisitionPartVo.advertiseType)) {
                            rbAllowAdvertisment_yes.setChecked(true);
                            if (!TextUtils.isEmpty(dotInfo.sdyDotAcquisitionPartVo.advertiseContent)) {
                                advertiseContent = dotInfo.sdyDotAcquisitionPartVo.advertiseContent;
                                Log.e("advertiseContent", "advertiseContent" + advertiseContent);
                                if (null != MyApplication.dictMap) {
                                    // The test is a substring match on the whole comma-joined
                                    // string, so a value such as "1" would also match content
                                    // containing "10".
                                    cbCabinet.setChecked(dotInfo.sdyDotAcquisitionPartVo.advertiseContent.
                                            contains(MyApplication.dictMap.advertise_type.get(1).value));
                                    cbOperationPanel.setChecked(dotInfo.sdyDotAcquisitionPartVo.advertiseContent.
                                            contains(MyApplication.dictMap.advertise_type.get(0).value));
                                    cbAdvertisingScreen.setChecked(dotInfo.sdyDotAcquisitionPartVo.advertiseContent.
                                            contains(MyApplication.dictMap.advertise_type.get(2).value));
                                }
                            }
                        } else {
                            rbAllowAdvertisment_no.setChecked(true);
                        }
                    }
                    // advConLimType "0" means content is limited. Checking that radio clears the
                    // three limit boxes before they are set. The mapping here is land to
                    // adv_con_lim_type[2], finance to [0] and medical to [1].
                    if (!TextUtils.isEmpty(dotInfo.sdyDotAcquisitionPartVo.advConLimType)) {
                        if ("0".equals(dotInfo.sdyDotAcquisitionPartVo.advConLimType)) {
                            rbAdverTypeLimit_yes.setChecked(true);
                            if (!TextUtils.isEmpty(dotInfo.sdyDotAcquisitionPartVo.limContent)) {
                                limContent = dotInfo.sdyDotAcquisitionPartVo.limContent;
                                Log.e("limContent", "limContent :" + limContent);
                                if (null != MyApplication.dictMap) {
                                    cbLand.setChecked(dotInfo.sdyDotAcquisitionPartVo.limContent.
                                            contains(MyApplication.dictMap.adv_con_lim_type.get(2).value));
                                    cbFinance.setChecked(dotInfo.sdyDotAcquisitionPartVo.limContent.
                                            contains(MyApplication.dictMap.adv_con_lim_type.get(0).value));
                                    cbMedical.setChecked(dotInfo.sdyDotAcquisitionPartVo.limContent.
                                            contains(MyApplication.dictMap.adv_con_lim_type.get(1).value));
                                }
                            }
                        } else {
                            rbAdverTypeLimit_no.setChecked(true);
                        }
                    }
                    // The radio listeners above wrote into the old part object; the server's part
                    // object and its competeList now replace it in the record.
                    dotInformation.sdyDotAcquisitionPartVo = dotInfo.sdyDotAcquisitionPartVo;
                    dotInformation.competeList = dotInfo.competeList;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ServerException e) {
                super.onFailure(e);
                // Only a toast is shown; the form stays open and editable.
                ToastUtil.show(DotInformationTendActivity.this, "网点信息获取失败，请返回重试");
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    private void findView() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("网点信息");
        tvTotalNum.setVisibility(View.VISIBLE);
        // tv_total_num is turned into a visible icon that onClick uses to open a help page.
        tvTotalNum.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ask1));

        //添加监听
        rgAllowAdvertisment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_allowAdvertisment_yes://可上架广告
                        rbAllowAdvertisment_yes.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_bg2));
                        rbAllowAdvertisment_no.setBackgroundDrawable(null);
                        ll_layout2.setVisibility(View.VISIBLE);
                        setChecked();
                        dotInformation.sdyDotAcquisitionPartVo.advertiseType = "0";
                        break;
                    case R.id.rb_allowAdvertisment_no://不可上架广告
                        rbAllowAdvertisment_yes.setBackgroundDrawable(null);
                        rbAllowAdvertisment_no.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_bg2));
                        ll_layout2.setVisibility(View.INVISIBLE);
                        dotInformation.sdyDotAcquisitionPartVo.advertiseType = "1";
                        break;
                    default:
                        break;
                }
            }
        });

        // Same pattern for the content limits: "0" with the limit boxes visible and cleared, or
        // "1" with them hidden. Only the three limit boxes are cleared here.
        rgAdverTypeLimit.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_adverTypeLimit_yes://对广告内容有限制
                        rbAdverTypeLimit_yes.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_bg2));
                        rbAdverTypeLimit_no.setBackgroundDrawable(null);
                        llLimitLayout.setVisibility(View.VISIBLE);
                        cbLand.setChecked(false);
                        cbFinance.setChecked(false);
                        cbMedical.setChecked(false);
                        dotInformation.sdyDotAcquisitionPartVo.advConLimType = "0";
                        break;
                    case R.id.rb_adverTypeLimit_no://对广告内容无限制
                        rbAdverTypeLimit_yes.setBackgroundDrawable(null);
                        rbAdverTypeLimit_no.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_bg2));
                        llLimitLayout.setVisibility(View.INVISIBLE);
                        dotInformation.sdyDotAcquisitionPartVo.advConLimType = "1";
                        break;
                    default:
                        break;
                }
            }
        });

        // If dictMap is not loaded yet, this call does nothing; onCreate's dictionary callback
        // calls it again once the data arrives.
        initCheckViews();
    }

    //初始复选框
    private void initCheckViews() {
        // Gives each box its checked and unchecked drawables, a dictionary label (empty when the
        // label is null) and an unchecked starting state. The size() > 0 guard still reads indices
        // 0 to 2, so each list needs at least three entries.
        if (null != MyApplication.dictMap && null != MyApplication.dictMap.advertise_type) {
            ArrayList<DictsMapTypeModel> list_advertise_type = MyApplication.dictMap.advertise_type;
            if (list_advertise_type != null && list_advertise_type.size() > 0) {
                cbCabinet.setAssignment(getResources().getDrawable(R.drawable.check_selected),
                        list_advertise_type.get(1).label != null ? list_advertise_type.get(1).label : "",
                        getResources().getDrawable(R.drawable.check), false);
                cbOperationPanel.setAssignment(getResources().getDrawable(R.drawable.check_selected),
                        list_advertise_type.get(0).label != null ? list_advertise_type.get(0).label : "",
                        getResources().getDrawable(R.drawable.check), false);
                cbAdvertisingScreen.setAssignment(getResources().getDrawable(R.drawable.check_selected),
                        list_advertise_type.get(2).label != null ? list_advertise_type.get(2).label : "",
                        getResources().getDrawable(R.drawable.check), false);
            }
        }

        if (null != MyApplication.dictMap && null != MyApplication.dictMap.adv_con_lim_type) {
            ArrayList<DictsMapTypeModel> list_adv_con_lim_type = MyApplication.dictMap.adv_con_lim_type;
            if (list_adv_con_lim_type != null && list_adv_con_lim_type.size() > 0) {
                cbLand.setAssignment(getResources().getDrawable(R.drawable.check_selected),
                        list_adv_con_lim_type.get(2).label != null ? list_adv_con_lim_type.get(2).label : "",
                        getResources().getDrawable(R.drawable.check), false);
                cbFinance.setAssignment(getResources().getDrawable(R.drawable.check_selected),
                        list_adv_con_lim_type.get(0).label != null ? list_adv_con_lim_type.get(0).label : "",
                        getResources().getDrawable(R.drawable.check), false);
                cbMedical.setAssignment(getResources().getDrawable(R.drawable.check_selected),
                        list_adv_con_lim_type.get(1).label != null ? list_adv_con_lim_type.get(1).label : "",
                        getResources().getDrawable(R.drawable.check), false);
            }
        }
    }

    private void setChecked() {
        // Setting the limit radio to "yes" runs its listener when the state changes, which stores
        // advConLimType "0" and clears the limit boxes a second time. Called whenever advertising
        // is switched to allowed, so the user starts from an empty selection.
        rbAdverTypeLimit_yes.setChecked(true);
        cbCabinet.setChecked(false);
        cbOperationPanel.setChecked(false);
        cbAdvertisingScreen.setChecked(false);
        cbLand.setChecked(false);
        cbFinance.setChecked(false);
        cbMedical.setChecked(false);
    }

    /**
     * A single handler serves all thirteen clickable views wired by the injector and branches on
     * the view id.
     */
    @OnClick({R.id.tv_next, R.id.iv_front_gate_img, R.id.rl_manageType, R.id.rl_open_time,
            R.id.rl_house_price, R.id.cb_cabinet, R.id.cb_operation_panel, R.id.cb_advertising_screen,
            R.id.cb_land, R.id.cb_finance, R.id.cb_medical, R.id.iv_back, R.id.tv_total_num})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_total_num:
                intent = new Intent(this, DotWebViewActivity.class);
                intent.putExtra("url", "https://help.example/static-oemp/html/maintain_instruction.html");
                startActivity(intent);
                break;
            case R.id.tv_next://下一步
                // checkIn rebuilds the comma lists and shows a toast for the first missing value.
                // A location fix is required only when a photo was taken on this screen
                // (takePhotoFlag). With the default 0.0 coordinates, the dialog offers a new
                // location attempt whose progress dialog is closed by the location listener.
                if (checkIn()) {
                    if (takePhotoFlag && (latitude <= 0 || longitude <= 0 || TextUtils.isEmpty(address))) {
                        MyDialogUtils.showYNDialog(this, "温馨提示", "当前未获取到拍照经纬度，请到附近网络较好的地方点击\"重新定位\",定位成功后将自动进入下一步！", "取消", "重新定位", new MyDialogUtils.YNChooseListener() {
                            @Override
                            public void yes() {
                                startProgressDialog("正在获取位置信息...");
                                initLocation();
                            }

                            @Override
                            public void no() {

                            }
                        }, true);
                    } else {
                        // setData must run before the record goes into the bundle, so the next
                        // screen receives the final trimmed values.
                        setData();
                        intent = new Intent(this, DotInformationCompeteActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("dotInformation", dotInformation);
                        intent.putExtras(bundle);
                        // Request code 100 is the case in onActivityResult that closes this screen
                        // when the next one reports success.
                        startActivityForResult(intent, 100);
                    }
                }

                break;
            case R.id.iv_front_gate_img://拍照
                requestPermisssion();
                break;
            case R.id.rl_manageType://经营类型
                // The chosen item's value goes both into operationType, which checkIn tests, and
                // into the part object; the label is only displayed.
                MyDialogUtils.showManageTypeDialog(this, MyApplication.dictMap.operation_type, new MyDialogUtils.OnItemChoosedNewListener() {
                    @Override
                    public void onItemChoosed(DictsMapTypeModel item) {
                        operationType = item.value;
                        tvManageType.setText(item.label);
                        dotInformation.sdyDotAcquisitionPartVo.operationType = item.value;
                    }
                });
                break;
            case R.id.rl_open_time://开盘时间
                // The date is kept only in openedTimeString and displayed; setData copies it into
                // the part object when Next is pressed.
                MyDialogUtils.showYMDDialog(this, new MyDialogUtils.OnDataChoosedListener() {
                    @Override
                    public void onDataChoosed(String data) {
                        openedTimeString = data;
                        tvOpenTime.setText(data);
                    }
                });
                break;
            case R.id.rl_house_price://楼盘现价
                // The price value is written straight into the part object here, which is why
                // setData does not copy estatePrice.
                MyDialogUtils.showHousePriceDialog(this, MyApplication.dictMap.estate_price, new MyDialogUtils.OnItemChoosedNewListener() {
                    @Override
                    public void onItemChoosed(DictsMapTypeModel item) {
                        estatePrice = item.value;
                        tvHousePrice.setText(item.label);
                        dotInformation.sdyDotAcquisitionPartVo.estatePrice = item.value;
                    }
                });
                break;
            case R.id.cb_cabinet:
                // Each box toggles itself through click(). Its state is read back only in checkIn,
                // through getCheck, to build advertiseContent and limContent.
                cbCabinet.setClickable(false);
                cbCabinet.click();
                cbCabinet.setClickable(true);
                break;
            case R.id.cb_operation_panel:
                cbOperationPanel.setClickable(false);
                cbOperationPanel.click();
                cbOperationPanel.setClickable(true);
                break;
            case R.id.cb_advertising_screen:
                cbAdvertisingScreen.setClickable(false);
                cbAdvertisingScreen.click();
                cbAdvertisingScreen.setClickable(true);
                break;
            case R.id.cb_land:
                cbLand.setClickable(false);
                cbLand.click();
                cbLand.setClickable(true);
                break;
            case R.id.cb_finance:
                cbFinance.setClickable(false);
                cbFinance.click();
                cbFinance.setClickable(true);
                break;
            case R.id.cb_medical:
                cbMedical.setClickable(false);
                cbMedical.click();
                cbMedical.setClickable(true);
                break;
            default:
                break;
        }
    }

    //设置数据
    private void setData() {
        // Copies the selections into the part object. A leading comma is removed, so ",B,C"
        // becomes "B,C". When advertising is not allowed, both content strings are cleared. An
        // empty advertiseContent leaves the part object's earlier value in place, and when limits
        // are off, limContent is stored as "".
        try {
            dotInformation.sdyDotAcquisitionPartVo.operationType = operationType;
            dotInformation.sdyDotAcquisitionPartVo.houseHolds = houseHolds;
            dotInformation.sdyDotAcquisitionPartVo.openedTimeString = openedTimeString;
            if ("0".equals(dotInformation.sdyDotAcquisitionPartVo.advertiseType)) {
                if (!TextUtils.isEmpty(advertiseContent)) {
                    if (advertiseContent.startsWith(",")) {
                        String realStr = advertiseContent.substring(1, advertiseContent.length());
                        dotInformation.sdyDotAcquisitionPartVo.advertiseContent = realStr;
                    } else {
                        dotInformation.sdyDotAcquisitionPartVo.advertiseContent = advertiseContent;
                    }
                }
                if ("0".equals(dotInformation.sdyDotAcquisitionPartVo.advConLimType)) {
                    if (limContent.startsWith(",")) {
                        String limStr = limContent.substring(1, limContent.length());
                        dotInformation.sdyDotAcquisitionPartVo.limContent = limStr;
                    } else {
                        dotInformation.sdyDotAcquisitionPartVo.limContent = limContent;
                    }
                } else {
                    dotInformation.sdyDotAcquisitionPartVo.limContent = "";
                }
            } else {
                dotInformation.sdyDotAcquisitionPartVo.advertiseContent = "";
                dotInformation.sdyDotAcquisitionPartVo.limContent = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean checkIn() {
        //上架广告类型
        advertiseContent = (cbCabinet.getCheck() ? MyApplication.dictMap.advertise_type.get(1).value + "," :
                "") + (cbOperationPanel.getCheck() ? MyApplication.dictMap.advertise_type.get(0).value + "," : "") +
                (cbAdvertisingScreen.getCheck() ? MyApplication.dictMap.advertise_type.get(2).value : "");
        if (advertiseContent.endsWith(",")) {
            String resultStr = advertiseContent.substring(0, advertiseContent.length() - 1);
            advertiseContent = resultStr;
        }
        //对广告内容进行限制
        limContent = (cbLand.getCheck() ? MyApplication.dictMap.adv_con_lim_type.get(2).value + "," : "") +
                (cbFinance.getCheck() ? MyApplication.dictMap.adv_con_lim_type.get(0).value + "," : "") +
                (cbMedical.getCheck() ? MyApplication.dictMap.adv_con_lim_type.get(1).value : "");
        if (limContent.endsWith(",")) {
            String resultStr = limContent.substring(0, limContent.length() - 1);
            limContent = resultStr;
        }

        // Validation stops at the first failure. The count must be non-empty, must not be "0" and
        // must not start with a zero, so "012" is rejected while "12" passes.
        houseHolds = eThouseHolds.getText().toString().trim();
        if (TextUtils.isEmpty(smallPhoto)) {
            ToastUtil.show(this, "小区未拍照");
            return false;
        } else if (TextUtils.isEmpty(operationType)) {
            ToastUtil.show(this, "请选择经营类型");
            return false;
        } else if (TextUtils.isEmpty(houseHolds)) {
            ToastUtil.show(this, "楼盘总户数为空");
            return false;
        } else if ("0".equals(houseHolds)) {
            ToastUtil.show(this, "楼盘总户数不能为0");
            return false;
        } else if (houseHolds.startsWith("0")) {
            ToastUtil.show(this, "楼盘总户数输入不正确");
            return false;
        }
        // The opening time and price band are required only for types "1" and "2"; initViews
        // labels them optional for the other types.
        if (("1".equals(dotInformation.dotType) || "2".equals(dotInformation.dotType))) {
            if (TextUtils.isEmpty(openedTimeString)) {
                ToastUtil.show(this, "请选择开盘时间");
                return false;
            } else if (TextUtils.isEmpty(estatePrice)) {
                ToastUtil.show(this, "请选择价格区间");
                return false;
            }
        }
        // When advertising is allowed, at least one advertising box must be checked, and if
        // content is limited, at least one limit box as well.
        if ("0".equals(dotInformation.sdyDotAcquisitionPartVo.advertiseType)) {//可上架广告
            if (TextUtils.isEmpty(advertiseContent)) {
                ToastUtil.show(this, "请选择可上刊广告");
                return false;
            } else if ("0".equals(dotInformation.sdyDotAcquisitionPartVo.advConLimType) && TextUtils.isEmpty(limContent)) {
                ToastUtil.show(this, "请选择限制类型");
                return false;
            }
        }
        return true;
    }


    /**
     * 申请权限
     */
    private void requestPermisssion() {
        // Asks for one permission at a time: camera first, then external storage. Each request
        // continues in onRequestPermissionsResult, and the camera opens only when both are already
        // granted.
        try {
            if (ContextCompat.checkSelfPermission(DotInformationTendActivity.this,
                    Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(DotInformationTendActivity.this,
                        new String[]{Manifest.permission.CAMERA},
                        MY_PERMISSIONS_REQUEST_CALL_PHONE);
            } else {
                if (ContextCompat.checkSelfPermission(DotInformationTendActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(DotInformationTendActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_WRITE);
                } else {
                    takePhotoNew();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Absolute path of mCacheFile for the most recent capture; the scaled copy's path is kept in
     * smallPhoto.
     */
    private String photo_path;//照片路径

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                // A successful result from the next screen is passed back up and this screen
                // closes, so the whole chain can end together.
                if (resultCode == Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                break;
            // 199 is the camera request. mCacheFile must still point to the capture file here,
            // which is why onCreate restores it after recreation. A cancelled capture changes
            // nothing and keeps any earlier photo.
            case 199://拍照
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        photo_path = mCacheFile.getAbsolutePath();
                        Bitmap bitmap = TakePhotoUtils.getBitmapNew(photo_path, 2);
                        smallPhoto = TakePhotoUtils.SaveBitmap(this, bitmap, photo_path);
                        bit.display(ivFrontGateImg, smallPhoto);
                        dotInformation.sdyDotAcquisitionPartVo.dotPhotos = smallPhoto;
                        ivFrontGateImg.setBackgroundDrawable(null);
                        // A new photo starts a fresh location fix and sets takePhotoFlag, so from
                        // now on Next requires coordinates and an address.
                        initLocation();
                        if (!takePhotoFlag) {
                            takePhotoFlag = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.show(this, "照片处理失败，请重新拍照");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * True once a photo has been taken on this screen; photos loaded from the server do not set
     * it.
     */
    boolean takePhotoFlag = false;//拍照完成标志

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, for example from an interrupted request, only dismisses any
        // progress dialog.
        if (grantResults.length == 0) {
            stopProgressDialog();
            return;
        }
        // Only grantResults[0] is read because every request here asks for a single permission.
        // Granting the camera still requires storage before the camera opens.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(DotInformationTendActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(DotInformationTendActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_WRITE);
                } else {
                    takePhotoNew();
                }
            } else {
                Toast.makeText(DotInformationTendActivity.this, "获取权限失败，请检查您是否允许了：拍照、文件访问、文件读写权限", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == MY_PERMISSIONS_REQUEST_WRITE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                Toast.makeText(DotInformationTendActivity.this, "获取权限失败，请检查您是否允许了：拍照、文件访问、文件读写权限", Toast.LENGTH_SHORT).show();
            }
        }
        // Granting location calls initLocation again, and this time its permission check passes.
        if (requestCode == MY_PERMISSIONS_REQUEST_LOCATION) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initLocation();
            } else {
                stopProgressDialog();
                Toast.makeText(DotInformationTendActivity.this, "获取权限失败，请检查您是否允许了：位置访问权限", Toast.LENGTH_SHORT).show();
            }
        }
        // Any denial dismisses the progress dialog, which covers the dialog shown by the
        // relocation prompt.
        if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            stopProgressDialog();
        }
    }

    private void takePhotoNew() {
        takePhoto();
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // If file creation throws, the exception is only printed and mCacheFile keeps its previous
        // value.
        try {
            mCacheFile = createImageFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, mCacheFile.getAbsolutePath());
            fileUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } else {
            fileUri = Uri.fromFile(mCacheFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        // 199 must match the camera case in onActivityResult.
        startActivityForResult(intent, 199);//拍照
    }

    @SuppressLint("SimpleDateFormat")
    private File createImageFile() throws IOException {
        // Create an image file name
        File cache;
        String storageState = Environment.getExternalStorageState();
        // With external storage mounted, the file goes into FileUtils.DIR_PHOTO, which is created
        // if missing, and is named with the current millisecond count plus ".jpg". Otherwise a
        // temp file prefixed "JPEG_" and a timestamp is created in the app's pictures directory;
        // if that directory is null, createTempFile falls back to the system temp directory.
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            File filePath = new File(FileUtils.DIR_PHOTO);
            if (!filePath.exists()) {
                filePath.mkdirs();
            }
            cache = new File(FileUtils.DIR_PHOTO, System.currentTimeMillis() + ".jpg");
        } else {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String imageFileName = "JPEG_" + timeStamp + "_";
            File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            cache = File.createTempFile(imageFileName, ".jpg", storageDir);
        }
        return cache;
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        //检测权限
        if (ContextCompat.checkSelfPermission(DotInformationTendActivity.this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Without fine-location permission, the request is made and nothing else happens; a
            // grant comes back to initLocation through onRequestPermissionsResult.
            ActivityCompat.requestPermissions(DotInformationTendActivity.this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    MY_PERMISSIONS_REQUEST_LOCATION);
            return;
        } else {
            // Releasing any earlier client first means repeated calls, from the relocation prompt
            // or each new photo, never leave two clients running.
            destroyLocation();
            locationClient = new AMapLocationClient(DotInformationTendActivity.this);
            locationOption = getDefaultOption();
            locationClient.setLocationListener(locationListener);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // Builds a single-shot, high-accuracy request with reverse-geocoded address, a 10000 ms
        // network timeout, Wi-Fi scanning and cached fixes allowed. setLocationProtocol is static,
        // so it applies to every client in the process.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);// 可选，设置定位模式为高精度模式
        mOption.setGpsFirst(false);// 可选，设置是否gps优先
        mOption.setHttpTimeOut(10 * 1000);// 可选，设置网络请求超时时间
        mOption.setNeedAddress(true);// 可选，设置是否返回逆地理地址信息
        mOption.setOnceLocation(true);// 可选，设置是否单次定位
        mOption.setOnceLocationLatest(false);// 可选，设置是否等待wifi刷新
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);// 可选，设置网络请求的协议
        mOption.setSensorEnable(false);// 可选，设置是否使用传感器
        mOption.setWifiScan(true); // 可选，设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); // 可选，设置是否使用缓存定位
        return mOption;
    }

    /**
     * Dismisses the progress dialog on every callback. On error code 0, it stores the coordinates
     * and address in the fields and, as strings, in the part object, then stops the client. A null
     * address leaves the fields in a state that the Next check still treats as "no fix".
     */
    AMapLocationListener locationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            stopProgressDialog();
            if (amapLocation != null) {
                try {
                    if (amapLocation.getErrorCode() == 0) {
                        latitude = amapLocation.getLatitude();
                        longitude = amapLocation.getLongitude();
                        address = amapLocation.getAddress();
                        Log.e("location", latitude + "==" + longitude + "==" + address);
                        if (amapLocation.getAddress() == null) {
                            Log.e("location", amapLocation.getStreet() + " :" + amapLocation.getStreetNum());
                        }
                        dotInformation.sdyDotAcquisitionPartVo.picLongitude = String.valueOf(longitude);
                        dotInformation.sdyDotAcquisitionPartVo.picLatitude = String.valueOf(latitude);
                        dotInformation.sdyDotAcquisitionPartVo.picAddress = address;
                        stopLocation();
                    } else {
                        //定位失败
                        ToastUtil.show(DotInformationTendActivity.this, "定位失败" + "  ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Called only from the success branch of the listener, when locationClient is set.
     */
    private void stopLocation() {
        // 停止定位
        locationClient.stopLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client when the screen goes away.
        destroyLocation();
    }

    private void destroyLocation() {
        // stopLocation is wrapped so that onDestroy still runs if it throws. Clearing both fields
        // lets the next initLocation build a new client.
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            try {
                locationClient.stopLocation();
            } catch (Exception e) {

            }
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the record and, if a capture is pending, its file path; onCreate reads both keys
        // back.
        outState.putSerializable("dataset", dotInformation);
        if (mCacheFile != null) {
            outState.putString("cacheFile", mCacheFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate and onStart and reads the same key that onCreate already read,
        // assigning dotInformation again.
        dotInformation = (DotInformation) savedInstanceState.getSerializable("dataset");
    }
}
