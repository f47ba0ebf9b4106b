package com.dravator.basic.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dravator.basic.common.utils.AppLaunchState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.user.UserManager;
import server.NewsServer;
import testsupport.TestServer;

/** Login by phone and code against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginByPhoneActivityTest {
    private NewsServer server;
    private LoginByPhoneActivity activity;

    @Before
    public void setUp() {
        server = TestServer.get();
        // The splash screen has passed, as in the running app.
        AppLaunchState.getInstance().setState(1);
        // Nobody is signed in (the user store outlives a test in the same sandbox).
        UserManager.getInstance().saveUserInfo(null);
        activity = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
    }

    /** Asks the server for a code for this phone, as the screen's button does; the code it sent. */
    private String requestCode(String phone) {
        activity.phoneEdit.setText(phone);
        activity.getCodeView.performClick();
        TestServer.waitFor(() -> server.getSentCode(phone) != null);
        return server.getSentCode(phone);
    }

    @Test
    public void theSentCodeLogsInAndStoresTheUserWithItsToken() {
        activity.codeEdit.setText(requestCode("13800000011"));
        activity.loginView.performClick();
        TestServer.waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(UserManager.getInstance().isLogin());
        assertFalse(UserManager.getInstance().getToken().isEmpty());
    }

    @Test
    public void aWrongCodeLeavesTheUserLoggedOut() {
        requestCode("13800000012");
        activity.codeEdit.setText("0000-wrong");
        activity.loginView.performClick();
        TestServer.waitFor(() -> activity.loginView.isEnabled());

        assertFalse(UserManager.getInstance().isLogin());
        assertFalse(activity.isFinishing());
    }
}
