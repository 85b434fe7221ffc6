/*
 * Binds the nine views of the fee-check screen into the activity's fields, and sends clicks on
 * back and on the start button to its onViewClicked. Every lookup is required, so a missing id or
 * a wrong view type fails during bind, and the message carries the quoted field text. unbind sets
 * the same nine fields back to null.
 */
package com.bn.ddcx.android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bn.ddcx.android.R;

public class ChargingCheckFeeActivity$$ViewBinder<T extends com.bn.ddcx.android.activity.ChargingCheckFeeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view holds each clickable view so that it gets a listener before it is cast into its field.
    View view;
    // A failure here names both the back field and onViewClicked, since both depend on this id.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // The debouncing listener drops a click that comes in before the previous click's re-enable
    // has run.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The remaining labels have no listener; each is looked up and cast in a single expression.
    target.tvChargingFeeCheckTitle = finder.castView(finder.findRequiredView(source, R.id.tv_charging_fee_check_title, "field 'tvChargingFeeCheckTitle'"), R.id.tv_charging_fee_check_title, "field 'tvChargingFeeCheckTitle'");
    target.tvFeeCheckChargeRefresh = finder.castView(finder.findRequiredView(source, R.id.tv_fee_check_charge_refresh, "field 'tvFeeCheckChargeRefresh'"), R.id.tv_fee_check_charge_refresh, "field 'tvFeeCheckChargeRefresh'");
    target.tvFeeCheckChargeDeviceNumber = finder.castView(finder.findRequiredView(source, R.id.tv_fee_check_charge_deviceNumber, "field 'tvFeeCheckChargeDeviceNumber'"), R.id.tv_fee_check_charge_deviceNumber, "field 'tvFeeCheckChargeDeviceNumber'");
    target.tvFeeCheckChargeElectric = finder.castView(finder.findRequiredView(source, R.id.tv_fee_check_charge_electric, "field 'tvFeeCheckChargeElectric'"), R.id.tv_fee_check_charge_electric, "field 'tvFeeCheckChargeElectric'");
    target.tvFeeCheckChargeServerFee = finder.castView(finder.findRequiredView(source, R.id.tv_fee_check_charge_serverFee, "field 'tvFeeCheckChargeServerFee'"), R.id.tv_fee_check_charge_serverFee, "field 'tvFeeCheckChargeServerFee'");
    target.tvFeeCheckChargeParkFee = finder.castView(finder.findRequiredView(source, R.id.tv_fee_check_charge_parkFee, "field 'tvFeeCheckChargeParkFee'"), R.id.tv_fee_check_charge_parkFee, "field 'tvFeeCheckChargeParkFee'");
    target.tvFeeCheckChargeFee = finder.castView(finder.findRequiredView(source, R.id.tv_fee_check_charge_fee, "field 'tvFeeCheckChargeFee'"), R.id.tv_fee_check_charge_fee, "field 'tvFeeCheckChargeFee'");
    // The start button is the only other clickable view; its repeated presses drive the counter in
    // the activity.
    view = finder.findRequiredView(source, R.id.btn_start_charge, "field 'btnStartCharge' and method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.btnStartCharge = finder.castView(view, R.id.btn_start_charge, "field 'btnStartCharge'");
  }

  /**
   * Clears exactly the nine fields bind assigned; the listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.tvChargingFeeCheckTitle = null;
    target.tvFeeCheckChargeRefresh = null;
    target.tvFeeCheckChargeDeviceNumber = null;
    target.tvFeeCheckChargeElectric = null;
    target.tvFeeCheckChargeServerFee = null;
    target.tvFeeCheckChargeParkFee = null;
    target.tvFeeCheckChargeFee = null;
    target.btnStartCharge = null;
  }
}
