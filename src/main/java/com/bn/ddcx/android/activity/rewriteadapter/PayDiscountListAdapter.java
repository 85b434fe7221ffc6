/*
 * Shows discount coupons in a RecyclerView and lets the user pick one for a given payment amount.
 * The constructor takes the coupon list, a map from position to checked state, and the amount.
 * onBindViewHolder fills each row, marks the checked coupon, flags coupons whose minimum spend is
 * above the amount, and wires the clicks. A tap on a usable coupon goes to the OnItemClickListener
 * set through setOnItemClickListener, a tap on an unusable one shows a toast, and tapping the
 * scope text opens CardUseScopeActivity with the coupon's site ids.
 */
package com.bn.ddcx.android.activity.rewriteadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.activity.beanrewrite.MyDiscountsBean;
import com.bn.ddcx.android.activity.mymodule.CardUseScopeActivity;
import com.bn.ddcx.android.utils.NumberUtil;
import com.hjq.toast.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("ALL")
public class PayDiscountListAdapter extends RecyclerView.Adapter<PayDiscountListAdapter.MyViewHolder>{
    private static final String TAG = "PayDiscountListAdapter";
    private OnItemClickListener onItemClickListener;
    List<MyDiscountsBean.DataBean> dataList;
    Context context;
    /**
     * Checked state keyed by adapter position. The reference is kept, not copied, and only read
     * here, so the caller updates the map and rebinds to move the check mark. Every bound position
     * needs an entry.
     */
    private final HashMap<Integer, Boolean> isCheck;
    /**
     * Payment amount compared with each coupon's minimum spend. It is fixed for the adapter's
     * lifetime, so a different amount needs a new adapter.
     */
    private final double chooseMoney;

    public PayDiscountListAdapter(List<MyDiscountsBean.DataBean> dataList , Context context , HashMap<Integer, Boolean> isCheck, double chooseMoney) {
        this.dataList=dataList;
        this.context=context;
        this.isCheck = isCheck;
        this.chooseMoney = chooseMoney;
        Log.e(TAG, "PayDiscountListAdapter: "+ chooseMoney );
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_discount,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        MyDiscountsBean.DataBean data = dataList.get(position);
        data.getStartTime();
        String endTime = data.getEndTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String name = data.getCouponSchemeName();
        data.getExpiredDay();
        holder.tvName.setText(name);

        // Both branches set the visibility, so a recycled holder never keeps the check mark of a
        // previous row. INVISIBLE keeps the icon's space in the layout.
        if(isCheck.get(position)){
            holder.ivCheck.setVisibility(View.VISIBLE);
        } else {
            holder.ivCheck.setVisibility(View.INVISIBLE);
        }
        int consumeMinMoney = data.getConsumeMinMoney();
        // A minimum of 0 shows the no-threshold text. Otherwise the text reads "payment amount at
        // least X yuan", with X taken from NumberUtil.yuanNumber.
        if (consumeMinMoney == 0) {
            holder.tvUseRule.setText("无门槛使用");
        }else{
            holder.tvUseRule.setText("支付金额大于等于"+NumberUtil.yuanNumber( consumeMinMoney)+"元");
        }
        // This is the same test the click handler uses: yuanNumber's string is parsed to a double
        // and compared with chooseMoney. For example, if it gives "10.00" and chooseMoney is 8.5,
        // ivUnable is shown and a tap only toasts. At 10.0 or more the coupon is usable, since an
        // equal amount counts.
        if (chooseMoney >= Double.valueOf(NumberUtil.yuanNumber( consumeMinMoney))){
            holder.ivUnable.setVisibility(View.INVISIBLE);
        }else{
            holder.ivUnable.setVisibility(View.VISIBLE);
        }
        String money = NumberUtil.yuanNumber( data.getMoney());
        holder.tvDiscountMoney.setText(money);
        try {
            // A null end time shows "no date limit". Otherwise the string is parsed and
            // reformatted as yyyy-MM-dd, which drops any time part, and shown as "usable before"
            // that date. If parsing fails, the trace is printed and tvUseTime keeps the text it
            // already had.
            if (endTime==null){
                holder.tvUseTime.setText("无日期限制");
            }else{
                String endTimeStr = simpleDateFormat.format(simpleDateFormat.parse(endTime));
                holder.tvUseTime.setText(endTimeStr+"前可用");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The listener field is read when the row is tapped, not when it is bound, so
        // setOnItemClickListener only has to be called before the first tap. The position passed
        // is the one captured at bind time.
        holder.itemView.setOnClickListener(v -> {
            if(chooseMoney >= Double.valueOf(NumberUtil.yuanNumber( consumeMinMoney))){
                onItemClickListener.OnItemDiscountClick(data, position);
            }else{
                ToastUtils.show("支付金额不满足该优惠卷规则，无法使用");
            }
        });

        holder.tvUseScope.setOnClickListener(v -> {
            // The comma list is built from the list's toString. An empty list gives "[]", which
            // becomes an empty string.
            List<Integer> siteIds = data.getSiteIds();
            // turn "[1, 2, 3]" into "1,2,3"
            String site = siteIds.toString().substring(1, siteIds.toString().length() - 1).replace(" ", "");
            CardUseScopeActivity.startActivity(context, 2, null, site);
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the caller's live list, so the adapter has to be notified after that
        // list changes.
        return dataList.size();
    }

    /**
     * Holds one row's views. ButterKnife.bind in the constructor fills the fields, so they are set
     * before onBindViewHolder uses them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{

        TextView tvDiscountMoney;
        TextView tvUseRule;
        TextView tvUseScope;
        TextView tvUseTime;
        RelativeLayout rlItem;
        ImageView ivCheck;
        TextView tvName;
        ImageView ivUnable;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnItemClickListener{
        void OnItemDiscountClick(MyDiscountsBean.DataBean bean, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
