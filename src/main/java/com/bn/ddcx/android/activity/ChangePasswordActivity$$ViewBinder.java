/*
 * Binds ChangePasswordActivity's views for ButterKnife. bind looks up each required view in the
 * given source, casts it to the field's type and stores it on the target. It also attaches
 * debounced click listeners that forward to target.onViewClicked, so rapid repeat taps are
 * collapsed. unbind clears the same seven fields, so the activity must not use them after
 * unbinding.
 */
package com.bn.ddcx.android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.view.EditTextWrapper;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the bound
    // layout, so every id used here must exist there.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_old_tip, "field 'tvOldTip'");
    target.tvOldTip = (TextView) finder.castView(view, R.id.tv_old_tip, "field 'tvOldTip'");
    view = finder.findRequiredView(source, R.id.etw_old_pwd, "field 'etwOldPwd'");
    target.etwOldPwd = (EditTextWrapper) finder.castView(view, R.id.etw_old_pwd, "field 'etwOldPwd'");
    view = finder.findRequiredView(source, R.id.tv_new_tip, "field 'tvNewTip'");
    target.tvNewTip = (TextView) finder.castView(view, R.id.tv_new_tip, "field 'tvNewTip'");
    view = finder.findRequiredView(source, R.id.etw_new_pwd, "field 'etwNewPwd'");
    target.etwNewPwd = (EditTextWrapper) finder.castView(view, R.id.etw_new_pwd, "field 'etwNewPwd'");
    // btn_sure is both a stored field and a click target; the same view reference then gets the
    // listener.
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = (Button) finder.castView(view, R.id.btn_sure, "field 'btnSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.checkbox_show_pwd, "field 'checkboxShowPwd'");
    target.checkboxShowPwd = (CheckBox) finder.castView(view, R.id.checkbox_show_pwd, "field 'checkboxShowPwd'");
    // iv_back is only a click target. No field is kept for it, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvOldTip = null;
    target.etwOldPwd = null;
    target.tvNewTip = null;
    target.etwNewPwd = null;
    target.btnSure = null;
    target.checkboxShowPwd = null;
  }
}
