/*
 * Copies view references from an inflated car charging row into the fields of a
 * OneAdapter.MyViewHolderCar, and clears them again. ButterKnife.bind in the holder's constructor
 * finds this class by its name and calls bind with the row view as the source. This row binds no
 * tvOne or tvTwo buttons; it binds tv_end_ime and tv_charge_time instead.
 */
package com.bn.ddcx.android.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;

public class OneAdapter$MyViewHolderCar$$ViewBinder<T extends OneAdapter.MyViewHolderCar> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description if an id is missing from the car layout,
   * and castView checks each view's type against the holder field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_line, "field 'topLine'");
    target.topLine = view;
    view = finder.findRequiredView(source, R.id.ll_color_left, "field 'llColorLeft'");
    target.llColorLeft = finder.castView(view, R.id.ll_color_left, "field 'llColorLeft'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_charge_state, "field 'tvChargeState'");
    target.tvChargeState = finder.castView(view, R.id.tv_charge_state, "field 'tvChargeState'");
    view = finder.findRequiredView(source, R.id.tv_start_ime, "field 'tvStartIme'");
    target.tvStartIme = finder.castView(view, R.id.tv_start_ime, "field 'tvStartIme'");
    view = finder.findRequiredView(source, R.id.tv_end_ime, "field 'tvEndIme'");
    target.tvEndIme = finder.castView(view, R.id.tv_end_ime, "field 'tvEndIme'");
    view = finder.findRequiredView(source, R.id.tv_charge_time, "field 'tvChargeTime'");
    target.tvChargeTime = finder.castView(view, R.id.tv_charge_time, "field 'tvChargeTime'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime'");
    target.llEndTime = finder.castView(view, R.id.ll_end_time, "field 'llEndTime'");
  }

  /**
   * Clears the same nine fields that bind sets.
   */
  @Override
  public void unbind(T target) {
    target.topLine = null;
    target.llColorLeft = null;
    target.tvTitle = null;
    target.tvChargeState = null;
    target.tvStartIme = null;
    target.tvEndIme = null;
    target.tvChargeTime = null;
    target.tvMoney = null;
    target.llEndTime = null;
  }
}
