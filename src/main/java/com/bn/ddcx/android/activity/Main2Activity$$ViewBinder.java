/*
 * Fills sixteen view fields of Main2Activity from the source by resource id, and clears them
 * again. bind must run before the activity touches any of these fields, and unbind sets every one
 * of them back to null. Calling them in that order keeps the target's references in step with the
 * bound layout.
 */
package com.bn.ddcx.android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.bn.ddcx.android.R;
import com.bn.ddcx.android.view.ThumbnailView;

public class Main2Activity$$ViewBinder<T extends Main2Activity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each field follows the same two steps. findRequiredView looks the id up in source, and
   * castView converts the result to the field's type. Either step fails with an exception quoting
   * the field description rather than leaving the field null. The description strings use the
   * field names as they stand, such as markerConut and partener, so renaming a field means
   * updating its string too.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.map, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.map, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.cs_call, "field 'csCall'");
    target.csCall = finder.castView(view, R.id.cs_call, "field 'csCall'");
    view = finder.findRequiredView(source, R.id.tv_repair, "field 'tvRepair'");
    target.tvRepair = finder.castView(view, R.id.tv_repair, "field 'tvRepair'");
    view = finder.findRequiredView(source, R.id.relocation, "field 'relocation'");
    target.relocation = finder.castView(view, R.id.relocation, "field 'relocation'");
    view = finder.findRequiredView(source, R.id.partener, "field 'partener'");
    target.partener = finder.castView(view, R.id.partener, "field 'partener'");
    view = finder.findRequiredView(source, R.id.scan, "field 'scan'");
    target.scan = finder.castView(view, R.id.scan, "field 'scan'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
    view = finder.findRequiredView(source, R.id.mine, "field 'mine'");
    target.mine = finder.castView(view, R.id.mine, "field 'mine'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.tolist, "field 'tolist'");
    target.tolist = finder.castView(view, R.id.tolist, "field 'tolist'");
    view = finder.findRequiredView(source, R.id.current, "field 'current'");
    target.current = finder.castView(view, R.id.current, "field 'current'");
    view = finder.findRequiredView(source, R.id.toCollection, "field 'toCollection'");
    target.toCollection = finder.castView(view, R.id.toCollection, "field 'toCollection'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout'");
    target.mainLayout = finder.castView(view, R.id.main_layout, "field 'mainLayout'");
    view = finder.findRequiredView(source, R.id.marker_conut, "field 'markerConut'");
    target.markerConut = finder.castView(view, R.id.marker_conut, "field 'markerConut'");
    view = finder.findRequiredView(source, R.id.ll_bike_order, "field 'llBikeOrder'");
    target.llBikeOrder = finder.castView(view, R.id.ll_bike_order, "field 'llBikeOrder'");
    view = finder.findRequiredView(source, R.id.ll_charge_state_ac, "field 'linearLayoutAc'");
    target.linearLayoutAc = finder.castView(view, R.id.ll_charge_state_ac, "field 'linearLayoutAc'");
  }

  /**
   * Nulls the same sixteen fields that bind set, in the same order, so the activity stops holding
   * its views; a field added to bind needs a line here as well.
   */
  @Override
  public void unbind(T target) {
    target.mMapView = null;
    target.csCall = null;
    target.tvRepair = null;
    target.relocation = null;
    target.partener = null;
    target.scan = null;
    target.llTop = null;
    target.mine = null;
    target.etSearch = null;
    target.tolist = null;
    target.current = null;
    target.toCollection = null;
    target.mainLayout = null;
    target.markerConut = null;
    target.llBikeOrder = null;
    target.linearLayoutAc = null;
  }
}
