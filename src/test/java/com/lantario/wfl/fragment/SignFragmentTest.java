/*
 * Drives the sign-in tab at index 5. Its calendar views are tagged with their day of the month and
 * are selected for the days listed by /my/signinlist. A refused /my/signin only toasts the
 * message. After a successful one, the refreshed list marks today and the button is disabled and
 * relabelled. After a logout, the rebuilt tab shows no signed days.
 */
package com.lantario.wfl.fragment;

import com.lantario.wfl.MainTestCase;
import com.lantario.wfl.ui.UIHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SignFragmentTest extends MainTestCase {

    @Test
    public void signingInMarksTodayAndShowsTheSignedState() throws Exception {
        Calendar today = Calendar.getInstance();
        int day = today.get(Calendar.DAY_OF_MONTH);
        // The other signed day is the 1st, or the 2nd when today is the 1st, so it never equals
        // today and both tags exist in any month.
        int other = day == 1 ? 2 : 1;
        Calendar otherDay = (Calendar) today.clone();
        otherDay.set(Calendar.DAY_OF_MONTH, other);
        // Dates are formatted as yyyy-MM-dd in the default time zone, the same one
        // Calendar.getInstance used for today.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        UIHelper.setUid("u1");
        answer("/my/signinlist", ok("{\"days\":[\"" + format.format(otherDay.getTime()) + "\"]}"));
        answer("/my/signin", refused("今天已签到"));
        start();
        final SignFragment sign = tab(5, SignFragment.class);
        request("/my/signinlist");
        assertTrue(sign.signCalendar.findViewWithTag(other).isSelected());
        assertFalse(sign.signCalendar.findViewWithTag(day).isSelected());
        // Before signing, today stays unselected and the button keeps its sign label.
        assertEquals("签到", sign.btnSignin.getText().toString());

        sign.btnSignin.performClick();
        request("/my/signin");
        waitUntil(() -> "今天已签到".equals(ShadowToast.getTextOfLatestToast()));

        // The new answers replace the first ones: signin now succeeds, and the list adds today
        // next to the other day.
        answer("/my/signin", ok("null"));
        answer("/my/signinlist", ok("{\"days\":[\"" + format.format(otherDay.getTime()) + "\",\""
                + format.format(today.getTime()) + "\"]}"));
        sign.btnSignin.performClick();
        waitUntil(() -> "今日已签到".equals(sign.btnSignin.getText().toString()));
        assertTrue(sign.signCalendar.findViewWithTag(day).isSelected());
        assertFalse(sign.btnSignin.isClickable());

        // a logout rebuilds the Sign tab for no user
        answer("/my/signinlist", ok("{\"days\":[]}"));
        UIHelper.loginOut();
        activity.updateLogin(false);
        // The Sign tab is fetched again because the logout rebuilds it, and sign would still point
        // at the old instance.
        final SignFragment out = tab(5, SignFragment.class);
        waitUntil(() -> !out.signCalendar.findViewWithTag(other).isSelected() && out.btnSignin.isClickable());
        assertEquals("签到", out.btnSignin.getText().toString());
    }
}
