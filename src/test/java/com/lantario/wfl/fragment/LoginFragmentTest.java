/*
 * Checks both login paths on tab 4. The btnLogin path posts a device profile to /login, and
 * btnLoginWithMobile starts LoginWithMobileActivity for a result. In both cases the data field of
 * the success answer becomes the uid. The tab then swaps LoginFragment for MyFragment while
 * staying on index 4.
 */
package com.lantario.wfl.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantario.wfl.MainTestCase;
import com.lantario.wfl.R;
import com.lantario.wfl.activity.LoginWithMobileActivity;
import com.lantario.wfl.ui.UIHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginFragmentTest extends MainTestCase {

    @Test
    public void weChatLoginSendsTheDeviceProfileAndShowsMyTab() throws Exception {
        answer("/login", "{\"ok\":true,\"msg\":\"\",\"data\":\"u9\"}");
        start();
        tab(4, LoginFragment.class).btnLogin.performClick();
        JSONObject data = JSON.parseObject(param(request("/login"), "data"));
        // The profile carries a fixed unionid, the device model as nickname and a .png avatar URL.
        assertEquals("a1b2c3d4", data.getString("unionid"));
        assertEquals(Build.MODEL, data.getString("nickname"));
        assertTrue(data.getString("headimgurl").endsWith(".png"));
        waitUntil(() -> find(MyFragment.class) != null);
        assertEquals("u9", UIHelper.getUid());
        // The login fragment must be removed, not just hidden, once MyFragment appears.
        assertNull(find(LoginFragment.class));
        assertEquals(4, currentTab());
    }

    @Test
    public void mobileLoginResultShowsMyTab() throws Exception {
        answer("/login/withmobile", "{\"ok\":true,\"msg\":\"\",\"data\":\"u7\"}");
        // Once logged in, the main screen may ask for the sign-in list, so it gets an empty
        // answer.
        answer("/my/signinlist", ok("{\"days\":[]}"));
        start();
        tab(4, LoginFragment.class).btnLoginWithMobile.performClick();
        // Peeking leaves the started intent queued for startNext, and keeping it lets the result
        // be routed back to the same request.
        Intent request = shadowOf(activity).peekNextStartedActivityForResult().intent;
        LoginWithMobileActivity mobile = startNext();
        mobile.findViewById(R.id.login_with_mobile_submit).performClick();
        request("/login/withmobile");
        waitUntil(mobile::isFinishing);

        // Robolectric does not route a finished activity's result by itself, so the test hands it
        // to the main activity with the result code the mobile screen set.
        shadowOf(activity).receiveResult(request, shadowOf(mobile).getResultCode(), null);
        waitUntil(() -> find(MyFragment.class) != null);
        assertEquals("u7", UIHelper.getUid());
        assertEquals("登录成功返回!", ShadowToast.getTextOfLatestToast());
    }
}
