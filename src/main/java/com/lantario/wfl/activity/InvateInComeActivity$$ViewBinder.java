/*
 * Binds the InvateInComeActivity widgets for ButterKnife. bind resolves five views from source by
 * id, including the pull-to-refresh frame and the load-more list, and stores each in the
 * activity's same-named field after a checked cast. unbind clears them all. A missing id, or a
 * view of another type, makes bind fail with the quoted field name.
 */
package com.lantario.wfl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lantario.wfl.R;
import com.lantario.wfl.ui.loadmore.LoadMoreListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class InvateInComeActivity$$ViewBinder<T extends InvateInComeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = (Button) finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'textHeadTitle'");
    target.textHeadTitle = (TextView) finder.castView(view, R.id.textHeadTitle, "field 'textHeadTitle'");
    // The frame and the list must be a PtrClassicFrameLayout and a LoadMoreListView in the layout;
    // castView rejects a plain container or a plain ListView here.
    view = finder.findRequiredView(source, R.id.invateincome_list_view_frame, "field 'mPtrFrame'");
    target.mPtrFrame = (PtrClassicFrameLayout) finder.castView(view, R.id.invateincome_list_view_frame, "field 'mPtrFrame'");
    view = finder.findRequiredView(source, R.id.invateincome_listView, "field 'listView'");
    target.listView = (LoadMoreListView) finder.castView(view, R.id.invateincome_listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.invateincome_total_money, "field 'txtTotalMoney'");
    target.txtTotalMoney = (TextView) finder.castView(view, R.id.invateincome_total_money, "field 'txtTotalMoney'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields lets the view tree go once the activity is done with it.
    target.btnBack = null;
    target.textHeadTitle = null;
    target.mPtrFrame = null;
    target.listView = null;
    target.txtTotalMoney = null;
  }
}
