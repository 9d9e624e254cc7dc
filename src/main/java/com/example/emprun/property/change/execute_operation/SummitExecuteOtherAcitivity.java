/*
 * Screen that captures one photo, uploads it and submits the uploaded reference with the applyId
 * to mark a change as executed. onCreate reads the applyId, deviceId and from extras and picks the
 * caption from the value of from. Tapping the photo opens a camera-or-gallery dialog. The picture
 * comes back through onActivityResult, request 199 for the camera and 200 for the gallery. Both
 * routes end in uploadPhoto, which stores the server's URL in photo_path. The next button refuses
 * to submit until photo_path is set. On success it broadcasts MyEvent.ADDALLEXECUTEFINISH and
 * closes.
 */
package com.example.emprun.property.change.execute_operation;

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
import com.lidroid.xutils.BitmapUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class SummitExecuteOtherAcitivity extends ClientBaseActivity {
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
    @InjectView(R.id.iv_suit_accepte_photo)
    SimpleDraweeView ivSuitAcceptePhoto;
    @InjectView(R.id.tv_esuit_accepte_next)
    TextView tvEsuitAccepteNext;
    @InjectView(R.id.tv_suit_accepte_content)
    TextView tv_suit_accepte_content;


    /**
     * Holds the uploaded photo once uploadPhoto succeeds. Submission is refused while it is empty.
     */
    private String photo_path;
    /**
     * Target file for the camera shot. It is created in take() and read back in onActivityResult
     * case 199, so it must survive between those two calls.
     */
    private File mCacheFile;
    private String deviceId, applyId;
    /**
     * Request code checked in onRequestPermissionsResult; a grant continues with the camera
     * capture.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 6;   // 相机权限

    /**
     * Request code whose grant continues with the gallery picker under request 200.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 7;  // 相册权限
    private BitmapUtils bit;
    /**
     * Replaced in onCreate by the "from" extra, so callers must supply that extra before the
     * equals checks run.
     */
    private String from = "otherSummit";//整套还是部分
    /**
     * Request code handed to PermisssionUtils.takePhoto after a camera grant. It is reset to 199
     * on every photo tap so the result lands in onActivityResult case 199.
     */
    private int resultCode = 199;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suit_accepte);
        ButterKnife.inject(this);
        applyId = getIntent().getStringExtra("applyId");
        deviceId = getIntent().getStringExtra("deviceId");
        from = getIntent().getStringExtra("from");

        // Only the five listed from values change the caption; any other value keeps the layout's
        // own text. "all_yi" and "part_add" show the same caption.
        tvTitle.setText("变更执行");
        if (from.equals("all_che")) {
            tv_suit_accepte_content.setText("资产当前位置全景照片");
        }
        if (from.equals("all_yi")) {
            tv_suit_accepte_content.setText("变更后整套设备全景照片");
        }
        if (from.equals("all")) {
            tv_suit_accepte_content.setText("整套设备全景照片");
        }
        if (from.equals("part_che")) {
            tv_suit_accepte_content.setText("变更后当前位置全景照片");
        }
        if (from.equals("part_add")) {
            tv_suit_accepte_content.setText("变更后整套设备全景照片");
        }

    }


    @OnClick({R.id.iv_back, R.id.iv_suit_accepte_photo, R.id.tv_esuit_accepte_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_suit_accepte_photo:
                // The onActivityResult parameter of the same name shadows this field, so this
                // value only matters for the permission callback.
                resultCode = 199;
                MyDialogUtils.showPhotoDialog(this, new MyDialogUtils.TakePhotoListener() {
                    @Override
                    public void take() {
                        try {
                            // The file is created before asking for permission, so that both an
                            // immediate capture and a later grant callback have somewhere to
                            // write. If creation fails, the dialog action stops here.
                            mCacheFile = FileUtils.createImageFile(context);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtil.show(context, "创建图片文件失败，请检查存储");
                            return;
                        }
                        PermisssionUtils.takePhotoPermisssion(context, mCacheFile, 199);
                    }

                    @Override
                    public void pick() {
                        // Request code 200 matches the gallery branch of onActivityResult.
                        PermisssionUtils.requestHandsetPermission(context, 200);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.tv_esuit_accepte_next:

                // The request map is rebuilt on every tap, so nothing from an earlier failed
                // attempt is carried over.
                map = new HashMap<>();
                map.put("applyId", applyId);
                // An empty photo_path means no upload has succeeded yet. The request is abandoned
                // before any network call.
                if (TextUtils.isEmpty(photo_path)) {
                    ToastUtil.show(context, "请上传图片");
                    return;
                } else {
                    map.put("execute", photo_path);
                }
                map.put("updateBy", MyApplication.user.id);
                // onStart and onComplete pair the progress dialog so it is shown for the duration
                // of the request.
                HttpServiceImp.getIntance().executionEquipment(this, map, new ResponseListener<String>() {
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
                    public void onSuccess(String scanEntitys) {
                        super.onSuccess(scanEntitys);
                        ToastUtil.show(context, "提交成功！");
                        // Posted on the default EventBus before finishing, so subscribers on other
                        // screens hear of the completed execution.
                        EventBus.getDefault().post(new MyEvent(MyEvent.ADDALLEXECUTEFINISH));
                        SummitExecuteOtherAcitivity.this.finish();
                    }
                });


                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A refused or empty grant result only shows a toast; the user must tap the photo again to
        // retry.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PermisssionUtils.takePhoto(mCacheFile, context, resultCode);
            } else {
                Toast.makeText(context, "获取权限失败，请检查您是否允许了：拍照、文件访问、文件读写权限", Toast.LENGTH_SHORT).show();
            }
        }


        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE2) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PermisssionUtils.choosePhoto(context, 200);
            } else {
                Toast.makeText(this, "获取权限失败，请检查您是否允许了：拍照、文件访问、文件读写权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 199: {
                if (resultCode == RESULT_OK) {
                    try {
                        // Relies on mCacheFile from take(). The capture was written there, not
                        // returned in data.
                        String path = mCacheFile.getAbsolutePath();
                        Bitmap bitmap = TakePhotoUtils.getBitmapNew(path, 2);
                        // The shrunken bitmap is saved and the path that SaveBitmap returns is the
                        // one uploaded.
                        path = TakePhotoUtils.SaveBitmap(context, bitmap, path);
                        uploadPhoto(path);

                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.show(context, "图片处理失败，请重新拍照");
                    }
                }

            }
            break;
            case 200: {
                if (resultCode == RESULT_OK) {
                    // A pick without a URI is silently ignored.
                    Uri uri = data.getData();
                    if (uri != null) {
                        uploadPhoto(ImageUploadUtils.getRealPathFromURI(this, uri));
                    }
                }
            }
            break;

        }
    }

    /**
     * Uploads the file at the given local path. On success the preview shows the local file while
     * photo_path takes the server URL, which is what the submission sends. A failed upload leaves
     * photo_path as it was.
     */
    private void uploadPhoto(final String photoFileTab) {
        ImageUploadUtils.uploadPhtoto(photoFileTab, new UploadPhotoListener() {
            @Override
            public void onSuccess(String photoUrl) {
                ivSuitAcceptePhoto.setImageURI(Uri.parse("file://" + photoFileTab));
                photo_path = photoUrl;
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
