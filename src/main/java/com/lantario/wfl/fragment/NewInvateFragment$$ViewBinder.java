/*
 * Binds the invite fragment's eleven view fields to views in the inflated layout, and unbinds them
 * again. bind looks up each view by its resource id through the finder. Every lookup is a required
 * one, and each view is then cast to its field's declared type. unbind sets the same fields back
 * to null, so the fragment no longer holds the views.
 */
package com.lantario.wfl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lantario.wfl.R;

public class NewInvateFragment$$ViewBinder<T extends NewInvateFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The field-name string passed with each lookup only names the field in the error ButterKnife
   * raises when the id is absent from the layout or the view has the wrong type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local view variable is reused for every lookup. Each pair of lines must pass the same
    // resource id to findRequiredView and castView.
    view = (View) finder.findRequiredView(source, R.id.invate_layout_login, "field 'layout_login'");
    target.layout_login = (LinearLayout) finder.castView(view, R.id.invate_layout_login, "field 'layout_login'");
    view = (View) finder.findRequiredView(source, R.id.invate_layout_info, "field 'layout_info'");
    target.layout_info = (LinearLayout) finder.castView(view, R.id.invate_layout_info, "field 'layout_info'");
    view = (View) finder.findRequiredView(source, R.id.invate_login, "field 'btnLogin'");
    target.btnLogin = (Button) finder.castView(view, R.id.invate_login, "field 'btnLogin'");
    view = (View) finder.findRequiredView(source, R.id.invate_id, "field 'txtInvateId'");
    target.txtInvateId = (TextView) finder.castView(view, R.id.invate_id, "field 'txtInvateId'");
    view = (View) finder.findRequiredView(source, R.id.invate_info_allmoney, "field 'txtAllMoney'");
    target.txtAllMoney = (TextView) finder.castView(view, R.id.invate_info_allmoney, "field 'txtAllMoney'");
    view = (View) finder.findRequiredView(source, R.id.invate_info_allperson, "field 'txtAllPerson'");
    target.txtAllPerson = (TextView) finder.castView(view, R.id.invate_info_allperson, "field 'txtAllPerson'");
    view = (View) finder.findRequiredView(source, R.id.invate_info_ymoney, "field 'txtYMoney'");
    target.txtYMoney = (TextView) finder.castView(view, R.id.invate_info_ymoney, "field 'txtYMoney'");
    view = (View) finder.findRequiredView(source, R.id.invate_info_yperson, "field 'txtYPerson'");
    target.txtYPerson = (TextView) finder.castView(view, R.id.invate_info_yperson, "field 'txtYPerson'");
    view = (View) finder.findRequiredView(source, R.id.invate_desc, "field 'txtDesc'");
    target.txtDesc = (TextView) finder.castView(view, R.id.invate_desc, "field 'txtDesc'");
    view = (View) finder.findRequiredView(source, R.id.invate_op_share, "field 'btnShare'");
    target.btnShare = (Button) finder.castView(view, R.id.invate_op_share, "field 'btnShare'");
    view = (View) finder.findRequiredView(source, R.id.invate_op_help, "field 'btnHelp'");
    target.btnHelp = (Button) finder.castView(view, R.id.invate_op_help, "field 'btnHelp'");
  }

  /**
   * Must clear the same fields that bind assigns. A field left out here would keep referencing its
   * old view after unbinding.
   */
  @Override public void unbind(T target) {
    target.layout_login = null;
    target.layout_info = null;
    target.btnLogin = null;
    target.txtInvateId = null;
    target.txtAllMoney = null;
    target.txtAllPerson = null;
    target.txtYMoney = null;
    target.txtYPerson = null;
    target.txtDesc = null;
    target.btnShare = null;
    target.btnHelp = null;
  }
}
