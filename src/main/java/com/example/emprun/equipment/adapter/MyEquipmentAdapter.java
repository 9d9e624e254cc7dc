/*
 * Shows equipment records in a RecyclerView, one inflated item_myequipment row per record, and
 * reports a tap on a row to the AddListener given at construction. The adapter keeps its own list:
 * the constructor copies the passed records into it, initData replaces its contents and addData
 * appends a page, and both of these refresh the whole list with notifyDataSetChanged. canLoadMore
 * compares the stored count with a total to decide whether another page is due.
 */
package com.example.emprun.equipment.adapter;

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
import com.example.emprun.bean.MyEquipmentModel;

import java.util.ArrayList;
import java.util.List;

public class MyEquipmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MyEquipmentModel> mList = new ArrayList<>();

    private Context context;

    private AddListener onItemClick;

    /**
     * The elements are copied into mList instead of keeping the caller's list, so later changes to
     * that list do not show until initData or addData; a null or empty list leaves mList empty.
     */
    public MyEquipmentAdapter(Activity context, List<MyEquipmentModel> list, AddListener addListener) {
        mList.clear();
        if (list != null && list.size() > 0)
            mList.addAll(list);
        this.context = context;
        onItemClick = addListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false so that the RecyclerView, not the inflater, adds the row, while
        // passing the parent still lets the row's layout params resolve against it.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_myequipment, viewGroup, false));
    }

    /**
     * Returns the live internal list, not a copy; changing it without notifying the adapter leaves
     * the shown rows stale.
     */
    public List<MyEquipmentModel> getmList() {
        return mList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // model is final so the listener below captures this binding's record; a recycled holder
        // gets a new listener on each rebind, so a tap reports the record currently shown.
        final MyEquipmentModel model = mList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Null fields are shown as empty text so a recycled row does not keep text from its
        // previous record.
        viewHolder.tv_equipmentId.setText(model.deviceId == null ? "" : model.deviceId);
        viewHolder.tv_communityName.setText(model.dotName == null ? "" : model.dotName);
        viewHolder.tv_equipmentLocation.setText(model.finalDeviceLocation == null ? "" : model.finalDeviceLocation);

        // Any status other than "0" or "1", null included, shows no icon and no count.
        // With exceCount 3 the text reads "异常(3)".
        if ("0".equals(model.onlineStatus)) {//离线
            viewHolder.iv_gps.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.icon_wifi_off));
            if (model.exceCount == 0) {//正常
                viewHolder.tv_exceCount.setText("正常");
                viewHolder.tv_exceCount.setTextColor(context.getResources().getColor(R.color.text_green_22));
            } else {
                viewHolder.tv_exceCount.setText("异常(" + String.valueOf(model.exceCount) + ")");
                viewHolder.tv_exceCount.setTextColor(context.getResources().getColor(R.color.text_red_fe));
            }
        } else if ("1".equals(model.onlineStatus)) {
            viewHolder.iv_gps.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.icon_wifi_on));
            if (model.exceCount == 0) {//正常
                viewHolder.tv_exceCount.setText("正常");
                viewHolder.tv_exceCount.setTextColor(context.getResources().getColor(R.color.text_green_22));
            } else {
                viewHolder.tv_exceCount.setText("异常(" + String.valueOf(model.exceCount) + ")");
                viewHolder.tv_exceCount.setTextColor(context.getResources().getColor(R.color.text_red_fe));
            }
        } else {
            // Clearing the icon and text here stops a recycled row from showing a previous
            // record's status.
            viewHolder.iv_gps.setBackgroundDrawable(null);
            viewHolder.tv_exceCount.setText("");
        }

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

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_equipmentId)
        TextView tv_equipmentId;
        @InjectView(R.id.tv_communityName)
        TextView tv_communityName;
        @InjectView(R.id.tv_equipmentLocation)
        TextView tv_equipmentLocation;
        @InjectView(R.id.iv_gps)
        ImageView iv_gps;
        @InjectView(R.id.tv_exceCount)
        TextView tv_exceCount;
        @InjectView(R.id.ll_layout)
        LinearLayout llLayout;

        ViewHolder(View item) {
            super(item);
            ButterKnife.inject(this, item);
        }
    }

    @OnClick(R.id.ll_layout)
    public void onClick() {
    }

    /**
     * 接口回调
     */
    public interface AddListener {
        void itemClick(MyEquipmentModel model);
    }

    /**
     * 初始化数据源
     */
    public void initData(List<MyEquipmentModel> orderList) {
        // orderList must not be null, since addAll would throw; an empty list leaves the adapter
        // showing no rows.
        if (mList == null) {
            mList = new ArrayList<>();
        } else {
            mList.clear();
        }
        mList.addAll(orderList);
        notifyDataSetChanged();
    }

    /**
     * 分页加载数据添加到列表
     */
    public void addData(List<MyEquipmentModel> orderList) {
        // Appends after the existing rows; notifyDataSetChanged rebinds every row, not only the
        // added ones.
        mList.addAll(orderList);
        notifyDataSetChanged();
    }

    /**
     * 判断是否可以加载
     */
    public boolean canLoadMore(int totalCount) {
        boolean canLoadMore = false;
        // True only for a positive total above the stored count: 20 rows held with a total of 45
        // gives true, 45 held gives false, and a total of 0 gives false.
        if (totalCount > 0 && (mList == null || mList.size() < totalCount)) {
            canLoadMore = true;
        }
        return canLoadMore;
    }
}
