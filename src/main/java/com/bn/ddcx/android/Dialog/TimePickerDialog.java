/*
 * Dialog that sets the dialog_datepicker layout in onCreate and then fills two LoopView wheels:
 * hour strings "0" to "23" and minute strings "0" to "59". initData must run after setContentView
 * because it looks the wheels up with findViewById. Selecting an item only logs its index; the
 * dialog keeps no chosen value and gives none back.
 */
package com.bn.ddcx.android.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import com.bn.ddcx.android.R;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class TimePickerDialog extends Dialog {
    private static final String TAG = "TimePickerDialog";
    private LoopView loopView_hour;
    private LoopView loopView_time;
    private List<String> hours;
    private List<String> minutes;
    
    public TimePickerDialog(Context context) {
        super(context);
    }
    
    public TimePickerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
    
    protected TimePickerDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_datepicker);
        // Called after setContentView, since the wheel views exist only once the layout is set.
        initData();
    }
    
    public void initData() {
        loopView_hour = (LoopView) findViewById(R.id.LV_picker_hour);
        hours = new ArrayList<>();
        minutes = new ArrayList<>();
        // Index equals the hour, e.g. index 7 holds "7"; values are not zero-padded.
        for (int i = 0; i < 24; i++) {
            hours.add(i + "");
        }
        
        for (int i = 0; i < 60; i++) {
            minutes.add(i + "");
        }
        
        loopView_hour.setItems(hours);
        // Text size is set on the hour wheel only; the minute wheel keeps LoopView's own size.
        loopView_hour.setTextSize(24);
        loopView_hour.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Only logs the index; nothing is stored or passed on.
                Log.i(TAG, "onItemSelected: " + index);
            }
        });
        
        loopView_time = (LoopView) findViewById(R.id.LV_picker_time);
        loopView_time.setItems(minutes);
        loopView_time.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                Log.i(TAG, "onItemSelected: " + index);
            }
        });
    }
}
