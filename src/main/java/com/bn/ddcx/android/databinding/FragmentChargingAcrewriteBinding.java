/*
 * Typed view holder for the fragment_charging_acrewrite layout. It keeps final references to a
 * Banner from the com.youth.banner library, a Button, three ImageViews, eight LinearLayouts and
 * fourteen TextViews. Callers obtain an instance through the static inflate or bind overloads.
 * Those overloads supply DataBindingUtil.getDefaultComponent() when no component is given and pass
 * R.layout.fragment_charging_acrewrite to ViewDataBinding, which builds the concrete binding and
 * fills every field before returning it.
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
import com.youth.banner.Banner;

public abstract class FragmentChargingAcrewriteBinding extends ViewDataBinding {
  /**
   * The view in this position must be the library's Banner type, not a framework widget, or the
   * subclass's cast of that view fails.
   */
  public final Banner banner;

  public final Button btCharge;

  public final ImageView ivBack;

  public final ImageView ivCollection;

  public final ImageView ivPark;

  public final LinearLayout llDiscount;

  public final LinearLayout llDiscountMoney;

  public final LinearLayout llElectricMoney;

  /**
   * llMoneyFee and tvMoneyFree are spelled differently, so searching for one name does not find
   * the other.
   */
  public final LinearLayout llMoneyFee;

  public final LinearLayout llParkCharge;

  public final LinearLayout llParkFree;

  public final LinearLayout llParkRule;

  public final LinearLayout llServiceMoney;

  public final TextView tvAddress;

  public final TextView tvDeviceNumber;

  public final TextView tvDevicePortNumber;

  public final TextView tvDiscountCount;

  public final TextView tvDiscountMoney;

  /**
   * tvDiscountsMoney and tvDiscountMoney are separate views whose names differ by one letter;
   * check which one a change is meant to touch.
   */
  public final TextView tvDiscountsMoney;

  public final TextView tvElectricMoney;

  public final TextView tvMoneyFree;

  public final TextView tvParkMoney;

  public final TextView tvParkRule;

  public final TextView tvServiceMoney;

  public final TextView tvTotalMoney;

  /**
   * tvWay1 and tvWay2 are two independent TextViews; nothing here links their contents.
   */
  public final TextView tvWay1;

  public final TextView tvWay2;

  /**
   * Parameters are grouped by view type and sorted by name within each group, and each one is
   * assigned by position. Passing two same-typed views in swapped order would compile but put the
   * wrong view behind a field.
   */
  protected FragmentChargingAcrewriteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner, Button btCharge, ImageView ivBack, ImageView ivCollection,
      ImageView ivPark, LinearLayout llDiscount, LinearLayout llDiscountMoney,
      LinearLayout llElectricMoney, LinearLayout llMoneyFee, LinearLayout llParkCharge,
      LinearLayout llParkFree, LinearLayout llParkRule, LinearLayout llServiceMoney,
      TextView tvAddress, TextView tvDeviceNumber, TextView tvDevicePortNumber,
      TextView tvDiscountCount, TextView tvDiscountMoney, TextView tvDiscountsMoney,
      TextView tvElectricMoney, TextView tvMoneyFree, TextView tvParkMoney, TextView tvParkRule,
      TextView tvServiceMoney, TextView tvTotalMoney, TextView tvWay1, TextView tvWay2) {
    // The count of observable local fields goes to the base class, which uses it to size its field
    // tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btCharge = btCharge;
    this.ivBack = ivBack;
    this.ivCollection = ivCollection;
    this.ivPark = ivPark;
    this.llDiscount = llDiscount;
    this.llDiscountMoney = llDiscountMoney;
    this.llElectricMoney = llElectricMoney;
    this.llMoneyFee = llMoneyFee;
    this.llParkCharge = llParkCharge;
    this.llParkFree = llParkFree;
    this.llParkRule = llParkRule;
    this.llServiceMoney = llServiceMoney;
    this.tvAddress = tvAddress;
    this.tvDeviceNumber = tvDeviceNumber;
    this.tvDevicePortNumber = tvDevicePortNumber;
    this.tvDiscountCount = tvDiscountCount;
    this.tvDiscountMoney = tvDiscountMoney;
    this.tvDiscountsMoney = tvDiscountsMoney;
    this.tvElectricMoney = tvElectricMoney;
    this.tvMoneyFree = tvMoneyFree;
    this.tvParkMoney = tvParkMoney;
    this.tvParkRule = tvParkRule;
    this.tvServiceMoney = tvServiceMoney;
    this.tvTotalMoney = tvTotalMoney;
    this.tvWay1 = tvWay1;
    this.tvWay2 = tvWay2;
  }

  /**
   * Uses the default component. With attachToRoot true the layout is added to root; with false,
   * root only provides layout parameters.
   */
  public static FragmentChargingAcrewriteBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards the layout id and the given component to inflateInternal, which picks the binding
   * class registered for this layout.
   */
  @Deprecated
  public static FragmentChargingAcrewriteBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentChargingAcrewriteBinding>inflateInternal(inflater, R.layout.fragment_charging_acrewrite, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and attachToRoot false, so the caller must add the returned root
   * view to a parent.
   */
  public static FragmentChargingAcrewriteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChargingAcrewriteBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentChargingAcrewriteBinding>inflateInternal(inflater, R.layout.fragment_charging_acrewrite, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of creating one; the cast fails unless the view
   * came from fragment_charging_acrewrite.
   */
  public static FragmentChargingAcrewriteBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChargingAcrewriteBinding bind(View view,
      Object component) {
    return (FragmentChargingAcrewriteBinding)bind(component, view, R.layout.fragment_charging_acrewrite);
  }
}
