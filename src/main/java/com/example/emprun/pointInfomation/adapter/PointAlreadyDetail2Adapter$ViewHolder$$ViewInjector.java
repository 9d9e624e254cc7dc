/*
 * Binds the ten row views of PointAlreadyDetail2Adapter.ViewHolder: inject looks up each view by
 * its resource id in the inflated row and stores it in the holder field of the same name, and
 * reset clears those same fields. ButterKnife.inject in the holder's constructor finds this class
 * by its name and calls inject once per holder, so every field named here must exist, non-private,
 * in that holder.
 */
package com.example.emprun.pointInfomation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.emprun.R;

public class PointAlreadyDetail2Adapter$ViewHolder$$ViewInjector<T extends com.example.emprun.pointInfomation.adapter.PointAlreadyDetail2Adapter.ViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView throws if the id is missing from the row, and the quoted label names
        // the field in that error, so a layout that drops any of these ids fails when the holder
        // is created rather than later on a null field.
        view = finder.findRequiredView(source, R.id.tv_pointdetail2_delete, "field 'tv_pointdetail2_delete'");
        // castView converts to the field's declared type; an id bound to a widget of another class
        // fails here with the same label.
        target.tv_pointdetail2_delete = finder.castView(view, R.id.tv_pointdetail2_delete, "field 'tv_pointdetail2_delete'");

        view = finder.findRequiredView(source, R.id.tv_item_pointdetail2, "field 'tv_item_pointdetail2'");
        target.tv_item_pointdetail2 = finder.castView(view, R.id.tv_item_pointdetail2, "field 'tv_item_pointdetail2'");

        view = finder.findRequiredView(source, R.id.tv_competeProduct_brand, "field 'tvCompeteProductBrand'");
        target.tvCompeteProductBrand = finder.castView(view, R.id.tv_competeProduct_brand, "field 'tvCompeteProductBrand'");

        view = finder.findRequiredView(source, R.id.rl_competeProduct_brand, "field 'rlCompeteProductBrand'");
        target.rlCompeteProductBrand = finder.castView(view, R.id.rl_competeProduct_brand, "field 'rlCompeteProductBrand'");

        view = finder.findRequiredView(source, R.id.tv_competeProduct_specify, "field 'tvCompeteProductSpecify'");
        target.tvCompeteProductSpecify = finder.castView(view, R.id.tv_competeProduct_specify, "field 'tvCompeteProductSpecify'");

        view = finder.findRequiredView(source, R.id.rl_competeProduct_specify, "field 'rlCompeteProductSpecify'");
        target.rlCompeteProductSpecify = finder.castView(view, R.id.rl_competeProduct_specify, "field 'rlCompeteProductSpecify'");

        view = finder.findRequiredView(source, R.id.tv_install_location, "field 'tvInstallLocation'");
        target.tvInstallLocation = finder.castView(view, R.id.tv_install_location, "field 'tvInstallLocation'");

        // The rl_ ids are stored as LinearLayout, so the layout must declare them as that class or
        // a subclass of it.
        view = finder.findRequiredView(source, R.id.rl_install_location, "field 'rlInstallLocation'");
        target.rlInstallLocation = finder.castView(view, R.id.rl_install_location, "field 'rlInstallLocation'");

        view = finder.findRequiredView(source, R.id.iv_competeProduct_photo, "field 'ivCompeteProductPhoto'");
        target.ivCompeteProductPhoto = finder.castView(view, R.id.iv_competeProduct_photo, "field 'ivCompeteProductPhoto'");

        view = finder.findRequiredView(source, R.id.v_item_pointdetail_height, "field 'v_item_pointdetail_height'");
        // The field is declared as plain View, so no cast is needed; the adapter only toggles its
        // visibility.
        target.v_item_pointdetail_height = view;
    }

    @Override
    public void reset(T target) {
        target.tv_pointdetail2_delete = null;
        target.tv_item_pointdetail2 = null;
        target.tvCompeteProductBrand = null;
        target.rlCompeteProductBrand = null;
        target.tvCompeteProductSpecify = null;
        target.rlCompeteProductSpecify = null;
        target.tvInstallLocation = null;
        target.rlInstallLocation = null;
        target.ivCompeteProductPhoto = null;
        target.v_item_pointdetail_height = null;
    }
}
