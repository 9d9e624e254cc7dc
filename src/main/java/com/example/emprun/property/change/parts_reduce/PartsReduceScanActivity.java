/*
 * Scans codes with the camera and accepts only codes found in the comma-separated realId list
 * given by the caller. Each accepted code that is not a repeat goes into a grid and into a
 * comma-joined ids string. After each result a popup offers to keep scanning or to finish.
 * Finishing, from the popup or from back, either returns ids as result code 2 to an "equip" caller
 * or opens PartsReduceSelectEquipActivity with them. GlobleUtils.isHas, GlobleUtils.reduceScanIds
 * and two EventBus messages coordinate with that screen when it brings this one back to the front.
 */
package com.example.emprun.property.change.parts_reduce;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.example.emprun.R;
import com.example.emprun.scan.ScanHandActivity;
import com.example.emprun.scan.ViewfinderView;
import com.example.emprun.utils.GlobleUtils;
import com.example.emprun.utils.MyEvent;
import com.example.emprun.utils.PopUtils;
import com.example.emprun.utils.ToastUtil;
import com.google.zxing.BarcodeFormat;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PartsReduceScanActivity extends ScanHandActivity {

    @InjectView(R.id.title_content)
    TextView titleContent;
    @InjectView(R.id.title_left)
    ImageView titleLeft;
    @InjectView(R.id.title_right)
    ImageView titleRight;
    @InjectView(R.id.preview_view)
    SurfaceView previewView;
    @InjectView(R.id.viewfinder_view)
    ViewfinderView viewfinderView;
    @InjectView(R.id.gv_quip_scan)
    GridView gvQuipScan;


    PartReduceScanAdapter adapter;
    /**
     * Backs the grid: handleResult appends to it and the clear event empties it.
     */
    List<PartReduceScanEntity> list = new ArrayList<>();
    /**
     * Accepted codes joined by commas in scan order, so scanning A1 then B2 gives "A1,B2". It is
     * null or empty until the first code is accepted.
     */
    private String ids;
    private String from;//equip
    private int scanNum = 0;
    /**
     * Set only while one code is checked against realIds and reset to false in both branches, so
     * every scan starts from false.
     */
    private boolean scanLabel = false;
    int width;
    private String[] realIds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equip_scan);
        ButterKnife.inject(this);

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Screen width in pixels, used to size the popups.
        width = wm.getDefaultDisplay().getWidth();

        titleContent.setText("扫描选择撤离设备");
        adapter = new PartReduceScanAdapter(context, list);
        gvQuipScan.setAdapter(adapter);

        if (getIntent().hasExtra("from")) {//来自选择设备组的返回选择
            from = getIntent().getStringExtra("from");
        }

        // The caller must pass realId as a comma-separated list, and only codes equal to one of
        // its entries are accepted.
        realIds = getIntent().getStringExtra("realId").split(",");

        // Checked first because EventBus rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }


    @Override
    protected void onStart() {
        super.onStart();

        // isHas is set by PartsReduceSelectEquipActivity when it reopens this screen to choose
        // again, so the codes from the earlier round are dropped before scanning resumes.
        if (GlobleUtils.isHas) {
            ids = "";
            adapter.list.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void handleResult(String code, BarcodeFormat format) {
        String msg =code;
        String left = "继续扫描", right = "扫描完成";
        String title = "扫描成功";
        // The match must be exact: "A1" is accepted only if realIds holds "A1" with no extra
        // spaces.
        for (String id : realIds) {
            if (id.equals(code)) {
                scanLabel = true;
                break;
            }
        }
        if (!scanLabel) {//编号不在已选设备组中
            scanLabel = false;
            msg = "无法识别的编号或与已选设备组不匹配";
            title = "扫描失败";
            left = "重试";
            right = "返回";
        } else {
            scanLabel = false;
            // Codes are compared whole within the joined string, so "12" is not taken as repeated
            // once "123" has been accepted.
            if (!TextUtils.isEmpty(ids) && ("," + ids + ",").contains("," + code + ",")) {
                ToastUtil.show(context, "编码重复，请核对后重新扫描");
                // A repeated code gets a toast instead of the popup, and decoding resumes after
                // one second.
                restartPreviewAfterDelay(1000);
                return;
            }
            scanNum++;
            if (TextUtils.isEmpty(ids)) {
                ids = code;
            } else {
                ids = ids + "," + code;
            }
            PartReduceScanEntity entity = new PartReduceScanEntity();
            entity.isSelect = true;
            entity.no = code;
            list.add(entity);
            // The adapter is pointed at the same list so the new entry shows after the refresh.
            adapter.list = list;
            adapter.notifyDataSetChanged();
        }
        // The same listener serves both outcomes; only the title, message and button labels differ
        // between a match and a rejection.
        PopUtils.showReduceCabinetScanResult(context, width, title, titleLeft, left, right, msg, false,
                new PopUtils.ScanPopListener() {
                    @Override
                    public void continueScan(PopupWindow mPopupWindow) {
                        // Closes the popup and resumes decoding after one second.
                        mPopupWindow.dismiss();
                        restartPreviewAfterDelay(1000);
                    }

                    @Override
                    public void scanCommit(PopupWindow mPopupWindow) {
                        restartPreviewAfterDelay(1000);
                        // An "equip" caller gets the codes as result code 2 when this screen
                        // finishes.
                        if (!TextUtils.isEmpty(from) && from.equals("equip")) {
                            //来自选择设备组的跳转,返回上一个界面，并返回ids
                            Intent it = new Intent();
                            it.putExtra("ids", ids);
                            setResult(2, it);//状态码2
                            finish();
                        } else {
                            //来自扫描主页面
                            Intent it = new Intent(context, PartsReduceSelectEquipActivity.class);
                            // isHas means the select screen already exists below this one. A
                            // reordered instance keeps its first intent, so ids are also left in
                            // reduceScanIds for its onStart to read.
                            if (GlobleUtils.isHas) {
                                it.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                GlobleUtils.reduceScanIds = ids;
                                GlobleUtils.isHas = false;
                            }
                            it.putExtra("ids", ids);
                            // This screen stays open below the select screen until the
                            // REDUCESCANRESULT event or back closes it.
                            startActivity(it);
                        }
                    }
                });
    }


    @OnClick(R.id.title_left)
    public void onViewClicked() {
        backOnclick();
    }

    @Override
    public void onBackPressed() {
        backOnclick();
    }

    private void backOnclick() {
        // With no accepted codes back simply closes; otherwise a dialog asks whether to keep the
        // codes.
        if (TextUtils.isEmpty(ids)) finish();
        else {
            PopUtils.showPartsReduceScanDialog(context, width * 3 / 4, titleLeft, new PopUtils.PopListemer() {
                @Override
                public void cancle() {
                    // Cancel closes the screen and discards the scanned codes.
                    finish();
                }

                @Override
                public void commit() {
                    // Commit hands over ids exactly as scanCommit does.
                    if (!TextUtils.isEmpty(from) && from.equals("equip")) {
                        //来自选择设备组的跳转,返回上一个界面，并返回ids
                        Intent it = new Intent();
                        it.putExtra("ids", ids);
                        setResult(2, it);//状态码2
                        finish();
                    } else {
                        //来自扫描主页面
                        Intent it = new Intent(context, PartsReduceSelectEquipActivity.class);
                        if (GlobleUtils.isHas) {
                            it.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            GlobleUtils.reduceScanIds = ids;
                            GlobleUtils.isHas = false;
                        }
                        it.putExtra("ids", ids);
                        startActivity(it);
                    }
                }
            });
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cleared so that a later instance does not wipe its new codes in onStart.
        GlobleUtils.isHas = false;
    }

    public void onEventMainThread(MyEvent event) {
        // Posted when the select screen submits, which closes this screen that stayed behind it.
        if (event.message.equals(MyEvent.REDUCESCANRESULT))
            finish();

        // Posted when the user leaves the select screen and confirms the discard, so the codes
        // collected here are dropped and ids counts as empty again.
        if (event.message.equals(MyEvent.PARTREDUCESCANCLEAR)){//清空
            list.clear();
            ids = "";
            adapter.notifyDataSetChanged();

        }
    }
}
