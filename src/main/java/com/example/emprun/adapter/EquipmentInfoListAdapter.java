/*
 * Shows EquipmentInfoModel items in a RecyclerView, using item_equipmentinfo rows when
 * collectIndex is 1 and item_equipmentinfo2 rows otherwise. The constructor copies the given list.
 * initData then replaces that copy and addData appends to it, each followed by a full
 * notifyDataSetChanged, and canLoadMore compares the held count with a total the caller gives.
 * Rows of the first kind report a tap on tv_start through OnItemClick.start, and rows of the
 * second kind report a tap on the whole row through OnItemClick.onItemClick. Both holder classes
 * are inner classes, so each holder is tied to this adapter instance.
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
import butterknife.OnClick;

import com.example.emprun.R;
import com.example.emprun.bean.EquipmentInfoModel;

import java.util.ArrayList;
import java.util.List;

public class EquipmentInfoListAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Activity mContext;
    /**
     * Owned by the adapter and returned as is by getmList.
     */
    private List<EquipmentInfoModel> mList = new ArrayList<>();
    private OnItemClick onItemClick;
    // 1 uses the item_equipmentinfo layout, anything else item_equipmentinfo2
    private int collectIndex;

    /**
     * The parameter mList shadows the field, so the unqualified mList in the check is the caller's
     * list and this.mList is the adapter's copy. A null or empty argument leaves the adapter
     * empty.
     */
    public EquipmentInfoListAdapter(Activity context, List<EquipmentInfoModel> mList,int collectIndex, OnItemClick onItemClick) {
        this.mContext = context;
        this.mList.clear();
        if(null != mList && mList.size() > 0){
            this.mList.addAll(mList);
        }
        this.onItemClick = onItemClick;
        this.collectIndex = collectIndex;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder class depends on collectIndex alone, not on viewType; since collectIndex is
        // assigned only in the constructor, the casts in onBindViewHolder match the holders
        // created here.
        return collectIndex  ==1 ? new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_equipmentinfo, parent, false)): new ViewHolder1(LayoutInflater.from(mContext).inflate(R.layout.item_equipmentinfo2, parent, false));
    }

    public List<EquipmentInfoModel> getmList(){
        return mList;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // position indexes mList directly, so it must be below getItemCount.
        final EquipmentInfoModel equipmentInfoModel = mList.get(position);
        if (collectIndex==1){
            ViewHolder viewHolder = (ViewHolder)holder;
            // taskSource 1 shows the assignment label, and 2 shows a rejection label with the
            // reason in brackets, chosen by isScene. An isScene other than "1" or "2" shows the
            // plain rejection label with the reason. Any other taskSource is shown as its number, so 3 shows "3".
            if (equipmentInfoModel.taskSource == 1){//1：任务分配；2：驳回
                // Every taskSource branch writes the label, so a recycled row never keeps the
                // previous item's text. Example: taskSource 2, isScene "1" and reason "x" give the
                // on-site rejection label followed by "(x)".
                viewHolder.tvTaskSource.setText("任务分配");
            }else if (equipmentInfoModel.taskSource == 2){
                if ("1".equals(equipmentInfoModel.isScene)){//1:需要去现场2：不需要去现场
                    viewHolder.tvTaskSource.setText("驳回-需要去现场("+equipmentInfoModel.reason+")");
                }else if ("2".equals(equipmentInfoModel.isScene)){
                    viewHolder.tvTaskSource.setText("驳回-不需要去现场("+equipmentInfoModel.reason+")");
                }else {
                    viewHolder.tvTaskSource.setText("驳回("+equipmentInfoModel.reason+")");
                }
            }else {
                viewHolder.tvTaskSource.setText(String.valueOf(equipmentInfoModel.taskSource));
            }
            // communityAddress fills tvCommunityAddress here and tvDetailAddress in the other
            // layout.
            viewHolder.tvCommunityAddress.setText(equipmentInfoModel.communityAddress == null ? "":equipmentInfoModel.communityAddress);
            viewHolder.tvCommunityName.setText(equipmentInfoModel.communityName == null ? "":equipmentInfoModel.communityName);
            viewHolder.tvEquipmentId.setText(equipmentInfoModel.equipmentId==null ? "":equipmentInfoModel.equipmentId);
            viewHolder.tvEquipmentLocation.setText(equipmentInfoModel.equipmentLocation==null ? "":equipmentInfoModel.equipmentLocation);
            // Re-registered on each bind so the tap reports the model at this position; the first
            // argument passed by this adapter is always the string "1".
            viewHolder.tvStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClick != null){
                        onItemClick.start("1",equipmentInfoModel);
                    }
                }
            });
        }else {
            // Any collectIndex other than 1 lands here, with no task-source label; acqDate is
            // shown as the task time.
            final ViewHolder1 viewHolder1 = (ViewHolder1)holder;
            viewHolder1.tvCommunityName.setText(equipmentInfoModel.communityName == null ? "":equipmentInfoModel.communityName);
            viewHolder1.tvDetailAddress.setText(equipmentInfoModel.communityAddress == null ? "":equipmentInfoModel.communityAddress);
            viewHolder1.tvEquipmentId.setText(equipmentInfoModel.equipmentId == null ? "":equipmentInfoModel.equipmentId);
            viewHolder1.tvTaskTime.setText(equipmentInfoModel.acqDate == null ? "":equipmentInfoModel.acqDate);
            // Here the whole row container is the tap target, and it calls onItemClick instead of
            // start.
            viewHolder1.llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClick != null){
                        onItemClick.onItemClick(equipmentInfoModel);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * start comes only from tvStart in collectIndex 1 rows, and onItemClick only from the
     * container of other rows; an implementation must supply both even if it uses one layout.
     */
    public interface OnItemClick{
        void start(String edit,EquipmentInfoModel equipmentInfoModel);
        void onItemClick(EquipmentInfoModel equipmentInfoModel);
    }

    /**
     * orderList must not be null, since ArrayList.addAll(null) throws NullPointerException; an
     * empty list empties the adapter.
     */
    public void initData(List<EquipmentInfoModel> orderList) {
        if (null == mList) {
            mList = new ArrayList<>();
        } else {
            mList.clear();
        }

        mList.addAll(orderList);
        notifyDataSetChanged();
    }

    /**
     * Appends without removing duplicates and redraws all rows; for example, 20 held plus 10 new
     * gives 30.
     */
    public void addData(List<EquipmentInfoModel> orderList) {
        mList.addAll(orderList);
        notifyDataSetChanged();
    }

    /**
     * Example: totalCount 50 with 40 held returns true, and with 50 held returns false; a
     * totalCount of 0 or less returns false whatever is held.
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
     * Holder for collectIndex 1 rows; its public fields are filled by ButterKnife.inject in the
     * constructor before binding.
     */
    class ViewHolder extends RecyclerView.ViewHolder{


        public ViewHolder(View view){
            super(view);
            ButterKnife.inject(this,view);
        }
        @InjectView(R.id.tv_equipmentId)
        public TextView tvEquipmentId;
        @InjectView(R.id.tv_communityName)
        public TextView tvCommunityName;
        @InjectView(R.id.tv_communityAddress)
        public TextView tvCommunityAddress;
        @InjectView(R.id.tv_equipmentLocation)
        public TextView tvEquipmentLocation;
        @InjectView(R.id.tv_taskSource)
        public TextView tvTaskSource;
        @InjectView(R.id.tv_start)
        public TextView tvStart;
    }

    /**
     * Holder for every other collectIndex; it has no tv_start, so its row offers only the
     * container tap.
     */
    class ViewHolder1 extends RecyclerView.ViewHolder{

        public ViewHolder1(View view){
            super(view);
            ButterKnife.inject(this,view);
        }
        @InjectView(R.id.tv_equipmentId)
        public TextView tvEquipmentId;
        @InjectView(R.id.tv_detailAddress)
        public TextView tvDetailAddress;
        @InjectView(R.id.tv_taskTime)
        public TextView tvTaskTime;
        @InjectView(R.id.tv_communityName)
        public TextView tvCommunityName;
        @InjectView(R.id.ll_content)
        public LinearLayout llContent;
    }

    /**
     * Target of the adapter-level injector for tv_start; taps on the rows' tv_start are handled by
     * the listener set in onBindViewHolder instead.
     */
    @OnClick(R.id.tv_start)
    public void onClick() {
    }
}
