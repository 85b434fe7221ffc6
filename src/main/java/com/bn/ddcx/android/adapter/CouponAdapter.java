/*
 * Shows coupons in a RecyclerView, one item per bean. Each inflated item caches its three
 * TextViews in MyViewHolder. Binding sets the use state, the redeem code and the amount from the
 * bean at that position.
 */
package com.bn.ddcx.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.bean.CouponDataBean;

import java.util.List;

/**
 * 优惠券
 */
public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.MyViewHolder> {

    private Context context;
    private List<CouponDataBean.DataBean> lists;

    public CouponAdapter(List<CouponDataBean.DataBean> lists, Context context) {
        this.lists = lists;
        this.context = context;
    }

    @Override
    public CouponAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent applies the item root's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_coupon, parent, false);
        MyViewHolder holder = new CouponAdapter.MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(CouponAdapter.MyViewHolder holder, int position) {
        // Only "0" shows as usable; any other value, including an empty string, shows as used, and
        // a null value throws.
        if (lists.get(position).getRedeemCodeIsUse().equals("0")){
            holder.tv_isCould.setText("可使用");
        }else{
            holder.tv_isCould.setText("已使用");
        }

        // An empty or missing code or amount clears the field.
        holder.tv_coupon_number.setText(lists.get(position).getRedeemCode());
        holder.tv_price.setText(lists.get(position).getMoney());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero items.
        return lists == null ? 0 : lists.size();
    }

    /**
     * Looks up the item's views once per inflated view, so rebinding doesn't search the tree
     * again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_isCould;
        private TextView tv_price;
        private TextView tv_coupon_number;
        public MyViewHolder(View view) {
            super(view);
            tv_price  = (TextView)view.findViewById(R.id.tv_coupon_price);
            tv_isCould= (TextView)view.findViewById(R.id.tv_coupon_use);
            tv_coupon_number = (TextView)view.findViewById(R.id.tv_coupon_number);
        }
    }
}
