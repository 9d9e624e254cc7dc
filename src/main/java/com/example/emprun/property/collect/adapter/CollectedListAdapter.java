/*
 * Shows collected tasks in a RecyclerView, one row per task, with the dot name, street, equipment
 * id, location and commit date. Rows are created in onCreateViewHolder, and each holder's widgets
 * are injected in its constructor. onBindViewHolder then fills them from the task at that
 * position. A tap on a row hands the bound task to OnItemClickListener.itemClick. initData and
 * addData replace or extend the list for paged loading, and canLoadMore compares the loaded count
 * with the server total.
 */
package com.example.emprun.property.collect.adapter;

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
import com.example.emprun.property.collect.bean.CollectTaskList;

import java.util.ArrayList;
import java.util.List;

public class CollectedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private OnItemClickListener onItemClick;

    private List<CollectTaskList.CollectTask> mList =new ArrayList<>() ;

    /**
     * Copies the given tasks into the adapter's own list; a null or empty list leaves it empty.
     */
    public CollectedListAdapter(Activity context, List<CollectTaskList.CollectTask> list, OnItemClickListener onItemClick) {
        this.mList.clear();
        if (list != null && list.size() > 0)
            this.mList.addAll(list);
        this.context = context;
        this.onItemClick = onItemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating against the parent with attachToRoot false lets the row take its layout params
        // from the RecyclerView without being added to it.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_propterty_collected, parent, false));
        return holder;
    }

    public List<CollectTaskList.CollectTask> getmList() {
        return mList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final CollectTaskList.CollectTask model = mList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;

        // A null field shows as an empty string. The equipment id is turned into text by
        // concatenation before it is set.
        viewHolder.tvDotName.setText(model.dotName==null?"":model.dotName);
        viewHolder.tvDotAddress.setText(model.dotStreet==null?"":model.dotStreet);
        viewHolder.tvDeviceNum.setText(model.equipmentId==null?"":model.equipmentId+"");
        viewHolder.tvLocation.setText(model.equipmentLocation==null?"":model.equipmentLocation);
        viewHolder.tvCommitTime.setText(model.commitDate==null?"":model.commitDate);

        // The listener captures this bind's task, so a tap reports the task now shown in the row
        // even after recycling.
        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (onItemClick != null) {
                    onItemClick.itemClick(model);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void initData(List<CollectTaskList.CollectTask> orderList) {
        //初始化适配器
        if (mList == null)
            mList = new ArrayList<>();
        else
            mList.clear();
        mList.addAll(orderList);
        notifyDataSetChanged();
    }


    public void addData(List<CollectTaskList.CollectTask> orderList) {

        mList.addAll(orderList);
        notifyDataSetChanged();
    }


    @OnClick(R.id.ll_layout)
    public void onClick() {
    }


    /**
     * Same rule as the asset list: with a total of 20, loading 10 returns true and loading 20
     * returns false. A total of 0 or less returns false.
     */
    public  boolean canLoadMore(int totalCount) {
        if (totalCount<=0)
            return false;
        if (mList!=null&&mList.size()>=totalCount){

            return false;
        }
        return true;
    }



    public interface OnItemClickListener {

        void collect(CollectTaskList.CollectTask model);

        void itemClick(CollectTaskList.CollectTask model);

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_device_num)
        TextView tvDeviceNum;
        @InjectView(R.id.tv_dot_name)
        TextView tvDotName;
        @InjectView(R.id.tv_dot_address)
        TextView tvDotAddress;
        @InjectView(R.id.tv_location)
        TextView tvLocation;
        @InjectView(R.id.tv_commit_time)
        TextView tvCommitTime;
        @InjectView(R.id.ll_right)
        LinearLayout llRight;
        @InjectView(R.id.ll_layout)
        LinearLayout llLayout;

        /**
         * The widget fields are filled here at construction, so they are ready before the first
         * onBindViewHolder call.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
