package com.lantario.wfl;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.squareup.okhttp.mockwebserver.Dispatcher;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.squareup.okhttp.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Points the app at a MockWebServer through the JVM's proxy settings. Answers are set by API path
 * ("/my/info"), or by path and form params ("/notice?page=2") where that one request answers
 * otherwise; a path with no answer gets a 404.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestCase {
    protected MockWebServer server;
    private final Map<String, String> answers = new HashMap<>();
    private final List<RecordedRequest> seen = new ArrayList<>();

    @Before
    public void startServer() throws IOException {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = answers.get(path(request) + "?" + query(request));
                if (body == null) body = answers.get(path(request));
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @After
    public void stopServer() throws IOException {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.shutdown();
    }

    /** The API path of a request: "/my/info" for http://host/api/app/my/info?uid=1. */
    protected static String path(RecordedRequest request) {
        return URI.create(request.getPath()).getPath().replaceFirst("^/api/app", "");
    }

    /** The form params of a request: its query, or for a POST, its body. */
    private static String query(RecordedRequest request) {
        String query = URI.create(request.getPath()).getRawQuery();
        return query != null ? query : request.getBody().clone().readUtf8();
    }

    protected static String param(RecordedRequest request, String name) {
        return Uri.parse("http://host/?" + query(request)).getQueryParameter(name);
    }

    protected void answer(String path, String body) {
        answers.put(path, body);
    }

    /** An ok answer with the given data JSON. */
    protected static String ok(String data) {
        return "{\"ok\":true,\"msg\":\"\",\"data\":" + data + "}";
    }

    /** An ok page answer with the given rows. */
    protected static String page(String records) {
        return ok("{\"records\":[" + records + "]}");
    }

    /** n ArticleListItem rows, with the ids and titles prefix1 to prefixN. */
    protected static String articles(String prefix, int n) {
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= n; i++) {
            rows.append(i > 1 ? "," : "").append("{\"id\":\"").append(prefix).append(i).append("\",\"title\":\"")
                    .append(prefix).append(i).append("\",\"thumbnail\":\"/img/").append(prefix).append(i)
                    .append("\",\"readcount\":").append(i).append(",\"createtime\":1500000000000}");
        }
        return rows.toString();
    }

    protected static String refused(String msg) {
        return "{\"ok\":false,\"msg\":\"" + msg + "\"}";
    }

    /** The next activity that the app started, created and resumed as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T startNext() throws ClassNotFoundException {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(10);
        }
    }

    /** Waits for the last request to that path and for the main looper to take its answer. */
    protected RecordedRequest request(String path) throws Exception {
        RecordedRequest found = null;
        long end = System.currentTimeMillis() + 10000;
        while (found == null && System.currentTimeMillis() < end) {
            RecordedRequest next;
            while ((next = server.takeRequest(10, TimeUnit.MILLISECONDS)) != null) seen.add(next);
            for (RecordedRequest r : seen) if (path(r).equals(path)) found = r;
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no request to " + path, found);
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        return found;
    }
}
