/*
 * Fills the view fields of a BikeGridAdapter.ViewHolder from one inflated cell, and clears them
 * again. ButterKnife.bind in the holder's constructor calls bind with the item view as the source.
 * Each step finds a view by resource id, casts it to the field's type and stores it on the target.
 * unbind sets the same thirteen fields back to null, so bind and unbind must cover the same fields
 * whenever one is added or removed.
 */
package com.bn.ddcx.android.activity.rewriteadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;

public class BikeGridAdapter$ViewHolder$$ViewBinder<T extends BikeGridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required. If the inflated cell lacks an id, the finder throws an exception
     * that names the field text passed with it, so every id here must exist in the item layout.
     * The cast step fails the same way when a view's class doesn't match its field.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'"), R.id.tv_num, "field 'tvNum'");
        // Field and id names differ here: rlEmpty is bound to ll_empty, and rlBusyMine below is
        // bound to ll_busy_mine. The id, not the field name, is what must match the layout.
        target.rlEmpty = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_empty, "field 'rlEmpty'"), R.id.ll_empty, "field 'rlEmpty'");
        target.tvTipOther = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tip_other, "field 'tvTipOther'"), R.id.tv_tip_other, "field 'tvTipOther'");
        target.rlBusyOther = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_busy_other, "field 'rlBusyOther'"), R.id.rl_busy_other, "field 'rlBusyOther'");
        target.tvTipMine = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tip_mine, "field 'tvTipMine'"), R.id.tv_tip_mine, "field 'tvTipMine'");
        target.rlBusyMine = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_busy_mine, "field 'rlBusyMine'"), R.id.ll_busy_mine, "field 'rlBusyMine'");
        target.tvTipError = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tip_error, "field 'tvTipError'"), R.id.tv_tip_error, "field 'tvTipError'");
        target.rlError = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_error, "field 'rlError'"), R.id.rl_error, "field 'rlError'");
        target.itemForcharging = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_forcharging, "field 'itemForcharging'"), R.id.item_forcharging, "field 'itemForcharging'");
        target.tvNumError = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_num_error, "field 'tvNumError'"), R.id.tv_num_error, "field 'tvNumError'");
        target.imageCharging = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_charging, "field 'imageCharging'"), R.id.img_charging, "field 'imageCharging'");
        target.tvTimeLeft = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time_left, "field 'tvTimeLeft'"), R.id.tv_time_left, "field 'tvTimeLeft'");
        target.tvFree = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_free, "field 'tvFree'"), R.id.tv_free, "field 'tvFree'");
    }

    /**
     * Drops every view reference the holder keeps. After this the fields are null and must not be
     * used until bind runs again.
     */
    public void unbind(T target) {
        target.tvNum = null;
        target.rlEmpty = null;
        target.tvTipOther = null;
        target.rlBusyOther = null;
        target.tvTipMine = null;
        target.rlBusyMine = null;
        target.tvTipError = null;
        target.rlError = null;
        target.itemForcharging = null;
        target.tvNumError = null;
        target.imageCharging = null;
        target.tvTimeLeft = null;
        target.tvFree = null;
    }
}
