/*
 * Binds SignFragment's calendar and sign-in button to their required views by resource id, casting
 * each to its field's type; unbind sets both fields back to null. The field-name strings only
 * label ButterKnife's error when a view is missing or has the wrong type.
 */
package com.lantario.wfl.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.lantario.wfl.R;
import com.lantario.wfl.signcalendar.SignCalendar;

public class SignFragment$$ViewBinder<T extends SignFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.my_sign_calendar, "field 'signCalendar'");
    target.signCalendar = (SignCalendar) finder.castView(view, R.id.my_sign_calendar, "field 'signCalendar'");
    view = (View) finder.findRequiredView(source, R.id.signing, "field 'btnSignin'");
    target.btnSignin = (Button) finder.castView(view, R.id.signing, "field 'btnSignin'");
  }

  @Override public void unbind(T target) {
    target.signCalendar = null;
    target.btnSignin = null;
  }
}
