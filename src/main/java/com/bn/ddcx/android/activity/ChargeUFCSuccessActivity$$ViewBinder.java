/*
 * Copies the views of the charge detail layout into the activity's package-visible fields, so the
 * activity can use them as plain fields. It also attaches click handlers to the back icon and the
 * main action button. The activity's ButterKnife.bind(this) in onCreate reaches bind, which must
 * run after setContentView or every lookup fails. Both handlers forward to the activity's
 * onViewClicked, which tells the views apart by id. unbind is the mirror step: it clears the same
 * fields so the activity stops holding the view tree.
 */
package com.bn.ddcx.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bn.ddcx.android.R;

/**
 * Generic over the activity type so a subclass can reuse the same binding; each field it touches
 * must stay non-private on the activity.
 */
public class ChargeUFCSuccessActivity$$ViewBinder<T extends ChargeUFCSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup, and each lookup is followed at once by the
    // cast into the matching field.
    View view;
    // findRequiredView fails with an exception that quotes the description string when the id is
    // absent from the inflated layout, so renaming a layout id without updating this line breaks
    // the screen at open time.
    view = finder.findRequiredView(source, R.id.ll_charge_success_img, "field 'llChargeSuccessImg'");
    // castView converts to the field's declared type and reports the same description if the view
    // in the layout has an incompatible class.
    target.llChargeSuccessImg = finder.castView(view, R.id.ll_charge_success_img, "field 'llChargeSuccessImg'");
    // The description names both the field and the handler because this one view feeds a field and
    // a click listener.
    view = finder.findRequiredView(source, R.id.btn_batteryCar_charge_more, "field 'btnBatteryCarChargeMore' and method 'onViewClicked'");
    target.btnBatteryCarChargeMore = finder.castView(view, R.id.btn_batteryCar_charge_more, "field 'btnBatteryCarChargeMore'");
    // ButterKnife's debouncing listener drops further clicks that arrive in quick succession, so a
    // double tap on the button opens at most one dialog or screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Routes to the shared handler; the activity switches on v.getId(), so the id used here
        // must match a case there.
        target.onViewClicked(v);
      }
    });
    // The back icon gets the same debounced forwarding as the button above; in the activity, this
    // id leads to finish().
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining lookups bind fields only, with no listeners; the activity fills or shows and
    // hides them after its network replies arrive.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.rl_guide, "field 'rlGuide'");
    target.rlGuide = finder.castView(view, R.id.rl_guide, "field 'rlGuide'");
    // The snake-case field name is kept as-is in the description, because the description must
    // match the real field name on the activity.
    view = finder.findRequiredView(source, R.id.tv_origin_price, "field 'tv_origin_price'");
    target.tv_origin_price = finder.castView(view, R.id.tv_origin_price, "field 'tv_origin_price'");
    view = finder.findRequiredView(source, R.id.tv_payed_money, "field 'tvPayedMoney'");
    target.tvPayedMoney = finder.castView(view, R.id.tv_payed_money, "field 'tvPayedMoney'");
    view = finder.findRequiredView(source, R.id.tv_office_money, "field 'tvOfficeMoney'");
    target.tvOfficeMoney = finder.castView(view, R.id.tv_office_money, "field 'tvOfficeMoney'");
    view = finder.findRequiredView(source, R.id.tv_electric_order_degree, "field 'tvElectricOrderDegree'");
    target.tvElectricOrderDegree = finder.castView(view, R.id.tv_electric_order_degree, "field 'tvElectricOrderDegree'");
    view = finder.findRequiredView(source, R.id.tv_ser_order_fee, "field 'tvSerOrderFee'");
    target.tvSerOrderFee = finder.castView(view, R.id.tv_ser_order_fee, "field 'tvSerOrderFee'");
    view = finder.findRequiredView(source, R.id.tv_order_charge_position, "field 'tvOrderChargePosition'");
    target.tvOrderChargePosition = finder.castView(view, R.id.tv_order_charge_position, "field 'tvOrderChargePosition'");
    view = finder.findRequiredView(source, R.id.tv_order_charge_start_time, "field 'tvOrderChargeStartTime'");
    target.tvOrderChargeStartTime = finder.castView(view, R.id.tv_order_charge_start_time, "field 'tvOrderChargeStartTime'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_order_device_number, "field 'tvOrderDeviceNumber'");
    target.tvOrderDeviceNumber = finder.castView(view, R.id.tv_order_device_number, "field 'tvOrderDeviceNumber'");
    view = finder.findRequiredView(source, R.id.tv_order_balance, "field 'tvOrderBalance'");
    target.tvOrderBalance = finder.castView(view, R.id.tv_order_balance, "field 'tvOrderBalance'");
    view = finder.findRequiredView(source, R.id.tv_order_goTo_charge, "field 'tvOrderGoToCharge'");
    target.tvOrderGoToCharge = finder.castView(view, R.id.tv_order_goTo_charge, "field 'tvOrderGoToCharge'");
    view = finder.findRequiredView(source, R.id.tv_charge_success_electric, "field 'tvChargeSuccessElectric'");
    target.tvChargeSuccessElectric = finder.castView(view, R.id.tv_charge_success_electric, "field 'tvChargeSuccessElectric'");
    view = finder.findRequiredView(source, R.id.tv_ser_fee, "field 'tvSerFee'");
    target.tvSerFee = finder.castView(view, R.id.tv_ser_fee, "field 'tvSerFee'");
    // This layout also gets a listener, but the activity adds it itself in initView rather than
    // here.
    view = finder.findRequiredView(source, R.id.ll_order_charge, "field 'llOrderCharge'");
    target.llOrderCharge = finder.castView(view, R.id.ll_order_charge, "field 'llOrderCharge'");
    view = finder.findRequiredView(source, R.id.tv_charge_state, "field 'tvChargeState'");
    target.tvChargeState = finder.castView(view, R.id.tv_charge_state, "field 'tvChargeState'");
    view = finder.findRequiredView(source, R.id.ll_charging_info, "field 'llChargingInfo'");
    target.llChargingInfo = finder.castView(view, R.id.ll_charging_info, "field 'llChargingInfo'");
    view = finder.findRequiredView(source, R.id.ll_charging_info_show, "field 'llChargingInfoShow'");
    target.llChargingInfoShow = finder.castView(view, R.id.ll_charging_info_show, "field 'llChargingInfoShow'");
    view = finder.findRequiredView(source, R.id.ll_charging_success_info, "field 'llChargingSuccessInfo'");
    target.llChargingSuccessInfo = finder.castView(view, R.id.ll_charging_success_info, "field 'llChargingSuccessInfo'");
    view = finder.findRequiredView(source, R.id.ll_charge_success_info, "field 'llChargeSuccessInfo'");
    target.llChargeSuccessInfo = finder.castView(view, R.id.ll_charge_success_info, "field 'llChargeSuccessInfo'");
    view = finder.findRequiredView(source, R.id.ll_charge_balance, "field 'llChargeBalance'");
    target.llChargeBalance = finder.castView(view, R.id.ll_charge_balance, "field 'llChargeBalance'");
    view = finder.findRequiredView(source, R.id.tv_charge_electric_current, "field 'tvChargeElectricCurrent'");
    target.tvChargeElectricCurrent = finder.castView(view, R.id.tv_charge_electric_current, "field 'tvChargeElectricCurrent'");
    view = finder.findRequiredView(source, R.id.tv_electric_tension, "field 'tvElectricTension'");
    target.tvElectricTension = finder.castView(view, R.id.tv_electric_tension, "field 'tvElectricTension'");
    view = finder.findRequiredView(source, R.id.tv_electric_time, "field 'tvElectricTime'");
    target.tvElectricTime = finder.castView(view, R.id.tv_electric_time, "field 'tvElectricTime'");
    view = finder.findRequiredView(source, R.id.tv_electric_money, "field 'tvElectricMoney'");
    target.tvElectricMoney = finder.castView(view, R.id.tv_electric_money, "field 'tvElectricMoney'");
    view = finder.findRequiredView(source, R.id.tv_electric_quantity, "field 'tvElectricQuantity'");
    target.tvElectricQuantity = finder.castView(view, R.id.tv_electric_quantity, "field 'tvElectricQuantity'");
    // This image's drawable is later cast to an AnimationDrawable and started by the activity, so
    // the layout must give it an animation-list drawable.
    view = finder.findRequiredView(source, R.id.id_battery_charge, "field 'ivBatteryCharge'");
    target.ivBatteryCharge = finder.castView(view, R.id.id_battery_charge, "field 'ivBatteryCharge'");
    view = finder.findRequiredView(source, R.id.ll_show_device_order, "field 'llShowDeviceOrder'");
    target.llShowDeviceOrder = finder.castView(view, R.id.ll_show_device_order, "field 'llShowDeviceOrder'");
  }

  /**
   * Clears each of the 33 fields assigned in bind, in the same order, so the activity no longer
   * keeps references into the view tree; the click listeners remain on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.llChargeSuccessImg = null;
    target.btnBatteryCarChargeMore = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlGuide = null;
    target.tv_origin_price = null;
    target.tvPayedMoney = null;
    target.tvOfficeMoney = null;
    target.tvElectricOrderDegree = null;
    target.tvSerOrderFee = null;
    target.tvOrderChargePosition = null;
    target.tvOrderChargeStartTime = null;
    target.tvOrderNumber = null;
    target.tvOrderDeviceNumber = null;
    target.tvOrderBalance = null;
    target.tvOrderGoToCharge = null;
    target.tvChargeSuccessElectric = null;
    target.tvSerFee = null;
    target.llOrderCharge = null;
    target.tvChargeState = null;
    target.llChargingInfo = null;
    target.llChargingInfoShow = null;
    target.llChargingSuccessInfo = null;
    target.llChargeSuccessInfo = null;
    target.llChargeBalance = null;
    target.tvChargeElectricCurrent = null;
    target.tvElectricTension = null;
    target.tvElectricTime = null;
    target.tvElectricMoney = null;
    target.tvElectricQuantity = null;
    target.ivBatteryCharge = null;
    target.llShowDeviceOrder = null;
  }
}
