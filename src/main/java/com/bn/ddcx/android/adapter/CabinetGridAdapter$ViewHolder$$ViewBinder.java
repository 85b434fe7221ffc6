/*
 * Wires the twelve view fields of a CabinetGridAdapter.ViewHolder to the views of its item layout,
 * and clears them again. bind looks up each view by resource id in the source, casts it to the
 * field's declared type and assigns it. unbind nulls the same fields. ButterKnife.bind in the
 * ViewHolder constructor is what runs this binder. The fields must stay non-private so this class,
 * in the same package, can assign them.
 */
package com.bn.ddcx.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;

/**
 * T is bounded by the adapter's ViewHolder, so every field written below must exist on that holder
 * with a type the cast can produce.
 */
public class CabinetGridAdapter$ViewHolder$$ViewBinder<T extends CabinetGridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each field is assigned right after its own lookup.
        View view;
        // A required lookup fails when the id is absent from the inflated layout, and the quoted
        // field description appears in the error. A layout change therefore breaks binding at once
        // rather than leaving a null field.
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
        // Field names and ids differ here (rlEmpty uses ll_empty, and rlBusyMine below uses
        // ll_busy_mine). castView casts to the field type, so the view with each id must be a
        // LinearLayout.
        view = finder.findRequiredView(source, R.id.ll_empty, "field 'rlEmpty'");
        target.rlEmpty = finder.castView(view, R.id.ll_empty, "field 'rlEmpty'");
        view = finder.findRequiredView(source, R.id.tv_tip_other, "field 'tvTipOther'");
        target.tvTipOther = finder.castView(view, R.id.tv_tip_other, "field 'tvTipOther'");
        view = finder.findRequiredView(source, R.id.rl_busy_other, "field 'rlBusyOther'");
        target.rlBusyOther = finder.castView(view, R.id.rl_busy_other, "field 'rlBusyOther'");
        view = finder.findRequiredView(source, R.id.tv_tip_mine, "field 'tvTipMine'");
        target.tvTipMine = finder.castView(view, R.id.tv_tip_mine, "field 'tvTipMine'");
        view = finder.findRequiredView(source, R.id.ll_busy_mine, "field 'rlBusyMine'");
        target.rlBusyMine = finder.castView(view, R.id.ll_busy_mine, "field 'rlBusyMine'");
        view = finder.findRequiredView(source, R.id.tv_tip_error, "field 'tvTipError'");
        target.tvTipError = finder.castView(view, R.id.tv_tip_error, "field 'tvTipError'");
        view = finder.findRequiredView(source, R.id.rl_error, "field 'rlError'");
        target.rlError = finder.castView(view, R.id.rl_error, "field 'rlError'");
        // item_forcharging must be a RelativeLayout; the adapter sets its background to show the
        // selected, busy or error look.
        view = finder.findRequiredView(source, R.id.item_forcharging, "field 'itemForcharging'");
        target.itemForcharging = finder.castView(view, R.id.item_forcharging, "field 'itemForcharging'");
        view = finder.findRequiredView(source, R.id.tv_num_error, "field 'tvNumError'");
        target.tvNumError = finder.castView(view, R.id.tv_num_error, "field 'tvNumError'");
        // The view with id img_charging becomes imageCharging, whose background the adapter
        // replaces with an animation.
        view = finder.findRequiredView(source, R.id.img_charging, "field 'imageCharging'");
        target.imageCharging = finder.castView(view, R.id.img_charging, "field 'imageCharging'");
        view = finder.findRequiredView(source, R.id.tv_time_left, "field 'tvTimeLeft'");
        target.tvTimeLeft = finder.castView(view, R.id.tv_time_left, "field 'tvTimeLeft'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to the views; any later access through
        // the holder would then hit null.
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
    }
}
