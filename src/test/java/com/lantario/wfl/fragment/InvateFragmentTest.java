/*
 * Opens the invite tab at index 6 with a uid set. The /my/invate answer must load the QR image
 * from the server and show the uid as the invite code. A long press must copy that code, and the
 * share dialog's copy-link row must copy the invite URL.
 */
package com.lantario.wfl.fragment;

import android.content.ClipboardManager;
import android.content.Context;

import com.lantario.wfl.MainTestCase;
import com.lantario.wfl.R;
import com.lantario.wfl.ui.UIHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class InvateFragmentTest extends MainTestCase {

    @Test
    public void showsTheQrCodeCopiesTheCodeAndSharesTheLink() throws Exception {
        UIHelper.setUid("u1");
        answer("/my/invate", ok("{\"qrcodeimage\":\"http://api-server.example/qr.png\","
                + "\"invateurl\":\"http://api-server.example/i/u1\",\"logo\":\"http://api-server.example/logo.png\"}"));
        start();
        final InvateFragment invite = tab(6, InvateFragment.class);
        // hasGetData is set once the answer has been applied, so the checks below do not race the
        // request.
        waitUntil(() -> invite.hasGetData);
        // The qrcodeimage URL shares the api host, so fetching the image appears on the server as
        // a /qr.png request.
        request("/qr.png");
        // The field shows the uid, not invateurl; the URL is only copied from the share dialog.
        assertEquals("u1", invite.txtInvateUrl.getText().toString());

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        invite.txtInvateUrl.performLongClick();
        assertEquals("u1", clipboard.getText().toString());
        assertEquals("邀请码已复制!", ShadowToast.getTextOfLatestToast());

        // Sharing opens a dialog, and its copy-link row replaces the clipboard text with invateurl
        // and toasts a different message.
        invite.btninvate_share.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_copylink).performClick();
        assertEquals("http://api-server.example/i/u1", clipboard.getText().toString());
        assertEquals("邀请链接已复制!", ShadowToast.getTextOfLatestToast());
    }
}
