/*
 * Binds the JfqActivity widgets for ButterKnife. bind finds the back button, the header title and
 * the setting_version text view in source, and casts each into the matching activity field. unbind
 * nulls all three. Because setting_version feeds txtsetting_version, the activity's layout must
 * contain that view, or bind fails with the quoted field name.
 */
package com.lantario.wfl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lantario.wfl.R;

public class JfqActivity$$ViewBinder<T extends JfqActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = (Button) finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'textHeadTitle'");
    target.textHeadTitle = (TextView) finder.castView(view, R.id.textHeadTitle, "field 'textHeadTitle'");
    view = finder.findRequiredView(source, R.id.setting_version, "field 'txtsetting_version'");
    target.txtsetting_version = (TextView) finder.castView(view, R.id.setting_version, "field 'txtsetting_version'");
  }

  @Override public void unbind(T target) {
    target.btnBack = null;
    target.textHeadTitle = null;
    target.txtsetting_version = null;
  }
}
