/*
 * Generated-style binder that fills the five view fields of the suggestion screen from its layout
 * and clears them again. bind must run before the activity touches any of those fields, and unbind
 * drops the references afterwards.
 */
package com.bn.ddcx.android.activity.carrewrite;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;

public class SuggestBuyActivity$$ViewBinder<T extends SuggestBuyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is first looked up as required, so a missing id fails with the quoted field
        // description. It is then cast to the field's declared type before assignment.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.tv_discount_message, "field 'tvDiscountMessage'");
        target.tvDiscountMessage = finder.castView(view, R.id.tv_discount_message, "field 'tvDiscountMessage'");
        view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
        target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the views. Any use of them after unbind, such as from a late
        // network callback, would hit null.
        target.ivBack = null;
        target.tvTitle = null;
        target.recyclerView = null;
        target.tvDiscountMessage = null;
        target.llEmpty = null;
    }
}
