/*
 * Scanner screen that checks scanned asset codes against the items of the ExecuteOperateEntity
 * passed as "bean". Matches are marked in the grid and accepted codes are collected in ids.
 * handleResult rejects badly formatted, repeated or unknown codes and restarts the preview after
 * one second. An accepted code shows a popup. Its commit path opens SummitExecuteAllAddActivity
 * when from is "all", or SummitExecuteOtherAcitivity otherwise, but only once the number of
 * accepted codes equals the item count.
 */
package com.example.emprun.property.change.execute_operation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.example.emprun.utils.PopUtils;
import com.example.emprun.utils.ToastUtil;
import com.google.zxing.BarcodeFormat;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SummitExecuteScanActivity extends ScanHandActivity {
    @InjectView(R.id.title_content)
    TextView titleContent;
    @InjectView(R.id.title_left)
    ImageView titleLeft;
    /**
     * Screen width, read once in onCreate and used to size the result popup.
     */
    private int width;
    @InjectView(R.id.title_right)
    ImageView titleRight;
    @InjectView(R.id.preview_view)
    SurfaceView previewView;
    @InjectView(R.id.viewfinder_view)
    ViewfinderView viewfinderView;
    @InjectView(R.id.gv_quip_scan)
    GridView gvQuipScan;

    /**
     * ids holds accepted codes joined by commas, for example "123456789,987654321". Its split
     * length is the scanned count.
     */
    private String applyId = "", deviceId = "", from = "", ids = "";
    private int scanNum;


    private PartExecuteScanAdapter adapter;
    private ExecuteOperateEntity executeOperateEntity;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equip_scan);
        ButterKnife.inject(this);
        applyId = getIntent().getStringExtra("applyId");
        deviceId = getIntent().getStringExtra("deviceId");
        from = getIntent().getStringExtra("from");


        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        // The "bean" extra must be present. Its item list is shared with the adapter, so setting
        // isSelect on an item shows up in the grid.
        executeOperateEntity = (ExecuteOperateEntity) getIntent().getSerializableExtra("bean");
        adapter = new PartExecuteScanAdapter(context, executeOperateEntity.getItems());
        gvQuipScan.setAdapter(adapter);

        titleContent.setText("扫码选柜");

    }


    @Override
    protected void handleResult(String result, BarcodeFormat barcodeFormat) {
        // Accepts exactly nine digits. For example, "12345678A" fails isNumeric and "12345678"
        // fails the length check.
        if (result.length() != 9 || !isNumeric(result)) {
            ToastUtil.show(context, "编码格式有误，请核对后重新扫描");
            restartPreviewAfterDelay(1000);
            return;
        }
        final String content = "扫描成功";
        String leftContext = "继续扫描";
        String rightContext = "扫描完成";
        // A substring test on the joined string. Every stored code is nine digits and separated by
        // commas, so a nine-digit match can only be a whole earlier code.
        if (!TextUtils.isEmpty(ids) && ids.contains(result)) {
            ToastUtil.show(context, "编码重复，请核对后重新扫描");
            restartPreviewAfterDelay(1000);
            return;
        }

        // The code must equal the assetNo of some item in the entity, or it is rejected.
        boolean isTrueQuip = false;
        List<ExecuteOperateEntity.ItemsBean> qigs = executeOperateEntity.getItems();
        for (ExecuteOperateEntity.ItemsBean quip : qigs) {
            if (quip.getAssetNo().equals(result)) {
                isTrueQuip = true;
                break;
            }
        }
        if (!isTrueQuip) {
            ToastUtil.show(context, "无法识别的编码或与申请变更的资产编码不匹配");
            restartPreviewAfterDelay(1000);
            return;
        }

        if (TextUtils.isEmpty(ids)) {
            ids = result;
        } else {
            ids = ids + "," + result;
        }
        // Marks the matching item and refreshes the grid before showing the popup.
        for (int i = 0; i < executeOperateEntity.getItems().size(); i++) {
            if (executeOperateEntity.getItems().get(i).getAssetNo().equals(result)) {
                executeOperateEntity.getItems().get(i).isSelect = true;
                adapter.notifyDataSetChanged();

                boolean isOver = false;
                // isOver is set when the scanned count reaches the item count. For example, 3
                // items and ids "a,b,c" give a split length of 3, which is true.
                if (ids.split(",").length == executeOperateEntity.getItems().size()) {
                    isOver = true;
                }

                PopUtils.showReduceCabinetScanResult(context, width, content, gvQuipScan, leftContext, rightContext,
                        result, isOver, new PopUtils.ScanPopListener() {
                            @Override
                            public void continueScan(PopupWindow popupWindow) {
                                popupWindow.dismiss();
                                restartPreviewAfterDelay(1000);
                            }

                            @Override
                            public void scanCommit(PopupWindow popupWindow) {
                                // The preview restarts even when commit is refused, so the user
                                // can keep scanning.
                                restartPreviewAfterDelay(1000);
                                // Re-checks completeness at commit time. Before that, the toast
                                // asks the user to scan the remaining assets.
                                if (executeOperateEntity.getItems().size() == ids.split(",").length) {
                                    if (from.equals("all")) {
                                        Intent it = new Intent(context, SummitExecuteAllAddActivity.class);
                                        it.putExtra("applyId", applyId);
                                        it.putExtra("deviceId", deviceId);
                                        it.putExtra("from", "all");
                                        startActivity(it);
                                        finish();
                                    } else {
                                        Intent it = new Intent(context, SummitExecuteOtherAcitivity.class);
                                        it.putExtra("applyId", applyId);
                                        it.putExtra("deviceId", deviceId);
                                        it.putExtra("from", from);
                                        startActivity(it);
                                        finish();
                                    }
                                } else {
                                    ToastUtil.show(context, "还有未扫描设备，请核对后扫描");
                                }
                            }
                        });
            }
        }
    }

    @OnClick({R.id.title_left})
    public void onViewClicked() {
        finish();
    }

    /**
     * "[0-9]*" also matches an empty string. handleResult checks the length first, so empty input
     * never reaches here as valid.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

}
