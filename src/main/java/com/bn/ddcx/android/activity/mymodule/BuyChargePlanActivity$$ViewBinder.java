/*
 * ButterKnife binding for BuyChargePlanActivity. bind finds the back icon, the list and the
 * plan-notice text in the source and stores them in the target's fields. Clicks on the icon and
 * the text go to onViewClicked. unbind clears all three fields.
 */
package com.bn.ddcx.android.activity.mymodule;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bn.ddcx.android.R;

public class BuyChargePlanActivity$$ViewBinder<T extends BuyChargePlanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method that need this view, for the library's
    // error when the view is absent.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener ignores clicks that arrive right after one it has handled, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = finder.castView(finder.<View>findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_plan_notice, "field 'tvPlanNotice' and method 'onViewClicked'");
    target.tvPlanNotice = finder.castView(view, R.id.tv_plan_notice, "field 'tvPlanNotice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views once the binding is
    // released.
    target.ivBack = null;
    target.recyclerView = null;
    target.tvPlanNotice = null;
  }
}
