/*
 * Lists the user's favorite articles, page by page, under PageListActivity's header and paging.
 * The rows use the shared ArticleListAdapter, and a clicked row opens the article by its id.
 */
package com.lantario.wfl.activity;

import com.lantario.wfl.http.HttpClient;
import com.lantario.wfl.http.HttpResponseHandler;
import com.lantario.wfl.model.ArticleListItem;
import com.lantario.wfl.ui.ArticleListAdapter;
import com.lantario.wfl.ui.UIHelper;
import com.lantario.wfl.ui.quickadapter.QuickAdapter;

/**
 * The user's favorite articles; a row opens the article.
 */
public class FavoriteActivity extends PageListActivity<ArticleListItem> {

    public FavoriteActivity() {
        super("我的收藏", ArticleListItem.class);
    }

    @Override
    QuickAdapter<ArticleListItem> createAdapter() {
        return new ArticleListAdapter(this);
    }

    @Override
    void request(int page, HttpResponseHandler handler) {
        // Each page is asked for with the current uid, so the list belongs to whoever is logged in
        // when the page loads.
        HttpClient.getFavorite(UIHelper.getUid(), page, handler);
    }

    @Override
    void open(ArticleListItem item) {
        UIHelper.showArticleViewActivity(this, item.getId());
    }
}
