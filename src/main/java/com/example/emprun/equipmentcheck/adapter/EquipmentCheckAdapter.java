/*
 * Shows checked devices as RecyclerView rows, giving each device's location, number and check time
 * after fixed labels, and passes the device of a tapped row to ItemListener.check. The adapter
 * keeps its own list, mList: the constructor copies the first batch, initData replaces it and
 * addData appends to it, and both of these then redraw every row. canLoadMore compares the size of
 * this list with a total count to tell whether more devices remain.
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
 * 已验收的设备
 */

public class EquipmentCheckAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Holds copies of callers' lists, so changes to a caller's list after a call do not reach the
     * rows.
     */
    private List<DeviceList.Device> mList = new ArrayList<>();
    private ItemListener onItemClick;

    public interface ItemListener {
        void check(DeviceList.Device device);

        void seeDemo();
    }

    /**
     * A null or empty list leaves the adapter empty, and with a null listener a row tap does
     * nothing.
     */
    public EquipmentCheckAdapter(Activity activity, List<DeviceList.Device> list, ItemListener listener) {
        mList.clear();
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        this.context = activity;
        this.onItemClick = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_equipmentcheck_check, parent, false));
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
        // Each value follows its label; a device number D01 shows as the label followed by D01.
        viewHolder.tvLocation.setText("摆放位置：" + model.getDeviceLocation());
        viewHolder.tvDeviceNum.setText("设备编码：" + model.getDeviceNum());
        viewHolder.tvCheckTime.setText("验收时间：" + model.getCheckTime());
        // The listener is set again on every bind, so a recycled row reports the device that is
        // now at its position.
        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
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
        @InjectView(R.id.iv_arrow)
        ImageView ivArrow;
        @InjectView(R.id.tv_location)
        TextView tvLocation;
        @InjectView(R.id.tv_deviceNum)
        TextView tvDeviceNum;
        @InjectView(R.id.tv_check_time)
        TextView tvCheckTime;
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
     * True only when totalCount is positive and above the number held; for example, a total of 30
     * with 20 held gives true, 30 held gives false, and a total of 0 gives false.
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
