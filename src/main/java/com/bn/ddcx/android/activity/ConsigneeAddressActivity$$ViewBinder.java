/*
 * Binds the fields of the consignee-address screen by resource id. For the back icon, the title
 * and the location icon, it also routes clicks to the activity's onViewClicked. unbind clears the
 * same nine fields.
 */
package com.bn.ddcx.android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bn.ddcx.android.R;

public class ConsigneeAddressActivity$$ViewBinder<T extends com.bn.ddcx.android.activity.ConsigneeAddressActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a missing id or a view of the wrong type fails bind with the
   * quoted description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method because this view serves both, so a
    // failure here mentions each.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops a click that follows another too quickly. It then hands the
    // clicked view to onViewClicked, which tells the three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The title gets the same listener as the back icon, so clicks on either reach onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.rl_guide, "field 'rlGuide'");
    target.rlGuide = (RelativeLayout) finder.castView(view, R.id.rl_guide, "field 'rlGuide'");
    view = finder.findRequiredView(source, R.id.et_address_username, "field 'etAddressUsername'");
    target.etAddressUsername = (EditText) finder.castView(view, R.id.et_address_username, "field 'etAddressUsername'");
    view = finder.findRequiredView(source, R.id.et_address_phone, "field 'etAddressPhone'");
    target.etAddressPhone = (EditText) finder.castView(view, R.id.et_address_phone, "field 'etAddressPhone'");
    view = finder.findRequiredView(source, R.id.et_address_place, "field 'etAddressPlace'");
    target.etAddressPlace = (EditText) finder.castView(view, R.id.et_address_place, "field 'etAddressPlace'");
    // The location icon is the third view routed to onViewClicked.
    view = finder.findRequiredView(source, R.id.iv_location1, "field 'ivLocation1' and method 'onViewClicked'");
    target.ivLocation1 = (ImageView) finder.castView(view, R.id.iv_location1, "field 'ivLocation1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.et_address_specific_address, "field 'etAddressSpecificAddress'");
    target.etAddressSpecificAddress = (EditText) finder.castView(view, R.id.et_address_specific_address, "field 'etAddressSpecificAddress'");
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlGuide = null;
    target.etAddressUsername = null;
    target.etAddressPhone = null;
    target.etAddressPlace = null;
    target.ivLocation1 = null;
    target.etAddressSpecificAddress = null;
  }
}
