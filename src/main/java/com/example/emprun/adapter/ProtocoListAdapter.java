/*
 * Lists protocol records in a RecyclerView, one item_agreement row per record, and reports a
 * tapped row's record through OnItemClick. The adapter keeps its own list: the constructor copies
 * the given records, initData replaces them, and addData appends a page. Both initData and addData
 * refresh the whole list. canLoadMore compares the loaded count with a total from the caller to
 * decide whether another page is needed.
 */
package com.example.emprun.adapter;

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
import com.example.emprun.bean.SdyProtocolReturnInfoList;

import java.util.ArrayList;
import java.util.List;

public class ProtocoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned list; the caller's records are copied in, not kept by reference.
     */
    private List<SdyProtocolReturnInfoList> mList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater;
    private OnItemClick onItemClick;
    private ViewHolder holder;

    public ProtocoListAdapter(Activity context,List<SdyProtocolReturnInfoList> list,OnItemClick onItemClick){
        mContext = context;
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        inflater = LayoutInflater.from(context);
        this.onItemClick = onItemClick;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(mContext).inflate(
                R.layout.item_agreement, parent, false));
        return viewHolder;
    }

    /**
     * Returns the live list, not a copy, so changes made through it show only after the caller
     * notifies the adapter.
     */
    public List<SdyProtocolReturnInfoList> getmList() {
        return mList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The record is final so the click listener below hands this exact row's record to the
        // callback.
        final SdyProtocolReturnInfoList model = mList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_agreementCode.setText(model.protocolNum);
        viewHolder.tv_Company.setText(model.tenementName);
        viewHolder.tv_Address.setText(model.tenementAddress);
        viewHolder.tv_CreateMan.setText(model.protocolNum);
        viewHolder.tv_Style.setText(model.status);

        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null callback, row clicks do nothing.
                if(null != onItemClick)
                    onItemClick.onItemClick(model);
            }
        });

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return null == mList ? 0 : mList.size();
    }


    /**
     * orderList must not be null, since addAll on a null list throws.
     */
    public void initData(List<SdyProtocolReturnInfoList> orderList) {
        if (null == mList)
            mList = new ArrayList<>();
        else
            mList.clear();

        mList.addAll(orderList);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows, so a record that also appears in a later page shows twice.
     */
    public void addData(List<SdyProtocolReturnInfoList> orderList) {
        mList.addAll(orderList);
        notifyDataSetChanged();
    }

    /**
     * With totalCount 25, 20 loaded rows give true and 25 give false. A totalCount of 0 or less
     * always gives false.
     */
    public boolean canLoadMore(int totalCount) {
        if (totalCount <= 0)
            return false;
        else if (null != mList && mList.size() >= totalCount)
            return false;

        return true;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @InjectView(R.id.tv_agreementCode)
        TextView tv_agreementCode;
        @InjectView(R.id.tv_Company)
        TextView tv_Company;
        @InjectView(R.id.tv_Address)
        TextView tv_Address;
        @InjectView(R.id.tv_CreateMan)
        TextView tv_CreateMan;
        @InjectView(R.id.tv_Style)
        TextView tv_Style;
        @InjectView(R.id.ll_layout)
         LinearLayout llLayout;
        ViewHolder(View view) {
            super(view);
            // Fills the annotated fields through the matching injector before any bind reads them.
            ButterKnife.inject(this, view);
        }
    }

    public interface OnItemClick {
        public void onItemClick(SdyProtocolReturnInfoList model);
    }

}
