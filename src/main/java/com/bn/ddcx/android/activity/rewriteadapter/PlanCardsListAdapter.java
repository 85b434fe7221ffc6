/*
 * Shows charge plans in a RecyclerView, one row per plan with its date range, remaining count and
 * money. onBindViewHolder also picks the row background: the overdue image when the plan's end
 * time has passed or no uses are left, and the normal card image otherwise. Only the use-scope
 * text is clickable. Its taps go to the OnItemClickListener set through setOnItemClickListener,
 * together with the plan and the tapped view's id.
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

@SuppressWarnings("ALL")
public class PlanCardsListAdapter extends RecyclerView.Adapter<PlanCardsListAdapter.MyViewHolder>{
    private OnItemClickListener onItemClickListener;
    List<CardListBean.DataBean.ChargePlanListBean> dataList;
    Context context;

    public PlanCardsListAdapter(List<CardListBean.DataBean.ChargePlanListBean> dataList , Context context) {
        this.dataList=dataList;
        this.context=context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_cards_plans,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        CardListBean.DataBean.ChargePlanListBean data = dataList.get(position);
        String startTime = data.getCreateTime();
        String endTime = data.getEndTime();
        int surplusNumber = data.getSurplusNumber();
        int mealUseMoney = data.getMealUseMoney();
        // Keeps only the text before the first space of each time string, so a "yyyy-MM-dd
        // HH:mm:ss" value shows just its date part. Both times are expected to be non-null.
        holder.tvPlanTime.setText(startTime.split(" ")[0] + " 到 " + endTime.split(" ")[0]);
        // Appending "" turns the int into text, because setText with an int would treat it as a
        // string resource id.
        holder.tvRemainCount.setText(surplusNumber + "");
        holder.tvPlanMoney.setText(NumberUtil.yuanNumber( mealUseMoney));
        // This pattern needs both date and time. An end time without the time part throws
        // ParseException and leaves the background as it was.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // expired or used up plans get the overdue background
            if (simpleDateFormat.parse(endTime).getTime() - System.currentTimeMillis() < 0 || surplusNumber <=0){
                holder.llItem.setBackgroundResource(R.drawable.icon_plan_overdue);
            }else{
                holder.llItem.setBackgroundResource(R.drawable.icon_card_plan);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Passes v.getId(), the use-scope view's id, so the listener can tell taps apart. The
        // listener field is read at tap time.
        holder.tvUseScope.setOnClickListener(v -> onItemClickListener.OnItemPlansClick(data,v.getId()));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        TextView tvRemainCount;
        TextView tvPlanMoney;
        TextView tvUseScope;
        TextView tvPlanTime;
        RelativeLayout llItem;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnItemClickListener{
        void OnItemPlansClick(CardListBean.DataBean.ChargePlanListBean bean, int id);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
