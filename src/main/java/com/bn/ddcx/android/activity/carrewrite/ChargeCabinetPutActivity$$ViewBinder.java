/*
 * Binds the battery drop-off screen's views to its fields and routes clicks on the back icon,
 * re-open button and cancel-charge button to one onViewClicked handler, which branches on view id.
 * unbind clears the fields.
 */
package com.bn.ddcx.android.activity.carrewrite;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bn.ddcx.android.R;

public class ChargeCabinetPutActivity$$ViewBinder<T extends com.bn.ddcx.android.activity.carrewrite.ChargeCabinetPutActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Unlike the pick-up screen's binder, this one wires the back icon, so its finish call
        // lives in onViewClicked rather than in the activity's setup.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // Each DebouncingOnClickListener ignores a click that arrives before the previous one has
        // been handled, so a fast double tap does not fire two requests.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_device_ways, "field 'tvDeviceWays'");
        target.tvDeviceWays = finder.castView(view, R.id.tv_device_ways, "field 'tvDeviceWays'");
        view = finder.findRequiredView(source, R.id.tv_open_again, "field 'tvOpenAgain' and method 'onViewClicked'");
        target.tvOpenAgain = finder.castView(view, R.id.tv_open_again, "field 'tvOpenAgain'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // findRequiredView fails with this description if tv_cancel_charge is missing from the
        // layout.
        view = finder.findRequiredView(source, R.id.tv_cancel_charge, "field 'tvCancelCharge' and method 'onViewClicked'");
        target.tvCancelCharge = finder.castView(view, R.id.tv_cancel_charge, "field 'tvCancelCharge'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled; the listeners attached in bind remain on the views.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvDeviceWays = null;
        target.tvOpenAgain = null;
        target.tvCancelCharge = null;
    }
}
