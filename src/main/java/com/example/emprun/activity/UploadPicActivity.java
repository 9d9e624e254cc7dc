/*
 * Collects four photos of a scanned device and forwards them to SearchMapActivity, together with
 * the street-level address that continuous AMap positioning keeps up to date. A grid adapter is
 * given this activity as its TakePhoto callback. takePhoto launches the camera with request code
 * 199 and remembers the target path; onActivityResult then adds the path returned by
 * TakePhotoUtils.SaveBitmap to photoPaths and rebuilds the grid. Full-screen viewing and
 * long-press deletion use AlertDialogs that share the deletePhotoDialog field. The location
 * listener fills the address fields in the background, and the commit button copies whatever they
 * hold at that moment into the next screen's extras.
 */
package com.example.emprun.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.android.volley.VolleyError;
import com.example.emprun.R;
import com.example.emprun.adapter.MyGridViewAdapter;
import com.example.emprun.empinterface.TakePhoto;
import com.example.emprun.utils.DialogUtils;
import com.example.emprun.utils.FileUtils;
import com.example.emprun.utils.ImageUploadUtils;
import com.example.emprun.utils.TakePhotoUtils;
import com.example.emprun.view.CustomerToast;
import com.example.emprun.view.MyGridView;
import com.example.emprun.volley.HttpUtils;
import com.example.emprun.volley.VolleyJsonInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UploadPicActivity extends BaseActivity implements View.OnClickListener, TakePhoto {

    private View ll_right;
    private TextView tv_right;
    private MyGridView mgv_takepic;
    private Button parts_btn_commit;

    /**
     * Counts photos currently held. It rises only after a camera result is saved and falls on each
     * confirmed delete, and takePhoto compares it with total_photo_num rather than using the list
     * size.
     */
    private int already_tack_photo_num = 0;
    /**
     * This cap is checked in takePhoto, while the commit check in onClick and upLoad uses the
     * literal 4, so the two values must change together.
     */
    private int total_photo_num = 4;
    /**
     * 图片保存数组
     */
    private ArrayList<String> photoPaths;
    /**
     * 拍照后返回图片路径
     */
    private String photo_path;

    private Window deletePhotoWindow;
    private AlertDialog deletePhotoDialog;
    /**
     * These address parts are written by locationListener on each successful fix. They stay null
     * until the first fix arrives, and each later fix overwrites them.
     */
    private String country;
    private String province;
    private String city;
    private String district;
    private String address;
    private String cityCode;
    private String adCode;
    private String street;
    private String streetNum;
    /**
     * The device code comes from the starting screen under the extra "scanCode" and is forwarded
     * as "deviceId".
     */
    private String scanCode;

    // 声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    // 声明mLocationOption对象
    private AMapLocationClientOption locationOption = null;
    private String latitude;
    private String longitude;
    private MyApplication app;
    /**
     * Static so that other screens can post to it; a message with what == 1 closes this activity
     * and other values are ignored. It is reassigned in every onCreate, so it refers to the newest
     * instance's handler.
     */
    public static Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_pic);
        initTitle("设备图片采集");
        app = (MyApplication) getApplication();
        scanCode = getIntent().getStringExtra("scanCode");

        findView();
        // Positioning starts here and keeps running at a 5 s interval until stopLocation or
        // onDestroy.
        initLocation();


        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what==1){
                    finish();
                }
            }
        };
    }


    /**
     * Shows the title-bar hint about long-press deletion, wires the commit button and binds the
     * grid to a new, empty path list.
     */
    private void findView() {
        ll_right = findViewById(R.id.ll_right);
        ll_right.setVisibility(View.VISIBLE);
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("图片长按删除");

        mgv_takepic = (MyGridView) findViewById(R.id.mgv_takepic);
        parts_btn_commit = (Button) findViewById(R.id.parts_btn_commit);
        parts_btn_commit.setOnClickListener(this);

        photoPaths = new ArrayList<String>();

        setGridView(photoPaths);
    }

    /**
     * Builds a fresh adapter over the same list on every change instead of updating the old one.
     * The adapter receives this activity as its TakePhoto callback and R.mipmap.add_camera as an
     * image resource.
     */
    private void setGridView(List<String> photoPaths) {
        MyGridViewAdapter adapter = new MyGridViewAdapter(getApplicationContext(), this, photoPaths,
                R.mipmap.add_camera);
        adapter.notifyDataSetChanged();
        mgv_takepic.setAdapter(adapter);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.parts_btn_commit:
                // An empty list and a short list get different toasts, and only a list of four or
                // more opens SearchMapActivity. Example: after three photos and one delete, the
                // list holds two, so the four-photo toast appears.
                if (photoPaths != null && photoPaths.size() > 0) {
                    if (photoPaths.size() < 4) {
                        CustomerToast.makeText(getApplicationContext(), "必须上传四张图片", Gravity.BOTTOM).show();
                    } else {
                        // The location fields are sent as captured so far, so before the first
                        // successful fix these extras are null. streetNum is sent under the key
                        // "townCode".
                        Intent intent = new Intent(UploadPicActivity.this,SearchMapActivity.class);
                        intent.putExtra("deviceId", scanCode);
                        intent.putExtra("townCode", streetNum);
                        intent.putExtra("street", street);
                        intent.putExtra("country", country);
                        intent.putExtra("province", province);
                        intent.putExtra("city", city);
                        intent.putExtra("district", district);
                        intent.putExtra("cityCode", cityCode);
                        intent.putExtra("adCode", adCode);
                        intent.putStringArrayListExtra("pathList",photoPaths);
                        startActivity(intent);
                    }
                } else {
                    CustomerToast.makeText(getApplicationContext(), "需上传图片才能提交", Gravity.BOTTOM).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 拍照后的返回数据处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 199 must match the request code passed in takePhoto; any other request code falls
        // through untouched.
        switch (requestCode) {
            case 199:// 照相返回
                try {
                    if (resultCode == Activity.RESULT_OK) {
                        // photo_path is the target set by takePhoto before the camera opened. A
                        // cancelled shot or a missing file leaves both the list and the counter
                        // unchanged.
                        if (FileUtils.isFileExsit(photo_path)) {

                            Bitmap bitmap = TakePhotoUtils.getBitmap(photo_path, 3);
                            String smallPhoto = TakePhotoUtils.SaveBitmap(UploadPicActivity.this, bitmap, photo_path);

                            // An exception while decoding or saving goes to the catch before
                            // anything is added, so the list and the counter stay in step.
                            photoPaths.add(smallPhoto);
                            setGridView(photoPaths);
                            already_tack_photo_num++;
                        }
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    /**
     * 拍照
     */
    @Override
    public void takePhoto() {
        // Example: with three photos held the camera opens; with four, the toast reports the limit
        // instead.
        if (already_tack_photo_num < total_photo_num) {
            // The current time in milliseconds is passed as the name argument, and the returned
            // path is kept for onActivityResult to check.
            photo_path = TakePhotoUtils.takePhoto(UploadPicActivity.this, 199, System.currentTimeMillis() + "");
        } else {
            CustomerToast.makeText(getApplicationContext(), "最多拍摄" + total_photo_num + "张照片", Gravity.BOTTOM)
                    .show();
        }
    }

    /**
     * 长按删除图片
     */
    @Override
    public void deletePhoto(int position) {
        showDeletePhotoWindow(position);
    }

    @Override
    public void showPhoto(int position) {
        showPhotoWindow(position);
    }

    /**
     * Opens a full-screen dialog that shows the photo at position, decoded straight from its file;
     * tapping the image closes it. The content view is set after show(), replacing the default
     * AlertDialog layout. If the file cannot be decoded, Drawable.createFromPath yields null and
     * no image is shown.
     */
    private void showPhotoWindow(int position) {
        try {
            deletePhotoDialog = new AlertDialog.Builder(this).create();
            deletePhotoDialog.setCanceledOnTouchOutside(true);
            deletePhotoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            deletePhotoDialog.show();
            if (deletePhotoWindow == null) {
                if (deletePhotoDialog != null) {
                    Window window = deletePhotoDialog.getWindow();
                    window.setContentView(R.layout.dialog_show_photo);
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    ImageView iv_show_photo = (ImageView) window.findViewById(R.id.iv_show_photo);
                    iv_show_photo.setBackgroundDrawable(Drawable.createFromPath(photoPaths.get(position)));
                    iv_show_photo.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            deletePhotoDialog.dismiss();
                            deletePhotoDialog = null;
                        }
                    });
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for confirmation before removing the photo at position. On OK, the file is deleted from
     * storage, the counter drops, the entry leaves the list and the grid is rebuilt. Errors in
     * these steps are swallowed, and the dialog still closes.
     */
    private void showDeletePhotoWindow(final int position) {

        try {
            deletePhotoDialog = new AlertDialog.Builder(this).create();
            deletePhotoDialog.setCanceledOnTouchOutside(true);
            deletePhotoDialog.show();
            if (deletePhotoWindow == null) {
                if (deletePhotoDialog != null) {
                    Window window = deletePhotoDialog.getWindow();
                    window.setContentView(R.layout.dialog_delete_photo);
                    TextView tv_ok = (TextView) window.findViewById(R.id.btn_ok);
                    TextView tv_cancle = (TextView) window.findViewById(R.id.btn_cancle);
                    tv_cancle.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            deletePhotoDialog.dismiss();
                            deletePhotoDialog = null;
                        }
                    });
                    tv_ok.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            try {
                                // The path must be read before remove, because remove shifts later
                                // entries down one index.
                                new File(photoPaths.get(position)).delete();
                                already_tack_photo_num--;
                                photoPaths.remove(position);
                                setGridView(photoPaths);
                            } catch (Exception e) {
                            }
                            deletePhotoDialog.dismiss();
                            deletePhotoDialog = null;

                        }
                    });
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传照片
     *
     * @param photoPaths 照片
     * @param scanCode   扫描码
     */
    private void upLoad(final ArrayList<String> photoPaths, String scanCode) {
        final ProgressDialog dialog = DialogUtils.showProgressDialog(UploadPicActivity.this);
        String url = "http://api.server.example/a/device/uploadBatch";
        JSONObject jo = new JSONObject();
        try {
            if (photoPaths.size() < 4) {
                CustomerToast.makeText(getApplicationContext(), "必须上传四张图片", Gravity.BOTTOM).show();
                DialogUtils.closeDialog(dialog);
                return;
            }
            JSONArray arr = new JSONArray();
            for (int i = 0; i < photoPaths.size(); i++) {
                Bitmap bmp = ImageUploadUtils.getBitmap(photoPaths.get(i));
                arr.put(Bitmap2StrByBase64(bmp).toString());
            }
            jo.put("uploadBy", MyApplication.user.id);
            jo.put("deviceId", scanCode);
            jo.put("country", country);
            jo.put("province", province);
            jo.put("city", city);
            jo.put("district", district);
            jo.put("formattedAddress", address);
            jo.put("cityCode", cityCode);
            jo.put("adCode", adCode);
            jo.put("townShip", street);
            jo.put("townCode", streetNum);
            jo.put("fileList", arr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.doPostJson(url, "upload", jo, new VolleyJsonInterface(getApplicationContext(), VolleyJsonInterface.mListener, VolleyJsonInterface.mErrorListtener) {
            @Override
            public void onSuccess(JSONObject result) {
                DialogUtils.closeDialog(dialog);
                if (!TextUtils.isEmpty(result.toString())) {

                    try {
                        JSONObject jo = new JSONObject(result.toString());
                        if (jo.optInt("code") == 200) {
                            Toast.makeText(getApplicationContext(), jo.optString("msg"), Toast.LENGTH_SHORT).show();
                            photoPaths.clear();
                            stopLocation();
                            finish();
                        } else {
                            Toast.makeText(getApplicationContext(), jo.optString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                DialogUtils.closeDialog(dialog);
                if (error != null) {
                    error.printStackTrace();
                    Toast.makeText(getApplicationContext(), "网络异常，请稍后再试！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Compresses the bitmap as JPEG at quality 40 and returns the bytes as Base64 text.
     * Base64.DEFAULT inserts line breaks into long output.
     */
    public String Bitmap2StrByBase64(Bitmap bit) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bit.compress(Bitmap.CompressFormat.JPEG, 40, bos);
        byte[] bytes = bos.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    @Override
    protected void onDestroy() {
        // Destroys the location client and drops any messages still queued on the shared handler.
        super.onDestroy();

        destroyLocation();
        if(handler!=null){
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(this);
        // The option and listener must be set on the client before startLocation; the listener
        // then receives every fix.
        locationOption = getDefaultOption();
        //设置定位参数
        locationClient.setLocationListener(locationListener);
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();


    }

    /**
     * 默认的定位参数
     *
     */
    private AMapLocationClientOption getDefaultOption() {
        // Asks for continuous high-accuracy positioning every 5 s with a reverse-geocoded address.
        // setLocationProtocol is a static call, so it sets the protocol for the whole class, not
        // just this option object.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(false);//不优先使用gps
        mOption.setHttpTimeOut(30000);//网络请求超时时间30秒
        mOption.setInterval(5000);//定位间隔5秒
        mOption.setNeedAddress(true);//返回逆地理地址信息
        mOption.setOnceLocation(false);//持续定位
        mOption.setOnceLocationLatest(false);//不等待wifi刷新
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//网络请求使用HTTP协议
        mOption.setSensorEnable(false);//不使用传感器
        mOption.setWifiScan(true); //开启wifi扫描
        mOption.setLocationCacheEnable(true); //使用缓存定位
        return mOption;
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        // 停止定位
        locationClient.stopLocation();
    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        // The null check and the reset let this run more than once without touching a destroyed
        // client.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }
    /**
     * 定位监听
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // Fixes arrive about every 5 s. Each successful fix overwrites all address fields and
            // the coordinates, while a failed fix leaves the previous values in place.
            if (null != location) {

                try {
                    //errCode等于0代表定位成功，其他的为定位失败
                    if (location.getErrorCode() == 0) {

                        // The coordinates are kept on the MyApplication instance, which outlives
                        // this activity.
                        app.Latitude = location.getLatitude();
                        app.Longitude = location.getLongitude();
                        country = location.getCountry();
                        province = location.getProvince();
                        city = location.getCity();
                        district = location.getDistrict();
                        address = location.getAddress();
                        cityCode = location.getCityCode();
                        adCode = location.getAdCode();
                        street = location.getStreet();
                        streetNum = location.getStreetNum();

                    } else {
                        //定位失败
                        Log.e("AmapError", "location Error, ErrCode:" + location.getErrorCode() + ", errInfo:" + location.getErrorInfo());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
}
