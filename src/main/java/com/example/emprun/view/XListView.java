/*
 * A plain ListView with stopRefresh and stopLoadMore added as empty methods, so callers can call
 * them when a request ends.
 */
package com.example.emprun.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 列表。调用方只在请求结束时调用 stopRefresh / stopLoadMore；没有代码开始下拉刷新或加载更多，
 * 所以这里没有下拉头和上拉尾，两个方法也没有要结束的状态
 */
public class XListView extends ListView {

    public XListView(Context context) {
        super(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 结束刷新
     */
    public void stopRefresh() {
    }

    /**
     * 结束加载更多
     */
    public void stopLoadMore() {
    }
}
