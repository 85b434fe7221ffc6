/*
 * Connects the order-detail activity's view fields to the widgets in its layout and sends taps to
 * a single handler. bind looks up each id in source, casts the view to the field's declared type
 * and stores it on target. Twelve of the views also get a debouncing click listener that passes
 * the clicked view to target.onViewClicked, which tells them apart by id. unbind sets the same 39
 * fields back to null so the activity no longer refers to the views. It does not remove the
 * listeners from the views.
 */
package com.bn.ddcx.android.activity.carrewrite;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bn.ddcx.android.R;

/**
 * Fields are assigned directly as target.field, so every bound field in the activity must stay
 * non-private. Because T is generic, the binder also accepts a subclass of the activity that
 * inherits these fields.
 */
public class BikeOrderDetailActivity$$ViewBinder<T extends BikeOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder hides where views are looked up and source is the object searched. Each
   * findRequiredView throws as soon as an id is absent, and its message uses the description
   * string. A layout without any one of these ids therefore fails here, not later with a null
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The same local is reused for every lookup. After castView it still refers to the view just
    // found, which is why the listener calls below use view and not the typed field.
    View view;
    view = finder.findRequiredView(source, R.id.tv_device_number, "field 'tvDeviceNumber'");
    // castView throws with the field name in its message if the widget's class does not match the
    // field's type, for example if tv_device_number were laid out as an ImageView.
    target.tvDeviceNumber = finder.castView(view, R.id.tv_device_number, "field 'tvDeviceNumber'");
    view = finder.findRequiredView(source, R.id.tv_device_ways, "field 'tvDeviceWays'");
    target.tvDeviceWays = finder.castView(view, R.id.tv_device_ways, "field 'tvDeviceWays'");
    view = finder.findRequiredView(source, R.id.iv_gif, "field 'ivGif'");
    target.ivGif = finder.castView(view, R.id.iv_gif, "field 'ivGif'");
    // The description names both the field and the method, so a missing id reports both uses at
    // once.
    view = finder.findRequiredView(source, R.id.ll_tenant_phone, "field 'llTenantPhone' and method 'onViewClicked'");
    target.llTenantPhone = finder.castView(view, R.id.ll_tenant_phone, "field 'llTenantPhone'");
    // The debouncing listener drops a tap that arrives before the last accepted tap's debounce has
    // reset, so a quick double tap does not start the action twice. target is final so the
    // anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        // The clicked view is passed on unchanged. onViewClicked switches on its id to choose the
        // action, so this body is the same for every listener.
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_device_name, "field 'tvDeviceName'");
    target.tvDeviceName = finder.castView(view, R.id.tv_device_name, "field 'tvDeviceName'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_charging_time, "field 'tvChargingTime'");
    target.tvChargingTime = finder.castView(view, R.id.tv_charging_time, "field 'tvChargingTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.tv_device_address, "field 'tvDeviceAddress'");
    target.tvDeviceAddress = finder.castView(view, R.id.tv_device_address, "field 'tvDeviceAddress'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
    // The pay-method text is both a field and a tap target; in the activity, a tap shows or hides
    // the device details panel.
    view = finder.findRequiredView(source, R.id.tv_pay_method, "field 'tvPayMethod' and method 'onViewClicked'");
    target.tvPayMethod = finder.castView(view, R.id.tv_pay_method, "field 'tvPayMethod'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_error_message, "field 'tvErrorMessage'");
    target.tvErrorMessage = finder.castView(view, R.id.tv_error_message, "field 'tvErrorMessage'");
    view = finder.findRequiredView(source, R.id.tv_device_version, "field 'tvDeviceVersion'");
    target.tvDeviceVersion = finder.castView(view, R.id.tv_device_version, "field 'tvDeviceVersion'");
    // Restart, remote top-up and cancel below are bike-layout buttons. The activity decides which
    // are visible, but each is always wired here.
    view = finder.findRequiredView(source, R.id.tv_restart, "field 'tvRestart' and method 'onViewClicked'");
    target.tvRestart = finder.castView(view, R.id.tv_restart, "field 'tvRestart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_remote_charge, "field 'tvRemoteCharge' and method 'onViewClicked'");
    target.tvRemoteCharge = finder.castView(view, R.id.tv_remote_charge, "field 'tvRemoteCharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel_charge, "field 'tvCancelCharge' and method 'onViewClicked'");
    target.tvCancelCharge = finder.castView(view, R.id.tv_cancel_charge, "field 'tvCancelCharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time_alert, "field 'tvTimeAlert'");
    target.tvTimeAlert = finder.castView(view, R.id.tv_time_alert, "field 'tvTimeAlert'");
    view = finder.findRequiredView(source, R.id.tv_pay_message, "field 'tvPayMessage'");
    target.tvPayMessage = finder.castView(view, R.id.tv_pay_message, "field 'tvPayMessage'");
    view = finder.findRequiredView(source, R.id.ll_error_message, "field 'llErrorMessage'");
    target.llErrorMessage = finder.castView(view, R.id.ll_error_message, "field 'llErrorMessage'");
    view = finder.findRequiredView(source, R.id.tv_charge_state, "field 'tvChargeState'");
    target.tvChargeState = finder.castView(view, R.id.tv_charge_state, "field 'tvChargeState'");
    view = finder.findRequiredView(source, R.id.tv_fill_time, "field 'tvFillTime'");
    target.tvFillTime = finder.castView(view, R.id.tv_fill_time, "field 'tvFillTime'");
    view = finder.findRequiredView(source, R.id.ll_fill_time, "field 'llFillTime'");
    target.llFillTime = finder.castView(view, R.id.ll_fill_time, "field 'llFillTime'");
    view = finder.findRequiredView(source, R.id.ll_bike_layout, "field 'llBikeLayout'");
    target.llBikeLayout = finder.castView(view, R.id.ll_bike_layout, "field 'llBikeLayout'");
    // The three cabinet buttons (finish, open door, cancel) share the same handler; onViewClicked
    // maps each id to a different request.
    view = finder.findRequiredView(source, R.id.tv_cabinet_finish_charge, "field 'tvCabinetFinishCharge' and method 'onViewClicked'");
    target.tvCabinetFinishCharge = finder.castView(view, R.id.tv_cabinet_finish_charge, "field 'tvCabinetFinishCharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cabinet_open_door, "field 'tvCabinetOpenDoor' and method 'onViewClicked'");
    target.tvCabinetOpenDoor = finder.castView(view, R.id.tv_cabinet_open_door, "field 'tvCabinetOpenDoor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cabinet_cancel_charge, "field 'tvCabinetCancelCharge' and method 'onViewClicked'");
    target.tvCabinetCancelCharge = finder.castView(view, R.id.tv_cabinet_cancel_charge, "field 'tvCabinetCancelCharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    // The cabinet container is bound so the activity can hide the whole group of cabinet buttons
    // at once.
    view = finder.findRequiredView(source, R.id.ll_cabinet_layout, "field 'llCabinetLayout'");
    target.llCabinetLayout = finder.castView(view, R.id.ll_cabinet_layout, "field 'llCabinetLayout'");
    view = finder.findRequiredView(source, R.id.tv_order_message, "field 'tvOrderMessage'");
    target.tvOrderMessage = finder.castView(view, R.id.tv_order_message, "field 'tvOrderMessage'");
    view = finder.findRequiredView(source, R.id.ll_power_message, "field 'llPowerMessage'");
    target.llPowerMessage = finder.castView(view, R.id.ll_power_message, "field 'llPowerMessage'");
    view = finder.findRequiredView(source, R.id.ll_device_message, "field 'llDeviceMessage'");
    target.llDeviceMessage = finder.castView(view, R.id.ll_device_message, "field 'llDeviceMessage'");
    view = finder.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime'");
    target.llEndTime = finder.castView(view, R.id.ll_end_time, "field 'llEndTime'");
    view = finder.findRequiredView(source, R.id.ll_charging_time, "field 'llChargingTime'");
    target.llChargingTime = finder.castView(view, R.id.ll_charging_time, "field 'llChargingTime'");
    // The close icon and the discount icon both sit inside the discount banner. The first hides
    // the banner and the second opens another screen.
    view = finder.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = finder.castView(view, R.id.iv_cancel, "field 'ivCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_discount, "field 'ivDiscount' and method 'onViewClicked'");
    target.ivDiscount = finder.castView(view, R.id.iv_discount, "field 'ivDiscount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_discount, "field 'llDiscount'");
    target.llDiscount = finder.castView(view, R.id.ll_discount, "field 'llDiscount'");
    view = finder.findRequiredView(source, R.id.tv_invoice_state, "field 'tvInvoiceState'");
    target.tvInvoiceState = finder.castView(view, R.id.tv_invoice_state, "field 'tvInvoiceState'");
    view = finder.findRequiredView(source, R.id.iv_expand, "field 'ivExpand'");
    target.ivExpand = finder.castView(view, R.id.iv_expand, "field 'ivExpand'");
    // The invoice row is tappable. The activity opens the invoice screen only once order data has
    // arrived.
    view = finder.findRequiredView(source, R.id.ll_invoice, "field 'llInvoice' and method 'onViewClicked'");
    target.llInvoice = finder.castView(view, R.id.ll_invoice, "field 'llInvoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    // This lookup casts to CardView, so the layout widget for cv_make_invoice must be a CardView
    // or a subclass of it.
    view = finder.findRequiredView(source, R.id.cv_make_invoice, "field 'cvMakeInvoice'");
    target.cvMakeInvoice = finder.castView(view, R.id.cv_make_invoice, "field 'cvMakeInvoice'");
    // The back icon gets only a listener and no field, so it has no entry in unbind.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Clears exactly the fields assigned in bind. Listeners stay attached and still hold target, so
   * a tap reaching a view after unbind still calls onViewClicked.
   */
  @Override public void unbind(T target) {
    target.tvDeviceNumber = null;
    target.tvDeviceWays = null;
    target.ivGif = null;
    target.llTenantPhone = null;
    target.tvDeviceName = null;
    target.tvStartTime = null;
    target.tvChargingTime = null;
    target.tvEndTime = null;
    target.tvDeviceAddress = null;
    target.tvOrderNumber = null;
    target.tvPayMethod = null;
    target.tvErrorMessage = null;
    target.tvDeviceVersion = null;
    target.tvRestart = null;
    target.tvRemoteCharge = null;
    target.tvCancelCharge = null;
    target.tvTimeAlert = null;
    target.tvPayMessage = null;
    target.llErrorMessage = null;
    target.tvChargeState = null;
    target.tvFillTime = null;
    target.llFillTime = null;
    target.llBikeLayout = null;
    target.tvCabinetFinishCharge = null;
    target.tvCabinetOpenDoor = null;
    target.tvCabinetCancelCharge = null;
    target.llCabinetLayout = null;
    target.tvOrderMessage = null;
    target.llPowerMessage = null;
    target.llDeviceMessage = null;
    target.llEndTime = null;
    target.llChargingTime = null;
    target.ivCancel = null;
    target.ivDiscount = null;
    target.llDiscount = null;
    target.tvInvoiceState = null;
    target.ivExpand = null;
    target.llInvoice = null;
    target.cvMakeInvoice = null;
  }
}
