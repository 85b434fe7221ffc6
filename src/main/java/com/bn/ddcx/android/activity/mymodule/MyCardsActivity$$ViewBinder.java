/*
 * Connects the card-package screen's layout to its activity. bind looks up each view by id in the
 * source, casts it to the field's type, stores it on the target, and gives seven views a click
 * listener that forwards to target.onViewClicked. unbind sets the stored fields back to null.
 * MyCardsActivity calls bind right after setContentView and before any method that reads these
 * fields, so every field here must be assigned by then.
 */
package com.bn.ddcx.android.activity.mymodule;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bn.ddcx.android.R;

/**
 * Binds every view to its field by the same pattern: find the required view, cast it, assign it.
 * Any id missing from the inflated layout fails the bind.
 */
public class MyCardsActivity$$ViewBinder<T extends MyCardsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each view that needs both a field and a click listener, so the listener can
        // be attached after the cast.
        View view;
        // The description string names the field and method, and only shows up in the error raised
        // when R.id.iv_back is not in the layout.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // The debouncing listener ignores extra clicks that arrive before the current click has
        // been handled, so a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view on, because onViewClicked decides what to do by
                // switching on view.getId().
                target.onViewClicked(p0);
            }
        });
        // Views that only need a field are found and cast in one expression, with no listener.
        target.llEmpty = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'"), R.id.ll_empty, "field 'llEmpty'");
        target.llEmptyPoint = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_empty_point, "field 'llEmptyPoint'"), R.id.ll_empty_point, "field 'llEmptyPoint'");
        target.llEmptyDiscount = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_empty_discount, "field 'llEmptyDiscount'"), R.id.ll_empty_discount, "field 'llEmptyDiscount'");
        target.recyclerViewOnline = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerViewOnline, "field 'recyclerViewOnline'"), R.id.recyclerViewOnline, "field 'recyclerViewOnline'");
        target.recyclerViewMembers = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerViewMembers, "field 'recyclerViewMembers'"), R.id.recyclerViewMembers, "field 'recyclerViewMembers'");
        target.recyclerViewPoint = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerViewPoint, "field 'recyclerViewPoint'"), R.id.recyclerViewPoint, "field 'recyclerViewPoint'");
        target.recyclerViewPlan = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerViewPlan, "field 'recyclerViewPlan'"), R.id.recyclerViewPlan, "field 'recyclerViewPlan'");
        target.recyclerViewDiscount = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerViewDiscount, "field 'recyclerViewDiscount'"), R.id.recyclerViewDiscount, "field 'recyclerViewDiscount'");
        // Each toggle label below gets the same shared handler; onViewClicked tells them apart by
        // id.
        view = (View) finder.findRequiredView(source, R.id.tv_handle_online, "field 'tvHandleOnline' and method 'onViewClicked'");
        target.tvHandleOnline = (TextView) finder.castView(view, R.id.tv_handle_online, "field 'tvHandleOnline'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_handle_member, "field 'tvHandleMember' and method 'onViewClicked'");
        target.tvHandleMember = (TextView) finder.castView(view, R.id.tv_handle_member, "field 'tvHandleMember'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_handle_point, "field 'tvHandlePoint' and method 'onViewClicked'");
        target.tvHandlePoint = (TextView) finder.castView(view, R.id.tv_handle_point, "field 'tvHandlePoint'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_handle_plan, "field 'tvHandlePlan' and method 'onViewClicked'");
        target.tvHandlePlan = (TextView) finder.castView(view, R.id.tv_handle_plan, "field 'tvHandlePlan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_handle_discount, "field 'tvHandleDiscount' and method 'onViewClicked'");
        target.tvHandleDiscount = (TextView) finder.castView(view, R.id.tv_handle_discount, "field 'tvHandleDiscount'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound here, after the toggles, but it is read by refreshPlanCards in the same way as the
        // other empty placeholders.
        target.llEmptyPlan = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_empty_plan, "field 'llEmptyPlan'"), R.id.ll_empty_plan, "field 'llEmptyPlan'");
        // The suggest-buy label is stored in a field and also routed to onViewClicked.
        view = (View) finder.findRequiredView(source, R.id.tv_suggest_buy, "field 'tvSuggestBuy' and method 'onViewClicked'");
        target.tvSuggestBuy = (TextView) finder.castView(view, R.id.tv_suggest_buy, "field 'tvSuggestBuy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view gets a listener but no field, so unbind has nothing to clear for it and its
        // listener stays on the view.
        view = (View) finder.findRequiredView(source, R.id.tv_suggest_buy_discount, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls every field that bind assigned, so the activity stops holding references to its views.
     * Listeners set during bind stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.llEmpty = null;
        target.llEmptyPoint = null;
        target.llEmptyDiscount = null;
        target.recyclerViewOnline = null;
        target.recyclerViewMembers = null;
        target.recyclerViewPoint = null;
        target.recyclerViewPlan = null;
        target.recyclerViewDiscount = null;
        target.tvHandleOnline = null;
        target.tvHandleMember = null;
        target.tvHandlePoint = null;
        target.tvHandlePlan = null;
        target.tvHandleDiscount = null;
        target.llEmptyPlan = null;
        target.tvSuggestBuy = null;
    }
}
