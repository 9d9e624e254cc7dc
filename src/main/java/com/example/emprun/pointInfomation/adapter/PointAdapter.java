/*
 * Backs the points list. It keeps its own copy of the rows in mList, inflates one
 * item_dotinformation_no row per entry, and fills each row according to the page type fixed at
 * construction. The fragment updates it in two ways: initData and addData replace or append rows,
 * and dataSetChanged chooses between those by page number. canLoadMore compares the held row count
 * with the server total. Taps are forwarded to AddListener together with the row's DotInformation.
 */
package com.example.emprun.pointInfomation.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.example.emprun.R;
import com.example.emprun.bean.DotInformation;

import java.util.ArrayList;
import java.util.List;

public class PointAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    /**
     * Starts empty and is never set to null. The constructor and the update methods copy rows into
     * it instead of keeping the caller's list.
     */
    private List<DotInformation> mList = new ArrayList<>();
    private AddListener onItemClick;
    /**
     * Fixed by the constructor: 2 shows the processed layout and 1 the pending one.
     */
    private int pageType = 1;   //1代辦，2已辦


    public PointAdapter(Activity context, List<DotInformation> list, int type, AddListener onItemClick) {
        // Copies the elements, so later changes to the caller's list do not reach these rows. A
        // null or empty list gives no rows.
        mList.clear();
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        this.context = context;
        this.pageType = type;
        this.onItemClick = onItemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dotinformation_no, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position indexes mList directly, so every change to mList must be followed by
        // notifyDataSetChanged.
        final DotInformation dotInformation = mList.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        //小区名称
        viewHolder.tvCommunityName.setText(dotInformation.dotName != null ? dotInformation.dotName : "");
        //小区地址
        viewHolder.tvCommunityAddress.setText(dotInformation.dotStreet != null ? dotInformation.dotStreet : "");
        //位置等级
        viewHolder.tvLocationClassfication.setText(dotInformation.grade != null ? dotInformation.grade : "");
        // Only pageType 1 and 2 set the label, divider, edit button and tvTaskSource.
        if (pageType == 2) {//已处理
            viewHolder.item_point_source.setText("提交时间：");
            viewHolder.tv_item_point_line.setVisibility(View.GONE);
            viewHolder.tvEdit.setVisibility(View.GONE);
            viewHolder.tvTaskSource.setText(dotInformation.commitDate != null ? dotInformation.commitDate : "");
        } else if (pageType == 1) {//未处理
            viewHolder.item_point_source.setText("任务来源：");
            viewHolder.tv_item_point_line.setVisibility(View.VISIBLE);
            viewHolder.tvEdit.setVisibility(View.VISIBLE);

            // A rejected row shows whether a site visit is needed, from isScene "1" or "2", with
            // the audit opinion in brackets. Any other isScene clears the text, and every row that
            // is not rejected shows the fixed assignment text.
            if (dotInformation.auditStatus == 2) {//驳回
                if ("1".equals(dotInformation.isScene)) {
                    viewHolder.tvTaskSource.setText("驳回-需要去现场(" + (dotInformation.auditOpinion == null ? "" : dotInformation.auditOpinion) + ")");
                } else if ("2".equals(dotInformation.isScene)) {
                    viewHolder.tvTaskSource.setText("驳回-不需要去现场(" + (dotInformation.auditOpinion == null ? "" : dotInformation.auditOpinion) + ")");
                } else {
                    viewHolder.tvTaskSource.setText("");
                }
            } else {
                viewHolder.tvTaskSource.setText("任务分配");
            }
        }
        // Set on every bind, so a recycled holder's listener reports the row it now shows.
        viewHolder.llLayoutNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null)
                    onItemClick.itemClick(dotInformation);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * pageNo 1 replaces all rows, even with an empty list. Any other pageNo appends, and an empty
     * page there only shows a toast. orderList must not be null for pageNo 1; a null later page is
     * taken as empty.
     */
    public void dataSetChanged(List<DotInformation> orderList, int pageNo) {
        // With pageNo 2 and an empty or null page, only the toast appears and the rows are kept.
        if (pageNo != 1 && (orderList == null || (mList != null && orderList.size() <= 0))) {
            Toast.makeText(context, "没有更多数据了", Toast.LENGTH_LONG).show();
        } else {
            if (mList != null) {
                if (pageNo == 1) {
                    mList.clear();
                    mList.addAll(orderList);
                } else {
                    mList.addAll(orderList);
                }
                notifyDataSetChanged();
            }
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.item_point_name)
        TextView item_point_name;
        @InjectView(R.id.item_point_addr)
        TextView item_point_addr;
        @InjectView(R.id.item_point_grade)
        TextView item_point_grade;
        @InjectView(R.id.item_point_source)
        TextView item_point_source;
        @InjectView(R.id.tv_item_point_line)
        TextView tv_item_point_line;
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

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    public interface AddListener {
        void itemClick(DotInformation dotInformation);
    }


    /**
     * Returns the live list, not a copy, so changes made through it skip notifyDataSetChanged.
     */
    public List<DotInformation> getmList() {
        return mList;
    }

    /**
     * With totalCount 25, 20 rows gives true and 25 rows gives false. A total of 0 or less always
     * gives false.
     */
    public boolean canLoadMore(int totalCount) {
        if (totalCount <= 0)
            return false;
        if (mList == null || mList.size() < totalCount)
            return true;
        return false;
    }

    /**
     * list must not be null, because addAll throws on null.
     */
    public void initData(List<DotInformation> list) {
        if (mList == null)
            mList = new ArrayList<>();
        else
            mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends without an empty check; list must not be null.
     */
    public void addData(List<DotInformation> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

}
