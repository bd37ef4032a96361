/*
 * Checks that the favorites list loads the first page for u1 and that clicking a row opens
 * ArticleViewActivity with that row's id as aid.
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

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class FavoriteActivityTest extends ServerTestCase {

    @Test
    public void listsTheFavoritesThatOpenTheirArticle() throws Exception {
        UIHelper.setUid("u1");
        answer("/my/favorite?uid=u1&page=1", page(articles("f", 2)));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UIHelper.showFavoriteActivity(host);
        FavoriteActivity activity = startNext();
        request("/my/favorite");

        ListView list = (ListView) activity.findViewById(R.id.page_list);
        // Two rows give a count of 3, so the list holds one entry besides the rows.
        assertEquals(3, list.getCount());
        // Position 1 maps to the second row, f2, so the rows start at position 0 and the extra
        // entry follows them.
        list.performItemClick(null, 1, 0);
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleViewActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("f2", article.getStringExtra("aid"));
    }
}
