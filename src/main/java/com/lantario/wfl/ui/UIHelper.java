/*
 * Static helpers shared by the screens: toasts, a login state kept as a uid in private shared
 * preferences, an in-memory list of article categories, a one-time image download to a cache file,
 * two WeChat share intents, and intents that open the app's activities. All state lives in the
 * preferences file or in one static field, so no instance is ever needed. Both share intents go
 * through startWeChat, which first checks that the target resolves, and each item screen goes
 * through showItem, so they all receive the id under the same extra key.
 */
package com.lantario.wfl.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.lantario.wfl.activity.AdListActivity;
import com.lantario.wfl.activity.AdViewActivity;
import com.lantario.wfl.activity.ArticleViewActivity;
import com.lantario.wfl.activity.BindMobileActivity;
import com.lantario.wfl.activity.FavoriteActivity;
import com.lantario.wfl.activity.InvateInComeActivity;
import com.lantario.wfl.activity.JfqActivity;
import com.lantario.wfl.activity.MainActivity;
import com.lantario.wfl.activity.MyDataActivity;
import com.lantario.wfl.activity.NoticeListActivity;
import com.lantario.wfl.activity.NoticeViewActivity;
import com.lantario.wfl.activity.RankActivity;
import com.lantario.wfl.activity.SpreadInComeActivity;
import com.lantario.wfl.activity.ToCashActivity;
import com.lantario.wfl.activity.ToCashListActivity;
import com.lantario.wfl.common.AppContext;
import com.lantario.wfl.model.ComboItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Toasts, the login state, the article categories, image downloads, WeChat sharing and the
 * navigation between screens.
 */
public class UIHelper {
    /**
     * Name of the preferences file; the value stored under KEY_UID alone decides isLogin.
     */
    private static final String PREFS = "wfl";
    private static final String KEY_UID = "uid";
    /**
     * Package that both share intents name in their explicit components.
     */
    private static final String WECHAT = "com.tencent.mm";

    /**
     * Static, so every caller sees the same list until setArticleCategory replaces it; it starts
     * out empty, never null.
     */
    private static List<ComboItem> articleCategory = new ArrayList<ComboItem>();

    public static void ToastMessage(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    private static SharedPreferences prefs() {
        // Fetched from the application singleton, so the login helpers need no caller context;
        // MODE_PRIVATE keeps the file to this app.
        return AppContext.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The logged-in user's uid, or "" while logged out.
     */
    public static String getUid() {
        return prefs().getString(KEY_UID, "");
    }

    public static void setUid(String uid) {
        // apply writes to disk in the background but updates the in-memory copy at once, so a
        // getUid right after returns the new uid.
        prefs().edit().putString(KEY_UID, uid).apply();
    }

    public static boolean isLogin() {
        // Both a stored "" and a missing key count as logged out, since getUid turns a missing key
        // into "".
        return !TextUtils.isEmpty(getUid());
    }

    public static void loginOut() {
        // Removing the key, rather than storing an empty value, leaves getUid to fall back to its
        // default.
        prefs().edit().remove(KEY_UID).apply();
    }

    /**
     * The categories that the start screen loaded; empty until they arrive.
     */
    public static List<ComboItem> getArticleCategory() {
        return articleCategory;
    }

    public static void setArticleCategory(List<ComboItem> categories) {
        // The caller's list itself becomes the shared one, so later changes made to it are seen by
        // getArticleCategory.
        articleCategory = categories;
    }

    /**
     * Downloads the image at url into dir, once: a file already there is used as it is.
     */
    public static Uri getImageURI(String url, File dir) throws IOException {
        // The file name is the url's hash code in hex, so the same url always maps to the same
        // file; two urls with equal hash codes would share one file.
        File file = new File(dir, Integer.toHexString(url.hashCode()) + ".jpg");
        if (!file.exists()) {
            // Bytes go to a .part file that is renamed only after the whole stream has been
            // copied, so a file under the final name counts as a complete download.
            File part = new File(dir, file.getName() + ".part");
            InputStream in = new URL(url).openStream();
            OutputStream out = new FileOutputStream(part);
            try {
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream; each pass writes exactly the n bytes
                // just read.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                // Both streams are closed in finally, so they are released even when a read or
                // write throws.
                in.close();
                out.close();
            }
            // renameTo reports failure by returning false rather than throwing, hence the explicit
            // exception.
            if (!part.renameTo(file)) {
                throw new IOException("cannot save " + file);
            }
        }
        return Uri.fromFile(file);
    }

    /**
     * Sends text to a WeChat friend through WeChat's share screen.
     */
    public static void shareToFriend(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The explicit component sends the intent straight to that screen instead of through a
        // chooser.
        intent.setComponent(new ComponentName(WECHAT, "com.tencent.mm.ui.tools.ShareImgUI"));
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startWeChat(context, intent);
    }

    /**
     * Posts the image with text to the WeChat timeline.
     */
    public static void shareToTimeLine(Context context, String text, Uri image) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setComponent(new ComponentName(WECHAT, "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, image);
        intent.putExtra("Kdescription", text);
        startWeChat(context, intent);
    }

    private static void startWeChat(Context context, Intent intent) {
        // resolveActivity returns null when no installed activity matches, e.g. without WeChat;
        // the toast then replaces startActivity, which would throw ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            ToastMessage(context, "您还没有安装微信!");
            return;
        }
        context.startActivity(intent);
    }

    public static void showMyDataActivity(Context context) {
        context.startActivity(new Intent(context, MyDataActivity.class));
    }

    public static void showBindMobileActivity(Context context) {
        context.startActivity(new Intent(context, BindMobileActivity.class));
    }

    public static void showToCashActivity(Context context) {
        context.startActivity(new Intent(context, ToCashActivity.class));
    }

    public static void showToCashListActivity(Context context) {
        context.startActivity(new Intent(context, ToCashListActivity.class));
    }

    public static void showSpreadIncomeActivity(Context context) {
        context.startActivity(new Intent(context, SpreadInComeActivity.class));
    }

    public static void showInvateIncomeActivity(Context context) {
        context.startActivity(new Intent(context, InvateInComeActivity.class));
    }

    /**
     * The about page with the version and the offer wall.
     */
    public static void showSettingActivity(Context context) {
        context.startActivity(new Intent(context, JfqActivity.class));
    }

    /**
     * The same about page as showSettingActivity.
     */
    public static void showSystemSettingActivity(Context context) {
        context.startActivity(new Intent(context, JfqActivity.class));
    }

    public static void showArticleViewActivity(Context context, String aid) {
        showItem(context, ArticleViewActivity.class, aid);
    }

    /** index: the rank page to open, 0 day, 1 week, 2 month. */
    public static void showRankActivity(Context context, int index) {
        Intent intent = new Intent(context, RankActivity.class);
        // The index goes to RankActivity unchecked, under the extra key "index".
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    public static void showFavoriteActivity(Context context) {
        context.startActivity(new Intent(context, FavoriteActivity.class));
    }

    public static void showNoticeListActivity(Context context) {
        context.startActivity(new Intent(context, NoticeListActivity.class));
    }

    public static void showNoticeViewActivity(Context context, String id) {
        showItem(context, NoticeViewActivity.class, id);
    }

    /** The help pages are the notices help1 and help2. */
    public static void showHelpActivity1(Context context) {
        showNoticeViewActivity(context, "help1");
    }

    public static void showHelpActivity2(Context context) {
        showNoticeViewActivity(context, "help2");
    }

    public static void showAdListActivity(Context context) {
        context.startActivity(new Intent(context, AdListActivity.class));
    }

    public static void showAdViewActivity(Context context, String aid) {
        showItem(context, AdViewActivity.class, aid);
    }

    /** Opens the screen of one item, which reads its id from the extra "aid". */
    private static void showItem(Context context, Class<?> screen, String id) {
        Intent intent = new Intent(context, screen);
        // The key is "aid" for every item screen, notices and help pages included.
        intent.putExtra("aid", id);
        context.startActivity(intent);
    }

    /**
     * Switches MainActivity to its My tab, which holds the login while logged out.
     */
    public static void showLogin(Context context) {
        ((MainActivity) context).showFragment(true);
    }
}
