/*
 * Lists buyable charging plans as cards showing the old and current price, the saving, the plan
 * length, the number of uses and the amount per use. The caller passes the plan list and a map
 * from position to selected state, and binding reads both. Taps go to one listener, with a flag
 * that tells a tap on the card from a tap on the use-scope text. The adapter keeps the caller's
 * list and map, so it shows their current contents once the caller notifies a change.
 */
package com.bn.ddcx.android.activity.rewriteadapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.activity.beanrewrite.ChargePlanBean;
import com.bn.ddcx.android.utils.NumberUtil;

import java.util.HashMap;
import java.util.List;

public class ChargePlanListAdapter extends RecyclerView.Adapter<ChargePlanListAdapter.MyViewHolder> {

    List<ChargePlanBean.DataBean> dataList;
    Context context;
    private final HashMap<Integer, Boolean> clickMap;

    public ChargePlanListAdapter(List<ChargePlanBean.DataBean> dataList, Context context, HashMap<Integer, Boolean> clickMap) {
        this.dataList = dataList;
        this.context = context;
        this.clickMap = clickMap;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_cards_buy, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final ChargePlanBean.DataBean dataBean = dataList.get(position);
        // All the money fields are ints and all go through NumberUtil.yuanNumber for display. The
        // saving is the difference between old and current price: for example, 3000 and 2000 pass
        // 1000.
        int renewalDay = dataBean.getMealEffectiveDay();
        int renewalDegree = dataBean.getMealUseNumber();
        int renewalPrice = dataBean.getMealUseMoney();
        int originalCost = dataBean.getMealOldMoney();
        int buyMoney = dataBean.getMealCurrentMoney();
        holder.tvOldMoney.setText(NumberUtil.yuanNumber(originalCost));
        // OR-ing in the strike-through flag keeps the paint's other flags. Setting it again on
        // each bind does no harm, because this view always shows the old price.
        holder.tvOldMoney.getPaint().setFlags(holder.tvOldMoney.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线;
        holder.tvNowMoney.setText(NumberUtil.yuanNumber(buyMoney));
        holder.tvReduceMoney.setText("已省" + NumberUtil.yuanNumber(originalCost - buyMoney) + "元");
        holder.tvTitle.setText(renewalDay + "天超值套餐");
        holder.tvContent.setText("可充" + renewalDegree + "次 " + "每次使用金额" + NumberUtil.yuanNumber(renewalPrice) + "元");

        // The caller's map, keyed by adapter position, decides whether the card uses the clicked
        // or the unclicked background.
        if (clickMap.get(position)) {
            holder.rlItem.setBackgroundResource(R.drawable.icon_card_plan_click);
        } else {
            holder.rlItem.setBackgroundResource(R.drawable.icon_card_plan_unclick);
        }
        // Listeners are set again on every bind so a recycled holder holds this row's bean and
        // position. Flag 0 is a tap on the whole card and flag 1 a tap on the use-scope text. The
        // listener field is read at tap time, so setOnItemClickListener must run before the user
        // can tap.
        holder.itemView.setOnClickListener(v -> onItemClickListener.OnItemPlansClick(dataBean, position, 0));//点击立即购买
        //点击适用场景
        holder.tvUseScope.setOnClickListener(v -> onItemClickListener.OnItemPlansClick(dataBean, position, 1));

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemPlansClick(ChargePlanBean.DataBean dataBean, int position, int flag);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_reduce_money)
        TextView tvReduceMoney;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_use_scope)
        TextView tvUseScope;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_old_money)
        TextView tvOldMoney;
        @Bind(R.id.tv_now_money)
        TextView tvNowMoney;
        @Bind(R.id.rl_item)
        RelativeLayout rlItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
