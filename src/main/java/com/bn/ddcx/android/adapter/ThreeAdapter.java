/*
 * Shows charging records in a RecyclerView with three row layouts. getItemViewType maps each
 * record's device type to BIKE, CAR or CABINET, onCreateViewHolder inflates the matching layout
 * and holder, and onBindViewHolder fills it from the record at that position. Each holder gets its
 * views through ButterKnife.bind in its constructor. Bike and cabinet rows show the amount, and
 * their second button switches between two actions according to DateUtils.compareIsInTime. Car
 * rows show the end time and a fixed pending label. Clicks go to the listener given to
 * setOnItemClickListener, with an int code naming the control.
 */
package com.bn.ddcx.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.activity.beanrewrite.ChargingListBean;
import com.bn.ddcx.android.activity.enums.DeviceTypeEnum;
import com.bn.ddcx.android.utils.DateUtils;
import com.bn.ddcx.android.utils.NumberUtil;

import java.util.List;

/**
 * 功能：自由充 充电管理适配器
 */

public class ThreeAdapter extends RecyclerView.Adapter {
    private static final String TAG = "OneAdapter";
    private final List<ChargingListBean.DataBean.RecordsBean> dataList;
    /**
     * The three view-type codes: getItemViewType returns only these, and onCreateViewHolder
     * compares against them.
     */
    public static int BIKE = 0;//电瓶车或充电设备
    public static int CAR = 1;//直流或交流桩
    public static int CABINET = 2;//充电柜
    /**
     * Null until setOnItemClickListener is called. Every click handler calls it directly, so it
     * must be set before any row can be tapped.
     */
    OnItemClickListener onItemClickListener;
    Context context;
    public ThreeAdapter(Context context, List<ChargingListBean.DataBean.RecordsBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Returns null for any other view type, which cannot arise here because getItemViewType yields
     * only BIKE, CAR or CABINET.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        Log.e(TAG, "onCreateViewHolder: " + viewType);
        if (viewType == BIKE) {
            view = LayoutInflater.from(context).inflate(R.layout.item_charging_bike, parent, false);
            return new MyViewHolderBike(view);
        } else if (viewType == CAR) {
            view = LayoutInflater.from(context).inflate(R.layout.item_charging_car, parent, false);
            return new MyViewHolderCar(view);
        } else if (viewType == CABINET) {
            view = LayoutInflater.from(context).inflate(R.layout.item_charging_cabinet, parent, false);
            return new MyViewHolderCabinet(view);
        }
        return null;
    }

    /**
     * DC and AC car piles map to CAR and the charging cabinet to CABINET. Every other code,
     * including unknown ones, falls back to BIKE.
     */
    @Override
    public int getItemViewType(int position) {
        int deviceType = dataList.get(position).getDeviceType();
        if (deviceType == DeviceTypeEnum.DC_CAR_CHARGING_PILE.getCode() ||
                deviceType == DeviceTypeEnum.AC_CAR_CHARGING_PILE.getCode()){
            Log.e(TAG, "getItemViewType: 直流或交流桩");
            return CAR;
        }else if (deviceType == DeviceTypeEnum.CHARGING_CABINET.getCode()){
            Log.e(TAG, "getItemViewType: 充电柜");
            return CABINET;
        }else {
            Log.e(TAG, "getItemViewType: 电瓶车或充电设备");
            return BIKE;
        }
    }

    /**
     * Amount, times and the in-time flag are worked out once per bind for every row type, though
     * car rows use only the name and times.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItemViewType is run again here only so it can be logged.
        Log.e(TAG, "onBindViewHolder: "+getItemViewType(position));
        final ChargingListBean.DataBean.RecordsBean recordsBean = dataList.get(position);
        String deviceName = recordsBean.getDeviceName();
        String money = NumberUtil.yuanNumber(recordsBean.getChargingActualMoney());
        String createTime = recordsBean.getCreateTime();
        String endTime = recordsBean.getEndTime();
        int deviceReturnedTime = recordsBean.getDeviceRefundTime();
        // This one flag sets both the second button's text and the code its listener sends, so the
        // label and the action always agree.
        boolean isbInTime = DateUtils.compareIsInTime(createTime, deviceReturnedTime);
        if (holder instanceof MyViewHolderBike) {
            MyViewHolderBike myViewHolderBike = (MyViewHolderBike) holder;
            myViewHolderBike.tvTitle.setText(deviceName);
            myViewHolderBike.tvStartIme.setText(createTime);
            myViewHolderBike.tvMoney.setText(money + "元");
            // Bike rows never show the end time, so its block is set to GONE and takes no space.
            myViewHolderBike.llEndTime.setVisibility(View.GONE);
            if (isbInTime){//退单时间内，显示重新启动
                myViewHolderBike.tvOne.setVisibility(View.VISIBLE);
                myViewHolderBike.tvTwo.setText("重新启动");
            }else {//超出退单时间，只显示远程续充
                // INVISIBLE rather than GONE keeps the first button's space, so the second button
                // does not shift; a listener is still attached to it below.
                myViewHolderBike.tvOne.setVisibility(View.INVISIBLE);
                myViewHolderBike.tvTwo.setText("远程续充");
            }
            //Item点击事件
            myViewHolderBike.itemView.setOnClickListener(view -> onItemClickListener.onBikeItemClick(recordsBean,0));
            // Listeners are set again on every bind so a recycled holder reports the record now
            // shown. The codes are 0 for the row, 1 for tvOne, and for tvTwo 2 when the flag is
            // true or 3 when it is false.
            myViewHolderBike.tvOne.setOnClickListener(view -> onItemClickListener.onBikeItemClick(recordsBean,1));
            //重新启动/远程续充按钮点击事件
            if (isbInTime){
                myViewHolderBike.tvTwo.setOnClickListener(view -> onItemClickListener.onBikeItemClick(recordsBean,2));
            }else {
                myViewHolderBike.tvTwo.setOnClickListener(view -> onItemClickListener.onBikeItemClick(recordsBean,3));
            }

        } else if (holder instanceof MyViewHolderCar) {
            MyViewHolderCar myViewHolderCar = (MyViewHolderCar) holder;
            myViewHolderCar.tvTitle.setText(deviceName);
            myViewHolderCar.tvStartIme.setText(createTime);
            myViewHolderCar.tvEndIme.setText(endTime);
            // Car rows show a fixed pending-settlement label instead of the computed amount.
            myViewHolderCar.tvMoney.setText("待结算");
            //Item点击事件
            myViewHolderCar.itemView.setOnClickListener(view -> onItemClickListener.onCarItemClick(recordsBean));
        }else if (holder instanceof MyViewHolderCabinet){
            MyViewHolderCabinet myViewHolderCabinet = (MyViewHolderCabinet) holder;
            myViewHolderCabinet.tvTitle.setText(deviceName);
            myViewHolderCabinet.tvStartTime.setText(createTime);
            myViewHolderCabinet.tvMoney.setText(money + "元");
            myViewHolderCabinet.llEndTime.setVisibility(View.GONE);
            if (isbInTime){//退单时间内，显示重新尝试
                myViewHolderCabinet.tvOne.setVisibility(View.VISIBLE);
                myViewHolderCabinet.tvTwo.setText("柜门未打开，重新尝试");
            }else {//超出退单时间，只显示取出电瓶
                myViewHolderCabinet.tvOne.setVisibility(View.INVISIBLE);
                myViewHolderCabinet.tvTwo.setText("取出电瓶");
            }
            //Item点击事件
            myViewHolderCabinet.itemView.setOnClickListener(view -> onItemClickListener.onCabinetClick(recordsBean,0));
            // Cabinet rows send the same 0 to 3 codes as bike rows, but to onCabinetClick.
            myViewHolderCabinet.tvOne.setOnClickListener(view -> onItemClickListener.onCabinetClick(recordsBean,1));
            //重新尝试/取出电瓶按钮点击事件
            if (isbInTime){
                myViewHolderCabinet.tvTwo.setOnClickListener(view -> onItemClickListener.onCabinetClick(recordsBean,2));
            }else {
                myViewHolderCabinet.tvTwo.setOnClickListener(view -> onItemClickListener.onCabinetClick(recordsBean,3));
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Field names and types must match those assigned by
     * ThreeAdapter$MyViewHolderBike$$ViewBinder, which fills them from the row view during
     * ButterKnife.bind.
     */
    class MyViewHolderBike extends RecyclerView.ViewHolder {

        View topLine;
        LinearLayout llColorLeft;
        TextView tvTitle;
        TextView tvChargeState;
        TextView tvStartIme;
        TextView tvEndTime;
        TextView tvMoney;
        TextView tvOne;
        TextView tvTwo;
        LinearLayout llEndTime;

        public MyViewHolderBike(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Has no tvOne or tvTwo, so car rows offer only the whole-row click.
     */
    class MyViewHolderCar extends RecyclerView.ViewHolder {

        View topLine;
        LinearLayout llColorLeft;
        TextView tvTitle;
        TextView tvChargeState;
        TextView tvStartIme;
        TextView tvEndIme;
        TextView tvChargeTime;
        TextView tvMoney;
        LinearLayout llEndTime;

        public MyViewHolderCar(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Uses tvStartTime where the bike and car holders use tvStartIme, and its binder reads it from
     * a different id.
     */
    class MyViewHolderCabinet extends RecyclerView.ViewHolder {

        View topLine;
        LinearLayout llColorLeft;
        TextView tvTitle;
        TextView tvChargeState;
        TextView tvStartTime;
        TextView tvEndTime;
        TextView tvMoney;
        TextView tvOne;
        TextView tvTwo;
        LinearLayout llEndTime;

        public MyViewHolderCabinet(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 设置Item点击监听
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /*
     * 自定义Item点击监听
     * */
    public interface OnItemClickListener {
        /**
         * type is 0 for the row, 1 for the first button, and 2 or 3 for the second button when the
         * in-time flag is true or false; onCabinetClick uses the same codes, and onCarItemClick
         * takes none.
         */
        void onBikeItemClick(ChargingListBean.DataBean.RecordsBean recordsBean, int type);

        void onCarItemClick(ChargingListBean.DataBean.RecordsBean recordsBean);

        void onCabinetClick(ChargingListBean.DataBean.RecordsBean recordsBean, int type);
    }
}
