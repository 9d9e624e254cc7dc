/*
 * Shows a read-only list of SdyDotCompete records, one row per record, inflated from
 * item_point_already_detail2. The constructor copies the given records into the adapter's own
 * list. onBindViewHolder fills each row's brand, specification and install-location text by
 * passing the record's codes to ConfigUtils, showing a fixed prompt when a code is null, and loads
 * the photo from picUrl with xUtils BitmapUtils. No click listeners are attached to any row view,
 * so rows only display data.
 */
package com.example.emprun.pointInfomation.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.example.emprun.R;
import com.example.emprun.pointInfomation.bean.SdyDotCompete;
import com.example.emprun.utils.ConfigUtils;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class PointAlreadyDetail2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    /**
     * The adapter's own copy of the records; the caller's list is not kept, so later changes to it
     * do not appear here unless a new adapter is built.
     */
    private List<SdyDotCompete> mList = new ArrayList<>();
    private final BitmapUtils bit;
    private int width;

    public PointAlreadyDetail2Adapter(Activity context, List<SdyDotCompete> list) {
        this.context = context;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        mList.clear();
        // A null or empty list leaves mList empty, which gives zero rows.
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        this.context = context;
        // One BitmapUtils instance is shared by all rows for loading photos.
        bit = new BitmapUtils(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_point_already_detail2, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final SdyDotCompete sdyDotCompete = mList.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The spacer view is shown only on the last row, and only when there are two or more rows;
        // with a single row its visibility is left as the layout or a previous bind set it.
        // Example: with 3 records, positions 0 and 1 hide it and position 2 shows it.
        if (mList.size() > 1) {
            if (position == mList.size() - 1) {
                viewHolder.v_item_pointdetail_height.setVisibility(View.VISIBLE);
            } else {
                viewHolder.v_item_pointdetail_height.setVisibility(View.GONE);
            }
        }


        // A null brand code shows the prompt text in place of a name; otherwise ConfigUtils maps
        // the stored code to the shown text.
        viewHolder.tvCompeteProductBrand.setText(sdyDotCompete.brand != null ? ConfigUtils.getProductBrandString(sdyDotCompete.brand) : "请选择竞品品牌");


        viewHolder.tvCompeteProductSpecify.setText(sdyDotCompete.type != null ? ConfigUtils.getDotCompeteProductString(sdyDotCompete.type) : "请选择竞品规格");


        viewHolder.tvInstallLocation.setText(sdyDotCompete.location != null ? ConfigUtils.getInstallPositionString(sdyDotCompete.location) : "请选择安装位置");


        bit.display(viewHolder.ivCompeteProductPhoto, sdyDotCompete.picUrl);
        // With an empty or null picUrl the camera icon is set as the background placeholder; with
        // a URL the background is cleared so only the loaded bitmap shows. The background is set
        // on every bind because holders are reused across positions.
        if (TextUtils.isEmpty(sdyDotCompete.picUrl)) {
            viewHolder.ivCompeteProductPhoto.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.camera));
        } else {
            bit.display(viewHolder.ivCompeteProductPhoto, sdyDotCompete.picUrl);
            viewHolder.ivCompeteProductPhoto.setBackgroundDrawable(null);
        }

    }


    @Override
    public int getItemCount() {
        // mList is assigned once in this class, so this is the number of records copied in the
        // constructor.
        return mList != null ? mList.size() : 0;
    }


    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_pointdetail2_delete)
        TextView tv_pointdetail2_delete;
        @InjectView(R.id.tv_item_pointdetail2)
        TextView tv_item_pointdetail2;
        @InjectView(R.id.tv_competeProduct_brand)
        TextView tvCompeteProductBrand;
        @InjectView(R.id.rl_competeProduct_brand)
        LinearLayout rlCompeteProductBrand;
        @InjectView(R.id.tv_competeProduct_specify)
        TextView tvCompeteProductSpecify;
        @InjectView(R.id.rl_competeProduct_specify)
        LinearLayout rlCompeteProductSpecify;
        @InjectView(R.id.tv_install_location)
        TextView tvInstallLocation;
        @InjectView(R.id.rl_install_location)
        LinearLayout rlInstallLocation;
        @InjectView(R.id.iv_competeProduct_photo)
        ImageView ivCompeteProductPhoto;
        @InjectView(R.id.v_item_pointdetail_height)
        View v_item_pointdetail_height;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);


        }


    }


}
