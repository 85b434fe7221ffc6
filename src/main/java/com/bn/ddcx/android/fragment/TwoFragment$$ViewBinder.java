/*
 * Binds the empty view, list and refresh container from a TwoFragment's layout into its
 * package-visible fields, and nulls them in unbind. findRequiredView throws if any of the three
 * ids is missing from the layout.
 */
package com.bn.ddcx.android.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.bn.ddcx.android.R;

public class TwoFragment$$ViewBinder<T extends TwoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.custom_view, "field 'customView'");
    target.customView = finder.castView(view, R.id.custom_view, "field 'customView'");
  }

  /**
   * Once unbound, the fragment's view fields are null, and any code that still uses them would
   * throw.
   */
  @Override public void unbind(T target) {
    target.llEmpty = null;
    target.recyclerView = null;
    target.customView = null;
  }
}
