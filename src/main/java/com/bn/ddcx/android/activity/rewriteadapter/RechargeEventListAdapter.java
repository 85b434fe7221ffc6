/*
 * Lists recharge offers in a RecyclerView. Each row shows the amount to recharge and the amount
 * taken off, and its recharge button passes the offer to the OnItemClickListener set through
 * setOnItemClickListener. The adapter keeps the caller's list rather than a copy, so getItemCount
 * and binding follow that list as it changes.
 */
package com.bn.ddcx.android.activity.rewriteadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.bean.rewrite.RechargeEventBean;
import com.bn.ddcx.android.utils.MoneyConvertUtils;

import java.util.List;

@SuppressWarnings("ALL")
public class RechargeEventListAdapter extends RecyclerView.Adapter<RechargeEventListAdapter.MyViewHolder>{
    private OnItemClickListener onItemClickListener;
    List<RechargeEventBean.DataBean> dataList;
    Context context;

    public RechargeEventListAdapter(List<RechargeEventBean.DataBean> dataList , Context context) {
        this.dataList=dataList;
        this.context=context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.layout_recharge,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        RechargeEventBean.DataBean data = dataList.get(position);
        int money = data.getMoney();
        int consumeMinMoney = data.getConsumeMinMoney();
        // consumeMinMoney, not money, fills the recharge line, which reads "recharge X yuan" after
        // MoneyConvertUtils.FenToYuan formats the value. money fills the reduction text instead.
        holder.tvRechargeMoney.setText("充值".concat(MoneyConvertUtils.FenToYuan(consumeMinMoney)).concat("元"));
        holder.tvReduceMoney.setText(MoneyConvertUtils.FenToYuan(money));
        // Only the recharge button is clickable. The listener is looked up at tap time and
        // receives the offer itself, with no position.
        holder.tvRecharge.setOnClickListener(v -> {
            onItemClickListener.OnItemDiscountClick(data);
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        TextView tvRechargeMoney;
        TextView tvReduceMoney;
        TextView tvRecharge;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnItemClickListener{
        void OnItemDiscountClick(RechargeEventBean.DataBean bean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
