/*
 * Wires each widget field of a HomeActivity to its view in the inflated layout and releases them
 * again, following ButterKnife's ViewBinder contract. For every field, bind asks the Finder for
 * the view by resource id, casts it to the field's declared type and stores it on the target, so
 * HomeActivity can use the fields only after bind has returned. unbind is the counterpart and sets
 * the same 37 fields back to null. A widget field added to HomeActivity needs a matching
 * find-and-cast pair in bind and a matching null assignment in unbind.
 */
package com.bn.ddcx.android.activity.mainmodule;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.bn.ddcx.android.R;
import com.bn.ddcx.android.view.ThumbnailView;

/**
 * Generic over T extends HomeActivity so the same binder also serves subclasses; every write goes
 * through target, which therefore must not be null.
 */
public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {


  /**
   * Fails fast: findRequiredView throws if the layout lacks the id, and castView throws if the
   * view is not of the expected class, so a layout mismatch surfaces here rather than as a later
   * NullPointerException in the activity.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reusable local holds each looked-up view between the find and the cast; each pair of
    // lines below overwrites it.
    View view;
    // The third argument only describes the field for the error message if the view is missing;
    // source is the object whose view hierarchy is searched.
    view = finder.findRequiredView(source, R.id.map, "field 'map'");
    // Binding MapView only stores the reference; the activity still has to forward its lifecycle
    // calls to the map itself.
    target.map = (MapView) finder.castView(view, R.id.map, "field 'map'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = (EditText) finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.tv_station_count, "field 'tvStationCount'");
    target.tvStationCount = (TextView) finder.castView(view, R.id.tv_station_count, "field 'tvStationCount'");
    view = finder.findRequiredView(source, R.id.fl_stations, "field 'flStations'");
    target.flStations = (FrameLayout) finder.castView(view, R.id.fl_stations, "field 'flStations'");
    view = finder.findRequiredView(source, R.id.ll_charging_state, "field 'llChargingState'");
    target.llChargingState = (LinearLayout) finder.castView(view, R.id.ll_charging_state, "field 'llChargingState'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    // ThumbnailView comes from the app's own view package; the cast succeeds only if the layout
    // declares that class, or a subclass, at R.id.tv_phone.
    target.tvPhone = (ThumbnailView) finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_current_location, "field 'tvCurrentLocation'");
    target.tvCurrentLocation = (ThumbnailView) finder.castView(view, R.id.tv_current_location, "field 'tvCurrentLocation'");
    view = finder.findRequiredView(source, R.id.iv_scan, "field 'ivScan'");
    // The field is typed LinearLayout, so the element at R.id.iv_scan must be a LinearLayout or
    // subclass; changing the layout tag requires changing the field type and this cast together.
    target.ivScan = (LinearLayout) finder.castView(view, R.id.iv_scan, "field 'ivScan'");
    view = finder.findRequiredView(source, R.id.tv_collections_station, "field 'tvCollectionsStation'");
    target.tvCollectionsStation = (ThumbnailView) finder.castView(view, R.id.tv_collections_station, "field 'tvCollectionsStation'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // viewLine, like line further down, is declared as a plain View, so the found view is stored
    // without a cast.
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.lv_stations, "field 'lvStations'");
    target.lvStations = (ListView) finder.castView(view, R.id.lv_stations, "field 'lvStations'");
    view = finder.findRequiredView(source, R.id.rl_nearstation, "field 'rlNearstation'");
    target.rlNearstation = (RelativeLayout) finder.castView(view, R.id.rl_nearstation, "field 'rlNearstation'");
    view = finder.findRequiredView(source, R.id.tv_name05, "field 'tvName05'");
    target.tvName05 = (TextView) finder.castView(view, R.id.tv_name05, "field 'tvName05'");
    view = finder.findRequiredView(source, R.id.collection, "field 'collection'");
    target.collection = (ImageView) finder.castView(view, R.id.collection, "field 'collection'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = (TextView) finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.tv_address05, "field 'tvAddress05'");
    target.tvAddress05 = (TextView) finder.castView(view, R.id.tv_address05, "field 'tvAddress05'");
    view = finder.findRequiredView(source, R.id.tv_go05, "field 'tvGo05'");
    target.tvGo05 = (TextView) finder.castView(view, R.id.tv_go05, "field 'tvGo05'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = (LinearLayout) finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = (TextView) finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.just, "field 'just'");
    target.just = (TextView) finder.castView(view, R.id.just, "field 'just'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = (LinearLayout) finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.horizontalScrollView, "field 'horizontalScrollView'");
    target.horizontalScrollView = (HorizontalScrollView) finder.castView(view, R.id.horizontalScrollView, "field 'horizontalScrollView'");
    view = finder.findRequiredView(source, R.id.tocharge, "field 'tocharge'");
    target.tocharge = (TextView) finder.castView(view, R.id.tocharge, "field 'tocharge'");
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
    target.rlBottom = (RelativeLayout) finder.castView(view, R.id.rl_bottom, "field 'rlBottom'");
    view = finder.findRequiredView(source, R.id.rl_main_charge, "field 'rlMainCharge'");
    target.rlMainCharge = (RelativeLayout) finder.castView(view, R.id.rl_main_charge, "field 'rlMainCharge'");
    // The tvSlideCar, ivSlideCar and btnSlideCar fields from here to llSliderCarView are bound the
    // same way; every one is required, so a layout without this section fails in bind.
    view = finder.findRequiredView(source, R.id.tv_slide_car_title, "field 'tvSlideCarTitle'");
    target.tvSlideCarTitle = (TextView) finder.castView(view, R.id.tv_slide_car_title, "field 'tvSlideCarTitle'");
    view = finder.findRequiredView(source, R.id.tv_slide_car_navigation, "field 'tvSlideCarNavigation'");
    target.tvSlideCarNavigation = (TextView) finder.castView(view, R.id.tv_slide_car_navigation, "field 'tvSlideCarNavigation'");
    view = finder.findRequiredView(source, R.id.tv_slide_car_distance, "field 'tvSlideCarDistance'");
    target.tvSlideCarDistance = (TextView) finder.castView(view, R.id.tv_slide_car_distance, "field 'tvSlideCarDistance'");
    view = finder.findRequiredView(source, R.id.tv_slide_car_address, "field 'tvSlideCarAddress'");
    target.tvSlideCarAddress = (TextView) finder.castView(view, R.id.tv_slide_car_address, "field 'tvSlideCarAddress'");
    view = finder.findRequiredView(source, R.id.iv_slide_car_collection, "field 'ivSlideCarCollection'");
    target.ivSlideCarCollection = (ImageView) finder.castView(view, R.id.iv_slide_car_collection, "field 'ivSlideCarCollection'");
    view = finder.findRequiredView(source, R.id.tv_slide_car_electric_charge, "field 'tvSlideCarElectricCharge'");
    target.tvSlideCarElectricCharge = (TextView) finder.castView(view, R.id.tv_slide_car_electric_charge, "field 'tvSlideCarElectricCharge'");
    view = finder.findRequiredView(source, R.id.tv_slide_car_charge_interface, "field 'tvSlideCarChargeInterface'");
    target.tvSlideCarChargeInterface = (TextView) finder.castView(view, R.id.tv_slide_car_charge_interface, "field 'tvSlideCarChargeInterface'");
    view = finder.findRequiredView(source, R.id.tv_slide_car_parking_fee, "field 'tvSlideCarParkingFee'");
    target.tvSlideCarParkingFee = (TextView) finder.castView(view, R.id.tv_slide_car_parking_fee, "field 'tvSlideCarParkingFee'");
    view = finder.findRequiredView(source, R.id.btn_slide_car_appointment, "field 'btnSlideCarAppointment'");
    target.btnSlideCarAppointment = (Button) finder.castView(view, R.id.btn_slide_car_appointment, "field 'btnSlideCarAppointment'");
    view = finder.findRequiredView(source, R.id.btn_slide_car_charge, "field 'btnSlideCarCharge'");
    target.btnSlideCarCharge = (Button) finder.castView(view, R.id.btn_slide_car_charge, "field 'btnSlideCarCharge'");
    view = finder.findRequiredView(source, R.id.ll_slider_car_view, "field 'llSliderCarView'");
    // Last field bound; since any failure throws, a normal return means all 37 fields are now
    // non-null.
    target.llSliderCarView = (LinearLayout) finder.castView(view, R.id.ll_slider_car_view, "field 'llSliderCarView'");
  }

  /**
   * Clears every reference set by bind so the target no longer holds its views; it only writes
   * fields and does not detach or alter the views, and calling it before bind just writes nulls.
   */
  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order as in bind; afterwards any HomeActivity code that reads
    // a bound field gets null.
    target.map = null;
    target.etSearch = null;
    target.tvStationCount = null;
    target.flStations = null;
    target.llChargingState = null;
    target.tvPhone = null;
    target.tvCurrentLocation = null;
    target.ivScan = null;
    target.tvCollectionsStation = null;
    target.viewLine = null;
    target.lvStations = null;
    target.rlNearstation = null;
    target.tvName05 = null;
    target.collection = null;
    target.tvDistance = null;
    target.tvAddress05 = null;
    target.tvGo05 = null;
    target.llContent = null;
    target.line = null;
    target.tvInfo = null;
    target.just = null;
    target.container = null;
    target.horizontalScrollView = null;
    target.tocharge = null;
    target.rlBottom = null;
    target.rlMainCharge = null;
    target.tvSlideCarTitle = null;
    target.tvSlideCarNavigation = null;
    target.tvSlideCarDistance = null;
    target.tvSlideCarAddress = null;
    target.ivSlideCarCollection = null;
    target.tvSlideCarElectricCharge = null;
    target.tvSlideCarChargeInterface = null;
    target.tvSlideCarParkingFee = null;
    target.btnSlideCarAppointment = null;
    target.btnSlideCarCharge = null;
    // llSliderCarView is the last of the 37; a field bound in bind but left out here would keep
    // its view referenced after unbind.
    target.llSliderCarView = null;
  }

}
