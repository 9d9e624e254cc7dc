/*
 * Shows equipment records in a RecyclerView, one inflated row per record. The adapter holds its
 * own list, which the constructor fills and initData and addData replace or extend, each call
 * refreshing every row. Taps on a row's ll_layout or tv_distribution view pass that row's record
 * to a DistibutionListener. canLoadMore compares the held count with a given total.
 */
package com.example.emprun.equipmentinstall.adapter;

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

/**
 * 待领用
 */
public class WaitDistributionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the adapter's own copy of the rows. The constructor and initData copy into it, so the
     * caller's list object is not shared, though its records are.
     */
    private List<EquipmentList.Equipment> mList = new ArrayList<>();
    private Context context;
    private DistibutionListener onItemClick;

    /**
     * A null or empty list leaves the adapter empty. A null listener makes both taps do nothing.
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
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_equipmentinstall_wait_distribution, parent, false));
    }

    /**
     * Returns the live list, so changes made through it show only after a notify call.
     */
    public List<EquipmentList.Equipment> getmList() {
        return mList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both listeners are set again on every bind, so a recycled holder reports the record it
        // now shows rather than an earlier one. Null text fields appear as empty strings.
        final EquipmentList.Equipment model = mList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvPartnerName.setText(model.partnerName == null ? "" : model.partnerName);
        viewHolder.tvDotName.setText(model.dotName == null ? "" : model.dotName);
        viewHolder.tvEquipmentNum.setText(model.equipmentNum == null ? "" : model.equipmentNum+"");
        viewHolder.tvDotStreet.setText(model.dotStreet == null ? "" : model.dotStreet);
        viewHolder.tvEquipmentNum.setText(model.equipmentNum == null ? "" : model.equipmentNum);
        viewHolder.tvUnInstallNumber.setText(model.unInstallNumber == null ? "" : model.unInstallNumber + "");

        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null)
                    onItemClick.itemClick(model);
            }
        });

        viewHolder.tvDistribution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null)
                    onItemClick.distribution(model);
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
     * orderList must not be null, because addAll throws on null after the old rows are cleared.
     */
    public void initData(List<EquipmentList.Equipment> orderList) {
        if (mList == null)
            mList = new ArrayList<>();
        else
            mList.clear();
        mList.addAll(orderList);
        notifyDataSetChanged();
    }

    public void addData(List<EquipmentList.Equipment> orderList) {
        mList.addAll(orderList);
        notifyDataSetChanged();
    }

    /**
     * Returns false when the total is zero or less, or when the held rows already reach it. With
     * 20 rows, a total of 25 gives true and a total of 20 gives false.
     */
    public boolean canLoadMore(int totalCount) {
        boolean canLoad = true;
        if (totalCount <= 0)
            canLoad = false;
        else if (mList != null && mList.size() >= totalCount)
            canLoad = false;
        return canLoad;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_partnerName)
        TextView tvPartnerName;
        @InjectView(R.id.tv_dotName)
        TextView tvDotName;
        @InjectView(R.id.tv_equipmentNum)
        TextView tvEquipmentNum;
        @InjectView(R.id.tv_unInstallNumber)
        TextView tvUnInstallNumber;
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

    public interface DistibutionListener {
        void itemClick(EquipmentList.Equipment model);

        void distribution(EquipmentList.Equipment model);
    }

}
