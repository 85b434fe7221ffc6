/*
 * Binds the charging-state screen's views into ChargingStateActivity fields and routes its clicks.
 * bind looks up each required view by its layout id in source, casts it and stores it on the
 * target. The back arrow and the finish-charge button also get a click listener that calls
 * target.onViewClicked, which switches on the view id. unbind clears the same nine fields so the
 * activity stops holding the views.
 */
package com.bn.ddcx.android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bn.ddcx.android.R;

public class ChargingStateActivity$$ViewBinder<T extends ChargingStateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a missing view fails with a message
    // saying which binding needed it.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener drops a second click that comes before it re-enables itself, so a
    // fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvFeeCheckPower = finder.castView(finder.findRequiredView(source, R.id.tv_fee_check_power, "field 'tvFeeCheckPower'"), R.id.tv_fee_check_power, "field 'tvFeeCheckPower'");
    target.tvFeeCheckPressure = finder.castView(finder.findRequiredView(source, R.id.tv_fee_check_pressure, "field 'tvFeeCheckPressure'"), R.id.tv_fee_check_pressure, "field 'tvFeeCheckPressure'");
    target.tvFeeCheckElectricity = finder.castView(finder.findRequiredView(source, R.id.tv_fee_check_electricity, "field 'tvFeeCheckElectricity'"), R.id.tv_fee_check_electricity, "field 'tvFeeCheckElectricity'");
    target.tvFeeCheckChargingTime = finder.castView(finder.findRequiredView(source, R.id.tv_fee_check_charging_time, "field 'tvFeeCheckChargingTime'"), R.id.tv_fee_check_charging_time, "field 'tvFeeCheckChargingTime'");
    target.tvFeeCheckChargeFee = finder.castView(finder.findRequiredView(source, R.id.tv_fee_check_charge_fee, "field 'tvFeeCheckChargeFee'"), R.id.tv_fee_check_charge_fee, "field 'tvFeeCheckChargeFee'");
    target.tvFeeCheckChargeDegree = finder.castView(finder.findRequiredView(source, R.id.tv_fee_check_charge_degree, "field 'tvFeeCheckChargeDegree'"), R.id.tv_fee_check_charge_degree, "field 'tvFeeCheckChargeDegree'");
    // Reuses the local view variable because this button, like back, needs both a field and a
    // click listener.
    view = finder.findRequiredView(source, R.id.btn_finish_charge, "field 'btnFinishCharge' and method 'onViewClicked'");
    target.btnFinishCharge = finder.castView(view, R.id.btn_finish_charge, "field 'btnFinishCharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvFillProgress = finder.castView(finder.findRequiredView(source, R.id.tv_fill_progress, "field 'tvFillProgress'"), R.id.tv_fill_progress, "field 'tvFillProgress'");
  }

  /**
   * Must cover every field set in bind; a field assigned there and not cleared here keeps its view
   * after unbind.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.tvFeeCheckPower = null;
    target.tvFeeCheckPressure = null;
    target.tvFeeCheckElectricity = null;
    target.tvFeeCheckChargingTime = null;
    target.tvFeeCheckChargeFee = null;
    target.tvFeeCheckChargeDegree = null;
    target.btnFinishCharge = null;
    target.tvFillProgress = null;
  }
}
