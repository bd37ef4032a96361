// Stand-in for the DOW offer wall SDK, which cannot be had here: init reports onStart, then
// onFail, as the wall's own server cannot be reached; so show is never reached.
package cn.dow.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.dow.android.listener.DLoadListener;

public class DOW {
    private static DOW instance;

    public static DOW getInstance(Context context) {
        if (instance == null) instance = new DOW();
        return instance;
    }

    public void init(String userId, final DLoadListener listener) {
        listener.onStart();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFail();
            }
        });
    }

    public void show(Context context) {
    }
}
