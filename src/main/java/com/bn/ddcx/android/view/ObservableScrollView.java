/*
 * ScrollView that passes every change of scroll position to one optional listener, after the base
 * class has handled it.
 */
package com.bn.ddcx.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动位置的 ScrollView
 */
public class ObservableScrollView extends ScrollView {
    private OnObservableScrollViewListener mListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnObservableScrollViewListener(OnObservableScrollViewListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only one listener is kept: setting another replaces it, and setting null stops the
        // callbacks.
        if (mListener != null) {
            mListener.onObservableScrollViewListener(l, t, oldl, oldt);
        }
    }

    public interface OnObservableScrollViewListener {
        /**
         * Receives the new and the previous horizontal and vertical scroll offsets, in pixels.
         */
        void onObservableScrollViewListener(int l, int t, int oldl, int oldt);
    }
}
