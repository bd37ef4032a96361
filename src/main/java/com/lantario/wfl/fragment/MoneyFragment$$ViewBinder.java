/*
 * Looks up the pull-to-refresh frame and the list view in a MoneyFragment's layout by resource ID
 * and assigns them to its fields; unbind clears both fields so the fragment stops holding the
 * views.
 */
package com.lantario.wfl.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lantario.wfl.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MoneyFragment$$ViewBinder<T extends MoneyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the ID is absent, so a layout
    // missing either view fails at bind time.
    view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'");
    target.mPtrFrame = (PtrClassicFrameLayout) finder.castView(view, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.mPtrFrame = null;
    target.listView = null;
  }
}
