/*
 * Declares the typed binding for the activity_ac_charge_order_detail layout. It exposes 33
 * id-bearing views (2 ImageView, 8 LinearLayout, 23 TextView) as public final fields that the
 * protected constructor sets once. The static factories follow one pattern. Overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent() and delegate to deprecated
 * overloads, which pass R.layout.activity_ac_charge_order_detail to ViewDataBinding's
 * inflateInternal or bind. Inflating creates a new view tree along with its binding, while bind
 * wraps a tree that already exists. A subclass looks up the views and passes them in.
 */
package com.bn.ddcx.android.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bn.ddcx.android.R;

public abstract class ActivityAcChargeOrderDetailBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final ImageView ivParkGet;
    public final LinearLayout llBalance;
    public final LinearLayout llElectricTime;
    public final LinearLayout llInvoice;
    public final LinearLayout llLeftCount;
    public final LinearLayout llLevelMessage;
    public final LinearLayout llOfferMoney;
    public final LinearLayout llUnFreeCharge;
    /**
     * llUnFreeCharge and llUnfreeCharge differ only in case; they are two separate fields holding
     * two separate views, since Java names are case-sensitive.
     */
    public final LinearLayout llUnfreeCharge;
    public final TextView tvAddress;
    public final TextView tvAlertMessage;
    public final TextView tvBalanceMoney;
    public final TextView tvDeviceNumber;
    public final TextView tvDevicePortNumber;
    public final TextView tvElectricMoney;
    public final TextView tvElectricMoneyUnit;
    public final TextView tvElectricNumber;
    public final TextView tvElectricTime;
    public final TextView tvEndTime;
    public final TextView tvInvoiceState;
    public final TextView tvLeftCount;
    public final TextView tvOfferMoney;
    public final TextView tvOfferMoneyUnit;
    public final TextView tvOrderNumber;
    public final TextView tvOrderStatus;
    public final TextView tvPayMessage;
    public final TextView tvPayMethod;
    public final TextView tvReduceMoney;
    public final TextView tvServiceMoney;
    public final TextView tvServiceMoneyUnit;
    public final TextView tvStartTime;
    public final TextView tvTotalMoney;
    /**
     * Parameters follow the alphabetical order of the field names, with uppercase sorting before
     * lowercase, which is why llUnFreeCharge comes before llUnfreeCharge. If a subclass passes two
     * views of the same type in swapped order, each lands in the wrong field with no compile
     * error.
     */
    protected ActivityAcChargeOrderDetailBinding(Object _bindingComponent, View _root, int
        _localFieldCount, ImageView ivBack, ImageView ivParkGet, LinearLayout llBalance,
        LinearLayout llElectricTime, LinearLayout llInvoice, LinearLayout llLeftCount,
        LinearLayout llLevelMessage, LinearLayout llOfferMoney, LinearLayout llUnFreeCharge,
        LinearLayout llUnfreeCharge, TextView tvAddress, TextView tvAlertMessage, TextView
        tvBalanceMoney, TextView tvDeviceNumber, TextView tvDevicePortNumber, TextView
        tvElectricMoney, TextView tvElectricMoneyUnit, TextView tvElectricNumber, TextView
        tvElectricTime, TextView tvEndTime, TextView tvInvoiceState, TextView tvLeftCount,
        TextView tvOfferMoney, TextView tvOfferMoneyUnit, TextView tvOrderNumber, TextView
        tvOrderStatus, TextView tvPayMessage, TextView tvPayMethod, TextView tvReduceMoney,
        TextView tvServiceMoney, TextView tvServiceMoneyUnit, TextView tvStartTime, TextView
        tvTotalMoney) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivParkGet = ivParkGet;
        this.llBalance = llBalance;
        this.llElectricTime = llElectricTime;
        this.llInvoice = llInvoice;
        this.llLeftCount = llLeftCount;
        this.llLevelMessage = llLevelMessage;
        this.llOfferMoney = llOfferMoney;
        this.llUnFreeCharge = llUnFreeCharge;
        this.llUnfreeCharge = llUnfreeCharge;
        this.tvAddress = tvAddress;
        this.tvAlertMessage = tvAlertMessage;
        this.tvBalanceMoney = tvBalanceMoney;
        this.tvDeviceNumber = tvDeviceNumber;
        this.tvDevicePortNumber = tvDevicePortNumber;
        this.tvElectricMoney = tvElectricMoney;
        this.tvElectricMoneyUnit = tvElectricMoneyUnit;
        this.tvElectricNumber = tvElectricNumber;
        this.tvElectricTime = tvElectricTime;
        this.tvEndTime = tvEndTime;
        this.tvInvoiceState = tvInvoiceState;
        this.tvLeftCount = tvLeftCount;
        this.tvOfferMoney = tvOfferMoney;
        this.tvOfferMoneyUnit = tvOfferMoneyUnit;
        this.tvOrderNumber = tvOrderNumber;
        this.tvOrderStatus = tvOrderStatus;
        this.tvPayMessage = tvPayMessage;
        this.tvPayMethod = tvPayMethod;
        this.tvReduceMoney = tvReduceMoney;
        this.tvServiceMoney = tvServiceMoney;
        this.tvServiceMoneyUnit = tvServiceMoneyUnit;
        this.tvStartTime = tvStartTime;
        this.tvTotalMoney = tvTotalMoney;
    }

    public static ActivityAcChargeOrderDetailBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root as a child; false only uses root for
        // layout parameters and leaves the caller to add the view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAcChargeOrderDetailBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityAcChargeOrderDetailBinding>inflateInternal(inflater, R.layout.activity_ac_charge_order_detail, root, attachToRoot, component);
    }
    public static ActivityAcChargeOrderDetailBinding inflate(LayoutInflater inflater) {
        // Inflates with a null parent and no attach, so the caller must add the returned binding's
        // root view to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAcChargeOrderDetailBinding inflate(LayoutInflater inflater,
        Object component) {
        return ViewDataBinding.<ActivityAcChargeOrderDetailBinding>inflateInternal(inflater, R.layout.activity_ac_charge_order_detail, null, false, component);
    }
    public static ActivityAcChargeOrderDetailBinding bind(View view) {
        // Uses the default component and wraps the existing view tree instead of inflating a new
        // one; the view should be the root of this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAcChargeOrderDetailBinding bind(View view,
        Object component) {
        return (ActivityAcChargeOrderDetailBinding)bind(component, view, R.layout.activity_ac_charge_order_detail);
    }
}
