/*
 * Binds TransactionRecordsActivity's back image, title, empty-state layout, RecyclerView and
 * SmartRefreshLayout by id. Each lookup is required, so a missing id or a view of the wrong type
 * makes bind throw. None of the views gets a listener here; the activity wires refresh and
 * load-more itself. unbind sets all five fields to null.
 */
package com.bn.ddcx.android.activity.mymodule;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TransactionRecordsActivity$$ViewBinder<T extends TransactionRecordsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.ivBack = finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.llEmpty = finder.castView(finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'"), R.id.ll_empty, "field 'llEmpty'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.smartRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'"), R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.llEmpty = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
