/*
 * Shows finished charging orders in a RecyclerView, using a different row layout for bike, car and
 * cabinet devices. getItemViewType turns each record's device type into one of three view-type
 * codes. onCreateViewHolder inflates the matching layout and holder, whose constructor binds its
 * views, and onBindViewHolder writes the record's name, times, amount and state into it. Each
 * row's click forwards the bound record to the single OnItemClickListener, which is read at tap
 * time, so it must be set before any tap.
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
import com.bn.ddcx.android.activity.enums.ChargeState;
import com.bn.ddcx.android.activity.enums.DeviceTypeEnum;
import com.bn.ddcx.android.activity.enums.OrderState;
import com.bn.ddcx.android.utils.NumberUtil;

import java.util.List;

public class TwoAdapter extends RecyclerView.Adapter {
    private static final String TAG = "OneAdapter";
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder. The three
     * values must stay distinct, or two row types would share one layout.
     */
    public static int BIKE = 0;
    public static int CAR = 1;
    public static int CABINET = 2;
    Context context; // 上下文对象
    /**
     * Holds the caller's list itself, not a copy, so changes to it show up once the caller
     * notifies the adapter.
     */
    private final List<ChargingListBean.DataBean.RecordsBean> dataList; // 数据集合
    /**
     * Read inside each row's click handler when the row is tapped; it stays null until
     * setOnItemClickListener is called.
     */
    OnItemClickListener onItemClickListener;

    /**
     * 本类的构造函数
     *
     * @param context  上下文参数
     * @param dataList 列表数据
     */
    public TwoAdapter(Context context, List<ChargingListBean.DataBean.RecordsBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * 创建自定义的 MyViewHolder对象视图
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.e(TAG, "onCreateViewHolder: " + viewType);
        // viewType comes from getItemViewType, so it is BIKE, CAR or CABINET. Inflating with
        // attachToRoot false lets parent supply layout params while RecyclerView adds the view
        // itself.
        if (viewType == BIKE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_charging_bike, parent, false);
            return new MyViewHolderBike(view);
        } else if (viewType == CAR) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_charging_car, parent, false);
            return new MyViewHolderCar(view);
        } else if (viewType == CABINET) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_charging_cabinet, parent, false);
            return new MyViewHolderCabinet(view);
        }
        // Reached only for a code other than the three above, which getItemViewType does not
        // produce.
        return null;
    }

    /**
     * 判断显示哪个item
     *
     * @param position 列表位置
     */
    @Override
    public int getItemViewType(int position) {
        ChargingListBean.DataBean.RecordsBean recordsBean = dataList.get(position);
        int deviceType = recordsBean.getDeviceType();
        // Only DC and AC car piles count as cars, and only the charging cabinet code counts as a
        // cabinet. Every other device type, including unknown ones, falls through to the bike
        // layout. For example, a record whose type equals DC_CAR_CHARGING_PILE's code gets CAR and
        // so the item_charging_car layout.
        if (deviceType == DeviceTypeEnum.DC_CAR_CHARGING_PILE.getCode() || deviceType == DeviceTypeEnum.AC_CAR_CHARGING_PILE.getCode()) { //汽车
            Log.e(TAG, "getItemViewType: " + "直流或交流桩");
            return CAR;
        } else if (deviceType == DeviceTypeEnum.CHARGING_CABINET.getCode()) { //充电柜
            Log.e(TAG, "getItemViewType: " + "充电柜");
            return CABINET;
        } else { //电瓶车
            Log.e(TAG, "getItemViewType: " + "电瓶车或充电设备");
            return BIKE;
        }

    }

    /**
     * 为自定义的 MyViewHolder对象视图设置数据绑定
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Calls getItemViewType a second time only for logging; the holder's class, not this
        // value, chooses the branch below.
        Log.e(TAG, "onBindViewHolder: " + getItemViewType(position));
        //此数据适用于三种类型
        ChargingListBean.DataBean.RecordsBean recordsBean = dataList.get(position);
        String deviceName = recordsBean.getDeviceName(); // 设备名称
        // The converted amount is shown with 元 appended in every branch.
        String money = NumberUtil.yuanNumber(recordsBean.getChargingActualMoney()); //转为元为单位

        //时间
        String createTime = recordsBean.getCreateTime(); // 创建时间
        String endTime = recordsBean.getEndTime(); // 结束时间

        int status = recordsBean.getStatus(); // 订单状态
        int errType = recordsBean.getErrType(); //充电状态 7完成
        // Shown only in the car row. A null value prints as null followed by 分钟, because string
        // concatenation does not unbox it.
        Integer useTime = recordsBean.getUseTime(); //使用时间 分钟单位


        if (holder instanceof MyViewHolderBike) { // 电瓶车设备
            MyViewHolderBike myViewHolderBike = (MyViewHolderBike) holder;
            myViewHolderBike.tvTitle.setText(deviceName); //标题
            myViewHolderBike.tvStartIme.setText(createTime); // 开始时间
            myViewHolderBike.tvEndTime.setText(endTime); //结束时间
            myViewHolderBike.tvMoney.setText(money + "元"); // 总计多少钱

            // Background, hidden extra labels and state colour are set on every bind because
            // holders are reused across positions. A recycled row must not keep an older record's
            // look.
            myViewHolderBike.llColorLeft.setBackgroundResource(R.drawable.shape_blue_simple_helf);
            myViewHolderBike.tvOne.setVisibility(View.GONE);
            myViewHolderBike.tvTwo.setVisibility(View.GONE);
            myViewHolderBike.tvChargeState.setTextColor(context.getResources().getColor(R.color.text_state));

            // State text depends on both codes. Paid with errType equal to STATE_7 gives 充电完成,
            // paid with any other errType gives 充电结束, and any unpaid status gives 取消充电.
            if (status == OrderState.HAS_PAY.getStatus()) { // 已支付
                if (errType == ChargeState.STATE_7.getStatus()) { //充电完成
                    myViewHolderBike.tvChargeState.setText("充电完成");
                } else {
                    myViewHolderBike.tvChargeState.setText("充电结束");
                }
            } else {
                myViewHolderBike.tvChargeState.setText("取消充电");

            }


            // The lambda captures this position's record and passes 0 as the position, not the row
            // index.
            myViewHolderBike.itemView.setOnClickListener(v -> {
                onItemClickListener.onBikeItemClick(recordsBean, 0);
            });

            //汽车的
        } else if (holder instanceof MyViewHolderCar) {
            MyViewHolderCar myViewHolderCar = (MyViewHolderCar) holder;
            myViewHolderCar.tvTitle.setText(deviceName); //标题
            myViewHolderCar.tvStartIme.setText(createTime); // 开始时间
            myViewHolderCar.tvEndIme.setText(endTime); //结束时间
            myViewHolderCar.tvMoney.setText(money + "元"); // 总计多少钱

            myViewHolderCar.itemView.setOnClickListener(v -> {
                onItemClickListener.onCarItemClick(recordsBean);
            });
            myViewHolderCar.llColorLeft.setBackgroundResource(R.drawable.bg_ll_orange_simple_r10);
            // Car rows show 充电结束 whatever the status and errType values are.
            myViewHolderCar.tvChargeState.setText("充电结束");
            myViewHolderCar.tvChargeTime.setText(useTime + "分钟");
            myViewHolderCar.tvChargeState.setTextColor(context.getResources().getColor(R.color.text_state));

            //充电柜
        } else if (holder instanceof MyViewHolderCabinet) {
            MyViewHolderCabinet viewHolderCabinet=(MyViewHolderCabinet)holder;
            viewHolderCabinet.tvTitle.setText(deviceName); //标题
            viewHolderCabinet.tvStartTime.setText(createTime); // 开始时间
            viewHolderCabinet.tvEndTime.setText(endTime); //结束时间
            viewHolderCabinet.tvMoney.setText(money + "元");

            // Same per-bind reset as the bike row, for the same reuse reason.
            viewHolderCabinet.llColorLeft.setBackgroundResource(R.drawable.shape_blue_simple_helf);
            viewHolderCabinet.tvOne.setVisibility(View.GONE);
            viewHolderCabinet.tvTwo.setVisibility(View.GONE);
            viewHolderCabinet.tvChargeState.setTextColor(context.getResources().getColor(R.color.text_state));

            // Like the bike row, this passes the captured record and a fixed 0.
            viewHolderCabinet.itemView.setOnClickListener(v -> {
                onItemClickListener.onCabinetClick(recordsBean, 0);
            });

            // Same three-way state rule as the bike row.
            if (status == OrderState.HAS_PAY.getStatus()) { // 已支付
                if (errType == ChargeState.STATE_7.getStatus()) { //充电完成
                    viewHolderCabinet.tvChargeState.setText("充电完成");
                } else {
                    viewHolderCabinet.tvChargeState.setText("充电结束");
                }
            } else {
                viewHolderCabinet.tvChargeState.setText("取消充电");
            }
        }


    }


    @Override
    public int getItemCount() {
        // Counts the shared list directly, so the count follows the caller's list.
        return dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Replaces any earlier listener. Rows already bound use the new one on their next tap,
        // because the handlers read this field at that moment.
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 汽车订单视图
     */
    class MyViewHolderCar extends RecyclerView.ViewHolder {
        /**
         * These fields are set by the car binder from item_charging_car and cleared by its unbind.
         */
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
            // Fills the fields above from view through ButterKnife's binder for this class. A
            // layout lacking any bound id fails here, when the holder is created.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 电瓶车 内部MyViewHolder用于实例化控件
     */
    class MyViewHolderBike extends RecyclerView.ViewHolder {
        View topLine; // 线
        LinearLayout llColorLeft; //左边颜色展示视图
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
            // Binds through the bike binder, which also requires tv_one and tv_two, views the car
            // layout does not need.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 充电柜 内部MyViewHolder用于实例化控件
     */
    class MyViewHolderCabinet extends RecyclerView.ViewHolder {
        View topLine; // 线
        LinearLayout llColorLeft; //左边颜色展示视图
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
            // Binds through the cabinet binder, which looks up tv_start_time rather than the bike
            // row's tv_start_ime.
            ButterKnife.bind(this, view);
        }
    }

    //添加回调接口
    public interface OnItemClickListener {
        /**
         * The bike and cabinet callbacks receive the record plus a position argument that the
         * adapter always sets to 0; the car callback gets only the record.
         */
        void onBikeItemClick(ChargingListBean.DataBean.RecordsBean data, int position);

        void onCabinetClick(ChargingListBean.DataBean.RecordsBean data, int position);

        void onCarItemClick(ChargingListBean.DataBean.RecordsBean data);
    }
}
