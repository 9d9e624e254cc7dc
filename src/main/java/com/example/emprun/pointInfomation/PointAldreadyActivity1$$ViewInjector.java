/*
 * Binds the views of PointAldreadyActivity1 to its fields, wires three of them to its click
 * handler, and clears those fields again. inject runs against an already inflated layout. For each
 * id it asks the Finder for the required view, casts it to the field's type and stores it on the
 * target, attaching a click listener where a click is bound. reset undoes only the field part,
 * setting back to null every field that inject filled.
 */
package com.example.emprun.pointInfomation;

import android.view.View;

import butterknife.ButterKnife;

import com.example.emprun.R;

/**
 * ButterKnife finds this class by the activity's class name plus the $$ViewInjector suffix, and
 * the type bound lets it write straight into the activity's package-visible fields.
 */
public class PointAldreadyActivity1$$ViewInjector<T extends com.example.emprun.pointInfomation.PointAldreadyActivity1> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each setOnClickListener must come right after
        // the lookup of its own view and before the next lookup overwrites it.
        View view;
        // findRequiredView fails with an error quoting this description when the id is absent from
        // the source, so every id listed here must exist in the layout; this text names both the
        // field and the click method bound to the id.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        // castView fails, again quoting the description, when the found view is not an ImageView;
        // changing a field's type in the activity means changing its cast here too.
        target.ivBack = (android.widget.ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself,
        // so a quick double tap reaches onClick once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                // All three bound views forward to the same onClick, which tells them apart by
                // view id.
                target.onClick(p0);
            }
        });
        // Plain field bindings like this one get no listener; tvTitle is later made focusable and
        // titled by the activity.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (android.widget.TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_scannum, "field 'tvScannum'");
        target.tvScannum = (android.widget.TextView) finder.castView(view, R.id.tv_scannum, "field 'tvScannum'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = (android.widget.TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
        target.llRight = (android.widget.LinearLayout) finder.castView(view, R.id.ll_right, "field 'llRight'");
        // Like iv_back, this id carries both a field and the click binding, so a listener follows.
        view = finder.findRequiredView(source, R.id.tv_total_num, "field 'tvTotalNum' and method 'onClick'");
        target.tvTotalNum = (android.widget.TextView) finder.castView(view, R.id.tv_total_num, "field 'tvTotalNum'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        // title is bound as a RelativeLayout rather than text, so the cast must match that
        // container type.
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (android.widget.RelativeLayout) finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.tv_pointdetail_communityname, "field 'tvPointdetailCommunityname'");
        target.tvPointdetailCommunityname = (android.widget.TextView) finder.castView(view, R.id.tv_pointdetail_communityname, "field 'tvPointdetailCommunityname'");
        view = finder.findRequiredView(source, R.id.tv_pointdetail_communityaddr, "field 'tvPointdetailCommunityaddr'");
        target.tvPointdetailCommunityaddr = (android.widget.TextView) finder.castView(view, R.id.tv_pointdetail_communityaddr, "field 'tvPointdetailCommunityaddr'");
        view = finder.findRequiredView(source, R.id.tv_pointdetail_positongrade, "field 'tvPointdetailPositongrade'");
        target.tvPointdetailPositongrade = (android.widget.TextView) finder.castView(view, R.id.tv_pointdetail_positongrade, "field 'tvPointdetailPositongrade'");
        view = finder.findRequiredView(source, R.id.tv_pointdetail_communitytype, "field 'tvPointdetailCommunitytype'");
        target.tvPointdetailCommunitytype = (android.widget.TextView) finder.castView(view, R.id.tv_pointdetail_communitytype, "field 'tvPointdetailCommunitytype'");
        view = finder.findRequiredView(source, R.id.tv_pointdetail_communityphoto, "field 'tvPointdetailCommunityphoto'");
        target.tvPointdetailCommunityphoto = (android.widget.TextView) finder.castView(view, R.id.tv_pointdetail_communityphoto, "field 'tvPointdetailCommunityphoto'");
        view = finder.findRequiredView(source, R.id.iv_pointdetail_photo, "field 'ivPointdetailPhoto'");
        target.ivPointdetailPhoto = (android.widget.ImageView) finder.castView(view, R.id.iv_pointdetail_photo, "field 'ivPointdetailPhoto'");
        view = finder.findRequiredView(source, R.id.tv_pointdetail_business_type, "field 'tvPointdetailBusinessType'");
        target.tvPointdetailBusinessType = (android.widget.TextView) finder.castView(view, R.id.tv_pointdetail_business_type, "field 'tvPointdetailBusinessType'");
        view = finder.findRequiredView(source, R.id.ll_pointdetail_business_type, "field 'llPointdetailBusinessType'");
        target.llPointdetailBusinessType = (android.widget.LinearLayout) finder.castView(view, R.id.ll_pointdetail_business_type, "field 'llPointdetailBusinessType'");
        view = finder.findRequiredView(source, R.id.tv_pointdetail_number, "field 'tvPointdetailNumber'");
        target.tvPointdetailNumber = (android.widget.TextView) finder.castView(view, R.id.tv_pointdetail_number, "field 'tvPointdetailNumber'");
        view = finder.findRequiredView(source, R.id.tv_pointdetail_kptime, "field 'tvPointdetailKptime'");
        target.tvPointdetailKptime = (android.widget.TextView) finder.castView(view, R.id.tv_pointdetail_kptime, "field 'tvPointdetailKptime'");
        view = finder.findRequiredView(source, R.id.ll_pointdetail_kptime, "field 'llPointdetailKptime'");
        target.llPointdetailKptime = (android.widget.LinearLayout) finder.castView(view, R.id.ll_pointdetail_kptime, "field 'llPointdetailKptime'");
        view = finder.findRequiredView(source, R.id.tv_pointdetail_lpprice, "field 'tvPointdetailLpprice'");
        target.tvPointdetailLpprice = (android.widget.TextView) finder.castView(view, R.id.tv_pointdetail_lpprice, "field 'tvPointdetailLpprice'");
        view = finder.findRequiredView(source, R.id.ll_pointdetail_lpprice, "field 'llPointdetailLpprice'");
        target.llPointdetailLpprice = (android.widget.LinearLayout) finder.castView(view, R.id.ll_pointdetail_lpprice, "field 'llPointdetailLpprice'");
        view = finder.findRequiredView(source, R.id.tv_allow_Advertise, "field 'tvAllowAdvertise'");
        target.tvAllowAdvertise = (android.widget.TextView) finder.castView(view, R.id.tv_allow_Advertise, "field 'tvAllowAdvertise'");
        view = finder.findRequiredView(source, R.id.tv_advertise_type, "field 'tvAdvertiseType'");
        target.tvAdvertiseType = (android.widget.TextView) finder.castView(view, R.id.tv_advertise_type, "field 'tvAdvertiseType'");
        view = finder.findRequiredView(source, R.id.tv_allow_advertise_content, "field 'tvAllowAdvertiseContent'");
        target.tvAllowAdvertiseContent = (android.widget.TextView) finder.castView(view, R.id.tv_allow_advertise_content, "field 'tvAllowAdvertiseContent'");
        view = finder.findRequiredView(source, R.id.tv_advertise_type_content, "field 'tvAdvertiseTypeContent'");
        target.tvAdvertiseTypeContent = (android.widget.TextView) finder.castView(view, R.id.tv_advertise_type_content, "field 'tvAdvertiseTypeContent'");
        // The ScrollView holding the detail rows; the activity scrolls it to the top right after
        // injection.
        view = finder.findRequiredView(source, R.id.sv_pointdetail, "field 'svPointdetail'");
        target.svPointdetail = (android.widget.ScrollView) finder.castView(view, R.id.sv_pointdetail, "field 'svPointdetail'");
        // Third and last clicked view; its click opens the next step in the activity's onClick.
        view = finder.findRequiredView(source, R.id.tv_pointdetail1_next, "field 'tvPointdetail1Next' and method 'onClick'");
        target.tvPointdetail1Next = (android.widget.TextView) finder.castView(view, R.id.tv_pointdetail1_next, "field 'tvPointdetail1Next'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        // Binding order has no effect on the result apart from the shared local, so new fields can
        // be added anywhere after the listener of the previous view.
        view = finder.findRequiredView(source, R.id.ll_layout2, "field 'llLayout2'");
        target.llLayout2 = (android.widget.LinearLayout) finder.castView(view, R.id.ll_layout2, "field 'llLayout2'");
        view = finder.findRequiredView(source, R.id.ll_layout1, "field 'llLayout1'");
        target.llLayout1 = (android.widget.LinearLayout) finder.castView(view, R.id.ll_layout1, "field 'llLayout1'");
    }

    /**
     * Nulls the same 28 fields that inject sets so the target no longer holds view references; the
     * click listeners are not removed and still capture the target.
     */
    @Override
    public void reset(T target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.tvScannum = null;
        target.tvRight = null;
        target.llRight = null;
        target.tvTotalNum = null;
        target.title = null;
        target.tvPointdetailCommunityname = null;
        target.tvPointdetailCommunityaddr = null;
        target.tvPointdetailPositongrade = null;
        target.tvPointdetailCommunitytype = null;
        target.tvPointdetailCommunityphoto = null;
        target.ivPointdetailPhoto = null;
        target.tvPointdetailBusinessType = null;
        target.llPointdetailBusinessType = null;
        target.tvPointdetailNumber = null;
        target.tvPointdetailKptime = null;
        target.llPointdetailKptime = null;
        target.tvPointdetailLpprice = null;
        target.llPointdetailLpprice = null;
        target.tvAllowAdvertise = null;
        target.tvAdvertiseType = null;
        target.tvAllowAdvertiseContent = null;
        target.tvAdvertiseTypeContent = null;
        target.svPointdetail = null;
        target.tvPointdetail1Next = null;
        target.llLayout2 = null;
        target.llLayout1 = null;
    }
}
