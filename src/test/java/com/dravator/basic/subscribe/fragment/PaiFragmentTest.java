package com.dravator.basic.subscribe.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.dravator.basic.main.R;
import com.dravator.basic.me.activity.LoginByPhoneActivity;
import com.dravator.basic.subscribe.activity.MediaShortVideoListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppStart;
import testsupport.SignIn;
import testsupport.Tap;
import testsupport.TestServer;

/** The home's pai-pai channel: the public clips of the media accounts in the two-column grid; a tile opens the clip's page. */
@RunWith(RobolectricTestRunner.class)
public class PaiFragmentTest {

    @Test
    public void theChannelListsThePublicClips() throws Exception {
        TestServer.get();
        Activity home = Tap.startWithConsent();
        Tap.text("Pai-pai");

        Tap.until(() -> Tap.onScreen("Sunrise over the old port") && Tap.onScreen("Street drummers at the square"));
        assertFalse(Tap.onScreen("Harbour festival in one minute"));

        // The publish entrance sends a guest to the login page; signed in, it offers the clip's sources.
        Tap.touch(home.findViewById(R.id.iv_pai_entrance));
        LoginByPhoneActivity login = (LoginByPhoneActivity) AppStart.next();
        login.codeEdit.setText(SignIn.requestCode(login.phoneEdit, login.getCodeView, "13800000283"));
        login.loginView.performClick();
        TestServer.waitFor(login::isFinishing);
        AppStart.destroyFinished();
        Tap.touch(home.findViewById(R.id.iv_pai_entrance));
        Tap.until(() -> Tap.onScreen("Choose from album") && Tap.onScreen("Record a video"));
        Tap.text("Cancel");

        // A clip's tile opens the clip page.
        Tap.text("Sunrise over the old port");
        Activity clip = AppStart.next();
        assertEquals(MediaShortVideoListActivity.class, clip.getClass());
        TestServer.waitFor(() -> AppStart.texts(clip).contains("Sunrise over the old port"));
    }
}
