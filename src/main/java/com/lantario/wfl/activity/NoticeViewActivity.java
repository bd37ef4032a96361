/*
 * Shows one notice whose id arrives as the aid intent extra. onCreate reads aid, binds the views,
 * configures the web view in initView and then calls initData, which fetches the notice for the
 * current uid. A notice with data fills the header, title, date and HTML body. A reply with no
 * data, or a failed request, closes the screen. The lifecycle overrides pause and resume the web
 * view and the Picasso requests tagged with this activity, and cancel those requests on destroy.
 */
package com.lantario.wfl.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.squareup.okhttp.Request;
import com.squareup.picasso.Picasso;
import com.lantario.wfl.R;
import com.lantario.wfl.http.HttpClient;
import com.lantario.wfl.http.HttpResponseHandler;
import com.lantario.wfl.model.NoticeItem;
import com.lantario.wfl.ui.UIHelper;
import com.lantario.wfl.ui.swipebacklayout.SwipeBackActivity;

import java.io.IOException;
import java.text.SimpleDateFormat;

public class NoticeViewActivity extends SwipeBackActivity {
    String aid = "";

    @Bind(R.id.btnBack)
    Button btnBack;

    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;

    @Bind(R.id.notice_view_title)
    TextView txtTitle;

    @Bind(R.id.notice_view_content)
    WebView view_article_view_content;

    @Bind(R.id.notice_view_createtime)
    TextView txtCreatetime;


    private Activity context = null;

    boolean isfavorite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_view);
        // Null when the extra is absent; the value is passed unchanged to getNotice.
        aid = getIntent().getStringExtra("aid");
        // Kept as the Picasso context and tag in the lifecycle callbacks.
        context = this;
        ButterKnife.bind(this);
        initView();
        initEvent();

        initData();
    }

    void initView() {
        view_article_view_content.getSettings().setJavaScriptEnabled(true);
        view_article_view_content.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        view_article_view_content.getSettings().setAllowFileAccess(true);
        view_article_view_content.getSettings().setDefaultTextEncodingName("UTF-8");
        view_article_view_content.getSettings().setLoadWithOverviewMode(true);
        view_article_view_content.getSettings().setUseWideViewPort(true);
        // Text zoom is a percentage, so 300 draws text at three times its normal size.
        view_article_view_content.getSettings().setTextZoom(300);
        view_article_view_content.setWebChromeClient(new WebChromeClient());

        textHeadTitle.setText("公告详情");
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });


    }

    private void initEvent() {

    }

    private void initData() {
        HttpClient.getNotice(UIHelper.getUid(), aid, new HttpResponseHandler() {
            @Override
            public void onSuccess(String body) {
                Log.e("ArticleViewActivity", "body:" + body);
                JSONObject jsonObject = JSON.parseObject(body);
                NoticeItem info = JSON.parseObject(jsonObject.getString("data"), NoticeItem.class);
                if (info != null) {
                    // The notice title replaces the fixed heading that initView set.
                    textHeadTitle.setText(info.getTitle());
                    txtTitle.setText(info.getTitle());
                    // Formats the creation time as a four-digit year, two-digit month and
                    // two-digit day joined by hyphens.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    txtCreatetime.setText(sdf.format(info.getCreatetime()));
                    // Loaded as it is, in UTF-8: loadData would read "#" and "%" as URL escapes.
                    view_article_view_content.loadDataWithBaseURL(null, info.getContent(), "text/html", "UTF-8", null);

                } else {
                    // A reply without data closes the screen instead of showing an empty notice.
                    NoticeViewActivity.this.finish();
                }


            }

            @Override
            public void onFailure(Request request, IOException e) {
                UIHelper.ToastMessage(getApplicationContext(), getString(R.string.request_failed));
                NoticeViewActivity.this.finish();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        Picasso.with(context).resumeTag(context);

        // Guarded so that a null web view field is skipped.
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
        // Cancels the requests tagged with this activity so none finish after it is gone.
        Picasso.with(context).cancelTag(context);


    }
}
