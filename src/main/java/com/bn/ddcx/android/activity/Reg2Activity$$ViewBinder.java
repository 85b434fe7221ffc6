/*
 * Binds Reg2Activity's back icon, title, resend-code text and code-entry view from the layout.
 * bind requires all four ids to exist, and unbind nulls the same four fields. No click listeners
 * are attached here; the activity sets its own.
 */
package com.bn.ddcx.android.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;

public class Reg2Activity$$ViewBinder<T extends Reg2Activity> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // ivBack is cast explicitly to ImageView. The other three fields rely on castView's
        // generic return type to match their declared types.
        target.ivBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.getcode = finder.castView((View) finder.findRequiredView(source, R.id.getcode, "field 'getcode'"), R.id.getcode, "field 'getcode'");
        target.smscode = finder.castView((View) finder.findRequiredView(source, R.id.smscode, "field 'smscode'"), R.id.smscode, "field 'smscode'");

    }

    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.getcode = null;
        target.smscode = null;
    }
}
