/*
 * Declares public, non-null view references for the layout R.layout.activity_bike_order_detail,
 * plus the static entry points that create a binding for it or attach one to it. The constructor
 * takes every view as a positional argument and stores it in a final field, so the references
 * never change after construction. ActivityBikeOrderDetailBindingImpl supplies these views from
 * its mapped bindings array. The inflate overloads go through ViewDataBinding.inflateInternal, and
 * the bind overloads attach to a view that is already inflated. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityBikeOrderDetailBinding extends ViewDataBinding {
    /**
     * This is the only CardView reference. The subclass fills it from bindings slot 28, which its
     * id table gives to R.id.cv_make_invoice. CardView comes from the v7 support library, so that
     * dependency must stay available.
     */
    @NonNull
    public final android.support.v7.widget.CardView cvMakeInvoice;
    /**
     * ImageView fields follow in name order. ivBack is filled from slot 1, the first id in the
     * subclass table.
     */
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivCancel;
    @NonNull
    public final android.widget.ImageView ivDiscount;
    @NonNull
    public final android.widget.ImageView ivExpand;
    @NonNull
    public final android.widget.ImageView ivGif;
    /**
     * LinearLayout fields, also in name order. In the subclass, llBikeLayout comes from slot 32
     * and llCabinetLayout comes from slot 36.
     */
    @NonNull
    public final android.widget.LinearLayout llBikeLayout;
    @NonNull
    public final android.widget.LinearLayout llCabinetLayout;
    @NonNull
    public final android.widget.LinearLayout llChargingTime;
    @NonNull
    public final android.widget.LinearLayout llDeviceMessage;
    @NonNull
    public final android.widget.LinearLayout llDiscount;
    @NonNull
    public final android.widget.LinearLayout llEndTime;
    @NonNull
    public final android.widget.LinearLayout llErrorMessage;
    @NonNull
    public final android.widget.LinearLayout llFillTime;
    @NonNull
    public final android.widget.LinearLayout llInvoice;
    @NonNull
    public final android.widget.LinearLayout llPowerMessage;
    @NonNull
    public final android.widget.LinearLayout llTenantPhone;
    /**
     * TextView fields in name order. The last one, tvTimeAlert, comes from the highest slot, 40.
     */
    @NonNull
    public final android.widget.TextView tvCabinetCancelCharge;
    @NonNull
    public final android.widget.TextView tvCabinetFinishCharge;
    @NonNull
    public final android.widget.TextView tvCabinetOpenDoor;
    @NonNull
    public final android.widget.TextView tvCancelCharge;
    @NonNull
    public final android.widget.TextView tvChargeState;
    @NonNull
    public final android.widget.TextView tvChargingTime;
    @NonNull
    public final android.widget.TextView tvDeviceAddress;
    @NonNull
    public final android.widget.TextView tvDeviceName;
    @NonNull
    public final android.widget.TextView tvDeviceNumber;
    @NonNull
    public final android.widget.TextView tvDeviceVersion;
    @NonNull
    public final android.widget.TextView tvDeviceWays;
    @NonNull
    public final android.widget.TextView tvEndTime;
    @NonNull
    public final android.widget.TextView tvErrorMessage;
    @NonNull
    public final android.widget.TextView tvFillTime;
    @NonNull
    public final android.widget.TextView tvInvoiceState;
    @NonNull
    public final android.widget.TextView tvOrderMessage;
    @NonNull
    public final android.widget.TextView tvOrderNumber;
    @NonNull
    public final android.widget.TextView tvPayMessage;
    @NonNull
    public final android.widget.TextView tvPayMethod;
    @NonNull
    public final android.widget.TextView tvRemoteCharge;
    @NonNull
    public final android.widget.TextView tvRestart;
    @NonNull
    public final android.widget.TextView tvStartTime;
    @NonNull
    public final android.widget.TextView tvTimeAlert;
    /**
     * The parameter order is the contract with the subclass. As shown, parameters are grouped by
     * view type (CardView, ImageView, LinearLayout, TextView) and sorted by name within each
     * group. Every argument is matched only by position, so adding or reordering a parameter
     * without matching the subclass's casts would store the wrong view, or fail a cast.
     * _localFieldCount goes to ViewDataBinding as the number of observable fields to track, and
     * the subclass passes 0.
     */
    protected ActivityBikeOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.CardView cvMakeInvoice
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivCancel
        , android.widget.ImageView ivDiscount
        , android.widget.ImageView ivExpand
        , android.widget.ImageView ivGif
        , android.widget.LinearLayout llBikeLayout
        , android.widget.LinearLayout llCabinetLayout
        , android.widget.LinearLayout llChargingTime
        , android.widget.LinearLayout llDeviceMessage
        , android.widget.LinearLayout llDiscount
        , android.widget.LinearLayout llEndTime
        , android.widget.LinearLayout llErrorMessage
        , android.widget.LinearLayout llFillTime
        , android.widget.LinearLayout llInvoice
        , android.widget.LinearLayout llPowerMessage
        , android.widget.LinearLayout llTenantPhone
        , android.widget.TextView tvCabinetCancelCharge
        , android.widget.TextView tvCabinetFinishCharge
        , android.widget.TextView tvCabinetOpenDoor
        , android.widget.TextView tvCancelCharge
        , android.widget.TextView tvChargeState
        , android.widget.TextView tvChargingTime
        , android.widget.TextView tvDeviceAddress
        , android.widget.TextView tvDeviceName
        , android.widget.TextView tvDeviceNumber
        , android.widget.TextView tvDeviceVersion
        , android.widget.TextView tvDeviceWays
        , android.widget.TextView tvEndTime
        , android.widget.TextView tvErrorMessage
        , android.widget.TextView tvFillTime
        , android.widget.TextView tvInvoiceState
        , android.widget.TextView tvOrderMessage
        , android.widget.TextView tvOrderNumber
        , android.widget.TextView tvPayMessage
        , android.widget.TextView tvPayMethod
        , android.widget.TextView tvRemoteCharge
        , android.widget.TextView tvRestart
        , android.widget.TextView tvStartTime
        , android.widget.TextView tvTimeAlert
    ) {
        // Java requires the ViewDataBinding part to be initialized before any of the view fields
        // below are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument is stored exactly as given, with no null check. The @NonNull annotations
        // are not enforced at runtime.
        this.cvMakeInvoice = cvMakeInvoice;
        this.ivBack = ivBack;
        this.ivCancel = ivCancel;
        this.ivDiscount = ivDiscount;
        this.ivExpand = ivExpand;
        this.ivGif = ivGif;
        this.llBikeLayout = llBikeLayout;
        this.llCabinetLayout = llCabinetLayout;
        this.llChargingTime = llChargingTime;
        this.llDeviceMessage = llDeviceMessage;
        this.llDiscount = llDiscount;
        this.llEndTime = llEndTime;
        this.llErrorMessage = llErrorMessage;
        this.llFillTime = llFillTime;
        this.llInvoice = llInvoice;
        this.llPowerMessage = llPowerMessage;
        this.llTenantPhone = llTenantPhone;
        this.tvCabinetCancelCharge = tvCabinetCancelCharge;
        this.tvCabinetFinishCharge = tvCabinetFinishCharge;
        this.tvCabinetOpenDoor = tvCabinetOpenDoor;
        this.tvCancelCharge = tvCancelCharge;
        this.tvChargeState = tvChargeState;
        this.tvChargingTime = tvChargingTime;
        this.tvDeviceAddress = tvDeviceAddress;
        this.tvDeviceName = tvDeviceName;
        this.tvDeviceNumber = tvDeviceNumber;
        this.tvDeviceVersion = tvDeviceVersion;
        this.tvDeviceWays = tvDeviceWays;
        this.tvEndTime = tvEndTime;
        this.tvErrorMessage = tvErrorMessage;
        this.tvFillTime = tvFillTime;
        this.tvInvoiceState = tvInvoiceState;
        this.tvOrderMessage = tvOrderMessage;
        this.tvOrderNumber = tvOrderNumber;
        this.tvPayMessage = tvPayMessage;
        this.tvPayMethod = tvPayMethod;
        this.tvRemoteCharge = tvRemoteCharge;
        this.tvRestart = tvRestart;
        this.tvStartTime = tvStartTime;
        this.tvTimeAlert = tvTimeAlert;
    }


    /**
     * Uses the default component. With attachToRoot true, the inflated layout is added to root;
     * with false, root only supplies layout parameters.
     */
    @NonNull
    public static ActivityBikeOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes the component as Object. Every inflate overload in this class ends at this method or
     * at the two-argument form below, and both name the same layout resource.
     */
    @NonNull
    @Deprecated
    public static ActivityBikeOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBikeOrderDetailBinding>inflateInternal(inflater, R.layout.activity_bike_order_detail, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attachment, so the root view has no parent layout parameters
     * until it is added to a container.
     */
    @NonNull
    public static ActivityBikeOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBikeOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null and false for the parent, so the inflated root is returned on its own.
        return ViewDataBinding.<ActivityBikeOrderDetailBinding>inflateInternal(inflater, R.layout.activity_bike_order_detail, null, false, component);
    }
    /**
     * Attaches to a view that is already inflated, using the default component.
     */
    public static ActivityBikeOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBikeOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Hands the component, the view and the layout id to ViewDataBinding.bind and casts the
        // result. The cast succeeds only when that binding is this class or a subclass of it.
        return (ActivityBikeOrderDetailBinding)bind(component, view, R.layout.activity_bike_order_detail);
    }
}
