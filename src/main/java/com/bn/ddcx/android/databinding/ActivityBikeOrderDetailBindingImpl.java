/*
 * Fills ActivityBikeOrderDetailBinding with views from the activity_bike_order_detail layout and
 * binds no data variables. A static table gives 40 view ids the slots 1 to 40. mapBindings
 * collects them into a 41-slot array, with the root LinearLayout in slot 0, and the private
 * constructor casts the slots into the superclass in its parameter order. The dirty-flag methods
 * share mDirtyFlags under this object's lock: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package com.bn.ddcx.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.bn.ddcx.android.R;

public class ActivityBikeOrderDetailBindingImpl extends ActivityBikeOrderDetailBinding  {

    /**
     * null here means the layout includes no other layouts, so only ids in sViewsWithIds are
     * collected.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are what the constructor indexes. The highest, 40 for R.id.tv_time_alert,
        // is why 41 slots are requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_device_number, 2);
        sViewsWithIds.put(R.id.tv_device_ways, 3);
        sViewsWithIds.put(R.id.iv_gif, 4);
        sViewsWithIds.put(R.id.ll_fill_time, 5);
        sViewsWithIds.put(R.id.tv_fill_time, 6);
        sViewsWithIds.put(R.id.tv_charge_state, 7);
        sViewsWithIds.put(R.id.tv_order_message, 8);
        sViewsWithIds.put(R.id.ll_discount, 9);
        sViewsWithIds.put(R.id.iv_cancel, 10);
        sViewsWithIds.put(R.id.iv_discount, 11);
        sViewsWithIds.put(R.id.ll_tenant_phone, 12);
        sViewsWithIds.put(R.id.tv_device_name, 13);
        sViewsWithIds.put(R.id.tv_start_time, 14);
        sViewsWithIds.put(R.id.ll_charging_time, 15);
        sViewsWithIds.put(R.id.tv_charging_time, 16);
        sViewsWithIds.put(R.id.ll_end_time, 17);
        sViewsWithIds.put(R.id.tv_end_time, 18);
        sViewsWithIds.put(R.id.tv_device_address, 19);
        sViewsWithIds.put(R.id.tv_order_number, 20);
        sViewsWithIds.put(R.id.tv_pay_method, 21);
        sViewsWithIds.put(R.id.iv_expand, 22);
        sViewsWithIds.put(R.id.ll_device_message, 23);
        sViewsWithIds.put(R.id.tv_pay_message, 24);
        sViewsWithIds.put(R.id.ll_power_message, 25);
        sViewsWithIds.put(R.id.ll_error_message, 26);
        sViewsWithIds.put(R.id.tv_error_message, 27);
        sViewsWithIds.put(R.id.cv_make_invoice, 28);
        sViewsWithIds.put(R.id.ll_invoice, 29);
        sViewsWithIds.put(R.id.tv_invoice_state, 30);
        sViewsWithIds.put(R.id.tv_device_version, 31);
        sViewsWithIds.put(R.id.ll_bike_layout, 32);
        sViewsWithIds.put(R.id.tv_restart, 33);
        sViewsWithIds.put(R.id.tv_remote_charge, 34);
        sViewsWithIds.put(R.id.tv_cancel_charge, 35);
        sViewsWithIds.put(R.id.ll_cabinet_layout, 36);
        sViewsWithIds.put(R.id.tv_cabinet_finish_charge, 37);
        sViewsWithIds.put(R.id.tv_cabinet_open_door, 38);
        sViewsWithIds.put(R.id.tv_cabinet_cancel_charge, 39);
        sViewsWithIds.put(R.id.tv_time_alert, 40);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBikeOrderDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 41 slots, which is the root in slot 0 plus the 40 mapped ids. A slot number at
        // or above this count would not fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivityBikeOrderDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are positional against the superclass constructor. Slot 28 (R.id.cv_make_invoice)
        // goes first as the CardView. The ImageViews come next from slots 1, 10, 11, 22 and 4,
        // which match ivBack, ivCancel, ivDiscount, ivExpand and ivGif. A view of the wrong type
        // in a slot throws ClassCastException, while a wrong slot of the right type silently binds
        // the wrong view.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[28]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[40]
            );
        // Slot 0 is the root LinearLayout, which has no public field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag left on the root view, and then setRootTag attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so mDirtyFlags changes from all ones to 0x1 and a
        // first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use because no variables exist.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any variable id and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole rebind, since no view depends on a variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
