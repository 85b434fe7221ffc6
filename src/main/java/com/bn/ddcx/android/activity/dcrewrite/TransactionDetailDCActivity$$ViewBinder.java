/*
 * Wires the transaction detail screen's views into TransactionDetailDCActivity. bind looks up each
 * view by id in the source, casts it to the field's widget type and stores it straight into the
 * activity's package-visible fields. It also attaches click handling to the back icon and the next
 * button, and both click paths end in the activity's single onViewClicked method, which switches
 * on the view id. unbind clears the same fourteen fields, so bind must run before the activity
 * touches any of them.
 */
package com.bn.ddcx.android.activity.dcrewrite;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bn.ddcx.android.R;

public class TransactionDetailDCActivity$$ViewBinder<T extends com.bn.ddcx.android.activity.dcrewrite.TransactionDetailDCActivity>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * finder hides where views come from, and source is the object searched, here the activity
   * passed to ButterKnife.bind(this). Every lookup is required, so a layout missing any of these
   * ids fails during binding instead of leaving a null field behind.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    // The back view is fetched once and used for both the field cast and the listener. Its
    // description names both the field and the method, so an error about a missing view lists
    // everything that depends on it.
    View backView = (View)finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = ((ImageView)finder.castView(backView, R.id.iv_back, "field 'ivBack'"));
    // DebouncingOnClickListener filters rapid repeat taps, so a double tap on back does not call
    // onViewClicked twice.
    backView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'"));
    target.tvTimeJump = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_time_jump, "field 'tvTimeJump'"), R.id.tv_time_jump, "field 'tvTimeJump'"));
    // Same pattern as the back icon: the next button feeds onViewClicked, where R.id.tv_next opens
    // the waiting screen.
    View nextView = (View)finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = ((TextView)finder.castView(nextView, R.id.tv_next, "field 'tvNext'"));
    nextView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    target.tvDeviceNumber = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_device_number, "field 'tvDeviceNumber'"), R.id.tv_device_number, "field 'tvDeviceNumber'"));
    target.tvDeviceWays = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_device_ways, "field 'tvDeviceWays'"), R.id.tv_device_ways, "field 'tvDeviceWays'"));
    target.llFreeCharge = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_free_charge, "field 'llFreeCharge'"), R.id.ll_free_charge, "field 'llFreeCharge'"));
    target.tvFreeCharge = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_free_charge, "field 'tvFreeCharge'"), R.id.tv_free_charge, "field 'tvFreeCharge'"));
    target.llMonthCharge = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_month_charge, "field 'llMonthCharge'"), R.id.ll_month_charge, "field 'llMonthCharge'"));
    target.tvPayMoney = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'"), R.id.tv_pay_money, "field 'tvPayMoney'"));
    target.llMoneyCharge = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_money_charge, "field 'llMoneyCharge'"), R.id.ll_money_charge, "field 'llMoneyCharge'"));
    target.tvOfferMoney = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_offer_money, "field 'tvOfferMoney'"), R.id.tv_offer_money, "field 'tvOfferMoney'"));
    target.tvPointMoney = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_point_money, "field 'tvPointMoney'"), R.id.tv_point_money, "field 'tvPointMoney'"));
    target.llPointCharge = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_point_charge, "field 'llPointCharge'"), R.id.ll_point_charge, "field 'llPointCharge'"));
  }
  
  /**
   * Drops every reference taken in bind so the views can be collected once the activity's view
   * tree is gone.
   */
  @Override
  public void unbind(T target)
  {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvTimeJump = null;
    target.tvNext = null;
    target.tvDeviceNumber = null;
    target.tvDeviceWays = null;
    target.llFreeCharge = null;
    target.tvFreeCharge = null;
    target.llMonthCharge = null;
    target.tvPayMoney = null;
    target.llMoneyCharge = null;
    target.tvOfferMoney = null;
    target.tvPointMoney = null;
    target.llPointCharge = null;
  }
}
