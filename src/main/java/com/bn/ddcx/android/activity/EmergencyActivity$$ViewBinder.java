/*
 * Connects EmergencyActivity to its layout: bind looks up thirteen views by resource id, stores
 * each in the matching activity field, and routes taps on the back icon and on the phone entry to
 * the activity's single onViewClicked handler. unbind clears the same thirteen fields. bind has to
 * run after the activity's layout is set, because every lookup here is required.
 */
package com.bn.ddcx.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bn.ddcx.android.R;

public class EmergencyActivity$$ViewBinder<T extends com.bn.ddcx.android.activity.EmergencyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is not in the view
    // tree, and castView throws the same way when the view is not the field's type. A layout edit
    // that drops or retypes one of these ids therefore breaks binding as soon as bind runs.
    view = finder.findRequiredView(source, R.id.tv_emergency_1, "field 'tvEmergency1'");
    target.tvEmergency1 = finder.castView(view, R.id.tv_emergency_1, "field 'tvEmergency1'");
    view = finder.findRequiredView(source, R.id.tv_emergency_2, "field 'tvEmergency2'");
    target.tvEmergency2 = finder.castView(view, R.id.tv_emergency_2, "field 'tvEmergency2'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.rl_guide, "field 'rlGuide'");
    target.rlGuide = finder.castView(view, R.id.rl_guide, "field 'rlGuide'");
    view = finder.findRequiredView(source, R.id.tv_emergency_3, "field 'tvEmergency3'");
    target.tvEmergency3 = finder.castView(view, R.id.tv_emergency_3, "field 'tvEmergency3'");
    view = finder.findRequiredView(source, R.id.tv_emergency_4, "field 'tvEmergency4'");
    target.tvEmergency4 = finder.castView(view, R.id.tv_emergency_4, "field 'tvEmergency4'");
    view = finder.findRequiredView(source, R.id.tv_emergency_5, "field 'tvEmergency5'");
    target.tvEmergency5 = finder.castView(view, R.id.tv_emergency_5, "field 'tvEmergency5'");
    view = finder.findRequiredView(source, R.id.tv_emergency_6, "field 'tvEmergency6'");
    target.tvEmergency6 = finder.castView(view, R.id.tv_emergency_6, "field 'tvEmergency6'");
    view = finder.findRequiredView(source, R.id.tv_emergency_7, "field 'tvEmergency7'");
    target.tvEmergency7 = finder.castView(view, R.id.tv_emergency_7, "field 'tvEmergency7'");
    view = finder.findRequiredView(source, R.id.tv_emergency_8, "field 'tvEmergency8'");
    target.tvEmergency8 = finder.castView(view, R.id.tv_emergency_8, "field 'tvEmergency8'");
    // The field is named etEmergencyPhone but is bound to tv_emergency_phone. Taps on it reach the
    // same onViewClicked as the back icon, which tells the two apart by view id.
    view = finder.findRequiredView(source, R.id.tv_emergency_phone, "field 'etEmergencyPhone' and method 'onViewClicked'");
    target.etEmergencyPhone = finder.castView(view, R.id.tv_emergency_phone, "field 'etEmergencyPhone'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Nulls every field that bind set, so the activity holds no view references afterwards. The
   * click listeners set in bind stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvEmergency1 = null;
    target.tvEmergency2 = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlGuide = null;
    target.tvEmergency3 = null;
    target.tvEmergency4 = null;
    target.tvEmergency5 = null;
    target.tvEmergency6 = null;
    target.tvEmergency7 = null;
    target.tvEmergency8 = null;
    target.etEmergencyPhone = null;
  }
}
