/*
 * Screen that runs a change which adds new equipment: it takes an apply id, a device id and a
 * serialized equipment entity from the intent, and shows the entity's debugging checklist. At
 * start it sends a device-insert request, and the deviceId in that response replaces the one from
 * the intent and is displayed. The user must add a photo, taken by camera or chosen from the
 * gallery. The photo is uploaded and the server's reply is kept in photo_path. Next builds the
 * full payload from the first option of each list, the checklist states, photo_path and deviceId,
 * submits it, posts an EventBus event and finishes.
 */
package com.example.emprun.property.change.execute_operation;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.eltetia.lib.server2.ServerException;
import cn.eltetia.lib.server2.subscribers.ResponseListener;

import com.example.emprun.R;
import com.example.emprun.activity.MyApplication;
import com.example.emprun.base.ClientBaseActivity;
import com.example.emprun.http.HttpServiceImp;
import com.example.emprun.property.change.UploadPhotoListener;
import com.example.emprun.utils.FileUtils;
import com.example.emprun.utils.ImageUploadUtils;
import com.example.emprun.utils.MyDialogUtils;
import com.example.emprun.utils.MyEvent;
import com.example.emprun.utils.PermisssionUtils;
import com.example.emprun.utils.TakePhotoUtils;
import com.example.emprun.utils.ToastUtil;
import com.example.emprun.utils.Utility;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//执行提交界面的提交弹窗(新建设备)
public class SummitExecuteAllAdd2Activity extends ClientBaseActivity {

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
    @InjectView(R.id.tv_equip_change_accept_code)
    TextView tvEquipChangeAcceptCode;
    @InjectView(R.id.lv_summitexecute_addall2)
    ListView lv_summitexecute_addall2;
    @InjectView(R.id.ll_scro)
    LinearLayout ll_scro;
    @InjectView(R.id.iv_summitexecute_alladd2_photo)
    SimpleDraweeView ivSummitexecuteAlladd2Photo;
    @InjectView(R.id.tv_summitexecute_alladd2_next)
    TextView tvSummitexecuteAlladd2Next;
    /**
     * Its list is read back on submit to collect each item's isSelect state.
     */
    private ExecuteCheckboxAdapter adapter;
    /**
     * Holds the upload response string, not the local file path; it stays empty until an upload
     * succeeds, and while empty submit is refused.
     */
    private String photo_path;
    /**
     * Reused for every submit and cleared first, so tapping next again does not duplicate entries.
     */
    private List<DebugContentEntity> list=new ArrayList<>();
    /**
     * Camera output file; take() creates a new one for each shot, and onActivityResult case 199
     * reads it.
     */
    private File mCacheFile;
    /**
     * Request code used to start the camera; it equals the literal 199 case in onActivityResult.
     */
    private int resultCode = 199;
    /**
     * Permission request codes checked in onRequestPermissionsResult: 6 retries the camera with
     * mCacheFile, 7 opens the gallery picker with request code 200.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE  = 6;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 7;
    private String applyId;
    private String deviceId;
    private ExecuteEquipAboutInfoEntity executeEquipAboutInfoEntity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summitexecute_alladd_2);
        ButterKnife.inject(this);
        ll_scro.setFocusable(true);
        ll_scro.setFocusableInTouchMode(true);
        ll_scro.requestFocus();
        applyId = getIntent().getStringExtra("applyId");
        deviceId = getIntent().getStringExtra("deviceId");
        // The "bean" extra is required: if it is absent, the next line throws when it reads the
        // debugging list.
        executeEquipAboutInfoEntity = (ExecuteEquipAboutInfoEntity) getIntent().getSerializableExtra("bean");
        adapter = new ExecuteCheckboxAdapter(context,executeEquipAboutInfoEntity.getInstallDebuggingList());
        lv_summitexecute_addall2.setAdapter(adapter);
        Utility.setListViewHeightBasedOnChildren(lv_summitexecute_addall2);
        try {
            // A failure here is only logged, which leaves mCacheFile null until take() creates a
            // file.
            mCacheFile=FileUtils.createImageFile(context);
        } catch (IOException e) {
            e.printStackTrace();
        }
        tvTitle.setText("变更执行");
        loadData();
    }

    /**
     * Each option value sent is the first element of its list, so an empty list throws before the
     * request is made. On success the server's deviceId overwrites the intent value; if parsing
     * fails, the intent value stays.
     */
    private void loadData() {
        map=new HashMap<>();
        map.put("updateBy", MyApplication.user.id);
        map.put("applyId", applyId);
        map.put("hardwareVersion",executeEquipAboutInfoEntity.getEquipmentVersionList().get(0).getValue());
        map.put("network",executeEquipAboutInfoEntity.getNetworkTypeList().get(0).getValue());
        map.put("routerType",executeEquipAboutInfoEntity.getRouteTypeList().get(0).getValue());
        map.put("networkType",executeEquipAboutInfoEntity.getSimTypeList().get(0).getValue());
        map.put("sim",executeEquipAboutInfoEntity.simNo);
        map.put("ip",executeEquipAboutInfoEntity.ipAddr);
        // The progress dialog is shown in onStart and hidden in onComplete, so it closes whether
        // the request succeeds or fails.
        HttpServiceImp.getIntance().getDevideInsert(this, map, new ResponseListener<String>() {
            @Override
            public void onStart() {
                super.onStart();
                startProgressDialog();
            }

            @Override
            public void onFailure(ServerException e) {
                super.onFailure(e);
                ToastUtil.show(context,e.getMessage());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                stopProgressDialog();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                try {
                    JSONObject jsonObject=new JSONObject(json);
                    // getString throws JSONException when the key is absent, for example on
                    // {"ok":1}; the catch only logs it, and deviceId and the label keep their
                    // earlier values.
                    String deviceId=jsonObject.getString("deviceId");
                    SummitExecuteAllAdd2Activity.this.deviceId=deviceId;
                    tvEquipChangeAcceptCode.setText(SummitExecuteAllAdd2Activity.this.deviceId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_summitexecute_alladd2_next, R.id.iv_summitexecute_alladd2_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_summitexecute_alladd2_photo:
                MyDialogUtils.showPhotoDialog(this, new MyDialogUtils.TakePhotoListener() {
                    @Override
                    public void take() {
                        try {
                            // On failure it returns before the camera is started, so no capture is
                            // aimed at a file that does not exist.
                            mCacheFile= FileUtils.createImageFile(context);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtil.show(context, "创建图片文件失败，请检查存储");
                            return;
                        }
                        PermisssionUtils.takePhotoPermisssion(context, mCacheFile, resultCode);
                    }

                    @Override
                    public void pick() {
                        PermisssionUtils.requestHandsetPermission(context,200);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.tv_summitexecute_alladd2_next:
                //所有的东西都有提交
                Map<String,Object> equipMap=new HashMap<>();
                List<Object> equipmentContent=new ArrayList<>();
                // Five first entries, in order: equipment version, network type, route plan, route
                // type, SIM type. Submit includes the route plan, which loadData does not send.
                equipmentContent.add(executeEquipAboutInfoEntity.getEquipmentVersionList().get(0));
                equipmentContent.add(executeEquipAboutInfoEntity.getNetworkTypeList().get(0));
                equipmentContent.add(executeEquipAboutInfoEntity.getRoutePlanList().get(0));
                equipmentContent.add(executeEquipAboutInfoEntity.getRouteTypeList().get(0));
                equipmentContent.add(executeEquipAboutInfoEntity.getSimTypeList().get(0));
                equipMap.put("array",equipmentContent);
                equipMap.put("sim",executeEquipAboutInfoEntity.simNo);
                equipMap.put("ip",executeEquipAboutInfoEntity.ipAddr);
                Map<String,Object> map = new HashMap<>();
                map.put("applyId", applyId);
                map.put("updateBy", MyApplication.user.id);
                map.put("equipmentContent",equipMap);
                list.clear();
                // Each checklist item becomes one DebugContentEntity, with its value as the name
                // and its isSelect as the debug value.
                for(ExecuteEquipAboutInfoEntity.InstallDebuggingListBean bean:adapter.list){
                    DebugContentEntity debugContentEntity=new DebugContentEntity();
                    debugContentEntity.setDebugValue(bean.isSelect);
                    debugContentEntity.setDebugName(bean.getValue());
                    list.add(debugContentEntity);
                }
                map.put("debugContent",list);
                // The photo check comes after the payload is built but before any request, so
                // without a successful upload nothing is sent.
                if(TextUtils.isEmpty(photo_path)){
                    ToastUtil.show(context,"请选择整套设备全景图片");
                    return;
                }
                map.put("execute",photo_path);
                // This is the deviceId from the insert response when loadData succeeded, and
                // otherwise the intent value.
                map.put("deviceId",deviceId);
                HttpServiceImp.getIntance().executionEquipmentAdd(this, map, new ResponseListener<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        startProgressDialog();
                    }

                    @Override
                    public void onFailure(ServerException e) {
                        super.onFailure(e);
                        ToastUtil.show(context, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        stopProgressDialog();
                    }

                    @Override
                    public void onSuccess(String json) {
                        super.onSuccess(json);
                        ToastUtil.show(context, "提交成功");
                        // Subscribers to ADDALLEXECUTEFINISH on the default bus are told before
                        // this screen closes.
                        EventBus.getDefault().post(new MyEvent(MyEvent.ADDALLEXECUTEFINISH));
                        finish();
                    }
                });
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            // An empty grantResults counts as a denial, and only the first permission's result is
            // checked.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //获取到权限之后要处理的工作
                PermisssionUtils.takePhoto(mCacheFile, context, resultCode);

            } else {
                //获取权限失败之后的处理工作
                Toast.makeText(context, "获取权限失败，请检查您是否允许了：拍照、文件访问、文件读写权限", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //获取到权限之后要处理的工作
                PermisssionUtils.choosePhoto(context, 200);
            } else {
                //获取权限失败之后的处理工作
                Toast.makeText(this, "获取权限失败，请检查您是否允许了：拍照、文件访问、文件读写权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 199:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        String path = mCacheFile.getAbsolutePath();
                        // 压缩拍摄的图片后再上传
                        Bitmap bitmap1 = TakePhotoUtils.getBitmapNew(path, 2);
                        path = TakePhotoUtils.SaveBitmap(context, bitmap1, path);
                        uploadPhoto(path);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.show(context, "照片处理失败，请重新拍照");
                    }
                }
                break;
            case 200:
                if(resultCode== Activity.RESULT_OK){
                    Uri selected = data.getData();
                    if (selected != null){
                        // A gallery pick is resolved to a file path and uploaded as it is, without
                        // the compression the camera path gets.
                        String photoPath = ImageUploadUtils.getRealPathFromURI(this, selected);
                        uploadPhoto(photoPath);
                    }
                }
            default:
                break;
        }
    }
    private void uploadPhoto(final String photoFileTab){
        // Only the success callback changes state, so after a failed upload photo_path and the
        // preview keep their earlier values.
        ImageUploadUtils.uploadPhtoto(photoFileTab,new UploadPhotoListener() {
            @Override
            public void onSuccess(String responseInfo) {
                ivSummitexecuteAlladd2Photo.setImageURI(Uri.parse("file://"+photoFileTab));
                photo_path=responseInfo;
            }

            @Override
            public void onStart() {
                startProgressDialog();
            }

            @Override
            public void onComplete() {
                stopProgressDialog();
            }
        },context);
    }


}
