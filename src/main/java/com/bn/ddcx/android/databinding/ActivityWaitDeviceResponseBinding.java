/*
 * Typed holder for the activity_wait_device_response layout, exposing its single TextView
 * tvSeconds. Static inflate and bind overloads fill in the default component when none is given
 * and pass this layout id to ViewDataBinding, which returns a fully built subclass.
 */
package com.bn.ddcx.android.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bn.ddcx.android.R;

public abstract class ActivityWaitDeviceResponseBinding extends ViewDataBinding {
  public final TextView tvSeconds;

  /**
   * Subclasses pass in the looked-up TextView, and the base class receives the component, root and
   * observed-field count.
   */
  protected ActivityWaitDeviceResponseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvSeconds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSeconds = tvSeconds;
  }

  /**
   * Uses the default component. With attachToRoot true the layout is added to root; with false,
   * root only provides layout parameters.
   */
  public static ActivityWaitDeviceResponseBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWaitDeviceResponseBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityWaitDeviceResponseBinding>inflateInternal(inflater, R.layout.activity_wait_device_response, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and no attachment, so the caller must place the returned root view
   * in a parent.
   */
  public static ActivityWaitDeviceResponseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWaitDeviceResponseBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityWaitDeviceResponseBinding>inflateInternal(inflater, R.layout.activity_wait_device_response, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout; the cast fails for a view from any other
   * layout.
   */
  public static ActivityWaitDeviceResponseBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWaitDeviceResponseBinding bind(View view,
      Object component) {
    return (ActivityWaitDeviceResponseBinding)bind(component, view, R.layout.activity_wait_device_response);
  }
}
