/*
 * Wires EventActivity's views to its fields and sends clicks to its onViewClicked handler. bind
 * looks up each required view by id in the source and casts it into the target's field. For the
 * back button and the two recharge tab labels it also attaches a debounced click listener. unbind
 * nulls the same seven fields so the activity no longer holds those views.
 */
package com.bn.ddcx.android.activity.mymodule;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bn.ddcx.android.R;

public class EventActivity$$ViewBinder<T extends com.bn.ddcx.android.activity.mymodule.EventActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an error that includes this description if the layout has no view
    // with this id, so every id used here must exist in the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The listener goes on the view just stored in the field. DebouncingOnClickListener drops
    // rapid repeat clicks. All three click bindings forward to the one onViewClicked method, which
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_small_recharge, "field 'ivSmallRecharge'");
    target.ivSmallRecharge = finder.castView(view, R.id.iv_small_recharge, "field 'ivSmallRecharge'");
    view = finder.findRequiredView(source, R.id.tv_small_recharge, "field 'tvSmallRecharge' and method 'onViewClicked'");
    target.tvSmallRecharge = finder.castView(view, R.id.tv_small_recharge, "field 'tvSmallRecharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_big_recharge, "field 'ivBigRecharge'");
    target.ivBigRecharge = finder.castView(view, R.id.iv_big_recharge, "field 'ivBigRecharge'");
    view = finder.findRequiredView(source, R.id.tv_big_recharge, "field 'tvBigRecharge' and method 'onViewClicked'");
    target.tvBigRecharge = finder.castView(view, R.id.tv_big_recharge, "field 'tvBigRecharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The list is bound without a listener; the activity sets its adapter and item-click handling
    // itself.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ivSmallRecharge = null;
    target.tvSmallRecharge = null;
    target.ivBigRecharge = null;
    target.tvBigRecharge = null;
    target.recyclerView = null;
  }
}
