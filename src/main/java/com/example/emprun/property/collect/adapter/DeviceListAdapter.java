/*
 * Shows DeviceList.Device entries in a RecyclerView, one item_property_idle_devicelist row per
 * entry with its asset number and cabinet name. The adapter owns its own list: the constructor
 * fills it, initData replaces it and addData extends it, and the last two call
 * notifyDataSetChanged so the view redraws. canLoadMore compares that list's size with a
 * caller-given total to decide whether another page should be requested. Each ViewHolder looks up
 * its row views through ButterKnife when it is built.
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
import com.example.emprun.property.collect.bean.DeviceList;

import java.util.ArrayList;
import java.util.List;

public class DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Initialised at declaration, so it is non-null once the object exists; it holds the adapter's
     * own copy of the entries rather than the caller's list.
     */
    private List<DeviceList.Device> mList = new ArrayList<DeviceList.Device>();
    private ItemListener onItemClick;

    /**
     * Copies a non-empty list into mList, while a null or empty list gives zero rows. The Activity
     * is kept as the context used to inflate rows.
     */
    public DeviceListAdapter(Activity mContext, List<DeviceList.Device> list, ItemListener onItemClick) {
        mList.clear();
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        this.context = mContext;
        this.onItemClick = onItemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {//item_property_idle_devicelist
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving RecyclerView to attach it itself.
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_property_idle_devicelist, parent, false));
        return viewHolder;
    }

    /**
     * Returns the live list rather than a copy, so a caller's edits only appear on screen after it
     * triggers a notify call.
     */
    public List<DeviceList.Device> getmList() {
        return mList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DeviceList.Device model = mList.get(position);
        ViewHolder vHolder = (ViewHolder) holder;
        vHolder.tvDeviceNum.setText(model.assetNo);//设备编号
        vHolder.tvModel.setText(model.cabinetName);//设备型号

        vHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_device_num)
        TextView tvDeviceNum;//设备编号
        @InjectView(R.id.tv_model)
        TextView tvModel;//设备型号
        @InjectView(R.id.ll_layout)
        LinearLayout llLayout;

        /**
         * ButterKnife.inject fills the three annotated fields from the row view; onBindViewHolder
         * relies on them being set by this point.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    public interface ItemListener {
        void itemClick(DeviceList.Device dev);
    }


    @OnClick({R.id.ll_layout})
    public void onClick() {
    }

    /**
     * 首次填充数据
     *
     * @param orderList
     */
    public void initData(List<DeviceList.Device> orderList) {
        // Guards against mList being null. A null orderList throws NullPointerException at addAll
        // after the old rows have already been cleared.
        if (mList == null) {
            mList = new ArrayList<DeviceList.Device>();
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
    public void addData(List<DeviceList.Device> orderList) {
        // Appends after the existing rows, and notifyDataSetChanged redraws every row rather than
        // only the new range.
        mList.addAll(orderList);
        notifyDataSetChanged();
    }

    /**
     * 验证是否可以加载更多
     *
     * @param totalCount 总数
     */
    public boolean canLoadMore(int totalCount) {
        // Example: a total of 25 with 20 rows loaded returns true, and with 25 loaded returns
        // false. A total of zero or less returns false however many rows are loaded.
        if (totalCount <= 0) {
            return false;
        } else if (mList != null && mList.size() >= totalCount) {
            return false;
        } else {
            return true;
        }
    }
}
