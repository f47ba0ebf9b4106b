package net.dravator.topics.fragment;

import static org.junit.Assert.assertFalse;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.filepicker.NavigationHelper;
import testsupport.AppStart;
import testsupport.Host;
import testsupport.TestServer;

/** The community's nearby feed, a tab page built by its route, lists the posts of the nearby plate only. */
@RunWith(RobolectricTestRunner.class)
public class SideFragmentTest {

    @Test
    public void theNearbyFeedListsItsPlatesPosts() throws Exception {
        TestServer.get();
        AppStart.skipSplash();
        Host host = Host.with(NavigationHelper.getFragment("/topics/SideFragment"));
        TestServer.waitFor(() -> AppStart.texts(host).contains("The street market opens at six."));
        assertFalse(AppStart.texts(host).contains("The best noodles I ever had."));
    }
}
