/*
 * Shows equipment records awaiting check in a RecyclerView, one row per record, and passes row
 * taps and taps on the row's install button to an ItemListener. The adapter keeps its own list:
 * the constructor fills it, initData replaces it and addData extends it, and each change is
 * followed by a full refresh. getItemCount and onBindViewHolder read that same list. canLoadMore
 * compares its size to a total count for paging.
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
import com.example.emprun.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class WaitCheckAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the list behind every row. It starts empty, and none of the methods here set it to
     * null.
     */
    private List<EquipmentList.Equipment> mList=new ArrayList<>();
    private Context context ;
    private ItemListener onItemClick;

    /**
     * Copies the entries of list into the adapter's own list, so later adds or removals on the
     * caller's list do not change the rows; a null or empty list leaves it empty.
     */
    public WaitCheckAdapter(Activity context, List<EquipmentList.Equipment> list, ItemListener onItemClicks) {
        mList.clear();
        if(list!=null && list.size()>0){
            mList.addAll(list);
        }
        this.context = context;
        this.onItemClick = onItemClicks;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_equipmentcheck_wait_check, parent, false));
        return holder;
    }

    public List<EquipmentList.Equipment> getmList(){return mList;}

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
        // The cast holds because onCreateViewHolder only creates this ViewHolder type. Null
        // strings and counts show as empty text, and counts become text by concatenation, so 3
        // becomes "3".
        final EquipmentList.Equipment model = mList.get(position);
        final ViewHolder holder = (ViewHolder)holders;
        holder.tvSignTime.setText(TimeUtils.getSignedTime(model.signTime));
        holder.tvPartnerName.setText(model.partnerName==null?"":model.partnerName);
        holder.tvDotName.setText(model.dotName==null?"":model.dotName);
        holder.tvEquipmentNum.setText(model.installedNumber==null?"":(model.installedNumber+""));
        holder.tvUnInstallNumber.setText(model.checkNumber==null?"":(model.checkNumber+""));
        holder.tvDotStreet.setText(model.dotStreet == null?"":model.dotStreet);
        // Both listeners are set again on each bind and capture this model, so a recycled row
        // reports the record it currently shows; taps do nothing when no listener was given.
        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null){
                    onItemClick.itemClick(model);
                }
            }
        });
        holder.tvInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClick!=null){
                    onItemClick.check(model);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_sign_time)
        TextView tvSignTime;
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
        @InjectView(R.id.tv_install)
        TextView tvInstall;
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
     * orderList must not be null, since addAll on null throws.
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
     * True only when totalCount is positive and fewer items are held; for example, 20 of 25 gives
     * true, while 25 of 25 or a totalCount of 0 gives false.
     */
    public boolean canLoadMore(int totalCount) {
        if (totalCount <= 0)
            return false;
        if (mList != null && mList.size() >= totalCount)
            return false;
        return true;
    }

    public interface ItemListener {
        void itemClick(EquipmentList.Equipment model);
        void check(EquipmentList.Equipment model);
    }
}
