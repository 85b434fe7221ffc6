/*
 * Binds the back icon and map view of a CardUseScopeActivity to its ivBack and map fields, failing
 * if either required view is missing, and clears both references on unbind.
 */
package com.bn.ddcx.android.activity.mymodule;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;

public class CardUseScopeActivity$$ViewBinder<T extends CardUseScopeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.ivBack = finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
    target.map = finder.castView(finder.findRequiredView(source, R.id.map, "field 'map'"), R.id.map, "field 'map'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.map = null;
  }
}
