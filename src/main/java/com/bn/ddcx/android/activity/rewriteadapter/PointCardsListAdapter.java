/*
 * Shows point cards in a RecyclerView, one row per card with its point count. The point-rule text
 * and the use-scope text of a row both send the same callback, OnItemPointsClick, with the card
 * and the tapped view's id. The listener set through setOnItemClickListener tells the two taps
 * apart by that id.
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
import com.bn.ddcx.android.activity.beanrewrite.CardListBean;

import java.util.List;

@SuppressWarnings("ALL")
public class PointCardsListAdapter extends RecyclerView.Adapter<PointCardsListAdapter.MyViewHolder>{
    private OnItemClickListener onItemClickListener;
    List<CardListBean.DataBean.PointCardListBean> dataList;
    Context context;

    public PointCardsListAdapter(List<CardListBean.DataBean.PointCardListBean> dataList , Context context) {
        this.dataList=dataList;
        this.context=context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_cards_points,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        CardListBean.DataBean.PointCardListBean data = dataList.get(position);
        int point = data.getPoint();
        // String.valueOf is needed because setText with a bare int would look the number up as a
        // string resource id.
        holder.tvPointCount.setText(String.valueOf(point));
        // The listener field is read when a view is tapped, so it has to be set by then, not by
        // bind time.
        holder.tvPointRule.setOnClickListener(v -> {
            onItemClickListener.OnItemPointsClick(data,v.getId());
        });
        holder.tvUseScope.setOnClickListener(v -> {
            onItemClickListener.OnItemPointsClick(data,v.getId());
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        TextView tvUseScope;
        TextView tvPointRule;
        TextView tvPointCount;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnItemClickListener{
        void OnItemPointsClick(CardListBean.DataBean.PointCardListBean bean, int id);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
