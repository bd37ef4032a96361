package com.lantario.wfl;

import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.lantario.wfl.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts MainActivity as the launcher does, with the start's answers set, and reaches its tabs.
 */
public abstract class MainTestCase extends ServerTestCase {
    protected MainActivity activity;

    protected MainActivity start() throws Exception {
        // a device has one; Robolectric's has none until set
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3d4");
        answer("/common/launch", ok("null"));
        answer("/article/category", ok("[{\"id\":\"1\",\"text\":\"推荐\"},{\"id\":\"2\",\"text\":\"生活\"}]"));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        request("/article/category");
        return activity;
    }

    protected int currentTab() {
        return ((ViewPager) activity.findViewById(R.id.main_pager)).getCurrentItem();
    }

    /** Selects the tab and gives its fragment. */
    protected <T extends Fragment> T tab(int index, Class<T> type) throws Exception {
        activity.swithTo(index);
        waitUntil(() -> find(type) != null);
        return find(type);
    }

    protected <T extends Fragment> T find(Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded() && !f.isDetached()) return type.cast(f);
        }
        return null;
    }

    /** The intent of the next activity the app started. */
    protected static Intent nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        return intent;
    }
}
