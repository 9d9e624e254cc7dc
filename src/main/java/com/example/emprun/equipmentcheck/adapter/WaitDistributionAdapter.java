/*
 * Lists equipment records awaiting distribution in a RecyclerView and sends taps on a row, or on
 * its distribution button, to a DistibutionListener. Rows come from a list the adapter owns: the
 * constructor fills it, initData replaces it and addData appends to it, each time followed by a
 * full refresh. getItemCount and onBindViewHolder both read that list. canLoadMore checks its size
 * against a total for paging.
 */
package com.example.emprun.equipmentcheck.adapter;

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
     * Backs every row. It starts empty, and none of the shown methods set it to null.
     */
    private List<EquipmentList.Equipment> mList=new ArrayList<>();
    private Context context ;
    private DistibutionListener onItemClick;

    /**
     * Copies the entries of list into the adapter's own list, so later changes to the caller's
     * list do not alter the rows; null or empty input leaves no rows.
     */
    public WaitDistributionAdapter(Activity context, List<EquipmentList.Equipment> list, DistibutionListener onItemClicks) {
        mList.clear();
        if(list!=null && list.size()>0){
            mList.addAll(list);
        }
        this.context = context;
        this.onItemClick = onItemClicks;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_equipmentcheck_wait_distribution, parent, false));
        return holder;
    }

    public List<EquipmentList.Equipment> getmList(){return mList;}

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
        // The cast is valid because onCreateViewHolder only builds this ViewHolder. tvEquipmentNum
        // shows distributeNumber here, and null values display as empty text; numbers are turned
        // into text by concatenation, so 7 shows as "7".
        final EquipmentList.Equipment model = mList.get(position);
        final ViewHolder holder = (ViewHolder)holders;
        holder.tvPartnerName.setText(model.partnerName==null?"":model.partnerName);
        holder.tvDotName.setText(model.dotName==null?"":model.dotName);
        holder.tvEquipmentNum.setText(model.distributeNumber==null?"":(model.distributeNumber+""));
        holder.tvDotStreet.setText(model.dotStreet == null?"":model.dotStreet);
        holder.tvUnInstallNumber.setText(model.checkNumber == null?"":(model.checkNumber+""));
        // Handlers are replaced on each bind and capture this model, so a reused row reports its
        // current record; with no listener, taps are ignored.
        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null){
                    onItemClick.itemClick(model);
                }
            }
        });
        holder.tvDistribution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClick!=null){
                    onItemClick.distribution(model);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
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
    @OnClick(R.id.ll_layout)
    public void onClick() {
    }


    /**
     * orderList must be non-null, as addAll on null throws.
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
     * Returns true only for a positive totalCount greater than the held count; for example, 10
     * held of 30 gives true, while 30 of 30 or a totalCount of -1 gives false.
     */
    public boolean canLoadMore(int totalCount) {
        if (totalCount <= 0)
            return false;
        if (mList != null && mList.size() >= totalCount)
            return false;
        return true;
    }
    public interface DistibutionListener{
        void itemClick(EquipmentList.Equipment model);
        void distribution(EquipmentList.Equipment model);
    }

}
