/*
 * Collects competitor product entries for a dot information record passed in by the previous
 * screen and forwards the record to the remark screen. The user chooses whether competitors exist,
 * then edits, adds, deletes and counts rows in a list and photographs each row. onCreate reads the
 * record, then findView wires the yes/no group and selects one option, which fills or clears the
 * record's competeList and rebuilds the adapter. Tapping a row image stores that view and
 * position, then runs a camera permission, write permission, file creation and camera launch
 * chain; its result (request 199) writes the saved photo path into that row.
 */
package com.example.emprun.activity.dotinformation;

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
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.example.emprun.R;
import com.example.emprun.activity.MyApplication;
import com.example.emprun.adapter.DotInfoCompeteAdapter;
import com.example.emprun.base.ClientBaseActivity;
import com.example.emprun.bean.DictMapModel;
import com.example.emprun.bean.DotInformation;
import com.example.emprun.bean.SdyDotCompete;
import com.example.emprun.utils.DividerItemDecoration;
import com.example.emprun.utils.FileUtils;
import com.example.emprun.utils.ImageUploadUtils;
import com.example.emprun.utils.TakePhotoUtils;
import com.example.emprun.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 网点资料竞品信息
 */
public class DotInformationCompeteActivity extends ClientBaseActivity {

    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_total_num)
    TextView tvTotalNum;

    @InjectView(R.id.rg_isHasCompete)
    RadioGroup rgIsHasCompete;
    @InjectView(R.id.rb_isHasCompete_yes)
    RadioButton rbIsHasCompete_yes;
    @InjectView(R.id.rb_isHasCompete_no)
    RadioButton rbIsHasCompete_no;
    @InjectView(R.id.tv_add)
    TextView tvAdd;//累加按钮
    @InjectView(R.id.tv_delete)
    TextView tvDelete;//删除按钮
    @InjectView(R.id.tv_compete_num)
    TextView tvCompeteNum;//数量
    @InjectView(R.id.tv_next)
    TextView tvNext;//下一步按钮


    @InjectView(R.id.rl_compete_num)
    RelativeLayout rlCompeteNum;//数量加减布局

    @InjectView(R.id.recycler)
    RecyclerView recycler;//竞品品牌


    /**
     * Rebuilt by each setAdapter call; add, delete, validation and the photo result all read or
     * change rows through it.
     */
    private DotInfoCompeteAdapter adapter;

    private DotInformation dotInformation;

    /**
     * Rows handed to each new adapter; findView and the radio listener reassign it to
     * dotInformation.competeList.
     */
    private List<SdyDotCompete> competeList = new ArrayList<>();


    /**
     * Request codes matched in onRequestPermissionsResult. The first goes with the CAMERA request
     * and the second with WRITE_EXTERNAL_STORAGE; both lead to takePhotoNew when granted.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 7;//定义requestCode，当申请动态权限时会用到
    private static final int MY_PERMISSIONS_REQUEST_WRITE = 8;//定义requestCode，当申请动态权限时会用到

    //拍照相关数据
    private String photo_path;
    /**
     * Set by the row image callback before any permission prompt and read only when the camera
     * returns, so they must keep their values through the whole asynchronous permission and camera
     * round trip.
     */
    private ImageView ivCompeteProduct;//被点击的图片
    private int ivCompeteProductPosition;//被点击的图片的位置
    /**
     * File the camera writes into; created by createImageFile and read back in the request 199
     * result.
     */
    private File mCacheFile;
    private Uri fileUri;

    public DictMapModel dictMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject can find its views. getData must then
        // run before findView, which dereferences dotInformation throughout.
        setContentView(R.layout.activity_dot_information_compete);        ButterKnife.inject(this);
        dictMap = MyApplication.dictMap;
        //初始化数据
        getData();

        //初始化view
        findView();

    }

    /**
     * 初始化view
     */
    private void findView() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("网点信息");

        tvTotalNum.setVisibility(View.VISIBLE);
        // The help button reuses tvTotalNum, shown with an icon background; its click opens a help
        // web page.
        tvTotalNum.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ask1));


        //list列表
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.addItemDecoration(new DividerItemDecoration(this,R.drawable.recycler_divider));
        // Registered before any setChecked call below, so the initial selection runs this listener
        // and builds the list.
        rgIsHasCompete.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_isHasCompete_yes:
                        rbIsHasCompete_yes.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_bg2));
                        rbIsHasCompete_no.setBackgroundDrawable(null);
                        rlCompeteNum.setVisibility(View.VISIBLE);
                        recycler.setVisibility(View.VISIBLE);
                        // Choosing yes on an empty list seeds one blank row, so the list and the
                        // count show 1 instead of 0.
                        if (dotInformation.competeList == null || dotInformation.competeList.size() <= 0) {
                            SdyDotCompete infos = new SdyDotCompete();
                            dotInformation.competeList.add(infos);
                            competeList = dotInformation.competeList;
                        }
                        setAdapter();
                        break;
                    case R.id.rb_isHasCompete_no:
                        rbIsHasCompete_yes.setBackgroundDrawable(null);
                        rbIsHasCompete_no.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_bg2));
                        //竞品数量隐藏
                        rlCompeteNum.setVisibility(View.GONE);
                        //竞品列表隐藏
                        recycler.setVisibility(View.GONE);
                        // Choosing no empties the record's own list, so rows entered earlier are
                        // dropped and the count falls to 0.
                        dotInformation.competeList.clear();
                        competeList = dotInformation.competeList;
                        //重新设置adapter
                        setAdapter();
                        break;
                }
            }
        });

        // Status 2 restores the saved choice: existing rows select yes, and no rows selects no.
        // Any other status starts on yes. The null checks make the record share competeList before
        // the listener reads it.
        if (dotInformation.auditStatus == 2) {
            if (dotInformation.competeList != null && dotInformation.competeList.size() > 0) {
                rbIsHasCompete_yes.setChecked(true);
            } else {
                if (dotInformation.competeList == null) {
                    dotInformation.competeList = competeList;
                }
                rbIsHasCompete_no.setChecked(true);
            }
        } else {
            if (dotInformation.competeList == null) {
                dotInformation.competeList = competeList;
            }
            rbIsHasCompete_yes.setChecked(true);
        }

        // After the selection, bind to the record's own rows when it has any, and rebuild the
        // adapter so it shows them.
        if (dotInformation != null && dotInformation.competeList != null && dotInformation.competeList.size() > 0) {
            competeList = dotInformation.competeList;
        }
        setAdapter();
    }

    /**
     * 获取数据，从上一页携带过来的数据
     */
    private void getData() {
        Intent intent = getIntent();
        // The starting intent must carry a serialized DotInformation in its extras under the
        // dotInformation key.
        dotInformation = (DotInformation) intent.getExtras().getSerializable("dotInformation");
    }

    /**
     * 设置adapter
     */
    private void setAdapter() {
        // Each call builds a fresh adapter over competeList and refreshes the count, so switching
        // between yes and no replaces the previous adapter. The image callback records which view
        // and row were tapped and starts the permission chain. The count callback only refreshes
        // the number.
        adapter = new DotInfoCompeteAdapter(this, competeList, MyApplication.dictMap, new DotInfoCompeteAdapter.OnItemClick() {
            @Override
            public void onItemClick(ImageView imageView,int position) {
                ivCompeteProduct = imageView;
                ivCompeteProductPosition =position;
                requestPermisssion();
            }

            @Override
            public void onClickCount(int count) {
                initCountView();
            }
        });
        recycler.setAdapter(adapter);
        initCountView();
    }

    @OnClick({R.id.tv_add, R.id.tv_next, R.id.tv_delete, R.id.iv_back,R.id.tv_total_num})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // Add and delete change the adapter's rows, and the count label is then refreshed
                // from the adapter.
                adapter.addData();
                initCountView();
                break;
            case R.id.tv_next:
                if (checkIn()) {
                    // The adapter's list is written back into the record and sent on only after
                    // every row passes checkIn. Request 100 lets this screen close when the remark
                    // screen succeeds.
                    dotInformation.competeList = adapter.getmList();
                    Intent intent = new Intent(this, DotInformationRemarkActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("dotInformation", dotInformation);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 100);
                }
                break;
            case R.id.tv_delete:
                adapter.deleteData();
                initCountView();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_total_num:
                //进入帮助页面
                Intent intents = new Intent(this,DotWebViewActivity.class);
                intents.putExtra("url","https://help.example/static-oemp/html/maintain_instruction.html");
                startActivity(intents);
                break;
        }
    }

    /**
     * 下一步之前的一些校验
     */
    private boolean checkIn() {
        // Rows are checked in order, and within a row the fields are checked as brand, type,
        // location, then photo; the first empty field shows its message and stops the check. A
        // null or empty list passes, as in the no case. Example: with two rows where row 2 lacks
        // only a location, row 1 passes and the location prompt is shown.
        List<SdyDotCompete> competeList = adapter.getmList();
        if (competeList != null && competeList.size() > 0) {
            for (int i = 0; i < competeList.size(); i++) {
                SdyDotCompete sdyDotCompete = competeList.get(i);
                if (TextUtils.isEmpty(sdyDotCompete.brand)) {
                    ToastUtil.show(this, "请选择竞品品牌");
                    return false;
                }
                if (TextUtils.isEmpty(sdyDotCompete.type)) {
                    ToastUtil.show(this, "请选择竞品规格");
                    return false;
                }
                if (TextUtils.isEmpty(sdyDotCompete.location)) {
                    ToastUtil.show(this, "请选择安装位置");
                    return false;
                }
                if (TextUtils.isEmpty(sdyDotCompete.picUrl)) {
                    ToastUtil.show(this, "竞品照片未拍照");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 初始化竞品数量view
     */
    private void initCountView() {
        if (adapter != null && adapter.getmList() != null) {
            // Shows the adapter's row count; for example, three rows gives 3. Nothing changes
            // while no adapter exists.
            tvCompeteNum.setText("" + adapter.getmList().size());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    // Success from the remark screen is passed back to the caller and this screen
                    // closes, so the screens close together.
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            case 199:
                if (resultCode == RESULT_OK) {
                    try {
                        // The camera wrote the full photo into mCacheFile. It is reloaded through
                        // getBitmapNew and saved again by SaveBitmap, whose returned path becomes
                        // the row's picUrl.
                        photo_path = mCacheFile.getAbsolutePath();
                        Bitmap bitmap = TakePhotoUtils.getBitmapNew(photo_path, 2);
                        String smallPhoto = TakePhotoUtils.SaveBitmap(DotInformationCompeteActivity.this, bitmap, photo_path);

                        Bitmap bmp = ImageUploadUtils.getBitmap(smallPhoto);
                        // The tapped image shows the saved photo and loses its placeholder
                        // background.
                        ivCompeteProduct.setImageBitmap(bmp);
                        ivCompeteProduct.setBackgroundDrawable(null);

                        competeList = adapter.getmList();
                        if (competeList != null && competeList.size() > 0) {
                            // The position saved at tap time picks the row. count is set to the
                            // current total as text, for example "3" for three rows.
                            competeList.get(ivCompeteProductPosition).picUrl = smallPhoto;
                            competeList.get(ivCompeteProductPosition).count = "" + adapter.getmList().size();
                            adapter.setList(competeList);
                            Log.e("position", String.valueOf(ivCompeteProductPosition));
                            Log.e("positionPath", smallPhoto);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any exception while loading, saving or applying the photo ends here with
                        // a prompt to retake it.
                        ToastUtil.show(this, "照片保存失败，请重新拍照");
                    }
                }
                break;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Either request code leads to takePhotoNew when the first result is granted; a denial or
        // an empty result from an interrupted dialog only shows a toast. Example: camera granted
        // leads to takePhotoNew, which may ask for write access and return through the second
        // branch.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {//判断requestCode是否是自己设置的
            //如果用户同意权限，执行我们的操作
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhotoNew();
            } else {
                Toast.makeText(this, "获取权限失败，请检查您是否允许了：拍照、文件访问、文件读写权限", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == MY_PERMISSIONS_REQUEST_WRITE) {//判断requestCode是否是自己设置的
            //如果用户同意权限，执行我们的操作
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //先创建保存照片的文件再拍照
                takePhotoNew();
            } else {
                Toast.makeText(this, "获取权限失败，请检查您是否允许了：拍照、文件访问、文件读写权限", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * 打开拍照界面前，先要申请权限
     */
    private void requestPermisssion() {
        // The camera permission is checked first. If it is missing, the request result restarts
        // the chain through takePhotoNew; otherwise the chain continues at once.
        int hasCameraPermission;//拍照权限
        try {
            hasCameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {//动态申请拍照权限
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
            } else {
                takePhotoNew();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //通过intent调用系统相机
    private void takePhotoNew() {
        //创建用于保存照片的文件
        try {
            // createImageFile returns null while write permission is still being requested, so the
            // camera is not launched yet; the permission result calls this method again.
            mCacheFile = createImageFile();
            //没有读写权限时文件未创建，等待权限申请结果
            if (mCacheFile != null) {
                takePhoto();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    private void takePhoto() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断版本是否在7.0以上
        if (Build.VERSION.SDK_INT > 23) {
            //   7.0以上
            ContentValues contentValues = new ContentValues(1);
            // On API levels above 23, the output location is registered in MediaStore and passed
            // as a content Uri, because a file Uri handed to another app fails on Android 7.0 and
            // later. Older levels pass the file Uri directly.
            contentValues.put(MediaStore.Images.Media.DATA, mCacheFile.getAbsolutePath());
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            fileUri = uri;
        } else {
            //   7.0以下
            fileUri = Uri.fromFile(mCacheFile);
        }
        // EXTRA_OUTPUT makes the camera write the full-size image to fileUri, and the result
        // returns under request code 199.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        startActivityForResult(cameraIntent, 199);
    }

    private File createImageFile() throws IOException {
        File storageDir = null;
        File image = null;
        //动态方式申请存储卡读写权限
        int hasWriteSDCardPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Without write permission, this only starts the request and the method returns null.
        if (hasWriteSDCardPermission != PackageManager.PERMISSION_GRANTED) {//动态申请读写权限
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE);
        } else {

            // With mounted storage, the photo goes in FileUtils.DIR_PHOTO, which is created if
            // absent, and is named by the current time in milliseconds plus .jpg.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                //创建目录
                File dir = new File(FileUtils.DIR_PHOTO);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                //创建文件
                image = new File(FileUtils.DIR_PHOTO, System.currentTimeMillis() + ".jpg");
            } else {
                // Otherwise a temp file is created in the app's pictures directory, named JPEG_
                // plus a yyyyMMdd_HHmmss stamp and a random part, ending in .jpg. If that
                // directory is null, File.createTempFile falls back to the system temp directory.
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                String imageFileName = "JPEG_" + timeStamp + "_";
                storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                image = File.createTempFile(imageFileName, /* prefix */
                        ".jpg", /* suffix */
                        storageDir /* directory */
                );
            }

        }
        // null means a permission request is pending and no file exists yet.
        return image;
    }

}
