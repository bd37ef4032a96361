/*
 * Drives the profile-edit screen end to end against canned server answers. It opens the screen
 * through UIHelper from a bare host activity and waits for the /my/data answer to fill the text
 * fields and spinners. It then edits two fields, submits, and checks the JSON posted as the data
 * parameter of /my/savedata. The uid must be set through UIHelper before the screen opens, because
 * both requests carry it.
 */
package com.lantario.wfl.activity;

import android.support.v4.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantario.wfl.ServerTestCase;
import com.lantario.wfl.ui.UIHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class MyDataActivityTest extends ServerTestCase {

    @Test
    public void fillsTheFormFromTheServerAndSavesTheSpinnerCodes() throws Exception {
        UIHelper.setUid("u1");
        answer("/my/data", ok("{\"id\":\"u1\",\"nickname\":\"小王\",\"name\":\"王五\",\"mobile\":\"13800000000\","
                + "\"address\":\"北京\",\"sex\":2,\"industry\":3,\"age\":1,\"income\":4}"));
        answer("/my/savedata", ok("null"));
        UIHelper.showMyDataActivity(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        final MyDataActivity a = startNext();

        // The load request is checked before waiting on the form, so a screen that never asked
        // with the uid fails here rather than by timing out below.
        assertEquals("u1", param(request("/my/data"), "uid"));
        waitUntil(() -> "小王".equals(a.txtNickname.getText().toString()));
        assertEquals("北京", a.txtAddress.getText().toString());
        // Server codes are one-based and spinner positions zero-based: sex 2 selects position 1,
        // industry 3 position 2, age 1 position 0 and income 4 position 3.
        assertEquals(1, a.cbxSex.getSelectedItemPosition());
        assertEquals(2, a.cbxIndustry.getSelectedItemPosition());
        assertEquals(0, a.cbxAge.getSelectedItemPosition());
        assertEquals(3, a.cbxIncome.getSelectedItemPosition());

        a.txtName.setText("赵六");
        // Position 2 must come back as age code 3 in the saved JSON, so the position-to-code
        // mapping is also applied in reverse on submit.
        a.cbxAge.setSelection(2);
        a.btnSubmit.performClick();
        JSONObject data = JSON.parseObject(param(request("/my/savedata"), "data"));
        assertEquals("u1", data.getString("id"));
        assertEquals("赵六", data.getString("name"));
        // Fields left untouched, such as mobile, are posted with the values the load filled in.
        assertEquals("13800000000", data.getString("mobile"));
        assertEquals(2, data.getIntValue("sex"));
        assertEquals(3, data.getIntValue("industry"));
        assertEquals(3, data.getIntValue("age"));
        assertEquals(4, data.getIntValue("income"));
        waitUntil(() -> "保存成功!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aFailedSaveIsToldAndAFailedLoadClosesTheForm() throws Exception {
        UIHelper.setUid("u1");
        // Only /my/data is answered here, so the submit below fails, and the screen must stay open
        // and show the failure toast.
        answer("/my/data", ok("{\"id\":\"u1\",\"nickname\":\"小王\",\"sex\":1,\"industry\":1,\"age\":1,\"income\":1}"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UIHelper.showMyDataActivity(host);
        final MyDataActivity a = startNext();
        waitUntil(() -> "小王".equals(a.txtNickname.getText().toString()));
        a.btnSubmit.performClick();
        request("/my/savedata");
        waitUntil(() -> "网络请求失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());

        // Passing null for /my/data makes the next load fail, and the freshly opened screen is
        // expected to finish itself instead of showing an empty form.
        answer("/my/data", null);
        UIHelper.showMyDataActivity(host);
        final MyDataActivity blank = startNext();
        waitUntil(blank::isFinishing);
    }
}
