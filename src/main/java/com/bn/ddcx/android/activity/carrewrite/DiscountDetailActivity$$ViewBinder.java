/*
 * Looks up the back icon and title view of the discount-terms screen and fails with the quoted
 * description if either id is missing. unbind nulls both fields. No click handlers are attached
 * here.
 */
package com.bn.ddcx.android.activity.carrewrite;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;

public class DiscountDetailActivity$$ViewBinder<T extends com.bn.ddcx.android.activity.carrewrite.DiscountDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    }

    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.tvTitle = null;
    }
}
