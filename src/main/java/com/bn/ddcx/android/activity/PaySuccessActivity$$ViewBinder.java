/*
 * Binds the payment-success screen's ten views into PaySuccessActivity's fields. `bind` finds each
 * view by resource id in the source and casts it to the field's declared type. `unbind` nulls the
 * same ten fields afterwards.
 */
package com.bn.ddcx.android.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;

public class PaySuccessActivity$$ViewBinder<T extends com.bn.ddcx.android.activity.PaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup; each `castView` converts it to the target
    // field's type, so a layout view of another class fails here with that description.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.changeinfo, "field 'changeinfo'");
    target.changeinfo = finder.castView(view, R.id.changeinfo, "field 'changeinfo'");
    view = finder.findRequiredView(source, R.id.downtime, "field 'downtime'");
    target.downtime = finder.castView(view, R.id.downtime, "field 'downtime'");
    view = finder.findRequiredView(source, R.id.btn_tochargeItem, "field 'btnTochargeItem'");
    target.btnTochargeItem = finder.castView(view, R.id.btn_tochargeItem, "field 'btnTochargeItem'");
    view = finder.findRequiredView(source, R.id.chargemoney, "field 'chargemoney'");
    target.chargemoney = finder.castView(view, R.id.chargemoney, "field 'chargemoney'");
    view = finder.findRequiredView(source, R.id.ll_point_money, "field 'llPointMoney'");
    target.llPointMoney = finder.castView(view, R.id.ll_point_money, "field 'llPointMoney'");
    view = finder.findRequiredView(source, R.id.tv_point, "field 'tvPoint'");
    target.tvPoint = finder.castView(view, R.id.tv_point, "field 'tvPoint'");
    view = finder.findRequiredView(source, R.id.tv_point_money, "field 'tvPointMoney'");
    target.tvPointMoney = finder.castView(view, R.id.tv_point_money, "field 'tvPointMoney'");
    view = finder.findRequiredView(source, R.id.tv_money_title, "field 'tvMoneyTitle'");
    target.tvMoneyTitle = finder.castView(view, R.id.tv_money_title, "field 'tvMoneyTitle'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.changeinfo = null;
    target.downtime = null;
    target.btnTochargeItem = null;
    target.chargemoney = null;
    target.llPointMoney = null;
    target.tvPoint = null;
    target.tvPointMoney = null;
    target.tvMoneyTitle = null;
  }
}
