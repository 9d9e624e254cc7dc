/*
 * Shows equipment entries awaiting signing in a RecyclerView and reports taps back to an
 * ItemListener. The adapter keeps its own list, filled by the constructor and replaced by initData
 * or extended by addData; both methods redraw the whole list. Each row is inflated once into a
 * ViewHolder, whose views are bound by ButterKnife. On every bind the row's texts and two click
 * handlers are set from that position's Equipment. canLoadMore compares the loaded count with a
 * server total to decide whether another page is needed.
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

import com.example.emprun.R;
import com.example.emprun.equipmentsign.bean.EquipmentList;
import com.example.emprun.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class WaitSignAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These adapter-level view fields are separate from the ViewHolder's; onBindViewHolder writes
     * only to the holder's copies.
     */
    @InjectView(R.id.tv_send_time)
    TextView tvSendTime;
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
    @InjectView(R.id.tv_sign)
    TextView tvSign;
    @InjectView(R.id.ll_layout)
    LinearLayout llLayout;
    /**
     * The adapter's own list: callers' lists are copied into it, so later changes to a caller's
     * list do not show here. getmList returns this same instance.
     */
    private List<EquipmentList.Equipment> mList = new ArrayList<>();
    private Context context;
    private ItemListener onItemClick;

    /**
     * A null or empty list leaves mList empty rather than failing.
     */
    public WaitSignAdapter(Activity context, List<EquipmentList.Equipment> list, ItemListener onItemClick) {
        mList.clear();
        if (null != list && list.size() > 0) {
            mList.addAll(list);
        }
        this.context = context;
        this.onItemClick = onItemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_equipmentsign_wait_sign, parent, false));
    }

    public List<EquipmentList.Equipment> getmList() {
        return mList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final EquipmentList.Equipment model = mList.get(position);
        // This cast always holds because onCreateViewHolder only ever returns this ViewHolder
        // type.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvSendTime.setText(TimeUtils.getSignedTime(model.applyDeliverTime));
        // Null strings are shown as empty text, so a recycled row never keeps the previous item's
        // value.
        viewHolder.tvPartnerName.setText(model.partnerName == null ? "" : model.partnerName);
        viewHolder.tvDotName.setText(model.dotName == null ? "" : model.dotName);
        viewHolder.tvEquipmentNum.setText(model.equipmentNum == null ? "" : model.equipmentNum + "");
        viewHolder.tvDotStreet.setText(model.dotStreet == null ? "" : model.dotStreet);

        // New listeners are set on every bind and capture this position's model, so a recycled row
        // reports the item it currently shows.
        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, taps on the row or the sign button are ignored.
                if (onItemClick != null) {
                    onItemClick.itemClick(model);
                }
            }
        });
        viewHolder.tvSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.sign(model);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Replaces the contents instead of appending. orderList must not be null, because
     * ArrayList.addAll throws on a null argument.
     */
    public void initData(List<EquipmentList.Equipment> orderList) {
        if(mList == null) {
            mList = new ArrayList<>();
        } else {
            mList.clear();
        }
        mList.addAll(orderList);
        notifyDataSetChanged();
    }

    /**
     * Appends one more page after the current entries. The whole list is redrawn, not only the new
     * range.
     */
    public void addData(List<EquipmentList.Equipment> orderList) {
        mList.addAll(orderList);
        notifyDataSetChanged();
    }

    /**
     * Example: with totalCount 25 and 20 loaded, the method returns true; with 25 loaded it
     * returns false; with a total of 0 or below it returns false whatever is loaded.
     */
    public boolean canLoadMore(int totalCount) {
        if (totalCount <= 0) {
            return false;
        }
        if (mList != null && mList.size() >= totalCount) {
            return false;
        }

        return true;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_send_time)
        TextView tvSendTime;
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
        @InjectView(R.id.tv_sign)
        TextView tvSign;
        @InjectView(R.id.ll_layout)
        LinearLayout llLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * itemClick fires for a tap anywhere on llLayout, and sign fires only for tvSign. Both receive
     * the Equipment bound to that row.
     */
    public interface ItemListener {
        void itemClick(EquipmentList.Equipment model);

        void sign(EquipmentList.Equipment model);
    }
}
