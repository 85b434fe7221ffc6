/*
 * Lists charge records in a ListView with a single row layout. Each row's top section is shown
 * only when the row is first or its time differs from the previous row's. Every row also sets its
 * status text, status color and button label from getIscharging, and caches its view lookups in a
 * holder kept as the row view's tag.
 */
package com.bn.ddcx.android.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.bean.RecordeBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ChargeRecordesAdapter1 extends BaseAdapter {

	private List<RecordeBean> dataList;
	private Context mcontext;
	private LayoutInflater mLayoutInflater;
	String nowDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	public static final int TYPE_ITEM_TIME = 1;
    public static final int TYPE_RECORDE_ITEM = 2;

	public ChargeRecordesAdapter1(Context mcontext, List<RecordeBean> dataList) {
		this.dataList = dataList;
		this.mcontext = mcontext;
		mLayoutInflater = LayoutInflater.from(mcontext);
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
		// A null list yields zero rows.
		return dataList == null ? 0 : dataList.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder01 holder = null;
        if (convertView == null) {
            holder = new ViewHolder01();
            convertView = mLayoutInflater.inflate(R.layout.chargerecorde_item,
    				parent, false);
            holder.day = (TextView)convertView.findViewById(R.id.tv_day);
			holder.btn= (TextView)convertView.findViewById(R.id.tv_button);
			holder.status = (TextView)convertView.findViewById(R.id.tv_tochargedetails);
			// This keeps the layout's original text colors so charging rows can restore them after
			// a recycled row showed gray.
			holder.statusColors = holder.status.getTextColors();
			holder.top = (LinearLayout)convertView.findViewById(R.id.ll_top);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder01) convertView.getTag();
        }
        // Only neighbours are compared, so grouping assumes records sorted by time. For example,
        // times a, a, b show the top section on rows 0 and 2 only.
        if (position != 0){
        	// This reads the time field directly, while the day label below goes through
        	// getTime().
        	if (dataList.get(position).time.equals(dataList.get(position-1).time)){
        		holder.top.setVisibility(View.GONE);
        	}else {
        		holder.top.setVisibility(View.VISIBLE);
        	}
        } else {
        	// The first row always shows its top section, which starts the first group.
        	holder.top.setVisibility(View.VISIBLE);
        }
		// Only 1 counts as charging; any other value shows the completed state in gray.
		if (dataList.get(position).getIscharging() == 1) {
			holder.btn.setBackgroundResource(R.drawable.bg_redbtn_r15);
			holder.btn.setText("取消充电");
			holder.status.setTextColor(holder.statusColors);
			holder.status.setText("充电中");
		}else {
			holder.btn.setBackgroundResource(R.drawable.bg_redbtn_r15);
			holder.btn.setText("再充一次");
			holder.status.setTextColor(Color.parseColor("#999999"));
			holder.status.setText("已完成");
		}
		// The day text is set on every row, even while its top section is hidden.
		holder.day.setText(dataList.get(position).getTime());
		return convertView;
	}

	/**
	 * A single holder type is enough because every row uses the same layout.
	 */
	class ViewHolder01{
		TextView day;
        TextView status;
        TextView btn;
		LinearLayout top;
		ColorStateList statusColors;
	}

}
