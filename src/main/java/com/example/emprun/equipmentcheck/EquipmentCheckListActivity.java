/*
 * Runs a three-page equipment-acceptance screen: a pager filled by EquimentCheckListAdapter sits
 * under three tabs, each with a label and an indicator image. Choosing a tab, by tapping it or by
 * a page change in the pager, goes through showTab to highlight it. A tap also moves the pager and
 * posts a MyEvent for that tab on the default EventBus. The pages report their counts back through
 * OnCountChangeListener, which rewrites the tab labels. onCreate inflates the layout, injects
 * views, and only then builds the listener and adapter, since both rely on the injected fields.
 */
package com.example.emprun.equipmentcheck;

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
import com.example.emprun.equipmentcheck.adapter.EquimentCheckListAdapter;
import com.example.emprun.utils.MyEvent;
import com.example.emprun.view.NoScrollViewPager;

import de.greenrobot.event.EventBus;

public class EquipmentCheckListActivity extends ClientBaseActivity {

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

    @InjectView(R.id.viewPager)
    NoScrollViewPager viewPager;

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

    /**
     * These values serve both as the showTab argument and as pager page indices, so they must
     * match the page order the adapter produces.
     */
    public static final int TABLE_1 = 0;
    public static final int TABLE_2 = 1;
    public static final int TABLE_3 = 2;

    /**
     * Handed to the adapter in onCreate; whatever calls it updates the tab labels here.
     */
    OnCountChangeListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipmentcheck_list);
        // Must follow setContentView, because the injected views are looked up in the layout just
        // inflated and required lookups fail otherwise.
        ButterKnife.inject(this);
        listener = new OnCountChangeListener() {
            @Override
            public void onCountChange(String countTable1, String countTable2, String countTable3) {
                // The first two labels append their count in parentheses; for example, countTable1
                // "5" gives the label text followed by "(5)". The third label is fixed text.
                tvTab1.setText("待分配(" + countTable1 + ")");
                tvTab2.setText("待验收(" + countTable2 + ")");
                tvTab3.setText("已验收" );
            }
        };
        viewPager.setAdapter(new EquimentCheckListAdapter(getSupportFragmentManager(), listener));
        // A limit of 1 keeps the page on each side of the current one alive. With three pages, all
        // of them stay in memory while the middle page is shown.
        viewPager.setOffscreenPageLimit(1);
        tvTitle.setText("设备验收列表");
        // Swipes and programmatic page changes reach only onPageSelected, which keeps the tab
        // highlight in step with the visible page.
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
        // Highlights the first tab on start, since the pager's initial page 0 does not trigger
        // onPageSelected.
        showTab(TABLE_1);
    }


    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    /**
     * The chosen tab gets green text and a visible indicator, and the other two get gray text with
     * their indicators GONE. A value outside 0 to 2 matches no case and leaves the tabs unchanged.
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
        // Each tap highlights its tab, moves the pager and posts an event. If the page actually
        // changes, onPageSelected calls showTab again with the same value. Tapping the tab already
        // shown still re-highlights it and posts the event.
        switch (view.getId()) {
            case R.id.rl_tab1:
                showTab(TABLE_1);
                viewPager.setCurrentItem(TABLE_1);
                // Each tab posts its own MyEvent constant, so subscribers can tell which tab was
                // tapped. Page changes made by swiping post nothing.
                EventBus.getDefault().post(new MyEvent(MyEvent.TABLE_CHANGE_7));
                break;
            case R.id.rl_tab2:
                showTab(TABLE_2);
                viewPager.setCurrentItem(TABLE_2);
                EventBus.getDefault().post(new MyEvent(MyEvent.TABLE_CHANGE_8));
                break;
            case R.id.rl_tab3:
                showTab(TABLE_3);
                viewPager.setCurrentItem(TABLE_3);
                EventBus.getDefault().post(new MyEvent(MyEvent.TABLE_CHANGE_9));
                break;
        }

    }

    /**
     * Carries the three counts as strings in tab order: tab 1, tab 2, tab 3.
     */
    public interface OnCountChangeListener {
        void onCountChange(String countTable1, String countTable2, String countTable3);
    }
}
