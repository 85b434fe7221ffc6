/*
 * Connects the pick-up screen's layout views to its fields and sends clicks on the re-open and
 * charge-again buttons to its onViewClicked handler. bind fills every field and unbind clears
 * them.
 */
package com.bn.ddcx.android.activity.carrewrite;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bn.ddcx.android.R;

public class ChargeCabinetGetActivity$$ViewBinder<T extends com.bn.ddcx.android.activity.carrewrite.ChargeCabinetGetActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is missing from the
        // inflated layout, so each listed id must exist there. castView then casts the view to the
        // field's declared type.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view = finder.findRequiredView(source, R.id.tv_device_ways, "field 'tvDeviceWays'");
        target.tvDeviceWays = finder.castView(view, R.id.tv_device_ways, "field 'tvDeviceWays'");
        view = finder.findRequiredView(source, R.id.tv_open_again, "field 'tvOpenAgain' and method 'onViewClicked'");
        target.tvOpenAgain = finder.castView(view, R.id.tv_open_again, "field 'tvOpenAgain'");
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, so a double tap does not fire two open-door requests.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_charge_again, "field 'tvChargeAgain' and method 'onViewClicked'");
        target.tvChargeAgain = finder.castView(view, R.id.tv_charge_again, "field 'tvChargeAgain'");
        // Uses the same handler as the re-open button; onViewClicked tells the two apart by view
        // id.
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
        // Only the field references are cleared; the click listeners set in bind stay on the
        // views.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.tvDeviceWays = null;
        target.tvOpenAgain = null;
        target.tvChargeAgain = null;
    }
}
