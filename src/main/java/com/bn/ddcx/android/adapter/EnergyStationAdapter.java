/*
 * Fills energy_station rows with nearby online stations: a shortened name and address, the station
 * number, free charging ports, a distance label and a signal-strength icon. The user's latitude
 * and longitude given to the constructor are kept for the distance label's click handler. That
 * handler opens RouteActivity with them as the start and the station's coordinates as the end.
 * Child views are cached in a StationsViewHolder stored in the row's tag.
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
import com.bn.ddcx.android.bean.EnergyNearBean;
import com.bn.ddcx.android.utils.Common;

import java.math.BigDecimal;
import java.util.List;

public class EnergyStationAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Must be non-null, since getCount calls size on it directly.
	 */
	private List<EnergyNearBean.OnlineStationBean> stationlist;//附近电站的列表
	private double mlat;
	private double mlon;


	public EnergyStationAdapter(Context  mContext, List<EnergyNearBean.OnlineStationBean> stationlist,
								double mlat, double mlon) {
		super();
		this.mContext = mContext;
		this.stationlist = stationlist;
		this.mlat = mlat;
		this.mlon = mlon;

	}

	@Override
	public int getCount() {
		
		return stationlist.size();
	}

	@Override
	public Object getItem(int position) {
		// No item object or id is exposed; getView reads stationlist directly.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

			StationsViewHolder viewHolder;
			if(convertView == null){

			viewHolder = new StationsViewHolder();
			convertView= LayoutInflater.from(mContext).inflate(R.layout.energy_station,parent,false);
				
				viewHolder.tv_name = (TextView) convertView.findViewById(R.id.station_name);//电站名字
				viewHolder.tv_address = (TextView) convertView.findViewById(R.id.station_address);//电站地址
				viewHolder.tv_number = (TextView) convertView.findViewById(R.id.station_num);//电站编号
				viewHolder.tv_distance = (TextView) convertView.findViewById(R.id.tv_distance);//显示距离
				viewHolder.iv_signal = (ImageView) convertView.findViewById(R.id.signal);//信号强度
				viewHolder.freeways = (TextView) convertView.findViewById(R.id.freeways);//空闲充电口
				convertView.setTag(viewHolder);
			}else{
				viewHolder = (StationsViewHolder)convertView.getTag();
			}

			final EnergyNearBean.OnlineStationBean stationData = stationlist.get(position);
			String name = stationData.getName();//电站名称
			// Length is checked on the trimmed name but cut from the untrimmed one: a name of 15
			// or more trimmed characters shows its first 14 characters plus "...". The address
			// below uses the same rule with a limit of 12 and a cut at 11.
			if (name.trim().length()>=15){
				String substring_name = name.substring(0,14);
				viewHolder.tv_name.setText(substring_name+"...");
			}else{
				viewHolder.tv_name.setText(name);
			}

			String address = stationData.getInstallAddress(); //获取电站的地址全名
				if(address.trim().length()>=12){
					String substring_lu = address.substring(0, 11);
					viewHolder.tv_address.setText(substring_lu+"...");
				}else{
					viewHolder.tv_address.setText(address);
				}

			// A new listener is set on every bind, so a recycled row opens the route for the
			// station it now shows; the station's coordinate strings are parsed only on tap and
			// must be valid doubles.
			viewHolder.tv_distance.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext,RouteActivity.class);
					intent.putExtra("startlat",mlat);
					intent.putExtra("startlon",mlon);
					intent.putExtra("endlat",Double.parseDouble(stationData.getLatitude()));
					intent.putExtra("endlon",Double.parseDouble(stationData.getLongitude()));
					mContext.startActivity(intent);
				}
			});

			//获取空闲的充电口
			viewHolder.freeways.setText(""+(stationData.getTotalWays()-stationData.getOccupyWays()));
			String number = stationData.getNumber();
			viewHolder.tv_number.setText("编号 "+ number);
			//判断距离
			String distance = stationData.getDistance();
			if (!TextUtils.isEmpty(distance)){
				// Distance is whole metres; Integer.parseInt throws on decimals or other text. An
				// empty value leaves the label as it was.
				int integer = Integer.parseInt(distance);
				//如果算出来的距离小于1000的话，那么就直接显示否则就显示为km的
				if (integer<1000){
					viewHolder.tv_distance.setText("距我"+integer+"m");
				}else{
					String prei_distance = integer+".0";
					// Metres become kilometres as a double string, cut to five characters, then
					// rounded half up to two decimals. For example, 12345 gives "12.345", cut to
					// "12.34" and shown as 12.34km; 1235 gives "1.235", rounded to 1.24; 1500
					// gives "1.5", shorter than five and shown as is.
					String km_distance = ""+((Double.valueOf(Double.parseDouble(prei_distance))/1000));
					if (km_distance.length()>=5){
						String substring_km = km_distance.substring(0, 5);
						BigDecimal bigDecimal = new BigDecimal(substring_km);
						Double dis = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
						viewHolder.tv_distance.setText("距我"+dis+"km");
					}else{
						viewHolder.tv_distance.setText("距我"+km_distance+"km");
					}
				}
			}

			if (TextUtils.isEmpty(stationData.getSignals())){

				viewHolder.iv_signal.setImageResource(R.drawable.signal0);
			}else{
				// Text that Common.isInteger rejects falls back to the empty-signal icon without
				// parsing.
				boolean aBoolean = Common.isInteger(stationData.getSignals());
				if (!aBoolean){
					viewHolder.iv_signal.setImageResource(R.drawable.signal0);
				}else{
					float signal = 0;
					try {
						signal = Float.parseFloat(stationData.getSignals());//信号值
						// Bands: from 4 to under 10 gives signal1, 10 to under 16 signal2, 16 to
						// under 22 signal3, 22 to under 28 signal4, 28 to under 99 signal5, and
						// below 4 or exactly 99 signal0. For example, 17 gives signal3. Values
						// above 99 match no band and leave the image as it was.
						if (signal >=4 && signal <10){
							viewHolder.iv_signal.setImageResource(R.drawable.signal1);
						}else if(signal >=10 && signal < 16){
							viewHolder.iv_signal.setImageResource(R.drawable.signal2);
						}else if(signal >=16 && signal <22){
							viewHolder.iv_signal.setImageResource(R.drawable.signal3);
						}else if(signal >=22 && signal < 28){
							viewHolder.iv_signal.setImageResource(R.drawable.signal4);
						}else if(signal >=28 && signal < 99){
							viewHolder.iv_signal.setImageResource(R.drawable.signal5);
						}else if(signal< 4 || signal == 99){
							viewHolder.iv_signal.setImageResource(R.drawable.signal0);
						}
					}catch (NumberFormatException exception){
						viewHolder.iv_signal.setImageResource(R.drawable.signal0);
					}
				}
			}


		return convertView;
	}

	class StationsViewHolder {
		TextView tv_name;//电站名字
		TextView tv_address;//电站地址
		TextView tv_number;//电站编号
		TextView tv_distance;//显示距离
		ImageView iv_signal;//信号强度
		TextView  freeways;   //空闲充电口
	}
	
}
