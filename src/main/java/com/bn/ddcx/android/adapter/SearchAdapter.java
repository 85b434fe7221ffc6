/*
 * Lists nearby charging devices in a ListView: getView inflates or reuses a row, caches its child
 * views in a SearchViewHolder stored as the row tag, and fills the row from the item at that
 * position. Long names and addresses are shortened, and the distance in metres becomes an m or km
 * label. A two-character signal value picks one of six drawables, and tapping the distance opens
 * RouteActivity with the item's coordinates and the start position kept from the constructor.
 */
package com.bn.ddcx.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.activity.RouteActivity;
import com.bn.ddcx.android.bean.SearchDeatailsBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 功能：附近充电设备的ListView的适配器
 */

public class SearchAdapter extends BaseAdapter {

    /**
     * Kept by reference, so any change the caller makes to this list changes getCount and what
     * getView reads.
     */
    private List<SearchDeatailsBean.DataBean> mDatalist;
    private Context mContext;
    private Double startlat;
    private Double startlon;

    public SearchAdapter(Context context, Double lat, Double lon, List<SearchDeatailsBean.DataBean> datalist) {
        mContext = context;
        mDatalist = datalist;
        startlat = lat;
        startlon = lon;

    }

    @Override
    public int getCount() {
        return mDatalist.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchViewHolder holder;
        //复用convertView
        if (convertView == null) {
            holder = new SearchViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.energy_station, parent,false);
            holder.tv_name = (TextView) convertView.findViewById(R.id.station_name);
            holder.tv_address = (TextView) convertView.findViewById(R.id.station_address);
            holder.tv_number = (TextView) convertView.findViewById(R.id.station_num);
            holder.freeways = (TextView) convertView.findViewById(R.id.freeways);
            holder.tv_distance = (TextView) convertView.findViewById(R.id.tv_distance);
            holder.iv_signal = (ImageView) convertView.findViewById(R.id.signal);
            convertView.setTag(holder);

        } else {
            holder = (SearchViewHolder) convertView.getTag();
        }
        final SearchDeatailsBean.DataBean mData = mDatalist.get(position);


        String charge_name = mData.getNAME();
        // The length test uses the trimmed name but the cut uses the raw one: a name whose trimmed
        // length is 15 or more shows its first 14 raw characters plus "...".
        if (charge_name.trim().length() >= 15) {
            String na = charge_name.substring(0, 14);
            holder.tv_name.setText(na + "...");
        } else {
            holder.tv_name.setText(charge_name);
        }
        holder.freeways.setText(mData.getSpaceWays() + "");

        String charge_address = mData.getInstallAddress();
        // Addresses are cut at 12 characters, not 14, once their trimmed length reaches 12.
        if (charge_address.trim().length() >= 12) {
            String dress = charge_address.substring(0, 12);
            holder.tv_address.setText(dress + "...");
        } else {
            holder.tv_address.setText(charge_address);
        }
        holder.tv_number.setText("设备编号：" + mData.getNumber());
        // The distance must be a whole number of metres, or parseInt throws. Under 1000 it is
        // shown as it is, e.g. "850m".
        int dis = Integer.parseInt(mData.getDistance());
        if (dis < 1000) {
            holder.tv_distance.setText(dis + "m");
        } else {
            Double distance = Double.valueOf(Double.parseDouble(dis+".0")) / 1000;
            String dist = distance + "";
            // Forms of 5 or more characters are cut to 5 before rounding to 2 decimals: 1234 gives
            // 1.234 and then 1.23km, and 12345 gives "12.34" and then 12.34km. 1500 gives 1.5 and
            // shows 1.5km unchanged.
            if(dist.length() >= 5){
                dist = dist.substring(0, 5);
                BigDecimal b = new BigDecimal(dist);
                double f = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                holder.tv_distance.setText(f + "km");
            }else{
                holder.tv_distance.setText(distance+"km");
            }

        }


        // Every path below sets an image, so a reused row never keeps the previous item's icon.
        if (TextUtils.isEmpty(mData.getSignals())) {
            holder.iv_signal.setImageResource(R.drawable.signal0);
        } else {
            if (mData.getSignals().length() == 2) {
                int s;
                try {
                    s = Integer.parseInt(mData.getSignals());

                    // Bands of six: 4–9, 10–15, 16–21, 22–27 and 28–98 give signal1 to signal5, so
                    // "17" shows signal3.
                    if (s >= 4 && s < 10) {
                        holder.iv_signal.setImageResource(R.drawable.signal1);
                    } else if (s >= 10 && s < 16) {
                        holder.iv_signal.setImageResource(R.drawable.signal2);
                    } else if (s >= 16 && s < 22) {
                        holder.iv_signal.setImageResource(R.drawable.signal3);
                    } else if (s >= 22 && s < 28) {
                        holder.iv_signal.setImageResource(R.drawable.signal4);
                    } else if (s >= 28 && s < 99) {
                        holder.iv_signal.setImageResource(R.drawable.signal5);
                    } else {
                        // For two characters the only values left are below 4, including "-1", or
                        // 99, so this test always holds.
                        if (s < 4 || s == 99) {
                            holder.iv_signal.setImageResource(R.drawable.signal0);
                        }
                    }
                } catch (NumberFormatException e) {
                    holder.iv_signal.setImageResource(R.drawable.signal0);

                }
            }else{
                holder.iv_signal.setImageResource(R.drawable.signal0);
            }

        }
        // Set again on each bind so that a reused row routes to the item it now shows.
        holder.tv_distance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, RouteActivity.class);
                intent.putExtra("endlat",mData.getLatitude());
                intent.putExtra("endlon",mData.getLongitude());
                intent.putExtra("startlat",startlat);
                intent.putExtra("startlon",startlon);
                mContext.startActivity(intent);
            }
        });


        return convertView;
    }

    class SearchViewHolder {
        TextView tv_name;
        TextView tv_address;
        TextView tv_number;
        TextView freeways;
        ImageView iv_signal;
        TextView tv_distance;
    }

}
