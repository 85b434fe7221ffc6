/*
 * Binds ten views of the ChargingActivity layout to its fields. bind finds each required id in
 * source, casts the view to the field's type and assigns it, and unbind sets the same ten fields
 * back to null. No click listeners are attached here, so this binder only supplies references.
 */
package com.bn.ddcx.android.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;

public class ChargingActivity$$ViewBinder<T extends ChargingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws with the quoted description when an id is absent, so every id
        // must exist in the layout inflated before binding; the fields must not be private, since
        // they are assigned directly.
        target.tvRefresh = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh'"), R.id.tv_refresh, "field 'tvRefresh'");
        // The field ivClose is bound from the img_close id, so renaming either side means updating
        // this pair together.
        target.ivClose = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_close, "field 'ivClose'"), R.id.img_close, "field 'ivClose'");
        target.devicename = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.devicename, "field 'devicename'"), R.id.devicename, "field 'devicename'");
        target.tvNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'");
        target.ivSignal = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_signal, "field 'ivSignal'"), R.id.iv_signal, "field 'ivSignal'");
        target.recyclerview = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'"), R.id.recyclerview, "field 'recyclerview'");
        target.tvTipTop = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tip_top, "field 'tvTipTop'"), R.id.tv_tip_top, "field 'tvTipTop'");
        target.tvCollention = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_collention, "field 'tvCollention'"), R.id.tv_collention, "field 'tvCollention'");
        target.tvTipTopCalculate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tip_top_calculate, "field 'tvTipTopCalculate'"), R.id.tv_tip_top_calculate, "field 'tvTipTopCalculate'");
        target.tvTipBottomCalculate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tip_bottom_calculate, "field 'tvTipBottomCalculate'"), R.id.tv_tip_bottom_calculate, "field 'tvTipBottomCalculate'");
    }

    @Override
    public void unbind(T target) {
        // Nulling releases the views held by target; calling unbind without an earlier bind only
        // writes nulls.
        target.tvRefresh = null;
        target.ivClose = null;
        target.devicename = null;
        target.tvNumber = null;
        target.ivSignal = null;
        target.recyclerview = null;
        target.tvTipTop = null;
        target.tvCollention = null;
        target.tvTipTopCalculate = null;
        target.tvTipBottomCalculate = null;
    }
}
