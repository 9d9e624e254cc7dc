/*
 * Collects a free-text remark for a dot record passed in the launching Intent, tracks the device
 * location in the background, and on commit posts the whole record as JSON. onCreate reads the
 * DotInformation extra, prefills the remark when auditStatus is 2, and starts continuous AMap
 * location updates, or asks for permission first. The location listener writes the submit
 * coordinates and address into the record's sdyDotAcquisitionPartVo. Pressing commit runs setData,
 * which rewrites local image paths as Base64 JPEG text, turns the opened date into epoch
 * milliseconds and copies in the remark and phone model; addDotInfos then builds and posts the
 * request. On a 200 response the screen returns RESULT_OK, broadcasts "onfresh" and closes, and
 * location updates stop in onDestroy.
 */
package com.example.emprun.activity.dotinformation;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.android.volley.VolleyError;
import com.example.emprun.R;
import com.example.emprun.activity.MyApplication;
import com.example.emprun.base.ClientBaseActivity;
import com.example.emprun.bean.DotInformation;
import com.example.emprun.bean.SdyDotCompete;
import com.example.emprun.bean.UserInfo;
import com.example.emprun.utils.ImageUploadUtils;
import com.example.emprun.utils.PhoneInfoUtils;
import com.example.emprun.utils.ToastUtil;
import com.example.emprun.volley.HttpUtils;
import com.example.emprun.volley.VolleyJsonInterface;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * @描述 网点信息————备注
 */
public class DotInformationRemarkActivity extends ClientBaseActivity{

    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_total_num)
    TextView tvTotalNum;

    @InjectView(R.id.tv_commit)
    TextView tvCommit;

    @InjectView(R.id.et_remark)
    EditText etRemark;

    /**
     * Record being edited: it arrives as a Serializable extra and is changed in place by setData
     * and the location listener before addDotInfos turns it into JSON.
     */
    private DotInformation dotInformation;
    private UserInfo user;
    /**
     * Registered in setReceiver for the "onfresh" action, the same action that sendReceiver
     * broadcasts after a successful submit.
     */
    private DotInformationActivity.MyReceiver myReceiver;
    //定位
    private AMapLocationClient locationClient;
    /**
     * Built by getDefaultOption; both location fields stay null until the location permission is
     * held, and destroyLocation sets them back to null.
     */
    private AMapLocationClientOption locationOption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dot_information_remark);
        ButterKnife.inject(this);

        // Read once from the application-wide user; addDotInfos sends its id as userId.
        user = MyApplication.user;
        // findView also registers the refresh receiver; getData must come after ButterKnife.inject
        // because it writes into etRemark.
        findView();
        getData();
        // Runs after getData so the listener finds dotInformation set; without the permission this
        // only requests it, and onRequestPermissionsResult calls initLocation again.
        initLocation();
    }

    private void getData() {
        // Any failure here, such as missing extras, is only printed and leaves dotInformation
        // null.
        try {
            Intent intent = getIntent();
            dotInformation = (DotInformation) intent.getExtras().getSerializable("dotInformation");

            // Only a record with auditStatus 2 gets its earlier remark prefilled; a null content
            // shows as empty text.
            if (dotInformation.auditStatus == 2){
                etRemark.setText(dotInformation.sdyDotAcquisitionPartVo.content!=null?dotInformation.sdyDotAcquisitionPartVo.content:"");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void findView() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("网点信息");
        tvTotalNum.setVisibility(View.VISIBLE);
        tvTotalNum.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ask1));
        setReceiver();
    }

    @OnClick({R.id.tv_commit, R.id.tv_total_num, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            // The progress dialog and the disabled button stay in place until one of the
            // addDotInfos callbacks runs.
            case R.id.tv_commit: // 整体提交
                startProgressDialog();
                tvCommit.setEnabled(false);
                // setData must run first, because it rewrites the fields that addDotInfos copies
                // into the request body.
                setData();
                addDotInfos(); // 网点信息新增
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_total_num:
                Intent intent = new Intent(this, DotWebViewActivity.class);
                String httpUrl = "https://docs.dotservice.example/static-oemp/html/maintain_instruction.html";
                intent.putExtra("url", httpUrl);
                startActivity(intent);
                break;
        }
    }

    // 准备提交数据
    private void setData() {

        // A non-empty value without "http" is treated as a local file path and replaced by its
        // Base64 JPEG text. A value containing "http" is sent unchanged, and a path that yields no
        // bitmap keeps the path.
        if (!TextUtils.isEmpty(dotInformation.sdyDotAcquisitionPartVo.dotPhotos) && !dotInformation.sdyDotAcquisitionPartVo.dotPhotos.contains("http")) {
            Bitmap bmp = ImageUploadUtils.getBitmap(dotInformation.sdyDotAcquisitionPartVo.dotPhotos);
            if (bmp != null) dotInformation.sdyDotAcquisitionPartVo.dotPhotos = Bitmap2StrByBase64(bmp);
        }

        if (dotInformation.competeList != null && dotInformation.competeList.size() > 0) {
            for (int i = 0; i < dotInformation.competeList.size(); i ++) {
                // Each competitor entry follows the same rule: a local picUrl path is replaced in
                // place by Base64 text.
                if(!TextUtils.isEmpty(dotInformation.competeList.get(i).picUrl) && !dotInformation.competeList.get(i).picUrl.contains("http")) {
                    Bitmap bmp = ImageUploadUtils.getBitmap(dotInformation.competeList.get(i).picUrl);
                    if (bmp != null) dotInformation.competeList.get(i).picUrl = Bitmap2StrByBase64(bmp);
                }
            }
        }

        SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // A yyyy-MM-dd string is replaced by the epoch milliseconds of that day's local
            // midnight, written as decimal text, and an empty or null value becomes "". If the
            // string does not parse, the exception skips the assignment and the value stays as it
            // was.
            if (!TextUtils.isEmpty(dotInformation.sdyDotAcquisitionPartVo.openedTimeString) && dotInformation.sdyDotAcquisitionPartVo.openedTimeString!=null) {
                time = sim.parse(dotInformation.sdyDotAcquisitionPartVo.openedTimeString).getTime();
                dotInformation.sdyDotAcquisitionPartVo.openedTimeString = String.valueOf(time);
            } else {
                dotInformation.sdyDotAcquisitionPartVo.openedTimeString = "";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The trimmed remark always overwrites content, so a cleared field submits an empty
        // string.
        String content = etRemark.getText().toString().trim();
        dotInformation.sdyDotAcquisitionPartVo.content = content;
        dotInformation.sdyDotAcquisitionPartVo.acquisitionDevice = PhoneInfoUtils.getPhoneModel(this);
    }

    private void addDotInfos() {
        String url = "https://api.dotservice.example/a/dot/add";
        // Body layout: userId at the top level, the part object under sdyDotAcquisitionPartVo, and
        // competeList only when the list has entries.
        JSONObject jo = new JSONObject();
        try {
            jo.put("userId",user.id);

            JSONObject obj1 = new JSONObject();
            // Values are copied as they stand; org.json's put removes a key whose value is null,
            // so unset String fields are left out of the body rather than sent as null.
            obj1.put("id", dotInformation.sdyDotAcquisitionPartVo.id);
            obj1.put("dotType", dotInformation.sdyDotAcquisitionPartVo.dotType);
            obj1.put("dotPhotos", dotInformation.sdyDotAcquisitionPartVo.dotPhotos);
            obj1.put("dotName", dotInformation.sdyDotAcquisitionPartVo.dotName);
            obj1.put("dotStreet", dotInformation.sdyDotAcquisitionPartVo.dotStreet);
            obj1.put("grade", dotInformation.sdyDotAcquisitionPartVo.grade);
            obj1.put("operationType", dotInformation.sdyDotAcquisitionPartVo.operationType);

            obj1.put("houseHolds", dotInformation.sdyDotAcquisitionPartVo.houseHolds);
            obj1.put("openedTimeString", dotInformation.sdyDotAcquisitionPartVo.openedTimeString);
            obj1.put("estatePrice", dotInformation.sdyDotAcquisitionPartVo.estatePrice);
            obj1.put("advertiseType", dotInformation.sdyDotAcquisitionPartVo.advertiseType);
            obj1.put("advConLimType", dotInformation.sdyDotAcquisitionPartVo.advConLimType);
            obj1.put("advertiseContent", dotInformation.sdyDotAcquisitionPartVo.advertiseContent);
            obj1.put("limContent", dotInformation.sdyDotAcquisitionPartVo.limContent);
            obj1.put("content", dotInformation.sdyDotAcquisitionPartVo.content);
            obj1.put("submitLongitude", dotInformation.sdyDotAcquisitionPartVo.submitLongitude);
            obj1.put("submitLatitude", dotInformation.sdyDotAcquisitionPartVo.submitLatitude);
            obj1.put("submitAddress", dotInformation.sdyDotAcquisitionPartVo.submitAddress);
            obj1.put("picLongitude", dotInformation.sdyDotAcquisitionPartVo.picLongitude);
            obj1.put("picLatitude", dotInformation.sdyDotAcquisitionPartVo.picLatitude);
            obj1.put("picAddress", dotInformation.sdyDotAcquisitionPartVo.picAddress);
            obj1.put("acquisitionDevice", dotInformation.sdyDotAcquisitionPartVo.acquisitionDevice);
            jo.put("sdyDotAcquisitionPartVo", obj1);

            JSONObject obj2;
            JSONArray competeListArr = new JSONArray();
            // A null or empty list leaves out the competeList key entirely instead of sending an
            // empty array.
            if (dotInformation.competeList != null && dotInformation.competeList.size() > 0) {
                for (int i = 0; i < dotInformation.competeList.size();i ++) {
                    SdyDotCompete  sdyDotCompete = dotInformation.competeList.get(i);
                    obj2 = new JSONObject();
                    obj2.put("count",sdyDotCompete.count);
                    obj2.put("brand",sdyDotCompete.brand);
                    obj2.put("type",sdyDotCompete.type);
                    obj2.put("location",sdyDotCompete.location);
                    obj2.put("picUrl",sdyDotCompete.picUrl);
                    competeListArr.put(obj2);
                }
                jo.put("competeList",competeListArr);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.print("==AsyTask==handler==add==" + jo.toString());
        // The request is tagged "addDot"; both overridden callbacks hide the dialog and re-enable
        // the commit button.
        HttpUtils.doPostJson(url, "addDot", jo, new VolleyJsonInterface(getApplicationContext(), VolleyJsonInterface.mListener, VolleyJsonInterface.mErrorListtener) {

            @Override
            public void onSuccess(JSONObject result) {
                stopProgressDialog();
                tvCommit.setEnabled(true);
                try {
                    int code = result.getInt("code");
                    // Only code 200 counts as success; any other code shows the server's msg and
                    // keeps the screen open so the user can press commit again.
                    if (code == 200) {
                        ToastUtil.show(DotInformationRemarkActivity.this,"提交成功");
                        // RESULT_OK reports the save to the activity that started this screen for
                        // a result, and the broadcast reaches any receiver registered for
                        // "onfresh".
                        setResult(RESULT_OK);
                        sendReceiver(); // 数据刷新
                        finish();
                    } else {
                        ToastUtil.show(DotInformationRemarkActivity.this,result.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(VolleyError error) {
                // A network error restores the button but does nothing else here.
                stopProgressDialog();
                tvCommit.setEnabled(true);
            }
        });
    }

    private void sendReceiver() {
        Intent intent = new Intent();
        intent.setAction("onfresh");
        sendBroadcast(intent);
    }

    private void setReceiver() {
        // Uses the static MyReceiver nested in DotInformationActivity; this runs from findView
        // during onCreate.
        myReceiver = new DotInformationActivity.MyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("onfresh");
        registerReceiver(myReceiver, intentFilter);
    }

    // Bitmap转化为Base64字符串
    public String Bitmap2StrByBase64(Bitmap bit) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // The JPEG is written at quality 40, so the upload is smaller and lossier than the source
        // file; Base64.DEFAULT also inserts line breaks into long output.
        bit.compress(Bitmap.CompressFormat.JPEG, 40, bos);//参数100表示不压缩
        byte[] bytes = bos.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * Request code passed to requestPermissions in initLocation and matched again in
     * onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 9;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_LOCATION) {
            // On a grant, initLocation runs again, now finds the permission held, and starts
            // location updates.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initLocation();
            } else {
                stopProgressDialog();
                Toast.makeText(this, "获取权限失败，请检查您是否允许了：位置访问权限", Toast.LENGTH_SHORT).show();
            }
        }
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            stopProgressDialog();
        }
    }

    private void initLocation() {
        // Without fine location permission no client is created, so destroyLocation has nothing to
        // release unless a later grant starts one.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // 第二个参数是要申请的权限数组
            // 第三个参数是请求码，便于在onRequestPermissionsResult 中确认是哪个权限的申请动态
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    MY_PERMISSIONS_REQUEST_LOCATION);
        } else {
            //初始化定位
            locationClient = new AMapLocationClient(this);
            //初始化定位参数
            locationOption = getDefaultOption();
            //设置定位监听
            locationClient.setLocationListener(locationListener);
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            // 按设置的间隔持续发起定位请求，在onDestroy中停止并销毁
            locationClient.startLocation();
        }
    }

    /**
     * 默认的定位参数
     */

    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        /**
         * 高精度定位模式：会同时使用网络定位和GPS定位
         */

        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mOption.setGpsFirst(false);//可选，设置是否gps优先
        mOption.setHttpTimeOut(10000);//可选，设置网络请求超时时间
        mOption.setInterval(2000);//可选，设置定位间隔
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);//可选，设置是否单次定位
        mOption.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新
        // setLocationProtocol is a static call, so it sets HTTPS on the AMapLocationClientOption
        // class rather than on mOption alone.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);//可选， 设置网络请求的协议
        mOption.setSensorEnable(false);//可选，设置是否使用传感器
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位
        return mOption;
    }

    /**
     * Holds the milliseconds parsed in setData just before they are written back into
     * openedTimeString as text.
     */
    private long time;
    /**
     * 定位监听
     */

    AMapLocationListener locationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Every update, whether or not it succeeded, hides the progress dialog before the
            // result is handled.
            stopProgressDialog();
            if (null != aMapLocation) {
                try {
                    if (aMapLocation.getErrorCode() == 0) {
                        // Records with auditStatus 2 and isScene "2" keep their stored submit
                        // location. All others take each new fix, so the values sent come from the
                        // latest update before commit.
                        if(!(dotInformation.auditStatus == 2 && "2".equals(dotInformation.isScene))) {
                            double la = aMapLocation.getLatitude();
                            double lo = aMapLocation.getLongitude();
                            String address = aMapLocation.getAddress();
                            Log.e("location", la + "==" + lo +"==" +address);

                            // Coordinates are stored as decimal strings, so a latitude of 31.2304
                            // becomes "31.2304".
                            dotInformation.sdyDotAcquisitionPartVo.submitLongitude = String.valueOf(lo);
                            dotInformation.sdyDotAcquisitionPartVo.submitLatitude = String.valueOf(la);
                            dotInformation.sdyDotAcquisitionPartVo.submitAddress = address;

                        }
                    }else {
                        // A failed fix only shows a toast with the AMap error code and info; the
                        // previous submit values stay unchanged.
                        ToastUtil.show(DotInformationRemarkActivity.this,"定位失败" + "  ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                    }
                }catch (Exception e){
                    // This also catches a null dotInformation left behind when getData failed.
                    e.printStackTrace();
                }
            }
        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the continuous updates started in initLocation so they end with this screen.
        destroyLocation();
    }

    /**
     * 销毁定位
     */

    private void destroyLocation() {
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            try {
                // A failure in stopLocation is ignored so that onDestroy and the nulling below
                // still run.
                locationClient.stopLocation();
            }catch (Exception e){
            }
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }
}
