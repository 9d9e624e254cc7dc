/*
 * Runs the app's home screen: a grid of eleven feature tiles that each open another screen, a
 * logout control, and an in-app upgrade flow. onCreate builds the UI, then starts three background
 * requests for province data, the version check and a district list, storing results on the
 * application object or showing a dialog. When the version check reports a newer build,
 * showUpdateDialog records the download URL, version and force flag that onClick and
 * downloadApkFile later read. Download progress reaches the activity through the lifecycle-bound
 * subscription made in onCreate. Storage permission goes through EasyPermissions, which calls the
 * annotated methods again once it is granted.
 */
package com.example.emprun.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.eltetia.lib.server2.ServerException;
import cn.eltetia.lib.server2.subscribers.ResponseListener;

import com.alibaba.fastjson.JSON;
import com.example.emprun.R;
import com.example.emprun.activity.dotinformation.DotInformationActivity;
import com.example.emprun.adapter.MainAdapter;
import com.example.emprun.bean.AreaVoModel;
import com.example.emprun.bean.HomeMenu;
import com.example.emprun.bean.VersionResult;
import com.example.emprun.equipment.EquipmentListActivity;
import com.example.emprun.equipmentcheck.EquipmentCheckListActivity;
import com.example.emprun.equipmentinstall.EquipmentInstallListActivity;
import com.example.emprun.equipmentsign.EquipmentSignListActivity;
import com.example.emprun.http.HttpServiceImp;
import com.example.emprun.property.change.EquipmentChangeListActivity;
import com.example.emprun.property.collect.CodeCollectActivity;
import com.example.emprun.property.collect.bean.DistinctListModel;
import com.example.emprun.property.collect.bean.SiteList;
import com.example.emprun.update.BGADownloadProgressEvent;
import com.example.emprun.update.BGAUpgradeUtil;
import com.example.emprun.utils.DialogUtils;
import com.example.emprun.utils.DownloadingDialog;
import com.example.emprun.utils.ScreenUtil;
import com.example.emprun.utils.ToastUtil;
import com.example.emprun.utils.VersionUtils;
import com.example.emprun.view.CustomerToast;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Subscriber;
import rx.functions.Action1;

public class MainActivity extends RxAppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * Passed with the scan screen's startActivityForResult; onActivityResult reacts to any
     * RESULT_OK without comparing the request code.
     */
    public static final int REQUEST_CODE = 0;
    private GridView gv_home;
    private ArrayList<HomeMenu> homeList;
    private MyApplication app;
    private AlertDialog alertDialog;
    private Fragment mContent;
    private String userId;
    private int width;
    private TextView tv_total_num;
    private TextView tv_versionCode;
    /**
     * Replaced by showUpdateDialog with the server's version string, which is then handed to
     * BGAUpgradeUtil.downloadApkFile with the URL.
     */
    private String mNewVersion = "1.0.1";
    /**
     * Stays empty until showUpdateDialog runs; downloadApkFile only downloads when this ends with
     * ".apk", so an empty value takes the failure branch.
     */
    private String mApkUrl = "";
    /**
     * When true, every download failure path and the progress handler's failure branch also close
     * this activity.
     */
    private boolean isForce = false;
    /**
     * Filled by ButterKnife.inject in onCreate; null before that call and after the injector's
     * reset.
     */
    @InjectView(R.id.iv_back)
    ImageView ivBack;

    private static final int RC_PERMISSION_DOWNLOAD = 1;
    private static final int RC_PERMISSION_DELETE = 2;
    /**
     * Created on first use by showDownloadingDialog and reused after that; it stays null until a
     * download starts.
     */
    private DownloadingDialog mDownloadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must come before any use of ivBack, because the field is null until injection assigns
        // it.
        ButterKnife.inject(this);
        ivBack.setVisibility(View.GONE);
        app = (MyApplication) getApplication();
        findView();
        // setHomeMenu has to run before setListener, which only attaches the grid adapter when
        // homeList is non-empty, and after findView, which assigns gv_home.
        setHomeMenu();
        setListener();
        // Reads app.user; with no user id it only closes its progress dialog and shows a toast.
        getProvince();
        // 接收下载进度通知被观察者
        BGAUpgradeUtil.getDownloadProgressEventObservable()
                .compose(this.<BGADownloadProgressEvent>bindToLifecycle())
                .subscribe(new Action1<BGADownloadProgressEvent>() {
                    @Override
                    public void call(BGADownloadProgressEvent downloadProgressEvent) {
                        // Events count only while the downloading dialog is showing and the
                        // download is unfinished, so late events after dismissal are ignored.
                        // bindToLifecycle ends the subscription when the activity's lifecycle
                        // ends.
                        if (mDownloadingDialog != null && mDownloadingDialog.isShowing() && downloadProgressEvent.isNotDownloadFinished()) {
                            // A total of zero or less counts as a failed download: the dialog
                            // closes and, for a forced update, the activity finishes.
                            if (downloadProgressEvent.getTotal() > 0L) {
                                mDownloadingDialog.setProgress(downloadProgressEvent.getProgress(), downloadProgressEvent.getTotal());
                            } else {
                                ToastUtil.show(MainActivity.this, "下载安装包失败");
                                mDownloadingDialog.dismiss();
                                mDownloadingDialog.cancel();
                                if (isForce) {
                                    finish();
                                }
                            }
                        }
                    }
                });
        // The update dialog only appears if the server reports a newer build; getDistinctList
        // returns at once when no user is set.
        checkVersion();
        getDistinctList();
    }

    /**
     * UI初始化
     */
    private void findView() {
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText("赋能平台");
        ivBack.setVisibility(View.GONE);
        tv_total_num = (TextView) findViewById(R.id.tv_total_num);
        tv_total_num.setVisibility(View.VISIBLE);
        tv_total_num.setText("退出帐号");
        tv_total_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createDialog();
            }
        });
        gv_home = (GridView) findViewById(R.id.gv_home);
        tv_versionCode = (TextView) findViewById(R.id.tv_versionCode);
        // The footer shows the installed version with a "V" prefix, for example "V1.2.0" for
        // version name 1.2.0.
        String versionName = VersionUtils.getVersionName(this);
        tv_versionCode.setText("V" + versionName);
    }

    private void createDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle("提示").setMessage("确定退出帐号吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The saved user file is cleared before LoginActivity starts, and finish() removes
                // this screen from the back stack.
                clearUserInfoFile();
                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    private void clearUserInfoFile() {
        ObjectOutputStream out = null;
        try {
            // Opens the "user" file in the app's internal files directory, truncating it, and
            // writes a single serialized null in place of the stored user object.
            out = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(new File(
                    this.getFilesDir(), "user"))));
            out.writeObject(null);

        } catch (Exception e) {

            e.printStackTrace();
        } finally {
            // The stream is closed in finally so the file handle is released even when the write
            // fails; close errors are only printed.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Clearing the in-memory user as well means code reading app.user sees the logout without
        // reloading the file.
        app.user = null;
    }

    /**
     * 设置首页模块数据
     */
    private void setHomeMenu() {
        // The order of adds sets each tile's grid position, which the switch in setListener maps
        // to a screen; inserting or reordering tiles here means renumbering those cases too.
        homeList = new ArrayList<HomeMenu>();

        HomeMenu h9 = new HomeMenu();
        h9.mainImage = R.drawable.ic_bgjh;
        h9.mainMessage = "边柜激活";
        homeList.add(h9);

        final HomeMenu h1 = new HomeMenu();
        h1.mainImage = R.drawable.ic_bgts;
        h1.mainMessage = "边柜调试";
        homeList.add(h1);

        HomeMenu h2 = new HomeMenu();
        h2.mainImage = R.drawable.ic_xygl;
        h2.mainMessage = "协议管理";
        homeList.add(h2);

        HomeMenu h3 = new HomeMenu();
        h3.mainImage = R.drawable.ic_xxcj;
        h3.mainMessage = "设备信息采集";
        homeList.add(h3);

        HomeMenu h4 = new HomeMenu();
        h4.mainImage = R.drawable.ic_sbqs;
        h4.mainMessage = "设备签收";
        homeList.add(h4);

        HomeMenu h5 = new HomeMenu();
        h5.mainImage = R.drawable.ic_sbaz;
        h5.mainMessage = "设备安装";
        homeList.add(h5);

        HomeMenu h6 = new HomeMenu();
        h6.mainImage = R.drawable.ic_sbys;
        h6.mainMessage = "设备验收";
        homeList.add(h6);

        HomeMenu h7 = new HomeMenu();
        h7.mainImage = R.drawable.ic_xht;
        h7.mainMessage = "我的设备";
        homeList.add(h7);

        HomeMenu h8 = new HomeMenu();
        h8.mainImage = R.drawable.ic_wdxxwh;
        h8.mainMessage = "网点信息维护";
        homeList.add(h8);

        HomeMenu h10 = new HomeMenu();
        h10.mainImage = R.drawable.ic_zcbmcj;
        h10.mainMessage = "资产编码采集";
        homeList.add(h10);

        HomeMenu h11 = new HomeMenu();
        h11.mainImage = R.drawable.ic_zcbg;
        h11.mainMessage = "设备变更";
        homeList.add(h11);
    }

    private void setListener() {
        // When the list is null or empty, no adapter or click listener is attached and the grid
        // stays blank.
        if (homeList != null && homeList.size() > 0) {
            MainAdapter adapter = new MainAdapter(MainActivity.this, homeList);
            gv_home.setAdapter(adapter);
            gv_home.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // Position follows the add order in setHomeMenu: 0 is the first tile added
                    // (h9), 1 is h1, and so on through 10 for h11.
                    switch (position) {
                        case 0://激活
                            Intent intent0 = new Intent(MainActivity.this, EquipActive.class);
                            MainActivity.this.startActivity(intent0);
                            break;
                        case 1:
                            Intent intent = new Intent(MainActivity.this, ScanActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // The only tile opened for a result; the scanner's "result" extra
                            // comes back through onActivityResult.
                            startActivityForResult(intent, REQUEST_CODE);
                            break;
                        case 2:
                            Intent intent2 = new Intent(MainActivity.this, ProtocoListActivity.class);
                            MainActivity.this.startActivity(intent2);
                            break;
                        case 3:
                            Intent intent1 = new Intent(MainActivity.this, EquipmentInfoCollectActivity.class);
                            MainActivity.this.startActivity(intent1);
                            break;
                        case 4:
                            String signUrl = "https://h5.app.example/SmallCylinder/view/signList.html";
                            Intent i1 = new Intent(MainActivity.this, EquipmentSignListActivity.class);
                            // The sign, install and check list screens each get status "0" and the
                            // web page URL they display.
                            i1.putExtra("status", "0");
                            i1.putExtra("url", signUrl);
                            MainActivity.this.startActivity(i1);
                            break;
                        case 5:
                            String installUrl = "https://h5.app.example/SmallCylinder/view/installList.html";
                            Intent i2 = new Intent(MainActivity.this, EquipmentInstallListActivity.class);
                            i2.putExtra("status", "0");
                            i2.putExtra("url", installUrl);
                            MainActivity.this.startActivity(i2);
                            break;
                        case 6:
                            String checkUrl = "https://h5.app.example/SmallCylinder/view/checkNavList.html";
                            Intent i3 = new Intent(MainActivity.this, EquipmentCheckListActivity.class);
                            i3.putExtra("status", "0");
                            i3.putExtra("url", checkUrl);
                            MainActivity.this.startActivity(i3);
                            break;
                        case 7:
                            Intent i4 = new Intent(MainActivity.this, EquipmentListActivity.class);
                            MainActivity.this.startActivity(i4);
                            break;
                        case 8:
                            Intent i5 = new Intent(MainActivity.this, DotInformationActivity.class);
                            MainActivity.this.startActivity(i5);
                            break;
                        case 9:
                            //资产采集
                            CodeCollectActivity.launch(MainActivity.this);
                            break;
                        case 10:
                            EquipmentChangeListActivity.launch(MainActivity.this);
                            break;
                    }

                }
            });
        }
    }

    /**
     * 获取省份信息
     */
    private void getProvince() {
        // The progress dialog is shown before the user check so both the early return and the
        // callbacks can close it.
        final ProgressDialog dialog = DialogUtils.showProgressDialog(this);
        if (app.user == null || app.user.id == null) {
            DialogUtils.closeDialog(dialog);
            CustomerToast.makeText(
                    getApplicationContext(), "用户信息id为空",
                    Gravity.BOTTOM).show();
            return;
        }
        // The user id goes straight into the query string without encoding.
        String url = "http://api.app.example/a/protocol/getProvince?userId=" + app.user.id;
        HttpUtils http = new HttpUtils();
        http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    DialogUtils.closeDialog(dialog);
                    String resultStr = responseInfo.result.toString();
                    // The body must be a JSON object with code, msg and data; a malformed body
                    // throws, and the catch only prints the stack trace, leaving the dialog
                    // already closed.
                    JSONObject jo = new JSONObject(resultStr);
                    int code = jo.optInt("code");
                    String msg = jo.optString("msg");
                    String dataStr = jo.optString("data");
                    // Only code 200 parses data; any other code just shows the server's msg.
                    if (code == 200) {
                        // 获取省份信息成功
                        CustomerToast.makeText(
                                getApplicationContext(), msg,
                                Gravity.BOTTOM).show();
                        // 解析省份信息
                        JSONObject jObject = new JSONObject(dataStr);
                        // data is itself a JSON object whose areaVo member is read as a string and
                        // mapped by Gson into the shared app.areaVoModel.
                        String areaVoStr = jObject.optString("areaVo");
                        Gson gson = new Gson();
                        app.areaVoModel = gson.fromJson(areaVoStr, AreaVoModel.class);

                    } else {
                        CustomerToast
                                .makeText(
                                        getApplicationContext(),
                                        msg,
                                        Gravity.BOTTOM)
                                .show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // A network failure only closes the progress dialog, so app.areaVoModel keeps
                // whatever value it had.
                DialogUtils.closeDialog(dialog);
            }
        });
    }


    /**
     * 显示结束程序对话框
     */
    private void showExitDialog() {
        // Confirming calls doExit; the cancel handler is empty, so the dialog only closes.
        new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT)
                .setMessage("是否退出应用")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        doExit();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    private void doExit() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Bringing the home screen forward first keeps the user on the launcher when the process
        // is killed right after.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is treated as a scan; a null Intent or missing extras throws inside the
        // try and is only printed.
        if (resultCode == RESULT_OK) {
            try {
                Bundle bundle = data.getExtras();
                String scanResult = bundle.getString("result");
                CustomerToast.makeText(
                        getApplicationContext(), scanResult,
                        Gravity.BOTTOM).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 检查版本信息,自动升级
     */
    private void checkVersion() {
        // The installed version name is sent so the server can decide whether a newer release
        // exists.
        HttpServiceImp.getIntance().versionCheck(this, MyApplication.versionName, new ResponseListener<String>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(String data) {
                try {
                    VersionResult versionResult = JSON.parseObject(data, VersionResult.class);
                    if (versionResult != null) {
                        // Only isNew equal to "1" opens the dialog; a null result, a null field or
                        // a parse error means no prompt, since exceptions are caught and printed.
                        if (versionResult.isNew.equals("1")) {  //需要升级
                            Log.e("downloadUrl", versionResult.tdRelease.downloadUrl);
                            showUpdateDialog(versionResult.tdRelease.isForce, versionResult.tdRelease.downloadUrl, versionResult.tdRelease.description, versionResult.tdRelease.version);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ServerException serverError) {
                super.onFailure(serverError);
            }
        });
    }

    Dialog dialog;

    /**
     * isForce "1" gives a dialog with only the must-update button; any other value, including
     * null, gives cancel and update buttons and stores today's date. Each content entry becomes
     * one line of release notes.
     */
    void showUpdateDialog(String isForce, String url, List<String> content, String newVersion) {
        mNewVersion = newVersion;
        if (isForce != null && isForce.equals("1")) //强制更新
        {
            this.isForce = true;
        } else {
            this.isForce = false;
            // Saving today's date as "yyyy-MM-dd" under LastLoginTime/LoginTime is what
            // isTodayFirstLogin later compares with the current date.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
            String todayTime = df.format(new Date());// new Date()为获取当前系统时间
            SharedPreferences.Editor editor = getSharedPreferences("LastLoginTime", MODE_PRIVATE).edit();
            editor.putString("LoginTime", todayTime);
            editor.apply();
        }
        mApkUrl = url;
        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.dialog_version, null);
        final TextView tv_dialogversion_canle = (TextView) v.findViewById(R.id.tv_dialogversion_canle);
        tv_dialogversion_canle.setOnClickListener(this);
        final TextView tv_dialogversion_update = (TextView) v.findViewById(R.id.tv_dialogversion_update);

        final TextView tv_new_version = (TextView) v.findViewById(R.id.tv_new_version);
        final LinearLayout tv_dialogversion_content = (LinearLayout) v.findViewById(R.id.tv_dialogversion_content);


        // Each note line is a 15sp black TextView with a 10px top margin; an error on one line is
        // printed and the loop moves on to the next.
        for (int i = 0; i < content.size(); i++) {
            TextView textView = new TextView(this);
            try {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 10, 0, 0);
                textView.setText(content.get(i));
                textView.setTextSize(15);
                textView.setTextColor(getResources().getColor(R.color.black));
                textView.setLayoutParams(params);
                tv_dialogversion_content.addView(textView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        tv_new_version.setText("发现新版本 （V" + newVersion + ")");
        final View view_version = v.findViewById(R.id.view_version);
        final LinearLayout ll_version_up = (LinearLayout) v.findViewById(R.id.ll_version_up);
        final TextView tv_version_mustup = (TextView) v.findViewById(R.id.tv_version_mustup);
        tv_version_mustup.setOnClickListener(this);
        tv_dialogversion_update.setOnClickListener(this);
        // Outside touches cannot dismiss the dialog, so it only closes through the button handlers
        // in onClick or the back key.
        dialog = new Dialog(this, R.style.dialog_custom1);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(v);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Integer arithmetic: a screen width of 1080 gives 1080 * 3 / 4 = 810 pixels. The
        // attributes are set after show(), once the window exists.
        lp.width = ScreenUtil.sScreenWidth * 3 / 4;
        dialogWindow.setAttributes(lp);
        // A forced update hides the cancel/update row and its divider and shows the single
        // must-update button.
        if (this.isForce) {
            ll_version_up.setVisibility(View.GONE);
            view_version.setVisibility(View.GONE);
            tv_version_mustup.setVisibility(View.VISIBLE);
        } else {
            ll_version_up.setVisibility(View.VISIBLE);
            view_version.setVisibility(View.VISIBLE);
            tv_version_mustup.setVisibility(View.GONE);
        }
    }

    /**
     * Called from onClick, and again by EasyPermissions after the storage permission is granted
     * for RC_PERMISSION_DOWNLOAD. Without the permission, it only starts the request.
     */
    @AfterPermissionGranted(RC_PERMISSION_DOWNLOAD)
    public void downloadApkFile() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // The URL is checked by suffix only: "x/app.apk" passes, while "x/app.apk?v=2" or an
            // empty URL fails and, when forced, closes the activity.
            if (!mApkUrl.endsWith(".apk")) {
                ToastUtil.show(this, "下载安装包失败,错误的下载地址");
                dismissDownloadingDialog();
                if (isForce) {
                    finish();
                }
            } else {
                try {
                    // deleteApkFile only asks for the storage permission if it is missing; any
                    // exception it throws is ignored so the download still starts.
                    deleteApkFile();
                } catch (Exception e) {

                }
                // 下载文件
                BGAUpgradeUtil.downloadApkFile(mApkUrl, mNewVersion)
                        .subscribe(new Subscriber<File>() {
                            // onStart runs when the subscription begins, so the downloading dialog
                            // is visible before the progress events that the onCreate subscriber
                            // checks for.
                            @Override
                            public void onStart() {
                                showDownloadingDialog();
                            }

                            @Override
                            public void onCompleted() {
                                dismissDownloadingDialog();
                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtil.show(MainActivity.this, "下载安装包失败");
                                dismissDownloadingDialog();
                                if (isForce) {
                                    finish();
                                }
                            }

                            @Override
                            public void onNext(File apkFile) {
                                Log.e("onNext", "" + apkFile.getAbsolutePath().toString());
                                if (apkFile != null) {
                                    // The package is installed only if it has this app's package
                                    // name and the same signing certificates. Otherwise a failure
                                    // toast is shown.
                                    if (isSignedLikeThisApp(apkFile)) {
                                        BGAUpgradeUtil.installApk(apkFile);
                                    } else {
                                        ToastUtil.show(MainActivity.this, "下载安装包失败");
                                    }
                                }
                                // After any delivered file, installed or rejected, the dialog
                                // closes and this activity finishes whether or not the update was
                                // forced.
                                dismissDownloadingDialog();
                                finish();
                            }
                        });
            }
        } else {
            EasyPermissions.requestPermissions(this, "版本升级功能需要授权读写外部存储权限!", RC_PERMISSION_DOWNLOAD, perms);
        }

    }

    /**
     * Runs after RC_PERMISSION_DELETE is granted; it requests WRITE_EXTERNAL_STORAGE when missing
     * and does nothing else.
     */
    @AfterPermissionGranted(RC_PERMISSION_DELETE)
    public void deleteApkFile() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "使用 BGAUpdateDemo 需要授权读写外部存储权限!", RC_PERMISSION_DELETE, perms);
        }
    }

    /**
     * Returns false when the archive cannot be parsed, has no signatures, or declares another
     * package name. Otherwise Arrays.equals compares the archive's signature array element by
     * element, in order, with the installed app's array.
     */
    private boolean isSignedLikeThisApp(File apkFile) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void showDownloadingDialog() {
        if (mDownloadingDialog == null) {
            mDownloadingDialog = new DownloadingDialog(this);
        }
        mDownloadingDialog.show();
    }

    private void dismissDownloadingDialog() {
        if (mDownloadingDialog != null) {
            mDownloadingDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call onPermissionsGranted/onPermissionsDenied
        // and re-run the @AfterPermissionGranted method for that request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Left empty because the annotated methods are re-run by EasyPermissions after a grant.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial, where the system will not ask again, leads to the settings
        // dialog. An ordinary denial does nothing, and the user can retry from the update button.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this, "请在系统权限管理中允许\"示例应用\"使用文件读写权限，以便进行文件存储。")
                    .setTitle("提示")
                    .setPositiveButton("去设置")
                    .setNegativeButton("取消", null)
                    .setRequestCode(31)
                    .build()
                    .show();
        }
    }

    @Override
    public void onClick(View v) {
        // All three ids belong to views inflated in showUpdateDialog, so the dialog field is set
        // whenever these cases run; update and must-update share the download path.
        switch (v.getId()) {
            case R.id.tv_dialogversion_canle:
                dialog.dismiss();
                break;
            case R.id.tv_dialogversion_update:
            case R.id.tv_version_mustup:
                dialog.dismiss();
                getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
                downloadApkFile();
                break;
        }
    }

    /**
     * 判断记录的登录日期是否为当天
     */
    private boolean isTodayFirstLogin() {

        // A missing LoginTime key falls back to a fixed default date, so the method returns true
        // only after showUpdateDialog has stored today's date for a non-forced update.
        SharedPreferences preferences = getSharedPreferences(
                "LastLoginTime", MODE_PRIVATE);
        String lastTime = preferences.getString("LoginTime", "2017-04-08");
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");// 设置日期格式
        String todayTime = df.format(new Date());// new Date()为获取当前系统时间

        if (lastTime.equals(todayTime)) {
            return true;
        } else {
            return false;
        }
    }

    private void getDistinctList() {
        // This reads the static MyApplication.user rather than the app instance, returning before
        // any request when no user is set.
        if (MyApplication.user == null) {
            return;
        }
        // On success the returned model is stored in the static MyApplication.distinctListModel
        // for other screens; failures use the listener's inherited handling.
        HttpServiceImp.getIntance().acquisitionGetDistinct(SiteList.class, MyApplication.user.id, new ResponseListener<DistinctListModel>() {
            @Override
            public void onSuccess(DistinctListModel distinctListModel) {
                super.onSuccess(distinctListModel);
                MyApplication.distinctListModel = distinctListModel;
            }
        });
    }
}
