/*
 * Binds the views of a ChargingItemActivity instance. bind looks up each required view by resource
 * id in the given source, casts it to the type of the matching field and stores it. unbind sets
 * those same fields back to null. The charging-cancel and get-cabinet views also get debounced
 * click listeners that forward to the activity's onViewClicked, which switches on the view id.
 * bind must run before the activity touches any of these fields, because they stay null until
 * then.
 */
package com.bn.ddcx.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bn.ddcx.android.R;

/**
 * T is bounded by the activity, so the same binder can fill a subclass. The fields written here
 * are package-private, which is why this class has to sit in the activity's package.
 */
public class ChargingItemActivity$$ViewBinder<T extends ChargingItemActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched with findRequiredView, so a layout that lacks one of these ids stops
   * binding with an exception instead of leaving the field null. The exception text names the
   * field from the description string. castView reports a view of the wrong class the same way.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch holder reused for every lookup; only the cast result is kept on the target.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.append, "field 'append'");
    target.append = finder.castView(view, R.id.append, "field 'append'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    // rlGuide is read again by showHalfTransView, which uses its height to place the guide
    // overlay.
    view = finder.findRequiredView(source, R.id.rl_guide, "field 'rlGuide'");
    target.rlGuide = finder.castView(view, R.id.rl_guide, "field 'rlGuide'");
    view = finder.findRequiredView(source, R.id.light_img, "field 'lightImg'");
    target.lightImg = finder.castView(view, R.id.light_img, "field 'lightImg'");
    view = finder.findRequiredView(source, R.id.tv_light_status, "field 'tvLightStatus'");
    target.tvLightStatus = finder.castView(view, R.id.tv_light_status, "field 'tvLightStatus'");
    view = finder.findRequiredView(source, R.id.tv_light_detail, "field 'tvLightDetail'");
    target.tvLightDetail = finder.castView(view, R.id.tv_light_detail, "field 'tvLightDetail'");
    view = finder.findRequiredView(source, R.id.tv_charge_detail, "field 'tvChargeDetail'");
    target.tvChargeDetail = finder.castView(view, R.id.tv_charge_detail, "field 'tvChargeDetail'");
    view = finder.findRequiredView(source, R.id.ll_charge_detail, "field 'llChargeDetail'");
    target.llChargeDetail = finder.castView(view, R.id.ll_charge_detail, "field 'llChargeDetail'");
    // The field tvChargeHours is filled from the tv_time view. The description carries the field
    // name, so a missing view is reported under tvChargeHours.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvChargeHours'");
    target.tvChargeHours = finder.castView(view, R.id.tv_time, "field 'tvChargeHours'");
    view = finder.findRequiredView(source, R.id.tv_icon2, "field 'tvIcon2'");
    target.tvIcon2 = finder.castView(view, R.id.tv_icon2, "field 'tvIcon2'");
    view = finder.findRequiredView(source, R.id.tv_icon3, "field 'tvIcon3'");
    target.tvIcon3 = finder.castView(view, R.id.tv_icon3, "field 'tvIcon3'");
    view = finder.findRequiredView(source, R.id.tv_icon4, "field 'tvIcon4'");
    target.tvIcon4 = finder.castView(view, R.id.tv_icon4, "field 'tvIcon4'");
    view = finder.findRequiredView(source, R.id.tv_icon5, "field 'tvIcon5'");
    target.tvIcon5 = finder.castView(view, R.id.tv_icon5, "field 'tvIcon5'");
    view = finder.findRequiredView(source, R.id.tv_icon8, "field 'tvIcon8'");
    target.tvIcon8 = finder.castView(view, R.id.tv_icon8, "field 'tvIcon8'");
    view = finder.findRequiredView(source, R.id.tv_icon6, "field 'tvIcon6'");
    target.tvIcon6 = finder.castView(view, R.id.tv_icon6, "field 'tvIcon6'");
    view = finder.findRequiredView(source, R.id.rl_cont8, "field 'rlCont8'");
    target.rlCont8 = finder.castView(view, R.id.rl_cont8, "field 'rlCont8'");
    // This description names both the field and onViewClicked because the view is bound as a field
    // and also gets a click handler.
    view = finder.findRequiredView(source, R.id.tv_charging_cancel, "field 'tvChargingCancel' and method 'onViewClicked'");
    target.tvChargingCancel = finder.castView(view, R.id.tv_charging_cancel, "field 'tvChargingCancel'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
      // been processed on the main thread, so a quick double tap reaches onViewClicked once.
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onViewClicked can switch on its id; both clickable
        // views share that one method.
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the cancel view: a field plus a debounced click that forwards to
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_get_cabinet, "field 'tvGetCabinet' and method 'onViewClicked'");
    target.tvGetCabinet = finder.castView(view, R.id.tv_get_cabinet, "field 'tvGetCabinet'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_action, "field 'llAction'");
    target.llAction = finder.castView(view, R.id.ll_action, "field 'llAction'");
    view = finder.findRequiredView(source, R.id.tv_tip_bottom, "field 'tvTipBottom'");
    target.tvTipBottom = finder.castView(view, R.id.tv_tip_bottom, "field 'tvTipBottom'");
    view = finder.findRequiredView(source, R.id.tv_content2, "field 'tvContent2'");
    target.tvContent2 = finder.castView(view, R.id.tv_content2, "field 'tvContent2'");
    view = finder.findRequiredView(source, R.id.tv_content3, "field 'tvContent3'");
    target.tvContent3 = finder.castView(view, R.id.tv_content3, "field 'tvContent3'");
    view = finder.findRequiredView(source, R.id.tv_content4, "field 'tvContent4'");
    target.tvContent4 = finder.castView(view, R.id.tv_content4, "field 'tvContent4'");
    view = finder.findRequiredView(source, R.id.tv_content5, "field 'tvContent5'");
    target.tvContent5 = finder.castView(view, R.id.tv_content5, "field 'tvContent5'");
    view = finder.findRequiredView(source, R.id.tv_content8, "field 'tvContent8'");
    target.tvContent8 = finder.castView(view, R.id.tv_content8, "field 'tvContent8'");
    view = finder.findRequiredView(source, R.id.tv_content6, "field 'tvContent6'");
    target.tvContent6 = finder.castView(view, R.id.tv_content6, "field 'tvContent6'");
    view = finder.findRequiredView(source, R.id.ll_last, "field 'llLast'");
    target.llLast = finder.castView(view, R.id.ll_last, "field 'llLast'");
    // The activity shows or hides this scroll view depending on whether the detail reply parsed
    // and succeeded.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.tv_icon7, "field 'tvIcon7'");
    target.tvIcon7 = finder.castView(view, R.id.tv_icon7, "field 'tvIcon7'");
    view = finder.findRequiredView(source, R.id.tv_content7, "field 'tvContent7'");
    target.tvContent7 = finder.castView(view, R.id.tv_content7, "field 'tvContent7'");
    view = finder.findRequiredView(source, R.id.ll_last_last, "field 'llLastLast'");
    target.llLastLast = finder.castView(view, R.id.ll_last_last, "field 'llLastLast'");
    view = finder.findRequiredView(source, R.id.rl_cont3, "field 'rlCont3'");
    target.rlCont3 = finder.castView(view, R.id.rl_cont3, "field 'rlCont3'");
    // vConts is declared as a plain View, so it is stored without castView.
    view = finder.findRequiredView(source, R.id.v_conts, "field 'vConts'");
    target.vConts = view;
  }

  /**
   * Clears every reference set in bind, in the same order. The click listeners attached in bind
   * stay on their views; only the fields become null. A field added to bind needs a matching line
   * here.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.append = null;
    target.cancel = null;
    target.rlGuide = null;
    target.lightImg = null;
    target.tvLightStatus = null;
    target.tvLightDetail = null;
    target.tvChargeDetail = null;
    target.llChargeDetail = null;
    target.tvChargeHours = null;
    target.tvIcon2 = null;
    target.tvIcon3 = null;
    target.tvIcon4 = null;
    target.tvIcon5 = null;
    target.tvIcon8 = null;
    target.tvIcon6 = null;
    target.rlCont8 = null;
    target.tvChargingCancel = null;
    target.tvGetCabinet = null;
    target.llAction = null;
    target.tvTipBottom = null;
    target.tvContent2 = null;
    target.tvContent3 = null;
    target.tvContent4 = null;
    target.tvContent5 = null;
    target.tvContent8 = null;
    target.tvContent6 = null;
    target.llLast = null;
    target.scrollView = null;
    target.tvIcon7 = null;
    target.tvContent7 = null;
    target.llLastLast = null;
    target.rlCont3 = null;
    target.vConts = null;
  }
}
