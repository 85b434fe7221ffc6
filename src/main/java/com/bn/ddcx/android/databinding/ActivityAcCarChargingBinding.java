/*
 * Declares the typed binding for the activity_ac_car_charging layout. Each view that the layout
 * gives an id appears as a public final field, assigned once in the protected constructor. Static
 * factories either inflate the layout or wrap a view that is already inflated. The factories
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, which hand R.layout.activity_ac_car_charging to ViewDataBinding's inflateInternal or
 * bind. The concrete view lookup happens in a subclass such as ActivityAcCarChargingBindingImpl.
 */
package com.bn.ddcx.android.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bn.ddcx.android.R;

public abstract class ActivityAcCarChargingBinding extends ViewDataBinding {
    public final ImageView back;
    public final Button btFinish;
    public final LinearLayout llMoneyFee;
    public final LinearLayout llRefresh;
    public final TextView tvCurrent;
    public final TextView tvElectricNumber;
    public final TextView tvHours;
    public final TextView tvMinuter;
    public final TextView tvMoneyFree;
    public final TextView tvOnlineCard;
    public final TextView tvPower;
    public final TextView tvProcess;
    public final TextView tvSpendMoney;
    public final TextView tvVoltage;
    /**
     * Views arrive in alphabetical order of their field names, so a subclass must pass its
     * looked-up views in exactly this order. _localFieldCount goes to ViewDataBinding as the
     * number of observable fields; the Impl passes 0.
     */
    protected ActivityAcCarChargingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView back, Button btFinish, LinearLayout llMoneyFee, LinearLayout llRefresh,
        TextView tvCurrent, TextView tvElectricNumber, TextView tvHours, TextView tvMinuter,
        TextView tvMoneyFree, TextView tvOnlineCard, TextView tvPower, TextView tvProcess,
        TextView tvSpendMoney, TextView tvVoltage) {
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

    public static ActivityAcCarChargingBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAcCarChargingBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivityAcCarChargingBinding>inflateInternal(inflater, R.layout.activity_ac_car_charging, root, attachToRoot, component);
    }
    public static ActivityAcCarChargingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAcCarChargingBinding inflate(LayoutInflater inflater,
        Object component) {
        // Inflates with no parent, so the root view's layout parameters are not resolved against
        // any container and the caller must attach the view itself.
        return ViewDataBinding.<ActivityAcCarChargingBinding>inflateInternal(inflater, R.layout.activity_ac_car_charging, null, false, component);
    }
    public static ActivityAcCarChargingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAcCarChargingBinding bind(View view, Object component) {
        // The view passed in should be the root of this layout; the base bind result is cast to
        // this type.
        return (ActivityAcCarChargingBinding)bind(component, view, R.layout.activity_ac_car_charging);
    }
}
