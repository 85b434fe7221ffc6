/*
 * Shows a list of NewsList entries as newslist_item rows, each with a title and content text.
 * getView inflates a row only when no recycled view is given and caches its two TextViews in a
 * ViewHolder stored as the view's tag. It then sets both texts from the entry at that position.
 */
package com.bn.ddcx.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.bean.NewsList;

import java.util.List;

public class NewsListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * May be null, which getCount reports as zero rows; getItem and getView index it without a
     * check.
     */
    private List<NewsList> mNewsList ;

    public NewsListAdapter(Context context, List<NewsList> newsLists) {

        mContext = context;

        mNewsList = newsLists;
    }

    @Override
    public int getCount() {
        return mNewsList == null ? 0 : mNewsList.size();
    }

    @Override
    public Object getItem(int position) {
        return mNewsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A recycled row already holds its ViewHolder in the tag, so the lookups run once per
        // inflated row.
        if (convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.newslist_item, parent, false);

            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);

            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        NewsList newsList = mNewsList.get(position);

        holder.tv_title.setText(newsList.getTitle());
        holder.tv_content.setText(newsList.getContent());

        return convertView;
    }

    class ViewHolder {

        TextView tv_title;
        TextView tv_content;
    }
}
