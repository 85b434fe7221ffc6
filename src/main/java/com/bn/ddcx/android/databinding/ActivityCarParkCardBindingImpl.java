/*
 * Concrete binding for activity_car_park_card that finds the layout's views once and hands them to
 * the parent's typed fields, with no data variables or bound expressions. A static table maps each
 * view id to a slot in the array filled by mapBindings, and the constructor casts those slots into
 * place. The dirty-flag methods follow the usual binding cycle: invalidateAll marks work as
 * pending, requestRebind leads to executeBindings, and executeBindings only clears the flag
 * because nothing is bound.
 */
package com.bn.ddcx.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.bn.ddcx.android.R;

public class ActivityCarParkCardBindingImpl extends ActivityCarParkCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root LinearLayout, so ids start at 1. For example, et_1 sits
        // in slot 5 and becomes the first EditText argument below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_guide, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.spinner_province, 4);
        sViewsWithIds.put(R.id.et_1, 5);
        sViewsWithIds.put(R.id.et_2, 6);
        sViewsWithIds.put(R.id.et_3, 7);
        sViewsWithIds.put(R.id.et_4, 8);
        sViewsWithIds.put(R.id.et_5, 9);
        sViewsWithIds.put(R.id.et_6, 10);
        sViewsWithIds.put(R.id.et_7, 11);
        sViewsWithIds.put(R.id.tv_receive, 12);
    }
    private final android.widget.LinearLayout mboundView0;

    public ActivityCarParkCardBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 slots cover the root plus the twelve id entries. sIncludes is null because no
        // included binding layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityCarParkCardBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            );
        // The root has no entry in the id table, so it is read from slot 0. Clearing its tag and
        // then calling setRootTag ties this binding to the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 1, so hasPendingBindings stays true until
        // the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked on this because hasPendingBindings and executeBindings read and reset the same
        // flag.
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
        // No variables are declared. The value is not stored, and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change can ever request a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a rebind only resets the flags to 0, which turns
        // hasPendingBindings false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
