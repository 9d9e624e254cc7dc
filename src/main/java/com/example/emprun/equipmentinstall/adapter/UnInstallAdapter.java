/*
 * Shows devices still waiting for installation as RecyclerView rows, each with its location and
 * two buttons. One button passes the row's device to ItemListener.seeDemo and the other to
 * ItemListener.install. The adapter keeps its own list: the constructor copies the given items,
 * initData replaces them, addData appends, and canLoadMore compares the list's size with a given
 * total. getmList returns the internal list itself.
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

public class UnInstallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<DeviceList.Device> mList = new ArrayList<>();
    private ItemListener onItemClick;
    private Context context;

    public UnInstallAdapter(Activity context, List<DeviceList.Device> list, ItemListener listener) {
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

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_equipmentinstall_uninstall, parent, false));
    }

    public List<DeviceList.Device> getmList() {
        return mList;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DeviceList.Device model = mList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Only the location is shown as text, taken from getDeviceLocation.
        viewHolder.tvLocation.setText("摆放位置："+model.getDeviceLocation());

        // Each button gets a new listener on every bind, so a tap reports the device currently
        // bound to the row. When the listener is null, taps do nothing.
        viewHolder.tvDemo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClick != null) {
                    onItemClick.seeDemo(model);
                }
            }
        });
        // The install button is a separate target from the demo button and calls install, not
        // seeDemo.
        viewHolder.tvInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClick != null) {
                    onItemClick.install(model);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    /**
     * The caller implements both actions; the adapter binds no tap on the row as a whole.
     */
    public interface ItemListener {
        void seeDemo(DeviceList.Device model);
        void install(DeviceList.Device model);

    }

    @OnClick(R.id.ll_layout)
    public void onClick() {

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_install)
        TextView tvInstall;
        @InjectView(R.id.iv_line)
        ImageView ivLine;
        @InjectView(R.id.tv_location)
        TextView tvLocation;
        @InjectView(R.id.tv_demo)
        TextView tvDemo;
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
        // Replaces all rows with orderList and redraws them. orderList must not be null.
        if (mList == null) {
            mList = new ArrayList<>();
        } else {
            mList.clear();
        }
        mList.addAll(orderList);
        notifyDataSetChanged();
    }


    /**
     * Appends a further page of devices and then redraws the whole list.
     */
    public void addData(List<DeviceList.Device> orderList) {
        mList.addAll(orderList);
        notifyDataSetChanged();
    }


    /**
     * Returns false for a total of zero or less. Otherwise it returns true while fewer items are
     * held than the total: 8 held with a total of 8 gives false.
     */
    public boolean canLoadMore(int totalCount) {
        return totalCount <= 0 ? false : !((mList != null) && (mList.size() >= totalCount));
    }


}
