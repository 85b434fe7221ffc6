/*
 * Connects OnlineCardActivity's title, right-hand text and list fields to their layout views, and
 * routes clicks on the right-hand text and the back icon to its onViewClicked. findRequiredView
 * fails when an id is missing from the layout, and the debouncing listener drops quick repeat
 * clicks.
 */
package com.bn.ddcx.android.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bn.ddcx.android.R;

public class OnlineCardActivity$$ViewBinder<T extends OnlineCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rlv_online, "field 'rlvOnline'");
    target.rlvOnline = finder.castView(view, R.id.rlv_online, "field 'rlvOnline'");
    // tv_right is both stored in a field and given a click handler, while iv_back only gets a
    // handler and has no field.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Only the three fields are cleared; the click listeners stay set on their views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.rlvOnline = null;
    target.tvRight = null;
  }
}
