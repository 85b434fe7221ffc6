/*
 * A RecyclerView adapter that sorts each DeviceWays entry into one of four view types by its state
 * and time left, inflates a matching layout, and binds the way id into it. For idle entries it
 * also draws selected or unselected styling according to selectedpos. The adapter is the click
 * listener of every row view: onBindViewHolder stores the bound position in the row's tag, and
 * onClick reads it back and forwards it to the OnItemClickListener. Clicking does not change the
 * selection; the caller calls setSelected, which rebinds every row.
 */
package com.bn.ddcx.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.bean.DeviceWays;

import java.util.List;

//RecyclerView复用优化adapter
public class RecyclerViewAdapter extends RecyclerView.Adapter implements View.OnClickListener{

    //数据源
    private List<DeviceWays> dataList;
    //LayoutInflater，用于加载布局
    private LayoutInflater mLayoutInflater;

    private Context mcontext;

    /**
     * Row index drawn as selected. The value -1 matches no position, so no row starts selected;
     * only TYPE_EMPTY rows compare against it.
     */
    private int selectedpos = -1;//默认未选中

    //设置空闲，正在使用，损坏设备的标识
    public static final int TYPE_BUSY_LONG = 0;
    /**
     * The four values are the view types returned by getItemViewType and accepted by
     * onCreateViewHolder.
     */
    public static final int TYPE_BUSY_SHORT = 1;
    public static final int TYPE_EMPTY = 2;
    public static final int TYPE_BAD = 3;

    public RecyclerViewAdapter(Context context, List<DeviceWays> mList) {
        this.dataList = mList;
        mcontext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    //数据源的数量
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * 根据设备状态和剩余时间返回复用类型
     */
    @Override
    public int getItemViewType(int position) {
        // State 1 is busy, split by time left. Values above 0 and below 10 give TYPE_BUSY_SHORT. A
        // value of exactly 0, or 10 and above, gives TYPE_BUSY_LONG, and so does a negative value,
        // via the final return. State 2 gives TYPE_EMPTY, and every other state gives TYPE_BAD.
        // Example: state 1 with 5.5 gives SHORT; state 1 with 10 gives LONG.
        int state = dataList.get(position).getState();
        float timeLeft = dataList.get(position).getTimeLeft();
        if(state == 1) {
            //忙碌的时候有两种状态需要展示，只有剩余时间在0到10之间才算短时忙碌
            if ( timeLeft >= 10 || timeLeft == 0 ){
                return TYPE_BUSY_LONG;
            }else if(timeLeft > 0 && timeLeft <10){
                return TYPE_BUSY_SHORT;
            }
            return TYPE_BUSY_LONG;
        }else if(state==2) {
            return TYPE_EMPTY;
        }
        return TYPE_BAD;
    }


    //为每个item创建对应类型的布局并注册点击事件
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // 先加载item的布局配置
        if (viewType == TYPE_EMPTY) { // 空闲的设备
            View view = mLayoutInflater.inflate(R.layout.item_empty_recview, parent, false);
            ViewHolder01 holder01 = new ViewHolder01(view);

            //将创建的View注册点击事件
            view.setOnClickListener(this);
            return holder01;
        } else if (viewType == TYPE_BUSY_LONG) { // 剩余时间较长的忙碌设备
            View view = mLayoutInflater.inflate(R.layout.item_longbusy_recview, parent, false);
            ViewHolder02 holder02 = new ViewHolder02(view);

            //将创建的View注册点击事件
            view.setOnClickListener(this);
            return holder02;
        } else if (viewType == TYPE_BUSY_SHORT) { // 剩余时间小于10的忙碌设备
            // The short-busy type inflates the long-busy layout but wraps it in its own holder
            // class, so the two types are pooled separately and bound through different instanceof
            // branches.
            View view = mLayoutInflater.inflate(R.layout.item_longbusy_recview, parent, false);
            ViewHolder03 holder03 = new ViewHolder03(view);

            //将创建的View注册点击事件
            view.setOnClickListener(this);
            return holder03;
        } else if (viewType == TYPE_BAD) { // 损坏的设备
            View view = mLayoutInflater.inflate(R.layout.item_bad_recview, parent, false);
            ViewHolder04 holder04 = new ViewHolder04(view);

            //将创建的View注册点击事件
            view.setOnClickListener(this);
            return holder04;
        }

        // getItemViewType returns only the four constants handled above, so this line is reached
        // only for a view type from outside this adapter.
        return null;
    }


    //对RecyclerView的子项进行赋值 加载数据（View已经存在）(复用时候，此处只进行数据更新)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class decides how a row is bound. For idle rows, both branches set the
        // text, both colours and the background, so a reused view never keeps the previous row's
        // selection styling. Every branch then stores the position in the itemView tag for
        // onClick.
        if (holder instanceof ViewHolder01) {

            //在这里判断点击状态，并赋予点击的View背景和字体颜色的变化
            if (position== selectedpos) {
                ((ViewHolder01) holder).gettv_num01().setTextColor(Color.WHITE);
                ((ViewHolder01) holder).gettv_num01().setText(dataList.get(position).getDeviceWayId() + "");

                ((ViewHolder01) holder).gettv_status().setTextColor(Color.WHITE);
                ((ViewHolder01) holder).gettv_status().setText("已选中");
                ((ViewHolder01) holder).rlbackground.setBackgroundResource(R.drawable.bg_color_click);
            }else {
                ((ViewHolder01) holder).gettv_num01().setTextColor(Color.parseColor("#3F88FB"));
                ((ViewHolder01) holder).gettv_num01().setText(dataList.get(position).getDeviceWayId() + "");

                ((ViewHolder01) holder).gettv_status().setTextColor(Color.parseColor("#3F88FB"));
                ((ViewHolder01) holder).gettv_status().setText("可充电");

                ((ViewHolder01) holder).rlbackground.setBackgroundResource(R.drawable.bg_color_noused);
            }
        } else if (holder instanceof ViewHolder02) {
            ((ViewHolder02) holder).tv_num01.setText(dataList.get(position).getDeviceWayId() + "");
        } else if (holder instanceof ViewHolder03) {
            Math.ceil((double) dataList.get(position).getTimeLeft());

            ((ViewHolder03) holder).tv_num01.setText(dataList.get(position).getDeviceWayId() + "");

        } else if (holder instanceof ViewHolder04) {
            ((ViewHolder04) holder).tv_num01.setText(dataList.get(position).getDeviceWayId() + "");

        }

        //通过setTag()方法保存位置，点击时取出
        holder.itemView.setTag(position);
    }

    /**
     * 绑定点击保存点击效果
     */
    public void setSelected(int pos){
        // A full notifyDataSetChanged rebinds every row, so the old selection reverts along with
        // the new one being drawn. Example: moving from 3 to 5 redraws row 3 as "可充电" and row 5 as
        // "已选中", provided both are TYPE_EMPTY rows.
        this.selectedpos = pos;

        notifyDataSetChanged();

    }

    // 自定义的ViewHolder_01，持有每个Item的的所有界面元素
    public class ViewHolder01 extends RecyclerView.ViewHolder {

        private TextView tv_num01;
        private TextView tv_status;

        private RelativeLayout rlbackground;

        /**
         * Looks up the child views once per holder, so onBindViewHolder only sets their values.
         */
        public ViewHolder01(View view){
            super(view);

            tv_num01 = (TextView)view.findViewById(R.id.tv_num01);
            tv_status = (TextView)view.findViewById(R.id.tv_status);

            rlbackground = (RelativeLayout)view.findViewById(R.id.rl_background);
        }

        public TextView gettv_num01(){
            return tv_num01;
        }

        public TextView gettv_status(){
            return tv_status;
        }
    }

    // 自定义的ViewHolder_02，持有每个Item的的所有界面元素
    public class ViewHolder02 extends RecyclerView.ViewHolder {

        private TextView tv_num01;
        private ImageView itemIv;

        public ViewHolder02(View view){
            super(view);
            tv_num01 = (TextView)view.findViewById(R.id.tv_num01);

        }

    }

    // 自定义的ViewHolder_03，持有每个Item的的所有界面元素
    public class ViewHolder03 extends RecyclerView.ViewHolder {

        private TextView tv_num01;
        private TextView tv_countdowntime;

        public ViewHolder03(View view){
            super(view);
            tv_num01 = (TextView)view.findViewById(R.id.tv_num01);

        }

    }

    // 自定义的ViewHolder_04，持有每个Item的的所有界面元素
    public class ViewHolder04 extends RecyclerView.ViewHolder {

        private TextView tv_num01;

        public ViewHolder04(View view){
            super(view);
            tv_num01 = (TextView)view.findViewById(R.id.tv_num01);

        }

    }

    /**
     * 条目点击监听
     */
    private OnItemClickListener mOnItemClickListener = null;

    @Override
    public void onClick(View v) {
        // Only row root views receive this listener, and each gets its Integer tag in
        // onBindViewHolder before it is shown. The cast unboxes that tag into the position the row
        // had when it was last bound.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v,(int)v.getTag());
        }
    }


    /**
     * 设置条目点击监听
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Replaces any earlier listener. When it is null, row clicks are ignored.
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * 条目点击回调
     */
    public interface OnItemClickListener {
        /**
         * Receives the clicked row's view and the position stored in its tag.
         */
        void onItemClick(View view, int position);
    }
}
