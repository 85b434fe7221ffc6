/*
 * Butter Knife view binder for ChargingFragment. bind looks up each required view by id in the
 * source and casts it into the fragment's matching field. unbind sets those same eleven fields
 * back to null. The quoted field names are descriptions used in the error raised when a view is
 * missing or has the wrong type.
 */
package com.bn.ddcx.android.fragment.charging;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;

public class ChargingFragment$$ViewBinder<T extends ChargingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each findRequiredView throws if its id is absent from the source, so the layout passed to
    // ButterKnife.bind must contain all eleven ids. castView then converts the found view to the
    // field's declared type, such as TextView, ImageView or RecyclerView.
    View view;
    view = finder.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh'");
    target.tvRefresh = finder.castView(view, R.id.tv_refresh, "field 'tvRefresh'");
    view = finder.findRequiredView(source, R.id.img_close, "field 'ivClose'");
    target.ivClose = finder.castView(view, R.id.img_close, "field 'ivClose'");
    view = finder.findRequiredView(source, R.id.devicename, "field 'devicename'");
    target.devicename = finder.castView(view, R.id.devicename, "field 'devicename'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.iv_signal, "field 'ivSignal'");
    target.ivSignal = finder.castView(view, R.id.iv_signal, "field 'ivSignal'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.tv_tip_top, "field 'tvTipTop'");
    target.tvTipTop = finder.castView(view, R.id.tv_tip_top, "field 'tvTipTop'");
    view = finder.findRequiredView(source, R.id.tv_collention, "field 'tvCollention'");
    target.tvCollention = finder.castView(view, R.id.tv_collention, "field 'tvCollention'");
    view = finder.findRequiredView(source, R.id.tv_tip_top_calculate, "field 'tvTipTopCalculate'");
    target.tvTipTopCalculate = finder.castView(view, R.id.tv_tip_top_calculate, "field 'tvTipTopCalculate'");
    view = finder.findRequiredView(source, R.id.tv_tip_bottom_calculate, "field 'tvTipBottomCalculate'");
    target.tvTipBottomCalculate = finder.castView(view, R.id.tv_tip_bottom_calculate, "field 'tvTipBottomCalculate'");
    view = finder.findRequiredView(source, R.id.iv_zfb_banner, "field 'ivZfbBanner'");
    target.ivZfbBanner = finder.castView(view, R.id.iv_zfb_banner, "field 'ivZfbBanner'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the references lets the views be collected after the view hierarchy goes away. The
    // fields stay null until bind runs again.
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
    target.ivZfbBanner = null;
  }
}
