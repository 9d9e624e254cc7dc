/*
 * Shows a three-tab screen of equipment-installation lists: a pager fed by
 * EquimentInstallListAdapter holds the pages, and three tab headers above it show which page is
 * current. onCreate inflates the layout, binds views through ButterKnife and builds the count
 * listener handed to the adapter. It also hooks page changes, so swiping and tapping both restyle
 * the headers through showTab. Tapping a header also moves the pager and posts a MyEvent on the
 * default EventBus. The tab constants double as pager positions.
 */
package com.example.emprun.equipmentinstall;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.example.emprun.R;
import com.example.emprun.base.ClientBaseActivity;
import com.example.emprun.equipmentinstall.adapter.EquimentInstallListAdapter;
import com.example.emprun.utils.MyEvent;
import com.example.emprun.view.NoScrollViewPager;

import de.greenrobot.event.EventBus;

public class EquipmentInstallListActivity extends ClientBaseActivity {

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
    @InjectView(R.id.tv_tab3)
    TextView tvTab3;
    @InjectView(R.id.iv_tab3)
    ImageView ivTab3;
    @InjectView(R.id.rl_tab3)
    RelativeLayout rlTab3;
    @InjectView(R.id.viewPager)
    NoScrollViewPager viewPager;
    /**
     * Set once in onCreate; it receives the count listener so tab labels can be updated from
     * outside this class.
     */
    EquimentInstallListAdapter adapter;

    /**
     * Tab indices equal pager positions, so one value drives both showTab and setCurrentItem; any
     * other value leaves the headers unchanged.
     */
    public static final int TABLE_1=0;
    public static final int TABLE_2=1;
    public static final int TABLE_3=2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipmentinstall_list);
        // Must follow setContentView: every bound view is looked up in the inflated layout, and a
        // missing id fails the inject call.
        ButterKnife.inject(this);
        // Built before the adapter because the adapter takes it at construction. With counts "3",
        // "5", "0", the first two labels become "待分配(3)" and "待安裝(5)", while the third label is
        // always reset to the fixed text "已安装".
        listener = new OnCountChangeListener() {
            @Override
            public void onCountChange(String count1, String count2, String count3) {
                tvTab1.setText("待分配("+count1+")");
                tvTab2.setText("待安裝("+count2+")");
                tvTab3.setText("已安装");
            }
        };

        adapter=new EquimentInstallListAdapter(getSupportFragmentManager(),listener);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(0);
        tvTitle.setText("设备安装列表");

        // Only onPageSelected acts, so a swipe restyles the headers as soon as a new page is
        // selected; swipes post no EventBus event.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The pager starts on position 0, so the first header is highlighted to match before any
        // page event fires.
        showTab(TABLE_1);
    }
    /**
     * Carries one count per tab as a string, in tab order.
     */
    public interface OnCountChangeListener{
        void onCountChange(String count1,String count2,String count3);
    }
    OnCountChangeListener listener;
    /**
     * Back button handler: closes this screen.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    /**
     * Highlights the header for the given index in green with its indicator visible, and greys the
     * other two with their indicators gone. For example, showTab(1) turns tab 2 green and shows
     * ivTab2, while tabs 1 and 3 turn grey. Colors are looked up from resources on every call.
     */
    private void showTab(int table){
        switch (table){
            case TABLE_1:
                tvTab1.setTextColor(getResources().getColor(R.color.text_green_22));
                ivTab1.setVisibility(View.VISIBLE);

                tvTab2.setTextColor(getResources().getColor(R.color.text_gray_6));
                ivTab2.setVisibility(View.GONE);

                tvTab3.setTextColor(getResources().getColor(R.color.text_gray_6));
                ivTab3.setVisibility(View.GONE);
                break;
            case TABLE_2:
                tvTab1.setTextColor(getResources().getColor(R.color.text_gray_6));
                ivTab1.setVisibility(View.GONE);

                tvTab2.setTextColor(getResources().getColor(R.color.text_green_22));
                ivTab2.setVisibility(View.VISIBLE);

                tvTab3.setTextColor(getResources().getColor(R.color.text_gray_6));
                ivTab3.setVisibility(View.GONE);
                break;
            case TABLE_3:
                tvTab1.setTextColor(getResources().getColor(R.color.text_gray_6));
                ivTab1.setVisibility(View.GONE);

                tvTab2.setTextColor(getResources().getColor(R.color.text_gray_6));
                ivTab2.setVisibility(View.GONE);

                tvTab3.setTextColor(getResources().getColor(R.color.text_green_22));
                ivTab3.setVisibility(View.VISIBLE);
                break;
        }
    }
    /**
     * Tab header taps restyle the headers, move the pager and post an event. When the page
     * actually changes, setCurrentItem also triggers onPageSelected, so showTab runs a second time
     * with the same index and gives the same styling.
     */
    @OnClick({R.id.rl_tab1, R.id.rl_tab2, R.id.rl_tab3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_tab1:
                showTab(0);
                viewPager.setCurrentItem(0);
                // Each header posts its own event constant, TABLE_CHANGE_4 to TABLE_CHANGE_6, on
                // tap only.
                EventBus.getDefault().post(new MyEvent(MyEvent.TABLE_CHANGE_4));

                break;
            case R.id.rl_tab2:
                showTab(1);
                viewPager.setCurrentItem(1);
                // Posted after the pager has already been moved to page 1.
                EventBus.getDefault().post(new MyEvent(MyEvent.TABLE_CHANGE_5));


                break;
            case R.id.rl_tab3:
                showTab(2);
                viewPager.setCurrentItem(2);
                // Same order as the other tabs: restyle, move the pager, then post.
                EventBus.getDefault().post(new MyEvent(MyEvent.TABLE_CHANGE_6));

                break;
        }
    }
}
