/*
 * TextView that shrinks to 90% of its size while pressed and returns to full size on release,
 * giving touch feedback without a drawable.
 */
package com.bn.ddcx.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 按下时缩小的文字按钮
 */
public class ThumbnailView extends TextView {

    public ThumbnailView(Context context) {
        super(context);
    }

    public ThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Scaling is around the view's pivot point, which is its center unless set otherwise.
        setScaleX(pressed ? 0.9f : 1f);
        setScaleY(pressed ? 0.9f : 1f);
    }
}
