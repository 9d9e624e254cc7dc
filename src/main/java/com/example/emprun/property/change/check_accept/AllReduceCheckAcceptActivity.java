/*
 * Lets the user attach one photo to a change application and submit it for acceptance. A tap on
 * the photo view opens a dialog to take a picture or pick one; the chosen file comes back through
 * onActivityResult and is uploaded with ImageUploadUtils, and the server's reply string is kept in
 * deviceEvacuatePic. The submit button sends a request only once that string is set, posting the
 * user id, applyId and picture. On success it broadcasts CHECKACCEPTFINISH on EventBus and closes.
 * The resultCode and mCacheFile fields carry the last dialog choice across the permission
 * callback.
 */
package com.example.emprun.property.change.check_accept;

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
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class AllReduceCheckAcceptActivity extends ClientBaseActivity {

    /**
     * Same value as the case in onRequestPermissionsResult that resumes photo taking.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 6;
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
    @InjectView(R.id.tv_suit_accepte_content)
    TextView tvSuitAccepteContent;
    @InjectView(R.id.iv_suit_accepte_photo)
    SimpleDraweeView ivSuitAcceptePhoto;
    @InjectView(R.id.tv_esuit_accepte_next)
    TextView tvEsuitAccepteNext;
    /**
     * Holds 199 (camera) or 200 (gallery), as set by the last dialog choice, and
     * onRequestPermissionsResult passes it on to takePhoto. Inside onActivityResult this field is
     * hidden by the parameter of the same name.
     */
    private int resultCode = 199;
    private File mCacheFile;
    private String photo_path;
    private String applyId;
    /**
     * Server result of the last successful upload; it stays null until then, which keeps submit
     * blocked.
     */
    private String deviceEvacuatePic;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suit_accepte);
        ButterKnife.inject(this);
        // applyId is null if the starting intent carried no "applyId" extra, and it is sent to the
        // server as is.
        applyId = getIntent().getStringExtra("applyId");
        tvTitle.setText("变更验收");
    }

    @OnClick({R.id.iv_back, R.id.iv_suit_accepte_photo, R.id.tv_esuit_accepte_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_suit_accepte_photo:
                MyDialogUtils.showPhotoDialog(this, new MyDialogUtils.TakePhotoListener() {
                    @Override
                    public void take() {
                        try {
                            // The file is created before the permission request so it exists for
                            // the camera to write to. If creation fails, the method returns with
                            // no request made and resultCode unchanged.
                            mCacheFile = FileUtils.createImageFile(context);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtil.show(context, "创建图片文件失败！");
                            return;
                        }
                        PermisssionUtils.takePhotoPermisssion(context, mCacheFile, 199);
                        resultCode = 199;
                    }

                    @Override
                    public void pick() {
                        PermisssionUtils.requestHandsetPermission(context, 200);
                        resultCode = 200;
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.tv_esuit_accepte_next:

                // deviceEvacuatePic is set only by a successful upload, so submitting before one
                // just shows a toast.
                if (TextUtils.isEmpty(deviceEvacuatePic)) {
                    ToastUtil.show(context, "请选择图片！");
                    return;
                }

                Map<String, Object> objectMap = new HashMap<>();
                objectMap.put("userId", MyApplication.user.id);
                objectMap.put("applyId", applyId);
                objectMap.put("deviceEvacuatePic", deviceEvacuatePic);

                // onStart opens the progress dialog and onComplete closes it; on failure the
                // server message is toasted and the screen stays open.
                HttpServiceImp.getIntance().updateAlseCheck(this, objectMap, new ResponseListener<String>() {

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
                    public void onSuccess(String o) {
                        super.onSuccess(o);
                        ToastUtil.show(context, "提交成功！");
                        // Listeners on the default EventBus learn the acceptance is done before
                        // this screen finishes.
                        EventBus.getDefault().post(new MyEvent(MyEvent.CHECKACCEPTFINISH));
                        finish();
                    }
                });
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 6:
                // Only the first grant result is checked. When granted, the camera is started with
                // the stored mCacheFile and resultCode, whichever dialog choice set them last.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PermisssionUtils.takePhoto(mCacheFile, context, resultCode);
                } else {
                    Toast.makeText(context, "获取权限失败，请检查您是否允许了：拍照、文件访问、文件读写权限", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 199:
                // 199 marks a camera shot written to mCacheFile. The image is decoded with the
                // factor 2 passed to getBitmapNew and saved again, and the path SaveBitmap returns
                // replaces photo_path before upload. Any exception in these steps, including a
                // null mCacheFile, ends in a toast asking the user to retake.
                if (resultCode == RESULT_OK) {
                    try {
                        photo_path = mCacheFile.getAbsolutePath();
                        Bitmap bitmap = TakePhotoUtils.getBitmapNew(photo_path, 2);
                        photo_path = TakePhotoUtils.SaveBitmap(context, bitmap, photo_path);
                        uploadPhoto(photo_path);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.show(context, "照片处理失败，请重新拍照");
                    }
                }
                break;
            case 200:
                // 200 marks a gallery pick: the content URI is turned into a file path and
                // uploaded. A cancelled pick or a null URI leaves everything unchanged.
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        photo_path = ImageUploadUtils.getRealPathFromURI(this, uri);
                        uploadPhoto(photo_path);
                    }
                }
                break;
        }
    }

    private void uploadPhoto(String photoFileTab) {
        ImageUploadUtils.uploadPhtoto(photoFileTab, new UploadPhotoListener() {
            @Override
            public void onSuccess(String object) {
                // The preview loads from the photo_path field, which both callers set just before
                // calling, while the upload result string becomes what the submit step sends.
                ivSuitAcceptePhoto.setImageURI("file://" + photo_path);
                deviceEvacuatePic = object;
            }

            @Override
            public void onStart() {
                startProgressDialog();
            }

            @Override
            public void onComplete() {
                stopProgressDialog();
            }
        }, context);
    }

}
