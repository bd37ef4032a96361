/*
 * Drives ArticleViewActivity against canned server answers. open() registers an /article/view
 * answer, starts the activity through UIHelper and waits until its request carried aid a1; each
 * test then works the screen. The tests cover the rendered fields and related list, the favorite
 * star (which changes only after an ok answer), each share dialog entry, and the refusal to share
 * without a uid. share, text and waitForToast are package-level helpers that AdListActivityTest
 * also imports, so their signatures matter to both files.
 */
package com.lantario.wfl.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lantario.wfl.R;
import com.lantario.wfl.ServerTestCase;
import com.lantario.wfl.model.ArticleListItem;
import com.lantario.wfl.ui.UIHelper;
import com.squareup.okhttp.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ArticleViewActivityTest extends ServerTestCase {
    /**
     * The shareurl in every /article/view answer here; the copied link and the share texts are
     * expected to carry it unchanged.
     */
    static final String SHARE_URL = "http://api-server.example/s/a1";

    /**
     * Anything the activity reads while starting, such as the uid or installed share targets, has
     * to be set before this call, because the activity is created and its article answer handled
     * inside it.
     */
    private ArticleViewActivity open() throws Exception {
        // related holds two rows, r1 and r2, from articles("r", 2); the answer is keyed by path
        // alone, so any params match it.
        answer("/article/view", ok("{\"info\":{\"id\":\"a1\",\"title\":\"标题\",\"thumbnail\":\"/img/a1\",\"category\":\"科技\","
                + "\"createtime\":1500000000000,\"readcount\":7},\"isfavorite\":false,\"related\":[" + articles("r", 2)
                + "],\"shareurl\":\"" + SHARE_URL + "\"}"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UIHelper.showArticleViewActivity(host, "a1");
        ArticleViewActivity activity = startNext();
        // request() also idles the main looper after the request arrives, so the views already
        // show the answer when the assertions run.
        RecordedRequest r = request("/article/view");
        assertEquals("a1", param(r, "aid"));
        return activity;
    }

    @Test
    public void showsTheArticleAndFlipsTheFavoriteOnlyOnOk() throws Exception {
        UIHelper.setUid("u1");
        ArticleViewActivity activity = open();
        assertEquals("标题", text(activity, R.id.article_view_title));
        assertEquals("科技", text(activity, R.id.article_view_category));
        // The read count 7 is padded with two spaces on each side.
        assertEquals("  7  ", text(activity, R.id.article_view_readcount));
        assertEquals("http://api-server.example/page/article/appview?id=a1",
                shadowOf(activity.view_article_view_content).getLastLoadedUrl());
        ListView related = (ListView) activity.findViewById(R.id.listView);
        // Position 2 holds r2, the second related row, so the list has one entry ahead of the rows
        // and positions are offset by one.
        assertEquals("r2", ((ArticleListItem) related.getItemAtPosition(2)).getTitle());
        // Because of that offset, position 1 is r1, which is passed to the next activity as the
        // aid extra.
        related.performItemClick(null, 1, 0);
        assertEquals("r1", shadowOf(activity).getNextStartedActivity().getStringExtra("aid"));

        // each of the three buttons shows its word over its placeholder
        int[] buttons = {R.id.article_view_favorite, R.id.article_view_wxpyq, R.id.article_view_sina};
        String[] words = {"收藏", "朋友圈", "新浪微博"};
        for (int i = 0; i < 3; i++) {
            // Each button's parent holds its word label at child index 1.
            ViewGroup button = (ViewGroup) activity.findViewById(buttons[i]).getParent();
            assertEquals(words[i], ((TextView) button.getChildAt(1)).getText().toString());
        }
        final ImageView star = (ImageView) activity.findViewById(R.id.article_view_favorite);
        // The star starts off because the answer says isfavorite false; the drawable is compared
        // by the resource id it was created from.
        assertEquals(R.drawable.abc_btn_rating_star_off_mtrl_alpha, shadowOf(star.getDrawable()).getCreatedFromResId());
        // A refused answer must leave the star off and show the server's msg as a toast.
        answer("/article/favorite", refused("用户不存在"));
        star.performClick();
        // type is 1 for this click, made while the star is off.
        assertEquals("1", param(request("/article/favorite"), "type"));
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.abc_btn_rating_star_off_mtrl_alpha, shadowOf(star.getDrawable()).getCreatedFromResId());

        // Replaces the refused answer for the same path, so both later clicks succeed.
        answer("/article/favorite", ok("null"));
        star.performClick();
        // Waits on the toast, not request(), because request() returns the last recorded
        // /article/favorite request and would find the refused one at once.
        waitForToast("添加收藏操作成功!");
        assertEquals(R.drawable.abc_btn_rating_star_on_mtrl_alpha, shadowOf(star.getDrawable()).getCreatedFromResId());
        // A second click on the lit star removes the favorite and turns it off again.
        star.performClick();
        waitForToast("取消收藏操作成功!");
        assertEquals(R.drawable.abc_btn_rating_star_off_mtrl_alpha, shadowOf(star.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void sharesEachKindOfTheDialog() throws Exception {
        UIHelper.setUid("u1");
        // WeChat installed
        for (String ui : new String[]{"ShareImgUI", "ShareToTimeLineUI"}) {
            // Registers both com.tencent.mm share activities in the package manager so the app
            // finds that client installed.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .addActivityIfNotPresent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools." + ui));
        }
        ArticleViewActivity activity = open();

        share(activity, R.id.ll_wechat);
        // The chat entry starts ShareImgUI directly, with the title, a fixed arrow line and the
        // share URL as text.
        Intent friend = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", friend.getComponent().getClassName());
        assertEquals("标题\n↓↓点击查看详情↓↓\n" + SHARE_URL, friend.getStringExtra(Intent.EXTRA_TEXT));

        share(activity, R.id.ll_copylink);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(SHARE_URL, clipboard.getText().toString());

        // QQ and QZONE send the title followed by the URL, while SINA prefixes a repost tag and
        // wraps the title in 《》; the startsWith check below picks by index.
        int[] kinds = {R.id.ll_qq, R.id.ll_qzone, R.id.ll_sina};
        String[] platforms = {"QQ", "QZONE", "SINA"};
        for (int i = 0; i < 3; i++) {
            share(activity, kinds[i]);
            // These three go through a chooser whose title names the platform and whose wrapped
            // intent carries the text.
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(platforms[i], chooser.getStringExtra(Intent.EXTRA_TITLE));
            String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
            assertTrue(text, text.startsWith(i < 2 ? "标题\n" + SHARE_URL : "转//#我发啦#《标题》\n" + SHARE_URL));
            // Each success toast is awaited before the next share, because the check reads only
            // the latest toast.
            waitForToast(platforms[i] + " 分享成功啦");
        }

        // The timeline share fetches the thumbnail with a !500x300.jpg suffix; this answer
        // supplies its bytes.
        answer("/img/a1!500x300.jpg", "JPG");
        share(activity, R.id.ll_wxcircle);
        final Intent[] timeline = new Intent[1];
        final Activity a = activity;
        // The timeline intent starts only after the image arrives, so it is polled for; the
        // one-element array lets the anonymous Callable hand the intent out.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return (timeline[0] = shadowOf(a).getNextStartedActivity()) != null;
            }
        });
        assertEquals("com.tencent.mm.ui.tools.ShareToTimeLineUI", timeline[0].getComponent().getClassName());
        assertEquals("标题\n↓↓点击查看详情↓↓\n" + SHARE_URL, timeline[0].getStringExtra("Kdescription"));
        // EXTRA_STREAM points to a local file whose bytes equal the served body, so the image was
        // saved before sharing.
        Uri image = timeline[0].getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("JPG", new String(Files.readAllBytes(new File(image.getPath()).toPath()), "UTF-8"));
    }

    @Test
    public void refusesToShareBeforeLogin() throws Exception {
        ArticleViewActivity activity = open();
        // With no setUid in this test, the share button shows a login toast and opens no dialog.
        activity.findViewById(R.id.article_view_share).performClick();
        assertEquals("请先登录，再进行分享!", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Clicks the share button, then the entry with the given id in the latest dialog; this needs a
     * uid, or no dialog opens and getLatestDialog has nothing to offer.
     */
    static void share(Activity activity, int kind) {
        activity.findViewById(R.id.article_view_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(kind).performClick();
    }

    /**
     * Casts the view to TextView, so an id of another view type fails here.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Polls until the latest toast equals text, failing after ten seconds through waitUntil; an
     * earlier toast with the same text would pass at once.
     */
    static void waitForToast(final String text) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }
}
