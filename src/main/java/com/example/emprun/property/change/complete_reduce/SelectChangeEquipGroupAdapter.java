/*
 * Lists equipment groups as rows that show a device number, dot name and location, so the user can
 * pick one group. Rows live in the adapter's own mList, which the constructor, initData and
 * addData fill, and the latter two redraw the whole list. A tap on a row flips its tick icon,
 * clears the other rows' flags and reports the new state and position through ItemListener.
 */
package com.example.emprun.property.change.complete_reduce;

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
 * 选择换电柜组
 */
public class SelectChangeEquipGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ItemListener onItemClick;
    private List<EquipGroup> mList = new ArrayList<>();

    public List<EquipGroup> getmList() {
        return mList;
    }

    /**
     * Copies the given rows instead of keeping the caller's list, so null or empty input leaves no
     * rows.
     */
    public SelectChangeEquipGroupAdapter(Activity context, List<EquipGroup> list, ItemListener onItemClick) {
        mList.clear();
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        this.context = context;
        this.onItemClick = onItemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_equipment_group, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The handler below reads model.isSelect at click time, so it sees later changes to this
        // same object, but it reports the position from this binding.
        final EquipGroup model = mList.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;

        // Each bind sets the icon and all three texts, with nulls shown as empty strings, so a
        // recycled view keeps nothing from its previous row.
        if(model.isSelect){
            ((ViewHolder) holder).ivSelectOk.setVisibility(View.VISIBLE);//设置图片可见
        }else{
            ((ViewHolder) holder).ivSelectOk.setVisibility(View.INVISIBLE);//设置图片不可见
        }

        ((ViewHolder) holder).tvDeviceNum.setText(model.devicesNo != null ? model.devicesNo : "");
        ((ViewHolder) holder).tvDotName.setText(model.dotName != null ? model.dotName : "");
        ((ViewHolder) holder).tvDotAddress.setText(model.equipmentLocation != null ? model.equipmentLocation : "");

        ((ViewHolder) holder).llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选中状态由监听方更新，这里只切换图标并清除其他项
                if(model.isSelect){
                    viewHolder.ivSelectOk.setVisibility(View.INVISIBLE);
                    onItemClick.changeSelect(false,position);
                }else{
                    setAllCheckNor(position);
                    viewHolder.ivSelectOk.setVisibility(View.VISIBLE);
                    onItemClick.changeSelect(true,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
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
     * Replaces all rows and redraws. orderList must not be null, since ArrayList.addAll throws on
     * null.
     */
    public void initData(List<EquipGroup> orderList) {
        if (mList == null) {
            mList = new ArrayList<>();
        } else {
            mList.clear();
        }
        mList.addAll(orderList);
        notifyDataSetChanged();
    }

    public void addData(List<EquipGroup> orderList) {
        mList.addAll(orderList);
        notifyDataSetChanged();
    }

    /**
     * With totalCount 25, 20 rows give true and 25 give false. A totalCount of zero or less always
     * gives false.
     */
    public boolean canLoadMore(int totalCount) {
        if (totalCount <= 0) return false;
        return mList == null || mList.size() < totalCount;
    }


    /**
     * True once any row has isSelect set. An empty list gives false.
     */
    public boolean hasChoosed() {
        if (mList == null || mList.size() == 0) return false;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelect) {
                return true;
            }
        }
        return false;
    }

    public interface ItemListener {
        void changeSelect(boolean isCheck, int position);
    }

    /**
     * Clears isSelect on every row but position. Only the flags change, so rows on screen keep
     * their icons until they are bound again.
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
}
