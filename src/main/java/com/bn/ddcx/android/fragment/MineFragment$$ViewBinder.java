/*
 * Connects MineFragment's fields and click handling to its inflated layout. bind looks up each
 * required view by resource id and stores it in the target's field of the same name. For clickable
 * views it also installs a debouncing listener that forwards to the target's one onViewClicked
 * handler. unbind later clears those fields. MineFragment calls bind from onCreateView once the
 * layout exists, and calls unbind from onDestroyView.
 */
package com.bn.ddcx.android.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bn.ddcx.android.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view given to ButterKnife.bind. If an id is missing from the layout, or a
   * view's type does not match its field, ButterKnife throws with the quoted description in its
   * message. The layout ids and these fields must therefore change together.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A view that is both stored and clickable is looked up once, and that same view is used for
    // the field and for the listener.
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = finder.castView(view, R.id.ll_setting, "field 'llSetting'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not run the action twice. doClick passes on the clicked view so that onViewClicked can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are stored in fields and get no listener.
    target.userPic = finder.castView(finder.findRequiredView(source, R.id.user_pic, "field 'userPic'"), R.id.user_pic, "field 'userPic'");
    target.userNum = finder.castView(finder.findRequiredView(source, R.id.user_num, "field 'userNum'"), R.id.user_num, "field 'userNum'");
    target.accountYue = finder.castView(finder.findRequiredView(source, R.id.account_yue, "field 'accountYue'"), R.id.account_yue, "field 'accountYue'");
    target.voucher = finder.castView(finder.findRequiredView(source, R.id.voucher, "field 'voucher'"), R.id.voucher, "field 'voucher'");
    target.allTime = finder.castView(finder.findRequiredView(source, R.id.all_time, "field 'allTime'"), R.id.all_time, "field 'allTime'");
    target.tvPrivilege = finder.castView(finder.findRequiredView(source, R.id.tv_privilege, "field 'tvPrivilege'"), R.id.tv_privilege, "field 'tvPrivilege'");
    target.surplusTimes = finder.castView(finder.findRequiredView(source, R.id.surplus_times, "field 'surplusTimes'"), R.id.surplus_times, "field 'surplusTimes'");
    target.llPrivilege = finder.castView(finder.findRequiredView(source, R.id.ll_privilege, "field 'llPrivilege'"), R.id.ll_privilege, "field 'llPrivilege'");
    view = finder.findRequiredView(source, R.id.ll_wallet, "field 'llWallet' and method 'onViewClicked'");
    target.llWallet = finder.castView(view, R.id.ll_wallet, "field 'llWallet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'onViewClicked'");
    target.llCollection = finder.castView(view, R.id.ll_collection, "field 'llCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.incharging, "field 'incharging' and method 'onViewClicked'");
    target.incharging = finder.castView(view, R.id.incharging, "field 'incharging'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.deallist, "field 'deallist' and method 'onViewClicked'");
    target.deallist = finder.castView(view, R.id.deallist, "field 'deallist'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_team, "field 'mineTeam' and method 'onViewClicked'");
    target.mineTeam = finder.castView(view, R.id.mine_team, "field 'mineTeam'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textView4 = finder.castView(finder.findRequiredView(source, R.id.textView4, "field 'textView4'"), R.id.textView4, "field 'textView4'");
    view = finder.findRequiredView(source, R.id.ll_callservice, "field 'llCallservice' and method 'onViewClicked'");
    target.llCallservice = finder.castView(view, R.id.ll_callservice, "field 'llCallservice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textView3 = finder.castView(finder.findRequiredView(source, R.id.textView3, "field 'textView3'"), R.id.textView3, "field 'textView3'");
    view = finder.findRequiredView(source, R.id.complaints, "field 'complaints' and method 'onViewClicked'");
    target.complaints = finder.castView(view, R.id.complaints, "field 'complaints'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recharge, "field 'recharge' and method 'onViewClicked'");
    target.recharge = finder.castView(view, R.id.recharge, "field 'recharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and tv_give_money views are wired only to the click handler. No field keeps them,
    // so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_give_money, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls each of the nineteen fields that bind set, so the fragment stops referencing the
   * destroyed view tree. The click listeners are not removed here.
   */
  @Override public void unbind(T target) {
    target.llSetting = null;
    target.userPic = null;
    target.userNum = null;
    target.accountYue = null;
    target.voucher = null;
    target.allTime = null;
    target.tvPrivilege = null;
    target.surplusTimes = null;
    target.llPrivilege = null;
    target.llWallet = null;
    target.llCollection = null;
    target.incharging = null;
    target.deallist = null;
    target.mineTeam = null;
    target.textView4 = null;
    target.llCallservice = null;
    target.textView3 = null;
    target.complaints = null;
    target.recharge = null;
  }
}
