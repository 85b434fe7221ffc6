// Stand-in for SmartRefreshLayout's BezierCircleHeader: a spinning progress circle shown while refreshing.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * A plain ProgressBar, not a Bezier animation; getView returns itself.
 */
public class BezierCircleHeader extends ProgressBar implements RefreshHeader {
    public BezierCircleHeader(Context context) {
        super(context);
    }

    public BezierCircleHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }
}
