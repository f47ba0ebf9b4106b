/*
 * Checks that logging out ends the session end to end. A signed-in user opens settings from the Me
 * tab and taps logout. The test then checks three things for the old token: the app's user state,
 * the server's user info and the Me tab's sign-in label.
 */
package com.dravator.basic.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.dravator.basic.me.MeTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.user.UserManager;
import testsupport.AppStart;
import testsupport.TestServer;

/** Logging out in the settings ends the session on the server and in the app. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void loggingOutEndsTheSession() throws Exception {
        MeTestSupport.signIn("13800000042");
        Activity main = MeTestSupport.openMeTab();
        TestServer.waitFor(() -> AppStart.texts(main).contains("User0042"));
        // The token is read before logout so the server can be asked about this same token
        // afterwards.
        String token = UserManager.getInstance().getToken();

        AppStart.click("tv_setting");
        Activity settings = AppStart.next();
        assertEquals(SettingActivity.class, settings.getClass());
        AppStart.click("tv_logout");
        TestServer.waitFor(settings::isFinishing);

        assertFalse(UserManager.getInstance().isLogin());
        assertFalse(TestServer.fetch("api/user/info?us=" + token).contains("User0042"));
        TestServer.waitFor(() -> AppStart.texts(main).contains("登录/注册"));
    }
}
