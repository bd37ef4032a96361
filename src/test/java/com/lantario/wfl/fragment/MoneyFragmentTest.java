/*
 * Checks that the money tab at index 1 lists two fixed rows without any server answer. The second
 * row starts AdListActivity, and the first switches the main screen to tab 3.
 */
package com.lantario.wfl.fragment;

import com.lantario.wfl.MainTestCase;
import com.lantario.wfl.activity.AdListActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MoneyFragmentTest extends MainTestCase {

    @Test
    public void twoRowsOpenTheArticlesTabAndTheAdList() throws Exception {
        start();
        MoneyFragment money = tab(1, MoneyFragment.class);
        assertEquals(2, money.adapter.getCount());
        assertEquals("转发文章赚钱", money.adapter.getItem(0).getTitle());
        assertEquals("广告区", money.adapter.getItem(1).getTitle());

        // Positions 1 and 0 match adapter items 1 and 0, so unlike the home list this one has no
        // leading row.
        money.listView.performItemClick(null, 1, 1);
        assertEquals(AdListActivity.class.getName(), nextStarted().getComponent().getClassName());
        money.listView.performItemClick(null, 0, 0);
        assertEquals(3, currentTab());
    }
}
