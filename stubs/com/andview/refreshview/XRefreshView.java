// Stand-in for XRefreshView's pull-to-refresh layout: shows its child content under a progress header;
// a pull down at the top (or startRefresh()) calls onRefresh, a pull up at the bottom calls onLoadMore.
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public class XRefreshView extends LinearLayout {
    private final ProgressBar header;
    private XRefreshViewListener listener;
    private boolean pullRefresh = true, pullLoad, refreshing;
    private long lastRefreshTime = -1;
    private float downY;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = new ProgressBar(context);
        header.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefresh = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoad = enable;
    }

    public void restoreLastRefreshTime(long time) {
        lastRefreshTime = time;
    }

    public long getLastRefreshTime() {
        return lastRefreshTime;
    }

    /** Only moves the header's drawing in the real view; nothing to do here. */
    public void setMoveHeadWhenDisablePullRefresh(boolean move) {
    }

    public void setAutoRefresh(boolean auto) {
        if (auto) post(this::startRefresh);
    }

    public void setXRefreshViewListener(XRefreshViewListener l) {
        listener = l;
    }

    public void setOnAbsListViewScrollListener(AbsListView.OnScrollListener l) {
        for (int i = 0; i < getChildCount(); i++)
            if (getChildAt(i) instanceof AbsListView) ((AbsListView) getChildAt(i)).setOnScrollListener(l);
    }

    public void startRefresh() {
        refreshing = true;
        header.setVisibility(VISIBLE);
        if (listener != null) listener.onRefresh(true);
    }

    public void stopRefresh() {
        if (refreshing) lastRefreshTime = System.currentTimeMillis();
        refreshing = false;
        header.setVisibility(GONE);
    }

    /**
     * Does nothing here, since this stub shows no load-more footer; in XRefreshView it ends the
     * footer's loading state.
     */
    public void stopLoadMore() {
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        if (ev.getAction() != MotionEvent.ACTION_MOVE || getChildCount() < 2) return false;
        float dy = ev.getY() - downY;
        View content = getChildAt(getChildCount() - 1);
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        return pullRefresh && dy > slop && !content.canScrollVertically(-1)
                || pullLoad && dy < -slop && !content.canScrollVertically(1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (ev.getAction() == MotionEvent.ACTION_UP && listener != null && dy != 0) {
            listener.onRelease(dy);
            if (dy > 0 && pullRefresh) startRefresh();
            else if (dy < 0 && pullLoad) listener.onLoadMore(false);
        }
        return true;
    }

    public interface XRefreshViewListener {
        void onRefresh(boolean isPullDown);

        void onLoadMore(boolean isSilence);

        void onRelease(float direction);
    }

    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh(boolean isPullDown) {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }

        @Override
        public void onRelease(float direction) {
        }
    }
}
