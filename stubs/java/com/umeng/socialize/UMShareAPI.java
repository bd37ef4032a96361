// Stand-in for the Umeng social SDK, which cannot be had here. Authorisation always succeeds
// (action 0); the profile (action 2) is read from the device: unionid is ANDROID_ID, the
// nickname is the device model, the head image a URL named by unionid, as the server stand-in
// answers any .png path with an image.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context);
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        complete(platform, 0, new HashMap<String, String>(), listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> profile = new HashMap<String, String>();
        String unionid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        profile.put("unionid", unionid);
        profile.put("nickname", Build.MODEL);
        profile.put("headimgurl", "http://wx-headimg.example/" + unionid + ".png");
        complete(platform, 2, profile, listener);
    }

    private void complete(final SHARE_MEDIA platform, final int action, final Map<String, String> data,
                          final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, action, data);
            }
        });
    }
}
