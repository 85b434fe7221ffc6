/*
 * Binds the thirteen view fields of OnlineCardsListAdapter.MyViewHolder through ButterKnife,
 * covering both its unbound-card block and its bound-card block, and clears them on unbind. Each
 * pair of calls finds one id under source, failing with the quoted field name if it is absent, and
 * casts the view to the field's declared TextView or LinearLayout type. Every view is required, so
 * the item_cards layout must contain both blocks even though the adapter shows only one of them
 * per row.
 */
package com.bn.ddcx.android.activity.rewriteadapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;

public class OnlineCardsListAdapter$MyViewHolder$$ViewBinder<T extends OnlineCardsListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The first six lookups fill the unbound-card views and end with their container, llUnbind.
    // The rest fill the bound-card views, with llBind looked up just before tvBindUnbind.
    view = finder.findRequiredView(source, R.id.tv_unbind_name, "field 'tvUnbindName'");
    target.tvUnbindName = finder.<TextView>castView(view, R.id.tv_unbind_name, "field 'tvUnbindName'");
    view = finder.findRequiredView(source, R.id.tv_unbind_get_method, "field 'tvUnbindGetMethod'");
    target.tvUnbindGetMethod = finder.<TextView>castView(view, R.id.tv_unbind_get_method, "field 'tvUnbindGetMethod'");
    view = finder.findRequiredView(source, R.id.tv_unbind_money, "field 'tvUnbindMoney'");
    target.tvUnbindMoney = finder.<TextView>castView(view, R.id.tv_unbind_money, "field 'tvUnbindMoney'");
    view = finder.findRequiredView(source, R.id.tv_unbind_use_scope, "field 'tvUnbindUseScope'");
    target.tvUnbindUseScope = finder.<TextView>castView(view, R.id.tv_unbind_use_scope, "field 'tvUnbindUseScope'");
    view = finder.findRequiredView(source, R.id.tv_unbind_bind, "field 'tvUnbindBind'");
    target.tvUnbindBind = finder.<TextView>castView(view, R.id.tv_unbind_bind, "field 'tvUnbindBind'");
    view = finder.findRequiredView(source, R.id.ll_unbind, "field 'llUnbind'");
    target.llUnbind = finder.<LinearLayout>castView(view, R.id.ll_unbind, "field 'llUnbind'");
    view = finder.findRequiredView(source, R.id.tv_bind_name, "field 'tvBindName'");
    target.tvBindName = finder.<TextView>castView(view, R.id.tv_bind_name, "field 'tvBindName'");
    view = finder.findRequiredView(source, R.id.tv_bind_card_recharge, "field 'tvBindCardRecharge'");
    target.tvBindCardRecharge = finder.<TextView>castView(view, R.id.tv_bind_card_recharge, "field 'tvBindCardRecharge'");
    view = finder.findRequiredView(source, R.id.tv_bind_money, "field 'tvBindMoney'");
    target.tvBindMoney = finder.<TextView>castView(view, R.id.tv_bind_money, "field 'tvBindMoney'");
    view = finder.findRequiredView(source, R.id.tv_bind_use_scope, "field 'tvBindUseScope'");
    target.tvBindUseScope = finder.<TextView>castView(view, R.id.tv_bind_use_scope, "field 'tvBindUseScope'");
    view = finder.findRequiredView(source, R.id.tv_card_number, "field 'tvCardNumber'");
    target.tvCardNumber = finder.<TextView>castView(view, R.id.tv_card_number, "field 'tvCardNumber'");
    view = finder.findRequiredView(source, R.id.ll_bind, "field 'llBind'");
    target.llBind = finder.<LinearLayout>castView(view, R.id.ll_bind, "field 'llBind'");
    view = finder.findRequiredView(source, R.id.tv_bind_unbind, "field 'tvBindUnbind'");
    target.tvBindUnbind = finder.<TextView>castView(view, R.id.tv_bind_unbind, "field 'tvBindUnbind'");
  }

  @Override
  public void unbind(T target) {
    // Nulling all thirteen fields releases the holder's view references; any field added to bind
    // needs a matching line here.
    target.tvUnbindName = null;
    target.tvUnbindGetMethod = null;
    target.tvUnbindMoney = null;
    target.tvUnbindUseScope = null;
    target.tvUnbindBind = null;
    target.llUnbind = null;
    target.tvBindName = null;
    target.tvBindCardRecharge = null;
    target.tvBindMoney = null;
    target.tvBindUseScope = null;
    target.tvCardNumber = null;
    target.llBind = null;
    target.tvBindUnbind = null;
  }
}
