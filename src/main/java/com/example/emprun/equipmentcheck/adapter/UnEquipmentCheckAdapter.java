/*
 * Shows devices still awaiting check as RecyclerView rows with location and device number after
 * fixed labels. A tap on the row's tvCheck view, not on the whole row, passes that device to
 * ItemListener.check. mList is the adapter's own list: the constructor copies the first batch,
 * initData replaces it and addData appends to it, and both of these redraw every row. canLoadMore
 * compares its size with a total count to tell whether more devices remain.
 */
package com.example.emprun.equipmentcheck.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.example.emprun.R;
import com.example.emprun.equipmentinstall.bean.DeviceList;

import java.util.ArrayList;
import java.util.List;

/**
 * 待验收的设备
 */

public class UnEquipmentCheckAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Filled with copies of callers' lists, so later changes to those lists do not reach the rows.
     */
    private List<DeviceList.Device> mList = new ArrayList<>();
    private ItemListener onItemClick;

    public interface ItemListener {
        void check(DeviceList.Device device);

        void seeDemo();
    }

    /**
     * A null or empty list starts the adapter empty, and a null listener makes check taps do
     * nothing.
     */
    public UnEquipmentCheckAdapter(Activity activity, List<DeviceList.Device> list, ItemListener listener) {
        mList.clear();
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        this.context = activity;
        this.onItemClick = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_equipmentcheck_uncheck, parent, false));
    }

    /**
     * Returns the live list, so edits made through it show only after a notify call.
     */
    public List<DeviceList.Device> getmList() {
        return mList;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final DeviceList.Device model = mList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvLocation.setText("摆放位置：" + model.getDeviceLocation());
        viewHolder.tvDeviceNum.setText("设备编码：" + model.getDeviceNum());
        // Only tvCheck gets the listener; it is set on each bind, so a recycled row reports the
        // device that is now at its position.
        viewHolder.tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClick!=null)onItemClick.check(model);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_check)
        TextView tvCheck;
        @InjectView(R.id.iv_line)
        ImageView ivLine;
        @InjectView(R.id.tv_location)
        TextView tvLocation;
        @InjectView(R.id.tv_deviceNum)
        TextView tvDeviceNum;
        @InjectView(R.id.ll_layout)
        LinearLayout llLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    @OnClick(R.id.ll_layout)
    public void onClick() {
    }

    /**
     * orderList must not be null, because ArrayList.addAll throws on a null collection.
     */
    public void initData(List<DeviceList.Device> orderList) {
        if (mList == null) {
            mList = new ArrayList<>();
        } else {
            mList.clear();
        }
        mList.addAll(orderList);
        notifyDataSetChanged();
    }

    public void addData(List<DeviceList.Device> orderList) {
        mList.addAll(orderList);
        notifyDataSetChanged();
    }

    /**
     * True only when totalCount is positive and above the number held; for example, a total of 10
     * with 8 held gives true, 10 held gives false, and a total of 0 gives false.
     */
    public boolean canLoadMore(int totalCount) {
        boolean canLoad = true;
        if (totalCount <= 0) {
            canLoad = false;
        } else {
            if (mList != null && mList.size() >= totalCount) {
                canLoad = false;
            }
        }
        return canLoad;
    }
}
