/*
 * Binds RechargeRecordsActivity's back icon, title, tab bar and pager from its layout, and clears
 * them in unbind. Each lookup fails with the quoted description if the id is absent. Each cast
 * targets the field's declared type, which is TabLayout and ViewPager for the last two.
 */
package com.bn.ddcx.android.activity.carrewrite;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;

public class RechargeRecordsActivity$$ViewBinder<T extends RechargeRecordsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_tab, "field 'toolbarTab'");
    target.toolbarTab = finder.castView(view, R.id.toolbar_tab, "field 'toolbarTab'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    // Only the four view fields are cleared; the activity's fragment and title lists are left as
    // they are.
    target.ivBack = null;
    target.tvTitle = null;
    target.toolbarTab = null;
    target.viewPager = null;
  }
}
