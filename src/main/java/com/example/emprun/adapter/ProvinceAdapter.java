/*
 * Spinner adapter over AreasModel rows; the caller supplies the row layout, and convert puts each
 * item's name into that layout's tv_spinner.
 */
package com.example.emprun.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.emprun.R;
import com.example.emprun.bean.AreasModel;
import com.example.emprun.utils.ViewHolderUtils;

import java.util.ArrayList;

/**
 * 省、市、区下拉框：每行显示地区的 name
 */
public class ProvinceAdapter extends CommonAdapter<AreasModel> {

    public ProvinceAdapter(ArrayList<AreasModel> list, Context context, int layoutId) {
        super(list, context, layoutId);
    }

    @Override
    public void convert(ViewHolderUtils holder, AreasModel item, int position) {
        // The layout passed in must contain tv_spinner.
        TextView tv_spinner = holder.getView(R.id.tv_spinner);
        tv_spinner.setText(item.name);
    }
}
