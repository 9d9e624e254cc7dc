/*
 * Another screen for the same two equipment lists, built with findViewById instead of injection.
 * onCreate calls findView, which looks up the views, creates the two typed MyEquipmentFragment
 * pages, attaches the adapter and draws the first tab as active; setListener then attaches the
 * page listener. setBackGround1 and setBackGround2 swap the text colour and the count badge
 * background between the two tabs, and both tab clicks and swipes call them. No count listener is
 * given to the fragments, so this class itself never writes text into the count views.
 */
package com.example.emprun.equipment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.emprun.R;
import com.example.emprun.activity.MyApplication;
import com.example.emprun.adapter.FragmentAdapter;
import com.example.emprun.fragment.MyEquipmentFragment;

import java.util.ArrayList;

public class MyEquipmentActivity extends FragmentActivity implements
        View.OnClickListener {
    public TextView tv_deal_not;
    public TextView tv_deal_not_num;

    public TextView tv_all;
    public TextView tv_all_num;
    private ImageView iv_back;
    private TextView tv_title;
    private View ll_deal_not;
    private View ll_all;
    private MyEquipmentFragment fragment1;
    private MyEquipmentFragment fragment2;
    private FragmentAdapter fragadapter;
    private ArrayList<Fragment> viewList;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_equipment);
        MyApplication app = (MyApplication) getApplication();

        // findView must run first: setListener dereferences viewPager, which is only assigned
        // inside findView.
        findView();

        setListener();

    }

    private void findView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("我的设备");
        iv_back = (ImageView) findViewById(R.id.iv_back);
        // The back icon is explicitly made visible here before its click handler is attached.
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(this);
        ll_deal_not = findViewById(R.id.ll_deal_not);
        tv_deal_not = (TextView) findViewById(R.id.tv_deal_not);
        tv_deal_not_num = (TextView) findViewById(R.id.tv_deal_not_num);
        ll_deal_not.setOnClickListener(this);
        ll_all = findViewById(R.id.ll_all);
        tv_all = (TextView) findViewById(R.id.tv_all);
        tv_all_num = (TextView) findViewById(R.id.tv_all_num);
        ll_all.setOnClickListener(this);
        fragment1 = new MyEquipmentFragment();
        fragment1.setType(1);
        fragment2 = new MyEquipmentFragment();
        // Same types as EquipmentListActivity uses, 1 for the first list and 2 for the second.
        fragment2.setType(2);

        viewList = new ArrayList<Fragment>();
        viewList.add(fragment1);
        // List order decides page index: fragment1 is position 0, fragment2 position 1.
        viewList.add(fragment2);

        fragadapter = new FragmentAdapter(getSupportFragmentManager(), viewList);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(fragadapter);
        // With only two pages, a limit of 3 keeps both fragments alive.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);

        // These six lines draw exactly what setBackGround1 draws, so page 0 starts highlighted.
        tv_deal_not.setTextColor(getResources().getColor(R.color.title_bg));
        tv_deal_not_num.setTextColor(getResources().getColor(R.color.title_bg));
        tv_deal_not_num.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_bg));
        tv_all.setTextColor(getResources().getColor(R.color.black));
        tv_all_num.setTextColor(getResources().getColor(R.color.black));
        tv_all_num.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_bg2));
    }

    private void setListener() {

        // Swipes repaint the tabs the same way clicks do, keeping them in step with the pager.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 repaint the tabs; with two pages no other value is
                // expected.
                if (position == 0) {
                    setBackGround1();
                } else if (position == 1) {
                    setBackGround2();
                }
                // The cast depends on every page in viewList being a MyEquipmentFragment.
                MyEquipmentFragment fragment = (MyEquipmentFragment) viewList.get(position);
                fragment.onPageSelected(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_deal_not:
                setBackGround1();
                // The tab is repainted first; if the page changes, onPageSelected repaints it
                // again and also notifies the fragment.
                viewPager.setCurrentItem(0);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_all:
                setBackGround2();
                viewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * Highlights the second tab: title_bg text and the shape_bg badge move to tv_all, while the
     * first tab falls back to black with shape_bg2.
     */
    private void setBackGround2() {
        tv_deal_not.setTextColor(getResources().getColor(R.color.black));
        tv_deal_not_num.setTextColor(getResources().getColor(R.color.black));
        tv_deal_not_num.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_bg2));
        tv_all.setTextColor(getResources().getColor(R.color.title_bg));
        tv_all_num.setTextColor(getResources().getColor(R.color.title_bg));
        tv_all_num.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_bg));
    }

    /**
     * Inverse of setBackGround2: the first tab gets title_bg and shape_bg, and the second returns
     * to black with shape_bg2.
     */
    private void setBackGround1() {
        tv_deal_not.setTextColor(getResources().getColor(R.color.title_bg));
        tv_deal_not_num.setTextColor(getResources().getColor(R.color.title_bg));
        tv_deal_not_num.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_bg));
        tv_all.setTextColor(getResources().getColor(R.color.black));
        tv_all_num.setTextColor(getResources().getColor(R.color.black));
        tv_all_num.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_bg2));
    }
}
