/*
 * Wires the seven views of a SuggestGetAdapter.MyViewHolder row to its fields and clears them
 * again; bind runs when the holder's constructor calls ButterKnife.bind, and unbind drops every
 * view reference.
 */
package com.bn.ddcx.android.activity.rewriteadapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;

public class SuggestGetAdapter$MyViewHolder$$ViewBinder<T extends SuggestGetAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each view is looked up by its layout id and cast to the field's type; the quoted field name
    // only labels the failure if a required view is absent or has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_get, "field 'tvGet'");
    target.tvGet = (TextView) finder.castView(view, R.id.tv_get, "field 'tvGet'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = (TextView) finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
    target.tvMessage = (TextView) finder.castView(view, R.id.tv_message, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.tv_use_scope, "field 'tvUseScope'");
    target.tvUseScope = (TextView) finder.castView(view, R.id.tv_use_scope, "field 'tvUseScope'");
    view = finder.findRequiredView(source, R.id.tv_use_time, "field 'tvUseTime'");
    target.tvUseTime = (TextView) finder.castView(view, R.id.tv_use_time, "field 'tvUseTime'");
    view = finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
    target.rlItem = (RelativeLayout) finder.castView(view, R.id.rl_item, "field 'rlItem'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
  }

  @Override
  public void unbind(T target) {
    // Setting all seven fields to null releases the holder's references to the row's views.
    target.tvGet = null;
    target.tvMoney = null;
    target.tvMessage = null;
    target.tvUseScope = null;
    target.tvUseTime = null;
    target.rlItem = null;
    target.tvName = null;
  }
}
