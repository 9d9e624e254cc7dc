/*
 * Shows MainCabinetList.MainCabinet rows in a RecyclerView for single selection. Each bind fills
 * the asset number, type label, cabinet name and street from the model and draws the check mark
 * from isSelect. A tap on a row flips its check mark and reports the new state with its position
 * to ItemListener, and choosing a row also clears isSelect on every other item. initData replaces
 * the items and addData appends to them, canLoadMore compares the size with a total, and
 * hasChoosed tells whether any item is selected.
 */
package com.example.emprun.property.change.complete_add.adapter;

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
import com.example.emprun.property.change.entity.MainCabinetList;

import java.util.ArrayList;
import java.util.List;

public class SelectMainCabinetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MainCabinetList.MainCabinet> mList = new ArrayList<>();
    private Context context;
    private ItemListener onItemClick;

    /**
     * Copies the given items into the adapter's own list. A null or empty list leaves it empty.
     */
    public SelectMainCabinetAdapter(Activity context, List<MainCabinetList.MainCabinet> list, ItemListener onItemClick) {
        this.mList.clear();
        if (list != null && list.size() > 0) {
            this.mList.addAll(list);
        }
        this.context = context;
        this.onItemClick = onItemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as the deputy cabinet list. Every holder is a ViewHolder, so
        // the cast in onBindViewHolder holds.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_addequipment, parent, false));

    }

    /**
     * Returns the live list, so changes made through it show on the next bind.
     */
    public List<MainCabinetList.MainCabinet> getmList() {
        return mList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final MainCabinetList.MainCabinet model = mList.get(position);
        final ViewHolder viewHolder = ((ViewHolder) holder);
        if (model.isSelect) {
            viewHolder.ivSelectOk.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivSelectOk.setVisibility(View.INVISIBLE);
        }

        // Null fields show as empty text so recycled rows keep nothing from their previous item.
        viewHolder.tvAssetCode.setText(model.assetNo != null ? model.assetNo : "");
        // Any other type, or null, shows an empty label.
        viewHolder.tvAssetType.setText("");
        if (model.assetType != null) {
            if ("1".equals(model.assetType)){
                viewHolder.tvAssetType.setText("主柜");
            }else if ("2".equals(model.assetType)){
                viewHolder.tvAssetType.setText("副柜");
            }
        }
        viewHolder.tvTvAssetModel.setText(model.cabinetName != null ? model.cabinetName : "");
        viewHolder.tvAddress.setText(model.dotStreet != null ? model.dotStreet : "");

        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This branch reads model.isSelect as it was at bind time and writes no flag on
                // the clicked item. The new state reaches the listener only as the boolean,
                // together with the bind-time position.
                if (model.isSelect){ //从选中 到 取消选中
                    viewHolder.ivSelectOk.setVisibility(View.INVISIBLE);
                    onItemClick.changeSelect(false, position);
                }else { //取消选中 到 选中
                    // Clears the flag on every other item before the listener runs, and their rows
                    // show this when next bound.
                    setAllCheckNor(position);
                    viewHolder.ivSelectOk.setVisibility(View.VISIBLE);
                    onItemClick.changeSelect(true, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return (mList == null) ? 0 : mList.size();
    }

    public void initData(List<MainCabinetList.MainCabinet> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        } else {
            mList.clear();
        }
        // list must not be null, since addAll on null throws.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<MainCabinetList.MainCabinet> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Example: with 15 items loaded, total 40 gives true and total 15 gives false. A total of 0 or
     * less always gives false.
     */
    public boolean canLoadMore(int total) {
        if (total <= 0) {
            return false;
        }
        if (mList != null && mList.size() >= total) {
            return false;
        }
        return true;
    }

    /**
     * Returns at the first item with isSelect set. A null or empty list gives false.
     */
    public boolean hasChoosed() {
        if (mList == null || mList.size() == 0)
            return false;
        else {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).isSelect) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Leaves the item at currentPosition untouched.
     */
    private void setAllCheckNor(int currentPosition) {
        if (mList == null || mList.size() <= 0) {
            return;
        }
        for (int i = 0; i < mList.size(); i++) {
            if (i != currentPosition) {
                mList.get(i).isSelect = false;
            }

        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.iv_select_ok)
        ImageView ivSelectOk;
        @InjectView(R.id.tv_AssetCode)
        TextView tvAssetCode;
        @InjectView(R.id.tv_AssetType)
        TextView tvAssetType;
        @InjectView(R.id.tv_tv_AssetModel)
        TextView tvTvAssetModel;
        @InjectView(R.id.tv_Address)
        TextView tvAddress;
        @InjectView(R.id.ll_right)
        LinearLayout llRight;
        @InjectView(R.id.ll_layout)
        LinearLayout llLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }

    }

    public interface ItemListener {
        void changeSelect(boolean IsSelect, int position);
    }
}
