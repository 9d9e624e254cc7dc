/*
 * Shows MainCabinetList.MainCabinet rows for multiple selection and keeps their isSelect flags in
 * step with two outside sources. selectList holds items to show as checked, and ids holds item ids
 * to check on first display. Each bind fills the texts, applies ids once per id through
 * appliedIds, and then lets selectList decide the check mark when it is non-empty. A tap flips the
 * check mark and isSelect and calls ItemListener.changeSelect with only the position, so the
 * listener reads the state from getmList.
 */
package com.example.emprun.property.change.complete_add.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SelectDeputyCabinetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MainCabinetList.MainCabinet> mList = new ArrayList<>();
    /**
     * 回显的集合
     */
    public List<MainCabinetList.MainCabinet> selectList = new ArrayList<>();
    private Context context;
    private ItemListener onItemClick;
    /**
     * Ids to check when their row is first bound. When this is null, that step is skipped.
     */
    public String[] ids;
    /**
     * Ids already applied. Set.add returns false for a repeat, so each id is applied at most once
     * for the adapter's life, even across rebinds.
     */
    private final Set<String> appliedIds = new HashSet<>();

    /**
     * Copies the caller's items into the adapter's own list. ids is kept as given.
     */
    public SelectDeputyCabinetAdapter(Context context, List<MainCabinetList.MainCabinet> list, ItemListener onItemClick, String[] ids) {
        this.mList.clear();
        if (list != null && list.size() > 0) {
            this.mList.addAll(list);
        }
        this.context = context;
        this.onItemClick = onItemClick;
        this.ids = ids;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_addequipment, parent, false));

    }

    public List<MainCabinetList.MainCabinet> getmList() {
        return mList;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // model is mList.get(position), so the later writes through mList.get(position) change
        // this same object.
        final MainCabinetList.MainCabinet model = mList.get(position);
        final ViewHolder viewHolder = ((ViewHolder) holder);
        if (model.isSelect) {
            viewHolder.ivSelectOk.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivSelectOk.setVisibility(View.INVISIBLE);
        }

        viewHolder.tvAssetCode.setText(model.assetNo != null ? model.assetNo : "");

        // Only "1" and "2" set a label. Any other type, or null, shows no label.
        viewHolder.tvAssetType.setText("");
        if (model.assetType != null) {
            if ("1".equals(model.assetType)) {
                viewHolder.tvAssetType.setText("主柜");
            } else if ("2".equals(model.assetType)) {
                viewHolder.tvAssetType.setText("副柜");
            }
        }

        viewHolder.tvTvAssetModel.setText(model.cabinetName != null ? model.cabinetName : "");
        viewHolder.tvAddress.setText(model.dotStreet != null ? model.dotStreet : "");

        // A bind of a row whose id is in ids marks it selected and calls changeSelect, once: a row
        // already in selectList is left alone, since changeSelect would unselect it.
        if (ids != null) {
            Log.i("ddd", ids.length + ".....................length");
            boolean chosen = false;
            // chosen is true when any selectList item has this row's id. Example: with selectList
            // holding ids A and B, row B gives true.
            for (MainCabinetList.MainCabinet item : selectList) {
                chosen = chosen || item.id.equals(mList.get(position).id);
            }
            for (String id1 : ids) {
                if (id1.equals(mList.get(position).id) && appliedIds.add(id1) && !chosen) {
                    mList.get(position).isSelect = true;
                    onItemClick.changeSelect(position);
                    viewHolder.ivSelectOk.setVisibility(View.VISIBLE);
                }
            }
        }


        // When selectList is non-empty it decides the check mark, overriding what the earlier
        // steps set. A match sets true and stops, and each non-matching item before it sets false.
        // Example: with selectList [A, B], row B is set false by A and then true by B. An empty
        // selectList leaves the earlier state.
        for (MainCabinetList.MainCabinet item : selectList) {
            if (mList.get(position).id.equals(item.id)) {
                viewHolder.ivSelectOk.setVisibility(View.VISIBLE);
                mList.get(position).isSelect = true;
                break;
            } else {
                mList.get(position).isSelect = false;
                viewHolder.ivSelectOk.setVisibility(View.INVISIBLE);
            }
        }

        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    // The toggle reads the icon's visibility, not model.isSelect. GONE matches
                    // neither branch, yet changeSelect is still called.
                    if (viewHolder.ivSelectOk.getVisibility() == View.VISIBLE) {
                        viewHolder.ivSelectOk.setVisibility(View.INVISIBLE);
                        mList.get(position).isSelect = false;
                    } else if (viewHolder.ivSelectOk.getVisibility() == View.INVISIBLE) {
                        viewHolder.ivSelectOk.setVisibility(View.VISIBLE);
                        mList.get(position).isSelect = true;
                    }
                    // Only the position is reported, so the listener reads the new state from
                    // getmList.
                    onItemClick.changeSelect(position);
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
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<MainCabinetList.MainCabinet> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Example: with 10 items loaded, total 25 gives true, while total 10 or a negative total gives
     * false.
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
     * Counts selected items in the list passed in, which shadows the field mList. A null or empty
     * list gives 0.
     */
    public int hasSelected(List<MainCabinetList.MainCabinet> mList) {
        int num = 0;
        if (mList == null || mList.size() <= 0) {
            return 0;
        } else {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).isSelect) {
                    num++;
                }
            }
        }
        return num;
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
        void changeSelect(int position);
    }
}
