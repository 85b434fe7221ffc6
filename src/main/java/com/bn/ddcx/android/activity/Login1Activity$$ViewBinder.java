/*
 * Fills the five view fields of Login1Activity (ivBack, tvTitle, numberClean, pwdClean and
 * vPwdSee) from the source by resource id, and clears them again. ButterKnife.bind(this) in the
 * activity's onCreate triggers bind, and initview then relies on these fields being set.
 */
package com.bn.ddcx.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;

public class Login1Activity$$ViewBinder<T extends Login1Activity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each lookup fails with an exception quoting the field description if the id is missing or the
   * view has the wrong type, so no field is left null once bind returns.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.number_clean, "field 'numberClean'");
    target.numberClean = finder.castView(view, R.id.number_clean, "field 'numberClean'");
    view = finder.findRequiredView(source, R.id.psw_clean, "field 'pwdClean'");
    target.pwdClean = finder.castView(view, R.id.psw_clean, "field 'pwdClean'");
    view = finder.findRequiredView(source, R.id.v_pwd_see, "field 'vPwdSee'");
    target.vPwdSee = finder.castView(view, R.id.v_pwd_see, "field 'vPwdSee'");
  }

  /**
   * Clears exactly the fields set in bind; a field added there needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.numberClean = null;
    target.pwdClean = null;
    target.vPwdSee = null;
  }
}
