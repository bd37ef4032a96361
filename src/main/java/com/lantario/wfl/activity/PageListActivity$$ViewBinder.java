/*
 * Fills PageListActivity's four @Bind fields from the layout by id, and clears them again on
 * unbind. Because the type parameter is any PageListActivity, every list screen that inherits
 * these fields is bound the same way when ButterKnife.bind runs in onCreate.
 */
package com.lantario.wfl.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lantario.wfl.R;

/**
 * Binds the header and the list of PageListActivity, and so of each of its subclasses, by id.
 */
public class PageListActivity$$ViewBinder<T extends PageListActivity<?>> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required, so a layout without one of these ids fails at bind time instead of
   * leaving the field null. The text string names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'textHeadTitle'");
    target.textHeadTitle = finder.castView(view, R.id.textHeadTitle, "field 'textHeadTitle'");
    view = finder.findRequiredView(source, R.id.page_list_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.page_list_frame, "field 'mPtrFrame'");
    view = finder.findRequiredView(source, R.id.page_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.page_list, "field 'listView'");
  }

  /**
   * Sets every bound field to null so that the target no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.textHeadTitle = null;
    target.mPtrFrame = null;
    target.listView = null;
  }
}
