/*
 * Binds the three views that OneFragment uses: bind finds each id in the inflated layout as a
 * required view and casts it to the field's type, and unbind sets those fields back to null.
 */
package com.bn.ddcx.android.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.bn.ddcx.android.R;

public class OneFragment$$ViewBinder<T extends OneFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description names the target field and goes into the error ButterKnife raises
        // when the id is missing from the layout.
        view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
        target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.custom_view, "field 'customView'");
        target.customView = finder.castView(view, R.id.custom_view, "field 'customView'");
    }

    @Override
    public void unbind(T target) {
        target.llEmpty = null;
        target.recyclerView = null;
        target.customView = null;
    }
}
