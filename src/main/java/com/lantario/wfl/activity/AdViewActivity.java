/*
 * Shows one ad's detail page and lets a logged-in user share it. onCreate reads the "aid" extra,
 * binds views, configures the WebView and click listeners, then asks HttpClient.getAd for the ad.
 * The success callback fills articleItem and shareurl, sets the texts and loads the ad page into
 * the WebView; every share path reads these fields and does nothing while articleItem is null.
 * Shares go through the social SDK's ShareAction, through UIHelper text or timeline helpers, or to
 * the clipboard. The timeline path first downloads the thumbnail in DownImageTask. Lifecycle
 * callbacks pause, resume and cancel Picasso work tagged with this activity and pause or resume
 * the WebView.
 */
package com.lantario.wfl.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.squareup.okhttp.Request;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.lantario.wfl.R;
import com.lantario.wfl.http.HttpClient;
import com.lantario.wfl.http.HttpResponseHandler;
import com.lantario.wfl.model.AdItem;
import com.lantario.wfl.model.AdItemView;
import com.lantario.wfl.ui.ShareDialog;
import com.lantario.wfl.ui.UIHelper;
import com.lantario.wfl.ui.swipebacklayout.SwipeBackActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;

public class AdViewActivity extends SwipeBackActivity {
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

    @Bind(R.id.article_view_sina)
    ImageView btnSina;
    @Bind(R.id.article_view_wxpyq)
    ImageView btnWxpyq;
    @Bind(R.id.article_view_share)
    LinearLayout btnShare;
    @Bind(R.id.article_view_readcount)
    TextView txtReadCount;


    /**
     * Set to this in onCreate; inner listeners and the task use it as the Activity for dialogs,
     * toasts and share actions.
     */
    private Activity context; //上下文
    /**
     * Ad id taken from the intent extra "aid" and passed unchanged to getAd; it is null when the
     * extra is absent.
     */
    String aid = "";
    /**
     * Stays null until getAd returns data with info. Share clicks test it before doing anything,
     * and DownImageTask is only started after that test.
     */
    AdItem articleItem;
    /**
     * Link used in share text, share target and clipboard; it stays "" until the response supplies
     * data.getShareurl().
     */
    String shareurl = "";
    /**
     * Copied from the response's isfavorite flag in the success callback.
     */
    boolean isfavorite;//是否已点赞

    /**
     * Order matters: the layout must be set before ButterKnife.bind can resolve ids, and bind must
     * precede initView, which dereferences the bound fields. initData runs last so its callback
     * finds the WebView already configured.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_article_view);
        aid = getIntent().getStringExtra("aid");
        context = this;
        ButterKnife.bind(this);
        initView();
        initEvent();
        initData();
    }

    /**
     * 初始化控件
     */
    void initView() {
        // JavaScript and file access are enabled before anything loads; the overview-mode and
        // wide-viewport settings make the page fit the screen width.
        view_article_view_content.getSettings().setJavaScriptEnabled(true);
        view_article_view_content.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//支持多窗口新开页面
        view_article_view_content.getSettings().setAllowFileAccess(true);
        view_article_view_content.getSettings().setDefaultTextEncodingName("UTF-8");
        view_article_view_content.getSettings().setLoadWithOverviewMode(true);
        view_article_view_content.getSettings().setUseWideViewPort(true);
        view_article_view_content.setWebChromeClient(new WebChromeClient());

        textHeadTitle.setText("广告详情");
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AdViewActivity.this.finish();

            }
        });
        // Clicks are rejected with a toast when not logged in and ignored silently until the ad
        // has loaded.
        btnShare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!UIHelper.isLogin()) {
                    UIHelper.ToastMessage(getApplicationContext(), "请先登录，再进行分享!");
                } else {
                    if (articleItem != null) {
                        final ShareDialog dialog = new ShareDialog(context, R.style.ShareDialog);
                        Window dialogWindow = dialog.getWindow();
                        WindowManager m = dialogWindow.getWindowManager();
                        Display d = m.getDefaultDisplay();  // 获取屏幕宽、高用
                        Rect frame = new Rect();
                        dialogWindow.getDecorView().getWindowVisibleDisplayFrame(frame);
                        // The dialog is pinned to the bottom-left with the default display's full
                        // width and a fixed height of 1000 pixels, whatever the screen size.
                        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
                        lp.width = d.getWidth();
                        lp.height = 1000;
                        lp.alpha = 1.0f; // 设置本身透明度
                        dialog.getWindow().setAttributes(lp);
                        // Code 1 downloads the thumbnail for a timeline share, 2 sends title and
                        // link as text, 6 copies the link, and any other code goes to ShareAction
                        // below.
                        dialog.setshareClick(new ShareDialog.IShareBack() {
                            @Override
                            public void onClickButton(int shareType) {
                                dialog.dismiss();
                                if (shareType == 1) {
                                    UIHelper.ToastMessage(context, "获取分享资料中...");
                                    new DownImageTask().execute();
                                } else if (shareType == 2) {
                                    String sharetxt = articleItem.getTitle() + "\n↓↓点击查看详情↓↓\n" + shareurl;
                                    UIHelper.shareToFriend(context, sharetxt);
                                } else if (shareType == 6) {
                                    //获得剪贴板管理器
                                    android.text.ClipboardManager cmb = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                    cmb.setText(shareurl);
                                    UIHelper.ToastMessage(context.getApplicationContext(), "链接已复制!");
                                } else {
                                    // Here 3 maps to QQ, 4 to QZONE and 5 to SINA; any other code
                                    // keeps the WEIXIN_CIRCLE default, so code 7 shares to
                                    // WEIXIN_CIRCLE.
                                    SHARE_MEDIA type = SHARE_MEDIA.WEIXIN_CIRCLE;
                                    if (shareType == 1) {
                                        type = SHARE_MEDIA.WEIXIN_CIRCLE;
                                    } else if (shareType == 2) {
                                        type = SHARE_MEDIA.WEIXIN;
                                    } else if (shareType == 3) {
                                        type = SHARE_MEDIA.QQ;
                                    } else if (shareType == 4) {
                                        type = SHARE_MEDIA.QZONE;
                                    } else if (shareType == 5) {
                                        type = SHARE_MEDIA.SINA;
                                    }

                                    // The image URL is image_host + thumbnail + "!500x300.jpg"; a
                                    // thumbnail "/a.jpg" gives image_host + "/a.jpg!500x300.jpg",
                                    // the same URL DownImageTask fetches.
                                    UMImage image = new UMImage(context, getString(R.string.image_host) + articleItem.getThumbnail() + "!500x300.jpg");
                                    // Text and title are both the ad title and the target is
                                    // shareurl; the listener only reports the outcome in a toast
                                    // that names the platform.
                                    new ShareAction(context).setPlatform(type)
                                            .setCallback(new UMShareListener() {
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
                                            }).withText(articleItem.getTitle())
                                            .withTargetUrl(shareurl)
                                            .withTitle(articleItem.getTitle())
                                            .withMedia(image)
                                            .share();
                                }
                            }

                        });
                        dialog.show();
                    }
                }
            }
        });
        // Same path as dialog code 1: login check, loaded check, then a thumbnail download
        // followed by a timeline share.
        btnWxpyq.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!UIHelper.isLogin()) {
                    UIHelper.ToastMessage(getApplicationContext(), "请先登录，再进行分享!");
                } else {
                    if (articleItem != null) {
                        UIHelper.ToastMessage(context, "获取分享资料中...");
                        new DownImageTask().execute();
                    }
                }
            }
        });
        // Shares straight to SINA with the same title, link and image as the dialog's ShareAction
        // branch.
        btnSina.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!UIHelper.isLogin()) {
                    UIHelper.ToastMessage(getApplicationContext(), "请先登录，再进行分享!");
                } else {
                    if (articleItem != null) {
                        UMImage image = new UMImage(context, getString(R.string.image_host) + articleItem.getThumbnail() + "!500x300.jpg");
                        new ShareAction(context).setPlatform(SHARE_MEDIA.SINA)
                                .setCallback(new UMShareListener() {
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
                                }).withText(articleItem.getTitle())
                                .withTargetUrl(shareurl)
                                .withTitle(articleItem.getTitle())
                                .withMedia(image)
                                .share();
                    }
                }
            }
        });

        //填充webview
        view_article_view_content.getSettings().setDefaultTextEncodingName("UTF-8");
        // Placeholder shown while getAd runs; since onFailure does nothing, it stays on screen
        // when the request fails.
        view_article_view_content.loadData("<h3 style='align:center'>加载中...</h3>", "text/html; charset=UTF-8", null);
    }

    /**
     * 初始化监听事件
     */
    private void initEvent() {

    }

    /**
     * 加载数据
     */
    private void initData() {
        //加载广告
        HttpClient.getAd(UIHelper.getUid(), aid, new HttpResponseHandler() {
            @SuppressWarnings("deprecation")
            @Override
            public void onSuccess(String content) {

                // Logs the whole response body at error level.
                Log.e("ArticleViewActivity", "body:" + content);// 返回json数据
                // The payload sits under "data" and is parsed a second time, from its string form,
                // into AdItemView.
                JSONObject obj = JSONObject.parseObject(content);
                String body = obj.getString("data");
                // If "data" or its info is absent, data or data.getInfo() is null and nothing
                // below runs. articleItem then stays null and sharing stays disabled.
                AdItemView data = JSON.parseObject(body, AdItemView.class);
                if (data != null && data.getInfo() != null) {
                    articleItem = data.getInfo();
                    isfavorite = data.isfavorite();
                    textHeadTitle.setText(data.getInfo().getTitle());
                    shareurl = data.getShareurl();
                    // The page shown is built from the ad id, and the shared URL above is left
                    // untouched. For example, id 42 loads image_host + "/page/ad/appview?id=42".
                    String url = getString(R.string.image_host) + "/page/ad/appview?id=" + data.getInfo().getId();
                    view_article_view_content.loadUrl(url);
                    txtTitle.setText(data.getInfo().getTitle());
                    // The pattern gives a 24-hour timestamp down to seconds. A new formatter is
                    // built per call, so none is shared across threads.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    txtCreatetime.setText(sdf.format(data.getInfo().getCreatetime()));
                    // The read-count view shows the share price, prefixed with "￥" and followed by
                    // two spaces; a price of 1.5 displays "￥1.5  ".
                    txtReadCount.setText("￥" + data.getInfo().getShareprice() + "  ");
                }
            }

            // Failures are ignored: the placeholder remains, articleItem stays null and sharing
            // stays disabled.
            @Override
            public void onFailure(Request request, IOException exception) {
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resumes Picasso requests tagged with this activity, the same tag that onPause pauses and
        // onDestroy cancels.
        Picasso.with(context).resumeTag(context);
        // Lets the WebView resume the page work it suspended in onPause.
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
        // Cancels outstanding Picasso requests tagged with this activity so none deliver into it
        // after destruction.
        Picasso.with(context).cancelTag(context);
    }

    /**
     * 下载缩略图后分享到朋友圈
     */
    private class DownImageTask extends AsyncTask<String, Integer, String> {
        /**
         * Written on the background thread and read in onPostExecute; a null value there means the
         * download failed.
         */
        Uri loguri = null;

        @Override
        protected String doInBackground(String... commands) {
            loguri = null;
            // Downloads go into a "cache" folder under the external storage root, which is created
            // if missing; the mkdirs result is not checked.
            File rootpath = new File(Environment.getExternalStorageDirectory(), "cache");
            if (!rootpath.exists()) {
                rootpath.mkdirs();
            }
            try {
                // Any exception during the download is caught and printed, leaving loguri null so
                // onPostExecute reports the failure.
                String url = getString(R.string.image_host) + articleItem.getThumbnail() + "!500x300.jpg";
                loguri = UIHelper.getImageURI(url, rootpath);

            } catch (Exception e) {
                e.printStackTrace();

            }

            // The result is not used; onPostExecute reads the loguri field instead.
            return null;
        }

        @Override
        protected void onPostExecute(String commands) {
            // Runs on the UI thread, so it can show toasts and start the share.
            if (loguri == null) {
                UIHelper.ToastMessage(context, "获取分享资料失败!");
            } else {
                // The share text puts the title, a tap-for-details line and shareurl each on its
                // own line.
                String sharetxt = articleItem.getTitle() + "\n↓↓点击查看详情↓↓\n" + shareurl;
                UIHelper.shareToTimeLine(context, sharetxt, loguri);
            }

        }
    }


}
