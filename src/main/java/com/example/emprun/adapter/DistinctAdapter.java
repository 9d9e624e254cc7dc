/*
 * Fills spinner rows with district names: the caller gives the list and the row layout, and
 * convert sets each row's tv_spinner text to the item's name.
 */
package com.example.emprun.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.emprun.R;
import com.example.emprun.bean.DistinctModel;
import com.example.emprun.utils.ViewHolderUtils;

import java.util.ArrayList;

/**
 * 区下拉框：每行显示区的 name
 */
public class DistinctAdapter extends CommonAdapter<DistinctModel> {

    public DistinctAdapter(ArrayList<DistinctModel> list, Context context, int layoutId) {
        super(list, context, layoutId);
    }

    @Override
    public void convert(ViewHolderUtils holder, DistinctModel item, int position) {
        // The layout passed in must contain tv_spinner.
        TextView tv_spinner = holder.getView(R.id.tv_spinner);
        tv_spinner.setText(item.name);
    }
}
