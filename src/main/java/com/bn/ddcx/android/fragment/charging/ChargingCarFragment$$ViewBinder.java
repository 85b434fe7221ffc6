/*
 * Connects a ChargingCarFragment's view fields to the views of an inflated layout and later clears
 * them. bind looks up each id in source through the Finder and casts it into the matching field on
 * target. For the charge button, the back icon and the collect icon it also installs a click
 * listener that forwards to target.onViewClicked. unbind sets the same fields back to null, so the
 * target must not use these views after it.
 */
package com.bn.ddcx.android.fragment.charging;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bn.ddcx.android.R;

/**
 * The type bound lets one binder serve ChargingCarFragment and any subclass. The binder holds no
 * state of its own.
 */
public class ChargingCarFragment$$ViewBinder<T extends ChargingCarFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when source has no view with this id,
        // so binding stops at the first missing id. The description names both the field and the
        // click method, so the error says what needed the view.
        view = (View) finder.findRequiredView(source, R.id.btn_batteryCar_charge, "field 'btnBatteryCarCharge' and method 'onViewClicked'");
        target.btnBatteryCarCharge = finder.castView(view, R.id.btn_batteryCar_charge, "field 'btnBatteryCarCharge'");
        // ButterKnife's debouncing listener ignores a click that arrives before the previous one
        // has been handed off. This keeps a fast double tap on the charge button from starting the
        // member-free check twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The three click listeners all forward to the same onViewClicked, which tells
                // them apart by view id.
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without a click handler are only looked up and cast. castView fails with the field
        // description if the view's type does not fit the field, for example a CheckBox id bound
        // to a TextView field.
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvRight = finder.castView((View) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'"), R.id.tv_right, "field 'tvRight'");
        target.rlGuide = finder.castView((View) finder.findRequiredView(source, R.id.rl_guide, "field 'rlGuide'"), R.id.rl_guide, "field 'rlGuide'");
        view = (View) finder.findRequiredView(source, R.id.iv_batteryCar_collect, "field 'ivBatteryCarCollect' and method 'onViewClicked'");
        target.ivBatteryCarCollect = finder.castView(view, R.id.iv_batteryCar_collect, "field 'ivBatteryCarCollect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvChargeElectricity = finder.castView((View) finder.findRequiredView(source, R.id.tv_charge_electricity, "field 'tvChargeElectricity'"), R.id.tv_charge_electricity, "field 'tvChargeElectricity'");
        target.tvElecTrUnitFee = finder.castView((View) finder.findRequiredView(source, R.id.tv_elecTr_unit_fee, "field 'tvElecTrUnitFee'"), R.id.tv_elecTr_unit_fee, "field 'tvElecTrUnitFee'");
        target.tvSerUnitFee = finder.castView((View) finder.findRequiredView(source, R.id.tv_ser_unit_fee, "field 'tvSerUnitFee'"), R.id.tv_ser_unit_fee, "field 'tvSerUnitFee'");
        target.tvFailFee = finder.castView((View) finder.findRequiredView(source, R.id.tv_fail_fee, "field 'tvFailFee'"), R.id.tv_fail_fee, "field 'tvFailFee'");
        target.tvParFee = finder.castView((View) finder.findRequiredView(source, R.id.tv_par_fee, "field 'tvParFee'"), R.id.tv_par_fee, "field 'tvParFee'");
        target.tvCarDeviceNumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_carDevice_number, "field 'tvCarDeviceNumber'"), R.id.tv_carDevice_number, "field 'tvCarDeviceNumber'");
        target.tvCarDeviceName = finder.castView((View) finder.findRequiredView(source, R.id.tv_carDevice_name, "field 'tvCarDeviceName'"), R.id.tv_carDevice_name, "field 'tvCarDeviceName'");
        // The two port check boxes get their change listeners later, from the fragment's initCb,
        // not here.
        target.cbBatteryCarCheck1 = finder.castView((View) finder.findRequiredView(source, R.id.cb_batteryCar_check1, "field 'cbBatteryCarCheck1'"), R.id.cb_batteryCar_check1, "field 'cbBatteryCarCheck1'");
        target.cbBatteryCarCheck2 = finder.castView((View) finder.findRequiredView(source, R.id.cb_batteryCar_check2, "field 'cbBatteryCarCheck2'"), R.id.cb_batteryCar_check2, "field 'cbBatteryCarCheck2'");
    }

    @Override
    public void unbind(T target) {
        // unbind only nulls the fields. The click listeners set in bind remain on the views
        // themselves.
        target.btnBatteryCarCharge = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.rlGuide = null;
        target.ivBatteryCarCollect = null;
        target.tvChargeElectricity = null;
        target.tvElecTrUnitFee = null;
        target.tvSerUnitFee = null;
        target.tvFailFee = null;
        target.tvParFee = null;
        target.tvCarDeviceNumber = null;
        target.tvCarDeviceName = null;
        target.cbBatteryCarCheck1 = null;
        target.cbBatteryCarCheck2 = null;
    }
}
