/*
 * Shows an editable list of SdyDotCompete records, one row per record, and writes the user's
 * choices back into those records. Brand, specification and install location are picked from
 * dialogs built from the DictMapModel lists; the choice's label is shown and its value is stored
 * on the record. Rows can be added up to 50 and removed down to 1, and the caller reads the edited
 * records back through getmList. The OnItemClick callback is told when a row's photo is tapped and
 * reports the new count after a row's own delete button removes it.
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
import com.example.emprun.bean.DictMapModel;
import com.example.emprun.bean.DictsMapTypeModel;
import com.example.emprun.pointInfomation.bean.SdyDotCompete;
import com.example.emprun.utils.ConfigUtils;
import com.example.emprun.utils.MyDialogUtils;
import com.example.emprun.utils.ToastUtil;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class PointDetail2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Lower and upper bounds on the row count, enforced by deleteData and addData and, for the
     * lower bound, by the per-row delete button.
     */
    private static final int COUNT_MIN = 1;
    private static final int COUNT_MAX = 50;
    private Activity context;
    /**
     * Starts as a copy of the constructor's list; setList later replaces it with the caller's list
     * itself.
     */
    private List<SdyDotCompete> mList = new ArrayList<>();
    private final DictMapModel dictMap;
    private final BitmapUtils bit;
    private int width;
    /**
     * Receives photo taps and row-count changes.
     */
    private OnItemClick onItemClick;

    public PointDetail2Adapter(Activity context, List<SdyDotCompete> list, DictMapModel dictMap, OnItemClick onItemClick) {
        this.context = context;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        mList.clear();
        // A null or empty list leaves mList empty; the caller would then call addData to get the
        // first row.
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        this.context = context;
        this.dictMap = dictMap;
        this.onItemClick = onItemClick;
        bit = new BitmapUtils(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pointdetail2, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final SdyDotCompete sdyDotCompete = mList.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Delete controls are shown only when there are two or more rows, and the spacer view only
        // on the last of them; with one row both delete views are hidden. Example: 3 records show
        // delete on all rows and the spacer only at position 2.
        if (mList.size() > 1) {
            viewHolder.tv_pointdetail2_delete.setVisibility(View.VISIBLE);
            viewHolder.tv_item_pointdetail2.setVisibility(View.VISIBLE);
            if (position == mList.size() - 1) {
                viewHolder.v_item_pointdetail_height.setVisibility(View.VISIBLE);
            } else {
                viewHolder.v_item_pointdetail_height.setVisibility(View.GONE);
            }
        } else {
            viewHolder.tv_pointdetail2_delete.setVisibility(View.GONE);
            viewHolder.tv_item_pointdetail2.setVisibility(View.GONE);

        }

        // A listener is set on every bind, replacing the one from the holder's previous position.
        viewHolder.tv_pointdetail2_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the record at the position this row was bound to, reports the new size,
                // then notifyDataSetChanged rebinds every row so their stored positions and delete
                // visibility match the shortened list. With only one record it shows the
                // minimum-count toast instead.
                if (mList.size() > 1) {
                    mList.remove(position);
                    onItemClick.onClickCount(mList.size());
                    notifyDataSetChanged();
                } else {
                    ToastUtil.show(context, "竞品柜子最少1套");
                }

            }
        });


        // A null brand code shows the prompt text; otherwise ConfigUtils maps the stored code to
        // the shown text.
        viewHolder.tvCompeteProductBrand.setText(sdyDotCompete.brand != null ? ConfigUtils.getProductBrandString(sdyDotCompete.brand) : "请选择竞品品牌");
        viewHolder.rlCompeteProductBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDialogUtils.showCompeteProductsBrand(context, dictMap.compete_product_brand, new MyDialogUtils.OnItemChoosedNewListener() {
                    @Override
                    public void onItemChoosed(DictsMapTypeModel item) {
                        // The chosen label is shown at once and its value is written into the
                        // record without a rebind, so getmList returns the edit.
                        viewHolder.tvCompeteProductBrand.setText(item.label);
                        sdyDotCompete.brand = item.value;
                    }
                });

            }
        });
        viewHolder.tvCompeteProductSpecify.setText(sdyDotCompete.type != null ? ConfigUtils.getDotCompeteProductString(sdyDotCompete.type) : "请选择竞品规格");
        viewHolder.rlCompeteProductSpecify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDialogUtils.showCompeteProductSpecify(context, dictMap.compete_product_model, new MyDialogUtils.OnItemChoosedNewListener() {
                    @Override
                    public void onItemChoosed(DictsMapTypeModel item) {
                        // Same write-back as the brand dialog, for the specification list in
                        // dictMap.compete_product_model.
                        viewHolder.tvCompeteProductSpecify.setText(item.label);
                        sdyDotCompete.type = item.value;
                    }
                });
            }
        });

        viewHolder.tvInstallLocation.setText(sdyDotCompete.location != null ? ConfigUtils.getInstallPositionString(sdyDotCompete.location) : "请选择安装位置");
        viewHolder.rlInstallLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDialogUtils.showInstallLocation(context, dictMap.install_position, new MyDialogUtils.OnItemChoosedNewListener() {
                    @Override
                    public void onItemChoosed(DictsMapTypeModel item) {
                        // Same write-back as the brand dialog, for the install-position list in
                        // dictMap.install_position.
                        viewHolder.tvInstallLocation.setText(item.label);
                        sdyDotCompete.location = item.value;
                    }
                });

            }
        });

        bit.display(viewHolder.ivCompeteProductPhoto, sdyDotCompete.picUrl);
        // An empty or null picUrl shows the camera icon as background; a URL clears the background
        // so only the loaded image shows.
        if (TextUtils.isEmpty(sdyDotCompete.picUrl)) {
            viewHolder.ivCompeteProductPhoto.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.camera));
        } else {
            bit.display(viewHolder.ivCompeteProductPhoto, sdyDotCompete.picUrl);
            viewHolder.ivCompeteProductPhoto.setBackgroundDrawable(null);
        }

        viewHolder.ivCompeteProductPhoto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Passes the photo view and this row's position so the caller can attach a picture
                // to the matching record in getmList.
                if (onItemClick != null) {
                    onItemClick.onItemClick(viewHolder.ivCompeteProductPhoto, position);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        // Returns 0 if setList was given null.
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


    /**
     * Returns the list the adapter edits in place, not a copy, so changes by the caller affect the
     * rows shown.
     */
    public List<SdyDotCompete> getmList() {
        return mList;
    }


    /**
     * Appends a new SdyDotCompete from its no-arg constructor; at COUNT_MAX rows the call does
     * nothing and shows no message. onClickCount is not called here.
     */
    public void addData() {
        if (mList.size() < COUNT_MAX) {
            SdyDotCompete infos = new SdyDotCompete();
            mList.add(infos);
            notifyDataSetChanged();
        }
    }

    /**
     * Removes the last record when more than COUNT_MIN remain; at one row it shows the
     * minimum-count toast. onClickCount is not called here.
     */
    public void deleteData() {
        if (mList.size() > COUNT_MIN) {
            mList.remove(mList.size() - 1);
            notifyDataSetChanged();
        } else {
            ToastUtil.show(context, "竞品柜子最少" + COUNT_MIN + "套");
        }
    }


    /**
     * Keeps the given list itself, so later edits, additions and deletions change the caller's
     * list.
     */
    public void setList(List<SdyDotCompete> list) {
        mList = list;
        notifyDataSetChanged();
    }


    /**
     * Implemented by the adapter's owner; onItemClick gets the tapped photo view and row position,
     * onClickCount gets the list size after a row's delete button removes a record.
     */
    public interface OnItemClick {
        void onItemClick(ImageView imageView, int index);

        void onClickCount(int count);
    }

}
