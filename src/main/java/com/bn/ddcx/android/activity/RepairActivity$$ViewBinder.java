/*
 * Wires RepairActivity's layout to its fields and its single click handler. bind looks up each
 * required view by resource id in the source and casts it into the matching field on the target.
 * For five ids it also installs a debounced click listener that forwards to target.onViewClicked.
 * unbind later clears the same seventeen fields. The four click-only views (QR image, location
 * button, submit, call) have no field, so there is nothing to clear for them. ButterKnife.bind in
 * RepairActivity.onCreate runs this right after setContentView, before any field is read.
 */
package com.bn.ddcx.android.activity;

import android.view.View;

import com.bn.ddcx.android.R;

/**
 * The type bound lets one binder serve RepairActivity or a subclass, since it only touches the
 * fields and the method declared there.
 */
public class RepairActivity$$ViewBinder<T extends com.bn.ddcx.android.activity.RepairActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails at once when an id is absent from the inflated layout, and its
   * description string names the field or method that needed it. A layout edit that drops one of
   * these ids therefore breaks here rather than later through a null field.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back arrow is both stored in ivBack and given a click listener, so its description names
    // the field and the method together.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener ignores a further click that arrives before the previous one has
    // been handled, then calls doClick; every handler here routes to the one onViewClicked, which
    // branches on the view id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_guide, "field 'rlGuide'");
    target.rlGuide = finder.castView(view, R.id.rl_guide, "field 'rlGuide'");
    view = finder.findRequiredView(source, R.id.et_devicenum, "field 'etDevicenum'");
    target.etDevicenum = finder.castView(view, R.id.et_devicenum, "field 'etDevicenum'");
    view = finder.findRequiredView(source, R.id.radio_device, "field 'radioDevice'");
    target.radioDevice = finder.castView(view, R.id.radio_device, "field 'radioDevice'");
    view = finder.findRequiredView(source, R.id.radio_port, "field 'radioPort'");
    target.radioPort = finder.castView(view, R.id.radio_port, "field 'radioPort'");
    view = finder.findRequiredView(source, R.id.radioGroup_device, "field 'radioGroupDevice'");
    target.radioGroupDevice = finder.castView(view, R.id.radioGroup_device, "field 'radioGroupDevice'");
    view = finder.findRequiredView(source, R.id.tag_reason, "field 'tagReason'");
    target.tagReason = finder.castView(view, R.id.tag_reason, "field 'tagReason'");
    view = finder.findRequiredView(source, R.id.et_descrip, "field 'etDescrip'");
    target.etDescrip = finder.castView(view, R.id.et_descrip, "field 'etDescrip'");
    view = finder.findRequiredView(source, R.id.et_contact_man, "field 'etContactMan'");
    target.etContactMan = finder.castView(view, R.id.et_contact_man, "field 'etContactMan'");
    view = finder.findRequiredView(source, R.id.et_contact_phone, "field 'etContactPhone'");
    target.etContactPhone = finder.castView(view, R.id.et_contact_phone, "field 'etContactPhone'");
    view = finder.findRequiredView(source, R.id.et_deveice_address, "field 'etDeveiceAddress'");
    target.etDeveiceAddress = finder.castView(view, R.id.et_deveice_address, "field 'etDeveiceAddress'");
    view = finder.findRequiredView(source, R.id.tv_tip_resason, "field 'tvTipResason'");
    target.tvTipResason = finder.castView(view, R.id.tv_tip_resason, "field 'tvTipResason'");
    view = finder.findRequiredView(source, R.id.tv_tip_descrip, "field 'tvTipDescrip'");
    target.tvTipDescrip = finder.castView(view, R.id.tv_tip_descrip, "field 'tvTipDescrip'");
    view = finder.findRequiredView(source, R.id.ll_cabinet_call, "field 'llCabinetCall'");
    target.llCabinetCall = finder.castView(view, R.id.ll_cabinet_call, "field 'llCabinetCall'");
    view = finder.findRequiredView(source, R.id.tv_tip_radio_group, "field 'tvTipRadioGroup'");
    target.tvTipRadioGroup = finder.castView(view, R.id.tv_tip_radio_group, "field 'tvTipRadioGroup'");
    view = finder.findRequiredView(source, R.id.ll_contact, "field 'llContact'");
    target.llContact = finder.castView(view, R.id.ll_contact, "field 'llContact'");
    // From here on the views are click targets only: they get a listener but no field, so the
    // activity reaches them solely through the View passed to onViewClicked.
    view = finder.findRequiredView(source, R.id.img_qr, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.location_btn, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_call, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears exactly the seventeen fields that bind assigned; the click listeners stay attached to
   * their views, but the target no longer references those views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.rlGuide = null;
    target.etDevicenum = null;
    target.radioDevice = null;
    target.radioPort = null;
    target.radioGroupDevice = null;
    target.tagReason = null;
    target.etDescrip = null;
    target.etContactMan = null;
    target.etContactPhone = null;
    target.etDeveiceAddress = null;
    target.tvTipResason = null;
    target.tvTipDescrip = null;
    target.llCabinetCall = null;
    target.tvTipRadioGroup = null;
    target.llContact = null;
  }
}
