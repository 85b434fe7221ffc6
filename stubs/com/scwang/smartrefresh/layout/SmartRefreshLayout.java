// Stand-in for SmartRefreshLayout (1.0 API): shows its child content under the refresh header; a pull down
// at the top (or autoRefresh()) calls OnRefreshListener, a pull up at the bottom calls OnLoadmoreListener.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private View header;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
    }

    public void setRefreshHeader(RefreshHeader refreshHeader) {
        if (header != null) removeView(header);
        header = refreshHeader.getView();
        header.setVisibility(GONE);
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void autoRefresh() {
        if (header != null) header.setVisibility(VISIBLE);
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    @Override
    public void finishRefresh() {
        if (header != null) header.setVisibility(GONE);
    }

    /**
     * Does nothing because this stub shows no footer, while the library ends its load-more footer
     * animation here.
     */
    @Override
    public void finishLoadmore() {
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        if (ev.getAction() != MotionEvent.ACTION_MOVE || getChildCount() == 0) return false;
        float dy = ev.getY() - downY;
        View content = getChildAt(getChildCount() - 1);
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        return dy > slop && !content.canScrollVertically(-1) || dy < -slop && !content.canScrollVertically(1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Any release after a downward drag refreshes. There is no pull-distance threshold and
            // no refreshing state, so each pull calls onRefresh again, even mid-refresh. The
            // library fires only past the header's trigger height and ignores pulls while
            // refreshing.
            if (dy > 0) autoRefresh();
            else if (dy < 0 && loadmoreListener != null) loadmoreListener.onLoadmore(this);
        }
        return true;
    }
}
