/*
 * Binds the four payment-choice views of Pay02Activity for ButterKnife. bind looks up each
 * required view by id in the source and casts it into the matching target field. unbind sets the
 * same four fields back to null so the activity no longer holds those views. findRequiredView
 * fails when an id is absent from the layout, and the error names the quoted field.
 */
package com.bn.ddcx.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;

@SuppressWarnings("all")
public class Pay02Activity$$ViewBinder<T extends Pay02Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_weixin, "field 'rlWeixin02'");
    target.rlWeixin02 = finder.castView(view, R.id.rl_weixin, "field 'rlWeixin02'");
    view = finder.findRequiredView(source, R.id.rl_zhifubao, "field 'rlZhifubao02'");
    target.rlZhifubao02 = finder.castView(view, R.id.rl_zhifubao, "field 'rlZhifubao02'");
    // The id rl_paytypepop is stored in the field rltop; the quoted description uses the field
    // name, not the id.
    view = finder.findRequiredView(source, R.id.rl_paytypepop, "field 'rltop'");
    target.rltop = finder.castView(view, R.id.rl_paytypepop, "field 'rltop'");
    view = finder.findRequiredView(source, R.id.paytypePopback, "field 'ivClosePay02'");
    target.ivClosePay02 = finder.castView(view, R.id.paytypePopback, "field 'ivClosePay02'");
  }

  @Override public void unbind(T target) {
    target.rlWeixin02 = null;
    target.rlZhifubao02 = null;
    target.rltop = null;
    target.ivClosePay02 = null;
  }
}
