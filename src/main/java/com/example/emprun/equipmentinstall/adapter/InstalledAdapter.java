/*
 * Shows installed devices as RecyclerView rows with location, device code and install time, and
 * passes a tap on a row to ItemListener.onItemClick with that device. The adapter keeps its own
 * list: the constructor copies the given items, initData replaces them, addData appends, and
 * canLoadMore compares the list's size with a given total. getmList returns the internal list
 * itself.
 */
package com.example.emprun.equipmentinstall.adapter;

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

public class InstalledAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<DeviceList.Device> mList = new ArrayList<>();
    private ItemListener onItemClick;
    private Context context;

    public InstalledAdapter(Activity context, List<DeviceList.Device> list, ItemListener listener) {
        this.mList.clear();
        // A null or empty list leaves the adapter empty and does not fail.
        if (list != null && list.size() > 0) {
            this.mList.addAll(list);
        }
        this.context = context;
        this.onItemClick = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_equipmentinstall_installed, parent, false));
    }

    public List<DeviceList.Device> getmList() {
        return mList;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DeviceList.Device model = mList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Each line puts a fixed label before the value. The location comes from
        // getFinalDeviceLocation and the code from getDeviceNum.
        viewHolder.tvLocation.setText("摆放位置："+model.getFinalDeviceLocation());
        viewHolder.tvDeviceCode.setText("设备编码："+model.getDeviceNum());
        viewHolder.tvInstallTime.setText("安装时间："+model.installTime);


        // The row layout is the tap target. Each bind replaces its listener, so the device
        // reported is the one currently bound to the row.
        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.onItemClick(model);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    /**
     * The caller implements this to receive the device of a tapped row.
     */
    public interface ItemListener {
        void onItemClick(DeviceList.Device model);


    }

    @OnClick(R.id.ll_layout)
    public void onClick() {

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.iv_arrow)
        ImageView ivArrow;
        @InjectView(R.id.tv_location)
        TextView tvLocation;
        @InjectView(R.id.tv_device_code)
        TextView tvDeviceCode;
        @InjectView(R.id.tv_install_time)
        TextView tvInstallTime;

        @InjectView(R.id.ll_layout)
        LinearLayout llLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);

        }
    }

    /**
     * 重置列表数据并刷新
     */
    public void initData(List<DeviceList.Device> orderList) {
        // Replaces all rows with orderList, so 4 held items followed by a list of 2 leaves 2.
        // orderList must not be null.
        if (mList == null) {
            mList = new ArrayList<>();
        } else {
            mList.clear();
        }
        mList.addAll(orderList);
        notifyDataSetChanged();
    }


    /**
     * Appends after the existing rows and then redraws the whole list.
     */
    public void addData(List<DeviceList.Device> orderList) {
        mList.addAll(orderList);
        notifyDataSetChanged();
    }


    /**
     * Returns false for a total of zero or less. Otherwise it returns true only while fewer items
     * are held than the total: 10 held with a total of 12 gives true.
     */
    public boolean canLoadMore(int totalCount) {
        return totalCount <= 0 ? false : !((mList != null) && (mList.size() >= totalCount));
    }


}
