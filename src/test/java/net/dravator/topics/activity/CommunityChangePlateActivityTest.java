package net.dravator.topics.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dravator.basic.dao.model.response.ChannelBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.filepicker.NavigationHelper;
import testsupport.AppStart;
import testsupport.Host;
import testsupport.Tap;
import testsupport.TestServer;

/** The community page changes its plate through the plate list, and then lists the chosen plate's posts. */
@RunWith(RobolectricTestRunner.class)
public class CommunityChangePlateActivityTest {

    @Test
    public void theCommunityPageChangesToAnotherPlate() throws Exception {
        TestServer.get();
        AppStart.skipSplash();
        // A channel page of the community, built by its route with its channel as channel pages are.
        Bundle args = new Bundle();
        args.putParcelable("channel", new ChannelBean());
        Host host = Host.with(NavigationHelper.getFragmentWithBundle("/topics/InteractionTopicFragment", args));
        TestServer.waitFor(() -> AppStart.texts(host).contains("Quiet before the city wakes up."));

        AppStart.click("ll_select");
        Intent change = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity plates = AppStart.next();
        assertEquals(CommunityChangePlateActivity.class, plates.getClass());
        TestServer.waitFor(() -> AppStart.texts(plates).contains("Food"));
        Tap.text(plates.getWindow().getDecorView(), "Food");
        AppStart.click("tv_sure");
        shadowOf(host).receiveResult(change, shadowOf(plates).getResultCode(), shadowOf(plates).getResultIntent());

        TestServer.waitFor(() -> AppStart.texts(host).contains("The best noodles I ever had."));
        assertFalse(AppStart.texts(host).contains("Quiet before the city wakes up."));
    }
}
