/*
 * Covers the notice list and notice view screens. The list loads page 1 of /notice, and a row
 * click opens the view for that notice's id. The two help entries in UIHelper open the same view
 * with fixed ids. notice builds a /notice/view answer whose HTML content holds an inline style and
 * a percent sign, so the check on the WebView's loaded data shows the content is passed on
 * unchanged.
 */
package com.lantario.wfl.activity;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.lantario.wfl.R;
import com.lantario.wfl.ServerTestCase;
import com.lantario.wfl.ui.UIHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.lantario.wfl.activity.ArticleViewActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class NoticeListActivityTest extends ServerTestCase {

    private static String notice(String id, String title) {
        return ok("{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"createtime\":1500000000000,\"content\":\"<p style='color:#f00'>" + title + " 100%</p>\"}");
    }

    @Test
    public void listsTheNoticesThatOpenTheNotice() throws Exception {
        answer("/notice?page=1", page("{\"id\":\"n1\",\"title\":\"公告一\"},{\"id\":\"n2\",\"title\":\"公告二\"}"));
        answer("/notice/view", notice("n2", "公告二"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UIHelper.showNoticeListActivity(host);
        NoticeListActivity list = startNext();
        request("/notice");

        ((ListView) list.findViewById(R.id.page_list)).performItemClick(null, 1, 0);
        // Item position 1 maps to the second notice, n2, which is the id the opened view then
        // requests.
        NoticeViewActivity notice = startNext();
        assertEquals("n2", param(request("/notice/view"), "id"));
        assertEquals("公告二", text(notice, R.id.notice_view_title));
        // The content is compared with what the WebView received through loadDataWithBaseURL, so
        // any escaping of the percent sign or quotes would show up here.
        assertEquals("<p style='color:#f00'>公告二 100%</p>",
                shadowOf(notice.view_article_view_content).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void helpPagesAreTheirNotices() throws Exception {
        answer("/notice/view", notice("help1", "帮助"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UIHelper.showHelpActivity1(host);
        NoticeViewActivity help = startNext();
        assertEquals("help1", param(request("/notice/view"), "id"));
        assertEquals("帮助", text(help, R.id.notice_view_title));

        // The second help page is checked only through the intent it started, which is enough to
        // see the aid extra it carries.
        UIHelper.showHelpActivity2(host);
        Intent help2 = shadowOf(host).getNextStartedActivity();
        assertEquals(NoticeViewActivity.class.getName(), help2.getComponent().getClassName());
        assertEquals("help2", help2.getStringExtra("aid"));
    }
}
