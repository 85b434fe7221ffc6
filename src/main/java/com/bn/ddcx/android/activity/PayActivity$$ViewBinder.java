/*
 * Binds PayActivity's views by resource id into its package-visible fields, and sends clicks on
 * the confirm button to the activity's onViewClicked. ButterKnife.bind(this) in
 * PayActivity.onCreate runs bind, so the fields are only usable after that call. unbind clears the
 * same fields again.
 */
package com.bn.ddcx.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bn.ddcx.android.R;

public class PayActivity$$ViewBinder<T extends PayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup calls findRequiredView, which throws if the id is missing from the inflated
    // layout. It then calls castView, which fails if the view is not of the field's declared type.
    // The quoted text names the field in either error message.
    View view;
    view = finder.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat'");
    target.ivWechat = (ImageView) finder.castView(view, R.id.iv_wechat, "field 'ivWechat'");
    view = finder.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat'");
    target.tvWechat = (TextView) finder.castView(view, R.id.tv_wechat, "field 'tvWechat'");
    view = finder.findRequiredView(source, R.id.iv_wechat_selected, "field 'ivWechatSelected'");
    target.ivWechatSelected = (ImageView) finder.castView(view, R.id.iv_wechat_selected, "field 'ivWechatSelected'");
    view = finder.findRequiredView(source, R.id.rl_weixin, "field 'rlWeixin'");
    target.rlWeixin = (RelativeLayout) finder.castView(view, R.id.rl_weixin, "field 'rlWeixin'");
    view = finder.findRequiredView(source, R.id.iv_alipay, "field 'ivAlipay'");
    target.ivAlipay = (ImageView) finder.castView(view, R.id.iv_alipay, "field 'ivAlipay'");
    view = finder.findRequiredView(source, R.id.tv_alipay, "field 'tvAlipay'");
    target.tvAlipay = (TextView) finder.castView(view, R.id.tv_alipay, "field 'tvAlipay'");
    view = finder.findRequiredView(source, R.id.iv_alipay_selected, "field 'ivAlipaySelected'");
    target.ivAlipaySelected = (ImageView) finder.castView(view, R.id.iv_alipay_selected, "field 'ivAlipaySelected'");
    view = finder.findRequiredView(source, R.id.rl_zhifubao, "field 'rlZhifubao'");
    target.rlZhifubao = (RelativeLayout) finder.castView(view, R.id.rl_zhifubao, "field 'rlZhifubao'");
    view = finder.findRequiredView(source, R.id.paytypePopback, "field 'paytypePopback'");
    target.paytypePopback = (ImageView) finder.castView(view, R.id.paytypePopback, "field 'paytypePopback'");
    view = finder.findRequiredView(source, R.id.iv_account, "field 'ivAccount'");
    target.ivAccount = (ImageView) finder.castView(view, R.id.iv_account, "field 'ivAccount'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
    target.tvAccount = (TextView) finder.castView(view, R.id.tv_account, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.iv_account_selected, "field 'ivAccountSelected'");
    target.ivAccountSelected = (ImageView) finder.castView(view, R.id.iv_account_selected, "field 'ivAccountSelected'");
    view = finder.findRequiredView(source, R.id.rl_yue, "field 'rlYue'");
    target.rlYue = (RelativeLayout) finder.castView(view, R.id.rl_yue, "field 'rlYue'");
    view = finder.findRequiredView(source, R.id.default_status_changed, "field 'defaultStatusChanged'");
    target.defaultStatusChanged = (ToggleButton) finder.castView(view, R.id.default_status_changed, "field 'defaultStatusChanged'");
    // The description names both the field and the method because this one view fills
    // btnDefaultConfirm and also gets the click listener below.
    view = finder.findRequiredView(source, R.id.btn_default_confirm, "field 'btnDefaultConfirm' and method 'onViewClicked'");
    target.btnDefaultConfirm = (TextView) finder.castView(view, R.id.btn_default_confirm, "field 'btnDefaultConfirm'");
    // The debouncing listener ignores further clicks until the current click has been dispatched
    // on the main thread. This limits a fast double tap on confirm to one call of onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind assigned, so the target no longer holds the views. The click
    // listener set on btn_default_confirm is not removed here.
    target.ivWechat = null;
    target.tvWechat = null;
    target.ivWechatSelected = null;
    target.rlWeixin = null;
    target.ivAlipay = null;
    target.tvAlipay = null;
    target.ivAlipaySelected = null;
    target.rlZhifubao = null;
    target.paytypePopback = null;
    target.ivAccount = null;
    target.tvAccount = null;
    target.ivAccountSelected = null;
    target.rlYue = null;
    target.defaultStatusChanged = null;
    target.btnDefaultConfirm = null;
  }
}
