/*
 * Connects InputDevicesActivity's confirm button, code entry field and title to their resource
 * ids, and wires the back icon straight to onViewClicked without storing it in a field. The back
 * icon's click goes through DebouncingOnClickListener, which ignores a second click that arrives
 * before the first has been dispatched. unbind nulls only the three stored fields and leaves the
 * back icon's listener on the view.
 */
package com.bn.ddcx.android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bn.ddcx.android.R;

public class InputDevicesActivity$$ViewBinder<T extends InputDevicesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_sure01, "field 'btnSure01'");
    target.btnSure01 = finder.castView(view, R.id.btn_sure01, "field 'btnSure01'");
    view = finder.findRequiredView(source, R.id.editDevices, "field 'editDevices'");
    target.editDevices = finder.castView(view, R.id.editDevices, "field 'editDevices'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.btnSure01 = null;
    target.editDevices = null;
    target.tvTitle = null;
  }
}
