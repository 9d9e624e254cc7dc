/*
 * Hosts three equipment sign-off lists as pages of a pager, with a tab bar above it. onCreate
 * binds views, builds the pager adapter with a count listener that rewrites the first two tab
 * labels with counts, and keeps the highlighted tab in step with the pager: a page change calls
 * showTab, and a tab tap calls showTab, moves the pager and posts a MyEvent naming the tab on the
 * default EventBus. The constants TABLE_1 to TABLE_3 double as page indices 0 to 2.
 */
package com.example.emprun.equipmentsign;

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
import com.example.emprun.equipmentsign.adapter.EquimentSignListAdapter;
import com.example.emprun.utils.MyEvent;
import com.example.emprun.view.NoScrollViewPager;

import de.greenrobot.event.EventBus;

public class EquipmentSignListActivity extends ClientBaseActivity {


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
     * Values equal the pager positions seen by onPageSelected and setCurrentItem, so showTab can
     * take either.
     */
    public static final int TABLE_1 = 0;
    public static final int TABLE_2 = 1;
    public static final int TABLE_3 = 2;

    EquimentSignListAdapter adapter;
    OnCountChangeListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipmentsign_list);
        ButterKnife.inject(this);
        // Counts arrive as strings and are put in parentheses after the first two labels: count1
        // "4" gives the first label followed by "(4)". The third label never shows a count, and
        // count3 is ignored.
        listener=new OnCountChangeListener() {
            @Override
            public void onCountChange(String count1,String count2,String count3) {
                tvTab1.setText("待分配("+count1+")");
                tvTab2.setText("待签收("+count2+")");
                tvTab3.setText("已签收");
            }
        };
        // The listener is handed only to the adapter, so tab counts change only when the adapter
        // calls it.
        adapter=new EquimentSignListAdapter(getSupportFragmentManager(),listener);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(0);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step with page changes that do not come from a tab
                // tap.
                showTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tvTitle.setText("设备签收列表");
        // No page callback fires for the initial page, so the first tab is highlighted explicitly.
        showTab(TABLE_1);
        // Plain labels without counts until the count listener first fires.
        tvTab1.setText("待分配");
        tvTab2.setText("待签收");
        tvTab3.setText("已签收");
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
    /**
     * Highlights one tab: its label turns green and its indicator image shows, while the other two
     * turn gray with their indicators gone. Any value outside 0 to 2 leaves the tabs unchanged.
     */
    private void showTab(int table) {
        switch (table) {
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
    @OnClick({R.id.rl_tab1, R.id.rl_tab2, R.id.rl_tab3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_tab1:
                showTab(TABLE_1);
                // When the page actually changes, setCurrentItem also reaches onPageSelected, so
                // showTab may run twice with the same result.
                viewPager.setCurrentItem(0);
                // The event tells subscribers which tab was chosen; it is posted only for taps,
                // not for page changes reported through onPageSelected.
                EventBus.getDefault().post(new MyEvent(MyEvent.TABLE_CHANGE_1));
                break;
            case R.id.rl_tab2:
                showTab(TABLE_2);
                viewPager.setCurrentItem(1);
                EventBus.getDefault().post(new MyEvent(MyEvent.TABLE_CHANGE_2));
                break;
            case R.id.rl_tab3:
                showTab(TABLE_3);
                viewPager.setCurrentItem(2);
                EventBus.getDefault().post(new MyEvent(MyEvent.TABLE_CHANGE_3));
                break;
        }
    }

    /**
     * Callback handed to the adapter; whoever calls it sets the tab labels on this screen.
     */
    public interface OnCountChangeListener {
        void onCountChange(String count1, String count2, String count3);

    }
}
