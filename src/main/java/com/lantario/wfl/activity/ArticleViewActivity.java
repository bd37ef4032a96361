/*
 * Shows one article, chosen by the "aid" intent extra, together with a list of related articles, a
 * banner ad, and favorite and share actions. onCreate binds the views, and initView wires the
 * click handlers and the related-list adapter. initData then fetches the article; its success
 * callback fills the header, title, category, time and read count, loads the article page into the
 * WebView, and stores articleItem, shareurl and isfavorite. The favorite and share handlers read
 * those three fields, so sharing does nothing until the fetch succeeds. Timeline sharing first
 * downloads the thumbnail in DownImageTask.
 */
package com.lantario.wfl.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.squareup.okhttp.Request;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.lantario.wfl.R;
import com.lantario.wfl.http.HttpClient;
import com.lantario.wfl.http.HttpResponseHandler;
import com.lantario.wfl.model.ArticleItem;
import com.lantario.wfl.model.ArticleItemView;
import com.lantario.wfl.model.ArticleListItem;
import com.lantario.wfl.model.InvokeResult;
import com.lantario.wfl.ui.ShareDialog;
import com.lantario.wfl.ui.UIHelper;
import com.lantario.wfl.ui.pulltorefresh.PullToRefreshListView;
import com.lantario.wfl.ui.quickadapter.BaseAdapterHelper;
import com.lantario.wfl.ui.quickadapter.QuickAdapter;
import com.lantario.wfl.ui.swipebacklayout.SwipeBackActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;

/**
 * The lifecycle overrides keep the WebView, the Picasso requests tagged with this activity, and
 * the banner in step with the screen.
 */
public class ArticleViewActivity extends SwipeBackActivity {
    /**
     * Same object as this, set in onCreate and used by the anonymous listeners and the task.
     */
    private Activity context;
    /**
     * Null until initData succeeds; every share handler returns early while it is null.
     */
    ArticleItem articleItem;

    /**
     * Article id, also sent with favorite requests. onCreate replaces the initial "" with the
     * intent extra, which is null if the extra is absent.
     */
    String aid = "";
    /**
     * Link used by every share path; stays "" until initData's success callback sets it.
     */
    String shareurl = "";

    @Bind(R.id.btnBack)
    Button btnBack;

    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;

    @Bind(R.id.article_view_content)
    WebView view_article_view_content;

    @Bind(R.id.article_view_title)
    TextView txtTitle;
    @Bind(R.id.article_view_createtime)
    TextView txtCreatetime;
    @Bind(R.id.article_view_category)
    TextView txtCategory;
    @Bind(R.id.listView)
    PullToRefreshListView listView;
    QuickAdapter<ArticleListItem> adapter;

    @Bind(R.id.article_view_favorite)
    ImageView btnFavorite;
    /**
     * Set from the fetched data and flipped only after a successful favorite request.
     */
    boolean isfavorite;
    @Bind(R.id.article_view_sina)
    ImageView btnSina;
    @Bind(R.id.article_view_wxpyq)
    ImageView btnWxpyq;
    @Bind(R.id.article_view_share)
    LinearLayout btnShare;
    @Bind(R.id.article_view_readcount)
    TextView txtReadCount;

    @Bind(R.id.article_ad)
    ViewGroup bannerContainer;

    /**
     * Created in initAd and destroyed in onDestroy.
     */
    BannerView bv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the views in it.
        setContentView(R.layout.activity_article_view);

        aid = getIntent().getStringExtra("aid");
        context = this;

        ButterKnife.bind(this);

        // Order matters: initView creates the adapter that initData's callback fills, and initAd
        // needs the bannerContainer that bind assigned.
        initView();
        initEvent();
        initData();

        initAd();
    }

    /**
     * 初始化banner
     */
    void initAd() {
        this.bv = new BannerView(context, ADSize.BANNER, "YOUR_AD_APP_ID", "YOUR_AD_POS_ID");
        // Asks the banner to reload periodically, with 30 as the interval.
        bv.setRefresh(30);
        bv.setADListener(new AbstractBannerADListener() {

            @Override
            public void onNoAD(int arg0) {
                Log.i("AD_DEMO", "BannerNoAD，eCode=" + arg0);
            }

            @Override
            public void onADReceiv() {
                Log.i("AD_DEMO", "ONBannerReceive");
                // The container is made visible only here, once an ad arrives; with no ad, onNoAD
                // just logs the error code.
                bannerContainer.setVisibility(View.VISIBLE);
            }
        });
        bannerContainer.addView(bv);
        bv.loadAD();
    }

    void initView() {
        // 启用js功能
        view_article_view_content.getSettings().setJavaScriptEnabled(true);
        view_article_view_content.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置 是否允许 WebView 使用 File 协议
        view_article_view_content.getSettings().setAllowFileAccess(true);
        view_article_view_content.getSettings().setDefaultTextEncodingName("UTF-8");
        // Overview mode with a wide viewport scales the loaded page to fit the screen width.
        view_article_view_content.getSettings().setLoadWithOverviewMode(true);
        view_article_view_content.getSettings().setUseWideViewPort(true);
        view_article_view_content.setWebChromeClient(new WebChromeClient());

        // Fixed heading shown until initData replaces it with the fetched article title.
        textHeadTitle.setText("我发啦");
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btnFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Favorites need a logged-in user. The request sends 0 to remove when the article
                // is already a favorite and 1 to add; for example, isfavorite false sends 1.
                if (!UIHelper.isLogin()) {
                    UIHelper.ToastMessage(getApplicationContext(), "请先登录!");
                } else {
                    HttpClient.setFavorite(UIHelper.getUid(), aid, isfavorite ? 0 : 1, new HttpResponseHandler() {
                        @Override
                        public void onSuccess(String body) {
                            Log.e("SignFragment", "body:" + body);
                            InvokeResult result = JSON.parseObject(body, InvokeResult.class);
                            if (!result.isOk())
                                UIHelper.ToastMessage(context.getApplicationContext(), result.getMsg());
                            else {
                                UIHelper.ToastMessage(context.getApplicationContext(), isfavorite ? "取消收藏操作成功!" : "添加收藏操作成功!");
                                // Icon and flag change only after the server reports success, so
                                // the star shows the state just confirmed; on a network failure
                                // nothing changes.
                                if (!isfavorite) {
                                    btnFavorite.setImageResource(R.drawable.abc_btn_rating_star_on_mtrl_alpha);
                                } else {
                                    btnFavorite.setImageResource(R.drawable.abc_btn_rating_star_off_mtrl_alpha);
                                }
                                isfavorite = !isfavorite;
                            }
                        }

                        @Override
                        public void onFailure(Request request, IOException e) {

                        }
                    });
                }

            }
        });
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UIHelper.isLogin()) {
                    UIHelper.ToastMessage(getApplicationContext(), "请先登录，再进行分享!");
                    return;
                }
                // articleItem is null until initData succeeds, so taps before that are ignored.
                if (articleItem == null) {
                    return;
                }
                final ShareDialog dialog = new ShareDialog(context, R.style.ShareDialog);
                Window window = dialog.getWindow();
                WindowManager wManager = window.getWindowManager();
                Display display = wManager.getDefaultDisplay(); // 为获取屏幕宽、高
                Rect frame = new Rect();
                View v = window.getDecorView();
                v.getWindowVisibleDisplayFrame(frame);

                // The dialog window is anchored bottom-left and given the full display width and a
                // fixed height of 1000 pixels.
                final WindowManager.LayoutParams lp = window.getAttributes();
                window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
                lp.width = display.getWidth(); // 设置宽度
                lp.height = 1000; // 设置高度
                lp.alpha = 1f;
                dialog.getWindow().setAttributes(lp);
                dialog.setshareClick(new ShareDialog.IShareBack() {
                    @Override
                    public void onClickButton(int id) {
                        dialog.dismiss();
                        // Id 1 shares to the timeline through DownImageTask, id 2 sends the title
                        // and link as text, and id 6 copies the link. Every other id goes through
                        // the share SDK below.
                        if (id == 1) {
                            UIHelper.ToastMessage(context, "获取分享资料中...");
                            new DownImageTask().execute();
                        } else if (id == 2) {
                            String text = articleItem.getTitle() + "\n↓↓点击查看详情↓↓\n" + shareurl;
                            UIHelper.shareToFriend(context, text);
                        } else if (id == 6) {
                            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setText(shareurl);
                            UIHelper.ToastMessage(context.getApplicationContext(), "链接已复制!");
                        } else {
                            String summary = articleItem.getTitle();
                            String title = articleItem.getTitle();
                            SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                            // Only ids other than 1, 2 and 6 reach this switch. Of its cases, 3
                            // maps to QQ, 4 to QZONE, and 5 to SINA with an empty title and a
                            // hashtag summary; any other id keeps the WEIXIN_CIRCLE default.
                            switch (id) {
                                case 1:
                                    platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                                    break;
                                case 2:
                                    platform = SHARE_MEDIA.WEIXIN;
                                    break;
                                case 3:
                                    platform = SHARE_MEDIA.QQ;
                                    break;
                                case 4:
                                    platform = SHARE_MEDIA.QZONE;
                                    break;
                                case 5:
                                    platform = SHARE_MEDIA.SINA;
                                    title = "";
                                    summary = "转//#我发啦#《" + articleItem.getTitle() + "》";
                                    break;
                            }
                            // The image URL is the image_host string plus the article's thumbnail
                            // path plus a fixed suffix. The same form is built for the Sina button
                            // and in DownImageTask.
                            UMImage img = new UMImage(context, getString(R.string.image_host) + articleItem.getThumbnail() + "!500x300.jpg");
                            // The result, error and cancel callbacks each only toast the platform
                            // name with a status message.
                            new ShareAction(context).setPlatform(platform).setCallback(new UMShareListener() {
                                @Override
                                public void onResult(SHARE_MEDIA platform) {
                                    UIHelper.ToastMessage(context.getApplicationContext(), platform + " 分享成功啦");
                                }

                                @Override
                                public void onError(SHARE_MEDIA platform, Throwable t) {
                                    UIHelper.ToastMessage(context.getApplicationContext(), platform + " 分享失败啦");
                                }

                                @Override
                                public void onCancel(SHARE_MEDIA platform) {
                                    UIHelper.ToastMessage(context.getApplicationContext(), platform + " 分享取消了");
                                }
                            }).withText(summary).withTargetUrl(shareurl).withTitle(title).withMedia(img).share();
                        }
                    }
                });
                dialog.show();
            }
        });

        // Same checks as the share button, then goes straight to the timeline path that dialog id
        // 1 takes.
        btnWxpyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UIHelper.isLogin()) {
                    UIHelper.ToastMessage(getApplicationContext(), "请先登录，再进行分享!");
                    return;
                }
                if (articleItem == null) {
                    return;
                }
                UIHelper.ToastMessage(context, "获取分享资料中...");
                new DownImageTask().execute();
            }
        });
        // Shares directly to SINA with the title as both text and title, unlike dialog id 5, which
        // sends an empty title and a hashtag summary.
        btnSina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UIHelper.isLogin()) {
                    UIHelper.ToastMessage(getApplicationContext(), "请先登录，再进行分享!");
                    return;
                }
                if (articleItem == null) {
                    return;
                }

                UMImage img = new UMImage(context, getString(R.string.image_host) + articleItem.getThumbnail() + "!500x300.jpg");
                new ShareAction(context).setPlatform(SHARE_MEDIA.SINA).setCallback(new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        UIHelper.ToastMessage(context.getApplicationContext(), platform + " 分享成功啦");
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        UIHelper.ToastMessage(context.getApplicationContext(), platform + " 分享失败啦");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        UIHelper.ToastMessage(context.getApplicationContext(), platform + " 分享取消了");
                    }
                }).withText(articleItem.getTitle()).withTargetUrl(shareurl).withTitle(articleItem.getTitle()).withMedia(img).share();
            }
        });

        view_article_view_content.getSettings().setDefaultTextEncodingName("UTF-8");
        // Placeholder page shown until initData loads the article URL.
        view_article_view_content.loadData("<h3 style='align:center'>加载中...</h3>", "text/html; charset=UTF-8", null);

        // Related-article rows show only the title.
        adapter = new QuickAdapter<ArticleListItem>(context, R.layout.article_list_item) {
            @Override
            protected void convert(BaseAdapterHelper helper, ArticleListItem item) {
                helper.setText(R.id.article_title, item.getTitle());
            }
        };

        listView.withLoadMoreView();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The code maps row i to adapter item i - 1, and a null item is ignored. A tap
                // opens another instance of this screen for the chosen id.
                if (adapter.getItem(i - 1) == null) return;
                String aid = adapter.getItem(i - 1).getId();
                UIHelper.showArticleViewActivity(context, aid);
            }
        });
    }

    private void initEvent() {

    }

    private void initData() {
        // Shows the loading text on the list footer until the request finishes.
        listView.setLoadMoreViewTextLoading();
        HttpClient.getArticle(UIHelper.getUid(), aid, new HttpResponseHandler() {
            @Override
            public void onSuccess(String body) {
                Log.e("ArticleViewActivity", "body:" + body);
                // Ends the list's refresh state before parsing, so it is cleared even when data or
                // info is missing.
                listView.onRefreshComplete();

                JSONObject josndata = JSON.parseObject(body);
                // The article sits under the response's "data" key; if that key or its info is
                // absent, the views stay as initView left them.
                ArticleItemView data = JSON.parseObject(josndata.getString("data"), ArticleItemView.class);
                if (data != null && data.getInfo() != null) {
                    articleItem = data.getInfo();
                    isfavorite = data.isfavorite();
                    textHeadTitle.setText(data.getInfo().getTitle());
                    shareurl = data.getShareurl();

                    // The WebView loads the server's app view page for this article id instead of
                    // HTML from the response.
                    String url = getString(R.string.image_host) + "/page/article/appview?id=" + data.getInfo().getId();
                    view_article_view_content.loadUrl(url);

                    txtTitle.setText(data.getInfo().getTitle());

                    txtCategory.setText(data.getInfo().getCategory());

                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // Shown as year-month-day hours:minutes:seconds in the device's default time
                    // zone.
                    txtCreatetime.setText(simpleDateFormat.format(data.getInfo().getCreatetime()));

                    // Padded with two spaces on each side, so a count of 42 shows as "  42  ".
                    txtReadCount.setText("  " + data.getInfo().getReadcount() + "  ");

                    // The same related list sets the footer text and fills the adapter.
                    listView.updateLoadMoreViewText(data.getRelated());
                    adapter.addAll(data.getRelated());

                    if (isfavorite) {
                        btnFavorite.setImageResource(R.drawable.abc_btn_rating_star_on_mtrl_alpha);
                    } else {
                        btnFavorite.setImageResource(R.drawable.abc_btn_rating_star_off_mtrl_alpha);
                    }
                }

            }

            @Override
            public void onFailure(Request request, IOException e) {
                // On failure the footer shows the error text and the article views keep their
                // placeholders.
                listView.onRefreshComplete();
                listView.setLoadMoreViewTextError();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests tagged with this activity are paused and resumed along with it and cancelled in
        // onDestroy; the WebView is paused and resumed with it too.
        Picasso.with(context).resumeTag(context);
        if (view_article_view_content != null) {
            view_article_view_content.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Picasso.with(context).pauseTag(context);
        if (view_article_view_content != null) {
            view_article_view_content.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Picasso.with(context).cancelTag(context);
        // Releases the banner created in initAd and the WebView.
        bv.destroy();
        view_article_view_content.destroy();
    }

    /**
     * Downloads the article thumbnail off the main thread, then shares it with the title and link
     * to the timeline. It is started by dialog id 1 and by the timeline button, both of which
     * first check articleItem.
     */
    private class DownImageTask extends AsyncTask<String, Integer, String> {
        Uri loguri;

        @Override
        protected String doInBackground(String... params) {
            // Reset so that a failed download leaves it null and onPostExecute reports failure.
            loguri = null;
            // Saves under a cache folder in external storage, creating it if needed.
            File saveDir = new File(Environment.getExternalStorageDirectory(), "cache");
            if (!saveDir.exists()) saveDir.mkdirs();
            try {
                String requestUrl = getString(R.string.image_host) + articleItem.getThumbnail() + "!500x300.jpg";
                loguri = UIHelper.getImageURI(requestUrl, saveDir);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(final String unused) {

            // Runs on the main thread; loguri is still null when getImageURI threw or returned
            // null.
            if (loguri == null) {
                UIHelper.ToastMessage(context, "获取分享资料失败!");
            } else {
                String text = articleItem.getTitle() + "\n↓↓点击查看详情↓↓\n" + shareurl;
                UIHelper.shareToTimeLine(context, text, loguri);
            }
        }
    }
}
