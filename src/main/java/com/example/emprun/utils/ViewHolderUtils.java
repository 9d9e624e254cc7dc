/*
 * Wraps one inflated list row and caches its child views by id, so an adapter's getView can reuse
 * rows. get() inflates a new row when convertView is null. Otherwise it takes the holder back from
 * the row's tag, which the constructor set, and updates the position. getView looks each id up in
 * the row once and serves later calls from the cache.
 */
package com.example.emprun.utils;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 通用列表行的 ViewHolder：按 id 缓存行里的控件
 */
public class ViewHolderUtils {
    private final SparseArray<View> mViews;
    private final View mConvertView;
    private int mPosition;

    private ViewHolderUtils(Context context, ViewGroup parent, int layoutId, int position) {
        this.mPosition = position;
        this.mViews = new SparseArray<View>();
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is how get() finds this holder again when the list hands the row back as
        // convertView.
        mConvertView.setTag(this);
    }

    /**
     * 取得一行的 ViewHolder，convertView 为空时新建
     */
    public static ViewHolderUtils get(Context context, View convertView, ViewGroup parent,
                                      int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolderUtils(context, parent, layoutId, position);
        }
        // A non-null convertView must have been made by this class; any other tag fails this cast.
        ViewHolderUtils holder = (ViewHolderUtils) convertView.getTag();
        holder.mPosition = position;
        return holder;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public int getPosition() {
        return mPosition;
    }

    /**
     * 通过控件的 id 取得控件
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // A null from findViewById is cached as null too, so a missing id is searched again on
        // every call.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * 给 TextView 设置文字
     */
    public ViewHolderUtils setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }
}
