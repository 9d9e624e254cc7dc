/*
 * Keeps each install-debugging item's isSelect in step with a check box on its row. The items
 * themselves hold the state. Every bind rebuilds a recycled row from its item, and the screen
 * reads the results from the same list it gave the adapter.
 */
package com.example.emprun.property.change.execute_operation;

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
 * The debug checklist of a whole-set execution (SummitExecuteAllAdd2Activity): one row per item,
 * its label and a check box. Ticking sets the item's isSelect to "1", unticking to "0"; the screen
 * sends list with those values.
 */
public class ExecuteCheckboxAdapter extends BaseAdapter {
    private Context context;
    /**
     * Public and shared with the screen. Ticks are written into these items in place.
     */
    public List<ExecuteEquipAboutInfoEntity.InstallDebuggingListBean> list;

    public ExecuteCheckboxAdapter(Context context, List<ExecuteEquipAboutInfoEntity.InstallDebuggingListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the item itself. Ids are positions because items have no key.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A new row is inflated only when no recycled view is offered.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_execute_checkbox, parent, false);
        }
        final ExecuteEquipAboutInfoEntity.InstallDebuggingListBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_label)).setText(bean.getLabel());
        CheckBox box = (CheckBox) convertView.findViewById(R.id.cb_select);
        // Detaches the listener left from the row's last use before setChecked. Otherwise the call
        // would mark the previous item with this item's state.
        box.setOnCheckedChangeListener(null);
        // Only the exact string "1" shows as ticked; null or "0" shows as unticked.
        box.setChecked("1".equals(bean.isSelect));
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes to the item captured at bind time, so each box changes only its own item.
                bean.isSelect = isChecked ? "1" : "0";
            }
        });
        return convertView;
    }
}
