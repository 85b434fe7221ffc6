/*
 * Wires OnlineBundleCardActivity's views to its fields when ButterKnife.bind runs: each view is
 * looked up by id in the inflated layout and cast to the field's type. The card input, the back
 * icon and the bind button also get a debouncing click listener that forwards to the activity's
 * onViewClicked, which switches on the view id. unbind clears the seven fields.
 */
package com.bn.ddcx.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bn.ddcx.android.R;

public class OnlineBundleCardActivity$$ViewBinder<T extends com.bn.ddcx.android.activity.OnlineBundleCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception carrying the description string if the id is absent, so
    // every id bound here must exist in the layout set by setContentView before binding.
    view = finder.findRequiredView(source, R.id.et_card, "field 'etCard' and method 'onViewClicked'");
    target.etCard = finder.castView(view, R.id.et_card, "field 'etCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.rl_guide, "field 'rlGuide'");
    target.rlGuide = finder.castView(view, R.id.rl_guide, "field 'rlGuide'");
    view = finder.findRequiredView(source, R.id.btn_bundle_outline_card, "field 'btnBundleOutlineCard' and method 'onViewClicked'");
    target.btnBundleOutlineCard = finder.castView(view, R.id.btn_bundle_outline_card, "field 'btnBundleOutlineCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sao, "field 'llSao'");
    target.llSao = finder.castView(view, R.id.ll_sao, "field 'llSao'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the listeners set in bind stay on the views.
    target.etCard = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlGuide = null;
    target.btnBundleOutlineCard = null;
    target.llSao = null;
  }
}
