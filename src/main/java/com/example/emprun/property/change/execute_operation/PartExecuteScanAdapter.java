/*
 * Fills a grid with one cell per asset to execute, showing its number and a scanned or not-scanned
 * label taken from each item's isSelect. The adapter holds the caller's list itself. The screen
 * marks items and refreshes, and nothing here changes the items.
 */
package com.example.emprun.property.change.execute_operation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.emprun.R;

import java.util.List;

/**
 * Grid of the assets to execute on SummitExecuteScanActivity: each asset number, and whether it has
 * been scanned (isSelect, set by the screen before notifyDataSetChanged).
 */
public class PartExecuteScanAdapter extends BaseAdapter {
    private Context context;
    /**
     * Public so the screen can mark items or swap the list before it notifies.
     */
    public List<ExecuteOperateEntity.ItemsBean> list;

    public PartExecuteScanAdapter(Context context, List<ExecuteOperateEntity.ItemsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A new cell is inflated only when no recycled view is given.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_part_execute_scan, parent, false);
        }
        // Both texts are set on every bind, so a recycled cell never keeps the previous asset's
        // state.
        ExecuteOperateEntity.ItemsBean item = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_no)).setText(item.getAssetNo());
        ((TextView) convertView.findViewById(R.id.tv_state)).setText(item.isSelect ? "已扫描" : "未扫描");
        return convertView;
    }
}
