/*
 * Custom View whose constructors all call initView, which is empty, so it draws only what the View
 * base class draws.
 */
package com.bn.ddcx.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CarLoadingView extends View {
    public CarLoadingView(Context context) {
        super(context);
        initView();
    }

    public CarLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CarLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public CarLoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Setup hook run by all four constructors right after super.
     */
    public void initView(){
    }

}
