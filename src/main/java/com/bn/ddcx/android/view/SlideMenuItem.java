/*
 * Horizontal swipe row that snaps fully open or fully shut when the finger lifts. onMeasure
 * stretches the first view inside its single child to the row's own width, so the menu views after
 * it start off screen. onTouchEvent then picks where the row settles.
 */
package com.bn.ddcx.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * 侧滑菜单行：唯一子布局里第一个子View铺满宽度（内容），其后为滑出的菜单；
 * 松手时按滑动距离展开或收起
 */
public class SlideMenuItem extends HorizontalScrollView {

    public SlideMenuItem(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
    }

    public SlideMenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is set before super.onMeasure so that this same measuring pass already uses
        // it.
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
            ViewGroup row = (ViewGroup) getChildAt(0);
            if (row.getChildCount() > 0) {
                row.getChildAt(0).getLayoutParams().width = MeasureSpec.getSize(widthMeasureSpec);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // The menu width is how far the content reaches past the visible width. For example, a
            // 1000 px row inside a 700 px view gives 300, so a release past 150 px opens the menu
            // fully and a shorter one closes it.
            int menuWidth = getChildAt(0).getWidth() - getWidth();
            smoothScrollTo(getScrollX() > menuWidth / 2 ? menuWidth : 0, 0);
            // Consuming UP and CANCEL skips the base class's fling, so it cannot override the
            // snap.
            return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 立即收起菜单
     */
    public void quickClose() {
        // Jumps to the closed position without animation.
        scrollTo(0, 0);
    }
}
