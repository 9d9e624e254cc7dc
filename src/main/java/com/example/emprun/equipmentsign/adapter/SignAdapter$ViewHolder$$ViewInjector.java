/*
 * Fills the seven view fields of a SignAdapter.ViewHolder from its inflated row. Each id is found
 * with findRequiredView and then cast to the field's type with castView. reset sets the same seven
 * fields back to null.
 */
package com.example.emprun.equipmentsign.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.example.emprun.R;

public class SignAdapter$ViewHolder$$ViewInjector<T extends SignAdapter.ViewHolder> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View  view;
        // findRequiredView throws an exception that names the field when the id is missing from
        // the layout, so every id listed here must exist in the row layout.
        view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
        // castView also reports the field name if the view found has a different type from the
        // field.
        target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
        view = finder.findRequiredView(source, R.id.tv_partnerName, "field 'tvPartnerName'");
        target.tvPartnerName = finder.castView(view, R.id.tv_partnerName, "field 'tvPartnerName'");
        view = finder.findRequiredView(source, R.id.tv_dotName, "field 'tvDotName'");
        target.tvDotName = finder.castView(view, R.id.tv_dotName, "field 'tvDotName'");
        view = finder.findRequiredView(source, R.id.tv_dotStreet, "field 'tvDotStreet'");
        target.tvDotStreet = finder.castView(view, R.id.tv_dotStreet, "field 'tvDotStreet'");
        view = finder.findRequiredView(source, R.id.tv_signTime, "field 'tvSignTime'");
        target.tvSignTime = finder.castView(view, R.id.tv_signTime, "field 'tvSignTime'");
        view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
        target.llRight = finder.castView(view, R.id.ll_right, "field 'llRight'");
        view = finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
        target.llLayout = finder.castView(view, R.id.ll_layout, "field 'llLayout'");
    }

    @Override
    public void reset(T target) {
        // Nulling the fields means the holder no longer keeps the row's views reachable through
        // them.
        target.ivArrow = null;
        target.tvPartnerName = null;
        target.tvDotName = null;
        target.tvDotStreet = null;
        target.tvSignTime = null;
        target.llRight = null;
        target.llLayout = null;
    }
}
