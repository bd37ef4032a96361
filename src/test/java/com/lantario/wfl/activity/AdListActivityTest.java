/*
 * Checks the ad flow for a logged-in user: the ad list loads its first page, a click on the first
 * row opens AdViewActivity for that ad, and the share dialog's copy-link entry puts the answer's
 * shareurl on the clipboard.
 */
package com.lantario.wfl.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.lantario.wfl.R;
import com.lantario.wfl.ServerTestCase;
import com.lantario.wfl.ui.UIHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.lantario.wfl.activity.ArticleViewActivityTest.share;
import static com.lantario.wfl.activity.ArticleViewActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AdListActivityTest extends ServerTestCase {

    @Test
    public void listsTheAdsThatOpenTheAdToShare() throws Exception {
        UIHelper.setUid("u1");
        String ad = "{\"id\":\"ad1\",\"title\":\"广告一\",\"thumbnail\":\"/img/ad1\",\"shareprice\":\"0.50\",\"createtime\":1500000000000}";
        // Keyed with its form params, so only the first-page request for u1 gets this row; a
        // /ad/list request with other params gets a 404.
        answer("/ad/list?uid=u1&page=1", page(ad));
        answer("/ad/view", ok("{\"info\":" + ad + ",\"isfavorite\":false,\"related\":[],\"shareurl\":\"http://api-server.example/s/ad1\"}"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UIHelper.showAdListActivity(host);
        AdListActivity list = startNext();
        // Waits for the list request and lets its answer reach the list before the row is clicked.
        request("/ad/list");

        ((ListView) list.findViewById(R.id.page_list)).performItemClick(null, 0, 0);
        AdViewActivity view = startNext();
        assertEquals("ad1", param(request("/ad/view"), "aid"));
        assertEquals("广告一", text(view, R.id.article_view_title));
        // The share price is shown with a ￥ prefix and two trailing spaces.
        assertEquals("￥0.50  ", text(view, R.id.article_view_readcount));
        // The content view loads the ad's app page built from its id, not the thumbnail or the
        // share URL.
        assertEquals("http://api-server.example/page/ad/appview?id=ad1",
                shadowOf(view.view_article_view_content).getLastLoadedUrl());

        share(view, R.id.ll_copylink);
        ClipboardManager clipboard = (ClipboardManager) view.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://api-server.example/s/ad1", clipboard.getText().toString());
    }
}
