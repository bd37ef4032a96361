package com.lantario.wfl.activity;

import android.support.v4.app.FragmentActivity;

import com.lantario.wfl.ServerTestCase;
import com.lantario.wfl.ui.UIHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class JfqActivityTest extends ServerTestCase {

    @Test
    public void bothSettingsNavsOpenTheAboutPageWithTheVersion() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UIHelper.showSystemSettingActivity(host);
        assertEquals(JfqActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        UIHelper.showSettingActivity(host);
        JfqActivity a = startNext();
        assertEquals("我发啦 1.0", a.txtsetting_version.getText().toString());
    }
}
