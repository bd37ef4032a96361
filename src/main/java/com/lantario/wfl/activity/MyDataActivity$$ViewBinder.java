/*
 * Fills the eleven view fields of a MyDataActivity from its inflated layout and clears them again.
 * bind looks up each id with findRequiredView, which fails when the id is missing. It then casts
 * the view with castView to the field's type: TextView for the header and the four text fields,
 * Spinner for sex, industry, age and income, and Button for back and submit. The quoted field
 * names only label the failure message. unbind nulls the same eleven fields.
 */
package com.lantario.wfl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lantario.wfl.R;

public class MyDataActivity$$ViewBinder<T extends com.lantario.wfl.activity.MyDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = (Button) finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'textHeadTitle'");
    target.textHeadTitle = (TextView) finder.castView(view, R.id.textHeadTitle, "field 'textHeadTitle'");
    view = finder.findRequiredView(source, R.id.mydata_nickname, "field 'txtNickname'");
    target.txtNickname = (TextView) finder.castView(view, R.id.mydata_nickname, "field 'txtNickname'");
    view = finder.findRequiredView(source, R.id.mydata_name, "field 'txtName'");
    target.txtName = (TextView) finder.castView(view, R.id.mydata_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.mydata_mobile, "field 'txtMobile'");
    target.txtMobile = (TextView) finder.castView(view, R.id.mydata_mobile, "field 'txtMobile'");
    // A widget of another type at this id makes castView fail rather than assign the wrong view.
    view = finder.findRequiredView(source, R.id.mydata_sex, "field 'cbxSex'");
    target.cbxSex = (Spinner) finder.castView(view, R.id.mydata_sex, "field 'cbxSex'");
    view = finder.findRequiredView(source, R.id.mydata_address, "field 'txtAddress'");
    target.txtAddress = (TextView) finder.castView(view, R.id.mydata_address, "field 'txtAddress'");
    view = finder.findRequiredView(source, R.id.mydata_industry, "field 'cbxIndustry'");
    target.cbxIndustry = (Spinner) finder.castView(view, R.id.mydata_industry, "field 'cbxIndustry'");
    view = finder.findRequiredView(source, R.id.mydata_age, "field 'cbxAge'");
    target.cbxAge = (Spinner) finder.castView(view, R.id.mydata_age, "field 'cbxAge'");
    view = finder.findRequiredView(source, R.id.mydata_income, "field 'cbxIncome'");
    target.cbxIncome = (Spinner) finder.castView(view, R.id.mydata_income, "field 'cbxIncome'");
    view = finder.findRequiredView(source, R.id.mydata_submit, "field 'btnSubmit'");
    target.btnSubmit = (Button) finder.castView(view, R.id.mydata_submit, "field 'btnSubmit'");
  }

  /**
   * After this the activity holds none of the bound views, and bind must run again before they are
   * used.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.textHeadTitle = null;
    target.txtNickname = null;
    target.txtName = null;
    target.txtMobile = null;
    target.cbxSex = null;
    target.txtAddress = null;
    target.cbxIndustry = null;
    target.cbxAge = null;
    target.cbxIncome = null;
    target.btnSubmit = null;
  }
}
