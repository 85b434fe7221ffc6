/*
 * Binds the views of a TwoAdapter cabinet row holder and releases them again. bind finds each of
 * ten views by id in source, casts it to the field's type and assigns it to target, so the
 * holder's fields are ready before onBindViewHolder writes text into them. unbind nulls all ten
 * fields so the holder drops the views.
 */
package com.bn.ddcx.android.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;

/**
 * 充电柜
 */

public class TwoAdapter$MyViewHolderCabinet$$ViewBinder<T extends TwoAdapter.MyViewHolderCabinet> implements ButterKnife.ViewBinder<T> {
  /**
   * Unlike the bike binder, this one takes the start time from tv_start_time. Any id missing from
   * the cabinet layout, or a view of the wrong type, makes findRequiredView or castView fail with
   * the quoted field name.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_line, "field 'topLine'");
    // topLine needs no cast because its field is a plain View.
    target.topLine = view;
    view = finder.findRequiredView(source, R.id.ll_color_left, "field 'llColorLeft'");
    target.llColorLeft = finder.castView(view, R.id.ll_color_left, "field 'llColorLeft'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_charge_state, "field 'tvChargeState'");
    target.tvChargeState = finder.castView(view, R.id.tv_charge_state, "field 'tvChargeState'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'");
    target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo'");
    target.tvTwo = finder.castView(view, R.id.tv_two, "field 'tvTwo'");
    view = finder.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime'");
    target.llEndTime = finder.castView(view, R.id.ll_end_time, "field 'llEndTime'");
  }

  /**
   * Releases every view bind stored, so a discarded holder keeps none of them.
   */
  @Override
  public void unbind(T target) {
    target.topLine = null;
    target.llColorLeft = null;
    target.tvTitle = null;
    target.tvChargeState = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvMoney = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.llEndTime = null;
  }
}
