/*
 * Binding for fragment_charging_dcrewrite. mapBindings gathers the root and the 15 id-carrying
 * views into an array, and the private constructor casts each slot into the superclass fields,
 * then tags the root and requests a first rebind. There are no variables or observable fields, so
 * the dirty flag only records whether that rebind is still pending.
 */
package com.bn.ddcx.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.bn.ddcx.android.R;

public class FragmentChargingDcrewriteBindingImpl extends FragmentChargingDcrewriteBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers 1 to 15 must line up with the bindings[] indexes in the private
        // constructor; slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.bt_charge, 2);
        sViewsWithIds.put(R.id.iv_expand, 3);
        sViewsWithIds.put(R.id.ll_level_message, 4);
        sViewsWithIds.put(R.id.ll_money_fee, 5);
        sViewsWithIds.put(R.id.ll_park_charge, 6);
        sViewsWithIds.put(R.id.ll_park_free, 7);
        sViewsWithIds.put(R.id.ll_park_rule, 8);
        sViewsWithIds.put(R.id.tv_address, 9);
        sViewsWithIds.put(R.id.tv_device_number, 10);
        sViewsWithIds.put(R.id.tv_device_port_number, 11);
        sViewsWithIds.put(R.id.tv_money_free, 12);
        sViewsWithIds.put(R.id.tv_park_money, 13);
        sViewsWithIds.put(R.id.tv_park_rule, 14);
        sViewsWithIds.put(R.id.tv_total_money, 15);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public FragmentChargingDcrewriteBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 16 is the root in slot 0 plus the 15 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentChargingDcrewriteBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor: back, btCharge and ivExpand, then
        // five LinearLayouts and seven TextViews. A mismatch puts a view in the wrong field or
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding can return it
        // from the view.
        setRootTag(root);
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
        // True from construction until executeBindings runs, and again after each invalidateAll.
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
            // Clearing the flag is all the work, since no view value depends on a variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
