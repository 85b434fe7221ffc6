/*
 * Binds OnlineCardChargeActivity's eleven view fields by id when ButterKnife.bind runs. It also
 * hooks the back icon and the submit text to the activity's onViewClicked through debouncing
 * listeners. Those two views are looked up only for their listeners and get no field, so unbind
 * nulls just the eleven fields.
 */
package com.bn.ddcx.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bn.ddcx.android.R;

public class OnlineCardChargeActivity$$ViewBinder<T extends com.bn.ddcx.android.activity.OnlineCardChargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws if its id is missing from the content view. The layout must
    // therefore define every id here, including the two click-only ones.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_top_tip, "field 'tvTopTip'");
    target.tvTopTip = finder.castView(view, R.id.tv_top_tip, "field 'tvTopTip'");
    view = finder.findRequiredView(source, R.id.tv_charge_card, "field 'tvChargeCard'");
    target.tvChargeCard = finder.castView(view, R.id.tv_charge_card, "field 'tvChargeCard'");
    view = finder.findRequiredView(source, R.id.tv_card_number, "field 'tvCardNumber'");
    target.tvCardNumber = finder.castView(view, R.id.tv_card_number, "field 'tvCardNumber'");
    view = finder.findRequiredView(source, R.id.tv_card_money, "field 'tvCardMoney'");
    target.tvCardMoney = finder.castView(view, R.id.tv_card_money, "field 'tvCardMoney'");
    view = finder.findRequiredView(source, R.id.tv_report_pass, "field 'tvReportPass'");
    target.tvReportPass = finder.castView(view, R.id.tv_report_pass, "field 'tvReportPass'");
    view = finder.findRequiredView(source, R.id.tv_activate, "field 'tvActivate'");
    target.tvActivate = finder.castView(view, R.id.tv_activate, "field 'tvActivate'");
    view = finder.findRequiredView(source, R.id.money_chose_money, "field 'moneyChoseMoney'");
    target.moneyChoseMoney = finder.castView(view, R.id.money_chose_money, "field 'moneyChoseMoney'");
    // Here and in the next binding the field name does not follow its id (rl_card_my to rlCard,
    // ll_buy_card_noCard to llBuyCard); the activity refers to the field names.
    view = finder.findRequiredView(source, R.id.rl_card_my, "field 'rlCard'");
    // castView casts to the field's declared type, here RelativeLayout, and throws if the layout's
    // view has a different class.
    target.rlCard = finder.castView(view, R.id.rl_card_my, "field 'rlCard'");
    view = finder.findRequiredView(source, R.id.ll_buy_card_noCard, "field 'llBuyCard'");
    target.llBuyCard = finder.castView(view, R.id.ll_buy_card_noCard, "field 'llBuyCard'");
    view = finder.findRequiredView(source, R.id.ll_pass_card, "field 'll_pass_card'");
    target.ll_pass_card = finder.castView(view, R.id.ll_pass_card, "field 'll_pass_card'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so rapid taps on back
    // or submit reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvTopTip = null;
    target.tvChargeCard = null;
    target.tvCardNumber = null;
    target.tvCardMoney = null;
    target.tvReportPass = null;
    target.tvActivate = null;
    target.moneyChoseMoney = null;
    target.rlCard = null;
    target.llBuyCard = null;
    target.ll_pass_card = null;
  }
}
