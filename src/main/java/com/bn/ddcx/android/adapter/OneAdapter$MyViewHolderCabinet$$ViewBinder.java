/*
 * Copies view references from an inflated cabinet charging row into the fields of a
 * OneAdapter.MyViewHolderCabinet, and clears them again. ButterKnife.bind in the holder's
 * constructor finds this class by its name and calls bind with the row view as the source. Each
 * field name and id here must therefore match the holder and the cabinet layout.
 */
package com.bn.ddcx.android.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;

public class OneAdapter$MyViewHolderCabinet$$ViewBinder<T extends OneAdapter.MyViewHolderCabinet> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required: findRequiredView fails with the quoted description when an id is
   * absent, and castView checks its type against the field. Unlike the bike row, the start time
   * comes from tv_start_time into tvStartTime.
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
   * Nulls each of the ten fields set in bind, so the holder keeps no views after unbinding.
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
