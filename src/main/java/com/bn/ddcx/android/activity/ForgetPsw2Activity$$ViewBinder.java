/*
 * Copies the five views of the SMS-code screen into the activity's fields and clears them again.
 * bind fails with the quoted description when an id is missing from the source, and unbind nulls
 * the same fields.
 */
package com.bn.ddcx.android.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;

public class ForgetPsw2Activity$$ViewBinder<T extends ForgetPsw2Activity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
        target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
        // smscode is a VerificationCodeView in the activity, so the cast targets that type rather
        // than a plain text field.
        view = finder.findRequiredView(source, R.id.smscode, "field 'smscode'");
        target.smscode = finder.castView(view, R.id.smscode, "field 'smscode'");
        view = finder.findRequiredView(source, R.id.getcode, "field 'getcode'");
        target.getcode = finder.castView(view, R.id.getcode, "field 'getcode'");
    }

    @Override public void unbind(T target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.tvNumber = null;
        target.smscode = null;
        target.getcode = null;
    }
}
