/*
 * Wires the payment-failure screen's views into PayFailedActivity's fields. `bind` looks up six
 * views by resource id in the given source and casts each one into the matching field, and
 * `unbind` sets those same six fields back to null. `ButterKnife.bind` in the activity is what
 * drives `bind`.
 */
package com.bn.ddcx.android.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;

public class PayFailedActivity$$ViewBinder<T extends com.bn.ddcx.android.activity.PayFailedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // `findRequiredView` fails with the quoted field description when the layout lacks an id, so
    // every one of these ids must exist in the layout the activity sets.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_guide, "field 'rlGuide'");
    target.rlGuide = finder.castView(view, R.id.rl_guide, "field 'rlGuide'");
    view = finder.findRequiredView(source, R.id.changeinfo, "field 'changeinfo'");
    target.changeinfo = finder.castView(view, R.id.changeinfo, "field 'changeinfo'");
    view = finder.findRequiredView(source, R.id.chargemoney, "field 'chargemoney'");
    target.chargemoney = finder.castView(view, R.id.chargemoney, "field 'chargemoney'");
    view = finder.findRequiredView(source, R.id.torecharge, "field 'torecharge'");
    target.torecharge = finder.castView(view, R.id.torecharge, "field 'torecharge'");
  }

  @Override
  public void unbind(T target) {
    // Clearing each field lets the views be released once the target no longer needs them.
    target.ivBack = null;
    target.tvTitle = null;
    target.rlGuide = null;
    target.changeinfo = null;
    target.chargemoney = null;
    target.torecharge = null;
  }
}
