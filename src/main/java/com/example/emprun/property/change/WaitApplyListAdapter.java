/*
 * Shows a list of ApplyChange records in a RecyclerView in one of two row styles, chosen once per
 * adapter by type. The constructor copies the given list, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder casts each holder back to that same class and copies the record's
 * fields into its TextViews. initData replaces the records and addData appends them, both
 * refreshing the whole list, while canLoadMore compares the loaded count with a total count for
 * paging. In the waiting style, the handle view passes its record to the listener's collect
 * method.
 */
package com.example.emprun.property.change;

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

import com.example.emprun.R;
import com.example.emprun.property.change.ApplyChangeList.ApplyChange;

import java.util.ArrayList;
import java.util.List;

public class WaitApplyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ApplyChange> mList = new ArrayList<>();
    private Context context;
    private OnItemClickListener onItemClick;
    /**
     * A value of 1 selects the waiting layout and ViewHolderWait; any other value selects the
     * all-changes layout and ViewHolder. It is set only in the constructor, which keeps the casts
     * in onBindViewHolder matching the holders that were created.
     */
    private int type = 1;

    public WaitApplyListAdapter(Activity activity, List<ApplyChange> list,
                                OnItemClickListener onItemClick, int type) {
        // The caller's list is copied into mList, so later changes to that list do not reach the
        // adapter; null or empty input leaves mList empty.
        mList.clear();
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        this.context = activity;
        this.onItemClick = onItemClick;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because getItemViewType is not overridden, so every row of one
        // adapter gets the same holder class.
        return type == 1 ?new ViewHolderWait(LayoutInflater.from(context).inflate(R.layout.item_equipchange_waitchange, parent, false)) :
        new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_equipchange_allchange, parent, false));
    }

    /**
     * Returns the live list, not a copy; changes made through it show on screen only after a
     * notify call.
     */
    public List<ApplyChange> getmList() {
        return mList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ApplyChange model = mList.get(position);
        if (type == 1) {
            final ViewHolderWait viewHolder = (ViewHolderWait) holder;
            // State id 99 labels the row as a rejection and shows returnCause; any other id labels
            // it as a change destination and shows gotos.
            if ("99".equals(model.nowStateId)) {
                viewHolder.tvReturn.setText("驳回原因:   ");
                viewHolder.tvReturnCause.setText(model.returnCause == null ? "" : model.returnCause);
            } else {
                viewHolder.tvReturn.setText("变更去向:   ");
                viewHolder.tvReturnCause.setText(model.gotos == null ? "" : model.gotos);
            }
            viewHolder.tvChangeType.setText(model.changeType == null ? "" : model.changeType);
            viewHolder.tvOpType.setText(model.opType == null ? "" : model.opType);
            viewHolder.tvDotName.setText(model.dotName == null ? "" : (new StringBuilder().append("").append(model.dotName).toString()));
            viewHolder.tvNowState.setText(model.nowState == null ? "" : model.nowState);
            // A new listener is set on every bind, so a recycled row reports the record it now
            // shows rather than the one it was created for.
            viewHolder.tvHandle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClick != null)
                        onItemClick.collect(model);
                }
            });
        } else {
            final ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvChangeType.setText(model.changeType == null ? "" : model.changeType);
            viewHolder.tvOpType.setText(model.opType == null ? "" : model.opType);
            viewHolder.tvDotName.setText(model.dotName == null ? "" : (new StringBuilder().append("").append(model.dotName).toString()));
            viewHolder.tvNowState.setText(model.nowState == null ? "" : model.nowState);
            // In this style the reason field shows createDate, and tvReturn keeps the layout's own
            // text because it is never set here.
            viewHolder.tvReturnCause.setText(model.createDate == null ? "" : model.createDate);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * 初始化数据
     */
    public void initData(List<ApplyChange> orderList) {
        // orderList must not be null, since ArrayList.addAll throws NullPointerException on null
        // input.
        if (mList == null) {
            mList = new ArrayList<ApplyChange>();
        } else {
            mList.clear();
        }
        mList.addAll(orderList);
        notifyDataSetChanged();
    }

    /**
     * 追加数据
     */
    public void addData(List<ApplyChange> orderList) {
        mList.addAll(orderList);
        notifyDataSetChanged();
    }

    /**
     * 判断是否可以继续加载
     *
     * @param totalCount 总共多少条
     */
    public boolean canLoadMore(int totalCount) {
        // For example, with totalCount 25, a list of 20 gives true and a list of 25 gives false; a
        // total of 0 or less gives false even if records are loaded.
        if (totalCount <= 0) {
            return false;
        } else if (mList == null || mList.size() < totalCount) {
            return true;
        }
        return false;
    }

    public interface OnItemClickListener {
        void collect(ApplyChange model);

        void itemClick(ApplyChange model);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_changeType)
        TextView tvChangeType;
        @InjectView(R.id.tv_opType)
        TextView tvOpType;
        @InjectView(R.id.tv_dotName)
        TextView tvDotName;
        @InjectView(R.id.tv_return)
        TextView tvReturn;
        @InjectView(R.id.tv_returnCause)
        TextView tvReturnCause;
        @InjectView(R.id.tv_nowState)
        TextView tvNowState;
        @InjectView(R.id.ll_right)
        LinearLayout llRight;
        @InjectView(R.id.tv_liner)
        TextView tvLiner;
        @InjectView(R.id.tv_handle)
        TextView tvHandle;
        @InjectView(R.id.ll_layout)
        LinearLayout llLayout;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    static class ViewHolderWait extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_changeType)
        TextView tvChangeType;
        @InjectView(R.id.tv_opType)
        TextView tvOpType;
        @InjectView(R.id.tv_dotName)
        TextView tvDotName;
        @InjectView(R.id.tv_return)
        TextView tvReturn;
        @InjectView(R.id.tv_returnCause)
        TextView tvReturnCause;
        @InjectView(R.id.tv_nowState)
        TextView tvNowState;
        @InjectView(R.id.ll_right)
        LinearLayout llRight;
        @InjectView(R.id.tv_liner)
        TextView tvLiner;
        @InjectView(R.id.tv_handle)
        TextView tvHandle;
        @InjectView(R.id.ll_layout)
        LinearLayout llLayout;

        ViewHolderWait(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

}
