/*
 * Lists CollectTaskList.CollectTask entries in a RecyclerView using the item_propterty_waitcollect
 * row, showing the point, device, location and where each task came from. Each row has two click
 * targets: tapping the whole row calls itemClick and tapping the button calls collect on the
 * OnItemClickListener, both with that row's task. The adapter owns its list: the constructor,
 * initData and addData fill it, and canLoadMore compares its size with a caller-given total to
 * gate paging.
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

public class WaitCollectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<CollectTaskList.CollectTask> mList = new ArrayList<CollectTaskList.CollectTask>();
    private OnItemClickListener onItemClick;

    /**
     * Copies a non-empty list, while null or empty gives zero rows. The listener may be null, in
     * which case both kinds of tap do nothing.
     */
    public WaitCollectListAdapter(Activity mContext, List<CollectTaskList.CollectTask> list, OnItemClickListener onItemClick) {
        mList.clear();
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        this.context = mContext;
        this.onItemClick = onItemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_propterty_waitcollect, parent, false));
        return viewHolder;
    }

    public List<CollectTaskList.CollectTask> getmList() {
        return mList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CollectTaskList.CollectTask model = mList.get(position);
        ViewHolder vHolder = (ViewHolder) holder;
        vHolder.tvDotName.setText(model.dotName == null ? "" : model.dotName);//机房名称
        vHolder.tvDotAddress.setText(model.dotStreet == null ? "" : model.dotStreet);//机房详细地址
        // equipmentId is joined onto an empty string, so any non-null value is shown through its
        // string form, and null is shown as empty text.
        vHolder.tvDeviceNum.setText(model.equipmentId == null ? "" : "" + model.equipmentId);//机柜编号或设备型号
        vHolder.tvLocation.setText(model.equipmentLocation == null ? "" : model.equipmentLocation);//机柜位置
        // taskBy "1" shows the assigned-task label. Any other value shows the rejected label plus
        // the on-site note picked by isScene "1" and the audit opinion in parentheses. For
        // example, taskBy "2", isScene "0" and auditOpinion null give 驳回-不需要去现场(). taskBy and
        // isScene are dereferenced directly, so a null in either throws NullPointerException
        // during binding.
        vHolder.tvTaskSource.setText(model.taskBy.equals("1") ? "任务分配" : "驳回-" + (model.isScene.equals("1") ? "需要去现场" : "不需要去现场") + "(" + (model.auditOpinion == null ? "" : model.auditOpinion) + ")");
        // The same taskBy test picks the button caption: "1" gives 采集 and anything else gives 编辑,
        // in step with the source label above.
        vHolder.button.setText(model.taskBy.equals("1") ? "采集" : "编辑");
        // Both listeners are set on every bind and capture the final model, so a recycled row
        // always reports the task it now shows.
        vHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.itemClick(model);
                }
            }
        });
        // The button has its own click listener and so takes its own taps, which makes pressing it
        // call collect rather than the row's itemClick.
        vHolder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.collect(model);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @OnClick({R.id.ll_layout})
    public void onClick() {
    }

    /**
     * 首次填充数据
     *
     * @param orderList
     */
    public void initData(List<CollectTaskList.CollectTask> orderList) {
        // Replaces all rows. A null orderList throws at addAll after the old rows have already
        // been cleared.
        if (mList == null) {
            mList = new ArrayList<CollectTaskList.CollectTask>();
        } else {
            mList.clear();
        }
        mList.addAll(orderList);
        notifyDataSetChanged();
    }

    /**
     * 填充更多数据
     *
     * @param orderList
     */
    public void addData(List<CollectTaskList.CollectTask> orderList) {
        // Appends a page to the end and redraws the whole list.
        mList.addAll(orderList);
        notifyDataSetChanged();
    }

    /**
     * 验证是否可以加载更多
     *
     * @param totalCount 总数
     */
    public boolean canLoadMore(int totalCount) {
        // Example: a total of 15 with 10 rows loaded returns true, and with 15 loaded returns
        // false. A total of zero or less always returns false.
        if (totalCount <= 0) {
            return false;
        } else if (mList != null && mList.size() >= totalCount) {
            return false;
        } else {
            return true;
        }
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_device_num)
        TextView tvDeviceNum;//设备编号
        @InjectView(R.id.tv_dot_name)
        TextView tvDotName;//点位名称
        @InjectView(R.id.tv_dot_address)
        TextView tvDotAddress;//点位地址
        @InjectView(R.id.tv_location)
        TextView tvLocation;//机柜位置
        @InjectView(R.id.tv_task_source)
        TextView tvTaskSource;//任务来源
        @InjectView(R.id.ll_right)
        LinearLayout llRight;
        @InjectView(R.id.button)
        TextView button;
        @InjectView(R.id.ll_layout)
        LinearLayout llLayout;

        /**
         * ButterKnife.inject sets the eight annotated fields before onBindViewHolder uses them.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * itemClick handles taps on the whole row and collect handles taps on the row's button, so an
     * implementer must handle both.
     */
    public interface OnItemClickListener {
        void itemClick(CollectTaskList.CollectTask taskList);

        void collect(CollectTaskList.CollectTask taskList);
    }
}
