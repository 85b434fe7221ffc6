/*
 * Lists member cards in a RecyclerView using the item_cards_members layout, with MyViewHolder
 * binding its view fields through ButterKnife. Binding a row only attaches click handlers: both
 * the use-description text and the use-scope text pass the row's bean and the tapped view's id to
 * the single OnItemClickListener. The receiver tells the two actions apart by comparing that id
 * with R.id.tv_use_des or R.id.tv_use_scope. The listener must be set through
 * setOnItemClickListener before a row is tapped.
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

public class MembersCardsListAdapter extends RecyclerView.Adapter<MembersCardsListAdapter.MyViewHolder> {


    List<CardListBean.DataBean.MemberCardListBean> dataList;
    Context context;

    public MembersCardsListAdapter(List<CardListBean.DataBean.MemberCardListBean> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cards_members, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Nothing from the bean is written into the row's views; the bean is captured only so the
        // click handlers can pass it on.
        final CardListBean.DataBean.MemberCardListBean memCard=  dataList.get(position);

        /**
         * 通行规则
         */
        holder.tvUseDes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.OnItemMembersClick(memCard, view.getId());
            }
        });

        /**
         * 卡可用范围
         */
        holder.tvUseScope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onItemClickListener.OnItemMembersClick(memCard, view.getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * The handlers of every row share this field and read it at click time, so replacing the
     * listener also affects rows that are already bound.
     */
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemMembersClick(CardListBean.DataBean.MemberCardListBean memberCardListBean, int viewId);
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvUseScope;
        TextView tvUseDes;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
