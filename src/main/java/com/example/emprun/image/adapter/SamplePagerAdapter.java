/*
 * Shows one full-size image per ViewPager page from a list of strings. Each string is either a URI
 * with a scheme or a plain local file path. Any tap on a page's image calls a single no-argument
 * listener. Pages are built when the pager asks for them and removed when it drops them.
 */
package com.example.emprun.image.adapter;

import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

/**
 * 看大图：每页一张图（网址或本地路径），点图片回调 onClick
 */
public class SamplePagerAdapter extends PagerAdapter {
    private ArrayList<String> urls;
    private OnClickListener listener;

    public interface OnClickListener {
        void onClick();
    }

    public SamplePagerAdapter(ArrayList<String> urls, OnClickListener listener) {
        this.urls = urls;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return urls == null ? 0 : urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SimpleDraweeView imageView = new SimpleDraweeView(container.getContext());
        String url = urls.get(position);
        if (url != null && !url.contains("://")) {
            url = "file://" + url;
        }
        // A null entry gives a null URI, so the page has no image.
        imageView.setImageURI(url == null ? null : Uri.parse(url));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
