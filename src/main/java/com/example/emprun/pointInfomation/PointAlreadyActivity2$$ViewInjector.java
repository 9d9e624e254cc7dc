/*
 * Binds the point detail screen's views by id onto the activity's fields, casting each to its
 * declared type. Clicks on the back arrow, the help text and the detail text are routed to the
 * activity's shared onClick. Every lookup is required, so a layout missing any id stops injection
 * with an error naming the field. reset clears the fields.
 */
package com.example.emprun.pointInfomation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;

public class PointAlreadyActivity2$$ViewInjector<T extends com.example.emprun.pointInfomation.PointAlreadyActivity2> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The same view local is reused for every lookup, so each click listener is attached right
        // after its own lookup and before the next reassignment.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // DebouncingOnClickListener filters quick repeat clicks, then doClick hands the view to
        // onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_scannum, "field 'tvScannum'");
        target.tvScannum = finder.castView(view, R.id.tv_scannum, "field 'tvScannum'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
        target.llRight = finder.castView(view, R.id.ll_right, "field 'llRight'");
        // The activity shows a help icon on tv_total_num, and its click opens the help page.
        view = finder.findRequiredView(source, R.id.tv_total_num, "field 'tvTotalNum' and method 'onClick'");
        target.tvTotalNum = finder.castView(view, R.id.tv_total_num, "field 'tvTotalNum'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.tv_pointalreadydetail2_compete, "field 'tvPointalreadydetail2Compete'");
        target.tvPointalreadydetail2Compete = finder.castView(view, R.id.tv_pointalreadydetail2_compete, "field 'tvPointalreadydetail2Compete'");
        view = finder.findRequiredView(source, R.id.tv_pointalreadydetail2_compete_num, "field 'tvPointalreadydetail2CompeteNum'");
        target.tvPointalreadydetail2CompeteNum = finder.castView(view, R.id.tv_pointalreadydetail2_compete_num, "field 'tvPointalreadydetail2CompeteNum'");
        // The RecyclerView bound here gets its layout manager, decorations and adapter in
        // onCreate, after inject has run.
        view = finder.findRequiredView(source, R.id.rv_pointalreadydetail2, "field 'rvPointalreadydetail2'");
        target.rvPointalreadydetail2 = finder.castView(view, R.id.rv_pointalreadydetail2, "field 'rvPointalreadydetail2'");
        // Clicking this text opens the next detail screen with the same point data.
        view = finder.findRequiredView(source, R.id.tv_pointalreadydetail2, "field 'tvPointalreadydetail2' and method 'onClick'");
        target.tvPointalreadydetail2 = finder.castView(view, R.id.tv_pointalreadydetail2, "field 'tvPointalreadydetail2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls the same eleven fields inject assigned; the click listeners remain on the views.
     */
    @Override public void reset(T target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.tvScannum = null;
        target.tvRight = null;
        target.llRight = null;
        target.tvTotalNum = null;
        target.title = null;
        target.tvPointalreadydetail2Compete = null;
        target.tvPointalreadydetail2CompeteNum = null;
        target.rvPointalreadydetail2 = null;
        target.tvPointalreadydetail2 = null;
    }
}
