package com.dravator.pangle.activity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppStart;
import testsupport.Tap;
import testsupport.TestServer;

/** The short dramas open from the grid of the DG home's sign-in channel. */
@RunWith(RobolectricTestRunner.class)
public class DramaActivityTest {

    @Test
    public void theSignInChannelsGridOpensTheShortDramas() throws Exception {
        TestServer.get();
        Tap.startWithConsent();
        Tap.text("Sign in");
        Tap.until(() -> Tap.onScreen("Short dramas"));
        Tap.text("Short dramas");
        assertEquals(DramaActivity.class, AppStart.next().getClass());
    }
}
