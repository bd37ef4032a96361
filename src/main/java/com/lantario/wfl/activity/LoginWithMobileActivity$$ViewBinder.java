/*
 * Fills the view fields of a LoginWithMobileActivity from its inflated layout and clears them
 * again. bind looks up five ids with findRequiredView and casts each result to the field's widget
 * type with castView. The quoted field name passed along only labels the failure message. unbind
 * nulls exactly the five fields that bind set.
 */
package com.lantario.wfl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lantario.wfl.R;

public class LoginWithMobileActivity$$ViewBinder<T extends com.lantario.wfl.activity.LoginWithMobileActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id fails here instead of leaving a field null for later code to trip over.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = (Button) finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'textHeadTitle'");
    target.textHeadTitle = (TextView) finder.castView(view, R.id.textHeadTitle, "field 'textHeadTitle'");
    view = finder.findRequiredView(source, R.id.login_with_mobile_submit, "field 'btnSubmit'");
    target.btnSubmit = (Button) finder.castView(view, R.id.login_with_mobile_submit, "field 'btnSubmit'");
    view = finder.findRequiredView(source, R.id.login_name, "field 'txtName'");
    target.txtName = (EditText) finder.castView(view, R.id.login_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.login_password, "field 'txtPassword'");
    target.txtPassword = (EditText) finder.castView(view, R.id.login_password, "field 'txtPassword'");
  }

  @Override public void unbind(T target) {
    target.btnBack = null;
    target.textHeadTitle = null;
    target.btnSubmit = null;
    target.txtName = null;
    target.txtPassword = null;
  }
}
