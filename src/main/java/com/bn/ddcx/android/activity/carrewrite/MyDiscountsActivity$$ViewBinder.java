/*
 * Binds the coupon list screen's header, coupon count, list, selected-amount text and confirm
 * button to fields, and unbind nulls all six. No click listeners are attached, so the activity
 * sets the back and confirm handlers itself.
 */
package com.bn.ddcx.android.activity.carrewrite;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;

public class MyDiscountsActivity$$ViewBinder<T extends com.bn.ddcx.android.activity.carrewrite.MyDiscountsActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // Every lookup is required: if any id is absent from the layout, findRequiredView fails
        // using the quoted field description, and later fields are not assigned.
        view = finder.findRequiredView(source, R.id.tv_discount_number, "field 'tvDiscountNumber'");
        target.tvDiscountNumber = finder.castView(view, R.id.tv_discount_number, "field 'tvDiscountNumber'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.tv_discount_money, "field 'tvDiscountMoney'");
        target.tvDiscountMoney = finder.castView(view, R.id.tv_discount_money, "field 'tvDiscountMoney'");
        // Only the view is stored here; the confirm action is set as a lambda in the activity's
        // initView.
        view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure'");
        target.tvSure = finder.castView(view, R.id.tv_sure, "field 'tvSure'");
    }

    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.tvDiscountNumber = null;
        target.recyclerView = null;
        target.tvDiscountMoney = null;
        target.tvSure = null;
    }
}
