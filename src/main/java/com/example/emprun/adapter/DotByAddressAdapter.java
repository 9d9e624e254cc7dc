/*
 * Binds each DotByAddress to the tv_spinner text view of the given layout, showing its dotName,
 * for use as a list of named spots.
 */
package com.example.emprun.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.example.emprun.R;
import com.example.emprun.bean.DotByAddress;
import com.example.emprun.utils.ViewHolderUtils;

import java.util.ArrayList;

public class DotByAddressAdapter extends CommonAdapter<DotByAddress> {
    private ArrayList<DotByAddress> list;
    private LayoutInflater inflater;
    private Context context;

    public DotByAddressAdapter(ArrayList<DotByAddress> list, Context context, int layoutId) {
        super(list, context, layoutId);
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void convert(ViewHolderUtils holder, DotByAddress dotByAddress, int position) {
        TextView dotName = (TextView) holder.getView(R.id.tv_spinner);
        // A null name clears the text, so a reused view does not keep the previous item's name.
        dotName.setText(dotByAddress.dotName != null ? dotByAddress.dotName : "");
    }
}
