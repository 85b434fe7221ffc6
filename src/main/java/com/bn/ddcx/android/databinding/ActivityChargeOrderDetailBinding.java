/*
 * Holds typed references to the views of the activity_charge_order_detail layout and offers the
 * static inflate and bind overloads that create them. The views are two ImageViews, five
 * LinearLayouts and nineteen TextViews, kept as public final fields so callers work with the views
 * directly. Each non-deprecated overload supplies DataBindingUtil.getDefaultComponent() and
 * forwards to an overload that takes an explicit component. That overload passes the layout id to
 * ViewDataBinding, which builds the concrete binding and fills every field before returning it.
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

public abstract class ActivityChargeOrderDetailBinding extends ViewDataBinding {
  /**
   * Every view field is assigned exactly once in the constructor and is never reassigned, so each
   * reference stays tied to the inflated view it was built with.
   */
  public final ImageView ivBack;

  public final ImageView ivParkGet;

  public final LinearLayout llBalance;

  public final LinearLayout llFreeCharge;

  public final LinearLayout llInvoice;

  public final LinearLayout llLevelMessage;

  public final LinearLayout llUnfreeCharge;

  public final TextView tvAddress;

  public final TextView tvAlertMessage;

  public final TextView tvBalanceMoney;

  public final TextView tvDeviceNumber;

  public final TextView tvDevicePortNumber;

  public final TextView tvElectricMoney;

  /**
   * The two unit TextViews are separate fields from tvElectricMoney and tvServiceMoney, so
   * changing an amount's text leaves its unit view as it was.
   */
  public final TextView tvElectricMoneyUnit;

  public final TextView tvElectricNumber;

  public final TextView tvEndTime;

  public final TextView tvInvoiceState;

  public final TextView tvOrderNumber;

  public final TextView tvOrderStatus;

  public final TextView tvPayMethod;

  public final TextView tvPointMoney;

  public final TextView tvReduceMoney;

  public final TextView tvServiceMoney;

  public final TextView tvServiceMoneyUnit;

  public final TextView tvStartTime;

  public final TextView tvTotalMoney;

  /**
   * Parameters are grouped by view type and sorted by name within each group, and each one is
   * assigned by position. A subclass that swapped two TextViews would still compile but would put
   * the wrong view behind a field.
   */
  protected ActivityChargeOrderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivParkGet, LinearLayout llBalance,
      LinearLayout llFreeCharge, LinearLayout llInvoice, LinearLayout llLevelMessage,
      LinearLayout llUnfreeCharge, TextView tvAddress, TextView tvAlertMessage,
      TextView tvBalanceMoney, TextView tvDeviceNumber, TextView tvDevicePortNumber,
      TextView tvElectricMoney, TextView tvElectricMoneyUnit, TextView tvElectricNumber,
      TextView tvEndTime, TextView tvInvoiceState, TextView tvOrderNumber, TextView tvOrderStatus,
      TextView tvPayMethod, TextView tvPointMoney, TextView tvReduceMoney, TextView tvServiceMoney,
      TextView tvServiceMoneyUnit, TextView tvStartTime, TextView tvTotalMoney) {
    // _localFieldCount tells the base class how many observable fields to track;
    // ActivityChargeOrderDetailBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivParkGet = ivParkGet;
    this.llBalance = llBalance;
    this.llFreeCharge = llFreeCharge;
    this.llInvoice = llInvoice;
    this.llLevelMessage = llLevelMessage;
    this.llUnfreeCharge = llUnfreeCharge;
    this.tvAddress = tvAddress;
    this.tvAlertMessage = tvAlertMessage;
    this.tvBalanceMoney = tvBalanceMoney;
    this.tvDeviceNumber = tvDeviceNumber;
    this.tvDevicePortNumber = tvDevicePortNumber;
    this.tvElectricMoney = tvElectricMoney;
    this.tvElectricMoneyUnit = tvElectricMoneyUnit;
    this.tvElectricNumber = tvElectricNumber;
    this.tvEndTime = tvEndTime;
    this.tvInvoiceState = tvInvoiceState;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPayMethod = tvPayMethod;
    this.tvPointMoney = tvPointMoney;
    this.tvReduceMoney = tvReduceMoney;
    this.tvServiceMoney = tvServiceMoney;
    this.tvServiceMoneyUnit = tvServiceMoneyUnit;
    this.tvStartTime = tvStartTime;
    this.tvTotalMoney = tvTotalMoney;
  }

  /**
   * Uses the default component. With attachToRoot true the layout is added to root; with false,
   * root only provides layout parameters.
   */
  public static ActivityChargeOrderDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands R.layout.activity_charge_order_detail to inflateInternal, which chooses the binding
   * class for that layout id.
   */
  @Deprecated
  public static ActivityChargeOrderDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityChargeOrderDetailBinding>inflateInternal(inflater, R.layout.activity_charge_order_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent (null root, attachToRoot false), so the caller must attach the
   * returned root view itself.
   */
  public static ActivityChargeOrderDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChargeOrderDetailBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityChargeOrderDetailBinding>inflateInternal(inflater, R.layout.activity_charge_order_detail, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one; the cast fails unless
   * the view was inflated from this layout.
   */
  public static ActivityChargeOrderDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChargeOrderDetailBinding bind(View view,
      Object component) {
    return (ActivityChargeOrderDetailBinding)bind(component, view, R.layout.activity_charge_order_detail);
  }
}
