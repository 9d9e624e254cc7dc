/*
 * Home menu grid adapter that binds each HomeMenu straight from the list. A row is inflated from
 * item_home_menu only when no view is passed in; then the icon resource and name text of that
 * position are set.
 */
package com.example.emprun.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.emprun.R;
import com.example.emprun.bean.HomeMenu;

import java.util.ArrayList;

/**
 * The home menu's tiles: each shows its icon and its name.
 */
public class MainAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<HomeMenu> list;

    public MainAdapter(Context context, ArrayList<HomeMenu> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Unlike CommonAdapter, there is no null check here, so the list must be set.
        return list.size();
    }

    @Override
    public HomeMenu getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A passed-in view is reused as it is; only a missing one is inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_menu, parent, false);
        }
        // Without a holder, both views are looked up again on every bind; both are always reset,
        // so a reused row shows no stale tile.
        HomeMenu menu = list.get(position);
        ((ImageView) convertView.findViewById(R.id.iv_home_icon)).setImageResource(menu.mainImage);
        ((TextView) convertView.findViewById(R.id.tv_home_name)).setText(menu.mainMessage);
        return convertView;
    }
}
