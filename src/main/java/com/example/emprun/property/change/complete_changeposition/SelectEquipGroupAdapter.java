/*
 * Shows device groups in a RecyclerView where a tap selects or deselects a row, and reports each
 * tap to an ItemListener with the new state and the row position. The adapter keeps its own list:
 * initData replaces its contents, addData appends a page, and canLoadMore compares its size with a
 * server total. hasChoosed reports whether any item's isSelect flag is set.
 */
package com.example.emprun.property.change.complete_changeposition;

import android.app.Activity;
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

import java.util.ArrayList;
import java.util.List;

/**
 *选择设备组
 */
public class SelectEquipGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor and initData copy entries into this list, so later structural changes to a
     * caller's list do not change the rows. The EquipGroup objects themselves are shared.
     */
    private List<EquipGroup> mList = new ArrayList<>();
    private ItemListener onItemClick;
    private Context context;

    /**
     * A null or empty list leaves the adapter empty instead of failing.
     */
    public SelectEquipGroupAdapter(Activity context, List<EquipGroup> list, ItemListener onItemClick) {
        mList.clear();
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        this.context = context;
        this.onItemClick = onItemClick;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false applies the parent's layout params without attaching
        // the view, as RecyclerView requires.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_equipment_group, parent, false));
    }


    /**
     * Returns the live list rather than a copy, so callers read and change isSelect on the same
     * objects the rows show.
     */
    public List<EquipGroup> getmList() {
        return mList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final EquipGroup model = mList.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The tick's visibility is recomputed from isSelect on every bind, so recycled rows do not
        // keep an old tick. INVISIBLE keeps the icon's space so the text does not shift.
        if (model.isSelect) {
            viewHolder.ivSelectOk.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivSelectOk.setVisibility(View.INVISIBLE);
        }
        viewHolder.tvDeviceNum.setText(model.devicesNo != null ? model.devicesNo : "");
        viewHolder.tvDotName.setText(model.dotName != null ? model.dotName : "");
        viewHolder.tvDotAddress.setText(model.equipmentLocation != null ? model.equipmentLocation : "");
        // A new listener is set on each bind and captures this row's model and position.
        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a selected row hides its tick and reports false. Tapping an unselected
                // row clears isSelect on every other item, shows its tick and reports true. The
                // clicked model's own isSelect is not changed here, and other rows' ticks repaint
                // only on their next bind, since no notify call is made.
                if (model.isSelect) {
                    viewHolder.ivSelectOk.setVisibility(View.INVISIBLE);
                    onItemClick.changeSelect(false, position);
                } else {
                    setAllCheckNor(position);
                    viewHolder.ivSelectOk.setVisibility(View.VISIBLE);
                    onItemClick.changeSelect(true, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    public void initData(List<EquipGroup> orderList) {
        if (mList == null) {
            mList = new ArrayList<>();
        } else {
            mList.clear();
        }
        // The list is redrawn in full after its contents are replaced.
        mList.addAll(orderList);
        notifyDataSetChanged();
    }

    public void addData(List<EquipGroup> orderList) {
        // Appends the page and then redraws the whole list.
        mList.addAll(orderList);
        notifyDataSetChanged();
    }

    /**
     * Example: a totalCount of 30 with 20 items gives true, and with 30 items gives false. A total
     * of 0 or less always gives false.
     */
    public boolean canLoadMore(int totalCount) {
        if (totalCount <= 0) return false;
        return !(mList != null && mList.size() >= totalCount);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.iv_select_ok)
        ImageView ivSelectOk;
        @InjectView(R.id.tv_device_num)
        TextView tvDeviceNum;
        @InjectView(R.id.tv_dot_name)
        TextView tvDotName;
        @InjectView(R.id.tv_dot_address)
        TextView tvDotAddress;
        @InjectView(R.id.ll_layout)
        LinearLayout llLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }


    /**
     * 判断是否被选中了
     */
    public boolean hasChoosed() {
        // An empty list counts as nothing chosen.
        if (mList == null || mList.size() == 0) {
            return false;
        }
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelect) {
                return true;
            }
        }
        return false;
    }

    /**
     * Skips the given position and leaves that item's state to the caller. With three items and
     * position 1, items 0 and 2 are cleared.
     */
    private void setAllCheckNor(int position) {
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                if (i != position) {
                    mList.get(i).isSelect = false;
                }
            }
        }
    }

    /**
     * isCheck is true when the row was just selected and false when it was deselected; position is
     * the row's adapter index at bind time.
     */
    public interface ItemListener {
        void changeSelect(boolean isCheck, int position);
    }

}
