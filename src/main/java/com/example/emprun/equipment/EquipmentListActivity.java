/*
 * Shows two equipment lists as pages of a ViewPager, each page a MyEquipmentFragment, with two tab
 * rows above it that switch pages and show each list's count. onCreate sets the layout, lets
 * ButterKnife fill the view fields, creates the count listener, builds the pager, then highlights
 * the first tab. Tab clicks and page swipes both end in changeSelected, so tab colours follow the
 * current page. Each fragment reports its count back through OnCountChangeListener, tagged with
 * the type it was given.
 */
package com.example.emprun.equipment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.example.emprun.adapter.FragmentAdapter;
import com.example.emprun.base.ClientBaseActivity;
import com.example.emprun.fragment.MyEquipmentFragment;

import java.util.ArrayList;

/**
 * 我的设备界面
 */

public class EquipmentListActivity extends ClientBaseActivity {

    /**
     * These values equal pager positions (0 first page, 1 second), which lets changeSelected
     * switch directly on a position.
     */
    private final int LIST_WAIT_COMMIT = 0;
    private final int LIST_COMMITED = 1;
    private FragmentAdapter fragadapter;
    private MyEquipmentFragment fragment1;
    private MyEquipmentFragment fragment2;
    private ArrayList<Fragment> viewList;
    /**
     * One listener instance is shared by both fragments; the type argument tells the callbacks
     * apart.
     */
    private OnCountChangeListener listener;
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
    @InjectView(R.id.tv_deal_not)
    TextView tvDealNot;
    @InjectView(R.id.tv_deal_not_num)
    TextView tvDealNotNum;
    @InjectView(R.id.ll_deal_not)
    LinearLayout llDealNot;
    @InjectView(R.id.tv_all)
    TextView tvAll;
    @InjectView(R.id.tv_all_num)
    TextView tvAllNum;
    @InjectView(R.id.ll_all)
    LinearLayout llAll;
    @InjectView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipment_list);
        // Must follow setContentView, since the injector requires every view id to exist in the
        // layout just set.
        ButterKnife.inject(this);
        // Created before initViewPager because both fragments receive this instance there; built
        // later, they would get null.
        listener = new OnCountChangeListener() {
            @Override
            public void onCountChange(int type, String count) {
                // type 1 is the first (pending) list, anything else the second
                if (type == 1) {
                    // A count of "5" is shown as "(5)".
                    tvDealNotNum.setText("(" + count + ")");
                } else {
                    tvAllNum.setText("(" + count + ")");
                }
            }
        };
        tvTitle.setText("我的设备");
        initViewPager();
        // Highlights the first tab to match the pager's starting page.
        changeSelected(0);
    }

    @OnClick({R.id.ll_deal_not, R.id.iv_back, R.id.ll_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_deal_not:
                changeSelected(0);
                // Colours are set before switching; when the page actually changes, the page
                // listener also runs changeSelected and notifies the fragment.
                viewPager.setCurrentItem(0);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_all:
                changeSelected(1);
                viewPager.setCurrentItem(1);
                break;
        }
    }

    private void initViewPager() {
        fragment1 = new MyEquipmentFragment();
        // Type 1 makes this fragment's counts land in tvDealNotNum through the listener.
        fragment1.setType(1);
        fragment1.setountChangeListener(listener);
        fragment2 = new MyEquipmentFragment();
        // Type 2, like any type other than 1, sends counts to tvAllNum.
        fragment2.setType(2);
        fragment2.setountChangeListener(listener);
        viewList = new ArrayList<Fragment>();
        // Insertion order fixes page positions: fragment1 is page 0, fragment2 page 1.
        viewList.add(fragment1);
        viewList.add(fragment2);
        fragadapter = new FragmentAdapter(getSupportFragmentManager(), viewList);
        viewPager.setAdapter(fragadapter);
        // A limit of 3 exceeds the two pages, so neither fragment is torn down when swiped off
        // screen.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                changeSelected(position);
                // The cast holds only because every entry added to viewList is a
                // MyEquipmentFragment.
                MyEquipmentFragment fragment = (MyEquipmentFragment) viewList.get(position);
                fragment.onPageSelected(position);
            }
        });
    }

    /**
     * A position other than 0 or 1 matches no case and leaves the colours unchanged.
     */
    private void changeSelected(int position) {
        switch (position) {
            case LIST_WAIT_COMMIT:
                tvDealNot.setTextColor(getResources().getColor(R.color.text_green_22));
                tvDealNotNum.setTextColor(getResources().getColor(R.color.text_green_22));
                tvAll.setTextColor(getResources().getColor(R.color.black));
                tvAllNum.setTextColor(getResources().getColor(R.color.black));
                break;
            case LIST_COMMITED:
                tvDealNot.setTextColor(getResources().getColor(R.color.black));
                tvDealNotNum.setTextColor(getResources().getColor(R.color.black));
                tvAll.setTextColor(getResources().getColor(R.color.text_green_22));
                tvAllNum.setTextColor(getResources().getColor(R.color.text_green_22));
                break;
        }
    }

    /**
     * Callback a fragment uses to push a new count string; type is the value passed to setType.
     */
    public interface OnCountChangeListener {
        void onCountChange(int type, String count);
    }

}
