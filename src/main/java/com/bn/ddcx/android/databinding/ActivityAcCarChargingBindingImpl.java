/*
 * Supplies the concrete views for ActivityAcCarChargingBinding. A static table maps each of the 14
 * view ids to a slot from 1 to 14. mapBindings fills a 15-slot array from the root view, and the
 * constructor hands those slots to the superclass, keeping slot 0 as the root LinearLayout. The
 * layout declares no variables, so the binding work comes down to one dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package com.bn.ddcx.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.bn.ddcx.android.R;

public class ActivityAcCarChargingBindingImpl extends ActivityAcCarChargingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view resource ids and values are slot indexes in the bindings array; a new id
        // in the layout needs a new slot here and a matching constructor argument.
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
    private final android.widget.LinearLayout mboundView0;

    public ActivityAcCarChargingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 is one root slot plus the 14 id slots; the count must exceed the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAcCarChargingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the superclass's parameter order, not in index order: btFinish is the
        // second argument but reads slot 14.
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
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags sits inside synchronized(this), so
        // hasPendingBindings and a rebind see a consistent value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
