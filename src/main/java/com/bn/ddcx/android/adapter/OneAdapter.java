/*
 * Shows a list of charging records in a RecyclerView, choosing one of four row layouts for each
 * record. getItemViewType maps a record's device type to a layout code, and onCreateViewHolder
 * inflates that layout into the matching holder. onBindViewHolder, which receives the holder for
 * the same position, fills in the texts and decides which action buttons are shown. Taps go to a
 * single OnItemClickListener as the record and, for bike and cabinet rows, a code saying which
 * part was tapped. setOnItemClickListener must be called before rows can be tapped, because every
 * click handler calls the listener directly.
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

public class OneAdapter extends RecyclerView.Adapter {
    private static final String TAG = "OneAdapter";
    Context context;
    /**
     * Held by reference, not copied, so changes the caller makes to this list appear after a
     * RecyclerView notify call. getItemCount and every bind read it directly.
     */
    private final List<ChargingListBean.DataBean.RecordsBean> dataList;
    /**
     * Row layout codes shared by getItemViewType and onCreateViewHolder; both compare them by
     * value, so the four must stay distinct.
     */
    public static int BIKE = 0;
    public static int CAR = 1;
    public static int CABINET = 2;
    public static int OTHER = 3;
    public OneAdapter(Context context, List<ChargingListBean.DataBean.RecordsBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type gets its own layout and holder class. getItemViewType returns only these
        // four codes, so one branch matches every type this adapter produces. Inflating with
        // attachToRoot false lets RecyclerView attach the row itself.
        Log.e(TAG, "onCreateViewHolder: " + viewType);
        if (viewType == BIKE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_charging_bike, parent, false);
            return new MyViewHolderBike(view);
        } else if (viewType == CAR) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_charging_car, parent, false);
            return new MyViewHolderCar(view);
        } else if (viewType == CABINET) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_charging_cabinet, parent, false);
            return new MyViewHolderCabinet(view);
        } else if (viewType == OTHER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_charging_other, parent, false);
            return new MyViewHolderOther(view);
        }

        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // DC and AC car piles share the CAR layout. For example, a record whose device type equals
        // CHARGING_CABINET's code returns CABINET (2) and gets item_charging_cabinet. A type
        // matching none of the four enum codes falls through to OTHER (3).
        int deviceType = dataList.get(position).getDeviceType();

        if (deviceType == DeviceTypeEnum.DC_CAR_CHARGING_PILE.getCode()
                || deviceType == DeviceTypeEnum.AC_CAR_CHARGING_PILE.getCode()) {
            Log.e(TAG, "getItemViewType: 直流或交流桩");
            return CAR;
        } else if (deviceType == DeviceTypeEnum.CHARGING_CABINET.getCode()) {
            Log.e(TAG, "getItemViewType: 充电柜");
            return CABINET;
        } else if (deviceType == DeviceTypeEnum.CHARGING_PILE.getCode()) {
            Log.e(TAG, "getItemViewType: 电瓶车");
            return BIKE;
        }
        Log.e(TAG, "getItemViewType: 充电设备");
        return OTHER;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItemViewType is called again here only for the log line; the branches below test the
        // holder's class instead.
        Log.e(TAG, "onBindViewHolder: " + getItemViewType(position));


        ChargingListBean.DataBean.RecordsBean recordBean = dataList.get(position);
        String deviceName = recordBean.getDeviceName();
        // The amount is formatted by NumberUtil.yuanNumber and shown with the 元 suffix in all four
        // row kinds.
        String money = NumberUtil.yuanNumber (recordBean.getChargingActualMoney ( ));

        String createTime = recordBean.getCreateTime();

        int deviceRefundTime = recordBean.getDeviceRefundTime ( );


        // This single flag, computed from the record's create time and device refund time, chooses
        // both the labels and the click codes of the bike and cabinet buttons.
        boolean isSuspension = DateUtils.compareIsInTime ( createTime,deviceRefundTime);




        int deviceBillingType = recordBean.getDeviceBillingType ( );
        int payType = recordBean.getPayType ( );

        recordBean.getChargingActualAmount ( );

        Integer useTime = recordBean.getUseTime ( );




        if (holder instanceof MyViewHolderBike) {
            MyViewHolderBike viewHolder = (MyViewHolderBike) holder;
            viewHolder.tvTitle.setText(deviceName);
            viewHolder.tvStartIme.setText(createTime);
            viewHolder.tvMoney.setText(money+"元");
            viewHolder.tvChargeState.setTextColor(context.getResources().getColor(R.color.green));


            //隐藏结束时间
            viewHolder.llEndTime.setVisibility(View.GONE);
            //中间位置
            if (isSuspension) {
                // Both branches set the visibility of tvOne and tvTwo because holders are
                // recycled: a row last bound with the flag set would otherwise keep showing its
                // buttons. With the flag set, tvTwo shows the restart label and is hidden only
                // when deviceBillingType is 2.
                viewHolder.tvOne.setVisibility(View.VISIBLE);
                //计费方式为2时隐藏最右按钮
                if (deviceBillingType!=2) {
                    viewHolder.tvTwo.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.tvTwo.setVisibility (View.GONE);
                }
                viewHolder.tvTwo.setText("重新启动");
            } else {

                //中间位置是隐藏的
                //隐藏第一个按钮
                viewHolder.tvOne.setVisibility(View.INVISIBLE);
                //这些计费或支付方式下不显示远程续充
                if (deviceBillingType == 1 || deviceBillingType == 3 || deviceBillingType == 4 || payType == 8||payType == 9||payType == 10) {
                    // INVISIBLE rather than GONE keeps the button's space, so the row layout does
                    // not shift. For example, deviceBillingType 0 with payType 1 shows the remote
                    // top-up button, while payType 9 hides it whatever the billing type.
                    viewHolder.tvTwo.setVisibility(View.INVISIBLE);
                } else {

                    viewHolder.tvTwo.setVisibility(View.VISIBLE);
                    viewHolder.tvTwo.setText("远程续充");
                }
            }

            // Listeners are replaced on every bind, so each lambda captures the record at the
            // current position. The bike codes are 0 for the row, 1 for tvOne, and for tvTwo
            // either 2 when the flag is set or 3 otherwise, which matches the label chosen above.
            viewHolder.itemView.setOnClickListener(v -> {

                onItemClickListener.onBikeItemClick(recordBean, 0);
            });
            viewHolder.tvOne.setOnClickListener(v -> {
                onItemClickListener.onBikeItemClick(recordBean, 1);
            });
            if (isSuspension) {
                viewHolder.tvTwo.setOnClickListener(v -> {
                    onItemClickListener.onBikeItemClick(recordBean, 2);
                });//重新启动
            } else {

                viewHolder.tvTwo.setOnClickListener(v -> {
                    onItemClickListener.onBikeItemClick(recordBean, 3);
                });//远程续充
            }

        } else if (holder instanceof MyViewHolderCar) {
            MyViewHolderCar viewHolder = (MyViewHolderCar) holder;
            viewHolder.tvTitle.setText(deviceName);
            viewHolder.tvStartIme.setText(createTime);
            viewHolder.tvMoney.setText(money+"元");
            // useTime is joined with the minutes suffix as it is.
            viewHolder.tvChargeTime.setText (""+useTime+"分钟");

            viewHolder.tvChargeState.setTextColor(context.getResources().getColor(R.color.green));
            viewHolder.itemView.setOnClickListener(v -> {
                onItemClickListener.onCarItemClick(recordBean);
            });
            //隐藏结束时间
            viewHolder.llEndTime.setVisibility(View.GONE);
        } else if (holder instanceof MyViewHolderCabinet) {
            MyViewHolderCabinet viewHolder = (MyViewHolderCabinet) holder;
            viewHolder.tvTitle.setText(deviceName);
            viewHolder.tvStartTime.setText(createTime);

            viewHolder.tvMoney.setText(money+"元");
            viewHolder.tvChargeState.setTextColor(context.getResources().getColor(R.color.green));


            //隐藏结束时间
            viewHolder.llEndTime.setVisibility(View.GONE);
            //中间位置
            if (isSuspension) {
                // Only tvOne's visibility and tvTwo's label depend on the flag here; tvTwo keeps
                // the visibility it has in the layout. The click codes follow the bike rows: 0 for
                // the row, 1 for tvOne, 2 for the retry label and 3 for the take-out label.
                viewHolder.tvOne.setVisibility(View.VISIBLE);
                viewHolder.tvTwo.setText("柜门未打开，重新尝试");
            } else {
                //中间位置是隐藏的
                viewHolder.tvOne.setVisibility(View.INVISIBLE);
                viewHolder.tvTwo.setText("取出电瓶");
            }


            viewHolder.itemView.setOnClickListener(v -> {
                onItemClickListener.onCabinetClick(recordBean, 0);
            });
            viewHolder.tvOne.setOnClickListener(v -> {
                onItemClickListener.onCabinetClick(recordBean, 1);
            });
            if (isSuspension) {
                viewHolder.tvTwo.setOnClickListener(v -> {
                    onItemClickListener.onCabinetClick(recordBean, 2);
                });//柜门未打开，重新尝试
            } else {

                viewHolder.tvTwo.setOnClickListener(v -> {
                    onItemClickListener.onCabinetClick(recordBean, 3);
                });//取出电瓶
            }


        } else if (holder instanceof MyViewHolderOther) {
            MyViewHolderOther viewHolder = (MyViewHolderOther) holder;
            viewHolder.tvTitle.setText(deviceName);
            viewHolder.tvStartIme.setText(createTime);
            viewHolder.tvMoney.setText(money+"元");

            viewHolder.tvChargeState.setTextColor(context.getResources().getColor(R.color.green));
            //隐藏结束时间
            viewHolder.llEndTime.setVisibility(View.GONE);
            // Car and other rows report only the record, with no part code.
            viewHolder.itemView.setOnClickListener(v -> {
                onItemClickListener.onOtherClick(recordBean);
            });
        }

    }


    @Override
    public int getItemCount() {
        // One row for each record in the shared list; an empty list shows no rows.
        return dataList.size();
    }

    //        充电中设备item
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


        /**
         * The fields are filled through OneAdapter$MyViewHolderBike$$ViewBinder, which requires
         * each of them to be present in item_charging_bike.
         */
        public MyViewHolderBike(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //        充电中设备item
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

        /**
         * The fields are filled through OneAdapter$MyViewHolderCar$$ViewBinder from
         * item_charging_car; this holder has no tvOne or tvTwo.
         */
        public MyViewHolderCar(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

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


        /**
         * The fields are filled through OneAdapter$MyViewHolderCabinet$$ViewBinder from
         * item_charging_cabinet.
         */
        public MyViewHolderCabinet(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class MyViewHolderOther extends RecyclerView.ViewHolder {

        View topLine;
        LinearLayout llColorLeft;
        TextView tvTitle;
        TextView tvChargeState;
        TextView tvStartIme;
        TextView tvEndTime;
        TextView tvMoney;
        LinearLayout llEndTime;

        /**
         * The fields are filled through OneAdapter$MyViewHolderOther$$ViewBinder from
         * item_charging_other.
         */
        public MyViewHolderOther(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * There is a single receiver for all rows; a later call to setOnItemClickListener replaces it
     * for clicks made from then on.
     */
    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * pos is 0 for the whole row, 1 for the first button, and 2 or 3 for the second button
         * depending on the record's time flag; onCabinetClick uses the same codes.
         */
        void onBikeItemClick(ChargingListBean.DataBean.RecordsBean recordsBean, int pos);

        void onCarItemClick(ChargingListBean.DataBean.RecordsBean recordsBean);


        void onCabinetClick(ChargingListBean.DataBean.RecordsBean recordsBean, int pos);

        void onOtherClick(ChargingListBean.DataBean.RecordsBean recordsBean);


    }
}
