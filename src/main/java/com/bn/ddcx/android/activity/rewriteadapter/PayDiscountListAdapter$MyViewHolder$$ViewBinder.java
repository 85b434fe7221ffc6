/*
 * Connects each view field of a PayDiscountListAdapter.MyViewHolder to the view with the matching
 * id inside the item view, and clears those fields again. The holder's constructor calls
 * ButterKnife.bind, which runs bind here, and unbind reverses it.
 */
package com.bn.ddcx.android.activity.rewriteadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;

@SuppressWarnings("ALL")
public class PayDiscountListAdapter$MyViewHolder$$ViewBinder<T extends PayDiscountListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks up a required view under source by id and fails with the quoted field
    // description if the layout lacks it. castView then casts the view to the field's declared
    // type, so rlItem becomes a RelativeLayout and ivCheck and ivUnable become ImageViews.
    view = finder.findRequiredView(source, R.id.tv_discount_money, "field 'tvDiscountMoney'");
        target.tvDiscountMoney = finder.castView(view, R.id.tv_discount_money, "field 'tvDiscountMoney'");
    view = finder.findRequiredView(source, R.id.tv_use_rule, "field 'tvUseRule'");
        target.tvUseRule = finder.castView(view, R.id.tv_use_rule, "field 'tvUseRule'");
    view = finder.findRequiredView(source, R.id.tv_use_scope, "field 'tvUseScope'");
        target.tvUseScope = finder.castView(view, R.id.tv_use_scope, "field 'tvUseScope'");
    view = finder.findRequiredView(source, R.id.tv_use_time, "field 'tvUseTime'");
        target.tvUseTime = finder.castView(view, R.id.tv_use_time, "field 'tvUseTime'");
    view = finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
        target.rlItem = finder.castView(view, R.id.rl_item, "field 'rlItem'");
    view = finder.findRequiredView(source, R.id.iv_check, "field 'ivCheck'");
        target.ivCheck = finder.castView(view, R.id.iv_check, "field 'ivCheck'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_unable, "field 'ivUnable'");
        target.ivUnable = finder.castView(view, R.id.iv_unable, "field 'ivUnable'");
    }

    @Override
    public void unbind(T target) {
        // Nulling all eight fields drops the holder's references to the item's views, so the
        // holder must be bound again before the fields are used.
        target.tvDiscountMoney = null;
        target.tvUseRule = null;
        target.tvUseScope = null;
        target.tvUseTime = null;
        target.rlItem = null;
        target.ivCheck = null;
        target.tvName = null;
        target.ivUnable = null;
    }
}
