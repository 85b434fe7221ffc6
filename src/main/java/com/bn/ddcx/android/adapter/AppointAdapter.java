/*
 * Renders each appointment price tier as a single line of text and reports the final tier's upper
 * bound to a callback. A tier with money 0 is shown as free up to endNum minutes; other tiers show
 * their start-to-end minute range with the price. The getMaxValue callback receives that limit
 * when the last paid row is bound.
 */
package com.bn.ddcx.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.bean.AppointConfigBean;

import java.util.List;

public class AppointAdapter extends RecyclerView.Adapter<AppointAdapter.MyViewHolder> {
    private static final String TAG = "AppointAdapter";
    private Context context;
    private List<AppointConfigBean.DataBean> list;

    public AppointAdapter(Context context, List<AppointConfigBean.DataBean> list) {
        this.context = context;
        this.list = list;
        Log.i(TAG, "AppointAdapter: init");

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_appoint, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Log.i(TAG, "onBindViewHolder: " + position);
        if (list.get(position).getMoney() == 0) {
            holder.textView.setText(list.get(position).getEndNum() + "分钟内免费预约");
        } else {
            holder.textView.setText(list.get(position).getStartNum() + "至" + list.get(position).getEndNum() + "分钟内" + list.get(position).getMoney() + "元");
            // Only the last row reports, and only when it is a paid tier; for a last tier of 10 to
            // 30 minutes at 2 the callback receives 30, and it fires again whenever that row is
            // rebound.
            if (position == list.size() - 1)
                maxValue.maxTime(list.get(position).getEndNum());
        }
    }

    public void setMaxValue(getMaxValue getMaxValue) {
        this.maxValue = getMaxValue;
    }

    private getMaxValue maxValue;

    public interface getMaxValue {

        void maxTime(int max);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return list == null ? 0 : list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public MyViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_item_appoint_show);
        }
    }
}
