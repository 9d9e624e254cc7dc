/*
 * Edits the competitor-product part of a DotInformation received from the previous screen. A
 * yes/no radio group shows or hides a list of entries, which PointDetail2Adapter renders, along
 * with a count field. Tapping a row's image runs the camera; the result is saved and stored as
 * that row's picUrl. "Next" checks that every entry is complete, then forwards the same object to
 * PointDetailActivity3. The row image, its position and the cache file are shared fields: they are
 * set before the camera starts and read in onActivityResult. The activity finishes when a
 * POINTSUBMIT event arrives over EventBus.
 */
package com.example.emprun.pointInfomation;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.example.emprun.activity.dotinformation.DotWebViewActivity;
import com.example.emprun.base.ClientBaseActivity;
import com.example.emprun.pointInfomation.adapter.PointDetail2Adapter;
import com.example.emprun.pointInfomation.bean.DotInformation;
import com.example.emprun.pointInfomation.bean.SdyDotCompete;
import com.example.emprun.utils.DividerItemDecoration;
import com.example.emprun.utils.FileUtils;
import com.example.emprun.utils.GetPermisssion;
import com.example.emprun.utils.MyEvent;
import com.example.emprun.utils.ScreenUtil;
import com.example.emprun.utils.TakePhotoUtils;
import com.example.emprun.utils.ToastUtil;
import com.lidroid.xutils.BitmapUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PointDetailActivity2 extends ClientBaseActivity {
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
    @InjectView(R.id.rg_compete)
    RadioGroup rgCompete;
    @InjectView(R.id.iv_compete_add)
    ImageView ivCompeteAdd;
    @InjectView(R.id.tv_compete_num)
    EditText tvCompeteNum;
    @InjectView(R.id.iv_compete_reduce)
    ImageView ivCompeteReduce;
    @InjectView(R.id.rv_pointdetail2)
    RecyclerView rvPointdetail2;
    @InjectView(R.id.tv_pointdetail2_next)
    TextView tv_pointdetail2_next;
    @InjectView(R.id.rb_allowAdvertisment_yes)
    RadioButton rbAllowAdvertismentYes;
    @InjectView(R.id.rb_allowAdvertisment_no)
    RadioButton rbAllowAdvertismentNo;
    @InjectView(R.id.ll_CompeteNum)
    LinearLayout llCompeteNum;
    /**
     * The object read from the intent. Its competeList is changed in place here and sent on to the
     * next screen.
     */
    private DotInformation dotInformation;
    private PointDetail2Adapter adapter;
    /**
     * Created by takePhotoNew before each capture; onActivityResult reads its path once the camera
     * returns.
     */
    private File mCacheFile;
    /**
     * The image view of the last tapped row, so the captured photo can be shown in it.
     */
    private ImageView ivCompeteProduct;
    private String photo_path;
    private BitmapUtils bit;
    /**
     * Request codes compared in onRequestPermissionsResult. A grant for 7 starts a capture with a
     * new cache file; a grant for 8 reuses the current file.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 7;
    private static final int MY_PERMISSIONS_REQUEST_WRITE = 8;
    private Uri fileUri;
    /**
     * This list may be assigned to dotInformation.competeList in several places. The placeholder
     * entries added to it then become the entries the adapter shows.
     */
    private List<SdyDotCompete> mList = new ArrayList<>();//用于存放未填写竞品信息时的数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pointdetail2);
        // Fields are null until this call, so every view access below must come after it.
        ButterKnife.inject(this);
        bit = new BitmapUtils(this);
        // The guard keeps this activity registered once; onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("网点信息");
        tvTotalNum.setVisibility(View.VISIBLE);
        tvTotalNum.setBackgroundDrawable(getResources().getDrawable(R.mipmap.point_help));

        rvPointdetail2.setLayoutManager(new LinearLayoutManager(this));
        rvPointdetail2.addItemDecoration(new DividerItemDecoration(this, R.color.bg));
        // A 14dp gap converted to pixels, which SpacesItemDecoration puts above every row but the
        // first.
        rvPointdetail2.addItemDecoration(new SpacesItemDecoration(ScreenUtil.getPxByDp(14, context)));
        // Runs after injection because it sets listeners and checked states on the bound views.
        getData();

    }

    /**
     * 取出上个activity传过来的对象，控制是否显示竞品信息
     */
    private void getData() {
        //取出上个界面传来的对象
        Intent intent = getIntent();
        // Assumes the caller put a DotInformation under "dotInformation". Without extras,
        // getExtras() yields null and this line throws.
        dotInformation = (DotInformation) intent.getExtras().getSerializable("dotInformation");
        /**
         * 选择是否填写竞品信息的回调
         */
        rgCompete.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Choosing yes ensures at least one entry exists, so there is a row to photograph.
                // Choosing no empties the list and rebuilds the adapter, so the count shows 0.
                switch (checkedId) {
                    case R.id.rb_allowAdvertisment_yes:
                        llCompeteNum.setVisibility(View.VISIBLE);
                        rvPointdetail2.setVisibility(View.VISIBLE);
                        //当未填写竞品信息时，需要加一条空数据在列表中，便于拍照
                        if (dotInformation.competeList == null || dotInformation.competeList.size() <= 0) {
                            SdyDotCompete infos = new SdyDotCompete();
                            mList.add(infos);
                            dotInformation.competeList = mList;
                        }
                        setAdapter();
                        break;
                    case R.id.rb_allowAdvertisment_no:
                        llCompeteNum.setVisibility(View.GONE);
                        rvPointdetail2.setVisibility(View.GONE);
                        dotInformation.competeList.clear();
                        setAdapter();
                        break;
                }
            }
        });

        /**
         * 审核状态为2时：竞品信息不为空就展现竞品信息，否则选中“否”并隐藏竞品信息
         * 其他状态下：竞品信息为空就加一条为空的竞品信息，展现选择拍照输入的view
         */
        if (dotInformation.auditStatus == 2) {
            if (dotInformation.competeList != null && dotInformation.competeList.size() > 0) {
                isVisible();
            } else {
                // A null list is replaced by mList so that isVisbleNo's clear() has a list to act
                // on.
                if (dotInformation.competeList == null) {
                    dotInformation.competeList = mList;
                }
                isVisbleNo();
            }
        } else {
            // Only a null list is handled here. An empty non-null list gets its placeholder inside
            // isVisible, which adds one when size is 0.
            if (dotInformation.competeList == null) {
                SdyDotCompete infos = new SdyDotCompete();
                mList.add(infos);
                dotInformation.competeList = mList;
            }
            isVisible();
        }

        setAdapter();
    }

    /**
     * Selects yes and shows the count and the list. It leaves exactly one empty entry when the
     * list was null or empty.
     */
    private void isVisible() {
        rbAllowAdvertismentYes.setChecked(true);
        llCompeteNum.setVisibility(View.VISIBLE);
        rvPointdetail2.setVisibility(View.VISIBLE);
        //当未填写竞品信息时，需要加一条空数据在列表中，便于拍照
        if (dotInformation.competeList == null || dotInformation.competeList.size() <= 0) {
            SdyDotCompete infos = new SdyDotCompete();
            mList.add(infos);
            dotInformation.competeList = mList;
        }
    }

    /**
     * Selects no, hides the count and the list, and empties competeList in place.
     */
    private void isVisbleNo() {
        rbAllowAdvertismentNo.setChecked(true);
        llCompeteNum.setVisibility(View.GONE);
        rvPointdetail2.setVisibility(View.GONE);
        dotInformation.competeList.clear();
    }

    /**
     * 设置适配器
     */
    private void setAdapter() {
        // The adapter is rebuilt only when both the list and the dictionary map exist. Otherwise
        // the previous adapter, or null, is set again.
        if (dotInformation.competeList != null && MyApplication.dictMap != null) {
            adapter = new PointDetail2Adapter((Activity) context, dotInformation.competeList, MyApplication.dictMap, new PointDetail2Adapter.OnItemClick() {
                @Override
                public void onItemClick(ImageView img, int po) {
                    // Row and position are stored before any photo starts, because the camera
                    // result arrives later in onActivityResult.
                    ivCompeteProduct = img;
                    ivCompeteProductPosition = po;
                    // If this returns false, no capture starts here; onRequestPermissionsResult
                    // starts it when request 7 or 8 is granted.
                    if (GetPermisssion.requestPermisssion(context)) {
                        takePhotoNew();
                    }
                }

                @Override
                public void onClickCount(int num) {
                    initCountView();
                }
            });
        }
        rvPointdetail2.setAdapter(adapter);
        //当前竞品个数
        initCountView();
    }

    /**
     * 竞品个数相关的UI
     */
    private void initCountView() {
        // Shows the adapter's entry count; for example, three entries show "3". Without an adapter
        // the field keeps its old text.
        if (adapter != null && adapter.getmList() != null) {
            tvCompeteNum.setText("" + adapter.getmList().size());
        }
    }

    /**
     * 竞品数量列表之间的间距
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            // 除第一项外，每项顶部留出间距
            int pos = parent.getChildAdapterPosition(view);
            // Adapter position 0 gets no top offset, so the list starts flush with its top edge.
            if (pos != 0) {
                outRect.set(0, space, 0, 0);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }

    }

    /**
     * Reached from the listeners the injector installs for these five ids.
     */
    @OnClick({R.id.iv_back, R.id.tv_total_num, R.id.iv_compete_add, R.id.iv_compete_reduce, R.id.tv_pointdetail2_next})
    public void onClick(View view) {
        Intent webIntent;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_total_num:
                webIntent = new Intent(context, DotWebViewActivity.class);
                startActivity(webIntent);
                break;
            // Count text is refreshed after every add or delete so it matches the adapter's list
            // size.
            case R.id.iv_compete_add://新增竞品数量
                if (adapter != null) {
                    adapter.addData();
                }
                initCountView();
                break;
            case R.id.iv_compete_reduce://减少竞品数量
                if (adapter != null) {
                    adapter.deleteData();
                }
                initCountView();
                break;
            case R.id.tv_pointdetail2_next://点击下一步
                // Only a passing check moves on. The whole DotInformation is passed under the key
                // this screen read it from.
                if (checkIn()) {
                    //将数据下传
                    Intent intent = new Intent(this, PointDetailActivity3.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("dotInformation", dotInformation);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 用于上传数据前的校验
     *
     * @return
     */
    private boolean checkIn() {
        // The adapter's list is preferred because it holds the user's edits. A null or empty list
        // passes, as when "no" was chosen.
        List<SdyDotCompete> competeList = adapter != null ? adapter.getmList() : dotInformation.competeList;
        if (competeList != null && competeList.size() > 0) {
            // Fields are checked in the order brand, type, location, photo. Only the first gap in
            // the first incomplete entry is reported.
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
     * Index into the adapter's list of the row whose photo is being taken.
     */
    private int ivCompeteProductPosition = 0;

    /**
     * Each capture gets a new cache file. If creating it throws, the camera is not started and
     * only the stack trace is printed.
     */
    private void takePhotoNew() {
        try {
            mCacheFile = FileUtils.createImageFile(context);
            takePhoto();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {//如果在Android7.0以上,通过ContentResolver获取Uri
            //7.0版本
            //2.创建ContentValues对象
            ContentValues values = new ContentValues(1);
            //3.设置值
            values.put(MediaStore.Images.Media.DATA, mCacheFile.getAbsolutePath());
            //4.获取ContentResolver对象
            ContentResolver resolver = getContentResolver();
            //5.使用ContentResolver对象，调用其insert方法，插入ContentValues，从而得到内容提供者的地址
            fileUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } else {
            fileUri = Uri.fromFile(mCacheFile);
        }
        // The camera writes the full image to fileUri. Request code 199 is matched in
        // onActivityResult.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        startActivityForResult(intent, 199);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // For example, with three rows and a photo of row 1, row 1 gets the saved path as
            // picUrl and "3" as count, and the adapter list is refreshed.
            case 199:
                if (resultCode == RESULT_OK) {
                    try {
                        // If anything here throws, the user is asked to retake the photo and picUrl
                        // stays empty, so checkIn() will still report the missing photo.
                        photo_path = mCacheFile.getAbsolutePath();
                        Bitmap bitmap = TakePhotoUtils.getBitmapNew(photo_path, 2);
                        String path = TakePhotoUtils.SaveBitmap(context, bitmap, photo_path);
                        bit.display(ivCompeteProduct, path);
                        // The background is cleared so only the displayed photo appears in the row
                        // image.
                        ivCompeteProduct.setBackgroundDrawable(null);
                        List<SdyDotCompete> competeList = adapter.getmList();
                        if (competeList != null && competeList.size() > 0) {
                            competeList.get(ivCompeteProductPosition).picUrl = path;
                            competeList.get(ivCompeteProductPosition).count = "" + adapter.getmList().size();
                            adapter.setList(competeList);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.show(this, "照片处理失败，请重新拍照");
                    }
                }
                break;
            // An OK result for request 100 is passed back to this screen's caller before it
            // finishes.
            case 100:
                if (resultCode == Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhotoNew();
            } else {
                Toast.makeText(context,
                        "获取权限失败，请检查您是否允许了：拍照、文件访问、文件读写权限", Toast.LENGTH_SHORT).show();
            }
        }
        // Code 8 calls takePhoto directly, so it relies on mCacheFile already being set.
        if (requestCode == MY_PERMISSIONS_REQUEST_WRITE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                Toast.makeText(context,
                        "获取权限失败，请检查您是否允许了：拍照、文件访问、文件读写权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * EventBus接受事件方法
     *
     * @param myEvent
     */
    public void onEventMainThread(MyEvent myEvent) {
        // A POINTSUBMIT event closes this screen, delivered on the main thread by EventBus's
        // naming convention.
        if (myEvent.message.equals(MyEvent.POINTSUBMIT)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded registration in onCreate so the finished activity no longer
        // receives events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
