/*
 * Wires TransactionDetailActivity's view fields to its layout and routes clicks on the back icon
 * and the next label to its onViewClicked. bind looks up each id with findRequiredView, casts the
 * view to the field's type and assigns it, so an id absent from the layout fails at bind time with
 * the description string naming the field. unbind nulls the same twelve fields. The activity calls
 * ButterKnife.bind(this) in onCreate before it reads any of these fields.
 */
package com.bn.ddcx.android.activity.acrewrite;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bn.ddcx.android.R;

public class TransactionDetailActivity$$ViewBinder<T extends TransactionDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method because this view also gets a click
    // listener, and it is the text used in the error if the id is absent.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time_jump, "field 'tvTimeJump'");
    target.tvTimeJump = finder.castView(view, R.id.tv_time_jump, "field 'tvTimeJump'");
    // tv_next gets the same handler as iv_back, and onViewClicked tells the two apart by view id.
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_device_number, "field 'tvDeviceNumber'");
    target.tvDeviceNumber = finder.castView(view, R.id.tv_device_number, "field 'tvDeviceNumber'");
    view = finder.findRequiredView(source, R.id.tv_device_ways, "field 'tvDeviceWays'");
    target.tvDeviceWays = finder.castView(view, R.id.tv_device_ways, "field 'tvDeviceWays'");
    // The three containers bound here are the sections that refreshData reveals according to the
    // pay status.
    view = finder.findRequiredView(source, R.id.ll_free_charge, "field 'llFreeCharge'");
    target.llFreeCharge = finder.castView(view, R.id.ll_free_charge, "field 'llFreeCharge'");
    view = finder.findRequiredView(source, R.id.tv_free_charge, "field 'tvFreeCharge'");
    target.tvFreeCharge = finder.castView(view, R.id.tv_free_charge, "field 'tvFreeCharge'");
    view = finder.findRequiredView(source, R.id.ll_month_charge, "field 'llMonthCharge'");
    target.llMonthCharge = finder.castView(view, R.id.ll_month_charge, "field 'llMonthCharge'");
    view = finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'");
    target.tvPayMoney = finder.castView(view, R.id.tv_pay_money, "field 'tvPayMoney'");
    view = finder.findRequiredView(source, R.id.ll_money_charge, "field 'llMoneyCharge'");
    target.llMoneyCharge = finder.castView(view, R.id.ll_money_charge, "field 'llMoneyCharge'");
    view = finder.findRequiredView(source, R.id.tv_offer_money, "field 'tvOfferMoney'");
    target.tvOfferMoney = finder.castView(view, R.id.tv_offer_money, "field 'tvOfferMoney'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the views be collected after the activity is done, and the
    // listeners set in bind stay on the views.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvTimeJump = null;
    target.tvNext = null;
    target.tvDeviceNumber = null;
    target.tvDeviceWays = null;
    target.llFreeCharge = null;
    target.tvFreeCharge = null;
    target.llMonthCharge = null;
    target.tvPayMoney = null;
    target.llMoneyCharge = null;
    target.tvOfferMoney = null;
  }
}
