/*
 * Generated ButterKnife binder that fills the fragment's fourteen view fields from its inflated
 * layout. Clicks from four of those views (back, refresh, favorite and merchant phone) all go to
 * the single onViewClicked method, which tells them apart by view id. bind must run after the
 * layout is inflated. unbind clears the same fields, so the fragment keeps no views once its view
 * is torn down.
 */
package com.bn.ddcx.android.activity.carrewrite;

import android.view.View;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;

public class ChargeRewriteFragment$$ViewBinder<T extends com.bn.ddcx.android.activity.carrewrite.ChargeRewriteFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout missing one of these ids fails here with the
   * quoted description instead of leaving a null field. castView then converts the view to the
   * field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
    target.tvNotice = finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener ignores a click that comes right after another, so a double tap on
    // back, refresh, favorite or phone triggers onViewClicked once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_device_name, "field 'tvDeviceName'");
    target.tvDeviceName = finder.castView(view, R.id.tv_device_name, "field 'tvDeviceName'");
    view = finder.findRequiredView(source, R.id.tv_device_number, "field 'tvDeviceNumber'");
    target.tvDeviceNumber = finder.castView(view, R.id.tv_device_number, "field 'tvDeviceNumber'");
    view = finder.findRequiredView(source, R.id.iv_signal, "field 'ivSignal'");
    target.ivSignal = finder.castView(view, R.id.iv_signal, "field 'ivSignal'");
    view = finder.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onViewClicked'");
    target.tvRefresh = finder.castView(view, R.id.tv_refresh, "field 'tvRefresh'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onViewClicked'");
    target.tvCollection = finder.castView(view, R.id.tv_collection, "field 'tvCollection'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.tv_price_type, "field 'tvPriceType'");
    target.tvPriceType = finder.castView(view, R.id.tv_price_type, "field 'tvPriceType'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.ll_fixed_price, "field 'llFixedPrice'");
    target.llFixedPrice = finder.castView(view, R.id.ll_fixed_price, "field 'llFixedPrice'");
    view = finder.findRequiredView(source, R.id.ll_tenant_phone, "field 'llTenantPhone' and method 'onViewClicked'");
    target.llTenantPhone = finder.castView(view, R.id.ll_tenant_phone, "field 'llTenantPhone'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The banner gets no click binding here; the fragment sets its click handling in initBanner.
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
  }

  /**
   * Clears every field set in bind. The fragment calls ButterKnife.unbind from onDestroyView, and
   * these fields stay null until the next bind.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvNotice = null;
    target.ivBack = null;
    target.tvDeviceName = null;
    target.tvDeviceNumber = null;
    target.ivSignal = null;
    target.tvRefresh = null;
    target.tvCollection = null;
    target.recyclerview = null;
    target.tvPriceType = null;
    target.llContent = null;
    target.llFixedPrice = null;
    target.llTenantPhone = null;
    target.banner = null;
  }
}
