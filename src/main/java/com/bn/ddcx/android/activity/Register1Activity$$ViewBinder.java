/*
 * Binds the nine views of the register layout onto the matching package-private fields of
 * Register1Activity by resource id, and clears them again in unbind.
 */
package com.bn.ddcx.android.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;

/**
 * Generic in T so the same binder also serves any subclass of Register1Activity, since every
 * assignment goes through the typed target.
 */
public class Register1Activity$$ViewBinder<T extends Register1Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required and then cast to the field's type; the quoted field
   * description is what ButterKnife puts in its error when the id is absent from the layout or the
   * view has a different type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.number, "field 'number'");
    target.number = finder.castView(view, R.id.number, "field 'number'");
    view = finder.findRequiredView(source, R.id.number_clean, "field 'numberClean'");
    target.numberClean = finder.castView(view, R.id.number_clean, "field 'numberClean'");
    view = finder.findRequiredView(source, R.id.tv_error, "field 'tvError'");
    target.tvError = finder.castView(view, R.id.tv_error, "field 'tvError'");
    view = finder.findRequiredView(source, R.id.getcode, "field 'getCode'");
    target.getCode = finder.castView(view, R.id.getcode, "field 'getCode'");
    view = finder.findRequiredView(source, R.id.tv_rules1, "field 'tvRules1'");
    target.tvRules1 = finder.castView(view, R.id.tv_rules1, "field 'tvRules1'");
    view = finder.findRequiredView(source, R.id.tv_rules2, "field 'tvRules2'");
    target.tvRules2 = finder.castView(view, R.id.tv_rules2, "field 'tvRules2'");
    view = finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'");
    target.ivSelect = finder.castView(view, R.id.iv_select, "field 'ivSelect'");
  }

  /**
   * Nulls exactly the nine fields that bind filled, so the activity holds no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.number = null;
    target.numberClean = null;
    target.tvError = null;
    target.getCode = null;
    target.tvRules1 = null;
    target.tvRules2 = null;
    target.ivSelect = null;
  }
}
