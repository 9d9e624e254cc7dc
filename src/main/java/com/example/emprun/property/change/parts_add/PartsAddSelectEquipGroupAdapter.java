/*
 * Turns equipGroupList into rows of the item_select_equipment_group layout and handles single
 * selection. Selection is kept in two places that must agree. The isSelect flag on each EquipGroup
 * drives the check icon. selectEquipGroup is what the activity reads to enable submit and to build
 * its result. Each tap updates both, redraws the affected rows and then calls the listener.
 */
package com.example.emprun.property.change.parts_add;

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

import com.example.emprun.R;
import com.example.emprun.property.change.entity.EquipGroup;

import java.util.List;

public class PartsAddSelectEquipGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public so the activity can share and reassign it. getItemCount reads its size, so it must
     * not be null.
     */
    public List<EquipGroup> list;
    /**
     * The selected group, or null. It is matched to rows by id, not by reference.
     */
    public EquipGroup selectEquipGroup;
    private Context context;
    private PartsAddSelectEquipGroupActivity.SelectEquipGroupListener listener;

    public PartsAddSelectEquipGroupAdapter(List<EquipGroup> list, Context context, PartsAddSelectEquipGroupActivity.SelectEquipGroupListener listener) {
        this.list = list;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_equipment_group
                , parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // INVISIBLE rather than GONE keeps the check icon's space, so the row text does not shift.
        if(list.get(position).isSelect){
            viewHolder.iv_select_ok.setVisibility(View.VISIBLE);
        }else{
            viewHolder.iv_select_ok.setVisibility(View.INVISIBLE);
        }
        viewHolder.tvDeviceNum.setText(list.get(position).devicesNo);
        viewHolder.tvDotName.setText(list.get(position).dotName);
        viewHolder.tvDotAddress.setText(list.get(position).equipmentLocation);
        if(list.get(position).isSelect){
            viewHolder.iv_select_ok.setVisibility(View.VISIBLE);
        }else{
            viewHolder.iv_select_ok.setVisibility(View.INVISIBLE);
        }
        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three cases. With no selection, this row becomes selected. Tapping the selected
                // row clears it. Tapping another row unflags every row with the old id, then
                // selects this one; e.g. with row 2 selected, tapping row 5 unflags and redraws
                // row 2 and makes row 5 selectEquipGroup.
                if (selectEquipGroup == null) {
                    selectEquipGroup = list.get(position);
                    list.get(position).isSelect = true;
                    notifyItemChanged(position);
                } else {
                    if (selectEquipGroup.id.equals(list.get(position).id)) {
                        list.get(position).isSelect = false;
                        selectEquipGroup = null;
                        notifyItemChanged(position);
                    } else {
                        for(int i=0;i<list.size();i++){
                            if(selectEquipGroup.id.equals(list.get(i).id)){
                                list.get(i).isSelect = false;
                                notifyItemChanged(i);
                            }
                        }
                        list.get(position).isSelect = true;
                        selectEquipGroup = list.get(position);
                        notifyItemChanged(position);
                    }
                }
                // Runs after every tap, including a deselect, so the activity can grey out submit.
                listener.selectEquipGroup(position);
            }

        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.iv_select_ok)
        ImageView iv_select_ok;
        @InjectView(R.id.tv_device_num)
        TextView tvDeviceNum;
        @InjectView(R.id.tv_dot_name)
        TextView tvDotName;
        @InjectView(R.id.tv_dot_address)
        TextView tvDotAddress;
        @InjectView(R.id.ll_right)
        LinearLayout llRight;
        @InjectView(R.id.ll_layout)
        LinearLayout llLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
