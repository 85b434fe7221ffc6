/*
 * Binds ChargedSuccessActivity's views for ButterKnife. bind stores the title and amount TextViews
 * on the target and attaches debounced click listeners to three views, back, tv_charge and
 * tv_to_walllet, each forwarding to target.onViewClicked. The three click targets keep no fields,
 * so unbind clears only the two TextViews and leaves the listeners in place.
 */
package com.bn.ddcx.android.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bn.ddcx.android.R;

public class ChargedSuccessActivity$$ViewBinder<T extends ChargedSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the bound
    // layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_charge_money, "field 'tvChargeMoney'");
    target.tvChargeMoney = (TextView) finder.castView(view, R.id.tv_charge_money, "field 'tvChargeMoney'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_charge, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_to_walllet, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvChargeMoney = null;
  }
}
