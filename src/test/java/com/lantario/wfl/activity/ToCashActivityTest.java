/*
 * Exercises the cash-out form. With type 0 the txt_alipayAccount and txt_alipayName fields are
 * hidden, and with type 1 they are shown. Submitting posts the uid plus a JSON data parameter
 * holding type, amount and both account fields to /my/tocash. The server's refusal message must
 * then appear as the toast.
 */
package com.lantario.wfl.activity;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantario.wfl.ServerTestCase;
import com.lantario.wfl.ui.UIHelper;
import com.squareup.okhttp.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ToCashActivityTest extends ServerTestCase {

    @Test
    public void hidesAlipayForWeChatAndSendsTypeAmountAndAccount() throws Exception {
        UIHelper.setUid("u1");
        answer("/my/tocash", refused("余额不足"));
        UIHelper.showToCashActivity(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        final ToCashActivity a = startNext();
        // Idling the main looper lets the spinner's selection callback run before visibility is
        // read; the same applies after the type changes.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, a.txt_alipayAccount.getVisibility());
        assertEquals(View.GONE, a.txt_alipayName.getVisibility());

        a.sp_tocash_type.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, a.txt_alipayAccount.getVisibility());
        assertEquals(View.VISIBLE, a.txt_alipayName.getVisibility());

        // Amount position 2 must be sent as money 50, so amounts are mapped from positions to
        // values rather than sent as positions.
        a.sp_tocash_money.setSelection(2);
        a.txt_alipayAccount.setText("a@b.c");
        a.txt_alipayName.setText("张三");
        a.btn_submit.performClick();
        RecordedRequest r = request("/my/tocash");
        assertEquals("u1", param(r, "uid"));
        JSONObject data = JSON.parseObject(param(r, "data"));
        assertEquals(1, data.getIntValue("type"));
        assertEquals(50, data.getIntValue("money"));
        assertEquals("a@b.c", data.getString("alipayaccount"));
        assertEquals("张三", data.getString("alipayname"));
        waitUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
    }
}
