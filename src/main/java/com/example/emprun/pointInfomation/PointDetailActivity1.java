/*
 * Runs the first page of a point-record form. It shows the record passed in the launch intent and
 * takes a photo, an operation type, an opening date, a price band, a count and the advertising
 * choices, then validates them and passes the record on to PointDetailActivity2. onCreate seeds
 * dotInformation.sdyDotAcquisitionPartVo, and the radio listeners, picker callbacks, photo result,
 * location listener and setData all write into that shared object, with checkIn holding the values
 * being validated. A new photo starts a single AMap location fix, and the next step is refused
 * until that fix exists. For records with auditStatus 2 the saved values are fetched and restored
 * into the views, and a POINTSUBMIT EventBus event closes the screen.
 */
package com.example.emprun.pointInfomation;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.example.emprun.activity.dotinformation.DotWebViewActivity;
import com.example.emprun.base.ClientBaseActivity;
import com.example.emprun.bean.DictsMapTypeModel;
import com.example.emprun.bean.DotInformation;
import com.example.emprun.bean.SdyDotAcquisitionPartReturnVo;
import com.example.emprun.bean.SdyDotAcquisitionPartVo;
import com.example.emprun.http.HttpServiceImp;
import com.example.emprun.pointInfomation.bean.CheckInPointDetails;
import com.example.emprun.utils.ConfigUtils;
import com.example.emprun.utils.FileUtils;
import com.example.emprun.utils.MyDialogUtils;
import com.example.emprun.utils.MyEvent;
import com.example.emprun.utils.TakePhotoUtils;
import com.example.emprun.utils.ToastUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.BitmapUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class PointDetailActivity1 extends ClientBaseActivity {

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
    @InjectView(R.id.tv_pointdetail_communityname)
    TextView tvPointdetailCommunityname;
    @InjectView(R.id.tv_pointdetail_communityaddr)
    TextView tvPointdetailCommunityaddr;
    @InjectView(R.id.tv_pointdetail_positongrade)
    TextView tvPointdetailPositongrade;
    @InjectView(R.id.tv_pointdetail_communitytype)
    TextView tvPointdetailCommunitytype;
    @InjectView(R.id.tv_pointdetail_communityphoto)
    TextView tvPointdetailCommunityphoto;
    @InjectView(R.id.iv_pointdetail_photo)
    ImageView ivPointdetailPhoto;
    @InjectView(R.id.tv_pointdetail_business_type)
    TextView tvPointdetailBusinessType;
    @InjectView(R.id.tv_pointdetail_number)
    TextView tvPointdetailNumber;
    @InjectView(R.id.tv_pointdetail_kptime)
    TextView tvPointdetailKptime;
    @InjectView(R.id.tv_pointdetail_lpprice)
    TextView tvPointdetailLpprice;
    @InjectView(R.id.rb_allowAdvertisment_yes)
    RadioButton rbAllowAdvertismentYes;
    @InjectView(R.id.rb_allowAdvertisment_no)
    RadioButton rbAllowAdvertismentNo;
    @InjectView(R.id.rg_allowAdvertisment)
    RadioGroup rgAllowAdvertisment;
    @InjectView(R.id.rb_lptime_yes)
    RadioButton rbLptimeYes;
    @InjectView(R.id.rb_lptime_no)
    RadioButton rbLptimeNo;
    @InjectView(R.id.rg_allowAdvertisment1)
    RadioGroup rgAllowAdvertisment1;
    @InjectView(R.id.lpcb1)
    CheckBox lpcb1;
    @InjectView(R.id.lpcb2)
    CheckBox lpcb2;
    @InjectView(R.id.lpcb3)
    CheckBox lpcb3;
    @InjectView(R.id.xzlxcb1)
    CheckBox xzlxcb1;
    @InjectView(R.id.xzlxcb2)
    CheckBox xzlxcb2;
    @InjectView(R.id.xzlxcb3)
    CheckBox xzlxcb3;
    @InjectView(R.id.tv_pointdetail1_next)
    TextView tvPointdetail1Next;
    private String isGuangGao = "是";
    private String isGuangGaoType = "是";
    private String checkboxCheck1 = "";
    private String checkboxCheck2 = "";
    private String checkboxCheck3 = "";
    @InjectView(R.id.ll_pointdetail_business_type)
    LinearLayout llPointdetailBusinessType;
    @InjectView(R.id.ll_pointdetail_kptime)
    LinearLayout llPointdetailKptime;
    @InjectView(R.id.ll_pointdetail_lpprice)
    LinearLayout llPointdetailLpprice;
    @InjectView(R.id.sv_pointdetail)
    ScrollView sv_pointdetail;
    @InjectView(R.id.tv_houseHolds)
    TextView tvHouseHolds;
    @InjectView(R.id.tv_openTimeName)
    TextView tvOpenTimeName;
    @InjectView(R.id.tv_housePriceName)
    TextView tvHousePriceName;
    @InjectView(R.id.ll_layout1)
    LinearLayout llLayout1;
    @InjectView(R.id.ll_layout2)
    LinearLayout llLayout2;
    /**
     * This record comes from the launching screen. Its sdyDotAcquisitionPartVo is where edits end
     * up, and it is the object serialized to the next page.
     */
    private DotInformation dotInformation;
    private BitmapUtils bit;
    /**
     * Holds the working values. Pickers, the photo result, the location listener and restored
     * details write here; checkIn() fills the rest from the views; and setData copies these values
     * into the part object.
     */
    CheckInPointDetails checkIn = new CheckInPointDetails();
    /**
     * Becomes true after the first photo taken on this screen, and only then does the next button
     * demand a location fix. A photo restored from the server leaves it false, so no fix is
     * required in that case.
     */
    boolean takePhotoFlag = false;

    /**
     * The file the camera writes into. It is created before the camera is launched and read back
     * in onActivityResult to get the photo path.
     */
    private File mCacheFile;
    /**
     * The request codes are matched in onRequestPermissionsResult. The camera request uses code 6
     * and the location request uses code 9.
     */
    private static final int MY_PERMISSIONS_REQUEST_WRITE = 8;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 6;
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 9;
    private Uri fileUri;

    private String photo_path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pointdetail1);
        // This must follow setContentView, because the binder looks the views up in the layout
        // that setContentView inflated.
        ButterKnife.inject(this);
        bit = new BitmapUtils(this);

        // Giving the title view focus keeps another focusable view from taking initial focus, and
        // the two scroll calls leave the scroll view at its top when the screen opens.
        tvTitle.setFocusable(true);
        tvTitle.setFocusableInTouchMode(true);
        tvTitle.requestFocus();
        sv_pointdetail.scrollTo(0, 0);
        sv_pointdetail.smoothScrollTo(0, 0);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("网点信息");
        tvTotalNum.setVisibility(View.VISIBLE);
        tvTotalNum.setBackgroundDrawable(getResources().getDrawable(R.mipmap.point_help));

        // Registration is guarded because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The lines that follow dereference this record at once, so the launching intent must
        // carry it under the key "dotInformation".
        dotInformation = (DotInformation) getIntent().getSerializableExtra("dotInformation");
        // A fresh part object is seeded with the identifying fields copied from the record. If
        // saved details load, getDotDetails replaces this object with the server's copy.
        dotInformation.sdyDotAcquisitionPartVo = new SdyDotAcquisitionPartVo();
        dotInformation.sdyDotAcquisitionPartVo.id = dotInformation.id;
        dotInformation.sdyDotAcquisitionPartVo.dotType = dotInformation.dotType;
        dotInformation.sdyDotAcquisitionPartVo.dotStreet = dotInformation.dotStreet;
        dotInformation.sdyDotAcquisitionPartVo.dotName = dotInformation.dotName;
        dotInformation.sdyDotAcquisitionPartVo.grade = dotInformation.grade;
        //默认投放广告和初始投放限制类型
        dotInformation.sdyDotAcquisitionPartVo.advConLimType = "0";//默认选择有限制广告
        dotInformation.sdyDotAcquisitionPartVo.advertiseType = "0";//默认投放类型为是
        if (dotInformation != null) {
            tvPointdetailCommunityname.setText(dotInformation.dotName);
            tvPointdetailCommunityaddr.setText(dotInformation.dotStreet);
            tvPointdetailPositongrade.setText("" + dotInformation.grade);
            tvPointdetailCommunitytype.setText(ConfigUtils.getDotAcquisitionTypeString(dotInformation.dotType));
            // dotType changes the count label and hint. Types 3 and others also relabel the
            // opening-time and price rows, matching checkIn(), which requires those two values
            // only for types 1 and 2.
            if ("1".equals(dotInformation.dotType)) {
                tvHouseHolds.setText("户数");
                tvPointdetailNumber.setHint("请输入楼盘总户数(多少套房)");
            } else if ("2".equals(dotInformation.dotType)) {
                tvHouseHolds.setText("公司数");
                tvPointdetailNumber.setHint("请输入可容纳入驻公司数量");
            } else if ("3".equals(dotInformation.dotType)) {
                tvHouseHolds.setText("员工数");
                tvPointdetailNumber.setHint("请输入园区当前总员工数");
                tvOpenTimeName.setText("开盘时间(选填)");
                tvHousePriceName.setText("楼盘现价(选填)");
            } else {
                tvHouseHolds.setText("人数");
                tvPointdetailNumber.setHint("请输入当前总人员数");
                tvOpenTimeName.setText("开盘时间(选填)");
                tvHousePriceName.setText("楼盘现价(选填)");
            }
        }
        // Choosing yes shows the first option block and checks rbLptimeYes. If that button was not
        // already checked, the second group's listener then sets advConLimType to "0" and shows
        // the second block. Choosing no hides the block and clears all six boxes, so stale
        // selections cannot be sent.
        rgAllowAdvertisment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_allowAdvertisment_yes:
                        llLayout1.setVisibility(View.VISIBLE);
                        rbLptimeYes.setChecked(true);
                        dotInformation.sdyDotAcquisitionPartVo.advertiseType = "0";
                        break;
                    case R.id.rb_allowAdvertisment_no:
                        llLayout1.setVisibility(View.GONE);
                        setChecked();
                        dotInformation.sdyDotAcquisitionPartVo.advertiseType = "1";
                        break;
                }

            }
        });
        // Choosing no here clears only the three limit boxes, and setData also empties limContent
        // whenever advConLimType is not "0".
        rgAllowAdvertisment1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_lptime_yes:
                        llLayout2.setVisibility(View.VISIBLE);
                        dotInformation.sdyDotAcquisitionPartVo.advConLimType = "0";
                        break;
                    case R.id.rb_lptime_no:
                        llLayout2.setVisibility(View.GONE);
                        xzlxcb1.setChecked(false);
                        xzlxcb2.setChecked(false);
                        xzlxcb3.setChecked(false);
                        dotInformation.sdyDotAcquisitionPartVo.advConLimType = "1";
                        break;
                }
            }
        });
        initCheckViews();
        // Only records with auditStatus 2 fetch their saved details. Other records start from the
        // defaults seeded above.
        if (dotInformation.auditStatus == 2) {
            getDotDetails(dotInformation.id);
        }
    }

    /**
     * Labels each row of three boxes from entries 0 to 2 of its dictionary list. checkIn() and the
     * restore step use the same indices to map boxes to values, so the box order must follow the
     * dictionary order.
     */
    private void initCheckViews() {
        if (MyApplication.dictMap != null && MyApplication.dictMap.advertise_type != null) {
            ArrayList<DictsMapTypeModel> advertise_type = MyApplication.dictMap.advertise_type;
            if (advertise_type != null && advertise_type.size() > 0) {
                lpcb1.setText(advertise_type.get(0).label != null ? advertise_type.get(0).label : "");
                lpcb2.setText(advertise_type.get(1).label != null ? advertise_type.get(1).label : "");
                lpcb3.setText(advertise_type.get(2).label != null ? advertise_type.get(2).label : "");
            }
        }
        if (MyApplication.dictMap != null && MyApplication.dictMap.adv_con_lim_type != null) {
            ArrayList<DictsMapTypeModel> adv_con_lim_type = MyApplication.dictMap.adv_con_lim_type;
            if (adv_con_lim_type != null && adv_con_lim_type.size() > 0) {
                xzlxcb1.setText(adv_con_lim_type.get(0).label != null ? adv_con_lim_type.get(0).label : "");
                xzlxcb2.setText(adv_con_lim_type.get(1).label != null ? adv_con_lim_type.get(1).label : "");
                xzlxcb3.setText(adv_con_lim_type.get(2).label != null ? adv_con_lim_type.get(2).label : "");
            }
        }
    }

    /**
     * Unchecks all six boxes. It is called when advertising is set to no.
     */
    private void setChecked() {
        lpcb1.setChecked(false);
        lpcb2.setChecked(false);
        lpcb3.setChecked(false);
        xzlxcb1.setChecked(false);
        xzlxcb2.setChecked(false);
        xzlxcb3.setChecked(false);
    }

    private void getDotDetails(String id) {
        // The request sends the current user's id and the record id. The listener's callbacks
        // update the views of this activity.
        HttpServiceImp.getIntance().dotInfosDetail(this, MyApplication.user.id, id, new ResponseListener<SdyDotAcquisitionPartReturnVo>() {
            @Override
            public void onStart() {
                super.onStart();
            }


            @Override
            public void onSuccess(SdyDotAcquisitionPartReturnVo dotInfoReturnVo) {
                super.onSuccess(dotInfoReturnVo);
                DotInformation dotInformationStr = dotInfoReturnVo.sdyDotAcquisitionVo;
                Log.e("detail", new Gson().toJson(dotInformationStr));
                try {
                    // Storing the saved photo in checkIn.smallPhoto lets validation pass without a
                    // new photo being taken.
                    if (!TextUtils.isEmpty(dotInformationStr.sdyDotAcquisitionPartVo.dotPhotos) && dotInformationStr.sdyDotAcquisitionPartVo.dotPhotos != null) {
                        checkIn.smallPhoto = dotInformationStr.sdyDotAcquisitionPartVo.dotPhotos;
                        bit.display(ivPointdetailPhoto, dotInformationStr.sdyDotAcquisitionPartVo.dotPhotos);
                    }
                    tvPointdetailBusinessType.setText(ConfigUtils.getOperationTypeString(dotInformationStr.sdyDotAcquisitionPartVo.operationType));
                    checkIn.operationType = dotInformationStr.sdyDotAcquisitionPartVo.operationType;
                    tvPointdetailNumber.setText(dotInformationStr.sdyDotAcquisitionPartVo.houseHolds != null ? dotInformationStr.sdyDotAcquisitionPartVo.houseHolds : "");
                    tvPointdetailKptime.setText(dotInformationStr.sdyDotAcquisitionPartVo.openedTimeString != null ? dotInformationStr.sdyDotAcquisitionPartVo.openedTimeString : "");
                    checkIn.openedTimeString = dotInformationStr.sdyDotAcquisitionPartVo.openedTimeString;
                    tvPointdetailLpprice.setText(ConfigUtils.getEstatePriceString(dotInformationStr.sdyDotAcquisitionPartVo.estatePrice));
                    checkIn.estatePrice = dotInformationStr.sdyDotAcquisitionPartVo.estatePrice;
                    if (!TextUtils.isEmpty(dotInformationStr.sdyDotAcquisitionPartVo.advertiseType)) {
                        if ("0".equals(dotInformationStr.sdyDotAcquisitionPartVo.advertiseType)) {
                            rbAllowAdvertismentYes.setChecked(true);
                            if (!TextUtils.isEmpty(dotInformationStr.sdyDotAcquisitionPartVo.advertiseContent)) {//广告内容
                                checkIn.advertiseContent = dotInformationStr.sdyDotAcquisitionPartVo.advertiseContent;
                                if (MyApplication.dictMap != null) {
                                    // Each box is checked when its dictionary value appears in the
                                    // saved comma-separated content. For example, with values 1, 2
                                    // and 3 and content "1,3", boxes 1 and 3 end up checked.
                                    lpcb1.setChecked(dotInformationStr.sdyDotAcquisitionPartVo.advertiseContent.contains(MyApplication.dictMap.advertise_type.get(0).value));
                                    lpcb2.setChecked(dotInformationStr.sdyDotAcquisitionPartVo.advertiseContent.contains(MyApplication.dictMap.advertise_type.get(1).value));
                                    lpcb3.setChecked(dotInformationStr.sdyDotAcquisitionPartVo.advertiseContent.contains(MyApplication.dictMap.advertise_type.get(2).value));
                                }
                            }
                        } else {
                            rbAllowAdvertismentNo.setChecked(true);
                        }
                    }
                    if (!TextUtils.isEmpty(dotInformationStr.sdyDotAcquisitionPartVo.advConLimType)) {
                        if ("0".equals(dotInformationStr.sdyDotAcquisitionPartVo.advConLimType)) {
                            rbLptimeYes.setChecked(true);
                            if (!TextUtils.isEmpty(dotInformationStr.sdyDotAcquisitionPartVo.limContent)) {//限制类型
                                checkIn.limContent = dotInformationStr.sdyDotAcquisitionPartVo.limContent;
                                if (MyApplication.dictMap != null) {
                                    xzlxcb1.setChecked(dotInformationStr.sdyDotAcquisitionPartVo.limContent.contains(MyApplication.dictMap.adv_con_lim_type.get(0).value));
                                    xzlxcb2.setChecked(dotInformationStr.sdyDotAcquisitionPartVo.limContent.contains(MyApplication.dictMap.adv_con_lim_type.get(1).value));
                                    xzlxcb3.setChecked(dotInformationStr.sdyDotAcquisitionPartVo.limContent.contains(MyApplication.dictMap.adv_con_lim_type.get(2).value));
                                }
                            }
                        } else {
                            rbLptimeNo.setChecked(true);
                        }
                    }
                    // The server's part object becomes the one that later pickers, the photo and
                    // setData write into. From here on, its advertiseType and advConLimType
                    // replace the seeded defaults.
                    dotInformation.sdyDotAcquisitionPartVo = dotInformationStr.sdyDotAcquisitionPartVo;
                    if (dotInformation.competeList == null) dotInformation.competeList = new ArrayList<>();
                    dotInformation.competeList = dotInformationStr.competeList;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ServerException serverException) {
                super.onFailure(serverException);
                ToastUtil.show(PointDetailActivity1.this, "网点信息获取失败，请返回重试");
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * One handler serves all eight bound views and switches on the view id. tv_right has no case,
     * so its clicks do nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_right, R.id.tv_total_num, R.id.iv_pointdetail_photo, R.id.ll_pointdetail_business_type, R.id.ll_pointdetail_kptime, R.id.tv_pointdetail1_next, R.id.ll_pointdetail_lpprice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_total_num:
                // Opens the help page in the app's web view screen, passing the address in the
                // "url" extra.
                Intent webIntent = new Intent(context, DotWebViewActivity.class);
                webIntent.putExtra("url", "https://docs.example/static-oemp/html/maintain_instruction.html");
                startActivity(webIntent);
                break;
            case R.id.iv_pointdetail_photo:
                requestPermisssion();
                break;
            // The chosen operation type is written to both checkIn and the part object, so
            // validation sees it and the next page receives it even before setData runs.
            case R.id.ll_pointdetail_business_type:
                if (MyApplication.dictMap.operation_type != null) {
                    MyDialogUtils.showManageTypeDialog(this, MyApplication.dictMap.operation_type, new MyDialogUtils.OnItemChoosedNewListener() {
                        @Override
                        public void onItemChoosed(DictsMapTypeModel item) {
                            tvPointdetailBusinessType.setText(item.label);
                            checkIn.operationType = item.value;
                            dotInformation.sdyDotAcquisitionPartVo.operationType = item.value;
                        }
                    });
                }
                break;
            case R.id.ll_pointdetail_kptime:
                // The chosen date goes only to checkIn; setData copies it into the part object
                // when the user moves to the next page.
                MyDialogUtils.showYMDDialog(this, new MyDialogUtils.OnDataChoosedListener() {
                    @Override
                    public void onDataChoosed(String data) {
                        tvPointdetailKptime.setText(data);
                        checkIn.openedTimeString = data;
                    }
                });
                break;
            case R.id.ll_pointdetail_lpprice:
                if (MyApplication.dictMap.estate_price != null) {
                    MyDialogUtils.showHousePriceDialog(this, MyApplication.dictMap.estate_price, new MyDialogUtils.OnItemChoosedNewListener() {
                        @Override
                        public void onItemChoosed(DictsMapTypeModel item) {
                            checkIn.estatePrice = item.value;
                            tvPointdetailLpprice.setText(item.label);
                            dotInformation.sdyDotAcquisitionPartVo.estatePrice = item.value;
                        }
                    });
                }
                break;
            // Validation runs first, so the location check below applies only to a form that is
            // otherwise complete.
            case R.id.tv_pointdetail1_next:
                if (checkIn()) {
                    // A latitude or longitude of 0 or less, or an empty address, counts as no fix.
                    // Choosing to retry shows a progress dialog and starts a new location request.
                    // The return means the user must tap next again once the fix has arrived.
                    if (takePhotoFlag && (checkIn.latitude <= 0 || checkIn.longitude <= 0 || TextUtils.isEmpty(checkIn.address))) {
                        MyDialogUtils.showYNDialog(this, "温馨提示", "当前未获取到拍照经纬度，请到附近网络较好的地方点击\"重新定位\",定位成功后将自动进入下一步！", "取消", "重新定位", new MyDialogUtils.YNChooseListener() {@Override
                        public void yes() {
                            startProgressDialog("正在获取位置信息...");
                            initLocation();
                        }
                            @Override
                            public void no() {
                            }
                        }, true);
                        return;
                    }
                    // setData runs before the record is serialized, so the next page receives the
                    // values that were just validated. onActivityResult has no case for request
                    // code 100, so any result it returns is ignored.
                    setData();
                    Intent intent = new Intent(context, PointDetailActivity2.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("dotInformation", dotInformation);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 100);
                }
                break;
        }
    }

    /**
     * Copies the validated values into the part object. Advertising content is kept only when
     * advertiseType is "0", and limit content only when advConLimType is also "0"; otherwise each
     * is set to an empty string, so with advertiseType "1" both become "". estatePrice is not
     * copied here, because the price picker and the restored part object already write it there.
     */
    private void setData() {
        try {
            dotInformation.sdyDotAcquisitionPartVo.operationType = checkIn.operationType;
            dotInformation.sdyDotAcquisitionPartVo.houseHolds = checkIn.houseHolds;
            dotInformation.sdyDotAcquisitionPartVo.openedTimeString = checkIn.openedTimeString;
            if ("0".equals(dotInformation.sdyDotAcquisitionPartVo.advertiseType)) {
                dotInformation.sdyDotAcquisitionPartVo.advertiseContent = checkIn.advertiseContent;
                if ("0".equals(dotInformation.sdyDotAcquisitionPartVo.advConLimType)) {
                    dotInformation.sdyDotAcquisitionPartVo.limContent = checkIn.limContent;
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
        // Builds a comma-separated list from the checked boxes. For example, checking boxes 1 and
        // 2 gives "v0,v1,", and the trim below turns it into "v0,v1". Box 3 adds no comma, so at
        // most one trailing comma ever needs removing.
        checkIn.advertiseContent = (lpcb1.isChecked() ? MyApplication.dictMap.advertise_type.get(0).value + "," : "")
                + (lpcb2.isChecked() ? MyApplication.dictMap.advertise_type.get(1).value + "," : "")
                + (lpcb3.isChecked() ? MyApplication.dictMap.advertise_type.get(2).value : "");
        if (checkIn.advertiseContent.endsWith(",")) {
            String resultStr = checkIn.advertiseContent.substring(0, checkIn.advertiseContent.length() - 1);
            checkIn.advertiseContent = resultStr;
        }
        checkIn.limContent = (xzlxcb1.isChecked() ? MyApplication.dictMap.adv_con_lim_type.get(0).value + "," : "")
                + (xzlxcb2.isChecked() ? MyApplication.dictMap.adv_con_lim_type.get(1).value + "," : "")
                + (xzlxcb3.isChecked() ? MyApplication.dictMap.adv_con_lim_type.get(2).value : "");
        if (checkIn.limContent.endsWith(",")) {
            String resultStr = checkIn.limContent.substring(0, checkIn.limContent.length() - 1);
            checkIn.limContent = resultStr;
        }
        // The checks run in order and stop at the first failure with a toast: photo, operation
        // type, empty count, count "0", and a leading zero such as "012". checkIn is updated even
        // when this method returns false.
        checkIn.houseHolds = tvPointdetailNumber.getText().toString().trim();
        if (TextUtils.isEmpty(checkIn.smallPhoto)) {
            ToastUtil.show(this, "小区未拍照");
            return false;
        } else if (TextUtils.isEmpty(checkIn.operationType)) {
            ToastUtil.show(this, "请选择经营类型");
            return false;
        } else if (TextUtils.isEmpty(checkIn.houseHolds)) {
            ToastUtil.show(this, "楼盘总户数为空");
            return false;
        } else if ("0".equals(checkIn.houseHolds)) {
            ToastUtil.show(this, "楼盘总户数不能为0");
            return false;
        } else if (checkIn.houseHolds.startsWith("0")){
            ToastUtil.show(this, "楼盘总户数输入不正确");
            return false;
        }else {
            // Opening time and price are required only for types 1 and 2, matching the labels set
            // in onCreate.
            if ("1".equals(dotInformation.dotType) || "2".equals(dotInformation.dotType)) {
                if (TextUtils.isEmpty(checkIn.openedTimeString)) {
                    ToastUtil.show(this, "请选择开盘时间");
                    return false;
                } else if (TextUtils.isEmpty(checkIn.estatePrice)) {
                    ToastUtil.show(this, "请选择价格区间");
                    return false;
                }
            }
            //判断是否能投放广告
            if ("0".equals(dotInformation.sdyDotAcquisitionPartVo.advertiseType)) {
                if (TextUtils.isEmpty(checkIn.advertiseContent)) {
                    ToastUtil.show(this, "请选择可上刊广告");
                    return false;
                } else if ("0".equals(dotInformation.sdyDotAcquisitionPartVo.advConLimType) && TextUtils.isEmpty(checkIn.limContent)) {
                    //判断楼盘的投放广告限制类型
                    ToastUtil.show(this, "请选择限制类型");
                    return false;
                }
            }
            return true;
        }
    }

    private void requestPermisssion() {
        try {
            // If camera permission is missing, the request uses code 6, and the result handler
            // then continues with takePhotoNew. If the permission is already granted, the camera
            // starts at once.
            if ((ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
            } else {
                takePhotoNew();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void takePhotoNew() {
        try {
            // If the image file cannot be created, the IOException is only logged and the camera
            // is not launched.
            mCacheFile = FileUtils.createImageFile(context);
            takePhoto();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT > 23) {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, mCacheFile.getAbsolutePath());
            fileUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } else {
            fileUri = Uri.fromFile(mCacheFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        // Request code 199 is the only one that onActivityResult handles.
        startActivityForResult(intent, 199);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request was interrupted, so any progress dialog is
        // closed and nothing else happens.
        if (grantResults.length == 0) {
            stopProgressDialog();
            return;
        }
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhotoNew();
            } else {
                Toast.makeText(context, "获取权限失败，请检查您是否允许了：拍照、文件访问、文件读写权限", Toast.LENGTH_SHORT).show();
            }
        }
        // Code 8 leads straight to takePhoto and reuses the existing mCacheFile instead of
        // creating a new one.
        if (requestCode == MY_PERMISSIONS_REQUEST_WRITE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                Toast.makeText(context, "获取权限失败，请检查您是否允许了：拍照、文件访问、文件读写权限", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == MY_PERMISSIONS_REQUEST_LOCATION) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initLocation();
            } else {
                stopProgressDialog();
                Toast.makeText(this, "获取权限失败，请检查您是否允许了：位置访问权限", Toast.LENGTH_SHORT).show();
            }
        }
        // Any denial also closes the progress dialog, including the one shown while retrying
        // location.
        if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            stopProgressDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 199:
                // A cancelled capture changes nothing, and any earlier photo stays in place.
                if (resultCode == RESULT_OK) {
                    try {
                        photo_path = mCacheFile.getAbsolutePath();
                        Bitmap bitmap = TakePhotoUtils.getBitmapNew(photo_path, 2);
                        // The reduced bitmap is saved by TakePhotoUtils, and the path that call
                        // returns is the one displayed, stored in the part object and checked by
                        // validation.
                        String smallPhoto = TakePhotoUtils.SaveBitmap(context, bitmap, photo_path);
                        bit.display(ivPointdetailPhoto, smallPhoto);
                        dotInformation.sdyDotAcquisitionPartVo.dotPhotos = smallPhoto;
                        checkIn.smallPhoto = smallPhoto;
                        // Clearing the background removes the placeholder behind the new photo.
                        ivPointdetailPhoto.setBackgroundDrawable(null);
                        // Each new photo starts a new location fix, so the stored coordinates
                        // belong to the latest photo.
                        initLocation();
                        if (!takePhotoFlag) takePhotoFlag = true;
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

    //定位相关-----------------------------------------------------------------------
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Every callback closes the progress dialog first. A null location is ignored. Error code 0
     * stores the latitude, longitude and address in checkIn, writes them into the part object as
     * strings, and stops the client. Any other code only shows a toast with the error code and
     * message.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            stopProgressDialog();
            if (null == loc) return;
            try {
                if (loc.getErrorCode() == 0) {
                    checkIn.latitude = loc.getLatitude();
                    checkIn.longitude = loc.getLongitude();
                    checkIn.address = loc.getAddress();
                    Log.e("location", checkIn.latitude + "==" + checkIn.longitude + "==" + checkIn.address);
                    if (loc.getAddress() == null) {
                        Log.e("location", loc.getStreet() + " :" + loc.getStreetNum());
                    }
                    dotInformation.sdyDotAcquisitionPartVo.picLongitude = String.valueOf(checkIn.longitude);
                    dotInformation.sdyDotAcquisitionPartVo.picLatitude = String.valueOf(checkIn.latitude);
                    dotInformation.sdyDotAcquisitionPartVo.picAddress = checkIn.address;
                    stopLocation();
                } else {
                    ToastUtil.show(PointDetailActivity1.this, "定位失败" + "  ErrCode:" + loc.getErrorCode() + ", errInfo:" + loc.getErrorInfo());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Without fine-location permission it asks with code 9, and the result handler calls back into
     * this method. Otherwise it releases any existing client before creating a new one, so
     * repeated photos or retries never leave two clients running.
     */
    private void initLocation() {
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
        } else {
            destroyLocation();
            //初始化client
            locationClient = new AMapLocationClient(this);
            locationOption = getDefaultOption();
            //设置定位参数
            locationClient.setLocationListener(locationListener);
            locationClient.setLocationOption(locationOption);
            // 启动定位
            locationClient.startLocation();
        }
    }

    /**
     * Builds a single, high-accuracy request that also fetches the address, with a 10000 ms
     * network timeout. setLocationProtocol is static, so it changes the protocol for every client,
     * not just this option object.
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(10000);//设置网络请求超时时间
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(true);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        return mOption;
    }

    /**
     * This is called only from the success branch of the location listener, which is attached only
     * to a client created in initLocation.
     */
    private void stopLocation() {
        // 停止定位
        locationClient.stopLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the guarded registration in onCreate and stops events from
        // reaching a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        destroyLocation();
    }

    /**
     * A failure in stopLocation is swallowed so that onDestroy still runs. The fields are then
     * nulled, so the next initLocation builds a fresh client.
     */
    private void destroyLocation() {
        if (null != locationClient) {
            try {
                locationClient.stopLocation();
            } catch (Exception e) {
            }
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * 监听事件处理
     */
    public void onEventMainThread(MyEvent event) {
        // A POINTSUBMIT event posted from elsewhere closes this page, which removes it from the
        // back stack once the record has been submitted.
        if (event.message.equals(MyEvent.POINTSUBMIT)) {
            finish();
        }
    }
}
