/*
 * Connects the back icon, title and countdown text views of a RegSucActivity to its fields on bind
 * and sets them back to null on unbind.
 */
package com.bn.ddcx.android.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;

public class RegSucActivity$$ViewBinder<T extends RegSucActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must exist in the layout, or findRequiredView fails naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.downtime, "field 'downtime'");
    target.downtime = finder.castView(view, R.id.downtime, "field 'downtime'");
  }

  @Override public void unbind(T target) {
    target.iv_back = null;
    target.tv_title = null;
    target.downtime = null;
  }
}
