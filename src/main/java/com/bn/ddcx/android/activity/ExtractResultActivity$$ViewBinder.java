/*
 * Binds ExtractResultActivity's views. Eight views are stored in fields. Four clickable views
 * forward taps to the activity's single onViewClicked, which dispatches on view id: two of them
 * are field-backed, and the back icon and the repair link get no field. unbind clears only the
 * eight fields.
 */
package com.bn.ddcx.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bn.ddcx.android.R;

public class ExtractResultActivity$$ViewBinder<T extends com.bn.ddcx.android.activity.ExtractResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup throws, naming the quoted field or method, when the id is missing from
    // the layout or the view has the wrong type. These ids must therefore stay in the activity's
    // layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_had_result, "field 'llHadResult'");
    target.llHadResult = finder.castView(view, R.id.ll_had_result, "field 'llHadResult'");
    view = finder.findRequiredView(source, R.id.ll_no_result, "field 'llNoResult'");
    target.llNoResult = finder.castView(view, R.id.ll_no_result, "field 'llNoResult'");
    view = finder.findRequiredView(source, R.id.tv_tip_title, "field 'tvTipTitle'");
    target.tvTipTitle = finder.castView(view, R.id.tv_tip_title, "field 'tvTipTitle'");
    view = finder.findRequiredView(source, R.id.tv_tip_content, "field 'tvTipContent'");
    target.tvTipContent = finder.castView(view, R.id.tv_tip_content, "field 'tvTipContent'");
    view = finder.findRequiredView(source, R.id.tv_tip_bottom, "field 'tvTipBottom'");
    target.tvTipBottom = finder.castView(view, R.id.tv_tip_bottom, "field 'tvTipBottom'");
    view = finder.findRequiredView(source, R.id.tv_take_reback, "field 'tvTakeReback' and method 'onViewClicked'");
    target.tvTakeReback = finder.castView(view, R.id.tv_take_reback, "field 'tvTakeReback'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_take_continue, "field 'tvTakeContinue' and method 'onViewClicked'");
    target.tvTakeContinue = finder.castView(view, R.id.tv_take_continue, "field 'tvTakeContinue'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Only a listener is attached here. No field holds the back icon or the repair link, which is
    // why unbind does not touch them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_goto_repair, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears the eight fields set in bind. The listeners set there remain on the views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.llHadResult = null;
    target.llNoResult = null;
    target.tvTipTitle = null;
    target.tvTipContent = null;
    target.tvTipBottom = null;
    target.tvTakeReback = null;
    target.tvTakeContinue = null;
  }
}
