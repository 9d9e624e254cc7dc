/*
 * Shows the details of one DotInformation record read-only and lets the user move on to the next
 * step. onCreate binds the views and makes sure the shared dictionary map is loaded, fetching it
 * through the application when it is absent. getData then reads the record passed in the intent,
 * fills the header fields and, if the dictionaries are present, requests the full record from the
 * server. getDotDetails replaces dotInformation with the server's record, turns its codes into
 * labels from the dictionary lists and shows or hides the advertisement sections. The next button
 * hands that record to DotInformationCompeteDetailsActivity, and a RESULT_OK from it is passed
 * back up while this screen closes.
 */
package com.example.emprun.activity.dotinformation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.example.emprun.bean.DictMapModel;
import com.example.emprun.bean.DictsMapTypeModel;
import com.example.emprun.bean.DotInformation;
import com.example.emprun.bean.SdyDotAcquisitionPartReturnVo;
import com.example.emprun.bean.SdyDotAcquisitionPartVo;
import com.example.emprun.bean.UserInfo;
import com.example.emprun.http.HttpServiceImp;
import com.example.emprun.utils.ToastUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;

public class DotInformationTendDetailsActivity extends ClientBaseActivity {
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
    @InjectView(R.id.rl_communityType)
    RelativeLayout rlCommunityType;
    @InjectView(R.id.iv_front_gate_img)
    ImageView ivFrontGateImg;
    @InjectView(R.id.tv_manageType)
    TextView tvManageType;
    @InjectView(R.id.rl_manageType)
    RelativeLayout rlManageType;
    @InjectView(R.id.et_houseHolds)
    EditText etHouseHolds;
    @InjectView(R.id.tv_open_time)
    TextView tvOpenTime;
    @InjectView(R.id.rl_open_time)
    RelativeLayout rlOpenTime;
    @InjectView(R.id.tv_house_price)
    TextView tvHousePrice;
    @InjectView(R.id.rl_house_price)
    RelativeLayout rlHousePrice;
    @InjectView(R.id.tv_allowAdvertisment)
    TextView tvAllowAdvertisment;
    @InjectView(R.id.tv_adverTypeLimit)
    TextView tvAdverTypeLimit;
    @InjectView(R.id.tv_advertiseContent)
    TextView tvAdvertiseContent;
    @InjectView(R.id.tv_adverLimitContent)
    TextView tvAdverLimitContent;
    @InjectView(R.id.ll_limit_layout)
    RelativeLayout llLimitLayout;
    @InjectView(R.id.ll_layout2)
    LinearLayout llLayout2;
    /**
     * Displays the image at the dotPhotos path in ivFrontGateImg; it is created in onCreate.
     */
    private BitmapUtils bit;
    /**
     * Dictionary lists copied from dictMap; each entry pairs a code (value) with the text to show
     * (label). They stay null until a dictionary map is available, and every lookup checks them
     * for null and empty before use.
     */
    private ArrayList<DictsMapTypeModel> operation_type;
    private ArrayList<DictsMapTypeModel> estate_price;
    private ArrayList<DictsMapTypeModel> advertise_type;
    private ArrayList<DictsMapTypeModel> adv_con_lim_type;
    /**
     * Taken from MyApplication.dictMap; when it is non-null, getData can request the details
     * straight away.
     */
    public DictMapModel dictMap;
    private UserInfo user;
    private DotInformation dotInformation;
    /**
     * Label strings built up in getDotDetails. They start empty and are only appended to, never
     * cleared, so each successful response adds to whatever an earlier one built.
     */
    private String advertiseContent = "";
    private String limContent = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dot_information_tend_details);
        ButterKnife.inject(this);
        user = MyApplication.user;
        dictMap = MyApplication.dictMap;
        // When the dictionaries are not loaded yet they are fetched first, and the details are
        // asked for once they are in, so the lookups find their lists.
        if (MyApplication.dictMap == null) {
            ((MyApplication) getApplication()).getDict(new MyApplication.DictRequestResultListener() {
                @Override
                public void onSuccess() {
                    dictMap = MyApplication.dictMap;
                    // dotInformation is set by getData further down in onCreate, and this callback
                    // reads its id. The request starts here whether or not the map arrived; the
                    // lists are assigned afterwards, and only if it did.
                    getDotDetails(dotInformation.id);
                    if (dictMap == null) {
                        return;
                    }
                    operation_type = dictMap.operation_type;
                    estate_price = dictMap.estate_price;
                    advertise_type = dictMap.advertise_type;
                    adv_con_lim_type = dictMap.adv_con_lim_type;
                }

                @Override
                public void onFailure() {
                    // Without the dictionaries no codes can be turned into labels, so the screen
                    // shows the message and closes.
                    ToastUtil.show(DotInformationTendDetailsActivity.this,"配置信息获取失败，请重新进入");
                    finish();
                }
            });
        } else {
            operation_type = dictMap.operation_type;
            estate_price = dictMap.estate_price;
            advertise_type = dictMap.advertise_type;
            adv_con_lim_type = dictMap.adv_con_lim_type;
        }
        bit = new BitmapUtils(DotInformationTendDetailsActivity.this);
        findView();
        getData();

    }

    private void getData() {
        Intent intent = this.getIntent();
        // getExtras must be non-null and hold a DotInformation under this key; otherwise this line
        // or the next one throws.
        dotInformation = (DotInformation) intent.getExtras().getSerializable("dotInformation");
        SdyDotAcquisitionPartVo sdyDotAcquisitionPartVo = new SdyDotAcquisitionPartVo();
          // An empty part object is attached to the passed record. If the details request fails,
          // this is the part the next screen receives.
          dotInformation.sdyDotAcquisitionPartVo =sdyDotAcquisitionPartVo;
        Log.e("dotInformation", new Gson().toJson(dotInformation));
        tvCommunityName.setText(dotInformation.dotName);
        tvCommunityAddress.setText(dotInformation.dotStreet);
        // Appending an empty string turns grade into text whatever its type.
        tvGrade.setText(dotInformation.grade + "");
        // Comparing from the literal side means a null dotType reaches the last branch instead of
        // throwing. Only the codes 1, 2 and 3 have their own labels.
        if ("1".equals(dotInformation.dotType)) {
            tvCommunityType.setText("小区");
        } else if ("2".equals(dotInformation.dotType)) {
            tvCommunityType.setText("写字楼");
        } else if ("3".equals(dotInformation.dotType)) {
            tvCommunityType.setText("工业园区");
        } else {
            tvCommunityType.setText("其他");
        }
        // When the dictionaries are absent here, the callback in onCreate sends this request once
        // they load, so it is sent only once either way.
        if (dictMap != null) {
            getDotDetails(dotInformation.id);
        }
    }

    /**
     * Requests the record with this id on behalf of the logged-in user. user comes from
     * MyApplication.user and must be set, because user.id is read before the call.
     */
    private void getDotDetails(String id) {
        HttpServiceImp.getIntance().dotInfosDetail(this, user.id, id, new ResponseListener<SdyDotAcquisitionPartReturnVo>() {

            // onStart and onComplete only defer to the base listener.
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(SdyDotAcquisitionPartReturnVo sdyDotAcquisitionVo) {
                super.onSuccess(sdyDotAcquisitionVo);

                // The server's record replaces the one from the intent entirely, so the next
                // screen receives this version. The header views that getData filled are not
                // refreshed from it.
                dotInformation = sdyDotAcquisitionVo.sdyDotAcquisitionVo;

                System.out.print("==AsyTask==handler==detail==" + new Gson().toJson(dotInformation));
                // Any exception thrown inside, such as from a missing part object or a null
                // content string, is printed and stops the filling at that point. Views set
                // earlier keep their values, and the rest keep their layout defaults.
                try {
                    if (!TextUtils.isEmpty(dotInformation.sdyDotAcquisitionPartVo.dotPhotos) && dotInformation.sdyDotAcquisitionPartVo.dotPhotos != null) {
                        bit.display(ivFrontGateImg, dotInformation.sdyDotAcquisitionPartVo.dotPhotos);
                    }

                    // The loop has no break, so if several entries share the code, the last one's
                    // label wins. With no match, the view keeps its layout text.
                    if (!TextUtils.isEmpty(dotInformation.sdyDotAcquisitionPartVo.operationType) && operation_type != null && operation_type.size() > 0) {
                        for (int i = 0; i < operation_type.size(); i++) {
                            DictsMapTypeModel dictsMapTypeModel = operation_type.get(i);
                            if (dictsMapTypeModel.value.equals(dotInformation.sdyDotAcquisitionPartVo.operationType)) {
                                tvManageType.setText(dictsMapTypeModel.label);
                            }
                        }
                    }
                    //房屋数
                    etHouseHolds.setText(dotInformation.sdyDotAcquisitionPartVo.houseHolds != null ? dotInformation.sdyDotAcquisitionPartVo.houseHolds : "");
                    //开通时间
                    tvOpenTime.setText(dotInformation.sdyDotAcquisitionPartVo.openedTimeString != null ? dotInformation.sdyDotAcquisitionPartVo.openedTimeString : "");
                    //房屋单价
                    if (!TextUtils.isEmpty(dotInformation.sdyDotAcquisitionPartVo.estatePrice) && estate_price != null && estate_price.size() > 0) {
                        for (int i = 0; i < estate_price.size(); i++) {
                            DictsMapTypeModel dictsMapTypeModel = estate_price.get(i);

                            if (dictsMapTypeModel.value.equals(dotInformation.sdyDotAcquisitionPartVo.estatePrice)) {
                                tvHousePrice.setText(dictsMapTypeModel.label);
                            }
                        }
                    }
                    //是否允许广告
                    if (!TextUtils.isEmpty(dotInformation.sdyDotAcquisitionPartVo.advertiseType)) {
                        // Only "0" counts as allowed: it shows 是 and reveals llLayout2. Any other
                        // non-empty value shows 否 and hides the layout with INVISIBLE, which keeps
                        // its space. An empty value leaves both views as the layout set them.
                        if ("0".equals(dotInformation.sdyDotAcquisitionPartVo.advertiseType)) {
                            tvAllowAdvertisment.setText("是");
                            llLayout2.setVisibility(View.VISIBLE);

                            String[] advertiseContents;
                            // A value without commas is treated as a single code.
                            if (dotInformation.sdyDotAcquisitionPartVo.advertiseContent.contains(",")) {
                                advertiseContents = dotInformation.sdyDotAcquisitionPartVo.advertiseContent.split(",");
                            } else {
                                advertiseContents = new String[]{dotInformation.sdyDotAcquisitionPartVo.advertiseContent};
                            }

                            for (int j = 0; j < advertiseContents.length; j++) {
                                if (advertise_type != null && advertise_type.size() > 0) {
                                    for (int i = 0; i < advertise_type.size(); i++) {
                                        if (advertiseContents[j].equals(advertise_type.get(i).value)) {
                                            // A comma follows a label unless that label came from
                                            // the last code. Example: "2,5" with entries 2→A and
                                            // 5→B gives "A,B". "2,9" with no entry for 9 gives
                                            // "A,", because the comma after A was decided when
                                            // code 2 matched.
                                            advertiseContent = j == advertiseContents.length - 1 ? advertiseContent + advertise_type.get(i).label : advertiseContent + advertise_type.get(i).label + ",";
                                        }
                                    }
                                }
                            }
                            tvAdvertiseContent.setText(advertiseContent);
                            //广告内容限制
                            if (!TextUtils.isEmpty(dotInformation.sdyDotAcquisitionPartVo.advConLimType)) {
                                if ("0".equals(dotInformation.sdyDotAcquisitionPartVo.advConLimType)) {
                                    tvAdverTypeLimit.setText("是");
                                    llLimitLayout.setVisibility(View.VISIBLE);

                                    String[] limitContents;
                                    if (dotInformation.sdyDotAcquisitionPartVo.limContent.contains(",")) {
                                        limitContents = dotInformation.sdyDotAcquisitionPartVo.limContent.split(",");
                                    } else {
                                        limitContents = new String[]{dotInformation.sdyDotAcquisitionPartVo.limContent};
                                    }
                                    for (int j = 0; j < limitContents.length; j++) {
                                        if (adv_con_lim_type != null && adv_con_lim_type.size() > 0) {
                                            for (int i = 0; i < adv_con_lim_type.size(); i++) {
                                                if (limitContents[j].equals(adv_con_lim_type.get(i).value)) {
                                                    // Built the same way as advertiseContent above, but
                                                    // against adv_con_lim_type.
                                                    limContent = j == limitContents.length - 1 ? limContent + adv_con_lim_type.get(i).label : limContent + adv_con_lim_type.get(i).label + ",";
                                                }
                                            }
                                        }
                                    }
                                    tvAdverLimitContent.setText(limContent);
                                } else {
                                    tvAdverTypeLimit.setText("否");
                                    llLimitLayout.setVisibility(View.INVISIBLE);
                                }
                            }
                        } else {
                            tvAllowAdvertisment.setText("否");
                            llLayout2.setVisibility(View.INVISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onFailure(ServerException exception) {
                super.onFailure(exception);
                // On failure only a message is shown; the screen stays open with the header fields
                // from the intent.
                ToastUtil.show(DotInformationTendDetailsActivity.this,"网点信息获取失败，请返回重试");
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * Sets up the fixed header. etHouseHolds is disabled, so the household count is shown but
     * cannot be edited.
     */
    private void findView() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("网点信息");
        tvTotalNum.setVisibility(View.VISIBLE);
        // tvTotalNum becomes visible with the ask1 image as its background; tapping it opens the
        // instruction page, as handled in onClick.
        tvTotalNum.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ask1));

        etHouseHolds.setEnabled(false);
    }

    /**
     * Seven ids are bound here, but only tv_next, iv_back and tv_total_num have cases; taps on the
     * other four reach the switch and do nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_total_num, R.id.tv_next, R.id.iv_front_gate_img, R.id.rl_manageType, R.id.rl_open_time, R.id.rl_house_price})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                Intent intent = new Intent(DotInformationTendDetailsActivity.this,DotInformationCompeteDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("dotInformation",dotInformation);
                intent.putExtras(bundle);
                // Request code 100 is sent, but onActivityResult does not check it.
                startActivityForResult(intent,100);

                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_total_num:
                // Opens the page in DotWebViewActivity, which receives the address under the url
                // extra.
                Intent intent1 = new Intent(DotInformationTendDetailsActivity.this,DotWebViewActivity.class);
                intent1.putExtra("url" ,"https://td.courier.example/static-oemp/html/maintain_instruction.html");
                startActivity(intent1);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any RESULT_OK, whatever the request code, is passed on to this screen's caller and
        // closes this screen as well, so a finished flow unwinds back. Any other result leaves
        // this screen open.
        if (resultCode == RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }


    }
}
