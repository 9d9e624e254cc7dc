/*
 * Holds process-wide state and runs startup work for the app. attachBaseContext installs MultiDex
 * before onCreate. onCreate sets up crash handling, screen utilities and a shared Volley queue,
 * restores the signed-in user from the file LoginActivity.saveUser writes, loads the area list
 * from a raw resource and requests dictionary data. It then reads the package version, configures
 * Fresco and fills fixed option lists. Much of this state is static (user, dictMap, queues, the
 * option lists), so other classes read it without an instance; LoginActivity, for example, treats
 * a non-null user with a non-empty id as already signed in.
 */
package com.example.emprun.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.DisplayMetrics;
import android.util.Log;

import cn.eltetia.lib.server2.ServerException;
import cn.eltetia.lib.server2.subscribers.ResponseListener;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.example.emprun.R;
import com.example.emprun.bean.AreaVoModel;
import com.example.emprun.bean.AreasModel;
import com.example.emprun.bean.CooperateContentModel;
import com.example.emprun.bean.DictMapModel;
import com.example.emprun.bean.DictsModel;
import com.example.emprun.bean.EquipmentType;
import com.example.emprun.bean.SdyProtocolFeeVo;
import com.example.emprun.bean.SdyProtocolOther;
import com.example.emprun.bean.SdyProtocolPartnerInfo;
import com.example.emprun.bean.UserInfo;
import com.example.emprun.http.HttpServiceImp;
import com.example.emprun.property.collect.bean.DistinctListModel;
import com.example.emprun.utils.CrashHandler;
import com.example.emprun.utils.LolipopBitmapMemoryCacheSupplier;
import com.example.emprun.utils.ScreenUtil;
import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.common.memory.NoOpMemoryTrimmableRegistry;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.listener.RequestLoggingListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public class MyApplication extends MultiDexApplication{

    /**
     * Filled by getVersion from the package info; they stay null and 0 if that lookup fails.
     */
    public static String versionName;
    public static int versionCode;


    /**
     * Screen size in pixels, written by LoginActivity when it shows its form; zero until then.
     */
    public int widthPixels;
    public int heightPixels;

    public static String model;
    /**
     * Fixed option lists, rebuilt by the init methods at the end of onCreate each time the process
     * starts.
     */
    public static ArrayList<String> mainList;
    public static ArrayList<String> vaiceList;
    public static ArrayList<String> environmentList;
    public static ArrayList<String> deviceTypeList;

    /**
     * Replaced by either getDict overload when a response carries a non-null map; otherwise it
     * keeps its previous value, which is null at startup.
     */
    public static DictMapModel dictMap;

    /**
     * Starts true; this class never changes it.
     */
    public boolean isClickSave = true;

    public ArrayList<AreasModel> areaList;
    public ArrayList<EquipmentType> modelList;

    /**
     * Static, so it outlives activity changes within the process; restoreUser fills it at startup
     * and LoginActivity.saveUser sets it on sign-in.
     */
    public static UserInfo user;
    public static DisplayMetrics dm;
    public double Latitude;
    public double Longitude;


    public static   DistinctListModel distinctListModel;
    @Override
    public void onCreate() {
        super.onCreate();
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(getApplicationContext());
        ScreenUtil.init(this);
        try {
            // These steps share one try block, so if any of them throws, the ones after it are
            // skipped; for example, a failure creating the queue leaves user unrestored and queues
            // null.
            dm = getResources().getDisplayMetrics();
            queues= Volley.newRequestQueue(getApplicationContext());

            // On API 23 and above, setVmPolicy replaces the process-wide StrictMode VM policy with
            // the one built here.
            if (Build.VERSION.SDK_INT >= 23) {
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
                builder.detectFileUriExposure();
            }
            // Running this before any activity is created lets LoginActivity's check see a
            // previously saved user.
            restoreUser();

            getAreasList();
            getDict();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The version lookup, Fresco setup and list filling sit outside the try, so they run even
        // when earlier startup steps fail.
        getVersion();

        Set<RequestListener> requestListeners = new HashSet<>();
        requestListeners.add(new RequestLoggingListener());

        MemoryTrimmableRegistry memoryTrimmableRegistry = NoOpMemoryTrimmableRegistry.getInstance();
        memoryTrimmableRegistry.registerMemoryTrimmable(new MemoryTrimmable() {
            @Override
            public void trim(MemoryTrimType trimType) {
                // Ratios are compared by value: any trim type whose suggested ratio equals one of
                // these three also clears Fresco's memory caches, while other types only log their
                // ratio.
                final double suggestedTrimRatio = trimType.getSuggestedTrimRatio();
                Log.e("Fresco", String.format("onCreate suggestedTrimRatio : %f", suggestedTrimRatio));
                if (MemoryTrimType.OnCloseToDalvikHeapLimit.getSuggestedTrimRatio() == suggestedTrimRatio
                        || MemoryTrimType.OnSystemLowMemoryWhileAppInBackground.getSuggestedTrimRatio() == suggestedTrimRatio
                        || MemoryTrimType.OnSystemLowMemoryWhileAppInForeground.getSuggestedTrimRatio() == suggestedTrimRatio
                        ) {
                    Fresco.getImagePipeline().clearMemoryCaches();
                }
            }
        });

        // Downsampling and RGB_565 bitmaps reduce decoded image memory; RGB_565 stores two bytes
        // per pixel instead of four for ARGB_8888, but has no alpha.
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setDownsampleEnabled(true) //是否开启图片采样
                .setResizeAndRotateEnabledForNetwork(true) //是否支持对网络图片进行缩放
                .setRequestListeners(requestListeners) //设置监听器
                .setBitmapMemoryCacheParamsSupplier(new LolipopBitmapMemoryCacheSupplier((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE))) // 设置内存中缓存图片的容量
                .setMemoryTrimmableRegistry(memoryTrimmableRegistry)
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .build();
        Fresco.initialize(this, config);

        initMainList();
        initVaiceList();
        initEnvironmentList();
        initDeviceTypeList();
    }



    /**
     * Startup variant: stores the dictionary map on success and ignores failure, so dictMap stays
     * as it was.
     */
    private void getDict() {
        String groups = "operation_type,advertise_type,adv_con_lim_type,compete_product_brand,compete_product_model,install_position,dot_type,estate_price";
        HttpServiceImp.getIntance().getDicts(this,
                groups,
                new ResponseListener<DictsModel>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(DictsModel dictsModel) {
                        super.onSuccess(dictsModel);
                        if (dictsModel != null && dictsModel.dictMap != null) {
                            Log.e("dic", "okokokokok");
                            MyApplication.dictMap = dictsModel.dictMap;
                        }
                    }

                    @Override
                    public void onFailure(ServerException exception) {
                        super.onFailure(exception);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }
    /**
     * Sends the same request as the startup variant but reports the outcome to the listener, which
     * may be null; onSuccess fires even when the response has no map, so callers should still
     * check dictMap.
     */
    public void getDict(final DictRequestResultListener listener) {
        String groups = "operation_type,advertise_type,adv_con_lim_type,compete_product_brand,compete_product_model,install_position,dot_type,estate_price";
        HttpServiceImp.getIntance().getDicts(this,
                groups,
                new ResponseListener<DictsModel>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(DictsModel dictsModel) {
                        super.onSuccess(dictsModel);
                        if (dictsModel != null && dictsModel.dictMap != null) {
                            Log.e("dic", "okokokokok");
                            MyApplication.dictMap = dictsModel.dictMap;
                        }
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }

                    @Override
                    public void onFailure(ServerException exception) {
                        super.onFailure(exception);
                        if (listener != null) {
                            listener.onFailure();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }
    public interface DictRequestResultListener {
        void onSuccess();

        void onFailure();
    }

    /**
     * Reads the raw areas resource into a buffer sized by available(), parses it as JSON and
     * deserializes its "list" member into areaList. An IOException is swallowed silently and other
     * parse errors are logged by the outer catch; in both cases areaList keeps its previous value,
     * which is null at startup.
     */
    private void getAreasList(){
        try {
            Resources resources = getResources();
            InputStream is = null;

            try {
                is = resources.openRawResource(R.raw.areas);
                byte[] buffer = new byte[is.available()];
                is.read(buffer);
                String provinceJson = new String(buffer);
                JSONObject jsonObject = new JSONObject(provinceJson);
                String provinceList = jsonObject.optString("list");
                Gson gson = new Gson();
                areaList = gson.fromJson(provinceList,new TypeToken<ArrayList<AreasModel>>() {
                }.getType());
            } catch (IOException e) {
            } finally {
                try {
                    if (is != null)
                        is.close();
                } catch (IOException e) {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Created in onCreate; null before that or if that step fails.
     */
    public static RequestQueue queues;
    public static RequestQueue getHttpQueues(){
        return queues;

    }
    /**
     * Runs only when no user is in memory. A missing or unreadable file, or a class mismatch, is
     * logged and leaves user null, which sends the app to the login form.
     */
    private void restoreUser(){
        if(null == user){
            ObjectInputStream input=null;
            try {
                input=new ObjectInputStream(
                        new BufferedInputStream(
                                new FileInputStream(new File(getFilesDir(),"user"))));

                user= (UserInfo) input.readObject();
            } catch (Exception e) {
                e.printStackTrace();
            }
            finally {
                if(null!=input){
                    try {
                        input.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

    /**
     * Flags of 0 request the basic package info, which is enough for versionName and versionCode.
     */
    private void getVersion() {
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionName = packInfo.versionName;
            versionCode = packInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * These start out null, and this class never assigns them.
     */
    public ArrayList<SdyProtocolPartnerInfo> SdyProtocolList;
    public  SdyProtocolOther sdyProtocolOther;
    public  SdyProtocolFeeVo sdyProtocolFeeVo;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs MultiDex here, before onCreate, so classes in secondary dex files can load
        // during startup.
        MultiDex.install(this);
    }

    /**
     * Each init method replaces its list with a fresh one, so repeated calls never pile up
     * duplicates.
     */
    private void initMainList(){
        mainList = new ArrayList<>();
        mainList.add("一代非3C");
        mainList.add("一代3C有角有边");
        mainList.add("一代3C有角无边(大雨棚)");
        mainList.add("一代3C无角无边");
        mainList.add("二代I型");

    }
    private void initVaiceList(){
        vaiceList = new ArrayList<>();
        vaiceList.add("一代I型");
        vaiceList.add("一代II型");
        vaiceList.add("一代III型");
        vaiceList.add("二代IV型");
        vaiceList.add("二代I型");
    }

    private void initEnvironmentList(){
        environmentList = new ArrayList<>();
        environmentList.add("室内机");
        environmentList.add("室外机");
    }

    private void initDeviceTypeList(){
        deviceTypeList = new ArrayList<>();
        deviceTypeList.add("主柜");
        deviceTypeList.add("副柜");
        deviceTypeList.add("寄件柜");
    }

    /**
     * These also start out null and are never set in this class.
     */
    public ArrayList<CooperateContentModel> cooperateList;
   public AreaVoModel areaVoModel;
}
