/*
 * Shows a list of coupon offers in a RecyclerView, one item_discount_get row each, and hands a
 * tapped offer back to the host. onBindViewHolder reads one DataBean, fills in the name, amount,
 * spending threshold and validity text, and attaches two click handlers. The get button reports
 * the bean to the listener set through setOnItemClickListener. The scope text opens
 * CardUseScopeActivity with the offer's site ids. The constructor keeps the list reference it is
 * given, so later changes to that list show once the adapter is notified.
 */
package com.bn.ddcx.android.activity.rewriteadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.activity.beanrewrite.SuggestListBean;
import com.bn.ddcx.android.activity.mymodule.CardUseScopeActivity;
import com.bn.ddcx.android.utils.NumberUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class SuggestGetAdapter extends RecyclerView.Adapter<SuggestGetAdapter.MyViewHolder>  {
    List<SuggestListBean.DataBean> dataList;
    Context context;
    public SuggestGetAdapter(List<SuggestListBean.DataBean> dataList,Context context){
        this.dataList=dataList;
        this.context=context;
    }
    @Override
    public SuggestGetAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_discount_get,parent,false);
        return new SuggestGetAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SuggestGetAdapter.MyViewHolder holder, int position) {
        SuggestListBean.DataBean dataBean = dataList.get(position);
        dataBean.getStartTime();
        String endTime = dataBean.getEndTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String couponSchemeName =dataBean.getCouponSchemeName();
        Integer expiredDay =dataBean.getExpiredDay();
        holder.tvName.setText(couponSchemeName);

        int money =dataBean.getMoney();
        holder.tvMoney.setText(NumberUtil.yuanNumber(money));
            // The listener field is read when the tap happens, not at bind time, so a listener set
            // after binding still receives the click.
            holder.tvGet.setOnClickListener(
                    view -> onItemClickListener.OnItemClick(dataBean));

        int consumeMinMoney = dataBean.getConsumeMinMoney();
        // A minimum of 0 means no spending threshold; any other value is passed through
        // NumberUtil.yuanNumber and shown as the payment amount the order must reach.
        if(consumeMinMoney==0){
            holder.tvMessage.setText("无门槛使用");
        }else {
            holder.tvMessage.setText("支付金额大于等于"+NumberUtil.yuanNumber(consumeMinMoney)+"元");
        }
        try {
            // expiredDay is checked first, so a relative validity such as 7, giving the text for
            // seven days after claiming, wins even when an end date is also set; only with 0 days
            // does a null endTime mean no date limit.
            if (expiredDay!=0){
                holder.tvUseTime.setText("领取后"+expiredDay+"天内可使用");
            }else if(endTime==null){
                holder.tvUseTime.setText("无日期限制");
            }  else {
                // Parsing and then re-formatting with the same pattern keeps only the leading
                // yyyy-MM-dd part. parse(String) stops there, so trailing time text is dropped. On
                // ParseException this bind clears tvUseTime.
                String format = sdf.format(sdf.parse(endTime));
                holder.tvUseTime.setText(format + "前可用");
            }
        } catch (ParseException e) {
            e.printStackTrace();
            holder.tvUseTime.setText("");
        }
        holder.tvUseScope.setOnClickListener(view -> {
            List<Integer> siteIds = dataBean.getSiteIds();
            // The list's toString is stripped of its brackets and spaces to get a comma-separated
            // id string: [12, 7] becomes 12, 7 and then 12,7, and an empty list gives an empty
            // string.
            String substring = siteIds.toString().substring(1, siteIds.toString().length() - 1);
            String replace = substring.replace(" ", "");
            CardUseScopeActivity.startActivity(context,2,null,replace);
        });


    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
    private SuggestGetAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(SuggestGetAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener {
        /**
         * 点击
         */
        void OnItemClick( SuggestListBean.DataBean dataBean);

    }
    /**
     * Fields are filled by the generated ViewBinder when the constructor calls ButterKnife.bind,
     * so they are set before onBindViewHolder uses them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_get)
        TextView tvGet;
        @Bind(R.id.tv_money)
        TextView tvMoney;
        @Bind(R.id.tv_message)
        TextView tvMessage;
        @Bind(R.id.tv_use_scope)
        TextView tvUseScope;
        @Bind(R.id.tv_use_time)
        TextView tvUseTime;
        @Bind(R.id.rl_item)
        RelativeLayout rlItem;
        @Bind(R.id.tv_name)
        TextView tvName;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }


    }
}
