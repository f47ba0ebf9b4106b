package com.dravator.basic.subscribe.fragment;

import static org.junit.Assert.assertFalse;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import testsupport.AppStart;
import testsupport.Host;
import testsupport.TestServer;

/** The media tab: what the media accounts published, from the server. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeFragmentTest {

    @Test
    public void theTabListsTheAccountsContents() {
        TestServer.get();
        AppStart.skipSplash();
        // As MainFragment.showToolPage gets the page of the "wemedia" tool.
        Host host = Host.with((Fragment) ARouter.getInstance().build("/subscribe/subscribeFragment").navigation());

        TestServer.waitFor(() -> AppStart.texts(host).containsAll(
                List.of("City Daily: front page of today", "Road works on Main Street")));
        assertFalse(AppStart.texts(host).contains("New library welcomes readers"));
    }
}
