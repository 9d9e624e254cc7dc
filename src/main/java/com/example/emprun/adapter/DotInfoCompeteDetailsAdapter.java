/*
 * Shows a list of SdyDotCompete records as read-only rows, each with a brand, spec, install
 * location and photo. The constructor copies the given records into its own list. onBindViewHolder
 * turns each stored code into display text through ConfigUtils and loads picUrl into the photo
 * view. No click listeners are set, so tapping a row changes nothing. getmList returns the
 * adapter's own list.
 */
package com.example.emprun.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.example.emprun.R;
import com.example.emprun.bean.DictMapModel;
import com.example.emprun.bean.DictsMapTypeModel;
import com.example.emprun.bean.SdyDotCompete;
import com.example.emprun.utils.ConfigUtils;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 网点信息竞品详情
 */
public class DotInfoCompeteDetailsAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int COUNT_MAX = 50;// 竞品间最多50套

    private static final int COUNT_MIN = 1;// 竞品间最少1套

    /**
     * Filled once by the constructor. Nothing in this class adds or removes entries after that.
     */
    private List<SdyDotCompete> mList = new ArrayList<>();
    private Activity context;
    private DictMapModel dictMap;
    private BitmapUtils bit;

    public DotInfoCompeteDetailsAdapter(Activity context, List<SdyDotCompete> list,
                                        DictMapModel dictMap) {
        this.context = context;
        mList.clear();
        // A null or empty list gives zero rows, and getItemCount then returns 0.
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        this.context = context;
        this.dictMap = dictMap;
        ArrayList<DictsMapTypeModel> compete_product_brand = dictMap.compete_product_brand;
        // Loads each record's picUrl into the photo view during binding.
        bit = new BitmapUtils(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(
                R.layout.item_dotinformation_compete_details, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,
                                 final int position) {
        // Each field falls back to the same prompt text as the editable adapter when it is empty
        // or null, so an unfilled record still shows a label in every slot.
        final SdyDotCompete sdyDotCompete = mList.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;

        // 品牌
        if (TextUtils.isEmpty(sdyDotCompete.brand)) {
            viewHolder.tvCompeteProductBrand.setText("请选择竞品品牌");
        } else {
            viewHolder.tvCompeteProductBrand.setText(ConfigUtils.getProductBrandString(sdyDotCompete.brand));
        }

        // 规格
        if (TextUtils.isEmpty(sdyDotCompete.type)) {
            viewHolder.tvCompeteProductSpecify.setText("请选择竞品规格");
        } else {
            viewHolder.tvCompeteProductSpecify.setText(ConfigUtils.getDotCompeteProductString(sdyDotCompete.type));
        }


        // 安装位置
        if (TextUtils.isEmpty(sdyDotCompete.location)) {
            viewHolder.tvInstallLocation.setText("请选择安装位置");
        } else {
            viewHolder.tvInstallLocation.setText(ConfigUtils.getInstallPositionString(sdyDotCompete.location));
        }

        // 竞品照片
        bit.display(viewHolder.ivCompeteProductPhoto, sdyDotCompete.picUrl);
        // The background is cleared for every row, so a record without a photo gets no camera
        // placeholder here, unlike in the editable adapter.
        viewHolder.ivCompeteProductPhoto.setBackgroundDrawable(null);
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public List<SdyDotCompete> getmList() {
        return mList;
    }

    /**
     * Hides the icon with INVISIBLE at exactly one, so it keeps its space. Any other count shows
     * it.
     */
    public void isVisbileDelete(ImageView imageView, int num) {
        if (num == 1) {
            imageView.setVisibility(View.INVISIBLE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds the same eight views as the editable row. ButterKnife.inject in the constructor fills
     * all of them from the details layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.iv_item_delete)
        ImageView ivItemDelete;
        @InjectView(R.id.tv_competeProduct_brand)
        TextView tvCompeteProductBrand;
        @InjectView(R.id.rl_competeProduct_brand)
        RelativeLayout rlCompeteProductBrand;
        @InjectView(R.id.tv_competeProduct_specify)
        TextView tvCompeteProductSpecify;
        @InjectView(R.id.rl_competeProduct_specify)
        RelativeLayout rlCompeteProductSpecify;
        @InjectView(R.id.tv_install_location)
        TextView tvInstallLocation;
        @InjectView(R.id.rl_install_location)
        RelativeLayout rlInstallLocation;
        @InjectView(R.id.iv_competeProduct_photo)
        ImageView ivCompeteProductPhoto;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    public interface OnItemClick {
        /**
         * 监听点击的接口
         */
        void onItemClick(ImageView iv, int position);

        void onClickCount(int count);
    }
}
