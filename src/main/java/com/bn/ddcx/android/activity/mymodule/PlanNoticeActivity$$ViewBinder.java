/*
 * Binds PlanNoticeActivity's back image: bind finds the required iv_back view, casts it and stores
 * it in ivBack, and unbind sets that field back to null.
 */
package com.bn.ddcx.android.activity.mymodule;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;

public class PlanNoticeActivity$$ViewBinder<T extends PlanNoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.ivBack = finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
  }
}
