/*
 * Lists cabinets in a RecyclerView and lets the user tick rows. Each bind fills a row from list
 * and may preselect it when its asset number is in ids. It then sets the tick and isSelect from
 * selectList, and finally installs a click handler that flips the tick and reports the position to
 * the listener. selectList is only read here, so whoever holds the adapter decides which rows end
 * up ticked. The selectList pass runs last in the bind and overrides any earlier tick on the row.
 */
package com.example.emprun.property.change.parts_add;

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
import java.util.List;

public class SelectCabinetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Rows in display order; getItemCount returns its size, so it must be non-null.
     */
    public List<MainCabinetList.MainCabinet> list;
    /**
     * Rows counted as chosen, matched to rows of list by id rather than by position.
     */
    public List<MainCabinetList.MainCabinet> selectList = new ArrayList<>();
    /**
     * Null when the two-argument constructor is used; clicks then leave the tick unchanged and
     * report nothing.
     */
    private PartsAddSelecteCabinetActivity.SelectCabinetListener listener;
    /**
     * Asset numbers to preselect; null turns preselection off.
     */
    public String[] ids;
    /**
     * Asset numbers from ids whose preselection has already been applied.
     */
    private List<String> appliedIds = new ArrayList<>();

    public SelectCabinetAdapter(List<MainCabinetList.MainCabinet> list, Context context) {
        this.list = list;
        this.context = context;
    }


    public SelectCabinetAdapter(List<MainCabinetList.MainCabinet> list, Context context, PartsAddSelecteCabinetActivity.SelectCabinetListener listener) {
        this.list = list;
        this.context = context;
        this.listener = listener;
    }

    public SelectCabinetAdapter(List<MainCabinetList.MainCabinet> list, Context context, PartsAddSelecteCabinetActivity.SelectCabinetListener listener, String[] ids) {
        this.list = list;
        this.context = context;
        this.listener = listener;
        this.ids = ids;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_addequipment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvItemCabinetCode.setText(list.get(position).assetNo);
        viewHolder.tvItemCabinetModel.setText(list.get(position).cabinetName);
        // An assetType of "1" shows the main-cabinet label and any other value the side-cabinet
        // label; equals is called on assetType, so it must be set.
        if (list.get(position).assetType.equals("1")) {
            viewHolder.tvItemCabinetType.setText("主柜");
        } else {
            viewHolder.tvItemCabinetType.setText("副柜");
        }
        // Each element of ids must be non-null. A match marks the row and reports its position to
        // the listener, once: a row already in selectList is left alone, since the listener would
        // unselect it.
        if (ids != null) {
            Log.i("ddd", ids.length + ".....................length");
            // Ends true when any selectList entry has the same id as this row.
            boolean chosen = false;
            for (MainCabinetList.MainCabinet bean : selectList) {
                chosen = chosen || bean.id.equals(list.get(position).id);
            }
            for (String id : ids) {
                if (id.equals(list.get(position).assetNo) && !appliedIds.contains(id)) {
                    appliedIds.add(id);
                    if (!chosen) {
                        list.get(position).isSelect = true;
                        listener.selectCabinetPosition(position);
                        viewHolder.ivSelectOk.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        viewHolder.tvItemCabinetAddr.setText(list.get(position).dotStreet);
        // The loop stops at the first matching id, and each earlier mismatch briefly unticks the
        // row. With selectList ids [A, B] and row id B, the first pass unticks it and the second
        // ticks it and breaks, so the row ends ticked exactly when some entry matches.
        if (selectList.size() != 0) {
            for (MainCabinetList.MainCabinet bean : selectList) {
                if (list.get(position).id.equals(bean.id)) {
                    viewHolder.ivSelectOk.setVisibility(View.VISIBLE);
                    list.get(position).isSelect = true;
                    break;
                } else {
                    list.get(position).isSelect = false;
                    viewHolder.ivSelectOk.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            viewHolder.ivSelectOk.setVisibility(View.INVISIBLE);
            list.get(position).isSelect = false;
        }

        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The tick's visibility, not isSelect, is read as the current state; position
                    // is the one captured at bind time, so the row must be rebound when positions
                    // shift.
                    if (viewHolder.ivSelectOk.getVisibility() == View.VISIBLE) {
                        viewHolder.ivSelectOk.setVisibility(View.INVISIBLE);
                        list.get(position).isSelect = false;
                    } else if (viewHolder.ivSelectOk.getVisibility() == View.INVISIBLE) {
                        viewHolder.ivSelectOk.setVisibility(View.VISIBLE);
                        list.get(position).isSelect = true;
                    }
                    // Reported on both select and unselect, so the listener has to work out the
                    // direction itself.
                    listener.selectCabinetPosition(position);
                }

            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // The base method forwards to the two-argument bind, so a payload update redoes the whole
        // row.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void updateItem(View view) {
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.iv_select_ok)
        ImageView ivSelectOk;
        @InjectView(R.id.tv_AssetCode)
        TextView tvItemCabinetCode;
        @InjectView(R.id.tv_AssetType)
        TextView tvItemCabinetType;
        @InjectView(R.id.tv_tv_AssetModel)
        TextView tvItemCabinetModel;
        @InjectView(R.id.tv_Address)
        TextView tvItemCabinetAddr;
        @InjectView(R.id.ll_right)
        LinearLayout llRight;
        @InjectView(R.id.ll_layout)
        LinearLayout llLayout;


        ViewHolder(View view) {
            super(view);
            // Fills the annotated fields through the generated injector, using the row's views.
            ButterKnife.inject(this, view);
        }
    }
}
