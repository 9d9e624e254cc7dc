/*
 * Shows a list of equipment records as RecyclerView rows and passes a tap on a row to the caller's
 * ItemListener together with that row's record. The adapter keeps its own list. The constructor
 * copies the given items into it, initData replaces its contents, addData appends to it, and both
 * of those then call notifyDataSetChanged. getmList returns that internal list itself, and
 * canLoadMore compares the list's size with a given total to decide whether more rows should be
 * requested.
 */
package com.example.emprun.equipmentinstall.adapter;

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

public class InstallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<EquipmentList.Equipment> mList = new ArrayList<>();
    private ItemListener onItemClick;
    private Context context;

    public InstallAdapter(Activity context, List<EquipmentList.Equipment> list, ItemListener listener) {
        this.mList.clear();
        // A null or empty list leaves the adapter empty and does not fail.
        if (list != null && list.size() > 0) {
            this.mList.addAll(list);
        }
        this.context = context;
        this.onItemClick = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_equipmentinstall_install, parent, false));
    }

    public List<EquipmentList.Equipment> getmList() {
        return mList;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The record is captured as final so the click listener below can reach it. Each bind
        // replaces the listener, so a tap reports the record most recently bound to that row.
        final EquipmentList.Equipment model = mList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // A null text field is shown as an empty string, not as the word null.
        viewHolder.tvPartnerName.setText(model.partnerName == null ? "" : model.partnerName);
        viewHolder.tvDotName.setText(model.dotName == null ? "" : model.dotName);
        viewHolder.tvEquipmentNum.setText(model.equipmentNum == null ? "" : model.equipmentNum);
        // Appending an empty string turns the value into a String, so setText shows it as text
        // whatever its type.
        viewHolder.tvInstallNumber.setText(model.installedNumber == null ? "" : model.installedNumber + "");
        viewHolder.tvDotStreet.setText(model.dotStreet == null ? "" : model.dotStreet);


        // The whole row layout is the tap target, and when the listener is null a tap does
        // nothing.
        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClick != null) {
                    onItemClick.itemClick(model);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Reports zero when mList is null, so the RecyclerView then shows no rows.
        return mList == null ? 0 : mList.size();
    }


    public interface ItemListener {
        void itemClick(EquipmentList.Equipment model);

    }

    @OnClick(R.id.ll_layout)
    public void onClick() {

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

    /**
     * 重置列表数据并刷新
     */
    public void initData(List<EquipmentList.Equipment> orderList) {
        // Replaces the contents instead of appending: holding 3 items and calling initData with 5
        // leaves exactly those 5. orderList must not be null, because addAll rejects null.
        if (mList == null) {
            mList = new ArrayList<>();
        } else {
            mList.clear();
        }
        mList.addAll(orderList);
        notifyDataSetChanged();
    }


    /**
     * Adds a further page after the existing rows and redraws the whole list. orderList must not
     * be null.
     */
    public void addData(List<EquipmentList.Equipment> orderList) {
        mList.addAll(orderList);
        notifyDataSetChanged();
    }


    /**
     * Returns false when totalCount is zero or less. Otherwise it returns true while the list
     * holds fewer items than totalCount: with 20 held, a total of 35 gives true and a total of 20
     * gives false.
     */
    public boolean canLoadMore(int totalCount) {
        return totalCount <= 0 ? false : !((mList != null) && (mList.size() >= totalCount));
    }


}
