/*
 * Builds the asset-change popups from layouts inflated on each call. One helper serves both
 * "already selected" lists, another both confirm prompts, and the scan-result popup has its own
 * code. Each popup forwards its button taps to a caller interface and, except for the scan
 * result's left button, dismisses itself first.
 */
package com.example.emprun.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.emprun.R;
import com.example.emprun.property.change.complete_add.EquipSelectDeputyCabinetActivity;
import com.example.emprun.property.change.entity.MainCabinetList;
import com.example.emprun.property.change.parts_add.PartsAddSelecteCabinetActivity;

import java.util.List;

/**
 * 资产变更中的弹窗：已选设备、扫描结果、离开扫描的确认
 */
public class PopUtils {

    /**
     * 扫描结果弹窗的按钮回调。弹窗只由这两个按钮关闭：continueScan 由调用方关闭弹窗，
     * scanCommit 之前弹窗已关闭
     */
    public interface ScanPopListener {
        /**
         * Called from the left button. The popup is still showing.
         */
        void continueScan(PopupWindow popupWindow);

        /**
         * Called from the right button. The popup is passed in after it has been dismissed.
         */
        void scanCommit(PopupWindow popupWindow);
    }

    /**
     * 确认弹窗的按钮回调，弹窗在回调之前关闭
     */
    public interface PopListemer {
        void cancle();

        void commit();
    }

    /**
     * 整组新增：已选主柜列表，点一行切换它的选中状态，点确定提交
     */
    public static void alreadySelectCabinetProperty(Context context, View anchor,
                                                    List<MainCabinetList.MainCabinet> selectList,
                                                    final EquipSelectDeputyCabinetActivity.AlreadSelectPropertyListener listener) {
        // Adapts the activity's listener to SelectListener so both screens share showSelectList.
        showSelectList(context, anchor, selectList, new SelectListener() {
            @Override
            public void select(int position) {
                listener.selectPropertyPosition(position);
            }

            @Override
            public void submit() {
                listener.submitClik();
            }
        });
    }

    /**
     * 部件新增：已选设备列表，点一行切换它的选中状态，点确定提交
     */
    public static void alreadySelectProperty(Context context, View anchor,
                                             List<MainCabinetList.MainCabinet> selectList,
                                             final PartsAddSelecteCabinetActivity.AlreadSelectPropertyListener listener) {
        // Same as above, for the parts-add screen's listener type.
        showSelectList(context, anchor, selectList, new SelectListener() {
            @Override
            public void select(int position) {
                listener.selectPropertyPosition(position);
            }

            @Override
            public void submit() {
                listener.submitClik();
            }
        });
    }

    /**
     * Lets the two activity listener types share one popup implementation.
     */
    private interface SelectListener {
        void select(int position);

        void submit();
    }

    private static void showSelectList(final Context context, View anchor,
                                       final List<MainCabinetList.MainCabinet> selectList,
                                       final SelectListener listener) {
        // Inflated with no parent, so the popup's size comes from the PopupWindow and not from the
        // layout root.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_already_select, null);
        ListView lv = (ListView) view.findViewById(R.id.lv_already_select);
        TextView tvSubmit = (TextView) view.findViewById(R.id.tv_already_select_submit);
        final BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // A null list shows as empty.
                return selectList == null ? 0 : selectList.size();
            }

            @Override
            public Object getItem(int position) {
                return selectList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is reused, and its three views are refilled below.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_already_select, parent, false);
                }
                // Missing name or asset number is shown as empty text.
                MainCabinetList.MainCabinet item = selectList.get(position);
                ((TextView) convertView.findViewById(R.id.tv_select_name)).setText(item.cabinetName == null ? "" : item.cabinetName);
                ((TextView) convertView.findViewById(R.id.tv_select_no)).setText(item.assetNo == null ? "" : item.assetNo);
                ((ImageView) convertView.findViewById(R.id.iv_select)).setImageResource(
                        item.isSelect ? R.drawable.icon_cb_res : R.drawable.icon_cb_nor);
                return convertView;
            }
        };
        lv.setAdapter(adapter);
        // Full width and focusable. Together with the background set below, the back key and
        // outside touches close it without calling submit.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background keeps the layout's own look.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The listener runs first, then every row is redrawn so each check icon shows the
                // item's current isSelect.
                listener.select(position);
                adapter.notifyDataSetChanged();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before submit, so the listener may open another window.
                popupWindow.dismiss();
                listener.submit();
            }
        });
        // With BOTTOM gravity a positive y offset moves the popup upward, placing it the anchor's
        // height above the window bottom.
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, anchor.getHeight());
    }

    /**
     * 扫描结果：标题、扫到的编码或提示，左键（继续扫描/重试）和右键（扫描完成/返回）。
     * isOver 为 true 时已全部扫完，不再显示左键
     */
    public static void showReduceCabinetScanResult(Context context, int width, String title, View anchor,
                                                   String left, String right, String msg, boolean isOver,
                                                   final ScanPopListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_scan_result, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_scan_result_title);
        TextView tvMsg = (TextView) view.findViewById(R.id.tv_scan_result_msg);
        TextView tvLeft = (TextView) view.findViewById(R.id.tv_scan_result_left);
        TextView tvRight = (TextView) view.findViewById(R.id.tv_scan_result_right);
        tvTitle.setText(title);
        tvMsg.setText(msg);
        tvLeft.setText(left);
        tvRight.setText(right);
        // Only the left button is hidden. The right one always stays.
        if (isOver) {
            tvLeft.setVisibility(View.GONE);
        }
        // Not focusable, so key input stays with the screen underneath.
        final PopupWindow popupWindow = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.continueScan(popupWindow);
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the callback. The same popup object is still passed in.
                popupWindow.dismiss();
                listener.scanCommit(popupWindow);
            }
        });
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    /**
     * 部件缩减扫描页返回时：提交已扫描的编码，或放弃
     */
    public static void showPartsReduceScanDialog(Context context, int width, View anchor, PopListemer listener) {
        // Cancel and commit labels are "放弃" and "提交".
        showConfirm(context, width, anchor, "是否提交已扫描的设备？", "放弃", "提交", listener);
    }

    /**
     * 部件缩减选择页返回时：确定后清空已扫描的编码
     */
    public static void showPartsReduceScanDialog2(Context context, int width, View anchor, PopListemer listener) {
        // The labels are "取消" and "确定". What is cleared on commit is up to the listener.
        showConfirm(context, width, anchor, "返回将清空已扫描的设备，是否返回？", "取消", "确定", listener);
    }

    private static void showConfirm(Context context, int width, View anchor, String content,
                                    String cancel, String commit, final PopListemer listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_confirm, null);
        ((TextView) view.findViewById(R.id.tv_confirm_content)).setText(content);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_confirm_cancel);
        TextView tvCommit = (TextView) view.findViewById(R.id.tv_confirm_commit);
        tvCancel.setText(cancel);
        tvCommit.setText(commit);
        // Focusable with a background, so the back key closes it without calling either callback.
        final PopupWindow popupWindow = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                listener.cancle();
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                listener.commit();
            }
        });
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }
}
