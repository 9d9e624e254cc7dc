/*
 * Binds each SdyEquipmentAsset to a list row, labelling the first row as the main cabinet and the
 * rest as numbered secondary cabinets, and showing a cabinet type taken from the item's
 * equipmentModel code.
 */
package com.example.emprun.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.emprun.R;
import com.example.emprun.bean.SdyEquipmentAsset;
import com.example.emprun.utils.ViewHolderUtils;

import java.util.ArrayList;

public class AssetAdapter extends CommonAdapter<SdyEquipmentAsset> {

	private Context context;
	private ArrayList<SdyEquipmentAsset> list;

	public AssetAdapter(ArrayList<SdyEquipmentAsset> mDatas, Context context,
			int layoutId) {
		super(mDatas, context, layoutId);
		this.list = mDatas;
		this.context = context;
	}

	@Override
	public void convert(ViewHolderUtils helper, SdyEquipmentAsset item,
			final int position) {
		// Position 0 gives "主柜" and position 2 gives "副柜2", because the concatenation sits in the
		// else branch of the ternary.
		helper.setText(R.id.tv_model, position == 0 ? "主柜" : "副柜" + position);
		
		TextView tv_model2 = (TextView) helper.getView(R.id.tv_model2);
		if ("1".equals(item.equipmentModel)) {
			tv_model2.setText("I型柜");
		}else if ("2".equals(item.equipmentModel)) {
			tv_model2.setText("II型柜");
		}else if ("3".equals(item.equipmentModel)) {
			tv_model2.setText("III型柜");
		}else if ("4".equals(item.equipmentModel)) {
			tv_model2.setText("IV型柜");
		}else {
			tv_model2.setText("");
		}

	}
}
