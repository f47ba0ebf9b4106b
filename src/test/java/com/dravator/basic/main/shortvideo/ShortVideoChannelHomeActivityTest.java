/*
 * Opens the home page of channel c-video and checks that every video in its grid belongs to that
 * channel and that the list was filled as a fresh first page. The page loads through the test
 * server, so the test waits for the data before checking it.
 */
package com.dravator.basic.main.shortvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppStart;
import testsupport.TestServer;

/** A video channel's home page: the channel's videos in its grid. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoChannelHomeActivityTest {

    @Test
    public void theChannelsVideosFillTheGrid() {
        // The test server is obtained before the page is built, so the page's first request has a
        // server to reach.
        TestServer.get();
        AppStart.skipSplash();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShortVideoChannelHomeActivity.class)
                .putExtra("channelId", "c-video");
        ShortVideoChannelHomeActivity activity =
                Robolectric.buildActivity(ShortVideoChannelHomeActivity.class, intent).setup().get();

        // Loading runs asynchronously. waitFor blocks until at least one item has arrived, and
        // each loaded item must then carry the requested channel id.
        TestServer.waitFor(() -> activity.adapter.getItemCount() > 0);
        for (Object item : activity.adapter.getData()) {
            assertEquals("c-video", ((NewsItemBean) item).getChannelId());
        }
        // The first page replaced the list.
        assertTrue(activity.isRefresh);
        assertEquals(1, activity.pageNum);
    }
}
