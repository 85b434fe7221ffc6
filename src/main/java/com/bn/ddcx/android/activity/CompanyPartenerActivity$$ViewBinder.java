/*
 * Binds each widget field of the partner-application screen to its view in the inflated layout,
 * looking it up by resource id and casting it to the field's declared type. unbind later sets the
 * same fields back to null. bind has to run after the activity's content view is set, because
 * every lookup here is required.
 */
package com.bn.ddcx.android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;

public class CompanyPartenerActivity$$ViewBinder<T extends com.bn.ddcx.android.activity.CompanyPartenerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required. findRequiredView fails with the quoted description when the id is
   * absent from source, and castView fails the same way when the view is not of the field's type.
   * So a layout edit that removes or retypes one of these ids breaks binding at startup instead of
   * leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; each pair of lines overwrites it before the next
    // lookup, so a value must be assigned to the target before moving on.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = (ImageView) finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'et_mobile'");
    target.et_mobile = (EditText) finder.castView(view, R.id.et_mobile, "field 'et_mobile'");
    view = finder.findRequiredView(source, R.id.et_idcard, "field 'et_idcard'");
    target.et_idcard = (EditText) finder.castView(view, R.id.et_idcard, "field 'et_idcard'");
    view = finder.findRequiredView(source, R.id.et_organization_code, "field 'et_organization_code'");
    target.et_organization_code = (EditText) finder.castView(view, R.id.et_organization_code, "field 'et_organization_code'");
    view = finder.findRequiredView(source, R.id.et_city, "field 'et_city'");
    target.et_city = (EditText) finder.castView(view, R.id.et_city, "field 'et_city'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'et_address'");
    target.et_address = (EditText) finder.castView(view, R.id.et_address, "field 'et_address'");
    view = finder.findRequiredView(source, R.id.bt_enterprise_commit, "field 'bt_enterprise_commit'");
    target.bt_enterprise_commit = (Button) finder.castView(view, R.id.bt_enterprise_commit, "field 'bt_enterprise_commit'");
    view = finder.findRequiredView(source, R.id.et_verification_code, "field 'et_verification_code'");
    target.et_verification_code = (EditText) finder.castView(view, R.id.et_verification_code, "field 'et_verification_code'");
    view = finder.findRequiredView(source, R.id.ll_organization, "field 'll_organization'");
    target.ll_organization = (LinearLayout) finder.castView(view, R.id.ll_organization, "field 'll_organization'");
    // The description strings name the Java field, not the id, so here the error would mention
    // tvId02 although the id is tv_id02.
    view = finder.findRequiredView(source, R.id.tv_id02, "field 'tvId02'");
    target.tvId02 = (TextView) finder.castView(view, R.id.tv_id02, "field 'tvId02'");
    view = finder.findRequiredView(source, R.id.rb_person, "field 'rbPerson'");
    target.rbPerson = (RadioButton) finder.castView(view, R.id.rb_person, "field 'rbPerson'");
    view = finder.findRequiredView(source, R.id.rb_commpany, "field 'rbCommpany'");
    target.rbCommpany = (RadioButton) finder.castView(view, R.id.rb_commpany, "field 'rbCommpany'");
    view = finder.findRequiredView(source, R.id.rg_type, "field 'rgType'");
    target.rgType = (RadioGroup) finder.castView(view, R.id.rg_type, "field 'rgType'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = (EditText) finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.ll_name, "field 'llName'");
    target.llName = (LinearLayout) finder.castView(view, R.id.ll_name, "field 'llName'");
    // lineName is declared as a plain View, so no cast is needed and any view type under this id
    // is accepted.
    view = finder.findRequiredView(source, R.id.line_name, "field 'lineName'");
    target.lineName = view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.ll_license, "field 'llLicense'");
    target.llLicense = (LinearLayout) finder.castView(view, R.id.ll_license, "field 'llLicense'");
    // Like lineName, lineLicense is a bare View stored directly. The activity shows or hides it
    // together with llLicense.
    view = finder.findRequiredView(source, R.id.line_license, "field 'lineLicense'");
    target.lineLicense = view;
    view = finder.findRequiredView(source, R.id.tv_made, "field 'tv_made'");
    target.tv_made = (TextView) finder.castView(view, R.id.tv_made, "field 'tv_made'");
    // The id ll_organization_line lands in the field named view, which the activity toggles
    // together with ll_organization. Renaming either side means editing both the id and this
    // assignment.
    view = finder.findRequiredView(source, R.id.ll_organization_line, "field 'view'");
    target.view = view;
  }

  /**
   * Clears exactly the 22 fields assigned in bind, in the same order. When a binding is added to
   * or removed from bind, this list must change with it.
   */
  @Override public void unbind(T target) {
    target.iv_back = null;
    target.tv_title = null;
    target.et_mobile = null;
    target.et_idcard = null;
    target.et_organization_code = null;
    target.et_city = null;
    target.et_address = null;
    target.bt_enterprise_commit = null;
    target.et_verification_code = null;
    target.ll_organization = null;
    target.tvId02 = null;
    target.rbPerson = null;
    target.rbCommpany = null;
    target.rgType = null;
    target.etName = null;
    target.llName = null;
    target.lineName = null;
    target.tvAddress = null;
    target.llLicense = null;
    target.lineLicense = null;
    target.tv_made = null;
    target.view = null;
  }
}
