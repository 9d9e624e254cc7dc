/*
 * Adapter for a list of editable asset rows, each showing a type, asset number, usage environment
 * and model. Type, environment and model are stored as 1-based numeric strings and turned into
 * display text by indexing lookup lists held in MyApplication. Rows of type "3" hide the model and
 * environment rows, and addCabinet and removeSideCabinet add or remove one such row at the end of
 * the list. The setters change one field of the row at a position and redraw the list.
 */
package com.example.emprun.property.collect.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.example.emprun.R;
import com.example.emprun.activity.MyApplication;
import com.example.emprun.property.collect.bean.AssetModel;

import java.util.ArrayList;
import java.util.List;

public class AssetDetailListAdapter extends BaseAdapter {

    /**
     * Rows are copied into this list, so later changes to the caller's list do not show here.
     */
    private List<AssetModel.Asset> mList = new ArrayList<>();
    private Context context;

    public AssetDetailListAdapter(Context context, List<AssetModel.Asset> orderList) {
        super();
        mList.clear();
        if (orderList != null && orderList.size() > 0)
            mList.addAll(orderList);
        this.context = context;
    }

    public List<AssetModel.Asset> getmList() {
        return mList;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they change when rows are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AssetModel.Asset model = mList.get(position);
        ViewHolder viewHolder;
        // A recycled row keeps its holder in the view tag, so the lookups run once per inflated
        // row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_assetdetail_list, null);
            viewHolder = new ViewHolder();

            viewHolder.tvAssetType = (TextView) convertView.findViewById(R.id.tv_assetType);
            viewHolder.tvAssetsNum = (TextView) convertView.findViewById(R.id.tv_Assets_num);
            viewHolder.tvServiceEnvironment = (TextView) convertView.findViewById(R.id.tv_service_environment);

            viewHolder.rlModel = (RelativeLayout) convertView.findViewById(R.id.rl_model);
            viewHolder.tvModel = (TextView) convertView.findViewById(R.id.tv_model);

            viewHolder.rlDeviceNum = (RelativeLayout) convertView.findViewById(R.id.rl_device_num);
            viewHolder.rlServiceEnvironment = (RelativeLayout) convertView.findViewById(R.id.rl_service_environment);
            viewHolder.rlModel = (RelativeLayout) convertView.findViewById(R.id.rl_model);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // model.assetType must be non-null here, because equals runs before the emptiness check;
        // type "2" adds the row position to its name, so type "2" at position 1 shows
        // deviceTypeList.get(1) followed by "1".
        if (model.assetType.equals("2")) {
            viewHolder.tvAssetType.setText(TextUtils.isEmpty(model.assetType) ? ""
                    : MyApplication.deviceTypeList.get(Integer.valueOf(model.assetType) - 1) + position);
        } else {
            viewHolder.tvAssetType.setText(TextUtils.isEmpty(model.assetType) ? ""
                    : MyApplication.deviceTypeList.get(Integer.valueOf(model.assetType) - 1));
        }

        viewHolder.tvAssetsNum.setText(model.assetNo == null ? "" : model.assetNo);

        // Codes are 1-based: environment "2" shows environmentList.get(1), and a code of 0 or
        // beyond the list throws.
        viewHolder.tvServiceEnvironment.setText(TextUtils.isEmpty(model.usingEnvironment) ? "" :
                MyApplication.environmentList.get(Integer.valueOf(model.usingEnvironment) - 1));

        // Type "3" rows show only type and number, so the model and environment rows are hidden
        // and must be shown again when a recycled view is reused.
        if (model.assetType.equals("3")) {
            viewHolder.rlModel.setVisibility(View.GONE);
            viewHolder.rlServiceEnvironment.setVisibility(View.GONE);
        } else {
            viewHolder.rlModel.setVisibility(View.VISIBLE);
            viewHolder.rlServiceEnvironment.setVisibility(View.VISIBLE);
            // Model names come from mainList for type "1" and from vaiceList for type "2", using
            // the same 1-based indexing.
            if (model.assetType.equals("1")) {
                viewHolder.tvModel.setText(TextUtils.isEmpty(model.assetModel) ? "" :
                        MyApplication.mainList.get(Integer.valueOf(model.assetModel) - 1));
            } else if (model.assetType.equals("2")) {
                viewHolder.tvModel.setText(TextUtils.isEmpty(model.assetModel) ? "" :
                        MyApplication.vaiceList.get(Integer.valueOf(model.assetModel) - 1));
            }
        }
        return convertView;
    }

    /**
     * orderList must be non-null, since addAll is called on it; the list is replaced rather than
     * appended to.
     */
    public void initData(List<AssetModel.Asset> orderList) {
        if (mList == null) {
            mList = new ArrayList<>();
        } else {
            mList.clear();
        }
        mList.addAll(orderList);

        notifyDataSetChanged();
    }

    public void addData(List<AssetModel.Asset> orderList) {
        mList.addAll(orderList);
        notifyDataSetChanged();
    }

    /**
     * Example: totalCount 30 with 20 rows loaded allows another load; 30 rows loaded, or any
     * totalCount of 0 or less, does not.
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

    /**
     * The list must be non-empty, since the last row is read without a size check; only a trailing
     * type "3" row is removed.
     */
    public void removeSideCabinet() {
        if (mList != null && mList.get(mList.size() - 1).assetType.equals("3")) {
            mList.remove(mList.size() - 1);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends a blank row with only the type set to "3", and never a second one when the last row
     * already has that type; the list must be non-empty.
     */
    public void addCabinet() {
        if (mList != null && !mList.get(mList.size() - 1).assetType.equals("3")) {
            AssetModel.Asset asset = new AssetModel.Asset();
            asset.assetType = "3";
            mList.add(asset);
            notifyDataSetChanged();
        }
    }

    /**
     * A position at or past the end is ignored; a negative one would throw from get.
     */
    public void setDeviceNum(int position, String string) {
        if (mList != null && mList.size() > position) {
            mList.get(position).assetNo = string;
            notifyDataSetChanged();
        }
    }

    public void setEnvrioment(int position, String string) {
        if (mList != null && mList.size() > position) {
            mList.get(position).usingEnvironment = string;
            notifyDataSetChanged();
        }
    }

    public void setModel(int position, String string) {
        if (mList != null && mList.size() > position) {
            mList.get(position).assetModel = string;
            notifyDataSetChanged();
        }
    }

    static class ViewHolder {
        @InjectView(R.id.tv_assetType)
        TextView tvAssetType;
        @InjectView(R.id.siteName)
        TextView siteName;
        @InjectView(R.id.tv_Assets_num)
        TextView tvAssetsNum;
        @InjectView(R.id.rl_device_num)
        RelativeLayout rlDeviceNum;
        @InjectView(R.id.tv_service_environment)
        TextView tvServiceEnvironment;
        @InjectView(R.id.rl_service_environment)
        RelativeLayout rlServiceEnvironment;
        @InjectView(R.id.tv_model)
        TextView tvModel;
        @InjectView(R.id.rl_model)
        RelativeLayout rlModel;
        @InjectView(R.id.ll_layout)
        LinearLayout llLayout;
    }
}
