/*
 * Fills and clears the view fields of a ChargePlanListAdapter.MyViewHolder. bind is called through
 * ButterKnife.bind in the holder's constructor. It finds each view by id in the item view, casts
 * it to the field's type and assigns it. A missing id or a wrong view class fails with an
 * exception that names the field. unbind nulls the same seven fields, so bind and unbind must
 * change together.
 */
package com.bn.ddcx.android.activity.rewriteadapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;

public class ChargePlanListAdapter$MyViewHolder$$ViewBinder<T extends ChargePlanListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvReduceMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_reduce_money, "field 'tvReduceMoney'"), R.id.tv_reduce_money, "field 'tvReduceMoney'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvUseScope = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_use_scope, "field 'tvUseScope'"), R.id.tv_use_scope, "field 'tvUseScope'");
        target.tvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
        target.tvOldMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_old_money, "field 'tvOldMoney'"), R.id.tv_old_money, "field 'tvOldMoney'");
        target.tvNowMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_now_money, "field 'tvNowMoney'"), R.id.tv_now_money, "field 'tvNowMoney'");
        target.rlItem = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'"), R.id.rl_item, "field 'rlItem'");
    }

    /**
     * Leaves the holder with no view references. Its fields must not be used until bind runs
     * again.
     */
    public void unbind(T target) {
        target.tvReduceMoney = null;
        target.tvTitle = null;
        target.tvUseScope = null;
        target.tvContent = null;
        target.tvOldMoney = null;
        target.tvNowMoney = null;
        target.rlItem = null;
    }
}
