/*
 * Binds the withdrawal form's seven views to ToCashActivity for ButterKnife. bind finds each
 * required id in the source and casts it to its field's type: the header, the two spinners, the
 * submit button and the two Alipay text fields. unbind sets all seven fields back to null. The
 * activity's ButterKnife.bind call in onCreate runs bind before initView touches any field.
 */
package com.lantario.wfl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lantario.wfl.R;

public class ToCashActivity$$ViewBinder<T extends ToCashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'textHeadTitle'");
    target.textHeadTitle = finder.castView(view, R.id.textHeadTitle, "field 'textHeadTitle'");
    // Here the layout id and the field name differ; the quoted string names the field, and the
    // finder shows it if the id has no view.
    view = finder.findRequiredView(source, R.id.tocash_type, "field 'sp_tocash_type'");
    target.sp_tocash_type = finder.castView(view, R.id.tocash_type, "field 'sp_tocash_type'");
    view = finder.findRequiredView(source, R.id.tocash_money, "field 'sp_tocash_money'");
    target.sp_tocash_money = finder.castView(view, R.id.tocash_money, "field 'sp_tocash_money'");
    view = finder.findRequiredView(source, R.id.tocash_submit, "field 'btn_submit'");
    target.btn_submit = finder.castView(view, R.id.tocash_submit, "field 'btn_submit'");
    view = finder.findRequiredView(source, R.id.tocash_alipayaccount, "field 'txt_alipayAccount'");
    target.txt_alipayAccount = finder.castView(view, R.id.tocash_alipayaccount, "field 'txt_alipayAccount'");
    view = finder.findRequiredView(source, R.id.tocash_alipayname, "field 'txt_alipayName'");
    target.txt_alipayName = finder.castView(view, R.id.tocash_alipayname, "field 'txt_alipayName'");
  }

  @Override public void unbind(T target) {
    target.btnBack = null;
    target.textHeadTitle = null;
    target.sp_tocash_type = null;
    target.sp_tocash_money = null;
    target.btn_submit = null;
    target.txt_alipayAccount = null;
    target.txt_alipayName = null;
  }
}
