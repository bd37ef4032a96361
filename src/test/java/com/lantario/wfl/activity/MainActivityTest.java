/*
 * Starts the main screen through MainTestCase and checks the launch report params, the seven main
 * tabs, and the category pager inside the fourth tab.
 */
package com.lantario.wfl.activity;

import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.lantario.wfl.MainTestCase;
import com.lantario.wfl.R;
import com.lantario.wfl.fragment.ArticlePagerFragment;
import com.lantario.wfl.ui.UIHelper;
import com.squareup.okhttp.mockwebserver.RecordedRequest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MainActivityTest extends MainTestCase {

    @Test
    public void startReportsTheLaunchShowsTheTabsAndTheCategories() throws Exception {
        UIHelper.setUid("u1");
        // start, tab, currentTab and the activity field are inherited from MainTestCase.
        start();
        RecordedRequest launch = request("/common/launch");
        assertEquals("u1", param(launch, "uid"));
        assertEquals("a1b2c3d4", param(launch, "deviceid"));
        assertEquals(Build.MODEL, param(launch, "deviceinfo"));
        assertEquals("1.0", param(launch, "version"));

        PagerAdapter tabs = ((ViewPager) activity.findViewById(R.id.main_pager)).getAdapter();
        // Seven tabs run from 首页 at index 0 to 邀请码 at index 6.
        assertEquals(7, tabs.getCount());
        assertEquals("首页", tabs.getPageTitle(0));
        assertEquals("邀请码", tabs.getPageTitle(6));

        // Selecting tab 3 yields its ArticlePagerFragment and makes it current; its inner pager
        // has one page per category, two here, with 生活 second.
        ArticlePagerFragment articles = tab(3, ArticlePagerFragment.class);
        assertEquals(3, currentTab());
        PagerAdapter categories = ((ViewPager) articles.getView().findViewById(R.id.article_pager)).getAdapter();
        assertEquals(2, categories.getCount());
        assertEquals("生活", categories.getPageTitle(1));
    }
}
