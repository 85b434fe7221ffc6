/*
 * Fills the view fields of a PlanCardsListAdapter.MyViewHolder by id from the item view and clears
 * them in unbind. ButterKnife.bind in the holder's constructor drives the binding.
 */
package com.bn.ddcx.android.activity.rewriteadapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;

@SuppressWarnings("ALL")
public class PlanCardsListAdapter$MyViewHolder$$ViewBinder<T extends PlanCardsListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required view is looked up under source and cast to its field's type. A missing id
    // fails with the quoted field description.
    view = finder.findRequiredView(source, R.id.tv_remain_count, "field 'tvRemainCount'");
        target.tvRemainCount = finder.castView(view, R.id.tv_remain_count, "field 'tvRemainCount'");
    view = finder.findRequiredView(source, R.id.tv_plan_money, "field 'tvPlanMoney'");
        target.tvPlanMoney = finder.castView(view, R.id.tv_plan_money, "field 'tvPlanMoney'");
    view = finder.findRequiredView(source, R.id.tv_use_scope, "field 'tvUseScope'");
        target.tvUseScope = finder.castView(view, R.id.tv_use_scope, "field 'tvUseScope'");
    view = finder.findRequiredView(source, R.id.tv_plan_time, "field 'tvPlanTime'");
        target.tvPlanTime = finder.castView(view, R.id.tv_plan_time, "field 'tvPlanTime'");
    // The field named llItem is bound to the rl_item view and cast to RelativeLayout, its declared
    // type.
    view = finder.findRequiredView(source, R.id.rl_item, "field 'llItem'");
        target.llItem = finder.castView(view, R.id.rl_item, "field 'llItem'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the five fields releases the holder's view references until it is bound again.
        target.tvRemainCount = null;
        target.tvPlanMoney = null;
        target.tvUseScope = null;
        target.tvPlanTime = null;
        target.llItem = null;
    }
}
