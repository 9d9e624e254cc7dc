/*
 * Runs the second form page of an equipment install: it shows the device number, lets the user
 * pick an indoor or outdoor field type, take four photos and enter a location, and then passes the
 * shared SaveInstall on to step 3. The SaveInstall arrives through the intent from launch, and
 * every later step writes its photo paths, type and location into it. A photo tap stores the slot
 * in index, asks for camera and then storage permission, and takes the picture once both are
 * granted; onActivityResult then compresses the picture and files it by slot. When step 3 returns
 * OK, this screen returns OK to its own caller.
 */
package com.example.emprun.equipmentinstall;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.example.emprun.R;
import com.example.emprun.base.ClientBaseActivity;
import com.example.emprun.bean.DictsMapTypeModel;
import com.example.emprun.equipmentinstall.bean.SaveInstall;
import com.example.emprun.utils.FileUtils;
import com.example.emprun.utils.MyDialogUtils;
import com.example.emprun.utils.TakePhotoUtils;
import com.example.emprun.utils.ToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.BitmapUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Holds one SaveInstall for the whole screen; onClick, onActivityResult and check all read and
 * write that same object.
 */
public class InstallStep2Activity extends ClientBaseActivity {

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
    @InjectView(R.id.tv_type)
    TextView tvType;
    @InjectView(R.id.rl_type)
    RelativeLayout rlType;
    @InjectView(R.id.location)
    TextView location;
    @InjectView(R.id.edt_location)
    EditText edtLocation;
    /**
     * The four photo views display the compressed picture for slots 1 to 4 and are also the tap
     * targets that start a capture.
     */
    @InjectView(R.id.sd_1)
    SimpleDraweeView sd1;
    @InjectView(R.id.sd_2)
    SimpleDraweeView sd2;
    @InjectView(R.id.sd_3)
    SimpleDraweeView sd3;
    @InjectView(R.id.sd_4)
    SimpleDraweeView sd4;
    @InjectView(R.id.btn_next)
    Button btnNext;
    @InjectView(R.id.tv_1)
    TextView tv1;

    /**
     * Set once in getIntentData from the launch intent; later code dereferences it without a null
     * check.
     */
    private SaveInstall saveInstall;

    public static final String EXTRA = "extra";
    private ArrayList<DictsMapTypeModel> dictsMapTypeModelList;

    /**
     * Sends the model as a Serializable under EXTRA, and the caller learns the outcome through
     * requestCode in its own onActivityResult.
     */
    public static void launch(Activity activity, SaveInstall model, int requestCode) {
        Intent intent = new Intent(activity, InstallStep2Activity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA, model);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipmentinstall_step2);
        // Injection must come after setContentView because it looks the views up in that layout,
        // and getIntentData must come after injection because it writes into those views.
        ButterKnife.inject(this);
        tvTitle.setText("设备安装");
        getIntentData();
    }

    private void getIntentData() {
        // getExtras is assumed non-null, which holds when the screen is opened through launch.
        saveInstall = (SaveInstall) getIntent().getExtras().getSerializable(EXTRA);
        tvDeviceNum.setText("" + saveInstall.deviceNum);
        if (saveInstall.finalDeviceLocation != null) {
            edtLocation.setText(saveInstall.finalDeviceLocation);
        }
        // Type "0" gets the indoor label and the power-wiring caption, "1" the outdoor label and
        // the other caption; any other value leaves both texts as the layout set them.
        if (saveInstall.finalFieldType != null) {
            if (saveInstall.finalFieldType.equals("0")) {
                tvType.setText("室内");
                tv1.setText("电源走线固定照");

            } else if (saveInstall.finalFieldType.equals("1")) {
                tvType.setText("室外");
                tv1.setText("打拉爆固定照");
            }
        }
    }

    /**
     * The ids listed here match the views bound with a click method, so every branch below is
     * reachable.
     */
    @OnClick({R.id.iv_back, R.id.btn_next,R.id.rl_type,R.id.sd_1,R.id.sd_2,R.id.sd_3,R.id.sd_4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sd_1:
                // Slot 1 needs a field type first because onActivityResult saves that photo into
                // otherPhotos or fixedPhotos depending on the type.
                if (saveInstall.finalFieldType == null || TextUtils.isEmpty(saveInstall.finalFieldType)) {
                    ToastUtil.show(this, "请先选择场地类型");
                } else {
                    requestPermisssion(1);
                }
                break;
            case R.id.sd_2:
                requestPermisssion(2);
                break;
            case R.id.sd_3:
                requestPermisssion(3);
                break;
            case R.id.sd_4:
                requestPermisssion(4);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_next:
                if (check()) {
                    // Request code 190 is matched in onActivityResult, where a successful step 3
                    // closes this screen as well.
                    InstallStep3Activity.launch(this, saveInstall,190);
                }
                break;
            case R.id.rl_type:
                // The choice updates the model and both texts in the same way as getIntentData, so
                // reopening the screen shows the same caption.
                MyDialogUtils.showInstallLocation(this, getDictsMapTypeModelList(), new MyDialogUtils.OnItemChoosedNewListener() {
                    @Override
                    public void onItemChoosed(DictsMapTypeModel item) {
                        saveInstall.finalFieldType = item.type;
                        tvType.setText(item.label);
                        if(saveInstall.finalFieldType.equals("0")){
                            tv1.setText("电源走线固定照");
                        }else if(saveInstall.finalFieldType.equals("1")){
                            tv1.setText("打拉爆固定照");
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    private ArrayList<DictsMapTypeModel> getDictsMapTypeModelList() {
        // Builds the two-entry list on first use, or again if it is empty, and hands back the same
        // list afterwards.
        if (dictsMapTypeModelList == null || dictsMapTypeModelList.size() == 0) {
            dictsMapTypeModelList = new ArrayList<>();
            DictsMapTypeModel typeModel1 = new DictsMapTypeModel();
            typeModel1.type = "0";
            typeModel1.label = "室內";
            DictsMapTypeModel typeModel2 = new DictsMapTypeModel();
            typeModel2.type = "1";
            typeModel2.label = "室外";
            dictsMapTypeModelList.add(typeModel1);
            dictsMapTypeModelList.add(typeModel2);

        }
        return dictsMapTypeModelList;
    }

    private Uri fileUri;
    private String photo_path;
    private BitmapUtils bit;
    /**
     * Both request codes come back in onRequestPermissionsResult and tell it which permission the
     * reply is for.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 6;
    private static final int MY_PERMISSIONS_REQUEST_WRITE = 8;

    private void requestPermisssion(int position) {
        // The slot is kept in a field because the result arrives later in onActivityResult,
        // possibly after one or two permission dialogs.
        index = position;
        try {
            // Asks for at most one permission per call; the camera reply then goes on to the
            // storage check, so the camera opens only once both are held.
            if (ContextCompat.checkSelfPermission(InstallStep2Activity.this,
                    Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                //权限没有授权
                ActivityCompat.requestPermissions(InstallStep2Activity.this,
                        new String[]{Manifest.permission.CAMERA},
                        MY_PERMISSIONS_REQUEST_CALL_PHONE);
            } else if (ContextCompat.checkSelfPermission(InstallStep2Activity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                //权限没有授权
                ActivityCompat.requestPermissions(InstallStep2Activity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_WRITE);
            } else {
                //权限已经授权过，直接拍照
                takePhoto();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Creates the target file, then starts the camera with request code 199 so that the full-size
     * picture is written to that file.
     */
    private void takePhoto() {
        try {
            mCacheFile = createImageFile();
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.show(this, "创建图片文件失败，请检查存储");
            return;
        }
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (Build.VERSION.SDK_INT > 23) {//如果 API level 大于 23 时
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, mCacheFile.getAbsolutePath());
            fileUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } else {
            fileUri = Uri.fromFile(mCacheFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        startActivityForResult(intent, 199);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The camera request goes on to the storage check, and a granted storage request opens
        // the camera.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                if (ContextCompat.checkSelfPermission(InstallStep2Activity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    //权限没有授权
                    ActivityCompat.requestPermissions(InstallStep2Activity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_WRITE);
                } else {
                    //权限已经授权过，直接拍照
                    takePhoto();
                }

            } else {
                Toast.makeText(InstallStep2Activity.this, "获取权限失败，请检查您是否允许了：拍照、文件访问、文件读写权限", Toast.LENGTH_SHORT).show();
            }
        }
        // A denied storage request shows no message and does nothing, while a denied camera
        // request shows the toast above.
        if (requestCode == MY_PERMISSIONS_REQUEST_WRITE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            takePhoto();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is the value of RESULT_OK, so cancelled camera or step-3 results are ignored.
        if (resultCode == -1) {
            switch (requestCode) {
                case 199:
                    if (resultCode == RESULT_OK) {
                        try {
                            // 获取大图的路径
                            photo_path = mCacheFile.getAbsolutePath();
                            // The picture is read back from the cache file path, and SaveBitmap
                            // returns the path of the compressed copy, which is the one shown and
                            // stored.
                            Bitmap bitmap = TakePhotoUtils.getBitmapNew(photo_path, 2);
                            //需要压缩
                            String smallPhoto = TakePhotoUtils.SaveBitmap(InstallStep2Activity.this,
                                    bitmap, photo_path);
                            // Any index other than 1, 2 or 3 falls through to slot 4.
                            if (index == 1) {
                                sd1.setImageURI(Uri.parse("file://" + smallPhoto));
                                // For indoor type "0" the slot-1 photo goes to otherPhotos, and
                                // for any other type to fixedPhotos, which is the split check()
                                // tests.
                                if(saveInstall.finalFieldType.equals("0")){
                                    saveInstall.otherPhotos = smallPhoto;
                                }else{
                                    saveInstall.fixedPhotos = smallPhoto;
                                }
                            } else if (index == 2) {
                                sd2.setImageURI(Uri.parse("file://" + smallPhoto));
                                saveInstall.weightPhotos = smallPhoto;
                            } else if (index == 3) {
                                sd3.setImageURI(Uri.parse("file://" + smallPhoto));
                                saveInstall.scenePhotos = smallPhoto;
                            } else {
                                sd4.setImageURI(Uri.parse("file://" + smallPhoto));
                                saveInstall.installDebugPhotos = smallPhoto;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.show(this, "照片处理失败，请重新拍照");
                        }
                    }
                    break;
                // Step 3 finished with OK, so this screen passes OK up to whoever launched it and
                // closes.
                case 190:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }

        }
    }

    //返回相机拍摄的大图
    private File mCacheFile;
    /**
     * Photo slot from 1 to 4, set by requestPermisssion and read when the camera result comes
     * back.
     */
    private int index;

    /**
     * Returns null when storage permission is missing, after asking for it; otherwise returns a
     * new file path, and the file itself is only created on the second path.
     */
    private File createImageFile() throws IOException {
        File image = null;
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            //权限没有授权
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_WRITE);
        } else {
            // With mounted external storage the file goes into FileUtils.DIR_PHOTO, named by the
            // current millisecond, for example 1700000000000.jpg.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File file = null;
                //创建一个文件夹
                file = new File(FileUtils.DIR_PHOTO);
                //如果这个文件夹不存在，那么创建它
                if (!file.exists()) {
                    file.mkdirs();
                }
                //存入文件夹
                image = new File(FileUtils.DIR_PHOTO, System.currentTimeMillis() + ".jpg");
            } else {
                // If storage is not mounted, createTempFile makes a unique file such as
                // JPEG_20240101_120000_ plus a random part and .jpg in the app's Pictures
                // directory.
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                String imageFileName = "JPEG_" + timeStamp + "_";
                File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                image = File.createTempFile(imageFileName,".jpg",storageDir);
            }
        }
        return image;
    }
    /**
     * Tests the fields in a fixed order and shows a toast only for the first missing one, so the
     * user fixes them one at a time.
     */
    private boolean check(){
        boolean isAllow = false;
        // The type is tested first because the two photo checks below call equals on it.
        if(saveInstall.finalFieldType == null){
            ToastUtil.show(this,"请选择场地类型");
        }else if(TextUtils.isEmpty(edtLocation.getText().toString())){
            ToastUtil.show(this,"请输入摆放位置");
        }else if(saveInstall.finalFieldType.equals("0") && TextUtils.isEmpty(saveInstall.otherPhotos)){
            ToastUtil.show(this,"电源走线固定照不能为空");
        }else if(!saveInstall.finalFieldType.equals("0") && TextUtils.isEmpty(saveInstall.fixedPhotos)){
            ToastUtil.show(this,"打拉爆固定照不能为空");
        }else if(TextUtils.isEmpty(saveInstall.weightPhotos)){
            ToastUtil.show(this,"配重块照片不能为空");
        }else if(TextUtils.isEmpty(saveInstall.scenePhotos)){
            ToastUtil.show(this,"现场摆放照片不能为空");
        }else if(TextUtils.isEmpty(saveInstall.installDebugPhotos)){
            ToastUtil.show(this,"安装调试单照片不能为空");
        }else{
            isAllow = true;
            // The typed location is copied into the model only when every check passes, just
            // before step 3 is launched.
            saveInstall.finalDeviceLocation = edtLocation.getText().toString();
        }
        return isAllow;
    }

}
