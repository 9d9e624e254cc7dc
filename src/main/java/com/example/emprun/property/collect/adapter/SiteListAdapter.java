/*
 * Displays SiteList.Site entries in a RecyclerView, one item_property_sitelist row per site with
 * its name, street, three counts and a collect button. The adapter keeps its own list: the
 * constructor fills it, initData replaces it and addData extends it, and the last two call
 * notifyDataSetChanged. Tapping a row's collect button passes that row's site to the ItemListener
 * given at construction. canLoadMore compares the list size with a caller-given total to gate
 * paging.
 */
package com.example.emprun.property.collect.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.example.emprun.R;
import com.example.emprun.property.collect.bean.SiteList;

import java.util.ArrayList;
import java.util.List;

public class SiteListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SiteList.Site> mList = new ArrayList<SiteList.Site>();
    private ItemListener onItemClick;

    /**
     * Copies a non-empty list, while a null or empty list leaves zero rows. A null listener is
     * accepted and makes collect taps do nothing.
     */
    public SiteListAdapter(Activity mContext, List<SiteList.Site> list, ItemListener onItemClick) {
        mList.clear();
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        this.context = mContext;
        this.onItemClick = onItemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_property_sitelist, parent, false));
        return viewHolder;
    }

    public List<SiteList.Site> getmList() {
        return mList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SiteList.Site model = mList.get(position);
        ViewHolder vHolder = (ViewHolder) holder;

        // Null names and streets are shown as empty text and null counts as "0", so setText never
        // receives null. The counts are strings and are shown as they arrive.
        vHolder.tvSiteName.setText(model.name == null ? "" : model.name);
        vHolder.tvArea.setText(model.street == null ? "" : model.street);//机房地址
        vHolder.tvDeviceCount1.setText(model.mainCount == null ? "0" : model.mainCount);//主用
        vHolder.tvDeviceCount2.setText(model.viceCount == null ? "0" : model.viceCount);//备用
        vHolder.tvDeviceCount3.setText(model.sideCount == null ? "0" : model.sideCount);//巡检设备数量
        // The listener is set anew on each bind and captures the final model, so a recycled row
        // reports the site it currently shows, not one it showed earlier.
        vHolder.tvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.itemClick(model);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @OnClick({R.id.ll_layout})
    public void onClick() {
    }

    /**
     * 首次填充数据
     *
     * @param orderList
     */
    public void initData(List<SiteList.Site> orderList) {
        // Replaces all rows. A null orderList throws at addAll after the old rows have already
        // been cleared.
        if (mList == null) {
            mList = new ArrayList<SiteList.Site>();
        } else {
            mList.clear();
        }
        mList.addAll(orderList);
        notifyDataSetChanged();
    }

    /**
     * 填充更多数据
     *
     * @param orderList
     */
    public void addData(List<SiteList.Site> orderList) {
        // Appends a page to the end, and the whole list is then redrawn.
        mList.addAll(orderList);
        notifyDataSetChanged();
    }

    /**
     * 验证是否可以加载更多
     *
     * @param totalCount 总数
     */
    public boolean canLoadMore(int totalCount) {
        // Example: a total of 30 with 10 rows loaded returns true, and with 30 loaded returns
        // false. A total of zero or less always returns false.
        if (totalCount <= 0) {
            return false;
        } else if (mList != null && mList.size() >= totalCount) {
            return false;
        } else {
            return true;
        }
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_siteName)
        TextView tvSiteName;//机房名称
        @InjectView(R.id.tv_area)
        TextView tvArea;//所属区域
        @InjectView(R.id.tv_deviceCount_1)
        TextView tvDeviceCount1;//实际设备数量
        @InjectView(R.id.tv_deviceCount_2)
        TextView tvDeviceCount2;//实际设备数量
        @InjectView(R.id.tv_deviceCount_3)
        TextView tvDeviceCount3;//实际设备数量
        @InjectView(R.id.tv_collect)
        TextView tvCollect;//采集按钮
        @InjectView(R.id.ll_layout)
        LinearLayout llLayout;

        /**
         * ButterKnife.inject sets the seven annotated fields, and onBindViewHolder relies on them
         * being non-null.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Receives the Site of the row whose collect button was tapped.
     */
    public interface ItemListener {
        void itemClick(SiteList.Site site);
    }
}
