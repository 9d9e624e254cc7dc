/*
 * Shows the acceptance-check details of one device. launch packs the device into the intent;
 * onCreate binds the views and calls initData, which reads the device back and requests its check
 * record from the server. The success callback stores the response in sdyCylinderInstall and fills
 * the text and photo views. showImage later reads that same stored response, so photo taps do
 * nothing until a response with a check record has arrived. A failure only shows a toast with the
 * server message.
 */
package com.example.emprun.equipmentcheck;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.example.emprun.R;
import com.example.emprun.base.ClientBaseActivity;
import com.example.emprun.equipmentcheck.bean.SdyCylinderInstall;
import com.example.emprun.equipmentinstall.bean.DeviceList;
import com.example.emprun.http.HttpServiceImp;
import com.example.emprun.image.ShowImageListActivity;
import com.example.emprun.utils.ToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;

public class EquipmentCheckDetailActivity extends ClientBaseActivity{

    /**
     * Bundle key shared by launch, which writes the device, and initData, which reads it back.
     * Changing it on only one side makes initData close the screen at once.
     */
    public static final String EXTRA = "device";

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
    @InjectView(R.id.dotName)
    TextView dotName;
    @InjectView(R.id.tv_dotName)
    TextView tvDotName;
    @InjectView(R.id.dotStreet)
    TextView dotStreet;
    @InjectView(R.id.tv_dotStreet)
    TextView tvDotStreet;
    @InjectView(R.id.tv_location)
    TextView tvLocation;
    @InjectView(R.id.tv_deviceNum)
    TextView tvDeviceNum;
    @InjectView(R.id.tv_checkTime)
    TextView tvCheckTime;
    @InjectView(R.id.sd_checkPhoto)
    SimpleDraweeView sdCheckPhoto;
    @InjectView(R.id.sd_scenePhoto)
    SimpleDraweeView sdScenePhoto;
    @InjectView(R.id.sd_otherPhoto)
    SimpleDraweeView sdOtherPhoto;
    @InjectView(R.id.edt_remark)
    TextView edtRemark;
    /**
     * Device read from the intent in initData. Its id, task id, task definition key and process
     * instance id make up the detail request.
     */
    private DeviceList.Device device;

    private BitmapUtils bit;

    /**
     * Starts this screen with startActivityForResult, so the caller's onActivityResult receives
     * the outcome under requestCode.
     */
    public static void launch(Activity activity, DeviceList.Device device, int requestCode) {
        Intent intent = new Intent(activity, EquipmentCheckDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA, device);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipmentcheck_check_detail);
        // Injection must follow setContentView, because the injector looks the views up in the
        // inflated layout and fails on any missing id.
        ButterKnife.inject(this);
        bit = new BitmapUtils(this);
        tvTitle.setText("设备验收详情");
        // initData runs last, so the title and the bound views exist before the request callback
        // writes to them.
        initData();
    }

    @OnClick({R.id.iv_back, R.id.tv_title, R.id.sd_checkPhoto, R.id.sd_scenePhoto,R.id.sd_otherPhoto})
    public void onClick(View view) {
        // The photo ids map to viewer indices 0, 1 and 2, matching the order in which showImage
        // builds its list.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.sd_checkPhoto:
                showImage(0);
                break;
            case R.id.sd_scenePhoto:
                showImage(1);
                break;
            case R.id.sd_otherPhoto:
                showImage(2);
                break;
        }
    }

    /**
     * Last response from the detail request. It stays null until onSuccess runs, and showImage
     * checks for that before opening the viewer.
     */
    SdyCylinderInstall sdyCylinderInstall;

    /**
     * 初始化数据
     */
    private void initData() {
        // Without the device extra there is nothing to request, so the screen closes. The return
        // keeps the cast below from running on missing data.
        if (getIntent() == null || getIntent().getExtras() == null || !getIntent().getExtras().containsKey(EXTRA)) {
            finish();
            return;
        }
        device = (DeviceList.Device) getIntent().getExtras().getSerializable(EXTRA);
        // A null task id or task definition key is sent as an empty string, while a null process
        // instance id is passed on unchanged.
        cylinderSignGetSdyCylinderCheck(device.getId(), device.getTaskId() != null ? device.getTaskId() : "", device.getTaskDefKey() != null ? device.getTaskDefKey() : "", device.getProcInsId());
    }

    /**
     * 设备详情
     */
    private void cylinderSignGetSdyCylinderCheck(final String id, String taskId, String taskDefKey, final String procInsId) {
        HttpServiceImp.getIntance().cylinderInstallGetCheckDetail(this, id, taskId, taskDefKey, procInsId, new ResponseListener<SdyCylinderInstall>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(SdyCylinderInstall sdyCylinderInstall) {
                super.onSuccess(sdyCylinderInstall);
                // The response is stored before the null check, so showImage must test the nested
                // check record itself.
                EquipmentCheckDetailActivity.this.sdyCylinderInstall = sdyCylinderInstall;
                if (sdyCylinderInstall.sdyCylinderInstallCheck == null) {
                    return;
                }
                // Each text field falls back to an empty string when the server leaves it null.
                tvDotName.setText(sdyCylinderInstall.sdyCylinderInstallCheck.dotName != null ? sdyCylinderInstall.sdyCylinderInstallCheck.dotName : "");
                tvDotStreet.setText(sdyCylinderInstall.sdyCylinderInstallCheck.dotStreet != null ? sdyCylinderInstall.sdyCylinderInstallCheck.dotStreet : "");
                tvDeviceNum.setText(sdyCylinderInstall.sdyCylinderInstallCheck.deviceNum != null ? sdyCylinderInstall.sdyCylinderInstallCheck.deviceNum : "");
                tvLocation.setText(sdyCylinderInstall.sdyCylinderInstallCheck.finalDeviceLocation != null ? sdyCylinderInstall.sdyCylinderInstallCheck.finalDeviceLocation : "");
                tvCheckTime.setText(sdyCylinderInstall.sdyCylinderInstallCheck.checkTime != null ? sdyCylinderInstall.sdyCylinderInstallCheck.checkTime : "");
                // The photo fields are passed to the drawee views as received, with no empty
                // check.
                sdCheckPhoto.setImageURI(sdyCylinderInstall.sdyCylinderInstallCheck.checkPhotos);
                sdScenePhoto.setImageURI(sdyCylinderInstall.sdyCylinderInstallCheck.scenePhotos);
                sdOtherPhoto.setImageURI(sdyCylinderInstall.sdyCylinderInstallCheck.otherPhotos);
            }

            @Override
            public void onFailure(ServerException exception) {
                super.onFailure(exception);
                // A null exception message becomes an empty toast text.
                ToastUtil.show(EquipmentCheckDetailActivity.this, exception.getMessage() == null ? "" : exception.getMessage());
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * Opens the image viewer at index i: 0 for the check photo, 1 for the scene photo and 2 for
     * the other photo.
     */
    private void showImage(int i) {
        // Nothing opens until a response with a check record has been stored.
        if (sdyCylinderInstall != null && sdyCylinderInstall.sdyCylinderInstallCheck != null) {
            ArrayList<String> imageList = new ArrayList<>();
            imageList.add(sdyCylinderInstall.sdyCylinderInstallCheck.checkPhotos);
            imageList.add(sdyCylinderInstall.sdyCylinderInstallCheck.scenePhotos);
            // The check and scene photos are always added first and second, and the other photo
            // only when it is non-empty, so the list holds three or two entries. For example, with
            // otherPhotos empty the list is [checkPhotos, scenePhotos], and a tap on the other
            // photo (i = 2) opens the viewer at 0. With i = 1 it opens at 1 either way.
            if(!TextUtils.isEmpty(sdyCylinderInstall.sdyCylinderInstallCheck.otherPhotos)) {
                imageList.add(sdyCylinderInstall.sdyCylinderInstallCheck.otherPhotos);
            }
            // without an "other" photo the list has only two entries, so fall back to the first
            ShowImageListActivity.launch(this, imageList, i==2&&TextUtils.isEmpty(sdyCylinderInstall.sdyCylinderInstallCheck.otherPhotos)?0:i);
        }
    }
}
