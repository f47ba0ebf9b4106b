package com.dravator.basic.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.user.UserManager;
import testsupport.AppStart;
import testsupport.SignIn;
import testsupport.TestServer;

/** Login by phone and code against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginByPhoneActivityTest {

    @Test
    public void aWrongCodeIsRefusedAndTheSentCodeLogsInWithItsToken() {
        TestServer.get();
        // The splash screen has passed, as in the running app.
        AppStart.skipSplash();
        // Nobody is signed in (the user store outlives a test in the same sandbox).
        UserManager.getInstance().saveUserInfo(null);
        LoginByPhoneActivity activity = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
        String code = SignIn.requestCode(activity.phoneEdit, activity.getCodeView, "13800000011");

        activity.codeEdit.setText("0000-wrong");
        activity.loginView.performClick();
        TestServer.waitFor(() -> activity.loginView.isEnabled());
        assertFalse(UserManager.getInstance().isLogin());
        assertFalse(activity.isFinishing());

        activity.codeEdit.setText(code);
        activity.loginView.performClick();
        TestServer.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(UserManager.getInstance().isLogin());
        assertFalse(UserManager.getInstance().getToken().isEmpty());
    }
}
