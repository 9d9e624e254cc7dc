/*
 * Lists the cabinets of one equipment asset, one row per SdyEquipmentAsset. Position 0 is the main
 * cabinet and each later position is a side cabinet. convert titles the row, shows its current
 * model by looking it up with ConfigUtils.getType in the string array for that kind of cabinet,
 * and on a tap opens MyDialogUtils.showSideCabinet with the choices for that position. A choice
 * updates the row's text at once and goes to the AssetListener together with the position. The
 * adapter does not write the choice into the data item itself.
 */
package com.example.emprun.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.emprun.R;
import com.example.emprun.bean.DictsMapTypeModel;
import com.example.emprun.bean.SdyEquipmentAsset;
import com.example.emprun.utils.ConfigUtils;
import com.example.emprun.utils.MyDialogUtils;
import com.example.emprun.utils.ViewHolderUtils;

import java.util.ArrayList;

public class EquipmentSpecficAdapter extends CommonAdapter<SdyEquipmentAsset> {
    private Context context;
    private AssetListener listener;
    private LayoutInflater inflater;
    private ArrayList<SdyEquipmentAsset> list;

    public EquipmentSpecficAdapter(ArrayList<SdyEquipmentAsset> data, Context context, int layoutId, AssetListener listener) {
        super(data, context, layoutId);
        this.list = data;
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void convert(final ViewHolderUtils holder, final SdyEquipmentAsset sdyEquipmentAsset, final int position) {
        // An exception while binding is printed, and the row stays as far as binding got.
        try {

            LinearLayout ll_cabinet = holder.getView(R.id.ll_cabinet);
            final TextView tv_model = holder.getView(R.id.tv_model);
            final TextView tvCabinetModel = holder.getView(R.id.tv_cabinet_model);
            // The placeholder is set first so that a recycled row with an empty equipmentModel
            // does not keep the previous row's model text.
            tvCabinetModel.setText("请选择资产型号");
            // Example: position 0 is titled 主柜 and resolves its model from cabinet_type, while
            // position 3 is titled 副柜3 and resolves from side_deputy_cabinet_type.
            if (position == 0) {
                tv_model.setText("主柜");
                if (!TextUtils.isEmpty(sdyEquipmentAsset.equipmentModel)) {
                    tvCabinetModel.setText(ConfigUtils.getType(context, R.array.cabinet_type, sdyEquipmentAsset.equipmentModel));
                }
            } else {
                tv_model.setText("副柜" + String.valueOf(position));
                if (!TextUtils.isEmpty(sdyEquipmentAsset.equipmentModel)) {
                    tvCabinetModel.setText(ConfigUtils.getType(context, R.array.side_deputy_cabinet_type, sdyEquipmentAsset.equipmentModel));
                }
            }

            // Each bind installs a new listener that replaces the old one, so a tap on a recycled
            // row uses this bind's position and text view.
            ll_cabinet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == 0) {
                        // The main cabinet's choices come from cabinet_type_noall, while its
                        // displayed model is looked up in cabinet_type.
                        MyDialogUtils.showSideCabinet(context, R.array.cabinet_type_noall, new MyDialogUtils.OnItemChoosedNewListener() {
                            @Override
                            public void onItemChoosed(DictsMapTypeModel item) {
                                // The text is set before the listener is called, so the row shows
                                // the choice even if the receiver stores nothing. A null label
                                // shows as empty.
                                tvCabinetModel.setText(item.label != null ? item.label : "");
                                listener.changeAsset(item, position);
                            }
                        });
                    } else {
                        MyDialogUtils.showSideCabinet(context, R.array.side_deputy_cabinet_type, new MyDialogUtils.OnItemChoosedNewListener() {
                            @Override
                            public void onItemChoosed(DictsMapTypeModel item) {
                                tvCabinetModel.setText(item.label != null ? item.label : "");
                                listener.changeAsset(item, position);
                            }
                        });
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public interface AssetListener {
        void changeAsset(DictsMapTypeModel model, int position);
    }

}
