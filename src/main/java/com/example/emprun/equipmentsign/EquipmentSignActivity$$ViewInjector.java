/*
 * Binds the views of EquipmentSignActivity's layout to its fields and routes their clicks back to
 * it, in the form of a ButterKnife injector. inject looks up each id through the Finder, casts the
 * view to the field's type and stores it on the target. For ids that are bound to onClick, it also
 * attaches a listener that forwards the clicked view to target.onClick, which branches on the view
 * id. reset clears the same fields that inject assigned.
 */
package com.example.emprun.equipmentsign;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The type bound lets one injector serve EquipmentSignActivity or any subclass, because every
 * field it writes is declared on that class with package visibility.
 */
public class EquipmentSignActivity$$ViewInjector<T extends com.example.emprun.equipmentsign.EquipmentSignActivity> implements ButterKnife.Injector<T>
{
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source)
    {
        // One local is reused for every lookup, and each findRequiredView call reassigns it before
        // the cast and the listener setup that follow.
        View view;
        // findRequiredView fails with the quoted description if the layout lacks the id, so a
        // missing view is reported at inject time rather than showing up later as a null field.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // DebouncingOnClickListener ignores further clicks until the main thread has handled its
        // posted re-enable, so a quick double tap reaches onClick only once.
        view.setOnClickListener(
                new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(
                            View p0)
                    {
                        target.onClick(p0);
                    }
                });
        // tv_title also gets a click listener, but onClick has no case for that id, so tapping the
        // title does nothing.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view.setOnClickListener(
                new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(
                            View p0)
                    {
                        target.onClick(p0);
                    }
                });
        // Display-only views are bound without listeners, and the activity's initData fills in
        // their text.
        view = finder.findRequiredView(source, R.id.tv_scannum, "field 'tvScannum'");
        target.tvScannum = finder.castView(view, R.id.tv_scannum, "field 'tvScannum'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
        target.llRight = finder.castView(view, R.id.ll_right, "field 'llRight'");
        view = finder.findRequiredView(source, R.id.tv_total_num, "field 'tvTotalNum'");
        target.tvTotalNum = finder.castView(view, R.id.tv_total_num, "field 'tvTotalNum'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.tv_dotName, "field 'tvDotName'");
        target.tvDotName = finder.castView(view, R.id.tv_dotName, "field 'tvDotName'");
        view = finder.findRequiredView(source, R.id.tv_dotStreet, "field 'tvDotStreet'");
        target.tvDotStreet = finder.castView(view, R.id.tv_dotStreet, "field 'tvDotStreet'");
        view = finder.findRequiredView(source, R.id.tv_equipmentNum, "field 'tvEquipmentNum'");
        target.tvEquipmentNum = finder.castView(view, R.id.tv_equipmentNum, "field 'tvEquipmentNum'");
        // The three photo views and the submit button all share onClick, which uses the id of p0
        // to decide which photo slot to fill or whether to submit.
        view = finder.findRequiredView(source, R.id.sd_signPhoto, "field 'sdSignPhoto' and method 'onClick'");
        target.sdSignPhoto = finder.castView(view, R.id.sd_signPhoto, "field 'sdSignPhoto'");
        view.setOnClickListener(
                new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(
                            View p0)
                    {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.sd_scenePhoto, "field 'sdScenePhoto' and method 'onClick'");
        target.sdScenePhoto = finder.castView(view, R.id.sd_scenePhoto, "field 'sdScenePhoto'");
        view.setOnClickListener(
                new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(
                            View p0)
                    {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.sd_otherPhoto, "field 'sdOtherPhoto' and method 'onClick'");
        target.sdOtherPhoto = finder.castView(view, R.id.sd_otherPhoto, "field 'sdOtherPhoto'");
        view.setOnClickListener(
                new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(
                            View p0)
                    {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.edt_remark, "field 'edtRemark'");
        target.edtRemark = finder.castView(view, R.id.edt_remark, "field 'edtRemark'");
        view = finder.findRequiredView(source, R.id.btn_submmit, "field 'btnSubmmit' and method 'onClick'");
        target.btnSubmmit = finder.castView(view, R.id.btn_submmit, "field 'btnSubmmit'");
        view.setOnClickListener(
                new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(
                            View p0)
                    {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Nulls exactly the fields that inject assigned, so the activity no longer holds view
     * references after unbinding; the click listeners set on the views themselves stay in place.
     */
    @Override
    public void reset(T target)
    {
        target.ivBack = null;
        target.tvTitle = null;
        target.tvScannum = null;
        target.tvRight = null;
        target.llRight = null;
        target.tvTotalNum = null;
        target.title = null;
        target.tvDotName = null;
        target.tvDotStreet = null;
        target.tvEquipmentNum = null;
        target.sdSignPhoto = null;
        target.sdScenePhoto = null;
        target.sdOtherPhoto = null;
        target.edtRemark = null;
        target.btnSubmmit = null;
    }
}
