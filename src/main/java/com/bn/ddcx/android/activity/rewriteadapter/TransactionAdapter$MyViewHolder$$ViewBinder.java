/*
 * Fills the six TextView fields of a TransactionAdapter.MyViewHolder from its row layout and nulls
 * them again; bind is triggered by the holder's ButterKnife.bind call.
 */
package com.bn.ddcx.android.activity.rewriteadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;

/**
 * The type parameter lets the same binder serve any subclass of the holder, since it only touches
 * the fields declared on MyViewHolder.
 */
public class TransactionAdapter$MyViewHolder$$ViewBinder<T extends TransactionAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Ids are resolved in declaration order; a missing or wrongly typed view stops binding with an
    // error naming the quoted field.
    view = finder.findRequiredView(source, R.id.tv_deal_type, "field 'tvDealType'");
    target.tvDealType = (TextView) finder.castView(view, R.id.tv_deal_type, "field 'tvDealType'");
    view = finder.findRequiredView(source, R.id.tv_transaction_type, "field 'tvTransactionType'");
    target.tvTransactionType = (TextView) finder.castView(view, R.id.tv_transaction_type, "field 'tvTransactionType'");
    view = finder.findRequiredView(source, R.id.tv_transaction_money, "field 'tvTransactionMoney'");
    target.tvTransactionMoney = (TextView) finder.castView(view, R.id.tv_transaction_money, "field 'tvTransactionMoney'");
    view = finder.findRequiredView(source, R.id.tv_device_title, "field 'tvDeviceTitle'");
    target.tvDeviceTitle = (TextView) finder.castView(view, R.id.tv_device_title, "field 'tvDeviceTitle'");
    view = finder.findRequiredView(source, R.id.tv_device_number, "field 'tvDeviceNumber'");
    target.tvDeviceNumber = (TextView) finder.castView(view, R.id.tv_device_number, "field 'tvDeviceNumber'");
    view = finder.findRequiredView(source, R.id.tv_transaction_time, "field 'tvTransactionTime'");
    target.tvTransactionTime = (TextView) finder.castView(view, R.id.tv_transaction_time, "field 'tvTransactionTime'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field drops the references to the row's views.
    target.tvDealType = null;
    target.tvTransactionType = null;
    target.tvTransactionMoney = null;
    target.tvDeviceTitle = null;
    target.tvDeviceNumber = null;
    target.tvTransactionTime = null;
  }
}
