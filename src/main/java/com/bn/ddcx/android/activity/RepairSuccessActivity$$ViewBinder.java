/*
 * Connects RepairSuccessActivity to its layout. bind stores the title view in tvTitle and gives
 * the back arrow and the back_tv button debounced listeners that both call onViewClicked, which
 * tells them apart by id. unbind clears only tvTitle, the sole stored field.
 */
package com.bn.ddcx.android.activity;

import android.view.View;

import com.bn.ddcx.android.R;

public class RepairSuccessActivity$$ViewBinder<T extends com.bn.ddcx.android.activity.RepairSuccessActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The back arrow here is a click target only, with no field on the activity.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.back_tv, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
  }
}
