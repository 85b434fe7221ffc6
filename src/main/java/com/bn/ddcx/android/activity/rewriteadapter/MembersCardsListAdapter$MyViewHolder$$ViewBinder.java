/*
 * Binds the use-scope and use-description text views of MembersCardsListAdapter.MyViewHolder by id
 * through ButterKnife, failing with the quoted field name if either is missing or of the wrong
 * type, and nulls both fields on unbind.
 */
package com.bn.ddcx.android.activity.rewriteadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;

public class MembersCardsListAdapter$MyViewHolder$$ViewBinder<T extends MembersCardsListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_use_scope, "field 'tvUseScope'");
    target.tvUseScope = finder.<TextView>castView(view, R.id.tv_use_scope, "field 'tvUseScope'");
    view = finder.findRequiredView(source, R.id.tv_use_des, "field 'tvUseDes'");
    target.tvUseDes = finder.<TextView>castView(view, R.id.tv_use_des, "field 'tvUseDes'");
  }

  @Override
  public void unbind(T target) {
    target.tvUseScope = null;
    target.tvUseDes = null;
  }
}
