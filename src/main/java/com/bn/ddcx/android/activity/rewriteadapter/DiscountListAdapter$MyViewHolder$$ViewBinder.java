/*
 * Fills the six view fields of DiscountListAdapter.MyViewHolder from its item view through
 * ButterKnife, and clears them again on unbind; the holder's constructor starts bind with the item
 * view as source.
 */
package com.bn.ddcx.android.activity.rewriteadapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;

public class DiscountListAdapter$MyViewHolder$$ViewBinder<T extends DiscountListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call looks up one id under source and fails with the quoted field
    // description if the layout lacks it; castView then casts the view to the field's type and
    // reports the same description on a mismatch.
    view = finder.findRequiredView(source, R.id.tv_discount_money, "field 'tvDiscountMoney'");
    target.tvDiscountMoney = finder.<TextView>castView(view, R.id.tv_discount_money, "field 'tvDiscountMoney'");
    view = finder.findRequiredView(source, R.id.tv_use_rule, "field 'tvUseRule'");
    target.tvUseRule = finder.<TextView>castView(view, R.id.tv_use_rule, "field 'tvUseRule'");
    view = finder.findRequiredView(source, R.id.tv_use_scope, "field 'tvUseScope'");
    target.tvUseScope = finder.<TextView>castView(view, R.id.tv_use_scope, "field 'tvUseScope'");
    view = finder.findRequiredView(source, R.id.tv_use_time, "field 'tvUseTime'");
    target.tvUseTime = finder.<TextView>castView(view, R.id.tv_use_time, "field 'tvUseTime'");
    view = finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
    target.rlItem = finder.<RelativeLayout>castView(view, R.id.rl_item, "field 'rlItem'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.<TextView>castView(view, R.id.tv_name, "field 'tvName'");
  }

  @Override
  public void unbind(T target) {
    // Setting every field to null lets the holder drop its references to the views once it is
    // unbound.
    target.tvDiscountMoney = null;
    target.tvUseRule = null;
    target.tvUseScope = null;
    target.tvUseTime = null;
    target.rlItem = null;
    target.tvName = null;
  }
}
