/*
 * Shows a list of discount coupons in a RecyclerView. Each row is inflated from
 * item_discount_cards, MyViewHolder binds its views through ButterKnife, and onBindViewHolder
 * fills them from the coupon bean at that position. The list given to the constructor is kept as
 * the same reference, so getItemCount and binding both read it directly. Taps on the use-scope
 * text go to the listener registered with setOnItemClickListener, which must be set before any
 * tap.
 */
package com.bn.ddcx.android.activity.rewriteadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.activity.beanrewrite.CardListBean;
import com.bn.ddcx.android.utils.NumberUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class DiscountListAdapter extends RecyclerView.Adapter<DiscountListAdapter.MyViewHolder> {

    List<CardListBean.DataBean.DiscountListBean> dataList;
    Context context;
    private OnItemClickListener onItemClickListener;

    public DiscountListAdapter(List<CardListBean.DataBean.DiscountListBean> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_discount_cards, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        final CardListBean.DataBean.DiscountListBean discountListBean = dataList.get(position);
        //操作开始时间
        String startTime = discountListBean.getStartTime();
        //操作结束时间
        String endTime = discountListBean.getEndTime();

        // A new formatter is made on each bind and is used both to parse endTime and to format it
        // back. Only the leading year-month-day part of endTime is therefore shown, because
        // DateFormat.parse ignores any text after the date.
        SimpleDateFormat formatBuilder = new SimpleDateFormat("yyyy-MM-dd");

        //优惠卷名字
        String couponSchemeName = discountListBean.getCouponSchemeName();
        //优惠卷过期时间
        int expiredDay = discountListBean.getExpiredDay();

        holder.tvName.setText(couponSchemeName);

        /**
         * 使用规则
         */
        int consumeMinMoney = discountListBean.getConsumeMinMoney();
        // A minimum of 0 means the coupon has no spending threshold; any other value is shown as a
        // minimum payment, formatted by NumberUtil.yuanNumber and followed by the yuan sign.
        if (consumeMinMoney == 0) {
            holder.tvUseRule.setText("无门槛使用");
        } else {
            holder.tvUseRule.setText("支付金额大于等于" + NumberUtil.yuanNumber(consumeMinMoney) + "元");
        }

        String money = NumberUtil.yuanNumber(discountListBean.getMoney());
        /**
         * 优惠金额
         */
        holder.tvDiscountMoney.setText(money);

        /**
         * 可使用时间
         */
        try {
            // A null end time means the coupon has no date limit. A string that does not begin
            // with a yyyy-MM-dd date throws ParseException, which is only printed, so tvUseTime
            // keeps whatever text it already had.
            if (endTime == null) {
                holder.tvUseTime.setText("无日期限制");
            } else {
                String timeStart = formatBuilder.format(formatBuilder.parse(endTime));
                holder.tvUseTime.setText(timeStart + "前可用");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        /**
         * 卡可用范围
         */
        holder.tvUseScope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback always receives 0 as its second argument, not the clicked view's
                // id.
                onItemClickListener.OnItemDiscountClick(discountListBean, 0);
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemDiscountClick(CardListBean.DataBean.DiscountListBean bean, int viewId);
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvDiscountMoney;
        TextView tvUseRule;
        TextView tvUseScope;
        TextView tvUseTime;
        RelativeLayout rlItem;
        TextView tvName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
