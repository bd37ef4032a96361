/*
 * Checks mobile login: the mobile and password go out as a JSON data param, the uid from the ok
 * answer is stored through UIHelper, and the activity finishes with MOBILE_LOGIN_OK_CODE as its
 * result.
 */
package com.lantario.wfl.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantario.wfl.ServerTestCase;
import com.lantario.wfl.ui.UIHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LoginWithMobileActivityTest extends ServerTestCase {

    @Test
    public void storesTheUidAndReturnsTheOkCode() throws Exception {
        // The answer's data is the JSON string u9, which the test expects to become the stored
        // uid.
        answer("/login/withmobile", ok("\"u9\""));
        // as LoginFragment opens it
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Started for a result from a host activity, so the result code set on finishing can be
        // read.
        host.startActivityForResult(new Intent(host, LoginWithMobileActivity.class), 1);
        final LoginWithMobileActivity a = startNext();
        a.txtName.setText("13800000000");
        a.txtPassword.setText("secret");
        a.btnSubmit.performClick();

        JSONObject data = JSON.parseObject(param(request("/login/withmobile"), "data"));
        assertEquals("13800000000", data.getString("mobile"));
        assertEquals("secret", data.getString("password"));
        waitUntil(a::isFinishing);
        assertEquals("u9", UIHelper.getUid());
        assertEquals(LoginWithMobileActivity.MOBILE_LOGIN_OK_CODE, shadowOf(a).getResultCode());
    }
}
