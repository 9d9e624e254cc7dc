/*
 * Holds an editable list of SdyDotCompete records and shows each one as a RecyclerView row with
 * brand, spec, install location and a photo. Brand, spec and location are picked from DictMapModel
 * lists in dialogs, and each choice is written straight into the row's record, so getmList returns
 * the edited data. addData, deleteData and the row's delete icon grow or shrink the list: adding
 * stops at 50 entries and removing stops at one. A removal through the icon reports the new size
 * to OnItemClick.onClickCount. A photo tap goes to OnItemClick.onItemClick with the row position.
 */
package com.example.emprun.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.example.emprun.utils.MyDialogUtils;
import com.example.emprun.utils.ToastUtil;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 网点信息竞品
 */
public class DotInfoCompeteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * addData appends a record only while the list holds fewer entries than this.
     */
    private static final int COUNT_MAX = 50;// 竞品间最多50套

    /**
     * Both removal paths act only while the list is longer than this, so neither of them takes the
     * list below one entry.
     */
    private static final int COUNT_MIN = 1;// 竞品间最少1套

    /**
     * The constructor fills a new ArrayList, so adding or removing rows leaves the caller's list
     * alone. The SdyDotCompete objects themselves are shared and are edited in place.
     */
    private List<SdyDotCompete> mList = new ArrayList<>();
    private Activity context;
    private DictMapModel dictMap;
    private BitmapUtils bit;
    private int width;
    /**
     * Receives photo taps and the list size after a row is removed with its delete icon.
     */
    private OnItemClick onItemClick;

    public DotInfoCompeteAdapter(Activity context, List<SdyDotCompete> list,
            DictMapModel dictMap, OnItemClick onItemClick) {
        this.context = context;
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        // A null or empty list leaves the adapter with no rows.
        mList.clear();
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        this.context = context;
        this.dictMap = dictMap;
        this.onItemClick = onItemClick;
        // Used below to load each record's picUrl into the photo view.
        bit = new BitmapUtils(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
            int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(
                R.layout.item_dotinformation_compete, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,
            final int position) {
        // The listeners below capture this record object, so each dialog choice writes into the
        // record shown in the row.
        final SdyDotCompete sdyDotCompete = mList.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;

        // 当竞品套数只剩一个时，设删除键不可见且点击无效果
        isVisbileDelete(viewHolder.ivItemDelete, mList.size());
        // Removes the entry at the position this row was bound with, reports the new size, and
        // then rebinds every row. The rebind is what refreshes the positions captured by the other
        // rows' listeners and the visibility of the delete icons. Example: with 3 rows, tapping
        // the icon of row 1 leaves 2 rows and calls onClickCount(2). With one row, the toast is
        // shown instead.
        viewHolder.ivItemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mList.size() > COUNT_MIN) {
                    mList.remove(position);
                    onItemClick.onClickCount(mList.size());
                    notifyDataSetChanged();
                } else {
                    ToastUtil.show(context, "竞品柜子最少1套");
                }
            }
        });

        // 品牌
        if (TextUtils.isEmpty(sdyDotCompete.brand)) {
            // An empty or null brand shows the prompt text. Otherwise ConfigUtils turns the stored
            // code into its display string.
            viewHolder.tvCompeteProductBrand.setText("请选择竞品品牌");
        } else {
            viewHolder.tvCompeteProductBrand.setText(ConfigUtils.getProductBrandString(sdyDotCompete.brand));
        }
        // The dialog lists dictMap.compete_product_brand. The chosen item's label goes on screen
        // and its value goes into the record, so the row shows the label while getmList carries
        // the value.
        viewHolder.rlCompeteProductBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDialogUtils.showCompeteProductsBrand(context,
                        dictMap.compete_product_brand,
                        new MyDialogUtils.OnItemChoosedNewListener() {
                            @Override
                            public void onItemChoosed(DictsMapTypeModel item) {
                                viewHolder.tvCompeteProductBrand.setText(item.label);
                                sdyDotCompete.brand = item.value;
                            }
                        });
            }
        });

        // 规格
        if (TextUtils.isEmpty(sdyDotCompete.type)) {
            viewHolder.tvCompeteProductSpecify.setText("请选择竞品规格");
        } else {
            viewHolder.tvCompeteProductSpecify.setText(ConfigUtils.getDotCompeteProductString(sdyDotCompete.type));
        }
        // Works the same way as the brand picker, but uses compete_product_model and writes into
        // type.
        viewHolder.rlCompeteProductSpecify
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyDialogUtils.showCompeteProductSpecify(context,
                                dictMap.compete_product_model,
                                new MyDialogUtils.OnItemChoosedNewListener() {
                                    @Override
                                    public void onItemChoosed(DictsMapTypeModel item) {
                                        viewHolder.tvCompeteProductSpecify
                                                .setText(item.label);
                                        sdyDotCompete.type = item.value;
                                    }
                                });
                    }
                });

        // 安装位置
        if (TextUtils.isEmpty(sdyDotCompete.location)) {
            viewHolder.tvInstallLocation.setText("请选择安装位置");
        } else {
            viewHolder.tvInstallLocation.setText(ConfigUtils.getInstallPositionString(sdyDotCompete.location));
        }
        // Works the same way again, with install_position, and writes into location.
        viewHolder.rlInstallLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDialogUtils.showInstallLocation(context,
                        dictMap.install_position,
                        new MyDialogUtils.OnItemChoosedNewListener() {
                            @Override
                            public void onItemChoosed(DictsMapTypeModel item) {
                                viewHolder.tvInstallLocation.setText(item.label);
                                sdyDotCompete.location = item.value;
                            }
                        });
            }
        });

        // 竞品照片
        bit.display(viewHolder.ivCompeteProductPhoto, sdyDotCompete.picUrl);
        // With no picUrl, the camera drawable serves as a placeholder background. With a URL, the
        // background is cleared so that only the loaded image shows.
        if (TextUtils.isEmpty(sdyDotCompete.picUrl)) {
            viewHolder.ivCompeteProductPhoto.setBackgroundDrawable(context
                    .getResources().getDrawable(R.mipmap.camera));
        } else {
            bit.display(viewHolder.ivCompeteProductPhoto, sdyDotCompete.picUrl);
            viewHolder.ivCompeteProductPhoto.setBackgroundDrawable(null);
        }
        // Passes the image view and this row's position to the callback. Nothing happens when no
        // callback was given.
        viewHolder.ivCompeteProductPhoto
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null) {
                            onItemClick.onItemClick(viewHolder.ivCompeteProductPhoto,
                                    position);
                        }
                    }
                });
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * Returns the live list, not a copy. Dialog edits and added or removed rows show through it,
     * and changes the caller makes appear on screen only after a notify call.
     */
    public List<SdyDotCompete> getmList() {
        return mList;
    }

    /**
     * Appends a blank record, which binds with the prompt texts and the camera placeholder. At 50
     * entries the call does nothing and shows no message.
     */
    public void addData() {
        if (mList.size() < COUNT_MAX) {
            SdyDotCompete infos = new SdyDotCompete();
            mList.add(infos);
            notifyDataSetChanged();
        }

    }

    /**
     * Removes the last entry, not a chosen one, and does not call onClickCount. At one entry it
     * shows the toast instead.
     */
    public void deleteData() {
        if (mList.size() > COUNT_MIN) {
            mList.remove(mList.size() - 1);
            notifyDataSetChanged();
        } else {
            ToastUtil.show(context, "竞品柜子最少1套");
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the icon keeps its space and the row layout does not
     * shift. Any count other than 1, including 0, shows the icon.
     */
    public void isVisbileDelete(ImageView imageView, int num) {
        if (num == 1) {
            imageView.setVisibility(View.INVISIBLE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The rl containers are the tap targets for the pickers, and the tv views beside them show the
     * current values.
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

    /**
     * Both callbacks come from the row listeners set in onBindViewHolder.
     */
    public interface OnItemClick {
        /**
         * 监听点击的接口
         */
        void onItemClick(ImageView iv, int position);

        void onClickCount(int count);
    }

    /**
     * Unlike the constructor, this keeps the caller's list object instead of copying it, so later
     * addData and deleteData calls change that list directly.
     */
    public void setList(List<SdyDotCompete> mList) {
        this.mList = mList;
        this.notifyDataSetChanged();
    }
}
