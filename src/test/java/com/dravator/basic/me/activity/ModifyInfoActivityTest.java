/*
 * Signs a user in, opens the Me tab, and waits for the server's nickname to appear. It then edits
 * the nickname on the user-info page reached from the avatar and saves it. The new name must reach
 * the server and then appear on the tab, which is still open.
 */
package com.dravator.basic.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dravator.basic.me.MeTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.user.UserManager;
import testsupport.AppStart;
import testsupport.TestServer;

/** A new nickname saved from the Me tab's user info is stored on the server and shown on the tab. */
@RunWith(RobolectricTestRunner.class)
public class ModifyInfoActivityTest {

    @Test
    public void aNewNicknameIsStoredAndShown() throws Exception {
        MeTestSupport.signIn("13800000043");
        Activity main = MeTestSupport.openMeTab();
        TestServer.waitFor(() -> AppStart.texts(main).contains("User0043"));

        AppStart.click("iv_user_logo");
        ModifyInfoActivity info = (ModifyInfoActivity) AppStart.next();
        // The edit field starts with the nickname the tab showed.
        assertEquals("User0043", info.usernameEdit.getText().toString());
        info.usernameEdit.setText("River Walker");
        AppStart.click("tv_save");
        TestServer.waitFor(info::isFinishing);

        // The server is asked directly with the stored token, so this check does not depend on
        // what the app shows.
        assertTrue(TestServer.fetch("api/user/info?us=" + UserManager.getInstance().getToken()).contains("River Walker"));
        TestServer.waitFor(() -> AppStart.texts(main).contains("River Walker"));
    }
}
