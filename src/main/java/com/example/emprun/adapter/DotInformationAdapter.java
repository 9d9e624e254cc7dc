/*
 * Shows a list of DotInformation items in a RecyclerView, using one of two row layouts picked by
 * pageType when the adapter is built. The constructor copies the caller's list into the adapter's
 * own ArrayList. After that, initData replaces its contents and addData appends to it, and both
 * then redraw every row with notifyDataSetChanged. onBindViewHolder fills the row's text views
 * from the item at that position and sends a tap on the row container to AddListener.itemClick.
 * canLoadMore compares how many items are held against a total count the caller supplies, for
 * paging.
 */
package com.example.emprun.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.example.emprun.R;
import com.example.emprun.bean.DotInformation;

import java.util.ArrayList;
import java.util.List;

public class DotInformationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    /**
     * Owned by the adapter; getmList hands out this same list, so changes made through it reach
     * the rows only after the adapter is notified.
     */
    private List<DotInformation> mList = new ArrayList<>();
    private AddListener onItemClick;
    // 1 uses the item_dotinformation_no layout, anything else item_dotinformation_yes
    private int pageType = 1;

    /**
     * A null or empty list leaves the adapter empty; otherwise the items are copied in, so later
     * changes to the caller's list do not affect the rows.
     */
    public DotInformationAdapter(Activity context,List<DotInformation> list,int pageType,AddListener onItemClick) {
        mList.clear();
        if (null != list && list.size()> 0){
            mList.addAll(list);
        }
        this.context = context;
        this.pageType = pageType;
        this.onItemClick = onItemClick;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored and getItemViewType is not overridden, so every row gets the same
        // holder class; the casts in onBindViewHolder match because pageType is assigned only in
        // the constructor.
        return  pageType == 1 ? new DotInformationAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dotinformation_no, parent, false)): new DotInformationAdapter.ViewHolder1(LayoutInflater.from(context).inflate(R.layout.item_dotinformation_yes, parent, false));
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DotInformation dotInformation = mList.get(position);
        if (pageType ==1 ){
            DotInformationAdapter.ViewHolder viewHolder = (DotInformationAdapter.ViewHolder) holder;
            // The listener is set again on every bind so a recycled row reports the item it now
            // shows, not the one it was created for.
            viewHolder.llLayoutNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onItemClick) {
                        onItemClick.itemClick(dotInformation);
                    }
                }
            });
            // For status 2 the label depends on isScene and carries the audit opinion in brackets.
            // An isScene other than "1" or "2" clears the label. Every other status gets
            // the task-assignment label.
            if (dotInformation.auditStatus == 2){//工单状态 2:驳回，根据是否需要去现场判断
                // Example: auditStatus 2, isScene "2" and auditOpinion "x" give the no-site
                // rejection label followed by "(x)"; a null opinion gives empty brackets.
                if ("1".equals(dotInformation.isScene)) {//1:需要去现场2：不需要去现场
                    viewHolder.tvTaskSource.setText("驳回-需要去现场(" + (dotInformation.auditOpinion == null ? "" : dotInformation.auditOpinion) + ")");
                }else if ("2".equals(dotInformation.isScene)) {
                    viewHolder.tvTaskSource.setText("驳回-不需要去现场(" + (dotInformation.auditOpinion == null ? "" : dotInformation.auditOpinion) + ")");
                }else {
                    // The label is written in every branch because the row may be recycled and
                    // would otherwise keep the previous item's label.
                    viewHolder.tvTaskSource.setText("");
                }
            }else {
                viewHolder.tvTaskSource.setText("任务分配");
            }
            // Null fields become empty text, and each field is written on every bind for the same
            // recycling reason.
            viewHolder.tvCommunityName.setText(dotInformation.dotName!= null ? dotInformation.dotName:"");
            viewHolder.tvCommunityAddress.setText(dotInformation.dotStreet != null ? dotInformation.dotStreet:"");
            viewHolder.tvLocationClassfication.setText(dotInformation.grade != null ? dotInformation.grade:"");
        }else {
            // Any pageType other than 1, for example 0 or 2, takes this branch; there is no status
            // label here, and commitDate fills tvTaskTime.
            DotInformationAdapter.ViewHolder1 viewHolder = (DotInformationAdapter.ViewHolder1) holder;
            viewHolder.llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onItemClick) {
                        onItemClick.itemClick(dotInformation);
                    }
                }
            });
            viewHolder.tvCommunityName.setText(dotInformation.dotName != null ? dotInformation.dotName:"");
            viewHolder.tvCommunityAddress.setText(dotInformation.dotStreet != null ? dotInformation.dotStreet:"");
            viewHolder.tvDotClassfication.setText(dotInformation.grade != null ? dotInformation.grade:"");
            viewHolder.tvTaskTime.setText(dotInformation.commitDate != null ? dotInformation.commitDate:"");
        }
    }
    /**
     * Returns the live backing list, not a copy.
     */
    public List<DotInformation> getmList(){
        return mList;
    }
    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public interface AddListener {

        void itemClick(DotInformation dotInformation);
    }

    /**
     * orderList must not be null, since ArrayList.addAll(null) throws NullPointerException; an
     * empty list clears the adapter.
     */
    public void initData(List<DotInformation> orderList) {
        if (null == mList) {
            mList = new ArrayList<>();
        } else {
            mList.clear();
        }

        mList.addAll(orderList);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing items, so 20 held plus a page of 10 gives 30 rows. Duplicates are
     * not filtered, and the whole list is redrawn rather than only the new range.
     */
    public void addData(List<DotInformation> orderList) {
        mList.addAll(orderList);
        notifyDataSetChanged();
    }

    /**
     * Returns true while fewer items are held than totalCount. Example: totalCount 25 with 20 held
     * gives true, and with 25 or 30 held gives false; a totalCount of 0 or less always gives
     * false.
     */
    public boolean canLoadMore(int totalCount) {
        boolean canLoad = true;
        if (totalCount <= 0) {
            canLoad = false;
        } else {
            if (mList == null)
                canLoad = true;
            else if (mList.size() >= totalCount) {
                canLoad = false;
            }
        }

        return canLoad;
    }

    /**
     * Holder for the pageType 1 layout; ButterKnife.inject runs in the constructor, so the
     * injected fields are filled before the adapter binds.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{

        ViewHolder(View view){
            super(view);
            ButterKnife.inject(this,view);
        }
        @InjectView(R.id.tv_communityName)
        TextView tvCommunityName;
        @InjectView(R.id.tv_communityAddress)
        TextView tvCommunityAddress;
        @InjectView(R.id.tv_location_classfication)
        TextView tvLocationClassfication;
        @InjectView(R.id.tv_taskSource)
        TextView tvTaskSource;
        @InjectView(R.id.tv_edit)
        TextView tvEdit;
        @InjectView(R.id.ll_layout_no)
        LinearLayout llLayoutNo;
    }
    /**
     * Holder for every other pageType; its fields are filled the same way from the
     * item_dotinformation_yes row.
     */
    static class ViewHolder1 extends RecyclerView.ViewHolder{

        ViewHolder1(View view){
            super(view);
            ButterKnife.inject(this,view);
        }

        @InjectView(R.id.tv_communityName)
        TextView tvCommunityName;
        @InjectView(R.id.tv_communityAddress)
        TextView tvCommunityAddress;
        @InjectView(R.id.tv_dot_classfication)
        TextView tvDotClassfication;
        @InjectView(R.id.ll_content)
        LinearLayout llContent;
        @InjectView(R.id.tv_taskTime)
        TextView tvTaskTime;

    }
}
