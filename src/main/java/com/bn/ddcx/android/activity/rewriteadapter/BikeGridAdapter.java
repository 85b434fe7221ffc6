/*
 * Shows the charging bays of one device as a RecyclerView grid and reports taps to a listener.
 * getItemViewType sorts each bay into busy-long, busy-short, empty or broken from its state and
 * time left. onBindViewHolder works that type out again and uses it to pick the overlay and colors
 * of the cell. Every type uses the same item_cabinet layout, so the type only steers binding.
 * setSelected and setChargingType change fields that later binds read, and onClick gets the row
 * from the position tag that binding stores on the item view.
 */
package com.bn.ddcx.android.activity.rewriteadapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.activity.beanrewrite.DeviceDetailBean;

import java.util.List;

/**
 * 充电列表里用的充电仓库
 */
public class BikeGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context mcontext;    //上下文
    private LayoutInflater mLayoutInflater;
    /**
     * Position of the bay the user picked. At -1 it matches no position, so no cell is highlighted
     * until setSelected is called.
     */
    private int selectedpos = -1;
    /**
     * These four values are everything getItemViewType can return, and each one has its own branch
     * in onBindViewHolder.
     */
    public static final int TYPE_BUSY_LONG = 0;  //忙状态-还需要时间长
    public static final int TYPE_BUSY_SHORT = 1; //忙状态-还需要时间短
    public static final int TYPE_EMPTY = 2;  //空仓
    public static final int TYPE_BAD = 3;  //坏仓位

    private List<DeviceDetailBean.DataBean.DeviceWaysBean> dataList;
    /**
     * When this is 1, a busy-long bay that isn't the user's shows "已占用" and hides the time tip;
     * any other value shows the minutes left. The value is only read while binding, and the setter
     * doesn't refresh the list.
     */
    private int chargingType;

    public void setChargingType(int chargingType) {
        this.chargingType = chargingType;
    }


    /**
     * The caller's list is stored as given, so later changes to it show only after the owner calls
     * a notify method. The inflater is made once here and reused for every cell.
     */
    public BikeGridAdapter(Context mcontext, List<DeviceDetailBean.DataBean.DeviceWaysBean> dataList) {
        this.dataList = dataList;
        this.mcontext = mcontext;
        this.mLayoutInflater = LayoutInflater.from(mcontext);
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer position written at the end of onBindViewHolder. Taps made while
        // no listener is set are ignored.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    /**
     * State 1 is busy and is split by time left, state 2 is empty, and every other state is
     * broken. For example, state 1 with 12 or 0 minutes gives TYPE_BUSY_LONG, state 1 with 5 gives
     * TYPE_BUSY_SHORT, and state 3 gives TYPE_BAD.
     */
    @Override
    public int getItemViewType(int position) {
        int state = dataList.get(position).getState();
        float time = dataList.get(position).getTimeLeft();
        if (state == 1) {
            if (time >= 10||time==0) {
                return TYPE_BUSY_LONG;
            } else if (time>0&& time< 10) {
                return TYPE_BUSY_SHORT;
            }
        } else if (state == 2) {
            return TYPE_EMPTY;
        } else {
            return TYPE_BAD;
        }
        // Reached for state 1 with a negative time left, which is then drawn as busy-long.
        return TYPE_BUSY_LONG;
    }


    /**
     * 创建ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // All four view types share one layout, so a recycled holder can be bound to any kind of
        // bay. That is why each bind branch resets the overlays it doesn't use.
        View view = mLayoutInflater.inflate(R.layout.item_cabinet, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);
        // One listener, the adapter itself, serves every cell. The row is read from the view tag
        // at tap time and not fixed here, because the holder is later reused for other positions.
        view.setOnClickListener(this);

        return viewHolder;
    }

    /**
     * 设置值
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the data and not taken from the holder, so the cell
        // follows the bay's current state and time.
        int type = getItemViewType(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        DeviceDetailBean.DataBean.DeviceWaysBean deviceWays = dataList.get(position);
        viewHolder.tvNum.setText(deviceWays.getDeviceWayId() + "");
        if (type == TYPE_EMPTY) {    //空仓
            viewHolder.rlError.setVisibility(View.GONE);
            viewHolder.rlBusyOther.setVisibility(View.GONE);
            viewHolder.rlBusyMine.setVisibility(View.GONE);
            // Only the selected empty bay gets the filled label background and white text. Both
            // branches set tvFree's background and color in full, because a recycled holder may
            // still carry the other style.
            if (position == selectedpos) {
                viewHolder.itemForcharging.setBackgroundResource(R.drawable.shape_button_stroke);
                viewHolder.tvNum.setTextColor(mcontext.getResources().getColor(R.color.colorAccent));
                viewHolder.tvFree.setBackground(mcontext.getResources().getDrawable(R.drawable.shape_blue_helf_bottom));
                viewHolder.tvFree.setTextColor(mcontext.getResources().getColor(R.color.white));
            } else {
                viewHolder.itemForcharging.setBackgroundResource(R.drawable.shape_button_stroke);
                viewHolder.tvNum.setTextColor(mcontext.getResources().getColor(R.color.colorAccent));
                viewHolder.tvFree.setBackgroundColor(Color.argb(0, 0, 0, 0));
                viewHolder.tvFree.setTextColor(mcontext.getResources().getColor(R.color.blue));
            }
        } else if (type == TYPE_BUSY_LONG) {  //忙状态，需要的时间较长

            viewHolder.tvNum.setTextColor(mcontext.getResources().getColor(R.color.colorAccent));
            viewHolder.itemForcharging.setBackgroundResource(R.drawable.bg_whitebtn_r6);
            viewHolder.rlError.setVisibility(View.GONE);

            // A null transaction id shows the other-user overlay. A non-null one shows the user's
            // own overlay with the charging animation.
            if (deviceWays.getTranId() == null) {
                if (chargingType == 1) {   //只显示已占用，不显示剩余时间
                    viewHolder.rlBusyOther.setVisibility(View.VISIBLE);
                    viewHolder.rlBusyMine.setVisibility(View.GONE);
                    viewHolder.tvTipOther.setVisibility(View.INVISIBLE);
                    viewHolder.tvTimeLeft.setText("已占用");
                } else {  //显示剩余时间
                    viewHolder.rlBusyOther.setVisibility(View.VISIBLE);
                    viewHolder.rlBusyMine.setVisibility(View.GONE);
                    viewHolder.tvTipOther.setVisibility(View.VISIBLE);
                    viewHolder.tvTimeLeft.setText("剩" + deviceWays.getTimeLeft() + "分");
                }
            } else {
                viewHolder.rlBusyOther.setVisibility(View.GONE);
                viewHolder.rlBusyMine.setVisibility(View.VISIBLE);
                viewHolder.imageCharging.setBackgroundResource(R.drawable.battery_white_images);
                // The cast works only while battery_white_images is an animation drawable.
                // setOneShot(false) makes it loop, and it is started again on every bind of such a
                // cell.
                AnimationDrawable animationDrawable = (AnimationDrawable) viewHolder.imageCharging.getBackground();
                animationDrawable.setOneShot(false);
                animationDrawable.start();
            }
        } else if (type == TYPE_BUSY_SHORT) {  //忙状态，需要的时间较短
            viewHolder.tvNum.setTextColor(mcontext.getResources().getColor(R.color.colorAccent));
            viewHolder.itemForcharging.setBackgroundResource(R.drawable.bg_whitebtn_r6);
            viewHolder.rlError.setVisibility(View.GONE);
            // Unlike the long case, chargingType is not checked here, so short waits always show
            // the minutes left.
            if (deviceWays.getTranId() == null) {
                viewHolder.rlBusyOther.setVisibility(View.VISIBLE);
                viewHolder.rlBusyMine.setVisibility(View.GONE);
                viewHolder.tvTipOther.setVisibility(View.VISIBLE);
                viewHolder.tvTimeLeft.setText("剩" + deviceWays.getTimeLeft() + "分");
            } else {    //是我的
                viewHolder.rlBusyOther.setVisibility(View.GONE);
                viewHolder.rlBusyMine.setVisibility(View.VISIBLE);
                viewHolder.imageCharging.setBackgroundResource(R.drawable.battery_white_images);
                AnimationDrawable animationDrawable = (AnimationDrawable) viewHolder.imageCharging.getBackground();
                animationDrawable.setOneShot(false);
                animationDrawable.start();
            }
        } else if (type == TYPE_BAD) {
            viewHolder.tvNum.setTextColor(mcontext.getResources().getColor(R.color.colorAccent));
            viewHolder.itemForcharging.setBackgroundResource(R.drawable.bg_whitebtn_r6);
            viewHolder.rlError.setVisibility(View.VISIBLE);
            viewHolder.rlBusyOther.setVisibility(View.GONE);
            viewHolder.rlBusyMine.setVisibility(View.GONE);
            // The broken overlay repeats the bay number in its own text view.
            viewHolder.tvNumError.setText(deviceWays.getDeviceWayId() + "");
        }
        // Written last, so onClick gets the position this holder was bound for. It is written
        // again on every bind because holders move between positions.
        viewHolder.itemView.setTag(position);
    }

    /**
     * 设置选择的仓位
     */
    public void setSelected(int pos) {
        // Redraws every cell so the old selection loses its highlight and the new one gains it.
        // The highlight is only drawn for empty bays, so picking any other bay leaves nothing
        // highlighted.
        this.selectedpos = pos;
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_num)
        TextView tvNum;//空仓仓位的位置
        @Bind(R.id.ll_empty)
        LinearLayout rlEmpty;
        @Bind(R.id.tv_tip_other)
        TextView tvTipOther;//描述
        @Bind(R.id.rl_busy_other)
        LinearLayout rlBusyOther;

        @Bind(R.id.tv_tip_mine)
        TextView tvTipMine;
        @Bind(R.id.ll_busy_mine)
        LinearLayout rlBusyMine;

        @Bind(R.id.tv_tip_error)
        TextView tvTipError;
        @Bind(R.id.rl_error)
        LinearLayout rlError;   //坏仓时显示

        @Bind(R.id.item_forcharging)
        RelativeLayout itemForcharging;//设置背景改变colr,文字颜色
        @Bind(R.id.tv_num_error)
        TextView tvNumError;

        @Bind(R.id.img_charging)
        ImageView imageCharging;

        @Bind(R.id.tv_time_left)
        TextView tvTimeLeft;

        @Bind(R.id.tv_free)
        TextView tvFree;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stays null until setOnItemClickListener runs. onClick checks for null, so taps before then
     * do nothing.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public int getItemCount() {
        // Reads the size of the list each time it is called, so the count follows changes the
        // owner makes to that list.
        return dataList.size();
    }

}
