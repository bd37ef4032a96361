/*
 * Lists the notices, page by page, under PageListActivity's header and paging. Each row shows only
 * a title, and a clicked row opens the notice by its id.
 */
package com.lantario.wfl.activity;

import com.lantario.wfl.R;
import com.lantario.wfl.http.HttpClient;
import com.lantario.wfl.http.HttpResponseHandler;
import com.lantario.wfl.model.NoticeListItem;
import com.lantario.wfl.ui.UIHelper;
import com.lantario.wfl.ui.quickadapter.BaseAdapterHelper;
import com.lantario.wfl.ui.quickadapter.QuickAdapter;

/**
 * The notices, newest first; a row opens the notice.
 */
public class NoticeListActivity extends PageListActivity<NoticeListItem> {

    public NoticeListActivity() {
        super("公告", NoticeListItem.class);
    }

    @Override
    QuickAdapter<NoticeListItem> createAdapter() {
        return new QuickAdapter<NoticeListItem>(this, R.layout.notice_list_item) {
            @Override
            protected void convert(BaseAdapterHelper helper, NoticeListItem item) {
                // NoticeListItem carries only an id and a title, so the title is all a row can
                // show.
                helper.setText(R.id.notice_item_title, item.getTitle());
            }
        };
    }

    @Override
    void request(int page, HttpResponseHandler handler) {
        // Notices come from getNews, asked with the current uid and the page number that
        // PageLoader passes in.
        HttpClient.getNews(UIHelper.getUid(), page, handler);
    }

    @Override
    void open(NoticeListItem item) {
        UIHelper.showNoticeViewActivity(this, item.getId());
    }
}
