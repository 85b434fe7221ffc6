/*
 * Binds the favourites screen's five views from their layout ids into CollectionActivity fields,
 * casting each one to the field's type. unbind nulls the same five fields so the activity drops
 * its view references. No listener is attached here; CollectionActivity sets its own after
 * binding.
 */
package com.bn.ddcx.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.bn.ddcx.android.R;

public class CollectionActivity$$ViewBinder<T extends CollectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The field name llNoRecord differs from the layout id ll_no_result; the description string
    // uses the field name.
    target.llNoRecord = finder.castView(finder.findRequiredView(source, R.id.ll_no_result, "field 'llNoRecord'"), R.id.ll_no_result, "field 'llNoRecord'");
    target.lvCollection = finder.castView(finder.findRequiredView(source, R.id.lv_collection, "field 'lvCollection'"), R.id.lv_collection, "field 'lvCollection'");
    target.customView = finder.castView(finder.findRequiredView(source, R.id.custom_view, "field 'customView'"), R.id.custom_view, "field 'customView'");
    target.iv_back = finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'"), R.id.iv_back, "field 'iv_back'");
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
  }

  @Override public void unbind(T target) {
    target.llNoRecord = null;
    target.lvCollection = null;
    target.customView = null;
    target.iv_back = null;
    target.tv_title = null;
  }
}
