/*
 * Shows equipment log entries in a RecyclerView and places each entry in the left or right panel
 * of item_equipmentinfo_log according to its isRelieve flag. The adapter keeps its own list of
 * entries. The constructor copies the source into it, initData replaces its contents and addData
 * appends to it, and both of those refresh with notifyDataSetChanged. onCreateViewHolder inflates
 * a row whose ViewHolder fills its fields through ButterKnife, and onBindViewHolder writes the
 * entry's texts into them. canLoadMore compares the number of entries held against a total to
 * decide whether paging goes on.
 */
package com.example.emprun.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.example.emprun.R;
import com.example.emprun.bean.EquipmentLog;

import java.util.ArrayList;
import java.util.List;

public class EquipmentLogInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * getmList returns this same list, so changes a caller makes through it are not followed by
     * notifyDataSetChanged.
     */
    private List<EquipmentLog> mList = new ArrayList<>();

    public interface AddListener {
        void itemClick(EquipmentLog addres);
    }

    /**
     * Copies the entries instead of keeping the caller's list. A null or empty source leaves the
     * adapter empty.
     */
    public EquipmentLogInfoAdapter(Context context, List<EquipmentLog> source) {
        mList.clear();
        if (source != null && source.size() > 0) {
            mList.addAll(source);
        }
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_equipmentinfo_log, parent, false);
        return new ViewHolder(view);
    }

    public List<EquipmentLog> getmList() {
        return mList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final EquipmentLog item = mList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // "1" fills and shows the left panel, and "2" fills and shows the right one. INVISIBLE
        // keeps the hidden panel's space in the layout. Any other value, null included, sets
        // nothing, and the row shows whatever its views already hold.
        if ("1".equals(item.isRelieve)) {
            viewHolder.ll_right.setVisibility(View.INVISIBLE);
            viewHolder.ll_left.setVisibility(View.VISIBLE);
            viewHolder.tv_description_left.setText(item.description != null ? item.description : "");
            viewHolder.tv_eventTime_left.setText(item.eventTime != null ? item.eventTime : "");
            // The tips belong to the right panel, but a recycled holder may have shown a "2"
            // entry, so they are hidden explicitly here.
            viewHolder.tv_eventTime_tip.setVisibility(View.GONE);
            viewHolder.tv_updateTime_tip.setVisibility(View.GONE);
        } else if ("2".equals(item.isRelieve)) {
            viewHolder.ll_left.setVisibility(View.INVISIBLE);
            viewHolder.ll_right.setVisibility(View.VISIBLE);
            viewHolder.tv_description_right.setText(item.description != null ? item.description : "");
            // The label and the line break put the label above the time. A null eventTime gives
            // empty text rather than the label on its own.
            viewHolder.tv_eventTime_tip.setText(item.eventTime != null ? "解除时间:  \n" + item.eventTime : "");
            // Both time tips appear only when isOperate is "0". Any other value hides them,
            // although tv_eventTime_tip already holds the new text.
            if ("0".equals(item.isOperate)) {
                viewHolder.tv_eventTime_tip.setVisibility(View.VISIBLE);
                viewHolder.tv_updateTime_tip.setVisibility(View.VISIBLE);
                viewHolder.tv_updateTime_tip.setText(item.updateTime != null ? "故障时间:  \n" + item.updateTime : "");
            } else {
                viewHolder.tv_eventTime_tip.setVisibility(View.GONE);
                viewHolder.tv_updateTime_tip.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_description_left)
        TextView tv_description_left;
        @InjectView(R.id.tv_eventTime_left)
        TextView tv_eventTime_left;
        @InjectView(R.id.ll_left)
        LinearLayout ll_left;
        @InjectView(R.id.tv_dian)
        TextView tvDian;
        @InjectView(R.id.tv_description_right)
        TextView tv_description_right;
        @InjectView(R.id.tv_eventTime_tip)
        TextView tv_eventTime_tip;
        @InjectView(R.id.tv_updateTime_tip)
        TextView tv_updateTime_tip;
        @InjectView(R.id.ll_right)
        LinearLayout ll_right;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Clears and refills the existing list rather than replacing it, so a reference obtained from
     * getmList still sees the new data.
     */
    public void initData(List<EquipmentLog> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        } else {
            mList.clear();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * Appends another page. notifyDataSetChanged rebinds every row, not just the added range.
     */
    public void addData(List<EquipmentLog> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Example: with 20 entries held, orderCount 45 returns true and orderCount 20 returns false. A
     * total of 0 or less returns false whatever is held.
     */
    public boolean canLoadMore(int orderCount) {
        if (orderCount <= 0) {
            return false;
        }
        if (mList != null && mList.size() >= orderCount) {
            return false;
        }

        return true;
    }

}
