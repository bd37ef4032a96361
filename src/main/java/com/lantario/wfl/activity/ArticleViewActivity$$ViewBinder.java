/*
 * Connects the article screen's layout to its view fields. bind looks up each of the thirteen
 * widgets by resource id in the source and casts it to the declared type of the matching field on
 * the target. unbind clears the same thirteen fields. The activity's onCreate runs bind through
 * ButterKnife.bind(this), so the content view must already be set by then.
 */
package com.lantario.wfl.activity;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lantario.wfl.R;
import com.lantario.wfl.ui.pulltorefresh.PullToRefreshListView;

/**
 * Typed on T so the same binder serves ArticleViewActivity and any subclass, writing straight into
 * its package-visible fields.
 */
public class ArticleViewActivity$$ViewBinder<T extends ArticleViewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines uses findRequiredView, so a layout missing any of these ids makes the bind
   * fail instead of leaving a null field. castView then narrows the View to the field's type, and
   * the quoted text names the field in any error message.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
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
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.article_view_favorite, "field 'btnFavorite'");
    target.btnFavorite = finder.castView(view, R.id.article_view_favorite, "field 'btnFavorite'");
    view = finder.findRequiredView(source, R.id.article_view_sina, "field 'btnSina'");
    target.btnSina = finder.castView(view, R.id.article_view_sina, "field 'btnSina'");
    view = finder.findRequiredView(source, R.id.article_view_wxpyq, "field 'btnWxpyq'");
    target.btnWxpyq = finder.castView(view, R.id.article_view_wxpyq, "field 'btnWxpyq'");
    view = finder.findRequiredView(source, R.id.article_view_share, "field 'btnShare'");
    target.btnShare = finder.castView(view, R.id.article_view_share, "field 'btnShare'");
    view = finder.findRequiredView(source, R.id.article_view_readcount, "field 'txtReadCount'");
    target.txtReadCount = finder.castView(view, R.id.article_view_readcount, "field 'txtReadCount'");
    view = finder.findRequiredView(source, R.id.article_ad, "field 'bannerContainer'");
    target.bannerContainer = finder.castView(view, R.id.article_ad, "field 'bannerContainer'");
  }

  /**
   * Drops every reference set in bind so the views can be collected; the fields must be bound
   * again before any further use.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.textHeadTitle = null;
    target.view_article_view_content = null;
    target.txtTitle = null;
    target.txtCreatetime = null;
    target.txtCategory = null;
    target.listView = null;
    target.btnFavorite = null;
    target.btnSina = null;
    target.btnWxpyq = null;
    target.btnShare = null;
    target.txtReadCount = null;
    target.bannerContainer = null;
  }
}
