/*
 * Feeds a ListView with the assets of one collect task and lets the user edit three properties of
 * each row: model, service environment and asset number. getView turns an asset's numeric string
 * codes into display labels by looking them up in lists held on MyApplication. Taps on a row's
 * sections go to the OnItemClickListener with the row position. The caller writes the chosen value
 * back with setModel, setEnvrioment or setDeviceNum, each of which refreshes the list. A trailing
 * asset of type "3" can be appended or removed with addCabinet and removeSideCabinet.
 */
package com.example.emprun.property.collect.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.example.emprun.R;
import com.example.emprun.activity.MyApplication;
import com.example.emprun.property.collect.bean.AssetModel;
import com.example.emprun.property.collect.bean.CollectTaskList;
import com.example.emprun.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AssetListAdapter  extends BaseAdapter{

    private Context   context;
    private OnItemClickListener onItemClick;
    private CollectTaskList.CollectTask collectTask;

    /**
     * The adapter's own list; callers' lists are copied into it. getmList hands out this same
     * instance, so edits made through it show up on the next refresh.
     */
    private List<AssetModel.Asset> mList =new ArrayList<>() ;

    /**
     * Copies the given assets rather than keeping the caller's list; a null or empty list leaves
     * the adapter empty.
     */
    public AssetListAdapter(Context context, List<AssetModel.Asset> list, CollectTaskList.CollectTask collectTask, OnItemClickListener onItemClick) {
        this.mList.clear();
        if (list != null && list.size() > 0)
            this.mList.addAll(list);
        this.context = context;
        this.onItemClick = onItemClick;
        this.collectTask = collectTask;
    }

    public List<AssetModel.Asset> getmList() {
        return mList;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        // Rows are filled by hand through findViewById here and keep the holder in the view tag.
        // The annotation-based injection on ViewHolder is not used on this path.
        final AssetModel.Asset model = mList.get(position);
        ViewHolder viewHolder;

        // A recycled row already carries its holder in its tag, so the lookups run only once per
        // new row view.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_asset_list, null);
            viewHolder = new ViewHolder();
            viewHolder.tvAssetType = (TextView) view.findViewById(R.id.tv_assetType);
            viewHolder.tvAssetsNum = (TextView) view.findViewById(R.id.tv_Assets_num);
            viewHolder.tvServiceEnvironment = (TextView) view.findViewById(R.id.tv_service_environment);
            viewHolder.rlModel = (RelativeLayout) view.findViewById(R.id.rl_model);
            viewHolder.tvModel = (TextView) view.findViewById(R.id.tv_model);
            viewHolder.rlDeviceNum = (RelativeLayout) view.findViewById(R.id.rl_device_num);
            viewHolder.rlServiceEnvironment = (RelativeLayout) view.findViewById(R.id.rl_service_environment);
            viewHolder.rlModel = (RelativeLayout) view.findViewById(R.id.rl_model);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Type codes are 1-based indexes into MyApplication.deviceTypeList: code "1" reads element
        // 0 and code "2" reads element 1. For type "2" the row position is also added into the
        // label. An empty code shows an empty label.
        if(model.assetType.equals("2"))
            viewHolder.tvAssetType.setText(TextUtils.isEmpty(model.assetType)?"":MyApplication.deviceTypeList.get(Integer.valueOf(model.assetType)-1)+position);
        else viewHolder.tvAssetType.setText(TextUtils.isEmpty(model.assetType)?"":MyApplication.deviceTypeList.get(Integer.valueOf(model.assetType)-1));

        viewHolder.tvAssetsNum.setText(model.assetNo==null?"":model.assetNo);
        // The environment code is likewise 1-based: "1" reads environmentList element 0.
        viewHolder.tvServiceEnvironment.setText(TextUtils.isEmpty(model.usingEnvironment)?"":MyApplication.environmentList.get(Integer.valueOf(model.usingEnvironment)-1));
        // Rows of type "3" hide the model and environment sections, leaving only the type and
        // asset number. Every other type makes both sections visible again, which a recycled row
        // may need.
        if(model.assetType.equals("3")){

            viewHolder.rlModel.setVisibility(View.GONE);
            viewHolder.rlServiceEnvironment.setVisibility(View.GONE);

        }else{
            viewHolder.rlModel.setVisibility(View.VISIBLE);
            viewHolder.rlServiceEnvironment.setVisibility(View.VISIBLE);

            // Type "1" reads its model label from mainList and type "2" from vaiceList, both
            // 1-based. Other types keep whatever model text the row already shows.
            if(model.assetType.equals("1"))
            viewHolder.tvModel.setText(TextUtils.isEmpty(model.assetModel)?"":MyApplication.mainList.get(Integer.valueOf(model.assetModel)-1));
            else if(model.assetType.equals("2")) {
                viewHolder.tvModel.setText(TextUtils.isEmpty(model.assetModel)?"":MyApplication.vaiceList.get(Integer.valueOf(model.assetModel)-1));
            }

        }

        // Listeners are set again on every bind, so a recycled row reports its current position
        // and not that of the asset it showed before.
        viewHolder.rlModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClick != null){
                    onItemClick.model(position);
                }
            }
        });

        viewHolder.rlServiceEnvironment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClick != null){
                    onItemClick.environment(position);
                }
            }
        });


        viewHolder.rlDeviceNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClick != null){

                    // When the task's taskBy is "2", tapping the asset number of any row not of
                    // type "3" shows a toast instead of calling scan. In every other case the tap
                    // goes to scan.
                    if(collectTask.taskBy!=null&&collectTask.taskBy.equals("2")&&!model.assetType.equals("3")){
                        ToastUtil.show(context,"主副柜资产编码不支持修改");
                    }else onItemClick.scan(position);
                }
            }
        });

        return view;
    }

    /**
     * Replaces the whole content with the given list and refreshes.
     */
    public void initData(List<AssetModel.Asset> orderList) {
        //初始化适配器
        if (mList == null)
            mList = new ArrayList<>();
        else
            mList.clear();
        mList.addAll(orderList);
        notifyDataSetChanged();
    }


    /**
     * Appends a page of assets to the current content and refreshes.
     */
    public void addData(List<AssetModel.Asset> orderList) {

        mList.addAll(orderList);
        notifyDataSetChanged();
    }


    /**
     * Returns true while fewer assets are loaded than the server total. For example, a total of 20
     * with 10 loaded gives true and with 20 loaded gives false. A total of 0 or less always gives
     * false.
     */
    public  boolean canLoadMore(int totalCount) {
        if (totalCount<=0)
            return false;
        if (mList!=null&&mList.size()>=totalCount){

            return false;
        }
        return true;
    }


    /**
     * Removes the last asset only when it is of type "3".
     */
    public void removeSideCabinet(){

        if(mList!=null&&mList.get(mList.size()-1).assetType.equals("3")){
            mList.remove(mList.size()-1);
            notifyDataSetChanged();
        }
    }


    /**
     * Appends a blank asset of type "3" only when the list is empty or does not already end with
     * one. Repeated calls therefore leave at most one trailing type-"3" entry.
     */
    public void addCabinet(){

        if(mList!=null&&(mList.isEmpty()||!mList.get(mList.size()-1).assetType.equals("3"))){

            AssetModel.Asset asset =new AssetModel.Asset();
            asset.assetType="3";
            mList.add(asset);

            notifyDataSetChanged();
        }
    }

    /**
     * Stores a new asset number for the row and refreshes. A position at or past the end of the
     * list is ignored.
     */
    public void setDeviceNum(int position,String deviceNum){

        if(mList!=null&&mList.size()>position){
            mList.get(position).assetNo=deviceNum;
            notifyDataSetChanged();
        }
    }

    /**
     * Stores the environment code for the row. It is read back in getView as a 1-based index, so
     * it must be a numeric string.
     */
    public void setEnvrioment(int position,String enviroment){

        if(mList!=null&&mList.size()>position){
            mList.get(position).usingEnvironment=enviroment;
            notifyDataSetChanged();
        }
    }


    /**
     * Stores the model code for the row. Like the environment code, it is read back as a 1-based
     * numeric index.
     */
    public void setModel(int position,String model){

        if(mList!=null&&mList.size()>position){
            mList.get(position).assetModel=model;
            notifyDataSetChanged();
        }
    }








/**
 * Receives the row position for taps on the model, environment and asset-number sections.
 */
public interface OnItemClickListener {

        void model(int position);

        void environment(int position);

        void scan(int position);

    }

    static class ViewHolder {
        @InjectView(R.id.tv_assetType)
        TextView tvAssetType;
        @InjectView(R.id.siteName)
        TextView siteName;
        @InjectView(R.id.iv_scan)
        ImageView ivScan;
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
