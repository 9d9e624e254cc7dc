/*
 * Shows equipment records as RecyclerView rows with partnerName, dotName, installedNumber,
 * checkedNumber and dotStreet, and passes the record of a tapped row to an ItemListener. The
 * records live in the adapter's own list, mList: the constructor copies the first batch, initData
 * replaces them and addData appends to them, and both of these then redraw every row. canLoadMore
 * compares the size of that list with a total count to tell whether more records remain.
 */
package com.example.emprun.equipmentcheck.adapter;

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
import butterknife.OnClick;

import com.example.emprun.R;
import com.example.emprun.equipmentsign.bean.EquipmentList;

import java.util.ArrayList;
import java.util.List;

/**
 * 已验收的设备
 */

public class CheckAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Copies of the callers' lists go in here, so later changes to a caller's list do not reach
     * the rows.
     */
    private List<EquipmentList.Equipment> mList = new ArrayList<>();
    private ItemListener onItemClick;

    public interface ItemListener {
        void itemClick(EquipmentList.Equipment equipment);
    }

    /**
     * A null or empty list leaves the adapter empty, and a null listener makes row taps do
     * nothing.
     */
    public CheckAdapter(Activity activity, List<EquipmentList.Equipment> list, ItemListener listener) {
        mList.clear();
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        this.context = activity;
        this.onItemClick = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_equipmentchecklist_check, parent, false));
    }

    /**
     * Returns the live list itself rather than a copy, so changes made through it appear only
     * after a notify call.
     */
    public List<EquipmentList.Equipment> getmList() {
        return mList;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final EquipmentList.Equipment model = mList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Null fields show as empty text.
        viewHolder.tvPartnerName.setText(model.partnerName == null ? "" : model.partnerName);
        viewHolder.tvDotName.setText(model.dotName == null ? "" : model.dotName);
        // Appending "" makes a String, so the CharSequence form of setText is chosen; a value of 5
        // shows as "5".
        viewHolder.tvEquipmentNum.setText(model.installedNumber == null ? "" : model.installedNumber + "");
        viewHolder.tvInstallNumber.setText(model.checkedNumber == null ? "" : model.checkedNumber + "");
        viewHolder.tvDotStreet.setText(model.dotStreet == null ? "" : model.dotStreet);
        // The listener is set again on every bind, so a recycled row reports the record that is
        // now at its position.
        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClick!=null)onItemClick.itemClick(model);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.iv_arrow)
        ImageView ivArrow;
        @InjectView(R.id.tv_partnerName)
        TextView tvPartnerName;
        @InjectView(R.id.tv_dotName)
        TextView tvDotName;
        @InjectView(R.id.tv_equipmentNum)
        TextView tvEquipmentNum;
        @InjectView(R.id.tv_installNumber)
        TextView tvInstallNumber;
        @InjectView(R.id.tv_dotStreet)
        TextView tvDotStreet;
        @InjectView(R.id.ll_right)
        LinearLayout llRight;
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
     * orderList must not be null, because ArrayList.addAll throws on a null collection.
     */
    public void initData(List<EquipmentList.Equipment> orderList) {
        if (mList == null) {
            mList = new ArrayList<>();
        } else {
            mList.clear();
        }
        mList.addAll(orderList);
        notifyDataSetChanged();
    }

    public void addData(List<EquipmentList.Equipment> orderList) {
        mList.addAll(orderList);
        notifyDataSetChanged();
    }

    /**
     * True only when totalCount is positive and fewer records are held than that; for example, a
     * total of 25 with 20 held gives true, 25 held gives false, and a total of 0 gives false.
     */
    public boolean canLoadMore(int totalCount) {
        boolean canLoad = true;
        if (totalCount <= 0) {
            canLoad = false;
        } else {
            if (mList != null && mList.size() >= totalCount) {
                canLoad = false;
            }
        }
        return canLoad;
    }
}
