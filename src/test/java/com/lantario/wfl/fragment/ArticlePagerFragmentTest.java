/*
 * Hosts ArticlePagerFragment in a bare activity, with two categories set through UIHelper. It
 * checks that each category tab lists /article/list for its cid, page by page. Scrolling to the
 * last of ten rows must fetch page 2, and a row click and the week nav must start the article and
 * rank screens. Recreating the activity must restore both pages with their own categories. Row
 * counts include one footer row, so count compares with n + 1.
 */
package com.lantario.wfl.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lantario.wfl.R;
import com.lantario.wfl.ServerTestCase;
import com.lantario.wfl.activity.RankActivity;
import com.lantario.wfl.model.ComboItem;
import com.lantario.wfl.ui.UIHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ArticlePagerFragmentTest extends ServerTestCase {

    @Test
    public void categoryTabsListTheirArticlesPageByPage() throws Exception {
        // as MainActivity sets them at start
        UIHelper.setArticleCategory(JSON.parseArray("[{\"id\":\"c1\",\"text\":\"科技\"},{\"id\":\"c2\",\"text\":\"财经\"}]", ComboItem.class));
        // Ten rows fill page 1, so reaching its end asks for page 2, which returns three rows;
        // only one page is answered for c2.
        answer("/article/list?cid=c1&page=1", page(articles("a", 10)));
        answer("/article/list?cid=c1&page=2", page(articles("b", 3)));
        answer("/article/list?cid=c2&page=1", page(articles("x", 1)));
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = controller.get();
        ArticlePagerFragment pager = new ArticlePagerFragment();
        // commitNow attaches the fragment at once, and idling the looper lets the pager create its
        // child pages before they are looked up.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, pager).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup tabs = (ViewGroup) ((ViewGroup) pager.getView().findViewById(R.id.article_tabs)).getChildAt(0);
        assertEquals("科技", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("财经", ((TextView) tabs.getChildAt(1)).getText().toString());
        final ListView list = list(pager, 0);
        waitUntil(count(list, 10));
        // the end of the list shows: page 2 follows
        list.setSelection(9);
        waitUntil(count(list, 13));
        waitUntil(count(list(pager, 1), 1));

        // Position 12 is the thirteenth row and the last of page 2: a1 to a10 take positions 0 to
        // 9 and b1 to b3 take 10 to 12, so the aid is b3.
        list.performItemClick(null, 12, 0);
        assertEquals("b3", next().getStringExtra("aid"));
        pager.getView().findViewById(R.id.article_list_nav_week).performClick();
        Intent rank = next();
        assertEquals(RankActivity.class.getName(), rank.getComponent().getClassName());
        // The week nav opens the rank screen at index 1, the same index RankActivityTest uses for
        // the week page.
        assertEquals(1, rank.getIntExtra("index", -1));

        // the pages that a recreated activity restores keep their categories
        pager = (ArticlePagerFragment) controller.recreate().get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        waitUntil(count(list(pager, 0), 10));
        waitUntil(count(list(pager, 1), 1));
    }

    /**
     * Takes the next activity started on the application, which removes it from Robolectric's
     * queue of started intents.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The list holds n rows besides its footer. */
    private static Callable<Boolean> count(final ListView list, final int n) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return list.getCount() == n + 1;
            }
        };
    }

    /**
     * Unlike the RankActivityTest helper, this assumes the page exists, so calling it before the
     * pager has made that page throws a NullPointerException.
     */
    private static ListView list(ArticlePagerFragment pager, int page) {
        Fragment f = pager.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.article_pager + ":" + page);
        return (ListView) f.getView().findViewById(R.id.page_list);
    }
}
