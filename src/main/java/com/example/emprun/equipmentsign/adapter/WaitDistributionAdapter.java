/*
 * Shows equipment entries waiting for distribution as RecyclerView rows with partner name, dot
 * name, equipment number and dot street. Each row has two tap targets: the whole row reports
 * itemClick and the tv_distribution view reports distribution, both to one DistibutionListener.
 * The adapter keeps its own list: the constructor copies the first items, initData replaces them,
 * addData appends a further page, and canLoadMore compares the list size with a total to decide
 * whether paging goes on.
 */
package com.example.emprun.equipmentsign.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.example.emprun.R;
import com.example.emprun.equipmentsign.bean.EquipmentList;

import java.util.ArrayList;
import java.util.List;

public class WaitDistributionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own copy of the items; the lists passed in are copied, not kept.
     */
    private List<EquipmentList.Equipment> mList = new ArrayList<>();

    private Context context;

    private DistibutionListener onItemClick;

    /**
     * A null or empty list leaves the adapter empty. The context is kept to get a LayoutInflater
     * when rows are created.
     */
    public WaitDistributionAdapter(Activity context, List<EquipmentList.Equipment> list, DistibutionListener onItemClick) {
        mList.clear();
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        this.context = context;
        this.onItemClick = onItemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_equipmentsign_wait_distribution, parent, false));
    }

    /**
     * Returns the live list, so outside changes must be followed by a notify call to refresh the
     * rows.
     */
    public List<EquipmentList.Equipment> getmList() {
        return mList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final EquipmentList.Equipment model = mList.get(position);

        final ViewHolder viewHolder = (ViewHolder) holder;

        // Null fields are shown as empty text so a recycled row does not keep an earlier item's
        // values.
        viewHolder.tvPartnerName.setText(model.partnerName == null ? "" : model.partnerName);
        viewHolder.tvDotName.setText(model.dotName == null ? "" : model.dotName);
        // equipmentNum becomes text by concatenation, so it is shown as its toString form.
        viewHolder.tvEquipmentNum.setText(model.equipmentNum == null ? "" : "" + model.equipmentNum);
        viewHolder.tvDotStreet.setText(model.dotStreet == null ? "" : model.dotStreet);

        // A new listener is set on each bind so a tap reports the item now bound to this row.
        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 if (onItemClick != null) {
                     onItemClick.itemClick(model);
                 }
            }
        });

        // This separate listener on tv_distribution reports distribution rather than itemClick for
        // the same item.
        viewHolder.tvDistribution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.distribution(model);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @OnClick(R.id.ll_layout)
    public void onClick() {
    }

    /**
     * Holds the row's views once ButterKnife.inject has filled them; onBindViewHolder relies on
     * every field being non-null.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_partnerName)
        TextView tvPartnerName;
        @InjectView(R.id.tv_dotName)
        TextView tvDotName;
        @InjectView(R.id.tv_equipmentNum)
        TextView tvEquipmentNum;
        @InjectView(R.id.tv_dotStreet)
        TextView tvDotStreet;
        @InjectView(R.id.ll_right)
        LinearLayout llRight;
        @InjectView(R.id.tv_distribution)
        TextView tvDistribution;
        @InjectView(R.id.ll_layout)
        LinearLayout llLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    //初始化数据
    public void initData(List<EquipmentList.Equipment> orderList) {
        // A null orderList makes addAll throw; an empty one clears all rows.
        if (mList == null)
            mList = new ArrayList<>();
        else
            mList.clear();
        mList.addAll(orderList);
        notifyDataSetChanged();
    }

    //添加加载更多数据
    public void addData(List<EquipmentList.Equipment> orderList) {
        // Appends after the current items; a null orderList throws here as well.
        mList.addAll(orderList);
        notifyDataSetChanged();
    }

    /**
     * 判断有没有更多
     */
    public boolean canLoadMore(int maxTotal) {
        // False when maxTotal is zero or negative, or when the list holds maxTotal items or more.
        // Example: 10 loaded with maxTotal 30 gives true, and 30 loaded gives false.
        return maxTotal <= 0 ? false : mList != null && mList.size() >= maxTotal ? false : true;
    }

    /**
     * Callers get itemClick for a tap on the row and distribution for a tap on its distribution
     * view.
     */
    public interface DistibutionListener {
        void itemClick(EquipmentList.Equipment equipment);

        void distribution(EquipmentList.Equipment equipment);
    }
}
