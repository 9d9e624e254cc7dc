/*
 * Shows one equipment's sign-off record. The list screen starts it through launch with a
 * serializable equipment; onCreate binds views and calls initData, which fills the header texts
 * from that equipment and requests the sign record from the server. When the response arrives, the
 * record is kept in signOrderDetail and setData loads its three photos and remark. Photo taps then
 * open an image list at the tapped photo's position, and the back arrow closes the screen; every
 * photo handler waits until signOrderDetail is set, since the request finishes asynchronously.
 */
package com.example.emprun.equipmentsign;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.example.emprun.equipmentsign.bean.EquipmentList;
import com.example.emprun.equipmentsign.bean.SignOrderData;
import com.example.emprun.equipmentsign.bean.SignOrderDetail;
import com.example.emprun.http.HttpServiceImp;
import com.example.emprun.image.ShowImageListActivity;
import com.example.emprun.utils.ToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class EquipmentSignDetailActivity extends ClientBaseActivity {
    /**
     * Bundle key shared by launch and initData; if the two differ, initData finds no extra and
     * closes the screen.
     */
    public static final String EXTRA_EQUIPMENT = "equipment";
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
    @InjectView(R.id.tv_dotName)
    TextView tvDotName;
    @InjectView(R.id.tv_dotStreet)
    TextView tvDotStreet;
    @InjectView(R.id.tv_equipmentNum)
    TextView tvEquipmentNum;
    @InjectView(R.id.sd_signPhoto)
    SimpleDraweeView sdSignPhoto;
    @InjectView(R.id.sd_scenePhoto)
    SimpleDraweeView sdScenePhoto;
    @InjectView(R.id.sd_otherPhoto)
    SimpleDraweeView sdOtherPhoto;
    @InjectView(R.id.edt_remark)
    TextView edtRemark;
    /**
     * Null until the request succeeds; onClick checks it before calling showImage, which reads its
     * photo fields.
     */
    private SignOrderDetail signOrderDetail;
    private EquipmentList.Equipment equipment;

    /**
     * Starts the screen from a fragment, passing the equipment as a Serializable extra under
     * EXTRA_EQUIPMENT.
     */
    public static void launch(Fragment fragment, EquipmentList.Equipment equipment) {
        Intent intent = new Intent(fragment.getActivity(), EquipmentSignDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_EQUIPMENT, equipment);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipmentsign_sign_detail);
        // Views must be injected before the title is set and initData writes into the text views.
        ButterKnife.inject(this);
        tvTitle.setText("设备签收详情");
        initData();
    }

    @OnClick({R.id.iv_back, R.id.sd_scenePhoto, R.id.sd_otherPhoto,R.id.sd_signPhoto,R.id.tv_title})
    public void onClick(View view) {
        // Positions passed to showImage follow the order in which showImage builds its list: sign
        // 0, scene 1, other 2.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.sd_scenePhoto:
                if (signOrderDetail != null)
                    showImage(1);
                break;
            case R.id.sd_otherPhoto:

                    // The other photo is only added to the list when non-empty, so this guard
                    // keeps position 2 from pointing past the end of a two-item list.
                    if (signOrderDetail != null&&!TextUtils.isEmpty(signOrderDetail.otherPhotos))
                        showImage(2);

                break;
            case R.id.sd_signPhoto:
                if (signOrderDetail != null)
                    showImage(0);
                break;
        }
    }

    private void initData() {
        // Without the equipment no request can be made, so the screen closes at once.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey(EXTRA_EQUIPMENT)) {
            equipment = (EquipmentList.Equipment) getIntent().getExtras().getSerializable(EXTRA_EQUIPMENT);
            // Null equipment fields are shown as empty text.
            tvDotName.setText(equipment.dotName == null ? "" : equipment.dotName);
            tvDotStreet.setText(equipment.dotStreet == null ? "" : equipment.dotStreet);
            tvEquipmentNum.setText(equipment.equipmentNum == null ? "" : equipment.equipmentNum);
            cylinderSignGetSdyCylinderSign();
        } else {
            finish();
        }
    }

    private void setData() {
        // Each SimpleDraweeView loads its photo from the URI string in the record.
        sdOtherPhoto.setImageURI(signOrderDetail.otherPhotos);
        sdScenePhoto.setImageURI(signOrderDetail.scenePhotos);
        sdSignPhoto.setImageURI(signOrderDetail.signPhotos);
        edtRemark.setText(signOrderDetail.remark == null ? "" : signOrderDetail.remark);
    }

    /**
     * Asks the server for the sign record by the equipment's id, task id and task definition key;
     * the callbacks below run as the request progresses.
     */
    private void cylinderSignGetSdyCylinderSign() {
        HttpServiceImp.getIntance().cylinderSignGetSdyCylinderSign(this,
                equipment.id, equipment.taskId, equipment.taskDefKey, new ResponseListener<SignOrderData>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The progress dialog shown here is closed in onComplete.
                        startProgressDialog();
                    }

                    @Override
                    public void onSuccess(SignOrderData orderDetail) {
                        super.onSuccess(orderDetail);
                        // The record sits inside the response's SdyCylinderSign field; setData
                        // runs only here, after the field is stored, so it never sees a null
                        // record from this path.
                        signOrderDetail = orderDetail.SdyCylinderSign;
                        setData();
                    }

                    @Override
                    public void onFailure(ServerException exception) {
                        super.onFailure(exception);
                        // A null exception message becomes empty toast text.
                        ToastUtil.show(EquipmentSignDetailActivity.this, exception.getMessage() == null ? "" : exception.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Closes the dialog opened in onStart.
                        stopProgressDialog();
                    }
                });
    }

    /**
     * Builds the list with the sign and scene photos always and the other photo only when
     * non-empty: with no other photo the list has two entries, and a scene tap opens it at
     * position 1.
     */
    private void showImage(int position) {
        ArrayList<String> imageList = new ArrayList<>();
        imageList.add(signOrderDetail.signPhotos);
        imageList.add(signOrderDetail.scenePhotos);
        if(!TextUtils.isEmpty(signOrderDetail.otherPhotos))
        imageList.add(signOrderDetail.otherPhotos);
        ShowImageListActivity.launch(this, imageList, position);
    }

}
