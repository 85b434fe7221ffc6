/*
 * Connects the views of a MyViewHolderCar row to the holder's fields through the ButterKnife
 * finder in bind, and nulls all nine in unbind. Each lookup is required, so the car layout must
 * contain every id used here or binding throws.
 */
package com.bn.ddcx.android.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;

public class ThreeAdapter$MyViewHolderCar$$ViewBinder<T extends ThreeAdapter.MyViewHolderCar> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.topLine = (View) finder.findRequiredView(source, R.id.top_line, "field 'topLine'");
    target.llColorLeft = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_color_left, "field 'llColorLeft'"), R.id.ll_color_left, "field 'llColorLeft'");
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvChargeState = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_charge_state, "field 'tvChargeState'"), R.id.tv_charge_state, "field 'tvChargeState'");
    target.tvStartIme = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_start_ime, "field 'tvStartIme'"), R.id.tv_start_ime, "field 'tvStartIme'");
    // The car layout must provide tv_end_ime and tv_charge_time. It needs no tv_one or tv_two,
    // because MyViewHolderCar has no second-button fields.
    target.tvEndIme = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_end_ime, "field 'tvEndIme'"), R.id.tv_end_ime, "field 'tvEndIme'");
    target.tvChargeTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_charge_time, "field 'tvChargeTime'"), R.id.tv_charge_time, "field 'tvChargeTime'");
    target.tvMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'"), R.id.tv_money, "field 'tvMoney'");
    // castView checks that the found view is a LinearLayout, using the id and field text in its
    // error message.
    target.llEndTime = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime'"), R.id.ll_end_time, "field 'llEndTime'");
  }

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
