/*
 * Spinner adapter for SpinnerType items that always uses item_spinner as the row layout and shows
 * each item's name in its tv_spinner.
 */
package com.example.emprun.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.emprun.R;
import com.example.emprun.bean.SpinnerType;
import com.example.emprun.utils.ViewHolderUtils;

import java.util.ArrayList;

/**
 * 下拉框：每行显示 SpinnerType 的 name
 */
public class SpinnerTypeAdapter extends CommonAdapter<SpinnerType> {

    /**
     * Only the context and list vary; the row layout is fixed here, unlike in the district and
     * area adapters.
     */
    public SpinnerTypeAdapter(Context context, ArrayList<SpinnerType> list) {
        super(list, context, R.layout.item_spinner);
    }

    @Override
    public void convert(ViewHolderUtils holder, SpinnerType item, int position) {
        TextView tv_spinner = holder.getView(R.id.tv_spinner);
        tv_spinner.setText(item.name);
    }
}
