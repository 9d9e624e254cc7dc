/*
 * Drives the change-reason step of an equipment change request. It fills a form from an
 * EquipChangeReasonEntity passed in the launching intent, and writes each choice back into that
 * same entity: main and deputy cabinets, reason, protocol dates, supplement text and photo file
 * ids. A photo tap goes through camera or storage permission checks, then the camera or gallery,
 * then an upload. The shared index field remembers which of the six slots is in progress across
 * those separate callbacks. When checkIn passes, the entity goes on to
 * EquipmentChangeChargeActivity. A RESULT_OK from that screen, or a COMPLETEADD event on EventBus,
 * closes this one.
 */
package com.example.emprun.property.change.complete_add;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.example.emprun.base.ClientBaseActivity;
import com.example.emprun.bean.DictsMapTypeModel;
import com.example.emprun.http.HttpServiceImp;
import com.example.emprun.property.change.entity.EquipChangeReasonEntity;
import com.example.emprun.property.change.entity.MainCabinetList;
import com.example.emprun.utils.FileUtils;
import com.example.emprun.utils.ImageUploadUtils;
import com.example.emprun.utils.MyDialogUtils;
import com.example.emprun.utils.MyEvent;
import com.example.emprun.utils.TakePhotoUtils;
import com.example.emprun.utils.ToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on ClientBaseActivity for the context field and for startProgressDialog and
 * stopProgressDialog, which the upload and permission paths use.
 */
public class EquipmentChangeReasonActivity extends ClientBaseActivity {


    /**
     * These fields are filled by the view injector when onCreate calls ButterKnife.inject. They
     * stay null before that call and after the injector's reset.
     */
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.rl_app_addmaincabinet)
    RelativeLayout rlAppAddmaincabinet;
    @InjectView(R.id.tv_addmaincabinet)
    TextView tvAddmaincabinet;
    @InjectView(R.id.rl_app_adddeputycabinet)
    RelativeLayout rlAppAdddeputycabinet;
    @InjectView(R.id.tv_adddeputycabinet)
    TextView tvAdddeputycabinet;
    @InjectView(R.id.rl_app_change_reason)
    RelativeLayout rlAppChangeReason;
    @InjectView(R.id.tv_change_reason)
    TextView tvChangeReason;
    @InjectView(R.id.rl_app_reason_starttime)
    RelativeLayout rlAppReasonStarttime;
    @InjectView(R.id.tv_reason_starttime)
    TextView tvReasionStartTime;
    @InjectView(R.id.rl_app_reason_endtime)
    RelativeLayout rlAppReasonEndtime;
    @InjectView(R.id.tv_reason_endtime)
    TextView tvReasionEndTime;
    @InjectView(R.id.rl_app_reason_original_money)
    RelativeLayout rlAppReasonOriginalMoney;
    @InjectView(R.id.et_app_reason_original_money)
    EditText etAppReasonOriginalMoney;
    @InjectView(R.id.rl_app_reason_now_money)
    RelativeLayout rlAppReasonNowMoney;
    @InjectView(R.id.et_app_reason_now_money)
    EditText etAppReasonNowMoney;
    @InjectView(R.id.rl_tab1)
    RelativeLayout rlTab1;
    @InjectView(R.id.rl_tab2)
    RelativeLayout rlTab2;
    @InjectView(R.id.rl_tab3)
    RelativeLayout rlTab3;
    @InjectView(R.id.rl_tab4)
    RelativeLayout rlTab4;
    @InjectView(R.id.rl_tab5)
    RelativeLayout rlTab5;
    @InjectView(R.id.rl_tab6)
    RelativeLayout rlTab6;
    @InjectView(R.id.sd_1)
    SimpleDraweeView sd_1;
    @InjectView(R.id.sd_2)
    SimpleDraweeView sd_2;
    @InjectView(R.id.sd_3)
    SimpleDraweeView sd_3;
    @InjectView(R.id.sd_4)
    SimpleDraweeView sd_4;
    @InjectView(R.id.sd_5)
    SimpleDraweeView sd_5;
    @InjectView(R.id.sd_6)
    SimpleDraweeView sd_6;
    @InjectView(R.id.ll_app_reason_supplement)
    LinearLayout llAppReasonSupplement;
    @InjectView(R.id.et_app_reason_supplement)
    EditText etAppReasonSupplement;
    @InjectView(R.id.tv_app_reason_next)
    TextView tvAppReasonNext;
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
    /**
     * This is the output location handed to the camera. From API level 25 up it is a MediaStore
     * content Uri for mCacheFile's path, otherwise a file Uri for it.
     */
    private Uri fileUri;
    /**
     * The file the camera writes into. takePhoto must set it before request 199 returns, because
     * that result reads its path back to build the thumbnail.
     */
    private File mCacheFile;
    /**
     * Codes 6, 7 and 8 are distinct so onRequestPermissionsResult can tell the flows apart. Code 6
     * follows a camera request, code 7 a storage request for the gallery, and code 8 a storage
     * request before taking a photo.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 6;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 7;
    private static final int MY_PERMISSIONS_REQUEST_WRITE = 8;//读写权限
    /**
     * Code 200 must stay different from the other request codes handled in onActivityResult (100,
     * 150, 190 and 199), or a gallery result would fall into the wrong case.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 200;//选择照片
    /**
     * The photo slot, from 1 to 6, of the last tapped image. It is set before any permission
     * prompt, then read in onActivityResult and commonUpFile. Because only one value is held, a
     * second photo flow started before the first finishes redirects the first one's result.
     */
    private int index;


    public static String MAINCABINET = "mainCabinet";
    /**
     * This key is used both for the launch bundle and for the entity returned by request 150 and
     * sent to the charge screen.
     */
    public static String ENTITY = "entity";

    /**
     * This is the single record that every dialog and result writes into. Request 150 replaces it
     * with the object returned by the main-cabinet screen.
     */
    private EquipChangeReasonEntity entity;
    /**
     * Only the value complete_add_wait triggers prefilling in getIntentData. The value is
     * forwarded unchanged to the charge screen.
     */
    private String from;

    /**
     * Starts this screen for a result, with the entity under ENTITY. No "from" extra is set here,
     * so a screen started this way skips prefilling and shows an empty form.
     */
    public static void launch(Activity activity, EquipChangeReasonEntity cabinet, int requestCode) {
        Intent intent = new Intent(activity, EquipmentChangeReasonActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ENTITY, cabinet);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * setContentView must come before inject, which looks views up in that layout. getIntentData
     * must come after inject, because it writes into the bound views. The isRegistered check keeps
     * a second registration from being attempted.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipchange_apply_mainreason);
        ButterKnife.inject(this);
        tvTitle.setText("变更申请");

        getIntentData();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    //获取数据
    private void getIntentData() {

        // getExtras must not be null, so a caller must always supply the bundle. A launch without
        // it fails here rather than showing the form.
        from = getIntent().getStringExtra("from");
        entity = (EquipChangeReasonEntity) getIntent().getExtras().getSerializable(ENTITY);


        // When prefilling, mainCabinet, minorCabinets and reason must all be non-null, since their
        // members are read without checks. For example, reason "5" sets the new-outlet label,
        // shows rows 4 to 6 and loads the three saved photo URLs.
        if ("complete_add_wait".equals(from)) {
            tvAddmaincabinet.setText(entity.mainCabinet.assetNo != null ? entity.mainCabinet.assetNo : "");
            tvAdddeputycabinet.setText("已选择" + entity.minorCabinets.size() + "个设备");
            if ("5".equals(entity.reason.reason)) {
                tvChangeReason.setText("优化调整-新增网点");
            }
            tvReasionStartTime.setText(entity.reason.protocolStartTime != null ? entity.reason.protocolStartTime : "");
            tvReasionEndTime.setText(entity.reason.protocolEndTime != null ? entity.reason.protocolEndTime : "");
            // The rows shown depend on the saved reason. With any reason other than the listed
            // codes, every optional row stays hidden and only the supplement box shows.
            setViewVisible1(entity.reason.reason);
            if ("5".equals(entity.reason.reason)) {
                sd_4.setImageURI(entity.reason.houseUrl);
                sd_5.setImageURI(entity.reason.deviceLocationUrl);
                sd_6.setImageURI(entity.reason.deviceHintUrl);
                etAppReasonSupplement.setText(entity.reason.reasonOther != null ? entity.reason.reasonOther : "");
            }
        }
    }

    @OnClick({R.id.rl_app_addmaincabinet, R.id.rl_app_adddeputycabinet, R.id.rl_app_change_reason, R.id.rl_app_reason_starttime, R.id.rl_app_reason_endtime, R.id.sd_1, R.id.sd_2, R.id.sd_3, R.id.sd_4, R.id.sd_5, R.id.sd_6, R.id.tv_app_reason_next, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_app_addmaincabinet:
                // Request 150 passes the whole entity along. The result branch then replaces this
                // screen's entity with the one sent back.
                EquipSelectMainCabinetActivity.launch(this, entity, 150);
                break;
            case R.id.rl_app_adddeputycabinet:
                // The deputy-cabinet screen receives the already-chosen ids joined with commas.
                // For example, items with ids a, b and c give "a,b,c", and no items gives an empty
                // string.
                Intent intent = new Intent(context, EquipSelectDeputyCabinetActivity.class);
                String equipId = "";
                if(entity!=null&& entity.minorCabinets!=null){
                    if(entity.minorCabinets.size()>0){
                        for (int i=0;i<entity.minorCabinets.size();i++){
                            if(i==0){
                                equipId = entity.minorCabinets.get(0).acquisitionItemId;
                            }else {
                                equipId = equipId + "," + entity.minorCabinets.get(i).acquisitionItemId;
                            }

                        }
                    }

                }
                intent.putExtra("id", equipId);
                startActivityForResult(intent, 190);
                break;
            case R.id.rl_app_change_reason:
                // setViewVisible1 runs before the label is shown, so the rows match the chosen
                // value. The stored reason is the item's value, not its label, and that value is
                // what checkIn and setViewVisible1 test.
                MyDialogUtils.showCompleteAddReason(this, new MyDialogUtils.OnItemChoosedNewListener() {
                    @Override
                    public void onItemChoosed(DictsMapTypeModel item) {
                        if (item != null) {
                            setViewVisible1(item.value);
                        }
                        tvChangeReason.setText(item.label);
                        entity.reason.reason = item.value;
                    }
                });

                break;
            case R.id.rl_app_reason_starttime:
                // The chosen date string is stored exactly as the dialog returns it. No check
                // compares the start date with the end date.
                MyDialogUtils.showYMDDialog(this, new MyDialogUtils.OnDataChoosedListener() {
                    @Override
                    public void onDataChoosed(String data) {
                        tvReasionStartTime.setText(data);
                        entity.reason.protocolStartTime = data;
                    }
                });
                break;
            case R.id.rl_app_reason_endtime:
                MyDialogUtils.showYMDDialog(this, new MyDialogUtils.OnDataChoosedListener() {
                    @Override
                    public void onDataChoosed(String data) {
                        tvReasionEndTime.setText(data);
                        entity.reason.protocolEndTime = data;
                    }
                });
                break;
            // Slots 1 to 3 go straight to the camera path. Slots 4 to 6 first ask whether to take
            // a photo or pick one from the gallery.
            case R.id.sd_1:
                reuqestPermisssion(1);
                break;
            case R.id.sd_2:
                reuqestPermisssion(2);
                break;
            case R.id.sd_3:
                reuqestPermisssion(3);
                break;
            case R.id.sd_4:
                // take goes through the camera permission chain and pick through the storage
                // permission chain. cancel leaves index and the slot unchanged.
                MyDialogUtils.showPhotoDialog(this, new MyDialogUtils.TakePhotoListener() {
                    @Override
                    public void take() {
                        reuqestPermisssion(4);
                    }

                    @Override
                    public void pick() {
                        requestHandsetPermission(4);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.sd_5:
                MyDialogUtils.showPhotoDialog(this, new MyDialogUtils.TakePhotoListener() {
                    @Override
                    public void take() {
                        reuqestPermisssion(5);
                    }

                    @Override
                    public void pick() {
                        requestHandsetPermission(5);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.sd_6:
                MyDialogUtils.showPhotoDialog(this, new MyDialogUtils.TakePhotoListener() {
                    @Override
                    public void take() {
                        reuqestPermisssion(6);
                    }

                    @Override
                    public void pick() {
                        requestHandsetPermission(6);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.tv_app_reason_next:

                // The charge screen gets the same from value and the current entity. Its RESULT_OK
                // on request 100 is passed back up by onActivityResult.
                if (checkIn()) {
                    Intent charge = new Intent(this, EquipmentChangeChargeActivity.class);
                    charge.putExtra("from", from);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(ENTITY, entity);
                    charge.putExtras(bundle);
                    startActivityForResult(charge, 100);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    //验证输入
    private boolean checkIn() {
        boolean isCheck = true;
        entity.reason.reasonOther= etAppReasonSupplement.getText().toString().trim(); //补充意见
        //主柜
        if (TextUtils.isEmpty(entity.mainCabinet.assetNo)) {
            isCheck = false;
            ToastUtil.show(this, "选择主柜");
            return isCheck;
        }
        //副柜
        if (entity.minorCabinets == null || entity.minorCabinets.size() <=0) {
            isCheck = false;
            ToastUtil.show(this, "选择副柜");
            return isCheck;
        }
        //变更原因
        if (TextUtils.isEmpty(entity.reason.reason)) {
            isCheck = false;
            ToastUtil.show(this, "选择变更原因");
            return isCheck;
        }
        //协议开始时间
        if (TextUtils.isEmpty(entity.reason.protocolStartTime)) {
            isCheck = false;
            ToastUtil.show(this, "选择协议开始时间");
            return isCheck;
        }
        //协议结束时间
        if (TextUtils.isEmpty(entity.reason.protocolEndTime)) {
            isCheck = false;
            ToastUtil.show(this, "选择协议结束时间");
            return isCheck;
        }

        // The house, deviceLocation and deviceHint values are file ids set by commonUpFile after
        // an upload succeeds. An image that is shown but whose upload failed still fails this
        // check.
        if (TextUtils.isEmpty(entity.reason.house)) {
            isCheck = false;
            ToastUtil.show(this, "拍摄小区门口照");
            return isCheck;
        }
        //摆放位置照
        if (TextUtils.isEmpty(entity.reason.deviceLocation)) {
            isCheck = false;
            ToastUtil.show(this, "拍摄摆放位置照");
            return isCheck;
        }

        //摆放示意图
        if (TextUtils.isEmpty(entity.reason.deviceHint)) {
            isCheck = false;
            ToastUtil.show(this, "拍摄摆放示意图");
            return isCheck;
        }



        return isCheck;
    }

    /**
     * A sample trace: camera granted under code 6, but storage missing, leads to a request under
     * code 8; granting that reaches takePhoto. For code 7, a grant opens the gallery.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array is treated as a cancelled prompt. The progress dialog is closed,
        // and grantResults[0] is never read.
        if (grantResults.length == 0) {
            stopProgressDialog();
            return;
        }
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                int hasWriteExternalstorage = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (hasWriteExternalstorage != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE);
                } else {
                    takePhoto(); //拍照
                }
            } else {
                ToastUtil.show(this, "获取权限失败，请检查您是否允许了：拍照、文件访问、文件读写权限");
            }
        }
        //选择照片
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE2) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                choosePhoto();
            } else {
                stopProgressDialog();
                Toast.makeText(this, "获取权限失败，请检查您是否允许了：拍照、文件访问、文件读写权限", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == MY_PERMISSIONS_REQUEST_WRITE && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            takePhoto(); //拍照
        }
        // This runs for every code, so any denial closes the progress dialog. After a code 6
        // denial, the toast above is shown as well.
        if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            stopProgressDialog();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The charge screen succeeding closes this screen too, and passes RESULT_OK to whoever
            // launched it.
            case 100:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            case 150:
                if (resultCode == RESULT_OK) {
                    // The returned object replaces the entity outright. If it lacks a main
                    // cabinet, the label is left as it was, but the entity is still swapped.
                    entity = (EquipChangeReasonEntity) data.getExtras().getSerializable(ENTITY);
                    if (entity != null && entity.mainCabinet != null) {
                        tvAddmaincabinet.setText(entity.mainCabinet.assetNo != null ? entity.mainCabinet.assetNo : "");
                    }
                }
                break;
            case 190:
                if (resultCode == RESULT_OK) {
                    try {
                        // Each selected item becomes a new Cabinet, with its id stored as
                        // acquisitionItemId. A null list leaves an empty list on the entity and
                        // the label unchanged. Any exception, for example from missing data, is
                        // printed and leaves the entity as it was.
                        MainCabinetList temp = (MainCabinetList) data.getSerializableExtra("bean");
                        List<MainCabinetList.MainCabinet> selectDeputyCabinetList = temp.list;
                        List<EquipChangeReasonEntity.Cabinet> minorCabinetsIds= new ArrayList<>();
                        if (selectDeputyCabinetList != null) {
                            tvAdddeputycabinet.setText("已选择" + selectDeputyCabinetList.size() + "个副柜");
                            for (int i=0;i<selectDeputyCabinetList.size();i++){
                                EquipChangeReasonEntity.Cabinet cab= new EquipChangeReasonEntity.Cabinet();
                                cab.acquisitionItemId= selectDeputyCabinetList.get(i).id;
                                cab.assetNo= selectDeputyCabinetList.get(i).assetNo;
                                minorCabinetsIds.add(cab);
                            }

                        }
                        entity.minorCabinets=minorCabinetsIds;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 199:
                if (resultCode == RESULT_OK) {
                    try {
                        // The shrunk copy is saved and then shown in the slot given by index. Any
                        // index outside 1 to 5 falls through to sd_6. The saved path, not the
                        // camera file, is what gets uploaded.
                        String photoPath = mCacheFile.getAbsolutePath();
                        Bitmap smallBitmap = TakePhotoUtils.getBitmapNew(photoPath, 2);
                        String smallPhoto = TakePhotoUtils.SaveBitmap(this, smallBitmap, photoPath);
                        if (index == 1) {
                            sd_1.setImageURI(Uri.parse("file://" + smallPhoto));
                        } else if (index == 2) {
                            sd_2.setImageURI(Uri.parse("file://" + smallPhoto));
                        } else if (index == 3) {
                            sd_3.setImageURI(Uri.parse("file://" + smallPhoto));
                        } else if (index == 4) {
                            sd_4.setImageURI(Uri.parse("file://" + smallPhoto));
                        } else if (index == 5) {
                            sd_5.setImageURI(Uri.parse("file://" + smallPhoto));
                        } else {
                            sd_6.setImageURI(Uri.parse("file://" + smallPhoto));
                        }
                        commonUpFile(smallPhoto, index);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.show(this, "照片处理失败，请重新拍照");
                    }
                }
                break;

            case REQUEST_CODE_PICK_IMAGE:
                if (resultCode == RESULT_OK) {

                    String photoPath;
                    // A null Uri skips both display and upload. Only slots 4 and 5 are named here,
                    // so any other index shows the image in sd_6.
                    Uri uri = data.getData();
                    if (uri != null) {
                        photoPath = ImageUploadUtils.getRealPathFromURI(this, uri);
                        if (index == 4) {
                            sd_4.setImageURI(Uri.parse("file://" + photoPath));
                        } else if (index == 5) {
                            sd_5.setImageURI(Uri.parse("file://" + photoPath));
                        } else {
                            sd_6.setImageURI(Uri.parse("file://" + photoPath));
                        }
                        commonUpFile(photoPath, index);
                    }
                }
                break;


        }
    }

    //公共图片上传
    private void commonUpFile(String photoPath, final int index) {
        // The file is sent as a multipart form part named fileObj with type image/jpg. The
        // progress dialog opens in onStart and is closed on success, on failure and on complete.
        File file = new File(photoPath);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/jpg"), file);
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("fileObj", file.getName(), requestFile).build();
        HttpServiceImp.getIntance().commonUpFile(this, requestBody, new ResponseListener<String>() {
            @Override
            public void onStart() {
                super.onStart();
                startProgressDialog();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                stopProgressDialog();
                try {
                    JSONObject json = new JSONObject(response);
                    // optString gives an empty string when fileId is absent, which checkIn then
                    // treats as a missing photo. Index 4 fills house, 5 fills deviceLocation, and
                    // every other index fills deviceHint.
                    String fileId = json.optString("fileId");
                    if (index == 4) {
                        entity.reason.house = fileId;
                    } else if (index == 5) {
                        entity.reason.deviceLocation = fileId;
                    } else {
                        entity.reason.deviceHint = fileId;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ServerException e) {
                super.onFailure(e);
                ToastUtil.show(EquipmentChangeReasonActivity.this, e.getMessage());
                stopProgressDialog();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                stopProgressDialog();
            }
        });

    }


    //判断是否有打开相机的权限
    private void reuqestPermisssion(int index1) {
        try {
            // index is set first so that callbacks arriving after an asynchronous permission
            // prompt still know the slot. The camera permission is checked before storage, and
            // takePhoto runs only when both are already granted.
            index = index1;
            int hasCamePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (hasCamePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
            } else {
                int hasWriteExternalstorage = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (hasWriteExternalstorage != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE);
                } else {
                    takePhoto();  //拍照
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //选择照片权限
    private void requestHandsetPermission(int index1) {

        try {
            // The gallery path needs only the storage permission, and asks for it under code 7 so
            // the grant leads to choosePhoto.
            index = index1;
            int hasWriteExternalstorage = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasWriteExternalstorage != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_CALL_PHONE2);
            } else {
                choosePhoto();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //  选择照片
    private void choosePhoto() {
        // The picked image returns under REQUEST_CODE_PICK_IMAGE with its Uri in the result's
        // data.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }

    //拍照
    private void takePhoto() {
        try {
            // An IOException is only printed. mCacheFile then keeps whatever value it had before.
            mCacheFile = createImageFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From API level 25 up, a content Uri from MediaStore pointing at the same path is used
        // instead of a file Uri. The camera writes to that path either way, so request 199 can
        // read it back.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            //Android 7.0
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, mCacheFile.getAbsolutePath());
            fileUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } else {
            fileUri = Uri.fromFile(mCacheFile);
        }
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        startActivityForResult(takePictureIntent, 199);
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        File image;
        // With storage mounted, the file goes in FileUtils.DIR_PHOTO, named by the current
        // milliseconds, and the folder is created if needed. Otherwise createTempFile adds its own
        // unique part to the JPEG_ and timestamp prefix in the app's pictures folder.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 创建目录
            File dir = new File(FileUtils.DIR_PHOTO);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // 创建文件
            image = new File(FileUtils.DIR_PHOTO, System.currentTimeMillis()
                    + ".jpg");
        } else {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String imageFileName = "JPEG_" + timeStamp + "_";
            File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
        }


        return image;
    }

    /**
     * 根据变更原因显示界面
     * type:变更原因   1:金额   5:新增网点
     */
    private void setViewVisible1(final String type) {
        if ("1".equals(type)) {
            rlAppReasonOriginalMoney.setVisibility(View.VISIBLE);
            rlAppReasonNowMoney.setVisibility(View.VISIBLE);
            rlTab1.setVisibility(View.GONE);
            rlTab2.setVisibility(View.GONE);
            rlTab3.setVisibility(View.GONE);
            rlTab4.setVisibility(View.GONE);
            rlTab5.setVisibility(View.GONE);
            rlTab6.setVisibility(View.GONE);
            llAppReasonSupplement.setVisibility(View.VISIBLE);
        } else if ("5".equals(type)) {
            rlAppReasonOriginalMoney.setVisibility(View.GONE);
            rlAppReasonNowMoney.setVisibility(View.GONE);
            rlTab1.setVisibility(View.GONE);
            rlTab2.setVisibility(View.GONE);
            rlTab3.setVisibility(View.GONE);
            rlTab4.setVisibility(View.VISIBLE);
            rlTab5.setVisibility(View.VISIBLE);
            rlTab6.setVisibility(View.VISIBLE);
            llAppReasonSupplement.setVisibility(View.VISIBLE);
        } else if ("6".equals(type)) {
            rlAppReasonOriginalMoney.setVisibility(View.GONE);
            rlAppReasonNowMoney.setVisibility(View.GONE);
            rlTab1.setVisibility(View.VISIBLE);
            rlTab2.setVisibility(View.VISIBLE);
            rlTab3.setVisibility(View.GONE);
            rlTab4.setVisibility(View.GONE);
            rlTab5.setVisibility(View.GONE);
            rlTab6.setVisibility(View.GONE);
            llAppReasonSupplement.setVisibility(View.VISIBLE);
        }else if ("7".equals(type)||"8".equals(type)||"9".equals(type)) {
            rlAppReasonOriginalMoney.setVisibility(View.GONE);
            rlAppReasonNowMoney.setVisibility(View.GONE);
            rlTab1.setVisibility(View.GONE);
            rlTab2.setVisibility(View.GONE);
            rlTab3.setVisibility(View.VISIBLE);
            rlTab4.setVisibility(View.GONE);
            rlTab5.setVisibility(View.GONE);
            rlTab6.setVisibility(View.GONE);
            llAppReasonSupplement.setVisibility(View.VISIBLE);
        }
        else {
            rlAppReasonOriginalMoney.setVisibility(View.GONE);
            rlAppReasonNowMoney.setVisibility(View.GONE);
            rlTab1.setVisibility(View.GONE);
            rlTab2.setVisibility(View.GONE);
            rlTab3.setVisibility(View.GONE);
            rlTab4.setVisibility(View.GONE);
            rlTab5.setVisibility(View.GONE);
            rlTab6.setVisibility(View.GONE);
            llAppReasonSupplement.setVisibility(View.VISIBLE);
        }


    }

    /**
     * 消息推送
     */
    public void onEventMainThread(MyEvent event) {
        // EventBus delivers MyEvent on the main thread to this method by its name. event.message
        // must be non-null, since equals is called on it.
        if (event.message.equals(MyEvent.COMPLETEADD)) {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the guarded registration in onCreate, so a finished screen no longer
        // receives COMPLETEADD events.
        EventBus.getDefault().unregister(this);
    }


}
