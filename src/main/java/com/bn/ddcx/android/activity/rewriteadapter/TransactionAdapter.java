/*
 * Lists transaction records in a RecyclerView using the item_transaction layout and forwards a
 * tapped record to a registered listener. For each position it shows the device number, amount and
 * creation time from one ListBean. The tap handler set during binding passes that same bean to the
 * OnItemClickListener.
 */
package com.bn.ddcx.android.activity.rewriteadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.activity.beanrewrite.TransationBean;

import java.util.List;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.MyViewHolder> {
    List<TransationBean.DataBean.ListBean> dataList;
    Context context;

    public TransactionAdapter(List<TransationBean.DataBean.ListBean> dataList, Context
            context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_transaction,
                parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        TransationBean.DataBean.ListBean listBean = dataList.get(position);
        String deviceNumber = listBean.getDeviceNumber();
        int money = listBean.getMoney();
        String createTime = listBean.getCreateTime();
        holder.tvDeviceNumber.setText(deviceNumber);
        // The amount is shown as its raw integer, for example 150 displays as 150, with no unit
        // conversion.
        holder.tvTransactionMoney.setText(String.valueOf(money));
        holder.tvTransactionTime.setText(createTime);

        // Each bind replaces the row's click handler so a recycled row reports the bean for its
        // current position; the listener itself is looked up when the tap occurs.
        holder.itemView.setOnClickListener(
                view -> onItemClickListener.OnItemClick(listBean));

    }

    @Override
    public int getItemCount() {
        // The count follows the list given to the constructor, which must not be null.
        return dataList.size();
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * 点击
         */
        void OnItemClick(TransationBean.DataBean.ListBean listBean);

    }

    /**
     * Views are injected by ButterKnife.bind in the constructor, so the fields are set before
     * onBindViewHolder runs.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_deal_type)
        TextView tvDealType;
        @Bind(R.id.tv_transaction_type)
        TextView tvTransactionType;
        @Bind(R.id.tv_transaction_money)
        TextView tvTransactionMoney;
        @Bind(R.id.tv_device_title)
        TextView tvDeviceTitle;
        @Bind(R.id.tv_device_number)
        TextView tvDeviceNumber;
        @Bind(R.id.tv_transaction_time)
        TextView tvTransactionTime;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
