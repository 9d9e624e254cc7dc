/*
 * Shows the details of one collection task. launch puts the task into the intent as a Serializable
 * under EXTRA, and onCreate reads it back and calls getDetail, which requests the asset detail for
 * the task's id and the current user's id. On success the response's asset model is stored and
 * setData fills the value labels, the asset list and the photo; on failure a toast is shown.
 * Tapping the photo opens an image list only once the model has loaded. Back and save both just
 * close the screen.
 */
package com.example.emprun.property.collect;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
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
import com.example.emprun.base.ClientBaseActivity;
import com.example.emprun.http.HttpServiceImp;
import com.example.emprun.image.ShowImageListActivity;
import com.example.emprun.property.collect.adapter.AssetDetailListAdapter;
import com.example.emprun.property.collect.bean.AssetDetailModel;
import com.example.emprun.property.collect.bean.AssetModel;
import com.example.emprun.property.collect.bean.CollectTaskList;
import com.example.emprun.utils.ToastUtil;
import com.example.emprun.view.MyListView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class CollectDetailsActivity extends ClientBaseActivity {

    /**
     * This key is shared by launch, which writes the task, and onCreate, which reads it.
     */
    private static final String EXTRA = "extra";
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
    @InjectView(R.id.deviceNum)
    TextView deviceNum;
    @InjectView(R.id.tv_deviceNum)
    TextView tvDeviceNum;
    @InjectView(R.id.specify)
    TextView specify;
    @InjectView(R.id.tv_specify)
    TextView tvSpecify;
    @InjectView(R.id.fieldType)
    TextView fieldType;
    @InjectView(R.id.tv_fieldType)
    TextView tvFieldType;
    @InjectView(R.id.Canopy)
    TextView Canopy;
    @InjectView(R.id.tv_Canopy)
    TextView tvCanopy;
    @InjectView(R.id.Monitor)
    TextView Monitor;
    @InjectView(R.id.tv_Monitor)
    TextView tvMonitor;
    @InjectView(R.id.Cabinet)
    TextView Cabinet;
    @InjectView(R.id.tv_Cabinet)
    TextView tvCabinet;
    @InjectView(R.id.recycler)
    MyListView recycler;
    @InjectView(R.id.iv_arrow)
    ImageView ivArrow;
    @InjectView(R.id.sd_image)
    SimpleDraweeView sdImage;
    @InjectView(R.id.rl_photo)
    RelativeLayout rlPhoto;
    @InjectView(R.id.btn_save)
    Button btnSave;
    @InjectView(R.id.sv_content)
    ScrollView svContent;

    private CollectTaskList.CollectTask collectTask;
    /**
     * Stays null until the detail request succeeds, which is why the photo handler checks it.
     */
    private AssetModel assetModel;

    /**
     * The fragment's activity is used as the intent's context, and the fragment itself starts the
     * activity.
     */
    public static void launch(Fragment fragment, CollectTaskList.CollectTask model) {
        Intent intent = new Intent(fragment.getActivity(), CollectDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA, model);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_collect_details);
        ButterKnife.inject(this);
        tvTitle.setText("采集详情");

        // The extras are read without a check, so this screen must be opened through launch or
        // with an equivalent bundle.
        collectTask = (CollectTaskList.CollectTask) getIntent().getExtras().getSerializable(EXTRA);
        svContent.smoothScrollBy(0, 0);
        getDetail();
    }

    @OnClick({R.id.iv_back, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_save:
                finish();
                break;
        }
    }

    private void getDetail() {
        // The request needs both the task read in onCreate and a logged-in user on MyApplication.
        HttpServiceImp.getIntance().assetDetail(this,
                collectTask.id, MyApplication.user.id, new ResponseListener<AssetDetailModel>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // A progress dialog is shown when the request starts and stopped in
                        // onComplete below.
                        startProgressDialog();
                    }

                    @Override
                    public void onSuccess(AssetDetailModel assetDetailModel) {
                        super.onSuccess(assetDetailModel);
                        assetModel = assetDetailModel.sdyAssetAcquisitionVo;
                        setData();
                    }

                    @Override
                    public void onFailure(ServerException exception) {
                        super.onFailure(exception);
                        // Falls back to a fixed text when the exception carries no message.
                        ToastUtil.show(CollectDetailsActivity.this, exception.getMessage() == null ? "assetDetail 获取失败" : exception.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        stopProgressDialog();
                    }
                });
    }

    private void setData() {
        // A null equipment id is shown as empty text instead of the string "null".
        tvDeviceNum.setText(assetModel.sdyAssetAcquisition.equipmentId == null ? "" : assetModel.sdyAssetAcquisition.equipmentId);
        // A non-null format gets a "1T" prefix, so "5" is shown as "1T5". A null format is shown
        // as empty.
        tvSpecify.setText(assetModel.sdyAssetAcquisition.equipmentFormat == null ? "" : "1T" + assetModel.sdyAssetAcquisition.equipmentFormat);
        recycler.setAdapter(new AssetDetailListAdapter(this,assetModel.assetList));
        // Each of these four flags is compared with the string "1". That value picks the first
        // label, and any other value picks the second; for example, siteType "2" shows "室外".
        tvFieldType.setText(assetModel.sdyAssetAcquisition.siteType.equals("1") ? "室内" : "室外");
        tvCanopy.setText(assetModel.sdyAssetAcquisition.isCanopy.equals("1") ? "有" : "无");
        tvMonitor.setText(assetModel.sdyAssetAcquisition.isMonitor.equals("1") ? "有" : "无");
        tvCabinet.setText(assetModel.sdyAssetAcquisition.isSideCabinet.equals("1") ? "有" : "无");
        // The photo field is passed as a URI string straight to the drawee view.
        sdImage.setImageURI(assetModel.sdyAssetAcquisition.acqPhotos);
    }

    @OnClick(R.id.sd_image)
    public void onClick() {
        if (assetModel != null) {
            ArrayList<String> images = new ArrayList<>();
            images.add(assetModel.sdyAssetAcquisition.acqPhotos);
            ShowImageListActivity.launch(this, images, 0);
        }

    }
}
