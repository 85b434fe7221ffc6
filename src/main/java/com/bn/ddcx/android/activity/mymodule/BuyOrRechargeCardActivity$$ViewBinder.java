/*
 * Wires the activity's views and click handling once its layout is inflated. bind looks up each
 * required view by resource id in the source, casts it to the field's widget type and assigns it
 * on the target. For three text views it also installs a click listener that forwards to the
 * target's onViewClicked. unbind clears the same thirteen fields so the target stops holding the
 * view tree. bind must run before any code reads these fields, which the activity does right after
 * setContentView.
 */
package com.bn.ddcx.android.activity.mymodule;

import android.view.View;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;

public class BuyOrRechargeCardActivity$$ViewBinder<T extends com.bn.ddcx.android.activity.mymodule.BuyOrRechargeCardActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds the looked-up view for each clickable widget so the same instance gets both the
        // field assignment and the listener.
        View view;
        // findRequiredView fails with the given description when the id is absent from the source,
        // so every id here must exist in the layout; castView then checks the declared widget
        // type.
        target.ivBack = finder.castView((android.widget.ImageView) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
        target.tvTitle = finder.castView((android.widget.TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.rlGuide = finder.castView((android.widget.RelativeLayout) finder.findRequiredView(source, R.id.rl_guide, "field 'rlGuide'"), R.id.rl_guide, "field 'rlGuide'");
        target.llBuyCard = finder.castView((android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_buy_card, "field 'llBuyCard'"), R.id.ll_buy_card, "field 'llBuyCard'");
        target.tvBindName = finder.castView((android.widget.TextView) finder.findRequiredView(source, R.id.tv_bind_name, "field 'tvBindName'"), R.id.tv_bind_name, "field 'tvBindName'");
        target.tvBindMoney = finder.castView((android.widget.TextView) finder.findRequiredView(source, R.id.tv_bind_money, "field 'tvBindMoney'"), R.id.tv_bind_money, "field 'tvBindMoney'");
        target.tvCardNumber = finder.castView((android.widget.TextView) finder.findRequiredView(source, R.id.tv_card_number, "field 'tvCardNumber'"), R.id.tv_card_number, "field 'tvCardNumber'");
        target.llRechargeCard = finder.castView((android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_recharge_card, "field 'llRechargeCard'"), R.id.ll_recharge_card, "field 'llRechargeCard'");
        target.recyclerView = finder.castView((android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        // One lookup serves both the field and the click hookup, and the description names both
        // uses so a missing id reports each.
        view = finder.findRequiredView(source, R.id.tv_get_method, "field 'tvGetMethod' and method 'onViewClicked'");
        target.tvGetMethod = finder.castView(view, R.id.tv_get_method, "field 'tvGetMethod'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // runs onViewClicked once; that method then dispatches on the view id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_receive_card, "field 'tvReceiveCard' and method 'onViewClicked'");
        target.tvReceiveCard = finder.castView(view, R.id.tv_receive_card, "field 'tvReceiveCard'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_use_scope, "field 'tvUseScope' and method 'onViewClicked'");
        target.tvUseScope = finder.castView(view, R.id.tv_use_scope, "field 'tvUseScope'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.onViewClicked(v);
            }
        });
        target.llReceiveCard = finder.castView((android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_receive_card, "field 'llReceiveCard'"), R.id.ll_receive_card, "field 'llReceiveCard'");
    }

    /**
     * Nulls each field that bind set; the click listeners attached to the views are not removed
     * here.
     */
    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.rlGuide = null;
        target.llBuyCard = null;
        target.tvBindName = null;
        target.tvBindMoney = null;
        target.tvCardNumber = null;
        target.llRechargeCard = null;
        target.recyclerView = null;
        target.tvGetMethod = null;
        target.tvReceiveCard = null;
        target.tvUseScope = null;
        target.llReceiveCard = null;
    }

}
