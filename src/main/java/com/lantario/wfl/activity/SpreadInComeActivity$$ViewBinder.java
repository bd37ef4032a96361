/*
 * Wires the spread-income screen's views into its activity for ButterKnife. bind looks up each of
 * five ids in the source and casts the found view to the field's type, and unbind clears the same
 * five fields. The activity's ButterKnife.bind call in onCreate runs bind, so the fields are
 * usable only after that call and are null again after unbind.
 */
package com.lantario.wfl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lantario.wfl.R;
import com.lantario.wfl.ui.loadmore.LoadMoreListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SpreadInComeActivity$$ViewBinder<T extends SpreadInComeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the target field, and the finder reports it if a required id has no
    // view in the source.
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'textHeadTitle'");
    target.textHeadTitle = finder.castView(view, R.id.textHeadTitle, "field 'textHeadTitle'");
    view = finder.findRequiredView(source, R.id.spreadincome_list_view_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.spreadincome_list_view_frame, "field 'mPtrFrame'");
    view = finder.findRequiredView(source, R.id.spreadincome_listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.spreadincome_listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.spreadincome_total_money, "field 'txtTotalMoney'");
    target.txtTotalMoney = finder.castView(view, R.id.spreadincome_total_money, "field 'txtTotalMoney'");
  }

  @Override public void unbind(T target) {
    target.btnBack = null;
    target.textHeadTitle = null;
    target.mPtrFrame = null;
    target.listView = null;
    target.txtTotalMoney = null;
  }
}
