/*
 * Base adapter for rows that subclasses fill. getView asks ViewHolderUtils.get for a holder built
 * from convertView and the item layout, hands it to convert with the item at that position, and
 * returns the holder's view. The list is kept by reference, so changes to it show after
 * notifyDataSetChanged.
 */
package com.example.emprun.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.emprun.utils.ViewHolderUtils;

import java.util.ArrayList;

/**
 * 通用的列表适配器：子类只需在 convert 里给一行的控件赋值
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected LayoutInflater mInflater;
    protected Context mContext;
    protected ArrayList<T> mDatas;
    protected final int mItemLayoutId;

    public CommonAdapter(ArrayList<T> mDatas, Context context, int itemLayoutId) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        this.mDatas = mDatas;
        this.mItemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so no position is ever asked of it.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not tied to items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderUtils holder = ViewHolderUtils.get(mContext, convertView, parent, mItemLayoutId, position);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    /**
     * Called on every getView, so each call must set every view the row shows.
     */
    public abstract void convert(ViewHolderUtils holder, T item, int position);
}
