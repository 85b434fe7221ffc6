/*
 * Shows a RecyclerView list of top-up amounts and marks which one is selected. Each bind reads the
 * selected flag for its position from portMap, and the original and current prices from dataList.
 * A tap reports the position and the current price to OnPortClickListener. The adapter never
 * writes to portMap, so the caller updates the map and refreshes the adapter to move the
 * selection.
 */
package com.bn.ddcx.android.activity.rewriteadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.activity.beanrewrite.OnlineCardCheckBean;
import com.bn.ddcx.android.utils.NumberUtil;

import java.util.HashMap;
import java.util.List;

public class MoneyChooseAdapter extends RecyclerView.Adapter<MoneyChooseAdapter.MyViewHolder> {

    Context context;
    /**
     * 是否选中
     */
    HashMap<Integer, Boolean> portMap;
    /**
     * 充值现金配置列表
     */
    private List<OnlineCardCheckBean.DataBean.TenantCardMoneyListBean> dataList;

    public MoneyChooseAdapter(Context context, HashMap<Integer, Boolean> portMap,
                              List<OnlineCardCheckBean.DataBean.
                                      TenantCardMoneyListBean> dataList
    ) {
        this.context = context;
        this.portMap = portMap;
        this.dataList = dataList;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_money_choose, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int i) {

        myViewHolder.llMoney.setSelected(portMap.get(i));

        /**
         * 原价
         */
        myViewHolder.tvMoneyOld.setText(NumberUtil.yuanNumber(dataList.get(i).getCardOldMoney()) + "元");

        /**
         * 现价
         */
        myViewHolder.tvMoneyCurrent.setText("售价" + NumberUtil.yuanNumber(dataList.get(i).getCardCurrentMoney()) + "元");


        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The price is passed as the plain string form of getCardCurrentMoney, so the
                // receiver gets the raw value rather than the NumberUtil.yuanNumber text shown in
                // tvMoneyCurrent. A listener must be set before the first tap.
                onPortClickListener.onPortClick(i,""+dataList.get(i).getCardCurrentMoney());
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    private OnPortClickListener onPortClickListener;

    public void setOnPortClickListener(OnPortClickListener onPortClickListener) {
        this.onPortClickListener = onPortClickListener;
    }

    public interface OnPortClickListener {
        void onPortClick(int position, String money);
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvMoneyOld;
        private final TextView tvMoneyCurrent;
        private final LinearLayout llMoney;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Views are looked up here with findViewById instead of through ButterKnife; all three
            // ids must exist in item_money_choose.
            tvMoneyOld = (TextView) itemView.findViewById(R.id.tv_money_old);
            tvMoneyCurrent = (TextView) itemView.findViewById(R.id.tv_money_current);
            llMoney = (LinearLayout) itemView.findViewById(R.id.ll_money);
        }
    }
}
