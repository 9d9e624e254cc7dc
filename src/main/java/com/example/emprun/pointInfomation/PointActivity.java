/*
 * Two-tab screen in which both tabs are PointWaitCollectFragment instances hosted in fl_point and
 * told apart by type 1 or 2. A tap on a tab header calls switchTab, which recolors the headers,
 * records the tab's tag in selectTab and hands the fragment the shared CountListener. It then
 * calls switchContent to hide the old fragment and add or show the new one. Fragments push their
 * counts back through that listener into the headers, and the tags "wait" and "allow" let onCreate
 * recover the fragments after recreation.
 */
package com.example.emprun.pointInfomation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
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

import java.util.ArrayList;

//网点维护第一个页面
public class PointActivity extends ClientBaseActivity {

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
    @InjectView(R.id.tv_point_wait_collect)
    TextView tvPointWaitCollect;
    @InjectView(R.id.tv_point_wait_collect_line)
    TextView tvPointWaitCollectLine;
    @InjectView(R.id.ll_point_wait_collect)
    LinearLayout llPointWaitCollect;
    @InjectView(R.id.tv_point_collect)
    TextView tvPointCollect;
    @InjectView(R.id.tv_point_collect_line)
    TextView tvPointCollectLine;
    @InjectView(R.id.ll_point_collect)
    LinearLayout llPointCollect;
    @InjectView(R.id.fl_point)
    FrameLayout flPoint;
    @InjectView(R.id.tv_point_wait_collect_count)
    TextView tvPointWaitCollectCount;
    @InjectView(R.id.tv_point_collect_count)
    TextView tvPointCollectCount;

    private FragmentAdapter fragadapter;
    private PointWaitCollectFragment fragment1;
    private PointWaitCollectFragment fragment2;
    private ArrayList<Fragment> viewList;
    /**
     * Fragment currently shown in fl_point; switchContent compares against it and hides it when
     * another tab is chosen.
     */
    private Fragment mContent;
    /**
     * Tag for the fragment about to be shown; switchContent uses it as the FragmentManager tag and
     * to pick type 1 or 2.
     */
    private String selectTab = "wait";
    private CountListener countListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point);
        ButterKnife.inject(this);
        tvTitle.setText("网点信息维护");
        // Type 1 updates the waiting count and any other type the collected count, e.g.
        // setCount(2, 7) shows "(7)" on the collected tab.
        countListener=new CountListener() {
            @Override
            public void setCount(int type,int num) {
               if (type==1){
                   tvPointWaitCollectCount.setText("("+String.valueOf(num)+")");
               }else {
                   tvPointCollectCount.setText("("+String.valueOf(num)+")");
               }
            }
        };
        // After recreation the manager still holds the fragments under their tags, and reusing
        // them avoids adding duplicates. A surviving fragment2 gets back its type and listener and
        // becomes mContent, so the switchTab(1) below hides it.
        if (savedInstanceState != null) {
            fragment1 = (PointWaitCollectFragment) getSupportFragmentManager().findFragmentByTag("wait");
            fragment2 = (PointWaitCollectFragment) getSupportFragmentManager().findFragmentByTag("allow");
            if (fragment2 != null) {
                fragment2.setType(2);
                fragment2.setCountListener(countListener);
            }
            mContent = fragment2;
        }
        // On first launch, or when no "wait" fragment survived, a fresh one is created so
        // switchTab(1) has a target.
        if (fragment1 == null) {
            fragment1 = new PointWaitCollectFragment();
        }
        switchTab(1);
    }

    /**
     * Each tab's fragment is created lazily before switching, because switchTab calls into
     * fragment1 or fragment2 without a null check.
     */
    @OnClick({R.id.iv_back, R.id.ll_point_wait_collect, R.id.ll_point_collect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_point_wait_collect:
                if (fragment1 == null) {
                    fragment1 = new PointWaitCollectFragment();
                }
                switchTab(1);
                break;
            case R.id.ll_point_collect:
                if (fragment2 == null) {
                    fragment2 = new PointWaitCollectFragment();
                }
                switchTab(2);
                break;
        }
    }

    /**
     * 切换tab
     *
     * @param index
     */
    public void switchTab(int index) {
        switch (index) {
            //待认领
            case 1:
                tvPointWaitCollect.setTextColor(getResources().getColor(R.color.point_text_color));
                tvPointWaitCollectLine.setVisibility(View.VISIBLE);
                tvPointCollect.setTextColor(getResources().getColor(R.color.text_gray6));
                tvPointCollectLine.setVisibility(View.INVISIBLE);
                selectTab="wait";
                fragment1.setCountListener(countListener);
                tvPointWaitCollectCount.setTextColor(getResources().getColor(R.color.point_text_color));
                tvPointCollectCount.setTextColor(getResources().getColor(R.color.text_gray6));
                switchContent(mContent, fragment1);
                break;
            case 2:
                tvPointWaitCollect.setTextColor(getResources().getColor(R.color.text_gray6));
                tvPointWaitCollectLine.setVisibility(View.INVISIBLE);
                tvPointCollect.setTextColor(getResources().getColor(R.color.point_text_color));
                tvPointCollectLine.setVisibility(View.VISIBLE);
                selectTab="allow";
                fragment2.setCountListener(countListener);
                tvPointWaitCollectCount.setTextColor(getResources().getColor(R.color.text_gray6));
                tvPointCollectCount.setTextColor(getResources().getColor(R.color.point_text_color));
                switchContent(mContent, fragment2);
                break;
        }
    }

    /**
     * 切换fragment
     *
     * @param from
     * @param to
     */
    public void switchContent(Fragment from, PointWaitCollectFragment to) {
        // Choosing the tab already showing does nothing, so a repeated tap neither re-adds nor
        // re-types the fragment.
        if (mContent != to) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // A fragment not yet added is added under the current selectTab tag, while one already
            // added is only shown and keeps its state. from is null on the first switch, so there
            // is nothing to hide.
            if (!to.isAdded()) {
                if (from != null) {
                    fragmentTransaction.hide(from).add(R.id.fl_point, to, selectTab).commitAllowingStateLoss();
                } else {
                    fragmentTransaction.add(R.id.fl_point, to, selectTab).commitAllowingStateLoss();
                }
            } else {
                if (from != null) {
                    fragmentTransaction.hide(from).show(to).commitAllowingStateLoss();
                } else {
                    fragmentTransaction.show(to).commitAllowingStateLoss();
                }
            }
            // The type follows selectTab: "wait" gives 1 and anything else 2, so after
            // switchTab(2) the fragment has type 2.
            if (selectTab.equals("wait")){
                to.setType(1);
            }else {
                to.setType(2);
            }
            mContent = to;
        }
    }

    /**
     * Callback the fragments use to push a count into the tab headers: type 1 for waiting,
     * otherwise collected.
     */
    public interface CountListener {
        void setCount(int type,int num);
    }


}
