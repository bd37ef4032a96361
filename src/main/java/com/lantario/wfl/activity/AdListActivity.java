/*
 * Lists the ads to share, page by page, reusing the article row layout. The paging and row clicks
 * come from PageListActivity; this class supplies the adapter, the request for one page and the
 * action for a clicked row.
 */
package com.lantario.wfl.activity;

import com.lantario.wfl.R;
import com.lantario.wfl.http.HttpClient;
import com.lantario.wfl.http.HttpResponseHandler;
import com.lantario.wfl.model.AdListItem;
import com.lantario.wfl.ui.UIHelper;
import com.lantario.wfl.ui.quickadapter.BaseAdapterHelper;
import com.lantario.wfl.ui.quickadapter.QuickAdapter;

import java.text.SimpleDateFormat;

/**
 * The ads to share, in article rows that show the share price where an article shows its read
 * count; a row opens the ad.
 */
public class AdListActivity extends PageListActivity<AdListItem> {

    public AdListActivity() {
        super("广告分享", AdListItem.class);
    }

    @Override
    QuickAdapter<AdListItem> createAdapter() {
        return new QuickAdapter<AdListItem>(this, R.layout.article_list_item) {
            @Override
            protected void convert(BaseAdapterHelper helper, AdListItem item) {
                // The image URL is the image_host string, then the item's thumbnail path, then the
                // fixed "!500x300.jpg" suffix; for example, a thumbnail of "a/b.png" becomes host
                // + "a/b.png!500x300.jpg".
                helper.setImageUrl(R.id.article_thumbnail, getString(R.string.image_host) + item.getThumbnail() + "!500x300.jpg");
                helper.setText(R.id.article_title, item.getTitle());
                // The read-count view shows the share price instead, prefixed with the yuan sign,
                // so a shareprice of "1.50" shows as "￥1.50".
                helper.setText(R.id.article_readcount, "￥" + item.getShareprice());
                // Each row builds its own formatter and shows only the date part of createtime.
                helper.setText(R.id.article_createtime, new SimpleDateFormat("yyyy-MM-dd").format(item.getCreatetime()));
            }
        };
    }

    @Override
    void request(int page, HttpResponseHandler handler) {
        HttpClient.getAdList(UIHelper.getUid(), page, handler);
    }

    @Override
    void open(AdListItem item) {
        UIHelper.showAdViewActivity(this, item.getId());
    }
}
