/*
 * Keeps typed references to the views of one layout and holds no data variables. A static table
 * gives 33 view ids the slots 1 to 33. The public constructor has mapBindings fill a 34-slot array
 * from the root view, and the private constructor casts each slot into the superclass constructor
 * while keeping slot 0, the root LinearLayout, for itself. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under this object's lock: invalidateAll sets it and requests a
 * rebind, hasPendingBindings reports it, and executeBindings clears it.
 */
package com.bn.ddcx.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.bn.ddcx.android.R;

public class ActivityAcChargeOrderDetailBindingImpl extends ActivityAcChargeOrderDetailBinding  {

    /**
     * No included layouts are declared, so mapBindings receives null and resolves only the views
     * listed in sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each R.id value to its slot in the bindings array. Slot 0 is kept for the root, so
        // ids start at 1, and the highest slot, 33, is why the constructor asks for 34 slots.
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.tv_pay_message, 13);
        sViewsWithIds.put(R.id.tv_electric_number, 14);
        sViewsWithIds.put(R.id.ll_electric_time, 15);
        sViewsWithIds.put(R.id.tv_electric_time, 16);
        sViewsWithIds.put(R.id.ll_un_free_charge, 17);
        sViewsWithIds.put(R.id.tv_electric_money_unit, 18);
        sViewsWithIds.put(R.id.tv_electric_money, 19);
        sViewsWithIds.put(R.id.tv_service_money_unit, 20);
        sViewsWithIds.put(R.id.tv_service_money, 21);
        sViewsWithIds.put(R.id.ll_left_count, 22);
        sViewsWithIds.put(R.id.tv_left_count, 23);
        sViewsWithIds.put(R.id.ll_offer_money, 24);
        sViewsWithIds.put(R.id.tv_offer_money_unit, 25);
        sViewsWithIds.put(R.id.tv_offer_money, 26);
        sViewsWithIds.put(R.id.tv_total_money, 27);
        sViewsWithIds.put(R.id.tv_reduce_money, 28);
        sViewsWithIds.put(R.id.ll_invoice, 29);
        sViewsWithIds.put(R.id.tv_invoice_state, 30);
        sViewsWithIds.put(R.id.ll_balance, 31);
        sViewsWithIds.put(R.id.tv_balance_money, 32);
        sViewsWithIds.put(R.id.iv_park_get, 33);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAcChargeOrderDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root, puts the root in slot 0 and puts each view
        // whose id is in sViewsWithIds into the slot mapped to it. The count 34 must be at least
        // one more than the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityAcChargeOrderDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments match the superclass constructor by position only. For example, the second
        // ImageView comes from slot 33, which the table gives to R.id.iv_park_get. A slot that
        // holds a view of another type fails its cast with ClassCastException. The leading 0 means
        // no observable fields are tracked, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[27]
            );
        // Slot 0 is the layout's root LinearLayout, kept private because no public field exposes
        // it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag left on the root view, and then setRootTag attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind. This runs after the field
        // initializer, so mDirtyFlags goes from all ones to 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used because there are no variables, and any non-zero value
                // counts as a pending binding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use when
            // they write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id, stores nothing and reports true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag under the lock and writes no view, so hasPendingBindings turns
        // false once a scheduled rebind has run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because the local field count passed to super is 0, so no
        // observable fields are registered.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
