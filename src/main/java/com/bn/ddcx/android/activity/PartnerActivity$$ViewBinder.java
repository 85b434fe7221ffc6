/*
 * Connects PartnerActivity to its layout by looking up five views by resource id and storing each
 * one, cast to the field's declared type, in the activity's fields. A missing id makes
 * findRequiredView throw with the quoted field name in the message. No listeners are attached
 * here, since the activity wires its own clicks, and unbind nulls the same five fields.
 */
package com.bn.ddcx.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.view.ObservableScrollView;

public class PartnerActivity$$ViewBinder<T extends PartnerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.ll_join, "field 'll_join'");
        target.ll_join = finder.castView(view, R.id.ll_join, "field 'll_join'");
        // The scroll view is cast to the custom ObservableScrollView, whose listener drives the
        // title-bar fade.
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.rl_guide, "field 'rlGuide'");
        target.rlGuide = finder.castView(view, R.id.rl_guide, "field 'rlGuide'");
    }

    @Override
    public void unbind(T target) {
        target.iv_back = null;
        target.tv_title = null;
        target.ll_join = null;
        target.scrollView = null;
        target.rlGuide = null;
    }
}
