/*
 * Wires the views of MineActivity's screen: bind looks up each view by id in the source, stores it
 * in the matching field of the activity, and for clickable rows attaches a listener that forwards
 * every click to the activity's single onViewClicked method. unbind later clears the stored
 * fields. bind must run after the layout holding these ids has been inflated, because each lookup
 * is required and fails when its id is absent. The activity reads these fields only after
 * ButterKnife.bind(this) has returned.
 */
package com.bn.ddcx.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bn.ddcx.android.R;

/**
 * The type parameter lets one binder serve MineActivity or any subclass, since every assignment
 * goes through target's package-visible fields.
 */
public class MineActivity$$ViewBinder<T extends MineActivity> implements ButterKnife.ViewBinder<T>{
  /**
   * Each lookup and cast below receives a description string, and ButterKnife puts it in the
   * exception it throws when the view is missing or has the wrong type. Reading that message
   * points straight at the field or method that failed.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached before the next
    // findRequiredView call overwrites it.
    View view;
    // castView casts to the declared type of llSetting (a LinearLayout), so changing the widget
    // type in the layout without changing the field makes bind throw.
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = finder.castView(view, R.id.ll_setting, "field 'llSetting'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still being handled. Rapid double taps therefore start at most one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same method, and onViewClicked tells the rows apart by
        // v.getId(). A new clickable view needs both a listener here and a case there.
        target.onViewClicked(v);
      }
    });
    // These views only display data and get no listener, so a click on them goes to whatever the
    // layout itself defines.
    view = finder.findRequiredView(source, R.id.user_pic, "field 'userPic'");
    target.userPic = finder.castView(view, R.id.user_pic, "field 'userPic'");
    view = finder.findRequiredView(source, R.id.user_num, "field 'userNum'");
    target.userNum = finder.castView(view, R.id.user_num, "field 'userNum'");
    view = finder.findRequiredView(source, R.id.account_yue, "field 'accountYue'");
    target.accountYue = finder.castView(view, R.id.account_yue, "field 'accountYue'");
    view = finder.findRequiredView(source, R.id.voucher, "field 'voucher'");
    target.voucher = finder.castView(view, R.id.voucher, "field 'voucher'");
    view = finder.findRequiredView(source, R.id.all_time, "field 'allTime'");
    target.allTime = finder.castView(view, R.id.all_time, "field 'allTime'");
    view = finder.findRequiredView(source, R.id.tv_privilege, "field 'tvPrivilege'");
    target.tvPrivilege = finder.castView(view, R.id.tv_privilege, "field 'tvPrivilege'");
    view = finder.findRequiredView(source, R.id.surplus_times, "field 'surplusTimes'");
    target.surplusTimes = finder.castView(view, R.id.surplus_times, "field 'surplusTimes'");
    view = finder.findRequiredView(source, R.id.ll_privilege, "field 'llPrivilege'");
    target.llPrivilege = finder.castView(view, R.id.ll_privilege, "field 'llPrivilege'");
    view = finder.findRequiredView(source, R.id.ll_wallet, "field 'llWallet' and method 'onViewClicked'");
    target.llWallet = finder.castView(view, R.id.ll_wallet, "field 'llWallet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'onViewClicked'");
    target.llCollection = finder.castView(view, R.id.ll_collection, "field 'llCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.incharging, "field 'incharging' and method 'onViewClicked'");
    target.incharging = finder.castView(view, R.id.incharging, "field 'incharging'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.deallist, "field 'deallist' and method 'onViewClicked'");
    target.deallist = finder.castView(view, R.id.deallist, "field 'deallist'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_team, "field 'mineTeam' and method 'onViewClicked'");
    target.mineTeam = finder.castView(view, R.id.mine_team, "field 'mineTeam'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.textView4, "field 'textView4'");
    target.textView4 = finder.castView(view, R.id.textView4, "field 'textView4'");
    view = finder.findRequiredView(source, R.id.ll_callservice, "field 'llCallservice' and method 'onViewClicked'");
    target.llCallservice = finder.castView(view, R.id.ll_callservice, "field 'llCallservice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.textView3, "field 'textView3'");
    target.textView3 = finder.castView(view, R.id.textView3, "field 'textView3'");
    view = finder.findRequiredView(source, R.id.complaints, "field 'complaints' and method 'onViewClicked'");
    target.complaints = finder.castView(view, R.id.complaints, "field 'complaints'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.recharge, "field 'recharge' and method 'onViewClicked'");
    target.recharge = finder.castView(view, R.id.recharge, "field 'recharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_testing, "field 'll_testing' and method 'onViewClicked'");
    target.ll_testing = finder.castView(view, R.id.ll_testing, "field 'll_testing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These ids are bound for clicks only, with no field, so the activity never holds a reference
    // to them and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_give_money, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_cards, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only fields are cleared; the click listeners stay on the views, so a click after unbind still
   * calls target.onViewClicked while the view hierarchy lives.
   */
  @Override
  public void unbind(T target) {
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
    target.ll_testing = null;
  }
}
