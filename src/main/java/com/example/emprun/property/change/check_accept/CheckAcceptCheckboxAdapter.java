/*
 * Binds a list of checklist items to rows that each have a label and a check box, and keeps each
 * item's isSelect in step with its box. The state lives in the items, not in the views, so every
 * bind sets a recycled row again from its item. The caller reads the edited values back from the
 * same list it passed in.
 */
package com.example.emprun.property.change.check_accept;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.example.emprun.R;

import java.util.List;

/**
 * The acceptance checklist (CheckAcceptOtherActivity): one row per item,
 * its label and a check box. Ticking sets the item's isSelect to "1", unticking to "0"; the screen
 * sends list with those values.
 */
public class CheckAcceptCheckboxAdapter extends BaseAdapter {
    private Context context;
    /**
     * Public and shared with the caller. The adapter edits these items in place.
     */
    public List<CheckAcceptCheboxEntity.OperateOpenListBean> list;

    public CheckAcceptCheckboxAdapter(Context context, List<CheckAcceptCheboxEntity.OperateOpenListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the item itself. getItemId uses the position because items carry no id.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a row only when no recycled view is offered; otherwise the old row is bound
        // again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_check_accept_checkbox, parent, false);
        }
        final CheckAcceptCheboxEntity.OperateOpenListBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_label)).setText(bean.getLabel());
        CheckBox box = (CheckBox) convertView.findViewById(R.id.cb_select);
        // Removes the old row's listener first. Without this, setChecked below would fire it and
        // write this row's state into the item the recycled view showed before.
        box.setOnCheckedChangeListener(null);
        // Any value other than "1", null included, shows the box unticked.
        box.setChecked("1".equals(bean.isSelect));
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // bean is the item bound at this position, captured when the row was bound.
                bean.isSelect = isChecked ? "1" : "0";
            }
        });
        return convertView;
    }
}
