/*
 * Binds the fifteen views of the charging order detail screen into the activity's fields, and
 * routes clicks on three of them to its onViewClicked. bind must run after the layout is set,
 * because every lookup is required: a missing id or a view of the wrong type fails, and the
 * message carries the quoted field text. unbind clears the same fields so the activity no longer
 * points at the views.
 */
package com.bn.ddcx.android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bn.ddcx.android.R;

public class ChargingCarDetailActivity$$ViewBinder<T extends com.bn.ddcx.android.activity.ChargingCarDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder,
      final T target,
      Object source) {
    // view is reused for each clickable view, so the same reference gets the listener and is then
    // cast into its field.
    View view;
    // The description names both the field and the method, so a failed lookup reports every
    // binding that depends on this id.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // DebouncingOnClickListener ignores a click that comes in before the re-enable posted by the
    // previous click has run, so a quick double tap on back calls onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All three listeners forward to the same onViewClicked, which tells the views apart by
          // id.
          target.onViewClicked(p0);
        }
      });
    // The cast gets the same id and a field-only description, so a type mismatch names just the
    // field.
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Non-clickable views are found and cast in one expression; the id and description appear
    // twice because each of the two calls reports its own failure.
    target.tvCarChargingDetailElectric = finder.castView(finder.findRequiredView(source, R.id.tv_car_charging_detail_electric, "field 'tvCarChargingDetailElectric'"), R.id.tv_car_charging_detail_electric, "field 'tvCarChargingDetailElectric'");
    target.tvCarChargingDetailServerFee = finder.castView(finder.findRequiredView(source, R.id.tv_car_charging_detail_server_fee, "field 'tvCarChargingDetailServerFee'"), R.id.tv_car_charging_detail_server_fee, "field 'tvCarChargingDetailServerFee'");
    target.tvCarChargingDetailAddress = finder.castView(finder.findRequiredView(source, R.id.tv_car_charging_detail_address, "field 'tvCarChargingDetailAddress'"), R.id.tv_car_charging_detail_address, "field 'tvCarChargingDetailAddress'");
    target.tvCarChargingDetailStartTime = finder.castView(finder.findRequiredView(source, R.id.tv_car_charging_detail_startTime, "field 'tvCarChargingDetailStartTime'"), R.id.tv_car_charging_detail_startTime, "field 'tvCarChargingDetailStartTime'");
    target.tvCarChargingDetailEndTime = finder.castView(finder.findRequiredView(source, R.id.tv_car_charging_detail_endTime, "field 'tvCarChargingDetailEndTime'"), R.id.tv_car_charging_detail_endTime, "field 'tvCarChargingDetailEndTime'");
    target.tvCarChargingDetailDegree = finder.castView(finder.findRequiredView(source, R.id.tv_car_charging_detail_degree, "field 'tvCarChargingDetailDegree'"), R.id.tv_car_charging_detail_degree, "field 'tvCarChargingDetailDegree'");
    target.tvCarChargingDetailOrderId = finder.castView(finder.findRequiredView(source, R.id.tv_car_charging_detail_orderId, "field 'tvCarChargingDetailOrderId'"), R.id.tv_car_charging_detail_orderId, "field 'tvCarChargingDetailOrderId'");
    target.tvCarChargingDetailDeviceNumber = finder.castView(finder.findRequiredView(source, R.id.tv_car_charging_detail_deviceNumber, "field 'tvCarChargingDetailDeviceNumber'"), R.id.tv_car_charging_detail_deviceNumber, "field 'tvCarChargingDetailDeviceNumber'");
    target.tvCarChargingDetailBalance = finder.castView(finder.findRequiredView(source, R.id.tv_car_charging_detail_balance, "field 'tvCarChargingDetailBalance'"), R.id.tv_car_charging_detail_balance, "field 'tvCarChargingDetailBalance'");
    // The "do charge" target is a LinearLayout bound to an ll_ id, so its field type must stay a
    // layout and not a TextView.
    view = finder.findRequiredView(source, R.id.ll_car_charging_detail_do_charge, "field 'tvCarChargingDetailDoCharge' and method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.tvCarChargingDetailDoCharge = finder.castView(view, R.id.ll_car_charging_detail_do_charge, "field 'tvCarChargingDetailDoCharge'");
    // The field is spelled tc and not tv; the text in the description has to match the field name
    // for the error message to point at it.
    target.tcCarChargePayPrice = finder.castView(finder.findRequiredView(source, R.id.tv_car_charge_pay_price, "field 'tcCarChargePayPrice'"), R.id.tv_car_charge_pay_price, "field 'tcCarChargePayPrice'");
    target.tvCarChargeAccountFee = finder.castView(finder.findRequiredView(source, R.id.tv_car_charge_account_fee, "field 'tvCarChargeAccountFee'"), R.id.tv_car_charge_account_fee, "field 'tvCarChargeAccountFee'");
    // Third and last clickable view; its field keeps the underscore name it has in the activity.
    view = finder.findRequiredView(source, R.id.btn_car_charge_again, "field 'btn_car_charge_again' and method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.btn_car_charge_again = finder.castView(view, R.id.btn_car_charge_again, "field 'btn_car_charge_again'");
    // No listener is set here, so the state label only shows text.
    target.tvCarChargingDetailState = finder.castView(finder.findRequiredView(source, R.id.tv_car_charging_detail_state, "field 'tvCarChargingDetailState'"), R.id.tv_car_charging_detail_state, "field 'tvCarChargingDetailState'");
  }

  /**
   * Sets to null exactly the fifteen fields that bind assigned; the click listeners stay attached
   * to the views themselves.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.tvCarChargingDetailElectric = null;
    target.tvCarChargingDetailServerFee = null;
    target.tvCarChargingDetailAddress = null;
    target.tvCarChargingDetailStartTime = null;
    target.tvCarChargingDetailEndTime = null;
    target.tvCarChargingDetailDegree = null;
    target.tvCarChargingDetailOrderId = null;
    target.tvCarChargingDetailDeviceNumber = null;
    target.tvCarChargingDetailBalance = null;
    target.tvCarChargingDetailDoCharge = null;
    target.tcCarChargePayPrice = null;
    target.tvCarChargeAccountFee = null;
    target.btn_car_charge_again = null;
    target.tvCarChargingDetailState = null;
  }
}
