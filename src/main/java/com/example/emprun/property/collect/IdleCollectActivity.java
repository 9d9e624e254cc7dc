/*
 * Shows one site's name, street and three device counts, and opens device search or the add screen
 * for that site. The site arrives serialized in the intent and is replaced by the server's place
 * details once getPlaceDetails succeeds. Its id is used for every later request and launch. When a
 * launched screen returns RESULT_OK, the details are fetched again and refreshFlag is set, so
 * leaving by the back icon or the back key returns RESULT_OK to the caller.
 */
package com.example.emprun.property.collect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.example.emprun.http.HttpServiceImp;
import com.example.emprun.property.collect.bean.PlaceDetail;
import com.example.emprun.property.collect.bean.SiteList;
import com.example.emprun.utils.ToastUtil;

/**
 * 闲置采集页面
 */

public class IdleCollectActivity extends ClientBaseActivity {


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
    @InjectView(R.id.siteName)
    TextView siteName;
    @InjectView(R.id.tv_siteName)
    TextView tvSiteName;
    @InjectView(R.id.area)
    TextView area;
    @InjectView(R.id.tv_area)
    TextView tvArea;
    @InjectView(R.id.tv_devicetype_1)
    TextView tvDevicetype1;
    @InjectView(R.id.rl_devicetype_1)
    RelativeLayout rlDevicetype1;
    @InjectView(R.id.tv_devicetype_2)
    TextView tvDevicetype2;
    @InjectView(R.id.rl_devicetype_2)
    RelativeLayout rlDevicetype2;
    @InjectView(R.id.tv_devicetype_3)
    TextView tvDevicetype3;
    @InjectView(R.id.rl_devicetype_3)
    RelativeLayout rlDevicetype3;
    @InjectView(R.id.btn_add)
    Button btnAdd;
    private SiteList.Site site;

    /**
     * The site is stored as a Serializable under EXTRA, and onCreate reads it back with the same
     * key; the caller's reqestCodee comes back with the result.
     */
    public static void launch(Activity activity, SiteList.Site site , int reqestCodee ) {
        Intent intent = new Intent(activity, IdleCollectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA, site);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent,reqestCodee);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_idealcollect);
        ButterKnife.inject(this);
        tvTitle.setText("闲置采集");
        // site must be set before getPlaceDetails runs, because that request reads site.id.
        site = (SiteList.Site) getIntent().getExtras().getSerializable(EXTRA);
        getPlaceDetails();
    }

    @OnClick({R.id.iv_back, R.id.rl_devicetype_1, R.id.rl_devicetype_2, R.id.rl_devicetype_3, R.id.btn_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Matches onBackPressed: the caller sees RESULT_OK only after a launched screen
                // reported a change.
                if (refreshFlag){
                    setResult(Activity.RESULT_OK);
                    finish();
                }else{
                    finish();
                }
                break;
            case R.id.rl_devicetype_1://主机
                // The three rows open the same search screen with 190, a type of 1, 2 or 3, and
                // the current site's id.
                SearchDeviceActivity.launch(this, 190, 1, site.id);
                break;
            case R.id.rl_devicetype_2://副机
                SearchDeviceActivity.launch(this, 190, 2, site.id);
                break;
            case R.id.rl_devicetype_3:
                SearchDeviceActivity.launch(this, 190, 3, site.id);
                break;
            case R.id.btn_add:
                IdleCollectAddActivity.launch(this, site.id,190);
                break;
        }
    }


    /**
     * Missing counts display as "0"; with a null site no view is changed.
     */
    private void initData() {
        if (site != null) {
            tvSiteName.setText(site.name);
            tvArea.setText(site.street);
            tvDevicetype1.setText(site.mainCount == null ? "0" : site.mainCount);
            tvDevicetype2.setText(site.viceCount == null ? "0" : site.viceCount);
            tvDevicetype3.setText(site.sideCount == null ? "0" : site.sideCount);
        }
    }

    private void getPlaceDetails() {
        HttpServiceImp.getIntance().getPlaceDetails(this,MyApplication.user.id,site.id,new ResponseListener<PlaceDetail>() {
            @Override
            public void onStart() {
                super.onStart();
                // The progress dialog opened here is closed in onComplete, which runs after both
                // success and failure handling.
                startProgressDialog();
            }

            @Override
            public void onSuccess(PlaceDetail m) {
                super.onSuccess(m);
                // The site from the intent is replaced by the server's placeDetails when present.
                // Later clicks use its id. When it is absent the current site is kept.
                if (m.placeDetails != null) {
                    site = m.placeDetails;
                }
                initData();
            }

            @Override
            public void onFailure(ServerException e) {
                super.onFailure(e);
                // Falls back to a fixed message when the exception carries none.
                ToastUtil.show(IdleCollectActivity.this,e.getMessage()==null?"场地详情获取失败":e.getMessage());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                stopProgressDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so a RESULT_OK from any launched screen reloads the
        // details and updates the counts.
        if (resultCode == Activity.RESULT_OK){
            refreshFlag = true;
            getPlaceDetails();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Stays true for the rest of the activity once set; the back icon and onBackPressed both read
     * it.
     */
    private boolean refreshFlag = false;
    @Override
    public void onBackPressed() {
        if (refreshFlag){
            setResult(Activity.RESULT_OK);
            finish();
        }else{
            super.onBackPressed();
        }
    }
}
