/*
 * Connects InvateFragment's share button, QR code image and invite text fields to the views with
 * matching IDs in the given source, and unbind clears them again.
 */
package com.lantario.wfl.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lantario.wfl.R;

public class InvateFragment$$ViewBinder<T extends com.lantario.wfl.fragment.InvateFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an ID is not found, and the quoted field name identifies which
    // binding caused that failure.
    view = finder.findRequiredView(source, R.id.invate_share, "field 'btninvate_share'");
    target.btninvate_share = finder.castView(view, R.id.invate_share, "field 'btninvate_share'");
    view = finder.findRequiredView(source, R.id.invate_qrcodeimg, "field 'imgInvateQrcode'");
    target.imgInvateQrcode = finder.castView(view, R.id.invate_qrcodeimg, "field 'imgInvateQrcode'");
    view = finder.findRequiredView(source, R.id.invate_url, "field 'txtInvateUrl'");
    target.txtInvateUrl = finder.castView(view, R.id.invate_url, "field 'txtInvateUrl'");
  }

  @Override public void unbind(T target) {
    target.btninvate_share = null;
    target.imgInvateQrcode = null;
    target.txtInvateUrl = null;
  }
}
