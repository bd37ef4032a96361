/*
 * Shows the user's invite QR code and invite code, and offers copying and sharing of the invite
 * link. initData requests the invite info for the current uid over HTTP. On success, the callback
 * loads the QR image, shows the uid, stores invateUrl and logo, and sets hasGetData. Until that
 * flag is set, long-pressing the code and tapping share do nothing. The share dialog then routes
 * each button to one of four actions: a timeline share with a downloaded logo, a text share to
 * friends, a link copy, or a social share through ShareAction built from invateUrl and logo.
 */
package com.lantario.wfl.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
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
import com.lantario.wfl.model.MyInvateInfo;
import com.lantario.wfl.ui.ShareDialog;
import com.lantario.wfl.ui.UIHelper;
import com.lantario.wfl.ui.pulltozoomview.PullToZoomScrollViewEx;

import java.io.File;
import java.io.IOException;

public class InvateFragment extends Fragment {

    private Activity context;
    private View root;
    private PullToZoomScrollViewEx scrollView;

    @Bind(R.id.invate_url)
    TextView txtInvateUrl;

    @Bind(R.id.invate_qrcodeimg)
    ImageView imgInvateQrcode;

    @Bind(R.id.invate_share)
    Button btninvate_share;

    /**
     * Set only after a response with non-null invite data; the copy and share handlers check it
     * before using invateUrl and logo.
     */
    boolean hasGetData = false;

    String invateUrl = "";
    String logo = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invate, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // context must be set before initData and initView, since the HTTP callback and the click
        // handlers all use it.
        context = getActivity();
        initData();
        initView();
    }

    /**
     * Copies the uid, which is what txtInvateUrl displays as the invite code. copyInvateLink copies
     * the invite URL instead.
     */
    void copyInvateCode() {
        // Uses the older android.text ClipboardManager, whose setText replaces the current clip
        // with plain text.
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(UIHelper.getUid());
        UIHelper.ToastMessage(context.getApplicationContext(), "邀请码已复制!");
    }

    /**
     * Puts the full invite URL on the clipboard; only the share dialog's button 6 calls it.
     */
    void copyInvateLink() {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(invateUrl);
        UIHelper.ToastMessage(context.getApplicationContext(), "邀请链接已复制!");
    }

    void initView() {
        txtInvateUrl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (hasGetData) {
                    copyInvateCode();
                }
                // Returning false leaves the long press unconsumed, so other long-press handling
                // on the view can still run.
                return false;
            }
        });
        btninvate_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasGetData) {
                    // The dialog window is then sized to the display width and anchored with
                    // Gravity.LEFT | BOTTOM, so it sits along the bottom edge.
                    final ShareDialog dialog = new ShareDialog(context, R.style.ShareDialog);

                    Window window = dialog.getWindow();
                    WindowManager m = window.getWindowManager();
                    Display d = m.getDefaultDisplay(); //为获取屏幕宽、高
                    Rect rect = new Rect();
                    View view = window.getDecorView(); //最外层的那个view
                    view.getWindowVisibleDisplayFrame(rect);

                    WindowManager.LayoutParams p = window.getAttributes(); //获取对话框当前的参数值
                    window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
                    p.width = d.getWidth(); //宽度设置为当前手机屏幕的宽度
                    p.height = 1000;

                    p.alpha=1.0f;

                    dialog.getWindow().setAttributes(p);
                    dialog.setshareClick(new ShareDialog.IShareBack() {
                        @Override
                        public void onClickButton(int whichButton) {
                            // The dialog is dismissed before any action, so it is already gone
                            // when a toast or another share screen appears.
                            dialog.dismiss();

                            // Button 1 needs the logo as a local file first, so it downloads the
                            // logo in a background task and shares when that task finishes.
                            if (whichButton == 1) {
                                UIHelper.ToastMessage(context, "获取分享资料中...");
                                new DownImageTask().execute();
                            } else if (whichButton == 2) {
                                // Button 2 shares plain text whose last line is the invite URL.
                                String shareContent = "我发啦-分享热点文章，传递价值阅读\n" + "↓↓点击加入↓↓\n" + invateUrl;
                                UIHelper.shareToFriend(context, shareContent);
                            } else if (whichButton == 6) {
                                //copy
                                copyInvateLink();
                            } else {
                                // Buttons 3, 4 and 5 select QQ, QZONE and SINA; any other
                                // unmatched value keeps the WEIXIN_CIRCLE default.
                                SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                                switch (whichButton) {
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
                                        break;
                                }
                                // The logo URL from the invite response becomes the share image,
                                // while invateUrl is set as the share's target URL.
                                UMImage image = new UMImage(context, logo);
                                new ShareAction(context).setPlatform(platform)//传入平台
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
                                        })//回调监听器
                                        .withText("我发啦-分享热点文章，传递价值阅读")//分享内容
                                        .withTargetUrl(invateUrl)
                                        .withTitle("赶快加入我发啦领取收益吧!")
                                        .withMedia(image)
                                        .share();
                            }
                        }
                    });
                    dialog.show();

                }
            }
        });
    }

    private void initData() {
        HttpClient.getInvate(UIHelper.getUid(), new HttpResponseHandler() {
            @Override
            public void onSuccess(String body) {
                Log.e("SignFragment", "body:" + body);
                JSONObject object = JSON.parseObject(body);
                // The payload sits under the "data" key, so it is parsed in two steps: first the
                // envelope, then that string into MyInvateInfo. A null result leaves the views and
                // flags untouched.
                MyInvateInfo myInvateInfo = JSON.parseObject(object.getString("data"), MyInvateInfo.class);
                if (myInvateInfo != null) {
                    Picasso.with(context)
                            .load(myInvateInfo.getQrcodeimage())
                            .placeholder(R.drawable.ic_launcher)
                            .error(R.drawable.ic_launcher)
                            .tag(context)
                            .into(imgInvateQrcode);
                    // The displayed code is the uid, the same value copyInvateCode puts on the
                    // clipboard.
                    txtInvateUrl.setText(UIHelper.getUid());
                    invateUrl = myInvateInfo.getInvateurl();
                    hasGetData = true;
                    logo = myInvateInfo.getLogo();
                }
            }


            // On failure nothing is updated, so hasGetData stays false and the copy and share
            // actions stay inert.
            @Override
            public void onFailure(Request request, IOException e) {

            }
        });
    }


    /**
     * Fetches the logo to a local file off the UI thread, then opens a timeline share with it. The
     * returned string is always null; the outcome travels in loguri instead.
     */
    private class DownImageTask extends AsyncTask<String, Integer, String> {
        Uri loguri;

        @Override
        protected String doInBackground(String... params) {
            loguri = null;
            // The file goes into a "cache" folder at the root of external storage, which is
            // created along with any missing parent folders.
            File cacheFile = new File(Environment.getExternalStorageDirectory(), "cache");
            if (!cacheFile.exists()) {
                cacheFile.mkdirs();
            }
            try {
                loguri = UIHelper.getImageURI(logo, cacheFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the UI thread, so the toast and the share are started here rather than in
            // doInBackground.
            if (loguri == null) {
                UIHelper.ToastMessage(context, "获取分享资料失败!");
            } else {
                String shareContent = "我发啦-分享热点文章，传递价值阅读\n" + "↓↓点击加入↓↓\n" + invateUrl;
                UIHelper.shareToTimeLine(context, shareContent, loguri);
            }
        }
    }
}
