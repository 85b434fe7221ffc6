/*
 * Connects the fee-check fragment's fields to views in its inflated layout and sends two of those
 * views' clicks back to the fragment. bind looks up each required view by id in the source, casts
 * it to the field's type and assigns it. The back button and the start-charge button also get a
 * click listener that forwards to onViewClicked. unbind clears the same nine fields, so it pairs
 * with one earlier bind on the same target.
 */
package com.bn.ddcx.android.fragment.charging;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bn.ddcx.android.R;

public class ChargingCheckFeeFragment$$ViewBinder<T extends ChargingCheckFeeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is not in the layout, so
    // renaming a layout id without updating it here breaks binding at runtime.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView converts to the field's declared type, ImageView here; a view of another class
    // under this id makes bind fail.
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener ignores clicks that arrive before it re-enables itself after a
    // click, and passes the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only displayed: each is looked up and cast in one expression and gets no
    // listener.
    target.tvChargingFeeCheckTitle = finder.castView(finder.<View>findRequiredView(source, R.id.tv_charging_fee_check_title, "field 'tvChargingFeeCheckTitle'"), R.id.tv_charging_fee_check_title, "field 'tvChargingFeeCheckTitle'");
    target.tvFeeCheckChargeRefresh = finder.castView(finder.<View>findRequiredView(source, R.id.tv_fee_check_charge_refresh, "field 'tvFeeCheckChargeRefresh'"), R.id.tv_fee_check_charge_refresh, "field 'tvFeeCheckChargeRefresh'");
    target.tvFeeCheckChargeDeviceNumber = finder.castView(finder.<View>findRequiredView(source, R.id.tv_fee_check_charge_deviceNumber, "field 'tvFeeCheckChargeDeviceNumber'"), R.id.tv_fee_check_charge_deviceNumber, "field 'tvFeeCheckChargeDeviceNumber'");
    target.tvFeeCheckChargeElectric = finder.castView(finder.<View>findRequiredView(source, R.id.tv_fee_check_charge_electric, "field 'tvFeeCheckChargeElectric'"), R.id.tv_fee_check_charge_electric, "field 'tvFeeCheckChargeElectric'");
    target.tvFeeCheckChargeServerFee = finder.castView(finder.<View>findRequiredView(source, R.id.tv_fee_check_charge_serverFee, "field 'tvFeeCheckChargeServerFee'"), R.id.tv_fee_check_charge_serverFee, "field 'tvFeeCheckChargeServerFee'");
    target.tvFeeCheckChargeParkFee = finder.castView(finder.<View>findRequiredView(source, R.id.tv_fee_check_charge_parkFee, "field 'tvFeeCheckChargeParkFee'"), R.id.tv_fee_check_charge_parkFee, "field 'tvFeeCheckChargeParkFee'");
    target.tvFeeCheckChargeFee = finder.castView(finder.<View>findRequiredView(source, R.id.tv_fee_check_charge_fee, "field 'tvFeeCheckChargeFee'"), R.id.tv_fee_check_charge_fee, "field 'tvFeeCheckChargeFee'");
    view = finder.findRequiredView(source, R.id.btn_start_charge, "field 'btnStartCharge' and method 'onViewClicked'");
    target.btnStartCharge = finder.castView(view, R.id.btn_start_charge, "field 'btnStartCharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay on the views.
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
