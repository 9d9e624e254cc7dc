/*
 * Shows a list of ChangeVillage rows in a RecyclerView and lets the user choose one by tapping it.
 * The adapter holds its own list. onBindViewHolder fills each row's texts from the model and draws
 * the check mark from isSelect. A tap flips isSelect, clears the flag on every other item through
 * setAllCheckNor when selecting, and reports the new state and position to ItemListener. initData
 * replaces the data and addData appends to it, canLoadMore compares the list size with a total,
 * and hasChoosed tells whether any item is selected.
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
import com.example.emprun.property.change.complete_add.bean.ChangeVillage;

import java.util.ArrayList;
import java.util.List;

public class SelectChangeVillageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ChangeVillage> mList = new ArrayList<>();
    private Context context;
    private ItemListener onItemClick;

    /**
     * Copies the caller's items into the adapter's own list, so later changes to the caller's list
     * do not show here. A null or empty list leaves it empty.
     */
    public SelectChangeVillageAdapter(Activity context, List<ChangeVillage> list, ItemListener onItemClick) {
        this.mList.clear();
        if (list != null && list.size() > 0) {
            this.mList.addAll(list);
        }
        this.context = context;
        this.onItemClick = onItemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder is a ViewHolder, which is why onBindViewHolder can cast without a check.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_changevillage, parent, false));

    }

    /**
     * Returns the live list, not a copy, so callers can read and change each isSelect flag.
     */
    public List<ChangeVillage> getmList() {
        return mList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final ChangeVillage model = mList.get(position);
        final ViewHolder viewHolder = ((ViewHolder) holder);
        if (model.isSelect) {
            viewHolder.ivSelectOk.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivSelectOk.setVisibility(View.INVISIBLE);
        }

        // Null fields show as empty text so a recycled row keeps no text from its previous item.
        viewHolder.tvDotName.setText(model.dotName != null ? model.dotName : "");
        viewHolder.tvDotAddress.setText(model.dotStreet != null ? model.dotStreet : "");
        viewHolder.tvPropertyName.setText(model.partnerName != null ? model.partnerName : "");
        viewHolder.tvRelateProtocols.setText(model.protocolNum != null ? model.protocolNum : "");

        // position is fixed at bind time. setAllCheckNor only changes the other models, and their
        // rows show the change when they are next bound.
        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (model.isSelect) {
                    mList.get(position).isSelect = false;
                    viewHolder.ivSelectOk.setVisibility(View.INVISIBLE);
                    onItemClick.changeSelect(false, position);
                } else {
                    mList.get(position).isSelect = true;
                    viewHolder.ivSelectOk.setVisibility(View.VISIBLE);
                    setAllCheckNor(position);
                    onItemClick.changeSelect(true, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return (mList == null) ? 0 : mList.size();
    }

    public void initData(List<ChangeVillage> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        } else {
            mList.clear();
        }
        // list must not be null, since addAll on null throws.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<ChangeVillage> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Example: with 20 items loaded, total 35 gives true, while total 20 or 0 gives false.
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
     * Clears isSelect on every item except currentPosition. That item's own flag is left as it is.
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
        @InjectView(R.id.tv_dotName)
        TextView tvDotName;
        @InjectView(R.id.tv_dot_Address)
        TextView tvDotAddress;
        @InjectView(R.id.tv_propertyName)
        TextView tvPropertyName;
        @InjectView(R.id.tv_RelateProtocols)
        TextView tvRelateProtocols;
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
