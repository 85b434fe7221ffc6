/*
 * Binds the nine views of a TwoAdapter car row holder and releases them. bind looks each one up by
 * id in source, casts it to the field's type and stores it on target. unbind nulls the same nine
 * fields.
 */
package com.bn.ddcx.android.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;

/**
 * 汽车
 */

public class TwoAdapter$MyViewHolderCar$$ViewBinder<T extends TwoAdapter.MyViewHolderCar> implements ButterKnife.ViewBinder<T> {
  /**
   * The car layout needs tv_end_ime and tv_charge_time but not tv_one or tv_two. A missing id or a
   * wrong view type makes the finder fail with the quoted field name when the holder is
   * constructed.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // topLine stays an uncast View because its field is declared as View.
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
   * Releases the views so a discarded holder does not keep them.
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
