/*
 * Lays out one tappable cell per amount in a three-column grid and keeps at most one cell
 * selected. The selection lives in chosenIndex. Each click updates chosenIndex, repaints every
 * cell through refresh and then reports the change to the listener.
 */
package com.bn.ddcx.android.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

/**
 * 金额选择：每个金额一个格子，点击选中/取消，结果交给 onChoseMoneyListener
 */
public class ChooseMoneyLayout extends GridLayout {
    private onChoseMoneyListener mListener;
    /**
     * -1 means that no cell is selected; setMoneyData sets it back to this value.
     */
    private int chosenIndex = -1;

    public ChooseMoneyLayout(Context context) {
        super(context);
        setColumnCount(3);
    }

    public ChooseMoneyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
    }

    public void setMoneyData(int[] data) {
        removeAllViews();
        // Indices from the old list would point into the new one, so the selection is cleared
        // together with the views.
        chosenIndex = -1;
        for (int i = 0; i < data.length; i++) {
            final int index = i;
            final int number = data[i];
            TextView tv = new TextView(getContext());
            tv.setText(number + "元");
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, 30, 0, 30);
            // A column weight of 1 together with a width of 0 splits each row's width evenly among
            // the three columns.
            LayoutParams lp = new LayoutParams(spec(UNDEFINED, 1f), spec(UNDEFINED, 1f));
            lp.width = 0;
            lp.setMargins(10, 10, 10, 10);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the selected cell again clears the selection: with cell 2 selected,
                    // a tap on 2 gives isChose false and chosenIndex -1, while a tap on 0 selects
                    // 0.
                    boolean isChose = chosenIndex != index;
                    chosenIndex = isChose ? index : -1;
                    refresh();
                    // The listener receives the cell index as type, whether the cell is now
                    // selected, and its amount. refresh has already run, so the view shows the new
                    // state.
                    if (mListener != null) mListener.chooseMoney(index, isChose, number);
                }
            });
            addView(tv, lp);
        }
        refresh();
    }

    /**
     * Repaints every cell from chosenIndex: the selected cell gets the blue background and white
     * text, and the others get the grey background and dark text.
     */
    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            boolean chosen = i == chosenIndex;
            tv.setSelected(chosen);
            tv.setBackgroundColor(chosen ? Color.parseColor("#3F88FB") : Color.parseColor("#F2F2F2"));
            tv.setTextColor(chosen ? Color.WHITE : Color.parseColor("#333333"));
        }
    }

    public void setOnChoseMoneyListener(onChoseMoneyListener listener) {
        mListener = listener;
    }

    public interface onChoseMoneyListener {
        void chooseMoney(int type, boolean isChose, int number);
    }
}
