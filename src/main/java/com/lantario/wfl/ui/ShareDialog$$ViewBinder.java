/*
 * Wires ShareDialog's seven view fields to views found in its content and clears them again. bind
 * looks up each id through the Finder, casts the view to the field's type and writes it straight
 * into the target's package-visible field. unbind sets the same seven fields back to null.
 * ButterKnife.bind(this) in ShareDialog.onCreate is what reaches this binder.
 */
package com.lantario.wfl.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.lantario.wfl.R;

public class ShareDialog$$ViewBinder<T extends ShareDialog> implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView fails with an error naming the quoted field if an id is absent. Every one
     * of the seven ids must therefore exist in the content view before bind runs, and the quoted
     * text is used only in that error message.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.dialog_cancel, "field 'btn_dialog_cancel'");
        target.btn_dialog_cancel = finder.castView(view, R.id.dialog_cancel, "field 'btn_dialog_cancel'");
        view = finder.findRequiredView(source, R.id.ll_wxcircle, "field 'll_wxcircle'");
        target.ll_wxcircle = finder.castView(view, R.id.ll_wxcircle, "field 'll_wxcircle'");
        view = finder.findRequiredView(source, R.id.ll_wechat, "field 'll_wechat'");
        target.ll_wechat = finder.castView(view, R.id.ll_wechat, "field 'll_wechat'");
        view = finder.findRequiredView(source, R.id.ll_qq, "field 'll_qq'");
        target.ll_qq = finder.castView(view, R.id.ll_qq, "field 'll_qq'");
        view = finder.findRequiredView(source, R.id.ll_qzone, "field 'll_qzone'");
        target.ll_qzone = finder.castView(view, R.id.ll_qzone, "field 'll_qzone'");
        view = finder.findRequiredView(source, R.id.ll_sina, "field 'll_sina'");
        target.ll_sina = finder.castView(view, R.id.ll_sina, "field 'll_sina'");
        view = finder.findRequiredView(source, R.id.ll_copylink, "field 'll_copylink'");
        target.ll_copylink = finder.castView(view, R.id.ll_copylink, "field 'll_copylink'");
    }

    /**
     * After this runs, any use of these fields by ShareDialog, such as calling initView again,
     * throws NullPointerException.
     */
    @Override public void unbind(T target) {
        target.btn_dialog_cancel = null;
        target.ll_wxcircle = null;
        target.ll_wechat = null;
        target.ll_qq = null;
        target.ll_qzone = null;
        target.ll_sina = null;
        target.ll_copylink = null;
    }
}
