/*
 * Lets a user sign for one piece of equipment by photographing a sign-off sheet, the scene and an
 * optional extra shot, then adding a remark and posting it. A fragment opens it through launch
 * with a serialized Equipment, and initData copies that item's ids and the user id into a
 * SignOrderDetail that later steps fill. A photo tap records its slot, goes through the camera and
 * storage permission requests, and starts the camera into a prepared file; onActivityResult then
 * stores the processed path in that slot. Submit runs checkIn, which validates the input and
 * converts the paths to Base64, and then save posts the result.
 */
package com.example.emprun.equipmentsign;

import android.Manifest;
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
import android.support.v4.app.Fragment;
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

import cn.eltetia.lib.server2.ServerException;
import cn.eltetia.lib.server2.subscribers.ResponseListener;

import com.example.emprun.R;
import com.example.emprun.activity.MyApplication;
import com.example.emprun.base.ClientBaseActivity;
import com.example.emprun.equipmentsign.bean.EquipmentList;
import com.example.emprun.equipmentsign.bean.SignOrderDetail;
import com.example.emprun.http.HttpServiceImp;
import com.example.emprun.utils.FileUtils;
import com.example.emprun.utils.TakePhotoUtils;
import com.example.emprun.utils.ToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.BitmapUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class EquipmentSignActivity extends ClientBaseActivity {


    /**
     * The generated view injector fills these fields during ButterKnife.inject, so they are null
     * until that call in onCreate.
     */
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
    EditText edtRemark;
    @InjectView(R.id.btn_submmit)
    Button btnSubmmit;

    /**
     * The request body. initData creates it, and onActivityResult and checkIn fill it in place. It
     * holds file paths until checkIn replaces them with Base64 text, and it keeps that state
     * across failed saves.
     */
    SignOrderDetail signOrderDetail;

    private EquipmentList.Equipment equipment;
    public static final String EXTRA_EQUIPMENT = "equipment";

    /**
     * The result comes back to the fragment's onActivityResult under requestCode. equipment must
     * be serializable because it travels in the Intent extras.
     */
    public static void launch(Fragment  fragment, EquipmentList.Equipment equipment, int requestCode){
        Intent intent = new Intent(fragment.getActivity(), EquipmentSignActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_EQUIPMENT, equipment);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.inject, which finds the views in this
        // layout, and inject must come before initData, which writes into those views.
        setContentView(R.layout.activity_equipmentsign_sign);
        ButterKnife.inject(this);
        tvTitle.setText("设备签收");
        initData();
        bit = new BitmapUtils(this);
    }

    private BitmapUtils bit;

    @OnClick({R.id.iv_back, R.id.tv_title, R.id.sd_scenePhoto, R.id.sd_otherPhoto, R.id.sd_signPhoto, R.id.btn_submmit})
    public void onClick(View view)
    {
        // Each photo slot passes its own number to requestPermisssion: 1 for the sign-off sheet, 2
        // for the scene and 3 for the other photo. onActivityResult maps the same numbers back to
        // a view and a field.
        switch (view.getId())
        {
            case R.id.iv_back:
                finish();
                break;
            case R.id.sd_scenePhoto:
                requestPermisssion(2);
                break;
            case R.id.sd_otherPhoto:
                requestPermisssion(3);
                break;
            case R.id.sd_signPhoto:
                requestPermisssion(1);
                break;
            case R.id.btn_submmit:
                // save runs only when checkIn accepts the input, because checkIn is also what
                // turns the photo paths into the content that the request sends.
                if (checkIn()){
                    save();
                }
                break;
        }
    }

    private void initData()
    {
        // Without the equipment extra there is nothing to sign, so the screen closes.
        if (getIntent() == null || getIntent().getExtras() == null || !getIntent().getExtras().containsKey(EXTRA_EQUIPMENT))
        {
            finish();
        }else {
            equipment = (EquipmentList.Equipment) getIntent().getExtras().getSerializable(EXTRA_EQUIPMENT);
            tvDotName.setText(equipment.dotName == null ? "" : equipment.dotName);
            tvDotStreet.setText(equipment.dotStreet == null ? "" : equipment.dotStreet);
            tvEquipmentNum.setText(equipment.equipmentNum == null ? "" : equipment.equipmentNum);

            // Only the workflow identifiers and the user id are copied here; the photos and the
            // remark are added later by onActivityResult and checkIn.
            signOrderDetail = new SignOrderDetail();
            signOrderDetail.id = equipment.id;
            signOrderDetail.taskId = equipment.taskId;
            signOrderDetail.taskDefKey = equipment.taskDefKey;
            signOrderDetail.procInsId = equipment.procInsId;
            signOrderDetail.userId = MyApplication.user.id;
        }
    }


    /**
     * Holds the photo slot chosen by the last tap. The permission and camera results arrive in
     * later callbacks, and this field is the only way they know which slot they serve.
     */
    private int index;

    private void requestPermisssion(int index) {
        // Stored before any permission request, so a grant that arrives later still produces a
        // photo for the right slot.
        this.index = index;
        try {
            // 检查是否有权限
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // Permissions are requested one at a time: the camera first, then storage from
                // onRequestPermissionsResult. takePhoto runs only once both are held.
                ActivityCompat
                        .requestPermissions(
                                this,
                                new String[]{Manifest.permission.CAMERA},
                                MY_PERMISSIONS_REQUEST_CALL_PHONE);
            } else {
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // 申请写入存储卡权限
                    ActivityCompat
                            .requestPermissions(
                                    this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    MY_PERMISSIONS_REQUEST_WRITE);
                } else {
                    takePhoto();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void takePhoto() {
            try {
                // Creates the target file before the camera starts; the camera writes the full
                // image there, and onActivityResult reads it back through mCacheFile.
                mCacheFile = createImageFile();

            } catch (IOException e) {
                e.printStackTrace();
            }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (Build.VERSION.SDK_INT > 23) {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, mCacheFile.getAbsolutePath());
            fileUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } else {
            fileUri = Uri.fromFile(mCacheFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        startActivityForResult(intent, RESULT_REQUEST_CODE_TAKE_PHOTO);
    }

    /**
     * 权限请求码与拍照请求码
     */
    private static final int MY_PERMISSIONS_REQUEST_WRITE = 8;
    /**
     * Request code for the camera permission request; onRequestPermissionsResult matches on it to
     * continue with the storage check.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 6;
    /**
     * Identifies the camera's result in onActivityResult among any other requests this activity
     * starts.
     */
    private static final int RESULT_REQUEST_CODE_TAKE_PHOTO = 199;
    private Uri fileUri;
    private File mCacheFile;

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // The camera request continues the chain here, and a granted storage request takes
            // the photo.
            case MY_PERMISSIONS_REQUEST_CALL_PHONE: {

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // 申请写入存储卡权限
                        ActivityCompat
                                .requestPermissions(
                                        this,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        MY_PERMISSIONS_REQUEST_WRITE);
                    } else {
                        takePhoto();
                    }
                } else {
                    Toast.makeText(this, "获取权限失败，请检查您是否允许了：拍照、文件访问、文件读写权限",
                            Toast.LENGTH_SHORT).show();
                }
            }

            break;
            case MY_PERMISSIONS_REQUEST_WRITE:
                // A storage grant is the last step, so the photo is taken at once; a denial ends
                // the flow with no message.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnIntent);
        switch (requestCode) {
            case RESULT_REQUEST_CODE_TAKE_PHOTO:
                // A cancelled capture leaves the slot unchanged, so any earlier photo for that
                // slot is kept.
                if (resultCode == RESULT_OK) {
                    try {
                        photo_path = mCacheFile.getAbsolutePath();
                        Bitmap bitmap = TakePhotoUtils.getBitmapNew(photo_path, 2);
                        String smallFile = TakePhotoUtils.SaveBitmap(this, bitmap, photo_path);

                        if (index == 1){
                            sdSignPhoto.setImageURI(Uri.parse("file://" + smallFile));
                            signOrderDetail.signPhotos = smallFile;
                        }
                        else if (index == 2){
                            sdScenePhoto.setImageURI(Uri.parse("file://" + smallFile));
                            signOrderDetail.scenePhotos = smallFile;
                        }
                        else {
                            sdOtherPhoto.setImageURI(Uri.parse("file://" + smallFile));
                            signOrderDetail.otherPhotos = smallFile;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.show(this, "照片处理失败，请重新拍照");
                    }
                }
        }
    }

    private String photo_path;

    /**
     * 创建存储拍取照片的文件
     *
     * @throws IOException
     */
    private File createImageFile() throws IOException {
        // Stays null when the storage permission is missing; in that case this method only starts
        // a permission request and returns no file.
        File imgPic = null;


        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 申请写入存储卡权限
            ActivityCompat
                    .requestPermissions(
                            this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_WRITE);
        } else {
            // 判断SDCard是否存在
            boolean sdCardExist = Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED);
            // When external storage is mounted, the photo goes into FileUtils.DIR_PHOTO, named
            // after the current time in milliseconds. Otherwise createTempFile makes a unique file
            // in this app's external pictures directory by adding random digits after the JPEG_
            // timestamp prefix.
            if (sdCardExist) {
                // 获取照片目录
                File mediaStorageDir = new File(FileUtils.DIR_PHOTO);
                // 如果目录不存在,则创建
                if (!mediaStorageDir.exists()) {
                    mediaStorageDir.mkdirs();
                }
                imgPic = new File(FileUtils.DIR_PHOTO,
                        System.currentTimeMillis() + ".jpg");

            } else {

                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
                        .format(new Date());
                String imageFileName = "JPEG_" + timeStamp + "_";
                File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                imgPic = File.createTempFile(imageFileName, /* prefix */
                        ".jpg", /* suffix */
                        storageDir /* directory */
                );
            }
        }

        return imgPic;
    }


    /**
     * 校验输入并准备提交数据
     */
    private boolean checkIn()
    {
        // The sign-off and scene photos are required and are checked in that order, so only the
        // first missing one is reported; the other photo is optional.
        boolean isSucess = false;
        if (TextUtils.isEmpty(signOrderDetail.signPhotos)){
            ToastUtil.show(this, "签收单照片不能为空");
        }else if (TextUtils.isEmpty(signOrderDetail.scenePhotos)){
            ToastUtil.show(this, "现场摆放照片不能为空");
        }else {
            // 将图片路径转为Base64内容（较长的值视为已转换）
            if (signOrderDetail.signPhotos.length() <= 200){
                signOrderDetail.signPhotos = com.example.emprun.utils.BitmapUtils.file2StrByBase64(signOrderDetail.signPhotos);
            }
            if (signOrderDetail.scenePhotos.length() <= 200){
                signOrderDetail.scenePhotos = com.example.emprun.utils.BitmapUtils.file2StrByBase64(signOrderDetail.scenePhotos);
            }
            if (!TextUtils.isEmpty(signOrderDetail.otherPhotos) && signOrderDetail.otherPhotos.length() <= 200){
                signOrderDetail.otherPhotos = com.example.emprun.utils.BitmapUtils.file2StrByBase64(signOrderDetail.otherPhotos);
            }

            // The remark is read at submit time and trimmed, so a remark of only whitespace is
            // sent as empty.
            signOrderDetail.remark = edtRemark.getText().toString().trim();
            isSucess = true;
        }
        return isSucess;
    }

    /**
     * 上传到服务器
     */
    private void save(){
        // The dialog started in onStart is stopped in onComplete, not in onSuccess or onFailure.
        HttpServiceImp.getIntance().cylinderSignSignSave(this, signOrderDetail, new ResponseListener<String>(){

            @Override
            public void onStart() {
                super.onStart();
                startProgressDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ToastUtil.show(EquipmentSignActivity.this, "设备签收成功");
                // RESULT_OK tells the launching fragment that the equipment was signed; it is set
                // before finish so that it is delivered when the screen closes.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(ServerException e) {
                super.onFailure(e);
                // Shows the server's message when there is one and otherwise a generic failure
                // text; the activity stays open so the user can submit again.
                ToastUtil.show(EquipmentSignActivity.this, e.getMessage() == null ? "签收失败" : e.getMessage());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                stopProgressDialog();
            }
        });
    }

}
