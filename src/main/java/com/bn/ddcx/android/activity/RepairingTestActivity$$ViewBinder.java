/*
 * Wires RepairingTestActivity's view fields to the views in its layout and routes two views'
 * clicks to its onViewClicked. bind looks every id up in source, so it must run after the layout
 * is set; unbind clears the same seven fields.
 */
package com.bn.ddcx.android.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bn.ddcx.android.R;

public class RepairingTestActivity$$ViewBinder<T extends RepairingTestActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // lacking any of these views stops binding at that point.
    view = finder.findRequiredView(source, R.id.wv_repair_test, "field 'repair_test'");
    target.repair_test = finder.castView(view, R.id.wv_repair_test, "field 'repair_test'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The back icon and the port button share one onViewClicked, which tells them apart by view
    // id; the debouncing listener drops a click that arrives while an earlier one is still being
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.rl_guide, "field 'rlGuide'");
    target.rlGuide = finder.castView(view, R.id.rl_guide, "field 'rlGuide'");
    view = finder.findRequiredView(source, R.id.btn_port, "field 'btnPort' and method 'onViewClicked'");
    target.btnPort = finder.castView(view, R.id.btn_port, "field 'btnPort'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_test_port, "field 'tvTestPort'");
    target.tvTestPort = finder.castView(view, R.id.tv_test_port, "field 'tvTestPort'");
  }

  /**
   * Nulls each field set in bind so the activity stops holding views; the click listeners stay
   * attached to the views.
   */
  @Override public void unbind(T target) {
    target.repair_test = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlGuide = null;
    target.btnPort = null;
    target.tvTestPort = null;
  }
}
