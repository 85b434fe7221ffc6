/*
 * Binds the reset-success screen's back icon, title and countdown text into ForgetPswSucActivity's
 * fields by resource id, failing with the quoted description if an id is missing from the layout;
 * unbind sets the three references back to null. The activity calls ButterKnife.bind right after
 * setContentView and before initTitle uses the title and back icon.
 */
package com.bn.ddcx.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;

public class ForgetPswSucActivity$$ViewBinder<T extends ForgetPswSucActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.downtime, "field 'downtime'");
    target.downtime = finder.castView(view, R.id.downtime, "field 'downtime'");
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.downtime = null;
  }
}
