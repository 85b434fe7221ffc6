/*
 * Concrete binding for activity_charge_order_detail that looks up the layout's 26 id'd views once
 * and passes them to the parent's typed fields. No variables or expressions are bound. mapBindings
 * walks the root and places each view in the array slot that the static id table assigns, and the
 * private constructor casts those slots into place. invalidateAll, hasPendingBindings and
 * executeBindings share one dirty flag under a lock; because there is nothing to evaluate, a
 * rebind only clears that flag.
 */
package com.bn.ddcx.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.bn.ddcx.android.R;

public class ActivityChargeOrderDetailBindingImpl extends ActivityChargeOrderDetailBinding {

    /**
     * Null because no included binding layouts are mapped; only views with ids are collected.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is kept for the root LinearLayout, so ids are numbered from 1 to 26 in the order
        // listed here. That numbering decides where each view lands in the bindings array.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_alert_message, 2);
        sViewsWithIds.put(R.id.tv_order_status, 3);
        sViewsWithIds.put(R.id.tv_address, 4);
        sViewsWithIds.put(R.id.tv_start_time, 5);
        sViewsWithIds.put(R.id.tv_end_time, 6);
        sViewsWithIds.put(R.id.tv_order_number, 7);
        sViewsWithIds.put(R.id.tv_device_number, 8);
        sViewsWithIds.put(R.id.tv_device_port_number, 9);
        sViewsWithIds.put(R.id.ll_unfree_charge, 10);
        sViewsWithIds.put(R.id.tv_pay_method, 11);
        sViewsWithIds.put(R.id.ll_level_message, 12);
        sViewsWithIds.put(R.id.tv_electric_number, 13);
        sViewsWithIds.put(R.id.ll_free_charge, 14);
        sViewsWithIds.put(R.id.tv_electric_money_unit, 15);
        sViewsWithIds.put(R.id.tv_electric_money, 16);
        sViewsWithIds.put(R.id.tv_service_money_unit, 17);
        sViewsWithIds.put(R.id.tv_service_money, 18);
        sViewsWithIds.put(R.id.tv_total_money, 19);
        sViewsWithIds.put(R.id.tv_reduce_money, 20);
        sViewsWithIds.put(R.id.tv_point_money, 21);
        sViewsWithIds.put(R.id.ll_invoice, 22);
        sViewsWithIds.put(R.id.tv_invoice_state, 23);
        sViewsWithIds.put(R.id.ll_balance, 24);
        sViewsWithIds.put(R.id.tv_balance_money, 25);
        sViewsWithIds.put(R.id.iv_park_get, 26);
    }
    private final android.widget.LinearLayout mboundView0;

    public ActivityChargeOrderDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 27 slots hold the root in slot 0 plus the 26 id entries; a view added to the table needs
        // this size raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityChargeOrderDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order, so the indices jump around.
        // For example, ivParkGet is the second argument but comes from slot 26, and tvTotalMoney
        // is last and comes from slot 19.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            );
        // The root has no entry in the id table, so it is read from slot 0. Its tag is cleared,
        // and setRootTag then ties this binding to the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Drops the flag from its all-ones start value to 1 and requests a rebind, so the first
        // executeBindings pass runs with pending work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because hasPendingBindings and executeBindings read and reset the same flag.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from construction until executeBindings has cleared the flag to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared; the value is discarded and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions are evaluated, so a rebind only resets the flag to 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
