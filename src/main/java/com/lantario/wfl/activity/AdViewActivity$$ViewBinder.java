/*
 * Binds each view field of an AdViewActivity to its view by resource id and later clears those
 * fields. bind looks each id up in the source through the finder, then casts the view to the
 * field's declared type. unbind nulls the same ten fields, so its list must stay in step with
 * bind's. bind only finds views once the activity's layout has been set.
 */
package com.lantario.wfl.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lantario.wfl.R;

public class AdViewActivity$$ViewBinder<T extends AdViewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup. Each description string names the target
   * field, so an error from findRequiredView or castView identifies which binding failed, for
   * example a layout that lacks article_view_share.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'textHeadTitle'");
    target.textHeadTitle = finder.castView(view, R.id.textHeadTitle, "field 'textHeadTitle'");
    view = finder.findRequiredView(source, R.id.article_view_content, "field 'view_article_view_content'");
    target.view_article_view_content = finder.castView(view, R.id.article_view_content, "field 'view_article_view_content'");
    view = finder.findRequiredView(source, R.id.article_view_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.article_view_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.article_view_createtime, "field 'txtCreatetime'");
    target.txtCreatetime = finder.castView(view, R.id.article_view_createtime, "field 'txtCreatetime'");
    view = finder.findRequiredView(source, R.id.article_view_category, "field 'txtCategory'");
    target.txtCategory = finder.castView(view, R.id.article_view_category, "field 'txtCategory'");
    view = finder.findRequiredView(source, R.id.article_view_sina, "field 'btnSina'");
    target.btnSina = finder.castView(view, R.id.article_view_sina, "field 'btnSina'");
    view = finder.findRequiredView(source, R.id.article_view_wxpyq, "field 'btnWxpyq'");
    target.btnWxpyq = finder.castView(view, R.id.article_view_wxpyq, "field 'btnWxpyq'");
    view = finder.findRequiredView(source, R.id.article_view_share, "field 'btnShare'");
    target.btnShare = finder.castView(view, R.id.article_view_share, "field 'btnShare'");
    view = finder.findRequiredView(source, R.id.article_view_readcount, "field 'txtReadCount'");
    target.txtReadCount = finder.castView(view, R.id.article_view_readcount, "field 'txtReadCount'");
  }

  /**
   * Dropping every reference that bind set stops the target from holding its views after
   * unbinding; a field added to bind but not here stays referenced.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.textHeadTitle = null;
    target.view_article_view_content = null;
    target.txtTitle = null;
    target.txtCreatetime = null;
    target.txtCategory = null;
    target.btnSina = null;
    target.btnWxpyq = null;
    target.btnShare = null;
    target.txtReadCount = null;
  }
}
