/*
 * Connects SearchActivity's eleven view fields to the views in its layout. bind looks up each
 * required id in source through the Finder, casts the view to the field's declared type and
 * assigns it. unbind sets the same eleven fields back to null. The quoted field names are passed
 * along so that a failed lookup or cast can be reported against the right field.
 */
package com.bn.ddcx.android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup reuses the single view local, so every findRequiredView call must stay directly
    // before the castView that consumes it.
    view = finder.findRequiredView(source, R.id.et_text, "field 'etText'");
    target.etText = finder.castView(view, R.id.et_text, "field 'etText'");
    view = finder.findRequiredView(source, R.id.ll_et, "field 'llEt'");
    target.llEt = finder.castView(view, R.id.ll_et, "field 'llEt'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.search_list, "field 'searchList'");
    target.searchList = finder.castView(view, R.id.search_list, "field 'searchList'");
    // Ids and field names do not always match. iv_clear fills clear and et_clear fills etClear, so
    // keep this pairing when renaming either.
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'clear'");
    target.clear = finder.castView(view, R.id.iv_clear, "field 'clear'");
    view = finder.findRequiredView(source, R.id.et_clear, "field 'etClear'");
    target.etClear = finder.castView(view, R.id.et_clear, "field 'etClear'");
    view = finder.findRequiredView(source, R.id.id_flowlayout, "field 'idFlowlayout'");
    target.idFlowlayout = finder.castView(view, R.id.id_flowlayout, "field 'idFlowlayout'");
    view = finder.findRequiredView(source, R.id.ll_history, "field 'llHistory'");
    target.llHistory = finder.castView(view, R.id.ll_history, "field 'llHistory'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
    target.tvTips = finder.castView(view, R.id.tv_tips, "field 'tvTips'");
    view = finder.findRequiredView(source, R.id.vaguelist, "field 'vagueList'");
    target.vagueList = finder.castView(view, R.id.vaguelist, "field 'vagueList'");
  }

  /**
   * Drops the activity's references to the bound views. Every field assigned in bind must also be
   * nulled here.
   */
  @Override public void unbind(T target) {
    target.etText = null;
    target.llEt = null;
    target.llTop = null;
    target.tvCancel = null;
    target.searchList = null;
    target.clear = null;
    target.etClear = null;
    target.idFlowlayout = null;
    target.llHistory = null;
    target.tvTips = null;
    target.vagueList = null;
  }
}
