/*
 * Connects the five layout views of the charging records screen to the activity's fields. bind
 * looks each view up by id in the source and casts it to the field's type, and unbind sets the
 * same five fields back to null.
 */
package com.bn.ddcx.android.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;

public class ChargingDetailsActivity$$ViewBinder<T extends ChargingDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when this id is missing from the inflated layout, and the quoted
    // field description appears in that error.
    view = finder.findRequiredView(source, R.id.lv_incharging, "field 'lvIncharging'");
    target.lvIncharging = finder.castView(view, R.id.lv_incharging, "field 'lvIncharging'");
    view = finder.findRequiredView(source, R.id.ll_no_result, "field 'llUncharging'");
    target.llUncharging = finder.castView(view, R.id.ll_no_result, "field 'llUncharging'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.custom_view, "field 'customView'");
    target.customView = finder.castView(view, R.id.custom_view, "field 'customView'");
  }

  @Override public void unbind(T target) {
    target.lvIncharging = null;
    target.llUncharging = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.customView = null;
  }
}
