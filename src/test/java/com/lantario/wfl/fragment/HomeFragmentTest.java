/*
 * Tests the home tab of the main screen through MainTestCase, using start to open it and tab to
 * get fragments by index. Logged out, a refused /notice answer leaves the login prompt and dash
 * placeholders. Logged in, /my/info, /notice and /article/randget fill the figures, the first two
 * notice titles and the article list. Further cases drive the list's load-more and pull-to-refresh
 * with selections and synthetic touches. They also check that each nav either sends a logged-out
 * user to the login tab at index 4 or performs its action.
 */
package com.lantario.wfl.fragment;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.lantario.wfl.MainTestCase;
import com.lantario.wfl.activity.ArticleViewActivity;
import com.lantario.wfl.activity.FavoriteActivity;
import com.lantario.wfl.ui.UIHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class HomeFragmentTest extends MainTestCase {

    @Test
    public void loggedOutItShowsTheLoginPromptAndDashes() throws Exception {
        // The refused answer stands for a server that rejects an unknown user, and the tab must
        // then keep its placeholders.
        answer("/notice", refused("请先登录"));
        start();
        request("/notice");
        HomeFragment home = tab(0, HomeFragment.class);
        assertEquals(View.GONE, home.layout_news.getVisibility());
        assertEquals(View.VISIBLE, home.layout_login.getVisibility());
        assertEquals(View.GONE, home.layout_info.getVisibility());
        assertEquals("-.--元", home.txtTodayMoney.getText().toString());
        assertEquals("-.--元", home.txtTudiMoney.getText().toString());

        // The login button does not start a screen; it switches the main screen to tab 4, where a
        // LoginFragment sits while no uid is set.
        home.btnLogin.performClick();
        assertEquals(4, currentTab());
        tab(4, LoginFragment.class);
    }

    @Test
    public void loggedInItShowsTheFiguresNoticesAndArticles() throws Exception {
        UIHelper.setUid("u1");
        answer("/my/info", ok("{\"nickname\":\"小明\",\"todayincome\":\"0.10\",\"inviteincome\":\"1.14\","
                + "\"spreadincome\":\"1.40\",\"unclearmoney\":\"2.04\"}"));
        answer("/notice", ok("{\"records\":[{\"id\":\"n1\",\"title\":\"公告一\"},{\"id\":\"n2\",\"title\":\"公告二\"},"
                + "{\"id\":\"n3\",\"title\":\"公告三\"}]}"));
        answer("/article/randget", ok("[{\"id\":\"a1\",\"title\":\"文章一\",\"thumbnail\":\"/t/1\",\"readcount\":5,"
                + "\"createtime\":0},{\"id\":\"a2\",\"title\":\"文章二\",\"thumbnail\":\"/t/2\",\"readcount\":7,\"createtime\":0}]"));
        start();
        assertEquals("u1", param(request("/my/info"), "uid"));
        request("/article/randget");
        request("/notice");
        HomeFragment home = tab(0, HomeFragment.class);

        assertEquals(View.VISIBLE, home.layout_info.getVisibility());
        assertEquals("昵称：小明", home.txtNickName.getText().toString());
        // The balance line comes from unclearmoney, not todayincome, and the figures are shown as
        // the strings received, with the unit added.
        assertEquals("余额：2.04元", home.txtAllMoney.getText().toString());
        assertEquals("0.10元", home.txtTodayMoney.getText().toString());
        assertEquals("1.14元", home.txtTudiMoney.getText().toString());
        assertEquals("1.40元", home.txtSpreadMoney.getText().toString());
        assertEquals(View.VISIBLE, home.layout_news.getVisibility());
        assertEquals("公告一", home.txtNews1Title.getText().toString());
        assertEquals("公告二", home.txtNews2Title.getText().toString());
        // Two articles come back, so the adapter holds exactly two items.
        assertEquals(2, home.adapter.getCount());
        assertEquals("文章一", home.adapter.getItem(0).getTitle());

        // List position 2 selects adapter item 1, article a2, so the list places one row ahead of
        // the adapter's items.
        home.listView.performItemClick(null, 2, 0);
        Intent article = nextStarted();
        assertEquals(ArticleViewActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("a2", article.getStringExtra("aid"));

        // The second notice row opens the notice with id n2, carried as the aid extra.
        home.news_2.performClick();
        assertEquals("n2", nextStarted().getStringExtra("aid"));
    }

    @Test
    public void theEndOfTheListLoadsMoreAndAPullRefreshes() throws Exception {
        answer("/article/randget", ok("[" + articles("a", 10) + "]"));
        start();
        final HomeFragment home = tab(0, HomeFragment.class);
        // The ten-article answer fills the first load.
        waitUntil(() -> home.adapter.getCount() == 10);

        // Selecting position 10, past the last of the ten items, triggers a load-more. The same
        // canned answer returns ten more, so the count reaches at least 20.
        home.listView.setSelection(10);
        waitUntil(() -> home.adapter.getCount() >= 20);

        // The drag below starts from the top of the list, so the test scrolls back first and waits
        // until the first visible position is at most 1.
        home.listView.setSelection(0);
        waitUntil(() -> home.listView.getFirstVisiblePosition() <= 1);
        // The count is captured after the scroll settles, so only the rows added by the pull are
        // measured.
        final int count = home.adapter.getCount();
        // A down at y 10, a move at 10, a move to 400 and an up at 400 make one 390-pixel downward
        // drag. All four events share one timestamp.
        long t = android.os.SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 10},
                {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            home.listView.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 10, e[1], 0));
        }
        // Exactly ten rows must be added to the captured count.
        waitUntil(() -> home.adapter.getCount() == count + 10);
    }

    @Test
    public void theNavsAskForALoginThenSignWakeAndOpen() throws Exception {
        start();
        HomeFragment home = tab(0, HomeFragment.class);
        // With no uid set, nav2 sends the user to the login tab instead of acting.
        home.nav2.performClick();
        assertEquals(4, currentTab());

        UIHelper.setUid("u1");
        answer("/my/signin", ok("null"));
        // The msg is written out in the raw envelope because the toast must repeat it word for
        // word.
        answer("/my/wakeuptudi", "{\"ok\":true,\"msg\":\"已提醒2位徒弟\"}");
        home.nav1.performClick();
        assertEquals("u1", param(request("/my/signin"), "uid"));
        waitUntil(() -> "签到成功!".equals(ShadowToast.getTextOfLatestToast()));
        home.nav6.performClick();
        request("/my/wakeuptudi");
        waitUntil(() -> "已提醒2位徒弟".equals(ShadowToast.getTextOfLatestToast()));
        home.nav5.performClick();
        assertEquals(FavoriteActivity.class.getName(), nextStarted().getComponent().getClassName());
        home.txtHotArticleMore.performClick();
        // The hot-articles more link switches to tab 3 rather than starting a screen.
        assertEquals(3, currentTab());
    }
}
