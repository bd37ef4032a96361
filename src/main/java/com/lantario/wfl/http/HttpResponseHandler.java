package com.lantario.wfl.http;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * Receives an answer on OkHttp's thread, reads its body there and delivers onSuccess or onFailure
 * on the main thread. An answer that is not 2xx is a failure.
 */
public abstract class HttpResponseHandler {

    public abstract void onSuccess(String body);

    public abstract void onFailure(Request request, IOException e);

    public void sendSuccessMessage(Response response) {
        final String body;
        try {
            if (!response.isSuccessful()) {
                response.body().close();
                throw new IOException("HTTP " + response.code() + " " + response.message());
            }
            body = response.body().string();
        } catch (IOException e) {
            sendFailureMessage(response.request(), e);
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onSuccess(body);
            }
        });
    }

    public void sendFailureMessage(final Request request, final IOException e) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onFailure(request, e);
            }
        });
    }
}
