/*
 * Abstract binding for fragment_charging_dcrewrite that exposes 15 of its views as public final
 * fields. The inflate overloads build the view and binding through
 * ViewDataBinding.inflateInternal, and bind wraps a view already inflated from that layout.
 * Overloads without a component pass DataBindingUtil's default one.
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

/**
 * Binding for R.layout.fragment_charging_dcrewrite: typed references to its id-carrying views.
 */
public abstract class FragmentChargingDcrewriteBinding extends ViewDataBinding {
  /**
   * Each field is assigned once in the constructor and refers to the view that the implementation
   * maps to the matching slot.
   */
  public final ImageView back;

  public final Button btCharge;

  public final ImageView ivExpand;

  public final LinearLayout llLevelMessage;

  public final LinearLayout llMoneyFee;

  public final LinearLayout llParkCharge;

  public final LinearLayout llParkFree;

  public final LinearLayout llParkRule;

  public final TextView tvAddress;

  public final TextView tvDeviceNumber;

  public final TextView tvDevicePortNumber;

  public final TextView tvMoneyFree;

  public final TextView tvParkMoney;

  public final TextView tvParkRule;

  public final TextView tvTotalMoney;

  protected FragmentChargingDcrewriteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, Button btCharge, ImageView ivExpand, LinearLayout
      llLevelMessage, LinearLayout llMoneyFee, LinearLayout llParkCharge, LinearLayout llParkFree,
      LinearLayout llParkRule, TextView tvAddress, TextView tvDeviceNumber, TextView
      tvDevicePortNumber, TextView tvMoneyFree, TextView tvParkMoney, TextView tvParkRule, TextView
      tvTotalMoney) {
    // _localFieldCount is the number of observable fields the binding watches; the implementation
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btCharge = btCharge;
    this.ivExpand = ivExpand;
    this.llLevelMessage = llLevelMessage;
    this.llMoneyFee = llMoneyFee;
    this.llParkCharge = llParkCharge;
    this.llParkFree = llParkFree;
    this.llParkRule = llParkRule;
    this.tvAddress = tvAddress;
    this.tvDeviceNumber = tvDeviceNumber;
    this.tvDevicePortNumber = tvDevicePortNumber;
    this.tvMoneyFree = tvMoneyFree;
    this.tvParkMoney = tvParkMoney;
    this.tvParkRule = tvParkRule;
    this.tvTotalMoney = tvTotalMoney;
  }

  public static FragmentChargingDcrewriteBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new view is added to root; otherwise root only supplies
    // layout parameters for it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChargingDcrewriteBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentChargingDcrewriteBinding>inflateInternal(inflater, R.layout.fragment_charging_dcrewrite, root, attachToRoot, component);
  }

  public static FragmentChargingDcrewriteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChargingDcrewriteBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes no parent, so the root element's layout attributes have nothing to resolve against
    // and the view stays unattached.
    return ViewDataBinding.<FragmentChargingDcrewriteBinding>inflateInternal(inflater, R.layout.fragment_charging_dcrewrite, null, false, component);
  }

  public static FragmentChargingDcrewriteBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChargingDcrewriteBinding bind(View view,
      Object component) {
    // The view is expected to be the root of fragment_charging_dcrewrite, and the result is cast
    // to this type.
    return (FragmentChargingDcrewriteBinding)bind(component, view, R.layout.fragment_charging_dcrewrite);
  }
}
