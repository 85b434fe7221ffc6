/*
 * Lists charge records in a ListView, grouped by their time string. A row starts a new group when
 * it is first or when its time differs from the row before. getView inflates a header layout for
 * group starts and a plain record layout for the rest, and caches view lookups in a holder kept on
 * each row view. Both kinds of row set the status text, its color and the button label from
 * getIscharging.
 */
package com.bn.ddcx.android.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.bean.RecordeBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ChargeRecordesAdapter extends BaseAdapter {

	private List<RecordeBean> dataList;
	private Context mcontext;
	private LayoutInflater mLayoutInflater;
	String nowDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	/**
	 * Only 1 and 2 are ever returned as view types, because ret is always overwritten.
	 */
	public static final int TYPE_ITEM_TIME = 1;
    public static final int TYPE_RECORDE_ITEM = 2;

	public ChargeRecordesAdapter(Context mcontext, List<RecordeBean> dataList) {
		this.dataList = dataList;
		this.mcontext = mcontext;
		mLayoutInflater = LayoutInflater.from(mcontext);
	}

	 @Override
	    public int getViewTypeCount() {
	        // BaseAdapter needs every view type to be below this count; types 1 and 2 fit under 3,
	        // and slot 0 is never used.
	        return 3;
	    }
	 
	 @Override
	    public int getItemViewType(int position) {
		 int ret = 0;
		 
		 String time = dataList.get(position).getTime();
		 if(position==0){
			 ret =TYPE_ITEM_TIME;
		 }else{
			 // Only neighbours are compared, so the list should arrive ordered by time. For
			 // example, times a, a, b give types 1, 2, 1.
			 if(!time.equals(dataList.get(position-1).getTime())){
				 ret =TYPE_ITEM_TIME;
			 }else{
				 ret = TYPE_RECORDE_ITEM;
			 }
		 }
	        return ret;
	    }
	
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getCount() {
		// A null list yields zero rows instead of failing.
		return dataList == null ? 0 : dataList.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
        // ListView recycles views per view type, so convertView here was inflated for this same
        // type, and the cast at the getTag line holds.
        if(type == TYPE_ITEM_TIME){
        	ViewHolder01 holder = null;
            if (convertView == null) {
                holder = new ViewHolder01();
                convertView = mLayoutInflater.inflate(R.layout.chargerecorde_item1,
        				parent, false);
                holder.day = (TextView)convertView.findViewById(R.id.tv_day);
				holder.btn= (TextView)convertView.findViewById(R.id.tv_button);
				holder.status = (TextView)convertView.findViewById(R.id.tv_tochargedetails);
				holder.line = convertView.findViewById(R.id.top_line);
				// This keeps the layout's own text colors so the charging state can restore them
				// after a recycled row was turned gray.
				holder.statusColor = holder.status.getTextColors();
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder01) convertView.getTag();
            }
            // The first header hides its top line; later headers show it to separate groups.
            if (position == 0){
            	holder.line.setVisibility(View.GONE);
            }else{
            	holder.line.setVisibility(View.VISIBLE);
            }
			// Only the value 1 counts as charging; any other value is shown as completed.
			if (dataList.get(position).getIscharging() == 1) {
				holder.btn.setBackgroundResource(R.drawable.bg_redbtn_r15);
				holder.btn.setText("取消充电");
				holder.status.setTextColor(holder.statusColor);
				holder.status.setText("充电中");
			}else {
				holder.btn.setBackgroundResource(R.drawable.bg_redbtn_r15);
				holder.btn.setText("再充一次");
				holder.status.setTextColor(Color.parseColor("#999999"));
				holder.status.setText("已完成");
			}
			// The header's day label is the group's time string as stored, without formatting.
			holder.day.setText(dataList.get(position).getTime());
        }else if(type == TYPE_RECORDE_ITEM){
        	ViewHolder02 holder = null;
            if (convertView == null) {
                holder = new ViewHolder02();
                convertView = mLayoutInflater.inflate(R.layout.chargerecorde_item2,
        				parent, false);
				// Record rows have no day label or line; they reuse the status and button ids of
				// the header layout.
				holder.status = (TextView)convertView.findViewById(R.id.tv_tochargedetails);
				holder.btn= (TextView)convertView.findViewById(R.id.tv_button);
				holder.statusColor = holder.status.getTextColors();
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder02) convertView.getTag();
            }
			if (dataList.get(position).getIscharging() == 1) {
				holder.btn.setBackgroundResource(R.drawable.bg_redbtn_r15);
				holder.btn.setText("取消充电");
				holder.status.setTextColor(holder.statusColor);
				holder.status.setText("充电中");
			}else {
				holder.btn.setBackgroundResource(R.drawable.bg_redbtn_r15);
				holder.btn.setText("再充一次");
				holder.status.setTextColor(Color.parseColor("#999999"));
				holder.status.setText("已完成");
			}
        }
		return convertView;
	}

    /**
     * Holder for header rows, stored as the row view's tag.
     */
    class ViewHolder01{
		TextView day;
        TextView status;
        TextView btn;
		View line;
		ColorStateList statusColor;
    }
    
    class ViewHolder02{
    	TextView status;
    	TextView btn;
    	ColorStateList statusColor;
    }

}
