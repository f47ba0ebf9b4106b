package com.dravator.basic.subscribe.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.dravator.basic.subscribe.activity.MediaShortVideoListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppStart;
import testsupport.Tap;
import testsupport.TestServer;

/** The home's pai-pai channel: the public clips of the media accounts in the two-column grid; a tile opens the clip's page. */
@RunWith(RobolectricTestRunner.class)
public class PaiFragmentTest {

    @Test
    public void theChannelListsThePublicClips() throws Exception {
        TestServer.get();
        Tap.startWithConsent();
        Tap.text("Pai-pai");

        Tap.until(() -> Tap.onScreen("Sunrise over the old port") && Tap.onScreen("Street drummers at the square"));
        assertFalse(Tap.onScreen("Harbour festival in one minute"));

        // A clip's tile opens the clip page.
        Tap.text("Sunrise over the old port");
        Activity clip = AppStart.next();
        assertEquals(MediaShortVideoListActivity.class, clip.getClass());
        TestServer.waitFor(() -> AppStart.texts(clip).contains("Sunrise over the old port"));
    }
}
