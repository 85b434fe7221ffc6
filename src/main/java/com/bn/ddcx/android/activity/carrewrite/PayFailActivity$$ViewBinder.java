/*
 * Assigns PayFailActivity's back icon and three text views from its layout when ButterKnife.bind
 * is called, and clears them again in unbind. Each findRequiredView call fails with the quoted
 * field description if the id is missing from the layout. Each castView call then converts the
 * found view to the field's declared type.
 */
package com.bn.ddcx.android.activity.carrewrite;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;

public class PayFailActivity$$ViewBinder<T extends PayFailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_fail_message, "field 'tvFailMessage'");
    target.tvFailMessage = finder.castView(view, R.id.tv_fail_message, "field 'tvFailMessage'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the four fields drops the activity's references to the views it was bound to.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.tvFailMessage = null;
  }
}
