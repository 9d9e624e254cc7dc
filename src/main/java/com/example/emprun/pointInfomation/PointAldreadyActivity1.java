/*
 * Shows the stored details of one already collected point and lets the user move on to the next
 * step. onCreate reads the DotInformation passed in the intent, fills the basic rows, and makes
 * sure the shared dictionaries are loaded before getDotDetails runs, either right away or from the
 * dictionary callback. getDotDetails fetches the full record, replaces dotInformation with it and
 * turns dictionary codes into labels for business type, price, advertising and advertising limits.
 * onClick closes the screen, opens a help page or hands the current dotInformation to
 * PointAlreadyActivity2, and an EventBus message closes the screen after a submit.
 */
package com.example.emprun.pointInfomation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.eltetia.lib.server2.ServerException;
import cn.eltetia.lib.server2.subscribers.ResponseListener;

import com.example.emprun.R;
import com.example.emprun.activity.MyApplication;
import com.example.emprun.activity.dotinformation.DotWebViewActivity;
import com.example.emprun.base.ClientBaseActivity;
import com.example.emprun.bean.DictsMapTypeModel;
import com.example.emprun.bean.DotInformation;
import com.example.emprun.bean.SdyDotAcquisitionPartReturnVo;
import com.example.emprun.bean.SdyDotAcquisitionPartVo;
import com.example.emprun.http.HttpServiceImp;
import com.example.emprun.utils.ConfigUtils;
import com.example.emprun.utils.MyEvent;
import com.example.emprun.utils.ToastUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.BitmapUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * The context used when building intents in onClick is inherited, not declared here.
 */
public class PointAldreadyActivity1 extends ClientBaseActivity {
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
    @InjectView(R.id.ll_pointdetail_business_type)
    LinearLayout llPointdetailBusinessType;
    @InjectView(R.id.tv_pointdetail_number)
    TextView tvPointdetailNumber;
    @InjectView(R.id.tv_pointdetail_kptime)
    TextView tvPointdetailKptime;
    @InjectView(R.id.ll_pointdetail_kptime)
    LinearLayout llPointdetailKptime;
    @InjectView(R.id.tv_pointdetail_lpprice)
    TextView tvPointdetailLpprice;
    @InjectView(R.id.ll_pointdetail_lpprice)
    LinearLayout llPointdetailLpprice;

    @InjectView(R.id.tv_allow_Advertise)
    TextView tvAllowAdvertise;

    @InjectView(R.id.tv_advertise_type)
    TextView tvAdvertiseType;

    @InjectView(R.id.tv_allow_advertise_content)
    TextView tvAllowAdvertiseContent;

    @InjectView(R.id.tv_advertise_type_content)
    TextView tvAdvertiseTypeContent;

    @InjectView(R.id.sv_pointdetail)
    ScrollView svPointdetail;
    @InjectView(R.id.tv_pointdetail1_next)
    TextView tvPointdetail1Next;
    @InjectView(R.id.ll_layout2)
    LinearLayout llLayout2;
    @InjectView(R.id.ll_layout1)
    LinearLayout llLayout1;
    /**
     * Created in onCreate and used only to load the point photo URL into ivPointdetailPhoto.
     */
    private BitmapUtils bitmapUtils;
    /**
     * Starts as the intent extra, then is replaced by the server record in getDotDetails; whatever
     * it holds when next is tapped is what PointAlreadyActivity2 receives.
     */
    private DotInformation dotInformation;//网点信息
    /**
     * These four lists are copied from MyApplication.dictMap; each entry maps a stored code
     * (value) to display text (label), and a null or empty list just skips its lookup.
     */
    private ArrayList<DictsMapTypeModel> operation_type;//运营类型支持字典
    private ArrayList<DictsMapTypeModel> estate_price;//楼盘价格字典
    private ArrayList<DictsMapTypeModel> advertise_type;//广告类型字典
    private ArrayList<DictsMapTypeModel> adv_con_lim_type;//广告限制字典

    //=============以下都是字段=================网点信息详情字段==========================================================================
    //广告内容
    private String advertiseContent = "";
    //广告限制内容
    private String limContent = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_already_detail1);
        ButterKnife.inject(this);
        bitmapUtils = new BitmapUtils(this);
        // Dictionaries are shared in MyApplication.dictMap. When absent they are fetched first,
        // and the details are asked for once they are in, so the lookups find these fields set.
        if (MyApplication.dictMap == null) {
            ((MyApplication) getApplication()).getDict(new MyApplication.DictRequestResultListener() {

                // Runs once the shared dictionaries are loaded: copies them into the fields and
                // only then requests details, so the label lookups have lists to search.
                @Override
                public void onSuccess() {
                    operation_type = MyApplication.dictMap.operation_type;
                    estate_price = MyApplication.dictMap.estate_price;
                    advertise_type = MyApplication.dictMap.advertise_type;
                    adv_con_lim_type = MyApplication.dictMap.adv_con_lim_type;
                    // This is the only place the details request is made when the dictionaries
                    // were missing; the check near the end of onCreate skips its own request in
                    // that case.
                    getDotDetails(dotInformation.id);
                }

                @Override
                public void onFailure() {
                    // Without dictionaries no code can be turned into a label, so it shows a
                    // failure toast asking the user to re-enter and closes the screen.
                    ToastUtil.show(PointAldreadyActivity1.this, "配置信息获取失败，请重新进入");
                    finish();
                }
            });
        } else {
            // Dictionaries were already present, so they are copied now and the request is issued
            // at the end of onCreate.
            operation_type = MyApplication.dictMap.operation_type;
            estate_price = MyApplication.dictMap.estate_price;
            advertise_type = MyApplication.dictMap.advertise_type;
            adv_con_lim_type = MyApplication.dictMap.adv_con_lim_type;
        }

        // The isRegistered check avoids a second registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Giving focus to the title and scrolling to (0, 0), both at once and smoothly, makes the
        // detail ScrollView open at its top.
        tvTitle.setFocusable(true);
        tvTitle.setFocusableInTouchMode(true);
        tvTitle.requestFocus();
        svPointdetail.scrollTo(0, 0);
        svPointdetail.smoothScrollTo(0, 0);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("网点信息");
        // tv_total_num is reused as a help icon; its click opens the help page in onClick.
        tvTotalNum.setVisibility(View.VISIBLE);
        tvTotalNum.setBackgroundDrawable(getResources().getDrawable(R.mipmap.point_help));


        // The caller must put a DotInformation under the key "dotInformation"; the next lines
        // dereference it without a check.
        dotInformation = (DotInformation) getIntent().getSerializableExtra("dotInformation");
        SdyDotAcquisitionPartVo sdyPartVo = new SdyDotAcquisitionPartVo();
        // An empty part object is attached so the record logged and shown here has a non-null part
        // before the server record replaces it.
        dotInformation.sdyDotAcquisitionPartVo = sdyPartVo;
        Log.e("dotInformation", new Gson().toJson(dotInformation));
        tvPointdetailCommunityname.setText(dotInformation.dotName);
        tvPointdetailCommunityaddr.setText(dotInformation.dotStreet);
        // Concatenating with "" turns grade into text, so setText receives a CharSequence whatever
        // type grade has.
        tvPointdetailPositongrade.setText(dotInformation.grade + "");
        // ConfigUtils turns the dotType code into its display text.
        tvPointdetailCommunitytype.setText(ConfigUtils.getDotAcquisitionTypeString(dotInformation.dotType));


        // Requests details only when the dictionaries were already loaded, so each path sends
        // exactly one request.
        if (MyApplication.dictMap != null) {
            getDotDetails(dotInformation.id);
        }


    }


    /**
     * Fetches the full record for dotId on behalf of MyApplication.user, which must be set; all
     * view updates happen in onSuccess, and onStart and onComplete only defer to the base
     * listener.
     */
    private void getDotDetails(String dotId) {
        HttpServiceImp.getIntance().dotInfosDetail(this,  MyApplication.user.id, dotId, new ResponseListener<SdyDotAcquisitionPartReturnVo>() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(SdyDotAcquisitionPartReturnVo result) {
                super.onSuccess(result);
                // From here on the server's record replaces the intent extra, including its
                // sdyDotAcquisitionPartVo.
                dotInformation = result.sdyDotAcquisitionVo;
                try {
                    // An empty photo value leaves the image view as it was.
                    if (!TextUtils.isEmpty(dotInformation.sdyDotAcquisitionPartVo.dotPhotos) && dotInformation.sdyDotAcquisitionPartVo.dotPhotos != null) {//  楼盘照片
                        bitmapUtils.display(ivPointdetailPhoto, dotInformation.sdyDotAcquisitionPartVo.dotPhotos);
                    }
                    // The loop has no break, so if several entries share the code the last one's
                    // label wins; with no match the text stays unchanged.
                    if (!TextUtils.isEmpty(dotInformation.sdyDotAcquisitionPartVo.operationType) && operation_type != null && operation_type.size() > 0) {//    运营类型
                        for (int i = 0; i < operation_type.size(); i++) {
                            DictsMapTypeModel bean = operation_type.get(i);
                            if (bean.value.equals(dotInformation.sdyDotAcquisitionPartVo.operationType)) {
                                tvPointdetailBusinessType.setText(bean.label);
                            }
                        }
                    }
                    // A null household count shows as an empty string instead of the text "null".
                    tvPointdetailNumber.setText(dotInformation.sdyDotAcquisitionPartVo.houseHolds != null ? dotInformation.sdyDotAcquisitionPartVo.houseHolds : "");//户数
                    tvPointdetailKptime.setText(dotInformation.sdyDotAcquisitionPartVo.openedTimeString != null ? dotInformation.sdyDotAcquisitionPartVo.openedTimeString : "");//开盘时间
                    // Same code-to-label lookup as the business type, using the price dictionary.
                    if (!TextUtils.isEmpty(dotInformation.sdyDotAcquisitionPartVo.estatePrice) && estate_price != null && estate_price.size() > 0) {//楼盘价格
                        for (int i = 0; i < estate_price.size(); i++) {
                            DictsMapTypeModel bean = estate_price.get(i);
                            if (bean.value.equals(dotInformation.sdyDotAcquisitionPartVo.estatePrice)) {
                                tvPointdetailLpprice.setText(bean.label);
                            }
                        }
                    }
                    // An empty advertiseType leaves both advertising rows and their containers
                    // unchanged.
                    if (!TextUtils.isEmpty(dotInformation.sdyDotAcquisitionPartVo.advertiseType)) {
                        // "0" means advertising is allowed: shows "是" (yes), reveals llLayout1 and
                        // lists the allowed content.
                        if ("0".equals(dotInformation.sdyDotAcquisitionPartVo.advertiseType)) {
                            tvAllowAdvertise.setText("是");
                            llLayout1.setVisibility(View.VISIBLE);
                            String[] advertiseContents;
                            // A comma-separated code list is split, and a single code is wrapped
                            // in a one-element array, so the loop below treats both alike.
                            if (dotInformation.sdyDotAcquisitionPartVo.advertiseContent.contains(",")) {
                                advertiseContents = dotInformation.sdyDotAcquisitionPartVo.advertiseContent.split(",");
                            } else {
                                advertiseContents = new String[]{dotInformation.sdyDotAcquisitionPartVo.advertiseContent};
                            }
                            for (int j = 0; j < advertiseContents.length; j++) {
                                if (advertise_type != null && advertise_type.size() > 0) {
                                    for (int i = 0; i < advertise_type.size(); i++) {
                                        if (advertiseContents[j].equals(advertise_type.get(i).value)) {
                                            // Labels are joined with commas except after the last
                                            // code, e.g. codes "1,3" with 1→A and 3→B give "A,"
                                            // after j=0 and "A,B" after j=1.
                                            advertiseContent = j == advertiseContents.length - 1 ? advertiseContent + advertise_type.get(i).label : advertiseContent + advertise_type.get(i).label + ",";

                                        }
                                    }
                                }
                            }
                            tvAllowAdvertiseContent.setText(advertiseContent);
                            // The limit rows are filled only inside the allowed branch, so with
                            // advertising not allowed they are never updated.
                            if (!TextUtils.isEmpty(dotInformation.sdyDotAcquisitionPartVo.advConLimType)) {
                                // "0" means content is limited: shows "是" (yes), reveals llLayout2
                                // and lists the limits.
                                if ("0".equals(dotInformation.sdyDotAcquisitionPartVo.advConLimType)) {
                                    tvAdvertiseType.setText("是");
                                    llLayout2.setVisibility(View.VISIBLE);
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
                                                    // Same joining as the advertising content, e.g. a
                                                    // single code "2" with 2→C gives just "C".
                                                    limContent = j == limitContents.length - 1 ? limContent + adv_con_lim_type.get(i).label : limContent + adv_con_lim_type.get(i).label + ",";
                                                }
                                            }
                                        }
                                    }
                                    tvAdvertiseTypeContent.setText(limContent);
                                } else {
                                    tvAdvertiseType.setText("否");
                                    // INVISIBLE hides the limit list but keeps its space in the
                                    // layout.
                                    llLayout2.setVisibility(View.INVISIBLE);
                                }
                            }
                        } else {
                            // Any non-empty value other than "0" shows "否" (no) and hides
                            // llLayout1.
                            tvAllowAdvertise.setText("否");
                            llLayout1.setVisibility(View.INVISIBLE);
                        }
                    }
                } catch (Exception e) {
                    // Any exception while filling stops the remaining rows and is only printed;
                    // rows already set keep their values.
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(ServerException error) {
                super.onFailure(error);
                // On failure the screen stays open with whatever the intent extra filled in.
                ToastUtil.show(PointAldreadyActivity1.this, "网点信息获取失败，请返回重试");
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * One handler for the three views bound with clicks in the view injector, told apart by id.
     */
    @OnClick({R.id.iv_back, R.id.tv_total_num, R.id.tv_pointdetail1_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_total_num:
                // Opens the fixed help page in DotWebViewActivity, passed as the "url" extra.
                Intent mintent = new Intent(context, DotWebViewActivity.class);
                mintent.putExtra("url", "https://td.example/static-oemp/html/maintain_instruction.html");
                startActivity(mintent);
                break;
            case R.id.tv_pointdetail1_next:
                // Passes the current dotInformation, which is the server record if the details
                // request succeeded, under the same "dotInformation" key this screen reads.
                Intent intent = new Intent(context, PointAlreadyActivity2.class);
                intent.putExtra("dotInformation", dotInformation);
                startActivity(intent);
                break;
        }
    }

    /**
     * EventBus calls this on the main thread for each posted MyEvent; only the submit message
     * closes this screen.
     */
    public void onEventMainThread(MyEvent event) {
        if (event.message.equals(MyEvent.ALREADYPOINTSUBMIT)) {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        try {
            // Unregistering here pairs with the registration in onCreate, so a destroyed screen no
            // longer receives events.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            // ignored if not registered
        }
        super.onDestroy();
    }

}
