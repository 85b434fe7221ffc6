/*
 * Fills the three TextView fields of a PointCardsListAdapter.MyViewHolder by id from the item view
 * and nulls them in unbind. ButterKnife.bind in the holder's constructor runs bind.
 */
package com.bn.ddcx.android.activity.rewriteadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;

@SuppressWarnings("ALL")
public class PointCardsListAdapter$MyViewHolder$$ViewBinder<T extends PointCardsListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so an item view without the id fails with the quoted field
    // description before castView casts the view to TextView.
    view = finder.findRequiredView(source, R.id.tv_use_scope, "field 'tvUseScope'");
        target.tvUseScope = finder.castView(view, R.id.tv_use_scope, "field 'tvUseScope'");
    view = finder.findRequiredView(source, R.id.tv_point_rule, "field 'tvPointRule'");
        target.tvPointRule = finder.castView(view, R.id.tv_point_rule, "field 'tvPointRule'");
    view = finder.findRequiredView(source, R.id.tv_point_count, "field 'tvPointCount'");
        target.tvPointCount = finder.castView(view, R.id.tv_point_count, "field 'tvPointCount'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the view references until the next bind.
        target.tvUseScope = null;
        target.tvPointRule = null;
        target.tvPointCount = null;
    }
}
