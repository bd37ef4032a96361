/*
 * Binds the BindMobileActivity widgets for ButterKnife. bind looks up eight views in source by
 * resource id and casts each into the activity's matching package-private field. unbind sets the
 * same fields back to null. ButterKnife.bind(this) in the activity's onCreate drives bind, so it
 * must run after setContentView has inflated the layout that holds these ids.
 */
package com.lantario.wfl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lantario.wfl.R;

public class BindMobileActivity$$ViewBinder<T extends BindMobileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the inflated
    // layout, so every id here must exist in the layout the activity sets. castView likewise
    // reports the field name when the view has a different type.
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = (Button) finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'textHeadTitle'");
    target.textHeadTitle = (TextView) finder.castView(view, R.id.textHeadTitle, "field 'textHeadTitle'");
    // The field names don't follow the ids: bindmobile_submit fills btnSubmit and bindmobile_name
    // fills txtMobile. Renaming either side means changing both the activity and this binder.
    view = finder.findRequiredView(source, R.id.bindmobile_submit, "field 'btnSubmit'");
    target.btnSubmit = (Button) finder.castView(view, R.id.bindmobile_submit, "field 'btnSubmit'");
    view = finder.findRequiredView(source, R.id.bindmobile_name, "field 'txtMobile'");
    target.txtMobile = (EditText) finder.castView(view, R.id.bindmobile_name, "field 'txtMobile'");
    view = finder.findRequiredView(source, R.id.bindmobile_password, "field 'txtPassword'");
    target.txtPassword = (EditText) finder.castView(view, R.id.bindmobile_password, "field 'txtPassword'");
    view = finder.findRequiredView(source, R.id.bindmobile_password2, "field 'txtPassword2'");
    target.txtPassword2 = (EditText) finder.castView(view, R.id.bindmobile_password2, "field 'txtPassword2'");
    view = finder.findRequiredView(source, R.id.bindmobile_vcode, "field 'txtVcode'");
    target.txtVcode = (EditText) finder.castView(view, R.id.bindmobile_vcode, "field 'txtVcode'");
    view = finder.findRequiredView(source, R.id.bindmobile_sendcode, "field 'btnSendcode'");
    target.btnSendcode = (Button) finder.castView(view, R.id.bindmobile_sendcode, "field 'btnSendcode'");
  }

  @Override public void unbind(T target) {
    // Clearing every field drops the references to the view tree, so a finished target no longer
    // holds its views.
    target.btnBack = null;
    target.textHeadTitle = null;
    target.btnSubmit = null;
    target.txtMobile = null;
    target.txtPassword = null;
    target.txtPassword2 = null;
    target.txtVcode = null;
    target.btnSendcode = null;
  }
}
