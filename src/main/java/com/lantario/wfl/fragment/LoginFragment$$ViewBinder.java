/*
 * Looks up LoginFragment's WeChat login button and mobile login button by ID in the source and
 * assigns them. unbind sets both fields back to null, so the old views are no longer referenced.
 */
package com.lantario.wfl.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lantario.wfl.R;

public class LoginFragment$$ViewBinder<T extends com.lantario.wfl.fragment.LoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_submit, "field 'btnLogin'");
    target.btnLogin = finder.castView(view, R.id.login_submit, "field 'btnLogin'");
    view = finder.findRequiredView(source, R.id.login_mobile_submit, "field 'btnLoginWithMobile'");
    target.btnLoginWithMobile = finder.castView(view, R.id.login_mobile_submit, "field 'btnLoginWithMobile'");
  }

  @Override public void unbind(T target) {
    target.btnLogin = null;
    target.btnLoginWithMobile = null;
  }
}
