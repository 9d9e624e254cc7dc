/*
 * Collects the remark step of a record passed in through the intent, gathers the device's location
 * and submits the whole record to the server. onCreate binds the views and reads the
 * DotInformation extra, prefilling the remark when auditStatus is 2. It then starts continuous
 * location, asking for the fine-location permission first when it is missing. Each successful fix
 * writes the coordinates and address into the record unless auditStatus is 2 and isScene is "2".
 * Pressing next disables the button, then setData turns local photo paths into Base64 JPEG text,
 * converts the opened date to epoch milliseconds and copies the remark and phone model. After
 * that, addDotInfos posts the record. onDestroy stops and releases the location client.
 */
package com.example.emprun.pointInfomation;

import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.example.emprun.activity.dotinformation.DotWebViewActivity;
import com.example.emprun.base.ClientBaseActivity;
import com.example.emprun.bean.DotInformation;
import com.example.emprun.http.HttpServiceImp;
import com.example.emprun.utils.ImageUploadUtils;
import com.example.emprun.utils.MyEvent;
import com.example.emprun.utils.PhoneInfoUtils;
import com.example.emprun.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class PointDetailActivity3 extends ClientBaseActivity {
    @InjectView(R.id.title)
    RelativeLayout title;
    @InjectView(R.id.et_pointdetail3)
    EditText etPointdetail3;
    @InjectView(R.id.tv_pointdetail3_next)
    TextView tvPointdetail3Next;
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
    /**
     * Millisecond value of the last parsed opened date, written only inside setData.
     */
    private long time;
    /**
     * The record being edited. The location callback and setData mutate it in place, and then it
     * is submitted. It stays null if the intent extra could not be read.
     */
    private DotInformation dotInformation;
    //定位权限请求码
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 9;
    @InjectView(R.id.tv_total_num)
    TextView tvTotalNum;
    /**
     * 定位
     */
    private AMapLocationClient locationClient;
    /**
     * Options built by getDefaultOption and cleared together with the client in destroyLocation.
     */
    private AMapLocationClientOption locationOption;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pointdetail3);
        ButterKnife.inject(this);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("网点信息");
        tvTotalNum.setVisibility(View.VISIBLE);
        // The count view is repurposed as a help button showing the help icon, and its click opens
        // the instruction page.
        tvTotalNum.setBackgroundDrawable(getResources().getDrawable(R.mipmap.point_help));
        // getData must come before initLocation because the location listener reads
        // dotInformation's auditStatus and isScene.
        getData();
        initLocation();
    }

    private void getData() {
        try {
            Intent intent = getIntent();
            // A missing extras bundle or key ends in an exception that the catch below prints and
            // swallows, leaving dotInformation null.
            dotInformation = (DotInformation) intent.getExtras().getSerializable("dotInformation");
            // Only a record with auditStatus 2 gets its stored remark prefilled. Other statuses
            // start with an empty box.
            if(dotInformation.auditStatus==2) {
                etPointdetail3.setText(dotInformation.sdyDotAcquisitionPartVo.content != null ? dotInformation.sdyDotAcquisitionPartVo.content : "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_pointdetail3_next,R.id.tv_total_num})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_total_num:
                Intent webIntent = new Intent(context, DotWebViewActivity.class);
                // Opens the instruction page in the in-app web view activity.
                webIntent.putExtra("url", "https://docs.example/static-oemp/html/maintain_instruction.html");
                startActivity(webIntent);
                break;
            case R.id.tv_pointdetail3_next:
                // Disabling first keeps a second tap from submitting again while the request is in
                // flight. Both response callbacks enable it again.
                tvPointdetail3Next.setEnabled(false);
                setData();
                addDotInfos();
                break;
        }
    }

    private void setData() {
                //不包含http
                if(!TextUtils.isEmpty(dotInformation.sdyDotAcquisitionPartVo.dotPhotos)&& !dotInformation.sdyDotAcquisitionPartVo.dotPhotos.contains("http")){
                    Bitmap bmp = ImageUploadUtils.getBitmap(dotInformation.sdyDotAcquisitionPartVo.dotPhotos);
                    if (bmp != null) dotInformation.sdyDotAcquisitionPartVo.dotPhotos =Bitmap2StrByBase64(bmp);
                }
                // Each entry's picUrl in competeList gets the same treatment as the record's
                // photo.
                if(dotInformation.competeList!=null&&dotInformation.competeList.size()>0) {
                    for (int i = 0; i < dotInformation.competeList.size(); i++) {
                        if(!TextUtils.isEmpty(dotInformation.competeList.get(i).picUrl)&& !dotInformation.competeList.get(i).picUrl.contains("http")) {
                            Bitmap bmp = ImageUploadUtils.getBitmap(dotInformation.competeList.get(i).picUrl);
                            if (bmp != null) dotInformation.competeList.get(i).picUrl =Bitmap2StrByBase64(bmp);
                        }
                    }
                }
                //转换时间为时间戳
                SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    //如果没有输入时间，则默认传空
                    if(TextUtils.isEmpty(dotInformation.sdyDotAcquisitionPartVo.openedTimeString)||dotInformation.sdyDotAcquisitionPartVo.openedTimeString==null){
                        // An empty opened date is sent as an empty string.
                        dotInformation.sdyDotAcquisitionPartVo.openedTimeString="";
                    }else {
                        // The yyyy-MM-dd text is parsed as local midnight in the default time
                        // zone, and getTime gives epoch milliseconds, which replace the text as a
                        // decimal string.
                        time = sim.parse(dotInformation.sdyDotAcquisitionPartVo.openedTimeString).getTime();
                        dotInformation.sdyDotAcquisitionPartVo.openedTimeString= String.valueOf(time);
                    }
                } catch (ParseException e) {
                    // On a ParseException the assignment above is skipped, so the field keeps the
                    // text as entered.
                    e.printStackTrace();
                }
                //备注
                String content = etPointdetail3.getText().toString().trim();
                // The trimmed remark overwrites the stored content even when it is empty.
                dotInformation.sdyDotAcquisitionPartVo.content=content;
                dotInformation.sdyDotAcquisitionPartVo.acquisitionDevice= PhoneInfoUtils.getPhoneModel(this);

    }

    private void addDotInfos() {
        // The current user's id from MyApplication is sent along with the mutated record. The
        // callbacks below decide the screen's next state.
        HttpServiceImp.getIntance().addDotInfos(this, MyApplication.user.id, dotInformation, new ResponseListener<String>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(String o) {
                super.onSuccess(o);
                PointDetailActivity3.this.stopProgressDialog();
                tvPointdetail3Next.setEnabled(true);
                ToastUtil.show(PointDetailActivity3.this, "提交成功");
                // Broadcasts a submit event on the default EventBus so subscribers elsewhere can
                // react before this screen closes.
                EventBus.getDefault().post(new MyEvent(MyEvent.POINTSUBMIT));
                PointDetailActivity3.this.finish();
            }

            @Override
            public void onFailure(ServerException exception) {
                super.onFailure(exception);
                PointDetailActivity3.this.stopProgressDialog();
                tvPointdetail3Next.setEnabled(true);
                // On failure the screen stays open with the server's message shown, and the record
                // keeps the values setData already wrote into it.
                ToastUtil.show(PointDetailActivity3.this, exception.getMessage().toString());
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_LOCATION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission was granted, so this second call passes the check and actually
                // creates and starts the client.
                initLocation();
            } else {
                stopProgressDialog();
                ToastUtil.show(this, "获取权限失败，请检查您是否允许了：位置访问权限");
            }
        }
        // Any empty or denied result dismisses the progress dialog, whatever its request code. For
        // the location code this repeats the dismissal above.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            stopProgressDialog();
        }
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        //Android6.0需要自己申请权限
        if (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED ) {
            // The request runs asynchronously, and its answer arrives in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
        } else {
            locationClient = new AMapLocationClient(this);
            locationOption = getDefaultOption();
            locationClient.setLocationListener(locationListener);
            locationClient.setLocationOption(locationOption);
            // With the options below, fixes keep arriving about every 2000 ms until
            // destroyLocation stops the client.
            locationClient.startLocation();
        }
    }

    /**
     * Builds high-accuracy, continuous location options with reverse-geocoded addresses, a 10000
     * ms network timeout, Wi-Fi scanning and cached fixes. setLocationProtocol is static, so it
     * applies to all option instances rather than only mOption.
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络
        mOption.setGpsFirst(false);//可选，设置是否gps优先

        mOption.setHttpTimeOut(10000);//可选，设置网络请求超时时间
        mOption.setInterval(2000);//可选，设置定位间隔
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);//可选，设置是否单次定位
        mOption.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议。可选HTTP或者HTTPS
        mOption.setSensorEnable(false);//可选，设置是否使用传感器
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位
        return mOption;
    }

    /**
     * 定位回调
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // The progress dialog is dismissed on every callback, successful or not.
            stopProgressDialog();
            if (null != aMapLocation) {
                try {
                    //errCode等于0代表定位成功，其他的为定位失败
                    if (aMapLocation.getErrorCode() == 0) {
                        //审核状态为2且isScene为2时不更新坐标
                        if (!(dotInformation.auditStatus==2&&"2".equals(dotInformation.isScene))) {
                            double latitude = aMapLocation.getLatitude();
                            double longitude = aMapLocation.getLongitude();
                            String address = aMapLocation.getAddress();
                            Log.e("location", latitude + "==" + longitude + "==" + address);
                            // Because updates are continuous, these fields are overwritten on each
                            // fix, so the record carries the latest position obtained before next
                            // is pressed.
                            dotInformation.sdyDotAcquisitionPartVo.submitLongitude = Double.toString(longitude);
                            dotInformation.sdyDotAcquisitionPartVo.submitLatitude = Double.toString(latitude);
                            dotInformation.sdyDotAcquisitionPartVo.submitAddress = address;
                        }

                    } else {
                        //定位失败
                        ToastUtil.show(PointDetailActivity3.this, "定位失败" + "  ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                    }
                } catch (Exception e) {
                    // Exceptions here, such as a null dotInformation, are printed and ignored so
                    // the listener keeps receiving fixes.
                    e.printStackTrace();
                }
            }
        }
        ;
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the client here stops further callbacks from touching the record and views
        // after the activity is gone.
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
                // A failure in stopLocation is swallowed so onDestroy and the nulling below still
                // run.
                locationClient.stopLocation();
            }catch (Exception e){}

            locationClient.onDestroy();
            // Nulling the client makes a repeated destroyLocation call do nothing.
            locationClient = null;
            locationOption = null;
        }
    }
    /**
     * Compresses the bitmap as JPEG at quality 40 into memory and returns the bytes as Base64. The
     * DEFAULT flag wraps the output into lines.
     */
    public String Bitmap2StrByBase64(Bitmap bit){
        ByteArrayOutputStream bos=new ByteArrayOutputStream();
        bit.compress(Bitmap.CompressFormat.JPEG, 40, bos);//压缩质量40
        byte[] bytes=bos.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }
}
