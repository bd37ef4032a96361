/*
 * Covers JfqActivity, which both UIHelper settings entries open. It shows the app version,
 * initialises the DOW offer wall with the current uid, and finishes on a swipe that starts near
 * the left edge. The offer wall test swaps DOW's static instance field by reflection and sets it
 * back to null in finally, so other tests are not handed the recording instance.
 */
package com.lantario.wfl.activity;

import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;

import cn.dow.android.DOW;
import cn.dow.android.listener.DLoadListener;

import com.lantario.wfl.ServerTestCase;
import com.lantario.wfl.ui.UIHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class JfqActivityTest extends ServerTestCase {

    @Test
    public void bothSettingsNavsOpenTheAboutPageWithTheVersion() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UIHelper.showSystemSettingActivity(host);
        // This consumes the first started intent, so startNext below builds the one from
        // showSettingActivity.
        assertEquals(JfqActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        UIHelper.showSettingActivity(host);
        JfqActivity a = startNext();
        // The version name 1.0 follows the app name.
        assertEquals("我发啦 1.0", a.txtsetting_version.getText().toString());
    }

    @Test
    public void theOfferWallIsOpenedForTheUser() throws Exception {
        final String[] userId = new String[1];
        Field instance = DOW.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Puts a subclass into DOW's private static instance field; its init only records the id
        // it is given, so no offer wall loads.
        instance.set(null, new DOW() {
            @Override
            public void init(String id, DLoadListener listener) {
                userId[0] = id;
            }
        });
        try {
            UIHelper.setUid("u1");
            UIHelper.showSettingActivity(Robolectric.buildActivity(FragmentActivity.class).setup().get());
            startNext();
            assertEquals("u1", userId[0]);
        } finally {
            // Cleared even when the assertion fails.
            instance.set(null, null);
        }
    }

    @Test
    public void aSwipeFromTheLeftEdgeGoesBack() throws Exception {
        UIHelper.showSettingActivity(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        JfqActivity a = startNext();
        // Both swipes end at x 300, so only the start point differs: from x 150 the activity stays
        // open, from x 5 it finishes.
        swipe(a, 150, 300);
        assertFalse(a.isFinishing());
        swipe(a, 5, 300);
        assertTrue(a.isFinishing());
    }

    /**
     * Sends just a down and an up event with the same timestamp and no moves, both at y 100.
     */
    private static void swipe(JfqActivity a, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, toX, 100, 0));
    }
}
