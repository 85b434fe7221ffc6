/*
 * Connects the views of a MyViewHolderBike row to the holder's fields, and later clears them. bind
 * looks up each required id inside source through the ButterKnife finder and stores the result in
 * the matching field. unbind sets every field back to null so the holder no longer holds the
 * views.
 */
package com.bn.ddcx.android.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;

public class ThreeAdapter$MyViewHolderBike$$ViewBinder<T extends ThreeAdapter.MyViewHolderBike> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // topLine is a plain View, so it needs no castView step; a missing id makes findRequiredView
    // throw, naming the quoted field.
    target.topLine = (View) finder.findRequiredView(source, R.id.top_line, "field 'topLine'");
    // castView checks the found view against the field's type and uses the id and field text to
    // describe a mismatch.
    target.llColorLeft = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_color_left, "field 'llColorLeft'"), R.id.ll_color_left, "field 'llColorLeft'");
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvChargeState = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_charge_state, "field 'tvChargeState'"), R.id.tv_charge_state, "field 'tvChargeState'");
    // The start-time field is read from tv_start_ime, so the bike layout must define that id
    // rather than tv_start_time.
    target.tvStartIme = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_start_ime, "field 'tvStartIme'"), R.id.tv_start_ime, "field 'tvStartIme'");
    target.tvEndTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'"), R.id.tv_end_time, "field 'tvEndTime'");
    target.tvMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'"), R.id.tv_money, "field 'tvMoney'");
    target.tvOne = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'"), R.id.tv_one, "field 'tvOne'");
    target.tvTwo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo'"), R.id.tv_two, "field 'tvTwo'");
    target.llEndTime = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime'"), R.id.ll_end_time, "field 'llEndTime'");
  }

  @Override
  public void unbind(T target) {
    target.topLine = null;
    target.llColorLeft = null;
    target.tvTitle = null;
    target.tvChargeState = null;
    target.tvStartIme = null;
    target.tvEndTime = null;
    target.tvMoney = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.llEndTime = null;
  }
}
