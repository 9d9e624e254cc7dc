/*
 * Shows a change-acceptance screen for one application id. It fetches existing photos and a
 * checklist from the server and lets the user replace three photos (house, device location, device
 * screen) by camera or gallery. Each new photo is uploaded, and Next submits the checklist
 * together with the three uploaded URLs. The resultCode field carries the chosen slot and source
 * from the dialog callback through the permission result, onActivityResult and the upload
 * callback, so only one photo flow works correctly at a time. On a successful submit, a dialog
 * either opens equipment info collection or closes the screen, posting an EventBus event in both
 * cases.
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
import com.example.emprun.activity.EquipmentInfoCollectActivity;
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
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on the inherited context, map and progress-dialog methods from ClientBaseActivity.
 */
public class CheckAcceptOtherActivity extends ClientBaseActivity
{

    /**
     * Request code checked in onRequestPermissionsResult to continue a camera capture. The value 7
     * further down continues a gallery pick.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 6;
    @InjectView(R.id.iv_back)
    ImageView       ivBack;
    @InjectView(R.id.tv_title)
    TextView        tvTitle;
    @InjectView(R.id.tv_scannum)
    TextView        tvScannum;
    @InjectView(R.id.tv_right)
    TextView        tvRight;
    @InjectView(R.id.ll_right)
    LinearLayout    llRight;
    @InjectView(R.id.tv_total_num)
    TextView        tvTotalNum;
    @InjectView(R.id.title)
    RelativeLayout  title;
    @InjectView(R.id.iv_check_accept_other_doorphoto)
    SimpleDraweeView    ivCheckAcceptOtherDoorphoto;
    @InjectView(R.id.iv_check_accept_other_positionphoto)
    SimpleDraweeView    ivCheckAcceptOtherPositionphoto;
    @InjectView(R.id.iv_check_accept_other_equipphoto)
    SimpleDraweeView    ivCheckAcceptOtherEquipphoto;
    @InjectView(R.id.lv_check_accept_other)
    ListView        lv_check_accept_other;
    @InjectView(R.id.ll_scro)
    LinearLayout    ll_scro;
    @InjectView(R.id.tv_check_accept_other_next)
    TextView        tvCheckAcceptOtherNext;
    /**
     * Local path of the last chosen image. After that image's upload succeeds, it is shown in the
     * matching view.
     */
    private String photo_path;
    /**
     * Slot-and-source code from the photo dialog: 100, 200 or 300 for camera and 101, 201 or 301
     * for gallery. The hundreds digit selects the slot: 1 house, 2 device location, 3 device
     * screen. The value must survive until the upload finishes, because uploadPhoto reads it to
     * decide which URL field and image to update.
     */
    int resultCode;
    private File                          mCacheFile; //缓存文件 用于拍照后保存数据
    private CheckAcceptCheckboxAdapter    adapter;
    private String                        applyId;
    /**
     * Uploaded URLs for the three photos. They stay null until an upload on this screen succeeds,
     * even though loadData shows server images, and Next refuses to submit while any of them is
     * empty.
     */
    private String                        housePic;
    private String                        deviceLocationPic;
    private String                        deviceScreenPic;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 7;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_accept_other);
        ButterKnife.inject(this);
        // Both focusable flags must be set for requestFocus to take effect in touch mode. Focusing
        // the container at start keeps the first focus off its children.
        ll_scro.setFocusable(true);
        ll_scro.setFocusableInTouchMode(true);
        ll_scro.requestFocus();
        tvTitle.setText("变更验收");
        // applyId is sent unchanged in both the load and the submit request.
        applyId = getIntent().getStringExtra("applyId");
        loadData();
        // The guard avoids registering the same subscriber twice, which the bus rejects. onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Fetches the acceptance data for applyId, with a progress dialog open from onStart to
     * onComplete. The adapter is created only while it is null, so a second call refreshes the
     * three images but keeps the checklist rows from the first load.
     */
    private void loadData()
    {
        // Replaces the shared map on each call, so only applyId is sent.
        map = new HashMap<>();
        map.put("applyId", applyId);
        HttpServiceImp.getIntance().getAlseCheck(this, map, new ResponseListener<CheckAcceptCheboxEntity>()
        {
            @Override
            public void onStart()
            {
                super.onStart();
                startProgressDialog();
            }

            @Override
            public void onFailure(ServerException e)
            {
                super.onFailure(e);
                ToastUtil.show(context, e.getMessage());
            }

            @Override
            public void onComplete()
            {
                super.onComplete();
                stopProgressDialog();
            }

            @Override
            public void onSuccess(CheckAcceptCheboxEntity checkAcceptCheboxEntity)
            {
                super.onSuccess(checkAcceptCheboxEntity);
                // Shows the server's image URLs in the three views; this does not fill housePic or
                // the other URL fields.
                ivCheckAcceptOtherDoorphoto.setImageURI(checkAcceptCheboxEntity.getPic().getHouse());
                ivCheckAcceptOtherPositionphoto.setImageURI(checkAcceptCheboxEntity.getPic().getDeviceLocation());
                ivCheckAcceptOtherEquipphoto.setImageURI(checkAcceptCheboxEntity.getPic().getDeviceScreen());
                if (adapter == null)
                {
                    adapter = new CheckAcceptCheckboxAdapter(context, checkAcceptCheboxEntity.getOperateOpenList());
                    lv_check_accept_other.setAdapter(adapter);
                    // Runs after setAdapter because the list's height is worked out from the
                    // adapter's rows.
                    Utility.setListViewHeightBasedOnChildren(lv_check_accept_other);
                }
            }
        });
    }

    @OnClick({R.id.iv_check_accept_other_doorphoto, R.id.iv_check_accept_other_positionphoto, R.id.iv_check_accept_other_equipphoto, R.id.tv_check_accept_other_next, R.id.iv_back})
    public void onViewClicked(View view)
    {
        // The photo cases only open a dialog and record a code. The actual capture or pick, the
        // upload and the URL assignment happen in later callbacks.
        switch (view.getId())
        {
            case R.id.iv_check_accept_other_doorphoto:
                MyDialogUtils.showPhotoDialog(CheckAcceptOtherActivity.this, new MyDialogUtils.TakePhotoListener()
                {

                    @Override
                    public void take()
                    {
                        try
                        {
                            // The cache file is created before the permission step so the camera
                            // has a target, and onActivityResult later reads the image back from
                            // it.
                            mCacheFile = FileUtils.createImageFile(context);
                            PermisssionUtils.takePhotoPermisssion(context, mCacheFile, 100);
                            // Set after the call; the field is read only in the later permission,
                            // activity-result and upload callbacks.
                            resultCode = 100;
                        }
                        catch (IOException e)
                        {
                            // If the file cannot be created, the permission step is skipped,
                            // resultCode keeps its previous value and mCacheFile still points at
                            // any earlier file.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void pick()
                    {
                        // A gallery pick needs no cache file, because the image path comes from
                        // the returned Uri.
                        PermisssionUtils.requestHandsetPermission(context, 101);
                        resultCode = 101;
                    }

                    @Override
                    public void cancel()
                    {

                    }
                });
                break;

            case R.id.iv_check_accept_other_positionphoto:
                // Same flow as the house photo, using 200 for camera and 201 for gallery.
                MyDialogUtils.showPhotoDialog(CheckAcceptOtherActivity.this, new MyDialogUtils.TakePhotoListener()
                {

                    @Override
                    public void take()
                    {
                        try
                        {
                            mCacheFile = FileUtils.createImageFile(context);
                            PermisssionUtils.takePhotoPermisssion(context, mCacheFile, 200);
                            resultCode = 200;
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void pick()
                    {
                        PermisssionUtils.requestHandsetPermission(context, 201);
                        resultCode = 201;
                    }

                    @Override
                    public void cancel()
                    {

                    }
                });
                break;

            case R.id.iv_check_accept_other_equipphoto:
                // Same flow again, using 300 for camera and 301 for gallery.
                MyDialogUtils.showPhotoDialog(CheckAcceptOtherActivity.this, new MyDialogUtils.TakePhotoListener()
                {

                    @Override
                    public void take()
                    {
                        try
                        {
                            mCacheFile = FileUtils.createImageFile(context);
                            PermisssionUtils.takePhotoPermisssion(context, mCacheFile, 300);
                            resultCode = 300;
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void pick()
                    {
                        PermisssionUtils.requestHandsetPermission(context, 301);
                        resultCode = 301;
                    }

                    @Override
                    public void cancel()
                    {

                    }
                });
                break;
            case R.id.tv_check_accept_other_next:
                // All three uploaded URLs are required; the server images shown by loadData do not
                // count.
                if (TextUtils.isEmpty(housePic) || TextUtils.isEmpty(deviceLocationPic) || TextUtils.isEmpty(deviceScreenPic))
                {
                    ToastUtil.show(context, "请上传图片");
                    return;
                }
                List<CheckAcceptKeyValueEntity> list = new ArrayList<>();
                Map<String, Object> objMap = new HashMap<>();
                // A null adapter means the checklist never loaded, so this retries the fetch and
                // the user has to tap Next again.
                if (adapter == null)
                {
                    loadData();
                    return;
                }
                // Each row becomes a name/value pair built from its value and its isSelect flag.
                // For a checklist of two rows, checkContent is a JSON array with two such objects.
                for (CheckAcceptCheboxEntity.OperateOpenListBean operateOpenListBean : adapter.list)
                {
                    CheckAcceptKeyValueEntity keyValueEntity = new CheckAcceptKeyValueEntity();
                    keyValueEntity.name = operateOpenListBean.getValue();
                    keyValueEntity.value = operateOpenListBean.isSelect;
                    list.add(keyValueEntity);
                }
                Gson gson = new Gson();
                // Requires MyApplication.user to be set by the time Next is tapped.
                objMap.put("userId", MyApplication.user.id);
                objMap.put("applyId", applyId);
                objMap.put("housePic", housePic);
                objMap.put("deviceScreenPic", deviceScreenPic);
                objMap.put("deviceLocationPic", deviceLocationPic);
                objMap.put("checkContent", gson.toJson(list));
                HttpServiceImp.getIntance().updateAlseCheck(this, objMap, new ResponseListener<String>()
                {
                    @Override
                    public void onStart()
                    {
                        super.onStart();
                        startProgressDialog();
                    }

                    @Override
                    public void onFailure(ServerException e)
                    {
                        super.onFailure(e);
                        ToastUtil.show(context, e.getMessage());
                    }

                    @Override
                    public void onComplete()
                    {
                        super.onComplete();
                        stopProgressDialog();
                    }

                    @Override
                    public void onSuccess(String s)
                    {
                        super.onSuccess(s);
                        try
                        {
                            // A body that is not a JSON object throws JSONException, which is only
                            // printed, so no dialog appears and the screen stays open. optString
                            // gives an empty deviceId when the key is absent.
                            JSONObject datas = new JSONObject(s);
                            final String deviceId = datas.optString("deviceId");
                            MyDialogUtils.showCheckedDialog(context, new MyDialogUtils.CheckedSendListener()
                            {
                                @Override
                                public void update()
                                {
                                    // Opens equipment collection in check mode for the returned
                                    // device, then posts CHECKTO_QUIPMENTINFO, which this activity
                                    // also receives and answers with finish.
                                    Intent intent = new Intent(context, EquipmentInfoCollectActivity.class);
                                    intent.putExtra("tag", "check");
                                    intent.putExtra("deviceId", deviceId);
                                    startActivity(intent);
                                    EventBus.getDefault().post(new MyEvent(MyEvent.CHECKTO_QUIPMENTINFO));
                                    finish();
                                }

                                @Override
                                public void updateLater()
                                {
                                    // Lets other subscribers know the acceptance is done without
                                    // going on to collection, then closes this screen.
                                    EventBus.getDefault().post(new MyEvent(MyEvent.CHECKACCEPTFINISH));
                                    finish();
                                }
                            });
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * Continues the photo flow once permission is granted, using the stored resultCode and, for
     * the camera, mCacheFile. An empty grantResults, as from a cancelled request, counts as
     * denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE)
        {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                // Passes the stored slot code on to the camera launch.
                PermisssionUtils.takePhoto(mCacheFile, context, resultCode);
            }
            else
            {
                // Permission Denied
                Toast.makeText(context, "获取权限失败，请检查您是否允许了：拍照、文件访问、文件读写权限", Toast.LENGTH_SHORT)
                        .show();
            }
        }
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE2)
        {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                // Passes the stored slot code on to the gallery launch.
                PermisssionUtils.choosePhoto(context, resultCode);
            }
            else
            {
                // Permission Denied
                Toast.makeText(this, "获取权限失败，请检查您是否允许了：拍照、文件访问、文件读写权限", Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The resultCode parameter is the activity result and hides the field. The field still
        // holds the slot code that uploadPhoto reads.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            // Camera cases: the image is decoded from mCacheFile with TakePhotoUtils, saved again,
            // and the path SaveBitmap returns is uploaded.
            case 100:
            case 200:
            case 300:
                if (resultCode == RESULT_OK)
                {
                    try
                    {
                        photo_path = mCacheFile.getAbsolutePath();
                        Bitmap bitmap = TakePhotoUtils.getBitmapNew(photo_path, 2);
                        String photoFileTab = TakePhotoUtils.SaveBitmap(context, bitmap, photo_path);
                        uploadPhoto(photoFileTab);
                    }
                    catch (Throwable e)
                    {
                        // Catching Throwable means decode or save failures, including
                        // out-of-memory errors, end in a retry toast instead of a crash.
                        e.printStackTrace();
                        ToastUtil.show(context, "图片处理失败，请重试");
                    }
                }
                break;
            case 101:
            case 201:
            case 301:
                if (resultCode == RESULT_OK)
                {
                    // Gallery cases: the Uri is resolved to a file path and uploaded; a null Uri
                    // skips the upload without any message.
                    Uri uri = data.getData();
                    if (uri != null)
                    {
                        photo_path = ImageUploadUtils.getRealPathFromURI(this, uri);
                        uploadPhoto(photo_path);
                    }
                }
                break;
        }
    }

    /**
     * 图片上传
     *
     * @param photoFileTab
     */
    private void uploadPhoto(String photoFileTab)
    {
        // On success, stores the returned URL in the field chosen by the slot code: 100 or 101 set
        // housePic, 200 or 201 deviceLocationPic, and 300 or 301 deviceScreenPic. Any other code
        // stores nothing.
        ImageUploadUtils.uploadPhtoto(photoFileTab, new UploadPhotoListener()
        {


            @Override
            public void onSuccess(String url)
            {
                if (CheckAcceptOtherActivity.this.resultCode == 100 || CheckAcceptOtherActivity.this.resultCode == 101)
                {
                    housePic = url;
                    // The view shows the local photo_path, not the uploaded URL. For a camera
                    // photo, that is the path of mCacheFile.
                    ivCheckAcceptOtherDoorphoto.setImageURI(Uri.parse("file://" + photo_path));
                }
                else if (CheckAcceptOtherActivity.this.resultCode == 200 || CheckAcceptOtherActivity.this.resultCode == 201)
                {
                    deviceLocationPic = url;
                    ivCheckAcceptOtherPositionphoto.setImageURI(Uri.parse("file://" + photo_path));
                }
                else if (CheckAcceptOtherActivity.this.resultCode == 300 || CheckAcceptOtherActivity.this.resultCode == 301)
                {
                    deviceScreenPic = url;
                    ivCheckAcceptOtherEquipphoto.setImageURI(Uri.parse("file://" + photo_path));
                }
            }

            @Override
            public void onStart()
            {
                // The progress dialog stays open from the start of the upload until it completes,
                // whether it succeeds or fails.
                startProgressDialog();
            }

            @Override
            public void onComplete()
            {
                stopProgressDialog();
            }


        }, context);
    }

    /**
     * @param event {@link EventBus#post(Object) }注册方法
     */
    public void onEventMainThread(MyEvent event)
    {
        // greenrobot EventBus calls onEventMainThread on the main thread by naming convention.
        // Only CHECKTO_QUIPMENTINFO closes this screen.
        if (event.message.equals(MyEvent.CHECKTO_QUIPMENTINFO))
        {
            finish();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Pairs with the registration in onCreate so the bus no longer holds a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
