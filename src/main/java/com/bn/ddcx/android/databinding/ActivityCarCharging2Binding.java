/*
 * Declares final view references for the layout R.layout.activity_car_charging2, together with
 * static helpers that inflate that layout or attach a binding to an existing view.
 * ActivityCarCharging2BindingImpl supplies every view through the constructor in parameter order,
 * and each view is stored once. The inflate and bind overloads without a component argument fill
 * in DataBindingUtil.getDefaultComponent() and then delegate to the deprecated Object-component
 * forms.
 */
package com.bn.ddcx.android.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bn.ddcx.android.R;

public abstract class ActivityCarCharging2Binding extends ViewDataBinding {
    /**
     * Filled from slot 1 in the subclass, which its table gives to R.id.back.
     */
    @NonNull
    public final android.widget.ImageView back;
    /**
     * The only Button field. The subclass casts slot 14 (R.id.bt_finish) to Button, so that view
     * in the layout must be a Button or a subclass of it.
     */
    @NonNull
    public final android.widget.Button btFinish;
    @NonNull
    public final android.widget.LinearLayout llMoneyFee;
    @NonNull
    public final android.widget.LinearLayout llRefresh;
    @NonNull
    public final android.widget.TextView tvCurrent;
    @NonNull
    public final android.widget.TextView tvElectricNumber;
    @NonNull
    public final android.widget.TextView tvHours;
    @NonNull
    public final android.widget.TextView tvMinuter;
    @NonNull
    public final android.widget.TextView tvMoneyFree;
    @NonNull
    public final android.widget.TextView tvOnlineCard;
    @NonNull
    public final android.widget.TextView tvPower;
    @NonNull
    public final android.widget.TextView tvProcess;
    @NonNull
    public final android.widget.TextView tvSpendMoney;
    @NonNull
    public final android.widget.TextView tvVoltage;
    /**
     * Arguments are matched only by position: ImageView, Button, two LinearLayouts, then TextViews
     * in name order. The subclass must cast its slots in this same order. _localFieldCount is
     * forwarded to ViewDataBinding, and the subclass passes 0.
     */
    protected ActivityCarCharging2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView back
        , android.widget.Button btFinish
        , android.widget.LinearLayout llMoneyFee
        , android.widget.LinearLayout llRefresh
        , android.widget.TextView tvCurrent
        , android.widget.TextView tvElectricNumber
        , android.widget.TextView tvHours
        , android.widget.TextView tvMinuter
        , android.widget.TextView tvMoneyFree
        , android.widget.TextView tvOnlineCard
        , android.widget.TextView tvPower
        , android.widget.TextView tvProcess
        , android.widget.TextView tvSpendMoney
        , android.widget.TextView tvVoltage
    ) {
        // The ViewDataBinding part must be set up first, and the fields below are assigned
        // afterwards with no null checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.btFinish = btFinish;
        this.llMoneyFee = llMoneyFee;
        this.llRefresh = llRefresh;
        this.tvCurrent = tvCurrent;
        this.tvElectricNumber = tvElectricNumber;
        this.tvHours = tvHours;
        this.tvMinuter = tvMinuter;
        this.tvMoneyFree = tvMoneyFree;
        this.tvOnlineCard = tvOnlineCard;
        this.tvPower = tvPower;
        this.tvProcess = tvProcess;
        this.tvSpendMoney = tvSpendMoney;
        this.tvVoltage = tvVoltage;
    }


    /**
     * With attachToRoot true the inflated layout is added to root; with false, root only provides
     * layout parameters.
     */
    @NonNull
    public static ActivityCarCharging2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCarCharging2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflate paths name R.layout.activity_car_charging2, so changing the layout resource
        // means changing both.
        return ViewDataBinding.<ActivityCarCharging2Binding>inflateInternal(inflater, R.layout.activity_car_charging2, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, which gives the root view no parent layout parameters.
     */
    @NonNull
    public static ActivityCarCharging2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCarCharging2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCarCharging2Binding>inflateInternal(inflater, R.layout.activity_car_charging2, null, false, component);
    }
    /**
     * Binds a view that is already inflated, using the default component.
     */
    public static ActivityCarCharging2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCarCharging2Binding bind(@NonNull View view, @Nullable Object component) {
        // Casts whatever ViewDataBinding.bind returns for this layout id to this class.
        return (ActivityCarCharging2Binding)bind(component, view, R.layout.activity_car_charging2);
    }
}
