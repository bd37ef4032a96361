/*
 * Starts IncomeActivity directly with an index extra and checks that it builds one tab per
 * income_titles entry and selects the page at that index. It also checks that the selected spread
 * income page requests its data with the uid and shows the total from the answer.
 */
package com.lantario.wfl.activity;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantario.wfl.R;
import com.lantario.wfl.ServerTestCase;
import com.lantario.wfl.ui.UIHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class IncomeActivityTest extends ServerTestCase {

    @Test
    public void showsATabPerIncomeTitleWithTheSpreadIncomePage() throws Exception {
        UIHelper.setUid("u1");
        answer("/my/spreadincome", ok("{\"spreadincome\":\"3.20\",\"items\":[]}"));
        // index 1 selects the second page, which the test expects to be the spread income list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IncomeActivity.class).putExtra("index", 1);
        final IncomeActivity a = Robolectric.buildActivity(IncomeActivity.class, intent).setup().get();

        String[] titles = a.getResources().getStringArray(R.array.income_titles);
        // The first child of the tab strip is the row that holds one TextView per title.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) a.findViewById(R.id.rank_tabs)).getChildAt(0);
        assertEquals(titles.length, tabs.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) tabs.getChildAt(i)).getText().toString());
        }
        assertEquals(1, ((android.support.v4.view.ViewPager) a.findViewById(R.id.rank_pager)).getCurrentItem());
        assertEquals("u1", param(request("/my/spreadincome"), "uid"));
        // The total is filled once the answer reaches the main looper, so it is polled.
        waitUntil(() -> "3.20".equals(((TextView) a.findViewById(R.id.spreadincome_total_money)).getText().toString()));
    }
}
