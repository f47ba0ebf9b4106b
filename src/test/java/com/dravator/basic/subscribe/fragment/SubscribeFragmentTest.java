/*
 * Opens the home with consent given and switches to the Media channel. It waits until two known
 * titles show, then checks that a third stays off screen.
 */
package com.dravator.basic.subscribe.fragment;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Tap;
import testsupport.TestServer;

/** The home's media channel: what the media accounts published, from the server. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeFragmentTest {

    @Test
    public void theMediaChannelListsTheAccountsContents() throws Exception {
        TestServer.get();
        Tap.startWithConsent();
        Tap.text("Media");

        Tap.until(() -> Tap.onScreen("City Daily: front page of today") && Tap.onScreen("Road works on Main Street"));
        // The absence is checked only after both expected titles have shown, so the list has
        // loaded before a missing title counts.
        assertFalse(Tap.onScreen("New library welcomes readers"));
    }
}
