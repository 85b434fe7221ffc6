/*
 * Connects OnlineCardMakeOverActivity to its inflated layout. bind looks up three views by
 * resource id and stores them in the activity's fields. It then attaches debounced click listeners
 * to the back, confirm and wait views, and each listener forwards the clicked view to
 * onViewClicked, which tells them apart by id. unbind clears the stored fields afterwards.
 */
package com.bn.ddcx.android.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bn.ddcx.android.R;

public class OnlineCardMakeOverActivity$$ViewBinder<T extends OnlineCardMakeOverActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from the layout, and the quoted
        // description names the field in that message; castView then casts the view to the field's
        // declared type.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
        target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
        view = finder.findRequiredView(source, R.id.ll_no_card, "field 'll_no_card'");
        target.ll_no_card = finder.castView(view, R.id.ll_no_card, "field 'll_no_card'");

        view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_wait, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the three view fields are nulled; the click listeners stay attached to their views.
        target.tvTitle = null;
        target.recycleview = null;
        target.ll_no_card = null;
    }
}
