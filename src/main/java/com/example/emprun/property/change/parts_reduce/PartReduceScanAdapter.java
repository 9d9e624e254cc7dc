/*
 * Shows one grid cell per entry, with that entry's no field. Rows are read straight from the
 * public list, so after notifyDataSetChanged the grid shows whatever that list holds at that
 * moment.
 */
package com.example.emprun.property.change.parts_reduce;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.emprun.R;

import java.util.List;

/**
 * Grid of the codes accepted so far on PartsReduceScanActivity, one cell per scanned number. The
 * screen replaces or clears list and then calls notifyDataSetChanged.
 */
public class PartReduceScanAdapter extends BaseAdapter {
    private Context context;
    /**
     * May be null, which gives an empty grid.
     */
    public List<PartReduceScanEntity> list;

    public PartReduceScanAdapter(Context context, List<PartReduceScanEntity> list) {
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
        // The position serves as the id because entries have no key of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Reuses a recycled cell when one is given, and its text is set again below.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_part_reduce_scan, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_no)).setText(list.get(position).no);
        return convertView;
    }
}
