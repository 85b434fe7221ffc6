/*
 * Wires PaySuccessRewriteActivity's fields to views in its layout and hooks the back icon and the
 * Next view to its onViewClicked. bind looks up each id with findRequiredView, which fails with
 * the quoted description if the id is absent, then casts the view to the field's type. The one
 * local variable, view, is reused for every lookup, so each click listener must be attached before
 * the next lookup replaces it. unbind clears the same fields so the activity no longer holds the
 * views.
 */
package com.bn.ddcx.android.activity.carrewrite;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bn.ddcx.android.R;

public class PaySuccessRewriteActivity$$ViewBinder<T extends PaySuccessRewriteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method because this view also gets a click
    // listener.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // runs the re-enable task posted by the first click. This keeps a double tap from calling
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target is final so the anonymous listener can capture it; onViewClicked tells iv_back
        // and tv_next apart by their ids.
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time_jump, "field 'tvTimeJump'");
    target.tvTimeJump = finder.castView(view, R.id.tv_time_jump, "field 'tvTimeJump'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    // Same debounced routing for tv_next, which leads on to the next screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_device_number, "field 'tvDeviceNumber'");
    target.tvDeviceNumber = finder.castView(view, R.id.tv_device_number, "field 'tvDeviceNumber'");
    view = finder.findRequiredView(source, R.id.tv_device_ways, "field 'tvDeviceWays'");
    target.tvDeviceWays = finder.castView(view, R.id.tv_device_ways, "field 'tvDeviceWays'");
    // The four ll_* sections bound from here on are the ones refreshData chooses between by
    // payment status.
    view = finder.findRequiredView(source, R.id.ll_free_charge, "field 'llFreeCharge'");
    target.llFreeCharge = finder.castView(view, R.id.ll_free_charge, "field 'llFreeCharge'");
    view = finder.findRequiredView(source, R.id.tv_free_charge, "field 'tvFreeCharge'");
    target.tvFreeCharge = finder.castView(view, R.id.tv_free_charge, "field 'tvFreeCharge'");
    view = finder.findRequiredView(source, R.id.ll_month_charge, "field 'llMonthCharge'");
    target.llMonthCharge = finder.castView(view, R.id.ll_month_charge, "field 'llMonthCharge'");
    view = finder.findRequiredView(source, R.id.tv_cost_point, "field 'tvCostPoint'");
    target.tvCostPoint = finder.castView(view, R.id.tv_cost_point, "field 'tvCostPoint'");
    view = finder.findRequiredView(source, R.id.tv_point_money, "field 'tvPointMoney'");
    target.tvPointMoney = finder.castView(view, R.id.tv_point_money, "field 'tvPointMoney'");
    view = finder.findRequiredView(source, R.id.ll_point_charge, "field 'llPointCharge'");
    target.llPointCharge = finder.castView(view, R.id.ll_point_charge, "field 'llPointCharge'");
    view = finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'");
    target.tvPayMoney = finder.castView(view, R.id.tv_pay_money, "field 'tvPayMoney'");
    view = finder.findRequiredView(source, R.id.ll_money_charge, "field 'llMoneyCharge'");
    target.llMoneyCharge = finder.castView(view, R.id.ll_money_charge, "field 'llMoneyCharge'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is nulled here, fourteen in all, so a field added to bind needs a
    // matching line here. The click listeners stay on the views.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvTimeJump = null;
    target.tvNext = null;
    target.tvDeviceNumber = null;
    target.tvDeviceWays = null;
    target.llFreeCharge = null;
    target.tvFreeCharge = null;
    target.llMonthCharge = null;
    target.tvCostPoint = null;
    target.tvPointMoney = null;
    target.llPointCharge = null;
    target.tvPayMoney = null;
    target.llMoneyCharge = null;
  }
}
