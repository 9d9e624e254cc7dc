/*
 * Lets the user fill in and submit the asset record for one collection task. onCreate binds the
 * views, reads the task from the intent and calls getDetail, whose success stores assetModel and
 * calls setData to fill the radio groups and build the cabinet row list. Taking a photo runs
 * permission checks, the camera, then a one-shot location fix saved as the photo location. Saving
 * runs check(), then another fix; onLocationChanged saves it as the submit location and calls
 * assetAdd, which posts the request and closes the screen on success. The picLocationFlag field
 * tells onLocationChanged which of the two fixes it is handling, and the position field tells
 * later callbacks which row they belong to.
 */
package com.example.emprun.property.collect;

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
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.eltetia.lib.server2.ServerException;
import cn.eltetia.lib.server2.subscribers.ResponseListener;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.emprun.R;
import com.example.emprun.activity.MyApplication;
import com.example.emprun.base.ClientBaseActivity;
import com.example.emprun.http.HttpServiceImp;
import com.example.emprun.property.collect.adapter.AssetListAdapter;
import com.example.emprun.property.collect.bean.AssetAddRequestModel;
import com.example.emprun.property.collect.bean.AssetDetailModel;
import com.example.emprun.property.collect.bean.AssetModel;
import com.example.emprun.property.collect.bean.CollectTaskList;
import com.example.emprun.property.scan.AssetScanActivity;
import com.example.emprun.utils.BitmapUtils;
import com.example.emprun.utils.FileUtils;
import com.example.emprun.utils.MyDialogUtils;
import com.example.emprun.utils.PhoneInfoUtils;
import com.example.emprun.utils.TakePhotoUtils;
import com.example.emprun.utils.ToastUtil;
import com.example.emprun.utils.VersionUtils;
import com.example.emprun.view.MyListView;
import com.example.emprun.view.MyRadioButton;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/*
 *  资产采集界面
 * */
public class CollectActivity extends ClientBaseActivity implements AMapLocationListener{
    /**
     * Bundle key for the serialized CollectTask, written by launch and read in onCreate.
     */
    private static final String EXTRA = "extra";

    //header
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
    @InjectView(R.id.specify)
    TextView specify;
    @InjectView(R.id.tv_specify)
    TextView tvSpecify;
    @InjectView(R.id.rg_fieldType)
    MyRadioButton rgFieldType;
    @InjectView(R.id.rg_Canopy)
    MyRadioButton rgCanopy;
    @InjectView(R.id.rg_Monitor)
    MyRadioButton rgMonitor;
    @InjectView(R.id.rg_hasCabinet)
    MyRadioButton rgHasCabinet;
    @InjectView(R.id.iv_arrow)
    ImageView ivArrow;

    @InjectView(R.id.sd_image)
    SimpleDraweeView sdImage;

    @InjectView(R.id.rl_photo)
    RelativeLayout rlPhoto;
    @InjectView(R.id.btn_save)
    Button btnSave;

    @InjectView(R.id.sv_content)
    ScrollView svContent;
    @InjectView(R.id.recycler)
    MyListView recycler;


    /**
     * The task passed in by launch; its id selects the record to load and its taskBy decides
     * whether setData rebuilds the row list.
     */
    private CollectTaskList.CollectTask collectTask;
    /**
     * Server record for the task. It stays null until getDetail succeeds, and it also collects the
     * photo path, both location fixes and the row list before submission.
     */
    private AssetModel assetModel;
    private AssetListAdapter adapter;
    /**
     * Request code for the camera permission, despite its name; onRequestPermissionsResult
     * switches on it.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 6;
    /**
     * Request code for the write-storage permission. Its grant leads straight to takePhoto.
     */
    private static final int MY_PERMISSIONS_REQUEST_WRITE = 8;
    /**
     * Index of the row last tapped for scan, environment or model. It is set before the scanner or
     * a dialog opens and read back when the result arrives.
     */
    private int position = 0;
    /**
     * Full-size camera output file. takePhoto creates it and the photo branch of onActivityResult
     * reads it.
     */
    private File mCacheFile;
    private String photo_path;
    private Uri fileUri;
    private boolean picLocationFlag = false;//是照片地址的标记 还是 提交地址的标记 picLocationFlag true：照片  false：确认提交
    //定位
    private AMapLocationClientOption mLocationOption;
    private AMapLocationClient mlocationClient;
    private double longitude;
    private double latitude;
    private String address;

    /**
     * Starts the screen through the fragment, so the result code set in assetAdd goes back to that
     * fragment's onActivityResult for the given requestCode.
     */
    public static void launch(Fragment activity,CollectTaskList.CollectTask model,int requestCode) {
        Intent intent = new Intent(activity.getActivity(), CollectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA, model);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_collect);
        ButterKnife.inject(this);
        tvTitle.setText("采集页面");
        // Assumes the activity was started via launch(); without the extras bundle getExtras()
        // returns null.
        collectTask = (CollectTaskList.CollectTask) getIntent().getExtras().getSerializable(EXTRA);
        // Label order sets the codes: index 0 (室内 or 有) maps to code "1" and index 1 to code "2",
        // in setData and assetAdd alike.
        rgFieldType.setText("室内","室外");
        rgCanopy.setText("有","无");
        rgMonitor.setText("有","无");
        rgHasCabinet.setText("有","无");
        svContent.smoothScrollBy(0,0);
        // Loading starts at once. Every later step depends on assetModel, which is set only when
        // this request succeeds.
        getDetail();

    }


    /**
     * Creates the AMap client only on the first call and reuses it after. Each call then asks for
     * one high-accuracy fix, delivered once to onLocationChanged.
     */
    private void startLocation(){
        if (mlocationClient == null){
            //初始化定位
            mlocationClient = new AMapLocationClient(this);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //只定位一次。
            mLocationOption.setOnceLocation(true);
            //设置定位模式为高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //给定位客户端对象设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
        }

        //启动定位
        mlocationClient.startLocation();

    }

    @OnClick({R.id.iv_back, R.id.sd_image, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.sd_image:
                requestPermisssion();
                break;
            case R.id.btn_save:
                if (check()){
                    // The flag is cleared before the fix is requested, so onLocationChanged stores
                    // the result as the submit location and then calls assetAdd. Submission
                    // happens only after a successful fix.
                    picLocationFlag = false;
                    startLocation();
                }
                break;
        }
    }

    /**
     * Fetches the task's asset record with a progress dialog shown from onStart to onComplete. On
     * failure the server message is shown, or a default text if it has none, and assetModel stays
     * null.
     */
    private void getDetail(){
        HttpServiceImp.getIntance().assetDetail(this, collectTask.id, MyApplication.user.id, new ResponseListener<AssetDetailModel>() {
            @Override
            public void onStart() {
                super.onStart();
                startProgressDialog();
            }

            @Override
            public void onSuccess(AssetDetailModel assetDetailModel) {
                super.onSuccess(assetDetailModel);
                // The record arrives wrapped in sdyAssetAcquisitionVo. setData must run after this
                // assignment because it reads assetModel throughout.
                assetModel = assetDetailModel.sdyAssetAcquisitionVo;
                setData();
            }

            @Override
            public void onFailure(ServerException exception) {
                super.onFailure(exception);
                ToastUtil.show(CollectActivity.this,(exception.getMessage()==null?"assetDetail 获取失败":exception.getMessage()));
            }

            @Override
            public void onComplete() {
                super.onComplete();
                stopProgressDialog();
            }
        });
    }

    /**
     * Builds and posts the submission. It runs only from onLocationChanged, after check() has
     * passed and the submit fix is stored.
     */
    private void assetAdd(){
        assetModel.userId = MyApplication.user.id;

        // Numbers the rows from 1 in list order, e.g. three rows get "1", "2", "3". check() has
        // already set assetList to the adapter's list, so the loop below copies these sort values.
        for (int i = 0;i<assetModel.assetList.size();i++){
            assetModel.assetList.get(i).sort = (i+1) + "";
        }

        AssetAddRequestModel requestModel = new AssetAddRequestModel();
        requestModel.setUserId(MyApplication.user.id);

        List<AssetAddRequestModel.AssetListBean> assetListBeanList = new ArrayList<>();
        AssetAddRequestModel.SdyAssetAcquisitionBean sdyAssetAcquisitionBean = new AssetAddRequestModel.SdyAssetAcquisitionBean();
        sdyAssetAcquisitionBean.setId(assetModel.sdyAssetAcquisition.id);
        // A radio index becomes a code string: index 0 gives "1", index 1 gives "2".
        sdyAssetAcquisitionBean.setIsCanopy(rgCanopy.getCheckPosition()+1+"");
        sdyAssetAcquisitionBean.setIsMonitor(rgMonitor.getCheckPosition()+1+"");
        sdyAssetAcquisitionBean.setIsSideCabinet(rgHasCabinet.getCheckPosition()+1+"");
        sdyAssetAcquisitionBean.setSiteType(rgFieldType.getCheckPosition()+1+"");
        // acqPhotos now holds either a server URL or the Base64 text that check() made from the
        // local file.
        sdyAssetAcquisitionBean.setAcqPhotos(assetModel.sdyAssetAcquisition.acqPhotos);
        sdyAssetAcquisitionBean.setAppVersion(VersionUtils.getVersionName(this));
        sdyAssetAcquisitionBean.setAppDevice(PhoneInfoUtils.getAppDevice(this));
        sdyAssetAcquisitionBean.setPicAddress(assetModel.sdyAssetAcquisition.picAddresss);
        sdyAssetAcquisitionBean.setPicLatitude(assetModel.sdyAssetAcquisition.picLatitude);
        sdyAssetAcquisitionBean.setPicLongitude(assetModel.sdyAssetAcquisition.picLongitude);
        sdyAssetAcquisitionBean.setSubmitAddress(assetModel.sdyAssetAcquisition.submitAddress);
        sdyAssetAcquisitionBean.setSubmitLatitude(assetModel.sdyAssetAcquisition.submitLatitude);
        sdyAssetAcquisitionBean.setSubmitLongitude(assetModel.sdyAssetAcquisition.submitLongitude);

        requestModel.setSdyAssetAcquisition(sdyAssetAcquisitionBean);
        requestModel.setAssetList(assetListBeanList);
        // One request row is copied from each adapter row. Without an adapter or list, the request
        // carries an empty asset list.
        if (adapter!=null && adapter.getmList()!=null){
            for (int i = 0;i<adapter.getmList().size();i++){
                AssetAddRequestModel.AssetListBean assetListBean = new AssetAddRequestModel.AssetListBean();
                assetListBean.setAssetNo(adapter.getmList().get(i).assetNo);
                assetListBean.setAssetType(adapter.getmList().get(i).assetType);
                assetListBean.setAssetModel(adapter.getmList().get(i).assetModel);
                assetListBean.setSort(adapter.getmList().get(i).sort);
                assetListBean.setUsingEnvironment(adapter.getmList().get(i).usingEnvironment);
                assetListBeanList.add(assetListBean);
            }
        }

        HttpServiceImp.getIntance().assetAdd(this, requestModel, new ResponseListener<String>() {
            @Override
            public void onStart() {
                super.onStart();
                startProgressDialog();
            }

            @Override
            public void onSuccess(String str) {
                super.onSuccess(str);
                ToastUtil.show(CollectActivity.this,"操作成功");
                // RESULT_OK reaches the fragment that called launch, and the screen closes.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(ServerException exception) {
                super.onFailure(exception);
                ToastUtil.show(CollectActivity.this,(exception.getMessage()==null?"assetAdd 提交失败":exception.getMessage()));

            }

            @Override
            public void onComplete() {
                super.onComplete();
                stopProgressDialog();
            }
        });
    }


    /**
     * Fills the form from assetModel. When taskBy is "1" it first rebuilds the row list from the
     * equipment format, then sets the radio groups, wires the adapter callbacks and shows the
     * device number, format and photo.
     */
    private void setData() {
        if (collectTask.taskBy.equals("1")){
            ArrayList<AssetModel.Asset> list = new ArrayList<>();
            // The format's count of secondary cabinets comes after the "1T" prefix. For "1T3", num
            // is 3 and the list becomes one type "1" row, three type "2" rows and a type "3" row,
            // five in all. A remainder that is not an integer throws NumberFormatException.
            int num = Integer.valueOf(assetModel.sdyAssetAcquisition.equipmentFormat.replace("1T",""));
            AssetModel.Asset asset1 = new AssetModel.Asset();
            asset1.assetType = "1";
            list.add(asset1);
            for (int i = 0;i<num;i++){
                AssetModel.Asset asset2 = new AssetModel.Asset();
                asset2.assetType = "2";
                list.add(asset2);
            }
            // The type "3" row is added unless the record says isSideCabinet is "2", so a null
            // value keeps it.
            if (assetModel.sdyAssetAcquisition.isSideCabinet==null
                    || !assetModel.sdyAssetAcquisition.isSideCabinet.equals("2")){
                AssetModel.Asset asset3 = new AssetModel.Asset();
                asset3.assetType = "3";
                list.add(asset3);
            }
            assetModel.assetList = list;
        }


        // A null code defaults to "1". The check index is the code minus 1, so siteType "2"
        // selects index 1 (室外).
        if (assetModel.sdyAssetAcquisition.siteType==null)assetModel.sdyAssetAcquisition.siteType = "1";
        rgFieldType.setCheck(Integer.valueOf(assetModel.sdyAssetAcquisition.siteType)-1);
        if (assetModel.sdyAssetAcquisition.isCanopy==null) assetModel.sdyAssetAcquisition.isCanopy = "1";
        rgCanopy.setCheck(Integer.valueOf(assetModel.sdyAssetAcquisition.isCanopy)-1);
        if (assetModel.sdyAssetAcquisition.isMonitor==null) assetModel.sdyAssetAcquisition.isMonitor = "1";
        rgMonitor.setCheck(Integer.valueOf(assetModel.sdyAssetAcquisition.isMonitor)-1);
        if (assetModel.sdyAssetAcquisition.isSideCabinet==null) assetModel.sdyAssetAcquisition.isSideCabinet = "1";
        rgHasCabinet.setCheck(Integer.valueOf(assetModel.sdyAssetAcquisition.isSideCabinet)-1);

        // This listener is attached after the initial setCheck calls, so restoring the saved
        // choice adds or removes no rows. Later toggles call addCabinet for index 0 (有) and
        // removeSideCabinet otherwise.
        rgHasCabinet.setOnCheckChangeListener(new MyRadioButton.OnCheckChangeListener() {
            @Override
            public void check(int position) {
                if (position ==0){//有副柜
                    if (adapter!=null){
                        adapter.addCabinet();
                    }
                }else {//无副柜
                    if (adapter!=null){
                        adapter.removeSideCabinet();
                    }
                }
            }
        });

        // Row callbacks. Scan, environment and model store the tapped row in the position field, so the
        // scan result or the dialog choice is written back to that row.
        adapter = new AssetListAdapter(this,assetModel.assetList,collectTask, new AssetListAdapter.OnItemClickListener() {

            @Override
            public void scan(int pos) {
                if (adapter !=null){
                    // Collects every row's non-empty asset number into a comma-terminated string
                    // such as "A1,B2,", handed to the scanner as codeStr. It is left out when no
                    // row has one.
                    String codeStr = "";
                    if(adapter.getmList() != null && adapter.getmList().size() > 0){
                        for (int i = 0; i< adapter.getmList().size();i++){
                            if (!TextUtils.isEmpty(adapter.getmList().get(i).assetNo)){
                                codeStr = codeStr + adapter.getmList().get(i).assetNo+",";
                            }
                        }
                    }
                    CollectActivity.this.position = pos;
                    Intent intent = new Intent(CollectActivity.this,AssetScanActivity.class);
                    // The row's assetType tells the scanner which cabinet kind it is scanning.
                    // Code 190 routes the scanned number back to this row in onActivityResult.
                    intent.putExtra("type",adapter.getmList().get(position).assetType);//重要 不能丢
                    if(!TextUtils.isEmpty(codeStr)){
                        intent.putExtra("codeStr",codeStr);
                    }
                    startActivityForResult(intent,190);
                }
            }

            @Override
            public void environment(int pos) {
                CollectActivity.this.position = pos;
                // The inner parameter named position hides the field, hence
                // CollectActivity.this.position. The chosen 0-based item is stored as a 1-based
                // code, e.g. the third item gives "3".
                MyDialogUtils.showItemChooseDialog(CollectActivity.this,MyApplication.environmentList, new MyDialogUtils.OnItemChoosedPositionListener() {
                    @Override
                    public void onItemChoosed(int position) {
                        if (adapter!=null){
                            adapter.setEnvrioment(CollectActivity.this.position,position+1+"");
                        }
                    }
                });
            }

            @Override
            public void model(int pos) {
                CollectActivity.this.position = pos;
                if (adapter!=null){

                    // Main cabinets choose from mainList and secondary cabinets from vaiceList.
                    // Any other type, such as "3", opens no dialog.
                    if (adapter.getmList().get(pos).assetType.equals("1")){
                        MyDialogUtils.showItemChooseDialog(CollectActivity.this,MyApplication.mainList, new MyDialogUtils.OnItemChoosedPositionListener() {
                            @Override
                            public void onItemChoosed(int position) {
                                if (adapter!=null){
                                    adapter.setModel(CollectActivity.this.position,position+1+"");
                                }
                            }
                        });

                    }else if (adapter.getmList().get(pos).assetType.equals("2")){
                        MyDialogUtils.showItemChooseDialog(CollectActivity.this,MyApplication.vaiceList, new MyDialogUtils.OnItemChoosedPositionListener() {
                            @Override
                            public void onItemChoosed(int position) {
                                if (adapter!=null){
                                    adapter.setModel(CollectActivity.this.position,position+1+"");
                                }
                            }
                        });
                    }
                }
            }
        });
        recycler.setAdapter(adapter);

        // Null values are shown as empty text. The format is shown with "1T" put in front of it.
        tvDeviceNum.setText(assetModel.sdyAssetAcquisition.equipmentId==null?"":assetModel.sdyAssetAcquisition.equipmentId);
        tvSpecify.setText(assetModel.sdyAssetAcquisition.equipmentFormat==null?"":"1T" + assetModel.sdyAssetAcquisition.equipmentFormat);
        if (!TextUtils.isEmpty(assetModel.sdyAssetAcquisition.acqPhotos)){
            sdImage.setImageURI(assetModel.sdyAssetAcquisition.acqPhotos);
        }
    }

    //检查
    private boolean check(){
        boolean flag = false;

        Log.e("adaper",(adapter==null?0:adapter.getmList().size())+"");

        Log.e("checkStatus",(rgFieldType.getCheckPosition()+1)+","
                +(rgCanopy.getCheckPosition()+1)+","
                +(rgMonitor.getCheckPosition()+1)+","
                +(rgHasCabinet.getCheckPosition()+1));

        if (assetModel!=null){
            for (int i = 0;i< adapter.getmList().size();i++){
                AssetModel.Asset asset = adapter.getmList().get(i);
                // Main and secondary rows need an asset number, environment and model; type "3"
                // rows need only an asset number.
                if (asset.assetType.equals("1")) {  //主柜
                    if (TextUtils.isEmpty(asset.assetNo) || TextUtils.isEmpty(asset.usingEnvironment)
                            || TextUtils.isEmpty(asset.assetModel)){
                        ToastUtil.show(this,"主柜信息不能为空");
                        return flag;
                    }
                }else if (asset.assetType.equals("2")){//副柜
                    if (TextUtils.isEmpty(asset.assetNo) || TextUtils.isEmpty(asset.usingEnvironment)
                            || TextUtils.isEmpty(asset.assetModel)){
                        // Here i is the list index. With the main row first, as setData builds it,
                        // i is also the 1-based number of the secondary cabinet.
                        ToastUtil.show(this,"第"+ i +"副柜信息不能为空");
                        return flag;
                    }

                }else if (asset.assetType.equals("3")){//寄件
                    if (TextUtils.isEmpty(asset.assetNo)){
                        ToastUtil.show(this,"寄件柜信息不能为空");
                        return flag;
                    }
                }
            }
            // A missing photo stops the save: flag stays false and only the toast is shown.
            if (TextUtils.isEmpty(assetModel.sdyAssetAcquisition.acqPhotos)) {
                ToastUtil.show(this,"图片不能为空");
            }else {
                // A URL or a value over 200 characters is kept as is. The length test also lets
                // Base64 text from an earlier save attempt pass unchanged, so only a short local
                // file path is encoded.
                if (assetModel.sdyAssetAcquisition.acqPhotos.length()>200
                        || assetModel.sdyAssetAcquisition.acqPhotos.startsWith("http")){
                    //已经上传到服务器的 返回的路径
                }else {//未上传服务器的文件路径
                    assetModel.sdyAssetAcquisition.acqPhotos = BitmapUtils.file2StrByBase64(assetModel.sdyAssetAcquisition.acqPhotos);
                }

                // The adapter's rows, as edited, become the model's list that assetAdd numbers and
                // sends.
                assetModel.assetList = adapter.getmList();
                flag = true;
            }
        }else {
            ToastUtil.show(this,"数据错误，请重新进入本页面");
        }

        return flag;


    }


    /**
     * Returns null after asking for write permission when it is not yet granted; granting it calls
     * takePhoto again. With storage mounted it makes a timestamp-named file under
     * FileUtils.DIR_PHOTO, creating the folder if needed; otherwise it makes a temp file in the
     * app's own pictures folder.
     */
    private File createImageFile() throws IOException {
        File image = null;
        int permissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_WRITE);
        }else {
            // Create an image file name
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)){
                File file = new File(FileUtils.DIR_PHOTO);
                if (!file.exists()) {
                    file.mkdirs();
                }
                image = new File(FileUtils.DIR_PHOTO,System.currentTimeMillis()+ ".jpg");
            }else {
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                String imageFileName = "JPEG_" + timeStamp + "_";
                File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                image = File.createTempFile(imageFileName, ".jpg",storageDir);
            }
        }

        return image;
    }

    /**
     * 获取权限
     */
    private void requestPermisssion() {
        try {
            int permissionCheck = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA);

            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA},
                        MY_PERMISSIONS_REQUEST_CALL_PHONE);
            }else {
                //检测写存储权限
                int permissionCheck2 = ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);

                if (permissionCheck2 != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_WRITE);
                }else {
                    //执行
                    takePhoto();
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 拍一张照片
     */
    private void takePhoto() {
        try {
            mCacheFile = createImageFile();
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.show(this, "创建图片文件失败，请检查存储");
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT > 23){
            ContentValues values = new ContentValues(1);
            values.put(MediaStore.Images.Media.DATA, mCacheFile.getAbsolutePath());
            fileUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,values);
        }else {
            fileUri = Uri.fromFile(mCacheFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        startActivityForResult(intent, 199);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        switch (requestCode) {
            // After the camera is granted, the write permission is still checked, just as in
            // requestPermisssion, before the camera opens.
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //检测写存储权限
                    int permissionCheck2 = ContextCompat.checkSelfPermission(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);

                    if (permissionCheck2 != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                MY_PERMISSIONS_REQUEST_WRITE);
                    }else {
                        //执行
                        takePhoto();
                    }
                } else {
                    Toast.makeText(this, "获取权限失败，请检查您是否允许了：拍照、文件访问、文件读写权限", Toast.LENGTH_SHORT).show();
                }
                break;
            case MY_PERMISSIONS_REQUEST_WRITE:
                // A denied write permission ends the flow silently; only a denied camera
                // permission shows a toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or a discarded photo changes nothing.
        if (resultCode != RESULT_OK) return;

        switch (requestCode){
            case 190:
                if (adapter !=null){
                    // Writes the scanned number into the row saved in position when the scanner
                    // was opened.
                    adapter.setDeviceNum(position,data.getStringExtra("assetNo"));
                }
                break;
            case 199:
                if (resultCode == RESULT_OK){
                    try {
                        photo_path = mCacheFile.getAbsolutePath();
                        Bitmap bitmap = TakePhotoUtils.getBitmapNew(photo_path, 2);
                        String smallPhoto = TakePhotoUtils.SaveBitmap(this, bitmap, photo_path);
                        sdImage.setImageURI(Uri.parse("file://"+smallPhoto));
                        assetModel.sdyAssetAcquisition.acqPhotos = smallPhoto;
                        // The flag marks the coming fix as the photo location. The progress dialog
                        // started here is closed by onLocationChanged.
                        picLocationFlag =true;
                        startProgressDialog();
                        startLocation();
                    }catch (Exception e){
                        e.printStackTrace();
                        ToastUtil.show(this,"照片处理失败，请重新拍照");
                    }

                }
        }


    }

    @Override
    public void onLocationChanged(AMapLocation loc) {
        if (null != loc) {
            //解析定位结果
            if (loc.getErrorCode() == 0){
                if (assetModel!=null){
                    if (picLocationFlag){
                        assetModel.sdyAssetAcquisition.picAddresss = loc.getAddress();
                        assetModel.sdyAssetAcquisition.picLatitude = loc.getLatitude()+"";
                        assetModel.sdyAssetAcquisition.picLongitude = loc.getLongitude()+"";
                    }else {
                        assetModel.sdyAssetAcquisition.submitAddress = loc.getAddress();
                        assetModel.sdyAssetAcquisition.submitLatitude = loc.getLatitude()+"";
                        assetModel.sdyAssetAcquisition.submitLongitude = loc.getLongitude()+"";

                        assetAdd();

                    }
                }
            }else {
                String errText = "定位失败," + loc.getErrorCode()+ ": " + loc.getErrorInfo();
                Log.e("AmapErr",errText);
            }
        }

        //停止前台dialog
        stopProgressDialog();
    }

    @Override
    protected void onDestroy() {
        //销毁定位
        if (mlocationClient!=null){
            // Releases the location client, if one was ever created, before the activity is
            // destroyed.
            mlocationClient.onDestroy();
        }
        super.onDestroy();
    }
}
