/*
 * Copies the views of the first password-recovery screen into the activity's fields and clears
 * them again. bind looks up each id in the source and casts the view to the field's type; when an
 * id is absent, findRequiredView fails binding with the quoted field description. unbind nulls the
 * same ten fields, so the activity no longer holds these views.
 */
package com.bn.ddcx.android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;

public class ForgetPsw1Activity$$ViewBinder<T extends ForgetPsw1Activity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of lines looks a view up and then casts it, so a view whose type no longer matches
     * its field fails here at bind time.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.number, "field 'number'");
        target.number = finder.castView(view, R.id.number, "field 'number'");
        view = finder.findRequiredView(source, R.id.number_clean, "field 'numberClean'");
        target.numberClean = finder.castView(view, R.id.number_clean, "field 'numberClean'");
        // The EditText with id psw fills the imgCode field, and psw_clean fills imgCodeClean
        // below, so layout ids and field names differ in these two pairs.
        view = finder.findRequiredView(source, R.id.psw, "field 'imgCode'");
        target.imgCode = finder.castView(view, R.id.psw, "field 'imgCode'");
        view = finder.findRequiredView(source, R.id.psw_clean, "field 'imgCodeClean'");
        target.imgCodeClean = finder.castView(view, R.id.psw_clean, "field 'imgCodeClean'");
        view = finder.findRequiredView(source, R.id.image_code, "field 'imageCode'");
        target.imageCode = finder.castView(view, R.id.image_code, "field 'imageCode'");
        view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure'");
        target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
        view = finder.findRequiredView(source, R.id.tv_tip1, "field 'tvTip1'");
        target.tvTip1 = finder.castView(view, R.id.tv_tip1, "field 'tvTip1'");
        view = finder.findRequiredView(source, R.id.tv_tip2, "field 'tvTip2'");
        target.tvTip2 = finder.castView(view, R.id.tv_tip2, "field 'tvTip2'");
    }

    /**
     * Clears every field that bind set, in the same order.
     */
    @Override public void unbind(T target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.number = null;
        target.numberClean = null;
        target.imgCode = null;
        target.imgCodeClean = null;
        target.imageCode = null;
        target.btnSure = null;
        target.tvTip1 = null;
        target.tvTip2 = null;
    }
}
