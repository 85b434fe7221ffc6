/*
 * Connects the views of the password-setting registration screen to the fields of a Reg3Activity
 * and later releases them. bind looks up each view by id in the source, casts it to the field's
 * declared type and stores it. unbind sets the same seven fields back to null, so the activity may
 * only use these fields between the two calls.
 */
package com.bn.ddcx.android.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;

public class Reg3Activity$$ViewBinder<T extends Reg3Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails, naming the quoted field, when an id is absent from the layout, so
   * every one of these seven ids must exist in the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.psw, "field 'psw'");
    target.psw = finder.castView(view, R.id.psw, "field 'psw'");
    view = finder.findRequiredView(source, R.id.psw_clean, "field 'pswClean'");
    target.pswClean = finder.castView(view, R.id.psw_clean, "field 'pswClean'");
    view = finder.findRequiredView(source, R.id.psw_gain, "field 'pswGain'");
    target.pswGain = finder.castView(view, R.id.psw_gain, "field 'pswGain'");
    view = finder.findRequiredView(source, R.id.psw_2_clean, "field 'psw2Clean'");
    target.psw2Clean = finder.castView(view, R.id.psw_2_clean, "field 'psw2Clean'");
    view = finder.findRequiredView(source, R.id.btn_reg, "field 'btnReg'");
    target.btnReg = finder.castView(view, R.id.btn_reg, "field 'btnReg'");
  }

  /**
   * Clears each reference set in bind so the target stops holding the views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.psw = null;
    target.pswClean = null;
    target.pswGain = null;
    target.psw2Clean = null;
    target.btnReg = null;
  }
}
