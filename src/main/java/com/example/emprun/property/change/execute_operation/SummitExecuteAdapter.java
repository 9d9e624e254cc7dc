/*
 * Feeds a list of ExecuteOperateEntity.ItemsBean into rows inflated from item_select_addequipment.
 * Each row shows the asset number and dot name when they are present, plus an asset type label. It
 * also shows a model label taken from one of two string arrays, depending on whether the asset
 * type is "1". The list reference is kept as given, and a null list shows no rows.
 */
package com.example.emprun.property.change.execute_operation;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.example.emprun.R;
import com.example.emprun.property.change.parts_add.PartsAddSelecteCabinetActivity;
import com.example.emprun.utils.ConfigUtils;

import java.util.List;

public class SummitExecuteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ExecuteOperateEntity.ItemsBean> list;
    private Context context;
    private PartsAddSelecteCabinetActivity.SelectCabinetListener listener;

    public SummitExecuteAdapter(List<ExecuteOperateEntity.ItemsBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params while leaving the
        // attaching to RecyclerView.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_addequipment, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Only one holder type is ever created, so this cast holds for every position.
        ViewHolder viewHolder = (ViewHolder) holder;
        //对绑定的控件进行赋值操作
        if (!TextUtils.isEmpty(list.get(position).getAssetNo()))
            viewHolder.tvItemCabinetCode.setText(list.get(position).getAssetNo());
        // The asset type is turned into a string key and looked up in R.array.asset_type through
        // ConfigUtils. For example, type 1 becomes the key "1".
        viewHolder.tvItemCabinetType.setText(ConfigUtils.getType(context, R.array.asset_type, list.get(position).getAssetType() + ""));
        // Type "1" takes its model label from cabinet_type, and every other type uses
        // side_cabinet_type.
        if ("1".equals(list.get(position).getAssetType() + "")) {
            // If getAssetModel() is numeric, the addition runs before the string concatenation, so
            // model 0 becomes the key "1" and model 2 becomes "3".
            viewHolder.tvItemCabinetModel.setText(ConfigUtils.getType(context, R.array.cabinet_type, list.get(position).getAssetModel() + 1 + ""));
        } else {
            viewHolder.tvItemCabinetModel.setText(ConfigUtils.getType(context, R.array.side_cabinet_type, list.get(position).getAssetModel() + 1 + ""));
        }
        if (!TextUtils.isEmpty(list.get(position).getDotName()))
            viewHolder.tvItemCabinetAddr.setText(list.get(position).getDotName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return list == null ? 0 : list.size();
    }

    /**
     * Holds the row views that onBindViewHolder fills.
     */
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
            // The row view is both the target's view source and the root searched for the ids.
            ButterKnife.inject(this, view);
        }

    }
}
