/*
 * Tests BindMobileActivity opened through UIHelper for uid u1: the send-code button checks the
 * number locally before asking the server for a code, and submit sends the four fields as one JSON
 * data param. start builds a fresh activity before each test.
 */
package com.lantario.wfl.activity;

import android.support.v4.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantario.wfl.ServerTestCase;
import com.lantario.wfl.ui.UIHelper;
import com.squareup.okhttp.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class BindMobileActivityTest extends ServerTestCase {
    private BindMobileActivity a;

    @Before
    public void start() throws Exception {
        UIHelper.setUid("u1");
        UIHelper.showBindMobileActivity(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        a = startNext();
    }

    @Test
    public void refusesANumberNotElevenLongThenCountsDownAfterTheCodeIsSent() throws Exception {
        answer("/bindmobile/getcode", ok("null"));
        // Ten digits, one short of the eleven the activity accepts.
        a.txtMobile.setText("1380000000");
        a.btnSendcode.performClick();
        assertEquals("请输入正确的手机号码!", ShadowToast.getTextOfLatestToast());
        // Gives a request time to reach the server before checking that none did; the count starts
        // at 0 because each test gets a new server.
        Thread.sleep(200);
        assertEquals(0, server.getRequestCount());

        a.txtMobile.setText("13800000000");
        a.btnSendcode.performClick();
        RecordedRequest r = request("/bindmobile/getcode");
        assertEquals("u1", param(r, "uid"));
        assertEquals("13800000000", param(r, "mobile"));
        // The send-code button turns disabled once the code is sent; the success toast is read
        // after that.
        waitUntil(() -> !a.btnSendcode.isEnabled());
        assertEquals("发送验证码成功!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bindsWithTheFourFieldsAndCloses() throws Exception {
        answer("/bindmobile", ok("null"));
        a.txtMobile.setText("13800000000");
        a.txtPassword.setText("pw1");
        a.txtPassword2.setText("pw2");
        a.txtVcode.setText("123456");
        a.btnSubmit.performClick();

        RecordedRequest r = request("/bindmobile");
        assertEquals("u1", param(r, "uid"));
        // The fields travel as a JSON string in the data param beside uid, not as separate params.
        JSONObject data = JSON.parseObject(param(r, "data"));
        assertEquals("13800000000", data.getString("mobile"));
        assertEquals("pw1", data.getString("password"));
        assertEquals("pw2", data.getString("password2"));
        assertEquals("123456", data.getString("vcode"));
        // A successful bind finishes the activity.
        waitUntil(a::isFinishing);
    }
}
