/*
 * Binds OpenBle and btnSend in TestBleActivity to their buttons and sends clicks on either one to
 * onViewClicked, which tells them apart by view id. unbind sets both fields to null.
 */
package com.bn.ddcx.android.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bn.ddcx.android.R;

public class TestBleActivity$$ViewBinder<T extends TestBleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.open_ble, "field 'OpenBle' and method 'onViewClicked'");
    target.OpenBle = (Button) finder.castView(view, R.id.open_ble, "field 'OpenBle'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap starts one search, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_send_data, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = (Button) finder.castView(view, R.id.btn_send_data, "field 'btnSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.OpenBle = null;
    target.btnSend = null;
  }
}
