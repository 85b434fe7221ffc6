/*
 * Lists saved devices, each showing its name and install address plus four tappable views. The
 * click listener of each tappable view sends the row's bean and that view's resource id to one
 * OnItemClickListener, which tells the actions apart by the id. The adapter keeps the caller's
 * list and reads it on every bind and every count.
 */
package com.bn.ddcx.android.activity.rewriteadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.bean.CollectionBean;

import java.util.List;

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.MyViewHolder> {

    List<CollectionBean.DataBean.ListBean> dataList;
    Context context;

    public CollectionAdapter(List<CollectionBean.DataBean.ListBean> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public CollectionAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_collection, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final CollectionBean.DataBean.ListBean dataBean = dataList.get(position);
        String deviceName = dataBean.getName();
        String address = dataBean.getInstallAddress();

        holder.tvDeviceName.setText(deviceName);
        holder.tvDeviceAddress.setText(address);
        // 回调中以被点击控件的id区分操作
        holder.ivMore.setOnClickListener(v -> onItemClickListener.OnItemClick(dataBean, holder.ivMore.getId()));
        holder.tvBuyCard.setOnClickListener(v -> onItemClickListener.OnItemClick(dataBean, holder.tvBuyCard.getId()));
        holder.tvRecharge.setOnClickListener(v -> onItemClickListener.OnItemClick(dataBean, holder.tvRecharge.getId()));
        holder.tvDelete.setOnClickListener(v -> onItemClickListener.OnItemClick(dataBean, holder.tvDelete.getId()));

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Shared by all rows and set with setOnItemClickListener after the adapter is built.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * The id is R.id.iv_more, R.id.tv_buy_card, R.id.tv_recharge or R.id.tv_delete, one for
         * each tappable view.
         */
        void OnItemClick(CollectionBean.DataBean.ListBean dataBean, int id);
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_device_name)
        TextView tvDeviceName;
        @Bind(R.id.tv_device_address)
        TextView tvDeviceAddress;
        @Bind(R.id.tv_buy_card)
        TextView tvBuyCard;
        @Bind(R.id.iv_more)
        ImageView ivMore;
        @Bind(R.id.tv_recharge)
        TextView tvRecharge;
        @Bind(R.id.tv_delete)
        TextView tvDelete;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
