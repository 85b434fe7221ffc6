/*
 * Typed view holder for the activity_car_park_card layout. It keeps final references to seven
 * EditTexts, a back ImageView, a RelativeLayout, a Spinner and two TextViews, and offers static
 * inflate and bind entry points. Every entry point ends in ViewDataBinding.inflateInternal or bind
 * with this layout id, so the object returned is a subclass such as ActivityCarParkCardBindingImpl
 * with all fields already filled.
 */
package com.bn.ddcx.android.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.bn.ddcx.android.R;

public abstract class ActivityCarParkCardBinding extends ViewDataBinding {
  public final EditText et1;

  public final EditText et2;

  public final EditText et3;

  public final EditText et4;

  public final EditText et5;

  public final EditText et6;

  public final EditText et7;

  public final ImageView ivBack;

  public final RelativeLayout rlGuide;

  public final Spinner spinnerProvince;

  public final TextView tvReceive;

  public final TextView tvTitle;

  /**
   * Only subclasses call this, passing views they have already looked up. The component, root and
   * count of observed local fields go to the base class, and each view is then stored unchanged.
   */
  protected ActivityCarParkCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText et1, EditText et2, EditText et3, EditText et4, EditText et5, EditText et6,
      EditText et7, ImageView ivBack, RelativeLayout rlGuide, Spinner spinnerProvince,
      TextView tvReceive, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.et4 = et4;
    this.et5 = et5;
    this.et6 = et6;
    this.et7 = et7;
    this.ivBack = ivBack;
    this.rlGuide = rlGuide;
    this.spinnerProvince = spinnerProvince;
    this.tvReceive = tvReceive;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default component. With attachToRoot true the inflated layout is added to root; with
   * false, root only supplies layout parameters.
   */
  public static ActivityCarParkCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarParkCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityCarParkCardBinding>inflateInternal(inflater, R.layout.activity_car_park_card, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and attachToRoot false, so the caller must add the returned root
   * view to a parent itself.
   */
  public static ActivityCarParkCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarParkCardBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityCarParkCardBinding>inflateInternal(inflater, R.layout.activity_car_park_card, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one; the cast only succeeds
   * if the view came from activity_car_park_card.
   */
  public static ActivityCarParkCardBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarParkCardBinding bind(View view, Object component) {
    return (ActivityCarParkCardBinding)bind(component, view, R.layout.activity_car_park_card);
  }
}
