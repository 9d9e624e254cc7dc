/*
 * Fills the seven view fields of a SiteListAdapter.ViewHolder from the row view: site name, area,
 * three device counts, the collect button and the row layout. Reset nulls the same seven fields.
 * Each field is found by id as a required view and then cast to its declared type, so the layout
 * must supply a matching view type for each id.
 */
package com.example.emprun.property.collect.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.emprun.R;

public class SiteListAdapter$ViewHolder$$ViewInjector<T extends SiteListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override 
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // A missing id makes findRequiredView fail using the quoted field description, so the row
        // layout must contain every id listed here.
        view = finder.findRequiredView(source, R.id.tv_siteName, "field 'tvSiteName'");
        target.tvSiteName = (TextView) finder.castView(view, R.id.tv_siteName, "field 'tvSiteName'");
        view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
        target.tvArea = (TextView) finder.castView(view, R.id.tv_area, "field 'tvArea'");
        view = finder.findRequiredView(source, R.id.tv_deviceCount_1, "field 'tvDeviceCount1'");
        target.tvDeviceCount1 = (TextView) finder.castView(view, R.id.tv_deviceCount_1, "field 'tvDeviceCount1'");
        view = finder.findRequiredView(source, R.id.tv_deviceCount_2, "field 'tvDeviceCount2'");
        target.tvDeviceCount2 = (TextView) finder.castView(view, R.id.tv_deviceCount_2, "field 'tvDeviceCount2'");
        view = finder.findRequiredView(source, R.id.tv_deviceCount_3, "field 'tvDeviceCount3'");
        target.tvDeviceCount3 = (TextView) finder.castView(view, R.id.tv_deviceCount_3, "field 'tvDeviceCount3'");
        view = finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect'");
        target.tvCollect = (TextView) finder.castView(view, R.id.tv_collect, "field 'tvCollect'");
        // ll_layout is bound here as a holder field, while the adapter-level injector wires the
        // same id to the adapter's onClick.
        view = finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
        target.llLayout = (LinearLayout) finder.castView(view, R.id.ll_layout, "field 'llLayout'");
    }

    @Override 
    public void reset(T target) {
        // Clearing the fields stops the holder from keeping references to views it no longer uses.
        target.tvSiteName = null;
        target.tvArea = null;
        target.tvDeviceCount1 = null;
        target.tvDeviceCount2 = null;
        target.tvDeviceCount3 = null;
        target.tvCollect = null;
        target.llLayout = null;
    }
}
