/*
 * Tests HttpClient against the mock server. It covers form-encoded POST bodies, delivery of bodies
 * and failures to handler callbacks on the main thread, the no-network short cut, and the GET
 * query to the shop search host. Recorder stores whichever callback fired and the thread it ran
 * on, and done lets waitUntil poll for completion. The recorded path holds the full URL, so its
 * host shows which server the client addressed.
 */
package com.lantario.wfl.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantario.wfl.ServerTestCase;
import com.lantario.wfl.model.SearchParam;
import com.lantario.wfl.model.ToCashItem;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HttpClientTest extends ServerTestCase {

    /** Records what a request delivered, and on which thread. */
    static class Recorder extends HttpResponseHandler {
        /**
         * Set only by onSuccess; it stays null on failure.
         */
        String body;
        /**
         * Set only by onFailure; for an answer outside 2xx, its message carries the status code.
         */
        IOException error;
        /**
         * Written by whichever callback ran, by comparing the calling looper with the main one. A
         * callback on a thread without a looper reads as false.
         */
        boolean onMainThread;

        @Override
        public void onSuccess(String body) {
            this.body = body;
            onMainThread = android.os.Looper.myLooper() == android.os.Looper.getMainLooper();
        }

        @Override
        public void onFailure(Request request, IOException e) {
            error = e;
            onMainThread = android.os.Looper.myLooper() == android.os.Looper.getMainLooper();
        }

        /**
         * A success with a null body would not count as done, so waitUntil would keep polling.
         */
        boolean done() {
            return body != null || error != null;
        }
    }

    @Test
    public void postsTheFormParamsAndTheDataJson() throws Exception {
        ToCashItem item = new ToCashItem();
        item.setType(1);
        item.setMoney(20);
        item.setAlipayaccount("a@b.c");
        item.setAlipayname("张三");
        // Only the recorded request is checked here, so the handler's outcome does not matter.
        HttpClient.toCash("u1", item, new Recorder());

        RecordedRequest r = request("/my/tocash");
        assertEquals("POST", r.getMethod());
        assertEquals("api-server.example", android.net.Uri.parse(r.getPath()).getHost());
        assertEquals("u1", param(r, "uid"));
        JSONObject data = JSON.parseObject(param(r, "data"));
        assertEquals(1, data.getIntValue("type"));
        assertEquals(20, data.getIntValue("money"));
        assertEquals("a@b.c", data.getString("alipayaccount"));
        assertEquals("张三", data.getString("alipayname"));
        // A null raw query shows that uid and data travel in the form body, not the URL.
        assertNull(java.net.URI.create(r.getPath()).getRawQuery());
        assertEquals("application/x-www-form-urlencoded; charset=utf-8", r.getHeader("Content-Type"));
    }

    @Test
    public void deliversTheBodyOnTheMainThread() throws Exception {
        answer("/article/category", ok("[{\"id\":\"1\",\"text\":\"推荐\"}]"));
        final Recorder recorder = new Recorder();
        HttpClient.getArticleCategory(recorder);
        waitUntil(recorder::done);
        assertNull(recorder.error);
        // The handler receives the whole response body, envelope included, not only its data part.
        assertEquals(ok("[{\"id\":\"1\",\"text\":\"推荐\"}]"), recorder.body);
        assertTrue(recorder.onMainThread);
    }

    @Test
    public void anAnswerThatIsNot2xxIsAFailure() throws Exception {
        final Recorder recorder = new Recorder();
        // /rank/list has no answer in this test, and the 404 the server then gives must arrive as
        // an IOException on the main thread.
        HttpClient.getRankList(recorder);
        waitUntil(recorder::done);
        assertNull(recorder.body);
        assertTrue(recorder.error.getMessage().contains("404"));
        assertTrue(recorder.onMainThread);
    }

    @Test
    public void aNetworkFailureIsDeliveredAsAFailure() throws Exception {
        // With the server shut down the connection fails, yet the failure must still reach the
        // handler on the main thread. Only the thread and the missing body are checked, not the
        // exception type.
        server.shutdown();
        final Recorder recorder = new Recorder();
        HttpClient.getRankList(recorder);
        waitUntil(recorder::done);
        assertNull(recorder.body);
        assertTrue(recorder.onMainThread);
    }

    @Test
    public void withoutNetworkItToastsAndSendsNothing() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the client is made to see no connectivity.
        shadowOf(cm).setActiveNetworkInfo(null);
        Recorder recorder = new Recorder();
        HttpClient.getMyInfo("u1", recorder);
        assertEquals("网络连接不可用", ShadowToast.getTextOfLatestToast());
        // The sleep gives a stray background request time to reach the server before the count is
        // read as zero.
        Thread.sleep(200);
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void recommendShopsSendsItsQueryToTheShopServer() throws Exception {
        SearchParam param = new SearchParam();
        param.setPno(2);
        HttpClient.getRecommendShops(param, new Recorder());

        // The shop query goes to a separate host, shown by the host of the recorded full URL.
        RecordedRequest r = request("/ent/rest");
        assertEquals("GET", r.getMethod());
        assertEquals("sye.zhongsou.com", android.net.Uri.parse(r.getPath()).getHost());
        assertEquals("dpSearch.recommendShop", param(r, "m"));
        // The p parameter is Base64 of a UTF-8 JSON object holding the city, the coordinates, the
        // page number and the page size.
        JSONObject p = JSON.parseObject(new String(Base64.decode(param(r, "p"), Base64.DEFAULT), "UTF-8"));
        assertEquals("beijing", p.getString("city"));
        assertEquals(39.982314, p.getDoubleValue("lat"), 1e-9);
        assertEquals(116.409671, p.getDoubleValue("lng"), 1e-9);
        assertEquals(2, p.getIntValue("pno"));
        // The test sets only pno, and psize is expected to equal HttpClient.PAGE_SIZE.
        assertEquals(HttpClient.PAGE_SIZE, p.getIntValue("psize"));
    }
}
