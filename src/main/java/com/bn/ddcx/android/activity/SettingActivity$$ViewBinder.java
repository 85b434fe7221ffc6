/*
 * Connects each view field of SettingActivity to its view in the inflated layout, and clears the
 * same fields again. bind looks up every id through findRequiredView, which throws if the layout
 * lacks that view, and then casts the view to the field's type; the quoted string only names the
 * field in that error. unbind sets all nine fields to null, so the activity holds no views after
 * release.
 */
package com.bn.ddcx.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;

/**
 * ButterKnife.bind(this) in SettingActivity.onCreate reaches this class through its name. Renaming
 * or moving either class breaks the binding.
 */
public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    // The cast must match the field type. A view of another class under this id fails here, at
    // bind time, rather than later.
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.status_changed, "field 'statusChanged'");
    target.statusChanged = (ToggleButton) finder.castView(view, R.id.status_changed, "field 'statusChanged'");
    view = finder.findRequiredView(source, R.id.quick_pay, "field 'quickPay'");
    target.quickPay = (ToggleButton) finder.castView(view, R.id.quick_pay, "field 'quickPay'");
    view = finder.findRequiredView(source, R.id.ll_about, "field 'llAbout'");
    target.llAbout = (LinearLayout) finder.castView(view, R.id.ll_about, "field 'llAbout'");
    view = finder.findRequiredView(source, R.id.login_out, "field 'loginOut'");
    target.loginOut = (TextView) finder.castView(view, R.id.login_out, "field 'loginOut'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tv_version'");
    target.tv_version = (TextView) finder.castView(view, R.id.tv_version, "field 'tv_version'");
    view = finder.findRequiredView(source, R.id.tv_isReNew, "field 'tv_isReNew'");
    target.tv_isReNew = (TextView) finder.castView(view, R.id.tv_isReNew, "field 'tv_isReNew'");
    view = finder.findRequiredView(source, R.id.ll_change_pwd, "field 'llChangePwd'");
    target.llChangePwd = (LinearLayout) finder.castView(view, R.id.ll_change_pwd, "field 'llChangePwd'");
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.statusChanged = null;
    target.quickPay = null;
    target.llAbout = null;
    target.loginOut = null;
    target.tv_version = null;
    target.tv_isReNew = null;
    target.llChangePwd = null;
  }
}
