package com.dravator.basic.me.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.dravator.basic.core.night.NightModeView;
import com.dravator.basic.main.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppStart;
import testsupport.TestServer;

/** The night mode switch of the settings: every page opened afterwards is dimmed, until it is switched off. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityNightModeTest {

    @Test
    public void theSwitchDimsThePagesOpenedAfterIt() {
        TestServer.get();
        AppStart.skipSplash();
        // Opened as the personal center's settings entry opens it (no extras).
        Robolectric.buildActivity(SettingActivity.class).setup();
        AppStart.click("sw_night_mode");
        assertNotNull(nightLayer(open()));

        Robolectric.buildActivity(SettingActivity.class).setup();
        AppStart.click("sw_night_mode");
        assertNull(nightLayer(open()));
    }

    /** A page opened next: the search page, with the extras NavigationHelper.openSearchPage gives it. */
    private static Activity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("toolType", "news").putExtra("channelId", "sy");
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    private static Object nightLayer(Activity activity) {
        Object layer = activity.getWindow().getDecorView().findViewWithTag("TAG_NIGHT_MODE");
        return layer instanceof NightModeView ? layer : null;
    }
}
