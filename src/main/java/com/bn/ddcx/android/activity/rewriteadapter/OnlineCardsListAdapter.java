/*
 * Lists online cards in a RecyclerView. Each row is inflated from item_cards, and MyViewHolder
 * binds its views through ButterKnife. Every row holds two blocks, and onBindViewHolder shows
 * exactly one of them. When getIsBind() is 1 it shows the bound block, with name, amount, card key
 * and the recharge, scope and rebind actions. Otherwise it shows the unbound block, with name,
 * amount and the scope, get-method and bind actions. Each action's handler sends the row's bean
 * and that view's id to the single OnItemClickListener, which must be set before any tap.
 */
package com.bn.ddcx.android.activity.rewriteadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.activity.beanrewrite.CardListBean;
import com.bn.ddcx.android.utils.MoneyConvertUtils;

import java.util.List;

public class OnlineCardsListAdapter extends RecyclerView.Adapter<OnlineCardsListAdapter.MyViewHolder> {

    List<CardListBean.DataBean.OnlineCardListBean> dataList;
    Context context;

    public OnlineCardsListAdapter(List<CardListBean.DataBean.OnlineCardListBean> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cards, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // These values are read once here and are captured, along with the bean, by the click
        // handlers created below.
        final CardListBean.DataBean.OnlineCardListBean cardListBean = dataList.get(position);

        /**
         * 卡号key
         */
        String ktem = cardListBean.getCardKey();

        /**
         * 卡名
         */
        String tenantName = cardListBean.getTenantName();

        /**
         * 售价
         */
        int upMoney = cardListBean.getUpMoney();

        /**
         * 是否允许充值
         */
        boolean flagCanrecharge = cardListBean.isCanRecharge();

        //如果已绑定
        if (cardListBean.getIsBind() == 1) {
            // Only the value 1 counts as bound; 0 or any other value falls to the unbound branch.
            // Both containers are set on every bind because holders are reused, so a holder last
            // shown bound can be shown unbound.
            holder.llBind.setVisibility(View.VISIBLE);
            holder.llUnbind.setVisibility(View.GONE);

            holder.tvBindName.setText(tenantName);
            // The unbound branch formats upMoney through the same MoneyConvertUtils.FenToYuan
            // call, so both blocks show the amount the same way.
            holder.tvBindMoney.setText(MoneyConvertUtils.FenToYuan(upMoney));
            holder.tvCardNumber.setText(ktem);

            /**
             * 是否允许充值
             */
            if (flagCanrecharge) {
                // INVISIBLE, unlike GONE, keeps the recharge view's space in the layout when
                // recharge is not allowed.
                holder.tvBindCardRecharge.setVisibility(View.VISIBLE);
            } else {
                holder.tvBindCardRecharge.setVisibility(View.INVISIBLE);
            }

            //卡可用范围
            holder.tvBindUseScope.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // holder.tvBindUseScope.getId() is the id of the view that was clicked; holder
                    // is declared final so the handler can reach it.
                    onItemClickListener.OnItemOnlineClick(cardListBean,holder.tvBindUseScope.getId());
                }
            });

            //充值
            holder.tvBindCardRecharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.OnItemOnlineClick(cardListBean,holder.tvBindCardRecharge.getId());
                }
            });

            //换绑
            holder.tvBindUnbind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.OnItemOnlineClick(cardListBean,holder.tvBindUnbind.getId());
                }
            });
            //充值
            holder.tvBindCardRecharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A view keeps only one click listener, so this handler replaces the one set
                    // earlier on tvBindCardRecharge; both send the same id.
                    onItemClickListener.OnItemOnlineClick(cardListBean,holder.tvBindCardRecharge.getId());
                }
            });

        } else {
            holder.llBind.setVisibility(View.GONE);
            holder.llUnbind.setVisibility(View.VISIBLE);

            // tvCardNumber is not set in this branch because it sits in the hidden bound block.
            holder.tvUnbindName.setText(tenantName);
            holder.tvUnbindMoney.setText(MoneyConvertUtils.FenToYuan(upMoney));

            //卡可用范围
            holder.tvUnbindUseScope.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.OnItemOnlineClick(cardListBean,holder.tvUnbindUseScope.getId());
                }
            });

            //获取方式
            holder.tvUnbindGetMethod.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.OnItemOnlineClick(cardListBean,holder.tvUnbindGetMethod.getId());
                }
            });

            //绑定
            holder.tvUnbindBind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Like the other actions, the bind action sends the row's bean with this
                    // view's id, which the receiver can compare with R.id.tv_unbind_bind.
                    onItemClickListener.OnItemOnlineClick(cardListBean,holder.tvUnbindBind.getId());
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Every handler reads this field at click time, so a listener set after binding still receives
     * taps from rows already shown.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemOnlineClick(CardListBean.DataBean.OnlineCardListBean onlineCardListBean,int viewId);
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvUnbindName;
        TextView tvUnbindGetMethod;
        TextView tvUnbindMoney;
        TextView tvUnbindUseScope;
        TextView tvUnbindBind;
        LinearLayout llUnbind;
        TextView tvBindName;
        TextView tvBindCardRecharge;
        TextView tvBindMoney;
        TextView tvBindUseScope;
        TextView tvCardNumber;
        LinearLayout llBind;
        TextView tvBindUnbind;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
