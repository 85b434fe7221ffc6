/*
 * Supplies ListView rows from dataList, which is kept by reference. Each row is inflated once from
 * cxtop_list_item, and its title, content and picture views are cached in a ViewHolder stored as
 * the view's tag.
 */
package com.bn.ddcx.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bn.ddcx.android.R;
import com.iflytek.cloud.thirdparty.T;

import java.util.List;

public class CxtopAdapter extends BaseAdapter {

    // 当前的上下文
    private Context mContext;

    // 数据集
    private List<T> dataList;

    public CxtopAdapter(Context context, List<T> dataList) {
        this.dataList = dataList;
        this.mContext = context;
    }


    @Override
    public int getCount() {
        // A null list counts as empty rather than throwing.
        if (dataList == null) return 0;
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a row without a view to reuse is inflated and searched; a recycled row returns its
        // cached holder.
        if (null == convertView) {
            holder = new ViewHolder();
            // Inflating against the parent without attaching applies the row root's layout params.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.cxtop_list_item, parent, false);
            holder.cxtop_title = (TextView) convertView.findViewById(R.id.cxtop_title);
            holder.cxtop_content = (TextView) convertView.findViewById(R.id.cxtop_content);
            holder.cxtop_pic = (ImageView) convertView.findViewById(R.id.cxtop_pic);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        return convertView;
    }

    /**
     * Holds the row's child views for reuse across recycled rows.
     */
    class ViewHolder {
        public TextView cxtop_title;
        public TextView cxtop_content;
        public ImageView cxtop_pic;
    }
}
