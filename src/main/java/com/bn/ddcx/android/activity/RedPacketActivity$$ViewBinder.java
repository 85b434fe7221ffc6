/*
 * Connects RedPacketActivity's view fields to the inflated layout and wires up the back button.
 * bind looks up each id in source with findRequiredView, which throws an exception naming the
 * field when the id is missing. castView then converts that view to the field's declared type.
 * unbind clears the same twelve fields, so the activity no longer holds its views.
 */
package com.bn.ddcx.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bn.ddcx.android.R;

public class RedPacketActivity$$ViewBinder<T extends RedPacketActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvRedMoney = finder.castView((View) finder.findRequiredView(source, R.id.tv_red_money, "field 'tvRedMoney'"), R.id.tv_red_money, "field 'tvRedMoney'");
        target.tvTimeRight = finder.castView((View) finder.findRequiredView(source, R.id.tv_time_right, "field 'tvTimeRight'"), R.id.tv_time_right, "field 'tvTimeRight'");
        target.llRedPacket = finder.castView((View) finder.findRequiredView(source, R.id.ll_red_packet, "field 'llRedPacket'"), R.id.ll_red_packet, "field 'llRedPacket'");
        target.llNoResult = finder.castView((View) finder.findRequiredView(source, R.id.ll_no_result, "field 'llNoResult'"), R.id.ll_no_result, "field 'llNoResult'");
        target.tvRedTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_red_title, "field 'tvRedTitle'"), R.id.tv_red_title, "field 'tvRedTitle'");
        target.imgOverdueTip = finder.castView((View) finder.findRequiredView(source, R.id.img_overdue_tip, "field 'imgOverdueTip'"), R.id.img_overdue_tip, "field 'imgOverdueTip'");
        // lineCenter is declared as a plain View, so the looked-up view is assigned directly
        // without castView.
        target.lineCenter = (View) finder.findRequiredView(source, R.id.line_center, "field 'lineCenter'");
        target.btn_start = finder.castView((View) finder.findRequiredView(source, R.id.btn_start, "field 'btn_start'"), R.id.btn_start, "field 'btn_start'");
        target.btnPayquan = finder.castView((View) finder.findRequiredView(source, R.id.btn_pay_quan, "field 'btnPayquan'"), R.id.btn_pay_quan, "field 'btnPayquan'");
        target.btn_start_window = finder.castView((View) finder.findRequiredView(source, R.id.btn_start_window, "field 'btn_start_window'"), R.id.btn_start_window, "field 'btn_start_window'");
        target.RVCoupon = finder.castView((View) finder.findRequiredView(source, R.id.RV_Coupon, "field 'RVCoupon'"), R.id.RV_Coupon, "field 'RVCoupon'");

        // The back image is never stored in a field. It is looked up only to attach a click
        // listener, so unbind has nothing to clear for it.
        View view2;
        view2 = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a
        // burst of taps calls onViewClicked, and therefore finish, only once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked();
            }

        });
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.tvRedMoney = null;
        target.tvTimeRight = null;
        target.llRedPacket = null;
        target.llNoResult = null;
        target.tvRedTitle = null;
        target.imgOverdueTip = null;
        target.lineCenter = null;
        target.btn_start = null;
        target.btnPayquan = null;
        target.btn_start_window = null;
        target.RVCoupon = null;
    }
}
