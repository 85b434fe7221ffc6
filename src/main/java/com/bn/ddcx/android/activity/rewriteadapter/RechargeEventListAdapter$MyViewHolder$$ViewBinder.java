/*
 * Binds the three TextViews of a RechargeEventListAdapter.MyViewHolder by id from the item view
 * and clears them in unbind. The holder's constructor triggers bind through ButterKnife.bind.
 */
package com.bn.ddcx.android.activity.rewriteadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;

@SuppressWarnings("ALL")
public class RechargeEventListAdapter$MyViewHolder$$ViewBinder<T extends RechargeEventListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when an id is missing. castView
    // then casts the view to the field's TextView type.
    view = finder.findRequiredView(source, R.id.tv_recharge_money, "field 'tvRechargeMoney'");
        target.tvRechargeMoney = finder.castView(view, R.id.tv_recharge_money, "field 'tvRechargeMoney'");
    view = finder.findRequiredView(source, R.id.tv_reduce_money, "field 'tvReduceMoney'");
        target.tvReduceMoney = finder.castView(view, R.id.tv_reduce_money, "field 'tvReduceMoney'");
    view = finder.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge'");
        target.tvRecharge = finder.castView(view, R.id.tv_recharge, "field 'tvRecharge'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the holder drop its views until it is bound again.
        target.tvRechargeMoney = null;
        target.tvReduceMoney = null;
        target.tvRecharge = null;
    }
}
