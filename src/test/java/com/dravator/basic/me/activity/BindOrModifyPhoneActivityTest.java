package com.dravator.basic.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dravator.basic.common.utils.AppLaunchState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.user.UserManager;
import server.NewsServer;
import testsupport.TestServer;

/** Binding a phone to the signed-in user against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BindOrModifyPhoneActivityTest {
    private NewsServer server;
    private BindOrModifyPhoneActivity activity;

    @Before
    public void setUp() {
        server = TestServer.get();
        AppLaunchState.getInstance().setState(1);
        UserManager.getInstance().saveUserInfo(null);
        // Signed in by phone and code first.
        LoginByPhoneActivity login = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
        login.phoneEdit.setText("13800000021");
        login.getCodeView.performClick();
        TestServer.waitFor(() -> server.getSentCode("13800000021") != null);
        login.codeEdit.setText(server.getSentCode("13800000021"));
        login.loginView.performClick();
        TestServer.waitFor(login::isFinishing);
        // As NavigationHelper.openBindPhone opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindOrModifyPhoneActivity.class)
                .putExtra("BIND_PHONE", false);
        activity = Robolectric.buildActivity(BindOrModifyPhoneActivity.class, intent).setup().get();
    }

    private String requestCode(String phone) {
        activity.phoneEdit.setText(phone);
        activity.getCodeView.performClick();
        TestServer.waitFor(() -> server.getSentCode(phone) != null);
        return server.getSentCode(phone);
    }

    @Test
    public void theSentCodeBindsThePhoneToTheUser() {
        activity.codeEdit.setText(requestCode("13900000022"));
        activity.bindView.performClick();
        TestServer.waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("13900000022", UserManager.getInstance().getPhone());
        assertFalse(UserManager.getInstance().getToken().isEmpty());
    }

    @Test
    public void aWrongCodeLeavesTheOldPhone() {
        requestCode("13900000023");
        activity.codeEdit.setText("0000-wrong");
        activity.bindView.performClick();
        TestServer.waitFor(() -> activity.bindView.isEnabled());

        assertEquals("13800000021", UserManager.getInstance().getPhone());
        assertFalse(activity.isFinishing());
    }
}
