/*
 * Connects a MineRewriteActivity instance to the views of its inflated layout. bind looks up
 * fourteen views by resource id in the given source, casts each to its field's type and assigns it
 * to the target. On nine of them it also installs a click listener that forwards to the target's
 * single onViewClicked handler. unbind clears the same fourteen fields, so the target's view
 * fields are usable only between a bind call and the matching unbind.
 */
package com.bn.ddcx.android.activity.mymodule;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bn.ddcx.android.R;

public class MineRewriteActivity$$ViewBinder<T extends MineRewriteActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout lacking any of these ids makes bind throw with
   * the quoted description. castView throws the same way if the view found is not of the field's
   * type. Fields assigned before the failing lookup stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view local is reused for each clickable view: it is cast into the field and then given a
    // listener, so the listener sits on the exact view stored in the field.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener ignores further taps until it re-enables itself on a later pass of
    // the main thread, so a fast double tap acts once. doClick passes the clicked view along so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and cast in one expression with no listener, since the
    // activity only writes text into them.
    target.tvPhoneNumber = finder.castView(finder.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber'"), R.id.tv_phone_number, "field 'tvPhoneNumber'");
    target.tvCountMoney = finder.castView(finder.findRequiredView(source, R.id.tv_count_money, "field 'tvCountMoney'"), R.id.tv_count_money, "field 'tvCountMoney'");
    view = finder.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = finder.castView(view, R.id.tv_recharge, "field 'tvRecharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChargeCount = finder.castView(finder.findRequiredView(source, R.id.tv_charge_count, "field 'tvChargeCount'"), R.id.tv_charge_count, "field 'tvChargeCount'");
    target.tvChargeTime = finder.castView(finder.findRequiredView(source, R.id.tv_charge_time, "field 'tvChargeTime'"), R.id.tv_charge_time, "field 'tvChargeTime'");
    view = finder.findRequiredView(source, R.id.ll_mine_cards, "field 'llMineCards' and method 'onViewClicked'");
    target.llMineCards = finder.castView(view, R.id.ll_mine_cards, "field 'llMineCards'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_mine_collections, "field 'llMineCollections' and method 'onViewClicked'");
    target.llMineCollections = finder.castView(view, R.id.ll_mine_collections, "field 'llMineCollections'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_recharge_recode, "field 'llRechargeRecode' and method 'onViewClicked'");
    target.llRechargeRecode = finder.castView(view, R.id.ll_recharge_recode, "field 'llRechargeRecode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_mine_wallet, "field 'llMineWallet' and method 'onViewClicked'");
    target.llMineWallet = finder.castView(view, R.id.ll_mine_wallet, "field 'llMineWallet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_mine_order, "field 'llMineOrder' and method 'onViewClicked'");
    target.llMineOrder = finder.castView(view, R.id.ll_mine_order, "field 'llMineOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = finder.castView(view, R.id.ll_setting, "field 'llSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_go, "field 'tvGo' and method 'onViewClicked'");
    target.tvGo = finder.castView(view, R.id.tv_go, "field 'tvGo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // flEvent gets no listener; the activity only toggles its visibility.
    target.flEvent = finder.castView(finder.findRequiredView(source, R.id.fl_event, "field 'flEvent'"), R.id.fl_event, "field 'flEvent'");
  }

  /**
   * Nulling every field drops the target's references to the view tree; any use of these fields
   * after unbind meets null.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.tvPhoneNumber = null;
    target.tvCountMoney = null;
    target.tvRecharge = null;
    target.tvChargeCount = null;
    target.tvChargeTime = null;
    target.llMineCards = null;
    target.llMineCollections = null;
    target.llRechargeRecode = null;
    target.llMineWallet = null;
    target.llMineOrder = null;
    target.llSetting = null;
    target.tvGo = null;
    target.flEvent = null;
  }
}
