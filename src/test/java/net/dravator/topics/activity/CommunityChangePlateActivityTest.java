/*
 * Opens the Community channel and waits for a post of the starting plate, then taps the plate
 * selector. In CommunityChangePlateActivity it picks "Food" and confirms. The plate page's result
 * is handed back to the home, whose channel must then list a Food post and drop the first one.
 */
package net.dravator.topics.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppStart;
import testsupport.Tap;
import testsupport.TestServer;

/** The home's community channel changes its plate through the plate list, and then lists the chosen plate's posts. */
@RunWith(RobolectricTestRunner.class)
public class CommunityChangePlateActivityTest {

    @Test
    public void theCommunityPageChangesToAnotherPlate() throws Exception {
        TestServer.get();
        Activity main = Tap.startWithConsent();
        Tap.text("Community");
        Tap.until(() -> Tap.onScreen("Morning on the river"));

        AppStart.click("ll_select");
        // peek rather than take, so AppStart.next() still opens the same started intent; the
        // peeked intent is reused as the request the result answers.
        Intent change = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity plates = AppStart.next();
        assertEquals(CommunityChangePlateActivity.class, plates.getClass());
        TestServer.waitFor(() -> AppStart.texts(plates).contains("Food"));
        Tap.text(plates.getWindow().getDecorView(), "Food");
        AppStart.click("tv_sure");
        // The plate page's result code and data are fed to the home by hand, against the peeked
        // request intent.
        shadowOf(main).receiveResult(change, shadowOf(plates).getResultCode(), shadowOf(plates).getResultIntent());

        Tap.until(() -> Tap.onScreen("Noodles at the night market"));
        assertFalse(Tap.onScreen("Morning on the river"));
    }
}
