/*
 * Lists yard sites in a RecyclerView, one item_yardplace row per YardPlaceModel, showing the name,
 * the district and the main, vice and side cabinet totals. Tapping a row's add button passes its
 * model to AddListener. The adapter keeps its own list: the constructor copies non-empty input,
 * initData replaces the contents and addData appends a page, and both refresh the whole list.
 * canLoadMore tells paging code whether the caller's total has been reached.
 */
package com.example.emprun.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.example.emprun.R;
import com.example.emprun.bean.YardPlaceModel;

import java.util.ArrayList;
import java.util.List;

public class YardPlaceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<YardPlaceModel> mList = new ArrayList<>();
    private AddListener listener;
    private Context context;

    public YardPlaceAdapter(Context mContext, List<YardPlaceModel> list, AddListener clickListener) {
        mList.clear();
        // A null or empty input leaves the list empty.
        if (list != null && list.size()>0) {
            mList.addAll(list);
        }
        this.context = mContext;
        this.listener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(
                R.layout.item_yardplace, parent, false));
        return viewHolder;
    }

    public List<YardPlaceModel> getmList() {
        return mList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        final YardPlaceModel model = mList.get(position);
        ViewHolder holder = (ViewHolder) holder1;
        // Counts are joined to an empty string to get text, so a count of 3 shows as "3". Passing
        // the int directly would be taken as a string resource id.
        holder.tvBianCounterNum.setText(""+model.sideCabinetCountAll);//旁压柜数量
        // A null name or district shows as blank text.
        holder.tvDistinct.setText(model.area!=null?model.area:"");//县区
        holder.tvYardName.setText(model.siteName!= null?model.siteName:"");//场地名称
        holder.tvMainCounterNum.setText(""+model.mainCabinetCountAll);//主压柜数量
        holder.tvSecondCounterNum.setText(""+model.viceCabinetCountAll);//副压柜数量
        holder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps with no listener are ignored.
                if(listener != null){
                    listener.add(model);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return null == mList ? 0 : mList.size();
    }

    public void initData(List<YardPlaceModel> orderList) {
        if (null == mList)
            mList = new ArrayList<>();
        else
            mList.clear();

        // orderList must not be null, since addAll on a null list throws.
        mList.addAll(orderList);
        notifyDataSetChanged();
    }

    public void addData(List<YardPlaceModel> orderList) {
        mList.addAll(orderList);
        notifyDataSetChanged();
    }

    /**
     * With totalCount 30, 10 loaded rows give true and 30 give false. Zero or negative totals give
     * false.
     */
    public boolean canLoadMore(int totalCount) {
        if (totalCount <= 0)
            return false;
        else if (null != mList && mList.size() >= totalCount)
            return false;

        return true;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        //场地名称
        @InjectView(R.id.tv_yard_name)
        TextView tvYardName;
        //县区
        @InjectView(R.id.tv_distinct)
        TextView tvDistinct;
        //主压柜数量
        @InjectView(R.id.tv_main_counter_num)
        TextView tvMainCounterNum;
        //副压柜数量
        @InjectView(R.id.tv_second_counter_num)
        TextView tvSecondCounterNum;
        //旁压柜数量
        @InjectView(R.id.tv_bian_counter_num)
        TextView tvBianCounterNum;
        //选中
        @InjectView(R.id.tv_add)
        TextView tvAdd;
        public ViewHolder(View itemView) {
            super(itemView);
            // Injects the annotated fields through the matching injector as each holder is
            // created.
            ButterKnife.inject(this,itemView);
        }
    }

    public interface AddListener {
        public void add(YardPlaceModel model);
    }

}
