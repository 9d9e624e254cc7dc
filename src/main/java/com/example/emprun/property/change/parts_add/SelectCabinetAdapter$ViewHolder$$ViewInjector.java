/*
 * Wires the seven views of one cabinet row into the row holder's fields and clears them again.
 * inject finds each view by resource id inside source, casts it to the field's type and stores it
 * on target. reset sets the same seven fields back to null. The holder's constructor runs inject
 * on the inflated row, so the fields are usable from then on.
 */
package com.example.emprun.property.change.parts_add;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.emprun.R;

public class SelectCabinetAdapter$ViewHolder$$ViewInjector<T extends SelectCabinetAdapter.ViewHolder> implements ButterKnife.Injector<T> {

    /**
     * Each lookup is required: if source has no view with that id, the finder fails at once, and
     * the quoted string names the field in the error.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_select_ok, "field 'ivSelectOk'");
        target.ivSelectOk = finder.castView(view, R.id.iv_select_ok, "field 'ivSelectOk'");
        view = finder.findRequiredView(source, R.id.tv_AssetCode, "field 'tvItemCabinetCode'");
        target.tvItemCabinetCode = finder.castView(view, R.id.tv_AssetCode, "field 'tvItemCabinetCode'");
        view = finder.findRequiredView(source, R.id.tv_AssetType, "field 'tvItemCabinetType'");
        target.tvItemCabinetType = finder.castView(view, R.id.tv_AssetType, "field 'tvItemCabinetType'");
        view = finder.findRequiredView(source, R.id.tv_tv_AssetModel, "field 'tvItemCabinetModel'");
        target.tvItemCabinetModel = finder.castView(view, R.id.tv_tv_AssetModel, "field 'tvItemCabinetModel'");
        view = finder.findRequiredView(source, R.id.tv_Address, "field 'tvItemCabinetAddr'");
        target.tvItemCabinetAddr = finder.castView(view, R.id.tv_Address, "field 'tvItemCabinetAddr'");
        view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
        target.llRight = finder.castView(view, R.id.ll_right, "field 'llRight'");
        view = finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
        target.llLayout = finder.castView(view, R.id.ll_layout, "field 'llLayout'");
    }

    /**
     * Only the fields are touched; the views themselves are left as they are.
     */
    @Override public void reset(T target) {
        target.ivSelectOk = null;
        target.tvItemCabinetCode = null;
        target.tvItemCabinetType = null;
        target.tvItemCabinetModel = null;
        target.tvItemCabinetAddr = null;
        target.llRight = null;
        target.llLayout = null;
    }
}
