/*
 * Resolves the six profile views of a MyFragment by resource ID and stores each in the matching
 * field. These are the nickname, the head image, three amount text views and the logout button,
 * each cast to TextView, ImageView or Button. Every lookup is required, so binding fails with a
 * message naming the field if an ID is missing from the source view. unbind sets all six fields
 * back to null.
 */
package com.lantario.wfl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lantario.wfl.R;

public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_nickname, "field 'txtNickName'");
    target.txtNickName = (TextView) finder.castView(view, R.id.my_nickname, "field 'txtNickName'");
    view = finder.findRequiredView(source, R.id.my_headimage, "field 'imgHeadimage'");
    target.imgHeadimage = (ImageView) finder.castView(view, R.id.my_headimage, "field 'imgHeadimage'");
    view = finder.findRequiredView(source, R.id.my_unclearmoney, "field 'txtUnclearmoney'");
    target.txtUnclearmoney = (TextView) finder.castView(view, R.id.my_unclearmoney, "field 'txtUnclearmoney'");
    view = finder.findRequiredView(source, R.id.my_inviteincome, "field 'txtInviteincome'");
    target.txtInviteincome = (TextView) finder.castView(view, R.id.my_inviteincome, "field 'txtInviteincome'");
    view = finder.findRequiredView(source, R.id.my_spreadincome, "field 'txtSpreadincome'");
    target.txtSpreadincome = (TextView) finder.castView(view, R.id.my_spreadincome, "field 'txtSpreadincome'");
    view = finder.findRequiredView(source, R.id.my_logout, "field 'btnLogout'");
    target.btnLogout = (Button) finder.castView(view, R.id.my_logout, "field 'btnLogout'");
  }

  /**
   * Clearing the references lets the views be released while the fragment object lives on.
   */
  @Override public void unbind(T target) {
    target.txtNickName = null;
    target.imgHeadimage = null;
    target.txtUnclearmoney = null;
    target.txtInviteincome = null;
    target.txtSpreadincome = null;
    target.btnLogout = null;
  }
}
