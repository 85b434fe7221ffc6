/*
 * Shows each DeviceWays entry as a cabinet slot tile in a RecyclerView and styles it by its state.
 * getItemViewType sorts an entry into one of four types, and onBindViewHolder uses that type to
 * show or hide the overlays, set colors and text, and start a charging animation. Every tile's
 * click comes back to the adapter, which reads the position stored in the view's tag and passes it
 * to the registered OnItemClickListener. setSelected keeps one highlighted position and redraws
 * all rows; only empty tiles show the highlight.
 */
package com.bn.ddcx.android.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.bean.DeviceWays;

import java.util.List;

/**
 * 柜子
 */
public class CabinetGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * The list is held by reference, not copied; changes to it show only after a notify call.
     */
    private List<DeviceWays> dataList;
    private Context mcontext;
    private LayoutInflater mLayoutInflater;
    /**
     * -1 matches no adapter position, so nothing is highlighted until setSelected is called.
     */
    private int selectedpos = -1;

    /**
     * These values are returned as view types, but onCreateViewHolder ignores viewType. Any
     * recycled holder can therefore carry any earlier state, and each bind branch must reset every
     * overlay.
     */
    public static final int TYPE_BUSY_LONG = 0;
    public static final int TYPE_BUSY_SHORT = 1;
    public static final int TYPE_EMPTY = 2;
    public static final int TYPE_BAD = 3;

    // 1.定义一个成员变量
    private OnItemClickListener mOnItemClickListener = null;

    public CabinetGridAdapter(Context mcontext, List<DeviceWays> dataList) {
        this.dataList = dataList;
        this.mcontext = mcontext;
        mLayoutInflater = LayoutInflater.from(mcontext);
    }

    @Override
    public void onClick(View v) {
        // 3.在Adapter中实现OnClick方法
        if (mOnItemClickListener != null) {
            // The tag is the Integer position set at the end of onBindViewHolder, unboxed here.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }

    }

    @Override
    public int getItemViewType(int position) {

        // Non-BLE entries use state 1 for busy, split by minutes left, and state 2 for empty; any
        // other state is bad. For example, state 1 with 25.0 gives TYPE_BUSY_LONG and 4.5 gives
        // TYPE_BUSY_SHORT.
        if (!dataList.get(position).isBle()) {
            int status = dataList.get(position).getState();
            float timeleft = dataList.get(position).getTimeLeft();

            if (status == 1) {
                if (timeleft >= 10.0) {
                    return TYPE_BUSY_LONG;
                }else if (timeleft != 0.0 && timeleft > 0 && timeleft < 10.0){
                    return TYPE_BUSY_SHORT;//小于10分钟
                }else {
                    // A timeleft of zero or below, or NaN, fails both tests and falls back to the
                    // long type.
                    return TYPE_BUSY_LONG;
                }
            } else if (status == 2) {
                return TYPE_EMPTY;
            } else {
                return TYPE_BAD;
            }
        }else { // ble
            // For BLE entries, 0 means empty and any other state is shown as busy; a BLE entry is
            // never typed as bad.
            if (dataList.get(position).getState() == 0) { //0空
                return TYPE_EMPTY;
            }else {
                return TYPE_BUSY_SHORT;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves all four types; the state is shown only by toggling overlays and
        // backgrounds.
        View view = mLayoutInflater.inflate(R.layout.item_cabinet, parent, false);
        ViewHolder vh_0 = new ViewHolder(view);
        // A single adapter-level listener handles every tile, so no per-bind listener is created.
        view.setOnClickListener(this);
        return vh_0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The view type is recomputed from the current data and reused as the display state.
        int status = getItemViewType(position);
        ViewHolder viewholder = (ViewHolder) holder;
        DeviceWays backup = dataList.get(position);
        viewholder.tvNum.setText(backup.getDeviceWayId() + "");

        switch (status) {
            case TYPE_EMPTY:
                viewholder.rlError.setVisibility(View.GONE);
                viewholder.rlBusyOther.setVisibility(View.GONE);
                viewholder.rlBusyMine.setVisibility(View.GONE);

                // The selection highlight applies only to empty tiles; other branches always set
                // their own background.
                if (position == selectedpos) {
                    viewholder.itemForcharging.setBackgroundResource(R.drawable.bg_color_click);
                    viewholder.tvNum.setTextColor(mcontext.getResources().getColor(R.color.white));
                } else {
                    viewholder.itemForcharging.setBackgroundResource(R.drawable.bg_color_noused);
                    viewholder.tvNum.setTextColor(mcontext.getResources().getColor(R.color.colorAccent));
                }
                break;
            case TYPE_BUSY_SHORT:
                viewholder.tvNum.setTextColor(mcontext.getResources().getColor(R.color.colorAccent));
                viewholder.itemForcharging.setBackgroundResource(R.drawable.bg_whitebtn_r6);
                viewholder.rlError.setVisibility(View.GONE);
                // A null tranId shows the rlBusyOther overlay with a time text; a non-null one
                // shows rlBusyMine with the animation.
                if (backup.getTranId() == null) {
                    viewholder.rlBusyOther.setVisibility(View.VISIBLE);
                    viewholder.rlBusyMine.setVisibility(View.GONE);
                    String timeleft = "";
                    if (!backup.isBle()) {
                        // The cast truncates, so 9.8 minutes shows as 剩9分. BLE entries get an
                        // empty text, which also clears text left by a recycled view.
                        timeleft = "剩" + (int)backup.getTimeLeft() + "分";
                    }
                    viewholder.tvTimeLeft.setText(timeleft);
                } else {
                    viewholder.rlBusyOther.setVisibility(View.GONE);
                    viewholder.rlBusyMine.setVisibility(View.VISIBLE);
                    viewholder.imageCharging.setBackgroundResource(R.drawable.battery_white_images);
                    // The cast holds only if battery_white_images is an animation-list drawable;
                    // setOneShot(false) makes it loop.
                    AnimationDrawable anim = (AnimationDrawable) viewholder.imageCharging.getBackground();
                    anim.setOneShot(false);
                    anim.start();
                }
                break;
            // This branch is identical to TYPE_BUSY_SHORT; the two types differ only in how
            // getItemViewType picks them.
            case TYPE_BUSY_LONG:
                viewholder.tvNum.setTextColor(mcontext.getResources().getColor(R.color.colorAccent));
                viewholder.itemForcharging.setBackgroundResource(R.drawable.bg_whitebtn_r6);
                viewholder.rlError.setVisibility(View.GONE);
                if (backup.getTranId() == null) {
                    viewholder.rlBusyOther.setVisibility(View.VISIBLE);
                    viewholder.rlBusyMine.setVisibility(View.GONE);
                    String timeleft = "";
                    if (!backup.isBle()) {
                        timeleft = "剩" + (int) backup.getTimeLeft() + "分";
                    }
                    viewholder.tvTimeLeft.setText(timeleft);
                } else {
                    viewholder.rlBusyOther.setVisibility(View.GONE);
                    viewholder.rlBusyMine.setVisibility(View.VISIBLE);
                    viewholder.imageCharging.setBackgroundResource(R.drawable.battery_white_images);
                    AnimationDrawable anim = (AnimationDrawable) viewholder.imageCharging.getBackground();
                    anim.setOneShot(false);
                    anim.start();
                }
                break;
            case TYPE_BAD:
                viewholder.tvNum.setTextColor(mcontext.getResources().getColor(R.color.colorAccent));
                viewholder.itemForcharging.setBackgroundResource(R.drawable.bg_whitebtn_r6);
                viewholder.rlError.setVisibility(View.VISIBLE);
                viewholder.rlBusyOther.setVisibility(View.GONE);
                viewholder.rlBusyMine.setVisibility(View.GONE);
                // The error overlay repeats the slot id in its own text view.
                viewholder.tvNumError.setText("" + backup.getDeviceWayId());
                break;
            default:
                break;
        }
        // The tag is rewritten on every bind, so a recycled view reports its new position when
        // clicked.
        viewholder.itemView.setTag(position);
    }

    public void setSelected(int pos) {
        selectedpos = pos;
        // A full refresh rebinds every row, which clears the previously highlighted tile and draws
        // the new one.
        notifyDataSetChanged();
    }

    // 2.定义一个点击监听事件
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    // 4.定义一个set方法，把点击事件传到外面去
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * The fields are package-private so the generated binder can assign them; ButterKnife.bind
     * fills all twelve when the holder is built.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvNum;
        LinearLayout rlEmpty;
        TextView tvTipOther;
        LinearLayout rlBusyOther;
        TextView tvTipMine;
        LinearLayout rlBusyMine;
        TextView tvTipError;
        LinearLayout rlError;
        RelativeLayout itemForcharging;
        TextView tvNumError;
        ImageView imageCharging;
        TextView tvTimeLeft;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
