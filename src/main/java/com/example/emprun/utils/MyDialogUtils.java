/*
 * Builds and shows the app's modal dialogs and wheel pickers from static helpers, and reports the
 * user's choice through small abstract callback classes. Six confirm-style dialogs share one
 * static Dialog slot. Each of them cancels whatever that slot holds, inflates its layout, and
 * wires buttons that cancel the slot before calling the listener. It then stores and shows a new
 * Dialog. The idle-site form lives in a separate slot, and the option pickers share a third slot.
 * Many methods only assemble a list of label/value models and hand it to showItemChooseDialogNew.
 */
package com.example.emprun.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.example.emprun.R;
import com.example.emprun.bean.DictsMapTypeModel;
import com.example.emprun.bean.DistinctModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class MyDialogUtils {
    private Context mContext;
    /**
     * Holds the date picker last built by showYMDDialog; it is assigned only there and never
     * dismissed by this class.
     */
    private static TimePickerView timePickerView;
    /**
     * Shared by all three item pickers; their finish handlers read the wheel from whatever picker
     * this field holds at the moment of the tap.
     */
    private static OptionsPickerView pickerView;
    /**
     * The shared slot for the confirm-style dialogs; it is reset to null only when cancleDiyDialog
     * finds the dialog still showing.
     */
    private static Dialog dialog;
    /**
     * Slot used only by showIdleAddDialog, so cancelling the shared slot or a picker never closes
     * the idle-site form.
     */
    private static Dialog customerDialog;
    /**
     * Written by the area picker in showIdleAddDialog and read when its confirm button is pressed;
     * being static, it keeps the most recent area picked across calls.
     */
    private static DistinctModel distinctModel;

    private AlertDialog alertDialog;
    private Window existWindow;


    /**
     * 自定义的两个按钮的dialog
     *
     * @param mContext    上下文
     * @param titleStr    标题
     * @param contentStr  内容
     * @param cancelStr   取消
     * @param confirmStr  确认
     * @param listener    监听
     * @param isHasCancel 是否有取消按钮
     */
    public static void showYNDialog(Context mContext, String titleStr,
                                    String contentStr, String cancelStr,
                                    String confirmStr, final YNChooseListener listener,
                                    boolean isHasCancel) {
        // Closing the previous shared dialog first keeps a single dialog tracked by the slot; once
        // the field is overwritten below, the old one could no longer be reached by
        // cancleDiyDialog.
        cancleDiyDialog();
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_yn, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView content = view.findViewById(R.id.tv_content);
        TextView confirm = view.findViewById(R.id.tv_confirm);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);

        tvTitle.setText(titleStr);
        content.setText(contentStr);
        tv_cancel.setText(cancelStr);
        confirm.setText(confirmStr);
        // With no cancel button, confirm (or the system back key) is the only way out, since
        // outside touches are disabled below.
        if (!isHasCancel) {
            tv_cancel.setVisibility(View.GONE);
        }
        // 确定按钮
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling before calling yes lets the listener open another dialog through this
                // class without that new dialog being closed straight after.
                cancleDiyDialog();
                if (listener != null) {
                    listener.yes();
                }
            }
        });
        // 取消按钮
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancleDiyDialog();
                if (listener != null) {
                    listener.no();
                }
            }
        });
        // The new Dialog replaces the shared reference after any dialog still showing there was
        // closed above. From then on cancleDiyDialog reaches only this one.
        dialog = new Dialog(mContext, R.style.dialog_custom1);
        // Outside taps do not dismiss, so the user has to answer through a button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        // The Dialog was just constructed and is not showing yet, so show() always runs here.
        if (!dialog.isShowing()) {
            dialog.show();
        }

    }

    /**
     * 自定义的two按钮的dialog
     *
     * @param mContext
     * @param contentStr 内容
     * @param listener
     */
    public static void showAssetScanFailure(Context mContext, String contentStr, final YNChooseListener listener) {
        // Same flow as showYNDialog, but only the message text is set; retry maps to yes and back
        // maps to no, with their labels coming from the layout.
        cancleDiyDialog();
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_asset_scan, null);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_retry = view.findViewById(R.id.tv_retry);
        TextView tv_back = view.findViewById(R.id.tv_back);

        tv_content.setText(contentStr);
        // 确定按钮
        tv_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancleDiyDialog();
                if (listener != null) {
                    listener.yes();
                }
            }
        });
        // 取消按钮
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancleDiyDialog();
                if (listener != null) {
                    listener.no();
                }
            }
        });
        dialog = new Dialog(mContext, R.style.dialog_custom1);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        if (!dialog.isShowing()) {
            dialog.show();
        }

    }


    /**
     * Opens the add-idle-site form in customerDialog. The area is picked from distinctModels
     * through the position picker and the name is typed. Confirm checks both fields, then passes
     * the chosen area id and the trimmed name to the listener.
     */
    public static void showIdleAddDialog(final Context context, final ArrayList<DistinctModel> distinctModels, final IdleListener listener) {
       // Only customerDialog is replaced here; the shared dialog slot is left as it is.
       cancleCustomerDialog();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_idle_add, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        final TextView tv_area = view.findViewById(R.id.tv_area);
        final EditText edt_name = view.findViewById(R.id.edt_name);
        final TextView confirm = view.findViewById(R.id.tv_confirm);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);

        // 选择区域
        tv_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The labels are rebuilt on every tap in the same order as distinctModels, so a
                // position returned by the picker indexes straight back into distinctModels.
                ArrayList<String> areaList = new ArrayList<String>();
                for (int i = 0; i < distinctModels.size(); i++) {
                    areaList.add(distinctModels.get(i).name);
                }
                showItemChooseDialog(context, areaList, new OnItemChoosedPositionListener() {
                    @Override
                    public void onItemChoosed(int positopn) {
                        // For example, picking the third label gives position 2, so both the shown
                        // text and distinctModel come from distinctModels.get(2).
                        tv_area.setText(distinctModels.get(positopn).name);
                        distinctModel = distinctModels.get(positopn);
                    }
                });
            }
        });

        // 确定按钮
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (tv_area != null && edt_name != null && context != null) {
                    // The area check reads the label text, which the picker sets in the same step
                    // as distinctModel.
                    if (TextUtils.isEmpty(tv_area.getText().toString())) {
                        ToastUtil.show(context, "请选择区");
                    } else if (TextUtils.isEmpty(edt_name.getText().toString().trim())) {
                        // A name made only of spaces counts as empty because it is trimmed before
                        // the check.
                        ToastUtil.show(context, "请输入场地名称");
                    } else {
                        if (listener != null) {
                            // Confirm is made unclickable before the callback and handed to it, so
                            // repeated taps cannot send twice. Nothing here re-enables it or
                            // closes the form; that is left to the listener.
                            confirm.setClickable(false);
                            // The id comes from the static distinctModel, that is, from the most
                            // recent area pick made through this method.
                            listener.yes(distinctModel.id, edt_name.getText().toString().trim(), confirm);

                        }
                    }
                }
            }
        });


        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only notifies; the form stays open until cancleCustomerDialog is called.
                if (listener != null) {
                    listener.no();
                }
            }
        });
        customerDialog = new Dialog(context, R.style.dialog_custom1);
        customerDialog.setCanceledOnTouchOutside(false);
        customerDialog.setContentView(view);
        if (!customerDialog.isShowing()) {
            customerDialog.show();
        }
    }

    // 取消dialog的 方法
    public static void cancleDiyDialog() {
        // Only a dialog that is still showing gets cancelled and cleared. One already dismissed,
        // for example by the back key or an outside tap, keeps its reference until the next show
        // method overwrites it. With nothing stored, the call does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
            dialog = null;
        }
    }

    //取消对话框
    public static void cancleCustomerDialog() {
        // Same rule as cancleDiyDialog, applied to the idle-site form's slot.
        if (customerDialog != null && customerDialog.isShowing()) {
            customerDialog.cancel();
            customerDialog = null;
        }
    }

    public static void showPromptDialog(Context mContext, String contentStr, String cancelStr, String confirmStr, final YNPromptListener listener) {
        // Same pattern as showYNDialog, with no title and a cancel button that is always visible.
        cancleDiyDialog();
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_propmt, null);
        TextView tvPrompt = view.findViewById(R.id.tv_prompt);
        TextView confirm = view.findViewById(R.id.tv_confirm);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);

        tvPrompt.setText(contentStr);
        tv_cancel.setText(cancelStr);
        confirm.setText(confirmStr);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancleDiyDialog();
                if (listener != null) {
                    listener.yes();
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 取消
                cancleDiyDialog();
                if (listener != null) {
                    listener.no();
                }
            }
        });
        dialog = new Dialog(mContext, R.style.dialog_custom1);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    //禁用原因的dialog
    public static void showForbidDialog(Context mContext, final YNForbidListener listener) {
        // A reason form in the shared slot; cancel closes it and notifies, and commit closes it
        // only when a reason was typed.
        cancleDiyDialog();
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_forbidreason, null);


        TextView tv_cancel  = view.findViewById(R.id.tv_cancel);
        TextView tv_commit  = view.findViewById(R.id.tv_commit);
        final EditText et_forbidReason = view.findViewById(R.id.et_forbidReason);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 取消
                cancleDiyDialog();
                if (listener != null) {
                    listener.no();
                }
            }
        });

        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reason is trimmed before the check and before it is passed on; for example,
                // "  ab " is sent as "ab".
                String forbidReason = et_forbidReason.getText().toString().trim();
                // An empty or whitespace-only reason shows a toast and leaves the dialog open, and
                // the listener is not called.
                if(!TextUtils.isEmpty(forbidReason)){
                    cancleDiyDialog();
                    if (listener != null) {
                        listener.yes(forbidReason);
                    }
                }else{
                    ToastUtil.show(mContext,"禁用原因为空");
                }
            }
        });

        dialog = new Dialog(mContext, R.style.dialog_custom1);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
    /**
     * 拍照
     */
    public static void showPhotoDialog(final Context mContext, final TakePhotoListener listener) {
        // Unlike the other shared-slot dialogs, this one can be closed by touching outside or by
        // tapping its root layout. Neither of those paths calls the listener.
        cancleDiyDialog();
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_takephoto, null);

        RelativeLayout sharePopLayout = view.findViewById(R.id.share_pop_layout);
        TextView btnTakephoto = view.findViewById(R.id.btn_takephoto);
        TextView btnPickphoto = view.findViewById(R.id.btn_pickphoto);
        TextView tvCancel = view.findViewById(R.id.btn_cancle);

        // 拍照按钮事件处理
        btnTakephoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancleDiyDialog();
                if (listener != null) {
                    listener.take();
                }
            }
        });
        // 从相册选择事件处理
        btnPickphoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancleDiyDialog();
                if (listener != null) {
                    listener.pick();
                }


            }
        });

        // 取消事件处理
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancleDiyDialog();
                if (listener != null) {
                    listener.cancel();
                }

            }
        });

        dialog = new Dialog(mContext, R.style.dialog_custom1);
        // Outside touches cancel the dialog without calling listener.cancel, because no cancel
        // listener is attached to the Dialog.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        if (!dialog.isShowing()) {
            dialog.show();
        }

        final Dialog photoDialog = dialog;
        // This tap cancels without notifying the listener, and it does not clear the shared field.
        sharePopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This acts on the dialog built above, not on whatever the shared field holds when
                // the tap happens.
                photoDialog.cancel();
            }
        });
    }

    // 拍照对话框的回调
    public static abstract class TakePhotoListener {
        /**
         * Take, pick and cancel each match one button, and each is called after the dialog has
         * been cancelled.
         */
        public abstract void take();

        public abstract void pick();

        public abstract void cancel();
    }


    /**
     * 检测成功后的更新提示
     */
    public static void showCheckedDialog(final Context mContext, final MyDialogUtils.CheckedSendListener listener) {
        // Both buttons close the shared dialog before calling update or updateLater; outside taps
        // cannot close it.
        cancleDiyDialog();
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_checksuccess, null);

        TextView btn_tupdate = view.findViewById(R.id.btn_tupdate);
        TextView btn_later_update = view.findViewById(R.id.btn_later_update);

        // 立即更新
        btn_tupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancleDiyDialog();
                if (listener != null) {
                    listener.update();
                }
            }
        });
        // 稍后更新
        btn_later_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancleDiyDialog();
                if (listener != null) {
                    listener.updateLater();
                }


            }
        });


        dialog = new Dialog(mContext, R.style.dialog_custom1);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        if (!dialog.isShowing()) {
            dialog.show();
        }

    }

    // 更新提示对话框的回调
    public static abstract class CheckedSendListener {
        public abstract void update();

        public abstract void updateLater();
    }



    /**
     * 显示年月日
     * @param context
     * @param mListener
     */
    public static void showYMDDialog(Context context, final OnDataChoosedListener mListener){
        // 控制时间范围
        Calendar selectedDate = Calendar.getInstance();
        // 年月日的开始日期
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January and 11 is December in the two range
        // bounds; the other fields keep the current time.
        startDate.set(1900, 0, 23);
        // 结束日期
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 11, 28);
        // The library builds a new picker on each call. Only onConfrimClick forwards a result,
        // passing its string to the listener unchanged, while onTimeSelect does nothing.
        timePickerView = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
            }

            @Override
            public void onConfrimClick(String data) {
                //点击了完成了
                if(mListener!=null){
                    mListener.onDataChoosed(data);
                }
            }

        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();

        timePickerView.show();
    }

    /**
     * This and the six methods after it pass their arguments straight to showItemChooseDialogNew;
     * they differ only in name.
     */
    public static  void showHousePriceDialog(Context context,ArrayList<DictsMapTypeModel> dataList,OnItemChoosedNewListener listener){
        showItemChooseDialogNew(context,dataList,listener);
    }
    public static  void showDotTypeDialog(Context context,ArrayList<DictsMapTypeModel> dataList,OnItemChoosedNewListener listener){
        showItemChooseDialogNew(context,dataList,listener);
    }
    public static  void showManageTypeDialog(Context context,ArrayList<DictsMapTypeModel> dataList,OnItemChoosedNewListener listener){
        showItemChooseDialogNew(context,dataList,listener);
    }
    public static  void showInstallLocation(Context context,ArrayList<DictsMapTypeModel> dataList,OnItemChoosedNewListener listener){
        showItemChooseDialogNew(context,dataList,listener);
    }
    public static  void showCompeteProductsBrand(Context context,ArrayList<DictsMapTypeModel> dataList,OnItemChoosedNewListener listener){
        showItemChooseDialogNew(context,dataList,listener);
    }
    public static  void showCompeteProductSpecify(Context context,ArrayList<DictsMapTypeModel> dataList,OnItemChoosedNewListener listener){
        showItemChooseDialogNew(context,dataList,listener);
    }
    public static void executeAboutInfoDialog(Context context, ArrayList<DictsMapTypeModel> dataList, OnItemChoosedNewListener listener){
        showItemChooseDialogNew(context,dataList,listener);
    }

    /**
     * 所属机柜，value 从1开始
     *
     * @param context
     * @param id
     * @param listener
     */
    public static void showSideCabinet(Context context, int id, OnItemChoosedNewListener listener) {
        // Turns a string-array resource into models whose values start at 1; for example, three
        // labels get the values "1", "2" and "3".
        ArrayList<DictsMapTypeModel> simTypeList = new ArrayList<>();
        // The id must refer to a string-array resource; otherwise getStringArray throws
        // Resources.NotFoundException.
        String[] type = context.getResources().getStringArray(id);

        for (int i = 0; i < type.length; i++) {
            DictsMapTypeModel model = new DictsMapTypeModel();
            model.value = "" + (i + 1);
            model.label = type[i];
            simTypeList.add(model);
        }

        showItemChooseDialogNew(context, simTypeList, listener);

    }

    /**
     * 所属机柜，value 从0开始
     *
     * @param context
     * @param id
     * @param listener
     */
    public static void showSideCabinetAllModel(Context context, int id, OnItemChoosedNewListener listener) {
        // Same as showSideCabinet, but the values start at 0: three labels get "0", "1" and "2".
        ArrayList<DictsMapTypeModel> simTypeList = new ArrayList<>();
        String[] type = context.getResources().getStringArray(id);

        for (int i = 0; i < type.length; i++) {
            DictsMapTypeModel model = new DictsMapTypeModel();
            model.value = "" + i;
            model.label = type[i];
            simTypeList.add(model);
        }

        showItemChooseDialogNew(context, simTypeList, listener);

    }

    /**
     * 部分网点增加需求的理由
     */
    public static void showPartAddReason(Context context,OnItemChoosedNewListener listener){
        // Offers a single reason. The value strings are codes shared among the reason lists: 3, 8
        // and 9 reappear with the same labels in showPartReduceReason and
        // showCompleteReduceReason.
        ArrayList<DictsMapTypeModel> changeReasonList = new ArrayList<>();

        DictsMapTypeModel model4 = new DictsMapTypeModel();
        model4.label = "优化调整-爆仓网点";
        model4.value = "4";
        changeReasonList.add(model4);

        showItemChooseDialogNew(context,changeReasonList,listener);
    }
    /**
     * 部分网点需求缩减的理由
     * @param context
     * @param listener
     */
    public static void showPartReduceReason(Context context,OnItemChoosedNewListener listener){
        // Offers three reasons, with codes 3, 8 and 9 in that order on the wheel.
        ArrayList<DictsMapTypeModel> changeReasonList = new ArrayList<>();

        DictsMapTypeModel model3 = new DictsMapTypeModel();
        model3.label = "优化调整-低效网点";
        model3.value = "3";
        changeReasonList.add(model3);
        DictsMapTypeModel model8 = new DictsMapTypeModel();
        model8.label = "突发事件";
        model8.value = "8";
        changeReasonList.add(model8);
        DictsMapTypeModel model9 = new DictsMapTypeModel();
        model9.label = "自然灾害";
        model9.value = "9";
        changeReasonList.add(model9);
        showItemChooseDialogNew(context,changeReasonList,listener);
    }

    /**
     * 全部网点增加需求的理由
     * @param context
     * @param listener
     */
    public static void showCompleteAddReason(Context context,OnItemChoosedNewListener listener){
        // Offers a single reason, with code 5.
        ArrayList<DictsMapTypeModel> changeReasonList = new ArrayList<>();

        DictsMapTypeModel model5 = new DictsMapTypeModel();
        model5.label = "优化调整-新增网点";
        model5.value = "5";
        changeReasonList.add(model5);
        showItemChooseDialogNew(context,changeReasonList,listener);
    }

    /**
     * 全部网点缩减的理由
     * @param context
     * @param listener
     */
    public static void showCompleteReduceReason(Context context,OnItemChoosedNewListener listener){
        // Offers five reasons; the wheel order 1, 2, 3, 8, 9 is the order of the add calls.
        ArrayList<DictsMapTypeModel> changeReasonList = new ArrayList<>();

        DictsMapTypeModel model = new DictsMapTypeModel();
        model.label = "合同到期-续约费用过高";
        model.value = "1";
        changeReasonList.add(model);
        DictsMapTypeModel model2 = new DictsMapTypeModel();
        model2.label = "合同到期-低效网点不续";
        model2.value = "2";
        changeReasonList.add(model2);
        DictsMapTypeModel model3 = new DictsMapTypeModel();
        model3.label = "优化调整-低效网点";
        model3.value = "3";
        changeReasonList.add(model3);

        DictsMapTypeModel model8 = new DictsMapTypeModel();
        model8.label = "突发事件";
        model8.value = "8";
        changeReasonList.add(model8);

        DictsMapTypeModel model9 = new DictsMapTypeModel();
        model9.label = "自然灾害";
        model9.value = "9";
        changeReasonList.add(model9);
        showItemChooseDialogNew(context,changeReasonList,listener);
    }

    /**
     * 位置调整的理由
     * @param context
     * @param listener
     */
    public static void showCompleteChangeReason(Context context,OnItemChoosedNewListener listener){
        // Offers the two position-change reasons, with codes 6 and 7.
        ArrayList<DictsMapTypeModel> changeReasonList = new ArrayList<>();

        DictsMapTypeModel model6 = new DictsMapTypeModel();
        model6.label = "小区内位置调整-差位置到好位置";
        model6.value = "6";
        changeReasonList.add(model6);
        DictsMapTypeModel model7 = new DictsMapTypeModel();
        model7.label = "小区内位置调整-物业要求";
        model7.value = "7";
        changeReasonList.add(model7);
        showItemChooseDialogNew(context,changeReasonList,listener);
    }

    /**
     * Shows a one-column wheel of the models' labels and reports the chosen model. On finish it
     * also reports the chosen index. Because label i is added from dataList entry i, a wheel index
     * always maps back to the matching model.
     */
    public static void showItemChooseDialogNew(Context context, final ArrayList<DictsMapTypeModel> dataList, final OnItemChoosedNewListener listener){
        // The previous picker is dismissed before the shared field is overwritten; its reference
        // is not cleared.
        closePickerView();
        ArrayList<String> valueList = new ArrayList<>();
        // A null list gives an empty wheel instead of failing while the labels are built.
        if(dataList!=null){
            for(int i =0;i<dataList.size();i++){
                valueList.add(dataList.get(i).label);
            }
        }
        // The library's selection callback gives the first wheel's index, which is mapped back to
        // the model at that index.
        pickerView = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (listener != null) {
                    listener.onItemChoosed(dataList.get(options1));
                }
            }
        }) .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The finish and cancel views of the custom layout get their handlers here.
                final TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                TextView tv_cancle = (TextView) v.findViewById(R.id.tv_cancle);

                tv_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closePickerView();
                    }
                });
                tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            try{
                                // Reads the current index from the options1 wheel of the shared
                                // picker. For example, with the wheel on index 1, it reports
                                // dataList.get(1) and then onItemChoosedPosition(1). Any exception
                                // from the lookup or from the listener is swallowed.
                                WheelView wheelView = (WheelView) pickerView.findViewById(R.id.options1);
                                listener.onItemChoosed(dataList.get(wheelView.getCurrentItem()));
                                listener.onItemChoosedPosition(wheelView.getCurrentItem());
                            }catch (Exception e){

                            }


                        }
                        // The picker closes in every case: with no listener, after a swallowed
                        // exception, or after a normal report.
                        closePickerView();
                    }
                });
            }
        })
                .isDialog(true)
                .build();
        // Labels go in the order of dataList, which keeps each wheel index aligned with its model.
        pickerView.setPicker(valueList);//一级选择器
        pickerView.show();

    }
    /**
     * Same flow as showItemChooseDialogNew, but for plain strings; the chosen string itself is
     * reported. Java picks this overload when the listener is an OnItemChoosedListener.
     */
    public static void showItemChooseDialog(Context context, final ArrayList<String> dataList, final OnItemChoosedListener listener) {
        closePickerView();
        pickerView = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (listener != null) {
                    listener.onItemChoosed(dataList.get(options1));
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tv_cancle = (TextView) v.findViewById(R.id.tv_cancle);

                        tv_cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                closePickerView();
                            }
                        });
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    try{
                                        WheelView wheelView = (WheelView) pickerView.findViewById(R.id.options1);
                                        listener.onItemChoosed(dataList.get(wheelView.getCurrentItem()));
                                    }catch (Exception e){

                                    }


                                }
                                closePickerView();
                            }
                        });
                    }
                })
                .isDialog(true)
                .build();
        // The string list is both the wheel content and the source of the reported value.
        pickerView.setPicker(dataList);//一级选择器
        pickerView.show();
    }

    /**
     * Reports only the chosen index, which the caller maps back to its own list, as
     * showIdleAddDialog does. Java picks this overload when the listener is an
     * OnItemChoosedPositionListener.
     */
    public static void showItemChooseDialog(Context context, final ArrayList<String> dataList, final OnItemChoosedPositionListener listener) {
        closePickerView();
        pickerView = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (listener != null) {
                    listener.onItemChoosed(options1);
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tv_cancle = (TextView) v.findViewById(R.id.tv_cancle);

                        tv_cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                closePickerView();
                            }
                        });
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    try{
                                        WheelView wheelView = (WheelView) pickerView.findViewById(R.id.options1);
                                        // For example, finishing with the wheel on its first row
                                        // reports 0; an exception here is swallowed and the picker
                                        // still closes.
                                        listener.onItemChoosed(wheelView.getCurrentItem());
                                    }catch (Exception e){

                                    }


                                }
                                closePickerView();
                            }
                        });
                    }
                })
                .isDialog(true)
                .build();
        pickerView.setPicker(dataList);//一级选择器
        pickerView.show();
    }


    /**
     * Dismisses the current picker but keeps the reference; before any picker is built, this does
     * nothing.
     */
    private static void closePickerView() {
        if (pickerView != null) {
            pickerView.dismiss();

        }
    }

    public static abstract class OnDataChoosedListener {
        /**
         * Receives the string from the date picker's confirm callback unchanged.
         */
        public abstract void onDataChoosed(String data);
    }
    public static abstract class OnItemChoosedListener {
        /**
         * Receives the label string exactly as it appeared in the list given to the picker.
         */
        public abstract void onItemChoosed(String str);
    }
    public static abstract class OnItemChoosedNewListener {
        /**
         * Receives the model at the chosen wheel index from showItemChooseDialogNew and every
         * wrapper that delegates to it.
         */
        public abstract void onItemChoosed(DictsMapTypeModel str);
        /**
         * A default no-op, so only callers that need the index override it; it is called after
         * onItemChoosed, with the same index.
         */
        public void onItemChoosedPosition(int position){

        }
    }
    public static abstract class OnItemChoosedPositionListener {
        /**
         * Receives a zero-based index into the list the picker was given.
         */
        public abstract void onItemChoosed(int positopn);
    }

    public static abstract class IdleListener {
        /**
         * Confirm arrives already unclickable; the listener decides whether to re-enable it or
         * close the form.
         */
        public abstract void yes(String id, String name, TextView confirm);
        public abstract void no();
    }
    public static abstract class YNPromptListener {
        public abstract void yes();
        public abstract void no();
    }

    public static abstract class YNChooseListener {
        public abstract void yes();
        public abstract void no();
    }
    public static abstract class YNForbidListener {
        /**
         * The reason passed here is trimmed and never empty, because commit checks it first.
         */
        public abstract void yes(String forbidReason);
        public abstract void no();
    }
}
