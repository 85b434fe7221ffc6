/*
 * Fills ActivityCarCharging2Binding from the activity_car_charging2 layout and binds no variables.
 * A static table gives 14 ids the slots 1 to 14, mapBindings fills a 15-slot array with the root
 * LinearLayout in slot 0, and the private constructor casts each slot into the superclass in
 * parameter order. invalidateAll, executeBindings and hasPendingBindings set, clear and read
 * mDirtyFlags under this object's lock.
 */
package com.bn.ddcx.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.bn.ddcx.android.R;

public class ActivityCarCharging2BindingImpl extends ActivityCarCharging2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so only the ids below are looked up.
        sIncludes = null;
        // The highest slot here is 14 (R.id.bt_finish), which is why the constructor requests 15
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.ll_refresh, 2);
        sViewsWithIds.put(R.id.tv_process, 3);
        sViewsWithIds.put(R.id.tv_power, 4);
        sViewsWithIds.put(R.id.tv_voltage, 5);
        sViewsWithIds.put(R.id.tv_current, 6);
        sViewsWithIds.put(R.id.tv_hours, 7);
        sViewsWithIds.put(R.id.tv_minuter, 8);
        sViewsWithIds.put(R.id.tv_money_free, 9);
        sViewsWithIds.put(R.id.ll_money_fee, 10);
        sViewsWithIds.put(R.id.tv_spend_money, 11);
        sViewsWithIds.put(R.id.tv_electric_number, 12);
        sViewsWithIds.put(R.id.tv_online_card, 13);
        sViewsWithIds.put(R.id.bt_finish, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCarCharging2BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root in slot 0 plus the 14 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityCarCharging2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional casts: for example, slot 14 becomes the Button argument and slot 5
        // (R.id.tv_voltage) becomes the last TextView. A view of another type in a slot throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 is the root LinearLayout. Its tag is cleared, and then setRootTag attaches this
        // binding to root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Moves mDirtyFlags from all ones to 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag, including the initial all-ones value, counts as a pending
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all a rebind does, since no view depends on a variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because the constructor tracks 0 observable fields.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
