/*
 * Tests the invite tab at index 2 in both login states. Logged out, it shows the login prompt and
 * a dash placeholder, its help button opens the help2 notice and its login button switches to tab
 * 4. Logged in, /my/invateinfo fills the totals and the invite code, and the share dialog copies
 * the invateurl from /my/invate.
 */
package com.lantario.wfl.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.lantario.wfl.MainTestCase;
import com.lantario.wfl.R;
import com.lantario.wfl.ui.UIHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

public class NewInvateFragmentTest extends MainTestCase {

    @Test
    public void loggedOutItAsksForALoginAndOffersHelp() throws Exception {
        start();
        NewInvateFragment invite = tab(2, NewInvateFragment.class);
        assertEquals(View.VISIBLE, invite.layout_login.getVisibility());
        assertEquals("-人", invite.txtAllPerson.getText().toString());
        invite.btnHelp.performClick();
        // Help opens the same notice id that UIHelper.showHelpActivity2 uses in
        // NoticeListActivityTest.
        assertEquals("help2", nextStarted().getStringExtra("aid"));
        invite.btnLogin.performClick();
        assertEquals(4, currentTab());
    }

    @Test
    public void loggedInItShowsTheTotalsAndSharesTheLink() throws Exception {
        UIHelper.setUid("u1");
        answer("/my/invate", ok("{\"qrcodeimage\":\"http://api-server.example/qr.png\","
                + "\"invateurl\":\"http://api-server.example/i/u1\",\"logo\":\"http://api-server.example/logo.png\"}"));
        answer("/my/invateinfo", ok("{\"id\":\"u1\",\"allmoney\":1.5,\"yesterdaymoney\":0.5,\"allperson\":3,"
                + "\"yesterdayperson\":1}"));
        start();
        final NewInvateFragment invite = tab(2, NewInvateFragment.class);
        // The info request is awaited first, so the hasGetData wait only covers applying the
        // answer.
        request("/my/invateinfo");
        waitUntil(() -> invite.hasGetData);
        // Amounts arrive as numbers and are shown with two decimals and a unit, so 1.5 reads 1.50元
        // and 0.5 reads 0.50元, while person counts stay whole.
        assertEquals("1.50元", invite.txtAllMoney.getText().toString());
        assertEquals("0.50元", invite.txtYMoney.getText().toString());
        assertEquals("3人", invite.txtAllPerson.getText().toString());
        assertEquals("1人", invite.txtYPerson.getText().toString());
        assertEquals("您的邀请码:u1", invite.txtInvateId.getText().toString());

        // Share opens a dialog whose copy-link row puts the invite URL from /my/invate on the
        // clipboard.
        invite.btnShare.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_copylink).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://api-server.example/i/u1", clipboard.getText().toString());
    }
}
