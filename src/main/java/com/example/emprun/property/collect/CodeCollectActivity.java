/*
 * Shows the asset-code collection screen: two tabs over a paging view, plus a header link to
 * SiteListActivity. onCreate inflates the layout, injects the views and passes a count listener to
 * the pager's adapter; the adapter's fragments can call it to show the two counts in the tab
 * labels. A tab tap goes through onClick(View), which restyles the tabs in showTab, posts a
 * tab-change event on the default EventBus and moves the pager to the matching page. Injection
 * must finish before showTab or the listener touches any view.
 */
package com.example.emprun.property.collect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.example.emprun.property.collect.adapter.CollectListAdapter;
import com.example.emprun.utils.MyEvent;
import com.example.emprun.view.NoScrollViewPager;

import de.greenrobot.event.EventBus;

public class CodeCollectActivity extends ClientBaseActivity {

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

    /**
     * These values act both as showTab selectors and as pager page indexes, so TABLE_1 is page 0
     * and TABLE_2 is page 1.
     */
    public static final int TABLE_1 = 0;
    public static final int TABLE_2 = 1;
    /**
     * Created in onCreate before the adapter is built, because the adapter receives it.
     */
    OnCountChangeListener listener;

    public static void launch(Activity activity) {
        Intent intent=new Intent(activity,CodeCollectActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_propertycollect_collectlist);
        ButterKnife.inject(this);

        // The counts are inserted as given. For example, count1 "3" and count2 "5" give "待采集(3)"
        // and "已采集(5)".
        listener = new OnCountChangeListener() {
            @Override
            public void onCountChange(String count1, String count2) {
                tvTab1.setText("待采集" + "(" + count1 + ")");
                tvTab2.setText("已采集" + "(" + count2 + ")");
            }
        };


        viewPager.setAdapter(new CollectListAdapter(getSupportFragmentManager(),listener));
        viewPager.setOffscreenPageLimit(0);

        // 默认显示tab1
        tvTitle.setText("资产编码采集");
        // Selects the first tab and posts its event. The labels are then reset to their count-free
        // text until the listener supplies counts.
        showTab(TABLE_1);
        tvTab1.setText("待采集");
        tvTab2.setText("已采集");
        tvRight.setText("闲置采集");
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    /**
     * Highlights the chosen tab's text and indicator icon, greys out the other, and posts the
     * matching MyEvent so subscribers learn which tab is active. Any other value changes nothing
     * and posts nothing.
     */
    private void showTab(int table) {
        switch (table) {
            case TABLE_1:
                tvTab1.setTextColor(getResources().getColor(R.color.text_green_22));
                ivTab1.setVisibility(View.VISIBLE);
                tvTab2.setTextColor(getResources().getColor(R.color.text_gray_6));
                ivTab2.setVisibility(View.GONE);
                EventBus.getDefault().post(new MyEvent(MyEvent.TABLE_CHANGE_10));
                break;

            case TABLE_2:
                tvTab1.setTextColor(getResources().getColor(R.color.text_gray_6));
                ivTab1.setVisibility(View.GONE);
                tvTab2.setTextColor(getResources().getColor(R.color.text_green_22));
                ivTab2.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new MyEvent(MyEvent.TABLE_CHANGE_11));
                break;

            default:
                break;
        }

    }

    /**
     * Tab taps update the tab styling first and then move the pager to the page with the same
     * index. The right text opens SiteListActivity with this activity and the number 190. Clicks
     * from other ids fall through without effect.
     */
    @OnClick({R.id.rl_tab1, R.id.rl_tab2,R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_tab1:
                showTab(TABLE_1);
                viewPager.setCurrentItem(0);
                break;
            case R.id.rl_tab2:
                showTab(TABLE_2);
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_right:
                SiteListActivity.launch(this,190);
                break;
        }
    }

    /**
     * The counts are passed as strings and displayed verbatim inside the tab labels.
     */
    public interface OnCountChangeListener {
        void onCountChange(String count1, String count2);
    }
}
