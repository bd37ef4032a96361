package com.lantario.wfl;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantario.wfl.activity.MainActivity;
import com.lantario.wfl.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's launcher behind ./start: MainActivity in Robolectric, pointed at the server stand-in
 * by the proxy settings, prints the texts of its first screen. The default test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class Start {

    @Test
    public void start() throws Exception {
        System.setProperty("http.proxyHost", "127.0.0.1");
        // The port comes from the start.port system property and is 8080 when that property is
        // unset.
        System.setProperty("http.proxyPort", System.getProperty("start.port", "8080"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles in 50 ms steps until three seconds pass, letting answers posted to the main looper
        // run; unlike waitUntil there is no condition to stop early.
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        ViewPager pager = (ViewPager) activity.findViewById(R.id.main_pager);
        StringBuilder tabs = new StringBuilder();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) tabs.append(' ').append(pager.getAdapter().getPageTitle(i));
        System.out.println("tabs:" + tabs);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) print(f.getView());
        }
    }

    private static void print(View view) {
        // A hidden or zero-height view is skipped together with its whole subtree; a TextView with
        // empty text prints nothing, and since it is no ViewGroup nothing deeper is tried.
        if (view.getVisibility() != View.VISIBLE || view.getHeight() == 0) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
