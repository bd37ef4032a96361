/*
 * Fills the view fields of a NoticeViewActivity from its inflated layout and clears them again.
 * bind looks up five ids with findRequiredView and casts each with castView, including the WebView
 * under notice_view_content. The quoted names only label the failure message. unbind nulls the
 * same five fields.
 */
package com.lantario.wfl.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lantario.wfl.R;

public class NoticeViewActivity$$ViewBinder<T extends com.lantario.wfl.activity.NoticeViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = (Button) finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'textHeadTitle'");
    target.textHeadTitle = (TextView) finder.castView(view, R.id.textHeadTitle, "field 'textHeadTitle'");
    // The field named view_article_view_content is bound to the notice_view_content id, so the
    // field and id names differ.
    view = finder.findRequiredView(source, R.id.notice_view_content, "field 'view_article_view_content'");
    target.view_article_view_content = (WebView) finder.castView(view, R.id.notice_view_content, "field 'view_article_view_content'");
    view = finder.findRequiredView(source, R.id.notice_view_title, "field 'txtTitle'");
    target.txtTitle = (TextView) finder.castView(view, R.id.notice_view_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.notice_view_createtime, "field 'txtCreatetime'");
    target.txtCreatetime = (TextView) finder.castView(view, R.id.notice_view_createtime, "field 'txtCreatetime'");
  }

  /**
   * Once these fields are cleared, the activity's null check on the web view skips its onResume
   * and onPause calls.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.textHeadTitle = null;
    target.view_article_view_content = null;
    target.txtTitle = null;
    target.txtCreatetime = null;
  }
}
