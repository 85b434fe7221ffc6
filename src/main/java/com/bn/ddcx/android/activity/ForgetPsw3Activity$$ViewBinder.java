/*
 * Wires the password-setting screen's views into the fields of a ForgetPsw3Activity. bind looks up
 * each view by resource id, casts it to the field's declared type and assigns it, and unbind drops
 * each of those references. ButterKnife.bind in the activity's onCreate drives bind, so the fields
 * are usable only after setContentView has run.
 */
package com.bn.ddcx.android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;

public class ForgetPsw3Activity$$ViewBinder<T extends ForgetPsw3Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, so every id
    // here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.number, "field 'number'");
    target.number = finder.castView(view, R.id.number, "field 'number'");
    view = finder.findRequiredView(source, R.id.psw, "field 'psw'");
    target.psw = finder.castView(view, R.id.psw, "field 'psw'");
    view = finder.findRequiredView(source, R.id.psw_clean, "field 'pswClean'");
    target.pswClean = finder.castView(view, R.id.psw_clean, "field 'pswClean'");
    view = finder.findRequiredView(source, R.id.v_pwd_see, "field 'vPwdSee'");
    target.vPwdSee = finder.castView(view, R.id.v_pwd_see, "field 'vPwdSee'");
    view = finder.findRequiredView(source, R.id.tips, "field 'tips'");
    target.tips = finder.castView(view, R.id.tips, "field 'tips'");
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
  }

  /**
   * Clears each reference bind assigned, so the activity no longer holds its views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.number = null;
    target.psw = null;
    target.pswClean = null;
    target.vPwdSee = null;
    target.tips = null;
    target.btnSure = null;
  }
}
