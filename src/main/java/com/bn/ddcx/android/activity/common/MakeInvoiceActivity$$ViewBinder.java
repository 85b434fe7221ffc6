/*
 * Binds the invoice screen's views into the activity's fields and routes its four clickable views
 * to one click handler. bind resolves each view id against the source, casts it and stores it in
 * the matching field on the target. For the back, commit, edit and cancel views, it also installs
 * a debouncing listener that forwards to onViewClicked. unbind clears the same ten fields so the
 * target no longer holds the views.
 */
package com.bn.ddcx.android.activity.common;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bn.ddcx.android.R;

public class MakeInvoiceActivity$$ViewBinder<T extends MakeInvoiceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per bind, inside ButterKnife.bind(this). Every lookup is required, so a layout
   * lacking any of these ids fails here rather than leaving a field null. The string argument only
   * labels the failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A single view serves as both a bound field and a click source. It is looked up once and
    // reused for the cast and the listener.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once. Each listener passes the view on, and the target switches on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_company_name, "field 'etCompanyName'");
    target.etCompanyName = finder.castView(view, R.id.et_company_name, "field 'etCompanyName'");
    view = finder.findRequiredView(source, R.id.et_company_invoice_code, "field 'etCompanyInvoiceCode'");
    target.etCompanyInvoiceCode = finder.castView(view, R.id.et_company_invoice_code, "field 'etCompanyInvoiceCode'");
    view = finder.findRequiredView(source, R.id.et_email, "field 'etEmail'");
    target.etEmail = finder.castView(view, R.id.et_email, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.et_phone_number, "field 'etPhoneNumber'");
    target.etPhoneNumber = finder.castView(view, R.id.et_phone_number, "field 'etPhoneNumber'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
  }

  /**
   * Nulls exactly the fields assigned in bind. Listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.etCompanyName = null;
    target.etCompanyInvoiceCode = null;
    target.etEmail = null;
    target.etPhoneNumber = null;
    target.tvCommit = null;
    target.tvEdit = null;
    target.tvCancel = null;
    target.tvMoney = null;
  }
}
