/*
 * Wires the ChargingAccountActivity layout to its fields and its click handler. bind looks up each
 * required view in source, casts it to the field's type and stores it on target. For four of those
 * views (back, both pay rows and the check-fee button) it also installs a listener that forwards
 * clicks to onViewClicked. unbind only nulls the seven fields, and the listeners stay on the
 * views.
 */
package com.bn.ddcx.android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bn.ddcx.android.R;

public class ChargingAccountActivity$$ViewBinder<T extends ChargingAccountActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the description string when the id is missing from the
        // layout, so a renamed id fails at bind time instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // The debouncing listener ignores a click that follows another too closely, so a double
        // tap cannot run onViewClicked twice; p0 is the clicked view, whose id onViewClicked
        // switches on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etInputCharge = finder.castView(finder.findRequiredView(source, R.id.et_input_charge, "field 'etInputCharge'"), R.id.et_input_charge, "field 'etInputCharge'");
        target.ivWxSelected = finder.castView(finder.findRequiredView(source, R.id.iv_wx_selected, "field 'ivWxSelected'"), R.id.iv_wx_selected, "field 'ivWxSelected'");
        view = finder.findRequiredView(source, R.id.ll_check_fee_wx, "field 'llCheckFeeWx' and method 'onViewClicked'");
        target.llCheckFeeWx = finder.castView(view, R.id.ll_check_fee_wx, "field 'llCheckFeeWx'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivZfbSelected = finder.castView(finder.findRequiredView(source, R.id.iv_zfb_selected, "field 'ivZfbSelected'"), R.id.iv_zfb_selected, "field 'ivZfbSelected'");
        view = finder.findRequiredView(source, R.id.ll_check_fee_zfb, "field 'llCheckFeeZfb' and method 'onViewClicked'");
        target.llCheckFeeZfb = finder.castView(view, R.id.ll_check_fee_zfb, "field 'llCheckFeeZfb'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_check_fee, "field 'btnCheckFee' and method 'onViewClicked'");
        target.btnCheckFee = finder.castView(view, R.id.btn_check_fee, "field 'btnCheckFee'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing these references lets the views be collected while target stays alive.
        target.back = null;
        target.etInputCharge = null;
        target.ivWxSelected = null;
        target.llCheckFeeWx = null;
        target.ivZfbSelected = null;
        target.llCheckFeeZfb = null;
        target.btnCheckFee = null;
    }
}
