/*
 * Checks that the rank screen shows day, week and month lists from a single /rank/list answer. The
 * screen opens on the tab index passed to UIHelper and keeps each page's type across an activity
 * recreate. Page i gets i+1 articles whose titles are the type letter plus a number, so a page
 * showing the wrong list fails both the count check and the title check.
 */
package com.lantario.wfl.activity;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lantario.wfl.R;
import com.lantario.wfl.ServerTestCase;
import com.lantario.wfl.model.ArticleListItem;
import com.lantario.wfl.ui.UIHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class RankActivityTest extends ServerTestCase {

    @Test
    public void eachRankPageListsItsType() throws Exception {
        answer("/rank/list", ok("{\"day\":[" + articles("d", 1) + "],\"week\":[" + articles("w", 2)
                + "],\"month\":[" + articles("m", 3) + "]}"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Index 1 asks for the week page, which is checked below as the pager's current item and
        // through the second tab's label.
        UIHelper.showRankActivity(host, 1);
        // The intent UIHelper started is fed into a controller, so the same activity can be
        // recreated at the end.
        ActivityController<RankActivity> controller = Robolectric.buildActivity(RankActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        RankActivity activity = controller.get();

        assertEquals(1, ((ViewPager) activity.findViewById(R.id.rank_pager)).getCurrentItem());
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.rank_tabs)).getChildAt(0);
        assertEquals(3, tabs.getChildCount());
        assertEquals("周排行", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEachPageListsItsType(activity);
        // Position 1 on the month page is its second article, and m2 must come back as the aid
        // extra.
        list(activity, 2).performItemClick(null, 1, 0);
        assertEquals("m2", shadowOf(activity).getNextStartedActivity().getStringExtra("aid"));

        // the pages that a recreated activity restores keep their types
        assertEachPageListsItsType(controller.recreate().get());
    }

    /**
     * Pages load asynchronously, so this first waits until every page's fragment has a view with
     * i+1 rows. It then checks the last row of each page: d1 on page 0, w2 on page 1 and m3 on
     * page 2.
     */
    private static void assertEachPageListsItsType(final RankActivity activity) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                for (int i = 0; i < 3; i++) {
                    ListView list = list(activity, i);
                    if (list == null || list.getCount() != i + 1) return false;
                }
                return true;
            }
        });
        String[] types = {"d", "w", "m"};
        for (int i = 0; i < 3; i++) {
            assertEquals(types[i] + (i + 1), ((ArticleListItem) list(activity, i).getItemAtPosition(i)).getTitle());
        }
    }

    /**
     * Looks a page up by the tag FragmentPagerAdapter gives its fragments: android:switcher, then
     * the pager id, then the position. A null result means the page has not been created yet, and
     * the fragment's root view is cast directly to ListView.
     */
    private static ListView list(RankActivity activity, int page) {
        android.support.v4.app.Fragment f = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.rank_pager + ":" + page);
        return f == null ? null : (ListView) f.getView();
    }
}
