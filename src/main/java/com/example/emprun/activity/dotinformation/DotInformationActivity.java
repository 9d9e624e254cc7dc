/*
 * Screen with two DotInformationFragment pages in a ViewPager, one of type 1 and one of type 2,
 * and two tab rows above it that switch pages and show counts. The fragments report their counts
 * through a shared CountListener, which writes them into the matching tab label. Tapping the tab
 * of the page already shown refreshes that fragment through onPageSelected, and results for
 * request codes 100 and 200 move to and refresh the first or second page. The static viewList is
 * shared with MyReceiver, which refreshes the second page when it gets an "onfresh" broadcast.
 */
package com.example.emprun.activity.dotinformation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.example.emprun.R;
import com.example.emprun.adapter.FragmentAdapter;
import com.example.emprun.fragment.DotInformationFragment;

import java.util.ArrayList;

/**
 * 网点信息维护
 */
public class DotInformationActivity extends FragmentActivity implements View.OnClickListener {
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_deal_not)
    TextView tvDealNot;
    @InjectView(R.id.tv_deal_not_num)
    TextView tvDealNotNum;
    @InjectView(R.id.ll_deal_not)
    LinearLayout llDealNot;
    @InjectView(R.id.tv_deal_yes)
    TextView tvDealYes;
    @InjectView(R.id.tv_deal_yes_num)
    TextView tvDealYesNum;
    @InjectView(R.id.ll_deal_yes)
    LinearLayout llDealYes;
    @InjectView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Created in findView and handed to both fragments, so each of them writes its count into its
     * own tab label.
     */
    CountListener countListener;
    private DotInformationFragment fragment1, fragment2;
    /**
     * These are the types given to the fragments, not ViewPager indices: type 1 is page 0 and type
     * 2 is page 1.
     */
    private static final int POSITION_1 = 1;
    private static final int POSITION_2 = 2;
    /**
     * Static so that MyReceiver can reach the fragments without an activity instance; it is
     * reassigned each time findView runs.
     */
    private static ArrayList<Fragment> viewList;
    private FragmentAdapter fragadapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dot_information);
        // Injection must come after setContentView so the ids resolve, and before findView, which
        // uses the injected fields.
        ButterKnife.inject(this);
        findView();
    }

    private void findView() {
        countListener = new CountListener() {
            @Override
            public void setCount(int type, int count) {
                // For example, setCount(1, 5) shows "5" on tvDealNotNum, while setCount(2, 3), or
                // a call with any type other than 1, shows "3" on tvDealYesNum.
                if (type == 1) {
                    tvDealNotNum.setText(String.valueOf(count));
                } else {
                    tvDealYesNum.setText(String.valueOf(count));
                }
            }
        };
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("网点信息维护");

        fragment1 = new DotInformationFragment();
        fragment1.setType(POSITION_1);
        fragment1.setCountListener(countListener);
        fragment2 = new DotInformationFragment();
        fragment2.setType(POSITION_2);
        fragment2.setCountListener(countListener);

        viewList = new ArrayList<>();
        viewList.add(fragment1);
        viewList.add(fragment2);
        fragadapter = new FragmentAdapter(getSupportFragmentManager(), viewList);
        // Looks up the same view that injection already stored in viewPager.
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(fragadapter);
        // A limit of 3 is more than the two pages, so neither fragment is torn down while the
        // other page is shown.
        viewPager.setOffscreenPageLimit(3);
        //设置ViewPager起始界面为第一个界面
        viewPager.setCurrentItem(0);
    }

    @Override
    @OnClick({R.id.ll_deal_not, R.id.iv_back, R.id.ll_deal_yes})
    public void onClick(View view) {
        // Tapping the tab of the page already shown refreshes it through isCheck; tapping the
        // other tab recolors both tabs and switches pages without calling isCheck.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_deal_not:
                if (viewPager.getCurrentItem() == 0) {
                    isCheck(0);
                } else {
                    setBackGround1();
                    viewPager.setCurrentItem(0);
                }
                break;
            case R.id.ll_deal_yes:
                if (viewPager.getCurrentItem() == 1) {
                    isCheck(1);
                } else {
                    setBackGround2();
                    viewPager.setCurrentItem(1);
                }
                break;
        }
    }

    /**
     * 通知指定页面的Fragment刷新
     */
    private void isCheck(int i) {
        // i is both the list index and the value passed to onPageSelected. The cast holds because
        // findView puts only DotInformationFragment instances in viewList.
        DotInformationFragment fragment = (DotInformationFragment) viewList.get(i);
        fragment.onPageSelected(i);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 brings the first page forward and refreshes it, and 200 does the same for the
        // second. Any other code, or a result other than RESULT_OK, leaves the pages as they are.
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    setBackGround1();
                    viewPager.setCurrentItem(0);
                    isCheck(0);
                }
                break;
            case 200:
                if (resultCode == RESULT_OK) {
                    setBackGround2();
                    viewPager.setCurrentItem(1);
                    isCheck(1);
                }
                break;
        }
    }

    /**
     * Highlights the second tab with the title_bg color and shape_bg, and sets the first tab to
     * black with shape_bg2; setBackGround1 does the reverse.
     */
    private void setBackGround2() {
        tvDealNot.setTextColor(getResources().getColor(R.color.black));
        tvDealNotNum.setTextColor(getResources().getColor(R.color.black));
        tvDealNotNum.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_bg2));
        tvDealYes.setTextColor(getResources().getColor(R.color.title_bg));
        tvDealYesNum.setTextColor(getResources().getColor(R.color.title_bg));
        tvDealYesNum.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_bg));
    }

    private void setBackGround1() {
        tvDealNot.setTextColor(getResources().getColor(R.color.title_bg));
        tvDealNotNum.setTextColor(getResources().getColor(R.color.title_bg));
        tvDealNotNum.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_bg));
        tvDealYes.setTextColor(getResources().getColor(R.color.black));
        tvDealYesNum.setTextColor(getResources().getColor(R.color.black));
        tvDealYesNum.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_bg2));
    }

    /**
     * Reads the static viewList, so it relies on findView having run in some
     * DotInformationActivity; until then viewList is null.
     */
    public static class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("onfresh".equals(action)) {
                //刷新第二个页面
                DotInformationFragment fragment = (DotInformationFragment) viewList.get(1);
                fragment.onPageSelected(1);
            }
        }
    }
    /**
     * type names the page, 1 or 2, and count is the number shown on that page's tab.
     */
    public interface CountListener{
        public void setCount(int type,int count);
    }
}
