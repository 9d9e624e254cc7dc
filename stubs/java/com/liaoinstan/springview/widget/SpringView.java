/*
 * Stand-in for com.liaoinstan.springview.widget.SpringView (SpringView library), which no registry
 * serves. Written from the app's calls only: a container around a list (RecyclerView or
 * ListView/GridView) with setHeader, setFooter, setListener, callFresh and onFinishFreshAndLoad,
 * and the OnFreshListener the screens implement.
 *
 * Refresh: callFresh(), or a downward drag while the list is at its top, shows the header and
 * calls onRefresh. Load more: scrolling the list to its last row, or an upward drag while it is
 * there, shows the footer and calls onLoadmore. Neither starts while one runs;
 * onFinishFreshAndLoad ends both and hides header and footer.
 */
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

public class SpringView extends FrameLayout {

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    private OnFreshListener listener;
    private View header;
    private View footer;
    private View list;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private boolean dragHandled;
    private int lastFirst = -1;
    private int lastTop;

    public SpringView(Context context) {
        super(context);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpringView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHeader(View header) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        addStrip(header, Gravity.TOP, refreshing);
    }

    public void setFooter(View footer) {
        if (this.footer != null) {
            removeView(this.footer);
        }
        this.footer = footer;
        addStrip(footer, Gravity.BOTTOM, loading);
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
        hookList();
    }

    /** Starts a refresh as if the header had been pulled down. */
    public void callFresh() {
        startRefresh();
    }

    /** Ends a running refresh and a running load, hiding header and footer. */
    public void onFinishFreshAndLoad() {
        refreshing = false;
        loading = false;
        if (header != null) {
            header.setVisibility(GONE);
        }
        if (footer != null) {
            footer.setVisibility(GONE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        hookList();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        hookList();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragHandled = false;
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (!dragHandled && Math.abs(dy) > slop) {
                    hookList();
                    if (dy > 0 && !canScroll(-1)) {
                        dragHandled = true;
                        startRefresh();
                    } else if (dy < 0 && !canScroll(1)) {
                        dragHandled = true;
                        startLoadmore();
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void addStrip(View strip, int gravity, boolean shown) {
        if (strip == null) {
            return;
        }
        strip.setBackgroundColor(0xEEF5F5F5);
        strip.setVisibility(shown ? VISIBLE : GONE);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
    }

    private void startRefresh() {
        if (listener == null || refreshing || loading) {
            return;
        }
        refreshing = true;
        if (header != null) {
            header.setVisibility(VISIBLE);
        }
        listener.onRefresh();
    }

    private void startLoadmore() {
        if (listener == null || refreshing || loading || !hasRows()) {
            return;
        }
        loading = true;
        if (footer != null) {
            footer.setVisibility(VISIBLE);
        }
        listener.onLoadmore();
    }

    private boolean canScroll(int direction) {
        return list != null && list.canScrollVertically(direction);
    }

    private boolean hasRows() {
        if (list instanceof RecyclerView) {
            RecyclerView.Adapter adapter = ((RecyclerView) list).getAdapter();
            return adapter != null && adapter.getItemCount() > 0;
        }
        return list instanceof AbsListView && ((AbsListView) list).getCount() > 0;
    }

    /** Finds the list inside and watches it for scrolling to its last row. */
    private void hookList() {
        if (list != null) {
            return;
        }
        list = findList(this);
        if (list instanceof RecyclerView) {
            ((RecyclerView) list).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        startLoadmore();
                    }
                }
            });
        } else if (list instanceof AbsListView) {
            // Layout passes report a scroll change too; only a real move of the rows counts.
            list.setOnScrollChangeListener(new OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
                    AbsListView lv = (AbsListView) v;
                    int first = lv.getFirstVisiblePosition();
                    int top = lv.getChildCount() > 0 ? lv.getChildAt(0).getTop() : 0;
                    boolean movedDown = lastFirst >= 0 && (first > lastFirst || (first == lastFirst && top < lastTop));
                    lastFirst = first;
                    lastTop = top;
                    if (movedDown && !lv.canScrollVertically(1)) {
                        startLoadmore();
                    }
                }
            });
        }
    }

    private View findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child == header || child == footer) {
                continue;
            }
            if (child instanceof RecyclerView || child instanceof AbsListView) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = findList((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
