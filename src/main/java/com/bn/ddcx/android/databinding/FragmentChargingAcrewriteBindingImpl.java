/*
 * Binding for a layout with a LinearLayout root and 27 id-carrying views. The constructor lets
 * mapBindings collect the views into an array, passes them to the superclass constructor in a
 * fixed order, then tags the root and requests a first rebind. The layout declares no variables or
 * observable fields, so the dirty-flag methods only track whether that rebind has run.
 */
package com.bn.ddcx.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.bn.ddcx.android.R;

public class FragmentChargingAcrewriteBindingImpl extends FragmentChargingAcrewriteBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the indexes
        // run from 1 to 27 and must match the bindings[] casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.bt_charge, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_collection, 4);
        sViewsWithIds.put(R.id.iv_park, 5);
        sViewsWithIds.put(R.id.ll_discount, 6);
        sViewsWithIds.put(R.id.ll_discount_money, 7);
        sViewsWithIds.put(R.id.ll_electric_money, 8);
        sViewsWithIds.put(R.id.ll_money_fee, 9);
        sViewsWithIds.put(R.id.ll_park_charge, 10);
        sViewsWithIds.put(R.id.ll_park_free, 11);
        sViewsWithIds.put(R.id.ll_park_rule, 12);
        sViewsWithIds.put(R.id.ll_service_money, 13);
        sViewsWithIds.put(R.id.tv_address, 14);
        sViewsWithIds.put(R.id.tv_device_number, 15);
        sViewsWithIds.put(R.id.tv_device_port_number, 16);
        sViewsWithIds.put(R.id.tv_discount_count, 17);
        sViewsWithIds.put(R.id.tv_discount_money, 18);
        sViewsWithIds.put(R.id.tv_discounts_money, 19);
        sViewsWithIds.put(R.id.tv_electric_money, 20);
        sViewsWithIds.put(R.id.tv_money_free, 21);
        sViewsWithIds.put(R.id.tv_park_money, 22);
        sViewsWithIds.put(R.id.tv_park_rule, 23);
        sViewsWithIds.put(R.id.tv_service_money, 24);
        sViewsWithIds.put(R.id.tv_total_money, 25);
        sViewsWithIds.put(R.id.tv_way1, 26);
        sViewsWithIds.put(R.id.tv_way2, 27);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public FragmentChargingAcrewriteBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 28 is the root at index 0 plus the 27 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentChargingAcrewriteBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields. The casts must follow the superclass
        // constructor's parameter order, or a view lands in the wrong field or the cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag that marked this view as the layout root during mapping; setRootTag
        // then attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only dirty bit used here; any nonzero value makes
                // hasPendingBindings report true until executeBindings clears it.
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
        // The layout has no variables, so the id and value are ignored and true is returned for
        // any call.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, execution only resets the flags, under the same lock that
        // invalidateAll uses.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
