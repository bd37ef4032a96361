/*
 * Connects a HomeFragment's view fields to the views of its inflated layout, and later releases
 * them. bind looks up each resource id under the source through the finder, casts the found view
 * to the field's declared type and stores it on the target. unbind sets the same fields back to
 * null. bind has to run once the layout exists and before the fragment touches any of these
 * fields, and every field that bind fills is cleared again by unbind.
 */
package com.lantario.wfl.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lantario.wfl.R;
import com.lantario.wfl.ui.CustomImageView;
import com.lantario.wfl.ui.pulltorefresh.PullToRefreshListView;

/**
 * Typed on T so it serves HomeFragment and any subclass; the fields it writes are assigned
 * directly, so in HomeFragment they must stay non-private and keep these exact names and types.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView locates the view under source by id, then
   * castView checks it against the field's type, and the quoted text names the field so a failure
   * in either step points at it. Every lookup is the required kind, so a layout lacking any of
   * these ids stops binding with an exception instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view local is reused for every lookup; only the cast result is kept, on the target.
    view = finder.findRequiredView(source, R.id.home_layout_login, "field 'layout_login'");
    target.layout_login = (LinearLayout) finder.castView(view, R.id.home_layout_login, "field 'layout_login'");
    view = finder.findRequiredView(source, R.id.home_layout_info, "field 'layout_info'");
    target.layout_info = (LinearLayout) finder.castView(view, R.id.home_layout_info, "field 'layout_info'");
    view = finder.findRequiredView(source, R.id.home_login, "field 'btnLogin'");
    target.btnLogin = (Button) finder.castView(view, R.id.home_login, "field 'btnLogin'");
    view = finder.findRequiredView(source, R.id.home_money_all, "field 'txtAllMoney'");
    target.txtAllMoney = (TextView) finder.castView(view, R.id.home_money_all, "field 'txtAllMoney'");
    view = finder.findRequiredView(source, R.id.home_money_today, "field 'txtTodayMoney'");
    target.txtTodayMoney = (TextView) finder.castView(view, R.id.home_money_today, "field 'txtTodayMoney'");
    view = finder.findRequiredView(source, R.id.home_money_spread, "field 'txtSpreadMoney'");
    target.txtSpreadMoney = (TextView) finder.castView(view, R.id.home_money_spread, "field 'txtSpreadMoney'");
    view = finder.findRequiredView(source, R.id.home_money_tudi, "field 'txtTudiMoney'");
    target.txtTudiMoney = (TextView) finder.castView(view, R.id.home_money_tudi, "field 'txtTudiMoney'");
    view = finder.findRequiredView(source, R.id.home_info_headimage, "field 'imgHeadImage'");
    // Cast to the app's own CustomImageView, so the layout must declare that class at this id, not
    // a plain ImageView.
    target.imgHeadImage = (CustomImageView) finder.castView(view, R.id.home_info_headimage, "field 'imgHeadImage'");
    view = finder.findRequiredView(source, R.id.home_info_nickname, "field 'txtNickName'");
    target.txtNickName = (TextView) finder.castView(view, R.id.home_info_nickname, "field 'txtNickName'");
    view = finder.findRequiredView(source, R.id.home_layout_cat1, "field 'layCat1'");
    target.layCat1 = (LinearLayout) finder.castView(view, R.id.home_layout_cat1, "field 'layCat1'");
    view = finder.findRequiredView(source, R.id.home_layout_cat2, "field 'layCat2'");
    target.layCat2 = (LinearLayout) finder.castView(view, R.id.home_layout_cat2, "field 'layCat2'");
    view = finder.findRequiredView(source, R.id.home_layout_cat3, "field 'layCat3'");
    target.layCat3 = (LinearLayout) finder.castView(view, R.id.home_layout_cat3, "field 'layCat3'");
    view = finder.findRequiredView(source, R.id.home_nav_1, "field 'nav1'");
    target.nav1 = (LinearLayout) finder.castView(view, R.id.home_nav_1, "field 'nav1'");
    view = finder.findRequiredView(source, R.id.home_nav_2, "field 'nav2'");
    target.nav2 = (LinearLayout) finder.castView(view, R.id.home_nav_2, "field 'nav2'");
    view = finder.findRequiredView(source, R.id.home_nav_3, "field 'nav3'");
    target.nav3 = (LinearLayout) finder.castView(view, R.id.home_nav_3, "field 'nav3'");
    view = finder.findRequiredView(source, R.id.home_nav_4, "field 'nav4'");
    target.nav4 = (LinearLayout) finder.castView(view, R.id.home_nav_4, "field 'nav4'");
    view = finder.findRequiredView(source, R.id.home_nav_5, "field 'nav5'");
    target.nav5 = (LinearLayout) finder.castView(view, R.id.home_nav_5, "field 'nav5'");
    view = finder.findRequiredView(source, R.id.home_nav_6, "field 'nav6'");
    target.nav6 = (LinearLayout) finder.castView(view, R.id.home_nav_6, "field 'nav6'");
    view = finder.findRequiredView(source, R.id.home_nav_7, "field 'nav7'");
    target.nav7 = (LinearLayout) finder.castView(view, R.id.home_nav_7, "field 'nav7'");
    view = finder.findRequiredView(source, R.id.home_nav_8, "field 'nav8'");
    target.nav8 = (LinearLayout) finder.castView(view, R.id.home_nav_8, "field 'nav8'");
    view = finder.findRequiredView(source, R.id.home_layout_news, "field 'layout_news'");
    target.layout_news = (LinearLayout) finder.castView(view, R.id.home_layout_news, "field 'layout_news'");
    view = finder.findRequiredView(source, R.id.home_news_1, "field 'news_1'");
    target.news_1 = (LinearLayout) finder.castView(view, R.id.home_news_1, "field 'news_1'");
    view = finder.findRequiredView(source, R.id.home_news_1_title, "field 'txtNews1Title'");
    target.txtNews1Title = (TextView) finder.castView(view, R.id.home_news_1_title, "field 'txtNews1Title'");
    view = finder.findRequiredView(source, R.id.home_news_2, "field 'news_2'");
    target.news_2 = (LinearLayout) finder.castView(view, R.id.home_news_2, "field 'news_2'");
    view = finder.findRequiredView(source, R.id.home_news_2_title, "field 'txtNews2Title'");
    target.txtNews2Title = (TextView) finder.castView(view, R.id.home_news_2_title, "field 'txtNews2Title'");
    view = finder.findRequiredView(source, R.id.home_news_more, "field 'txtNewsMore'");
    target.txtNewsMore = (TextView) finder.castView(view, R.id.home_news_more, "field 'txtNewsMore'");
    view = finder.findRequiredView(source, R.id.home_hot_article_more, "field 'txtHotArticleMore'");
    target.txtHotArticleMore = (TextView) finder.castView(view, R.id.home_hot_article_more, "field 'txtHotArticleMore'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    // Bound as the custom PullToRefreshListView, whose refresh, load-more footer and scroll hooks
    // the fragment drives.
    target.listView = (PullToRefreshListView) finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.home_ad, "field 'bannerContainer'");
    // Only ViewGroup is required here because the fragment just adds a child view into this
    // container.
    target.bannerContainer = (ViewGroup) finder.castView(view, R.id.home_ad, "field 'bannerContainer'");
  }

  /**
   * Drops the view references so the target no longer holds the layout once its views are gone. It
   * clears the same fields bind sets and never reads them, so calling it on an unbound target only
   * writes nulls.
   */
  @Override public void unbind(T target) {
    target.layout_login = null;
    target.layout_info = null;
    target.btnLogin = null;
    target.txtAllMoney = null;
    target.txtTodayMoney = null;
    target.txtSpreadMoney = null;
    target.txtTudiMoney = null;
    target.imgHeadImage = null;
    target.txtNickName = null;
    target.layCat1 = null;
    target.layCat2 = null;
    target.layCat3 = null;
    target.nav1 = null;
    target.nav2 = null;
    target.nav3 = null;
    target.nav4 = null;
    target.nav5 = null;
    target.nav6 = null;
    target.nav7 = null;
    target.nav8 = null;
    target.layout_news = null;
    target.news_1 = null;
    target.txtNews1Title = null;
    target.news_2 = null;
    target.txtNews2Title = null;
    target.txtNewsMore = null;
    target.txtHotArticleMore = null;
    target.listView = null;
    target.bannerContainer = null;
  }
}
