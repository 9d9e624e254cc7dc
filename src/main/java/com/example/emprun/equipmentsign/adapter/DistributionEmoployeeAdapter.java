/*
 * Backs a RecyclerView of employees who can be assigned, showing each one's name, number and
 * mobile. A tap on a row passes that row's Employee to the ItemListener given at construction. The
 * adapter keeps its own list, which starts as a copy of the constructor argument. The screen
 * replaces the rows with initData or appends a page with addData, and both redraw the whole list.
 * canLoadMore compares the row count with a total to decide whether paging should go on.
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

import com.example.emprun.R;
import com.example.emprun.equipmentsign.bean.EmployeeList;

import java.util.ArrayList;
import java.util.List;

/**
 * 可分配人员列表. Tapping a row hands its Employee to ItemListener.
 */
public class DistributionEmoployeeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own copy of the rows. It starts empty, so a null or empty constructor list
     * gives zero rows instead of a null list.
     */
    private List<EmployeeList.Employee> mList = new ArrayList<>();

    private Context context;

    private ItemListener onItemClick;

    public DistributionEmoployeeAdapter(Activity context, List<EmployeeList.Employee> list, ItemListener onItemClick) {
        mList.clear();
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        this.context = context;
        this.onItemClick = onItemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, because RecyclerView attaches the
        // row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_equipmentsign_distribution_employee, parent, false));
    }

    /**
     * Returns the live list, not a copy, so a caller's changes show up only after a notify call.
     */
    public List<EmployeeList.Employee> getmList() {
        return mList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // model is final so the click listener below captures this row's own Employee. Each bind
        // replaces the listener, so a recycled view never reports the row it showed before.
        final EmployeeList.Employee model = mList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // A null field is shown as an empty string.
        viewHolder.tvName.setText(model.name == null ? "" : model.name);
        viewHolder.tvNo.setText(model.no == null ? "" : model.no);
        viewHolder.tvMobile.setText(model.mobile == null ? "" : model.mobile);
        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvNo;
        TextView tvMobile;
        LinearLayout llLayout;

        ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvNo = (TextView) view.findViewById(R.id.tv_no);
            tvMobile = (TextView) view.findViewById(R.id.tv_mobile);
            llLayout = (LinearLayout) view.findViewById(R.id.ll_layout);
        }
    }

    //初始化数据
    public void initData(List<EmployeeList.Employee> list) {
        // Replaces every row with list and redraws. An empty list clears the screen.
        if (mList == null)
            mList = new ArrayList<>();
        else
            mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    //添加加载更多数据
    public void addData(List<EmployeeList.Employee> list) {
        // Appends a loaded page after the current rows and keeps their order.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 判断有没有更多
     */
    public boolean canLoadMore(int maxTotal) {
        // Returns false when maxTotal is zero or negative, or when the rows held already reach it.
        // For example, maxTotal 25 gives true with 20 rows and false with 25 rows.
        return maxTotal <= 0 ? false : mList != null && mList.size() >= maxTotal ? false : true;
    }

    /**
     * Receives the tapped Employee. The adapter skips the call when no listener was given.
     */
    public interface ItemListener {
        void itemClick(EmployeeList.Employee employee);
    }
}
