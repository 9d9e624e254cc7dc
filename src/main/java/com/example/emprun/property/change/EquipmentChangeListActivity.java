/*
 * Runs the equipment change screen: a two-page pager with pending and all tabs, and an apply
 * button. The tab headers show counts that come back through a listener handed to the pager
 * adapter. Tab clicks go through showTab, which restyles both headers and posts an EventBus event
 * before the pager switches page. The apply button opens a drop-down with two entries, each
 * leading to a dialog. The complete-equipment dialog starts the add, scrap or relocation screen
 * with request code 100. The parts dialog starts the parts screen with a "from" extra of "add" or
 * "reduce".
 */
package com.example.emprun.property.change;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.example.emprun.R;
import com.example.emprun.base.ClientBaseActivity;
import com.example.emprun.property.change.complete_add.EquipmentChangeAddCompleteActivity;
import com.example.emprun.property.change.complete_changeposition.EquipmentChangePositionActivity;
import com.example.emprun.property.change.complete_reduce.EquipmentChangeReduceCompleteActivity;
import com.example.emprun.property.change.parts_add.PartsEquipAddActivity;
import com.example.emprun.utils.MyEvent;

import de.greenrobot.event.EventBus;

/**
 * desc   :设备变更
 */
public class EquipmentChangeListActivity extends ClientBaseActivity {
    /**
     * These constants are the keys showTab switches on. onClick passes the literals 0 and 1, which
     * equal them, and uses the same numbers as pager positions.
     */
    public static final int TABLE_1 = 0;
    public static final int TABLE_2 = 1;
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_scannum)
    TextView tvScannum;
    /**
     * Holds the last intent built in showSanDialog, the only place that writes it.
     */
    private Intent it;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.ll_right)
    LinearLayout llRight;
    @InjectView(R.id.tv_total_num)
    TextView tvTotalNum;
    @InjectView(R.id.title)
    RelativeLayout title;
    @InjectView(R.id.tv_tab1)
    TextView tvTab1;
    @InjectView(R.id.iv_tab1)
    ImageView ivTab1;
    @InjectView(R.id.rl_tab1)
    RelativeLayout rlTab1;
    @InjectView(R.id.tv_tab2)
    TextView tvTab2;
    @InjectView(R.id.iv_tab2)
    ImageView ivTab2;
    @InjectView(R.id.rl_tab2)
    RelativeLayout rlTab2;
    @InjectView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Created in onCreate and passed to ChangeListAdapter; whoever calls it rewrites both tab
     * labels.
     */
    OnCountChangeListener listener;

    /**
     * Starts this screen from any activity with no extras and no request code.
     */
    public static void launch(Activity activity) {
        Intent it = new Intent(activity, EquipmentChangeListActivity.class);
        activity.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_propertycollect_collectlist);
        // Must follow setContentView, because the injector searches the layout just set and fails
        // on any missing id.
        ButterKnife.inject(this);
        listener = new OnCountChangeListener() {
            @Override
            public void onCountChange(String count1, String count2) {
                // The counts are inserted verbatim; for example, count1 "3" and count2 "12" give
                // "待处理(3)" and "全部(12)".
                tvTab1.setText("待处理(" + count1 + ")");
                tvTab2.setText("全部(" + count2 + ")");
            }
        };
        viewPager.setAdapter(new ChangeListAdapter(getSupportFragmentManager(), listener));
        viewPager.setOffscreenPageLimit(0);
        tvTitle.setText("设备变更");
        //安装或申请
        tvTotalNum.setText("申请+");
        tvTotalNum.setVisibility(View.VISIBLE);
        // Highlights the first tab to match the pager's starting page 0, and posts CHANGE_1.
        showTab(0);
        // Plain labels without counts stay until the listener first reports.
        tvTab1.setText("待处理");
        tvTab2.setText("全部");
    }


    /**
     * Any value other than TABLE_1 or TABLE_2 matches no case and changes nothing.
     */
    private void showTab(int table) {
        switch (table) {
            case TABLE_1:

                tvTab1.setTextColor(getResources().getColor(R.color.text_green_22));
                ivTab1.setVisibility(View.VISIBLE);
                tvTab2.setTextColor(getResources().getColor(R.color.text_gray_6));
                ivTab2.setVisibility(View.INVISIBLE);

                // Posted to the default EventBus so subscribers learn which tab is now selected.
                EventBus.getDefault().post(new MyEvent(MyEvent.CHANGE_1));
                break;
            case TABLE_2:
                tvTab1.setTextColor(getResources().getColor(R.color.text_gray_6));
                ivTab1.setVisibility(View.INVISIBLE);
                tvTab2.setTextColor(getResources().getColor(R.color.text_green_22));
                ivTab2.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new MyEvent(MyEvent.CHANGE_2));
                break;
        }
    }


    /**
     * The ids listed here are the same four that the injector wires to onClick.
     */
    @OnClick({R.id.rl_tab1, R.id.rl_tab2, R.id.iv_back, R.id.tv_total_num})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_tab1:
                // showTab runs before setCurrentItem, so the event is posted before the page
                // changes.
                showTab(0);
                viewPager.setCurrentItem(0);
                break;
            case R.id.rl_tab2:
                showTab(1);
                viewPager.setCurrentItem(1);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_total_num:
                // Passes the apply button itself as the anchor for the drop-down.
                showPopupWindow(tvTotalNum);
                break;

        }
    }


    //显示弹窗
    private void showPopupWindow(View tvTotalNum) {
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_equipchange, null);
        View ll_allenter = view.findViewById(R.id.rl_all_enter);
        View ll_sanenter = view.findViewById(R.id.rl_san_enter);

        // The final true makes the popup focusable, so it takes touch and key input while shown.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //让PopupWindow可以触摸
        popupWindow.setTouchable(true);
        //设置背景
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.translate));
        // Anchors the popup just below the given view, which is the apply button.
        popupWindow.showAsDropDown(tvTotalNum);
        //为popupWindow内的选项设置点击事件
        ll_allenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first keeps the popup from staying on screen behind the dialog that
                // opens next.
                popupWindow.dismiss();
                showAllDialog();

            }
        });

        ll_sanenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                showSanDialog();
            }
        });
    }


    private void showAllDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_equipment_change_zheng_type, null);
        AlertDialog.Builder needAmoundDialog = new AlertDialog.Builder(this, 3);
        // Each button handler below captures this final dialog reference so that it can close the
        // dialog after acting.
        final AlertDialog dialog = needAmoundDialog.setView(view).create();
        dialog.show();

        //新购置

        view.findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EquipmentChangeListActivity.this, EquipmentChangeAddCompleteActivity.class);
                intent.putExtra("from", "complete_add");
                // All three complete-equipment choices use request code 100 and differ only in the
                // target activity and the "from" extra.
                startActivityForResult(intent, 100);
                dialog.dismiss();
            }
        });


        //报废（减少）
        view.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EquipmentChangeListActivity.this, EquipmentChangeReduceCompleteActivity.class);
                intent.putExtra("from", "complete_reduce");
                startActivityForResult(intent, 100);
                dialog.dismiss();

            }
        });

        //变动（位置）
        view.findViewById(R.id.tv_changeLocation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EquipmentChangeListActivity.this, EquipmentChangePositionActivity.class);
                intent.putExtra("from", "complete_change");
                startActivityForResult(intent, 100);
                dialog.dismiss();
            }

        });

        //取消返回
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }


    private void showSanDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_equipment_change_san_type, null);
        TextView textView2 = (TextView) view.findViewById(R.id.textView2);
        TextView tv_dialogequip_change_san_type_add = (TextView) view.findViewById(R.id.tv_dialogequip_change_san_type_add);
        TextView tv_dialogequip_change_san_type_reduce = (TextView) view.findViewById(R.id.tv_dialogequip_change_san_type_reduce);


        AlertDialog.Builder needAmoundDialog = new AlertDialog.Builder(this, 3);
        final AlertDialog dialog = needAmoundDialog.setView(view).create();

        // The window is sized before show. For example, on a 1080×1920 display the height is
        // (int)(1920 × 0.3) = 576 and the width is 1080 × 4 / 5 = 864 in integer arithmetic.
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.height = (int) (d.getHeight() * 0.3);   //高度设置为屏幕的0.3
        p.width = (int) (d.getWidth() * 4 / 5);    //宽度设置为屏幕的0.8
        dialog.getWindow().setAttributes(p);     //设置生效
        dialog.show();


        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_dialogequip_change_san_type_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both parts choices open the same activity with no result requested; only the
                // "from" extra, "add" or "reduce", tells them apart.
                it = new Intent(context, PartsEquipAddActivity.class);
                it.putExtra("from", "add");
                startActivity(it);
                dialog.dismiss();
            }
        });
        tv_dialogequip_change_san_type_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                it = new Intent(context, PartsEquipAddActivity.class);
                it.putExtra("from", "reduce");
                startActivity(it);
                dialog.dismiss();
            }
        });

        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * count1 fills the pending tab label and count2 fills the all tab label, each wrapped in
     * parentheses after the tab name.
     */
    public interface OnCountChangeListener {
        void onCountChange(String count1, String count2);
    }
}
