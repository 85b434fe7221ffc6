/*
 * Supplies item_coupon rows to a ListView-style widget through BaseAdapter, one per
 * CouponDataBean.DataBean, reusing row views through a tagged ViewHolder.
 */
package com.bn.ddcx.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.bean.CouponDataBean;

import java.util.List;

public class CPAdapter extends BaseAdapter{
    private Context context;
    private List<CouponDataBean.DataBean> list;
    private RecyclerView recyclerView;
    public CPAdapter(List<CouponDataBean.DataBean> list, RecyclerView recyclerView, Context context) {
        this.list = list;
        this.context = context;
        this.recyclerView=recyclerView;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, and each row's id is simply its position.
        return list==null?0:list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A new row is inflated and its two TextViews are cached in a ViewHolder stored as the
        // view's tag; a recycled convertView gets its holder back from that tag instead of
        // searching the view tree again.
        if (convertView==null){
            convertView=LayoutInflater.from(context).inflate(R.layout.item_coupon, parent, false);
            holder=new ViewHolder();
            holder.text_price=(TextView)convertView.findViewById(R.id.tv_coupon_price);
            holder.text_isCould=(TextView)convertView.findViewById(R.id.tv_coupon_use);
            convertView.setTag(holder);
        }else {
            holder=(ViewHolder) convertView.getTag();
        }

            // Both texts are reset to empty on every call, so a recycled row never shows text left
            // over from an earlier position.
            holder.text_price.setText("");
            holder.text_isCould.setText("");
        return convertView;
    }

    class ViewHolder {
        TextView text_price;
        TextView text_isCould;
    }
}
