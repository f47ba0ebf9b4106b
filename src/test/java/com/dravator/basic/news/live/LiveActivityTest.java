package com.dravator.basic.news.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppStart;
import testsupport.Tap;
import testsupport.TestServer;

/** The home's live channel lists the lives; tapping one opens its live page with the live's web page. */
@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {

    @Test
    public void aLiveFromTheLiveChannelOpensItsPage() throws Exception {
        TestServer.get();
        Tap.startWithConsent();
        Tap.text("Live");
        Tap.until(() -> Tap.onScreen("Coming: the mayor answers questions"));

        Tap.text("Live: the marathon");
        Activity page = AppStart.next();

        assertEquals(LiveActivity.class, page.getClass());
        TestServer.waitFor(() -> AppStart.loadedUrl(page) != null);
        String url = AppStart.loadedUrl(page);
        // The live's own page, as the server names it in the live's detail.
        String search = TestServer.fetch("api/news/search?keyword=marathon&searchType=7");
        String id = JsonParser.parseString(search).getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
        assertTrue(url, url.endsWith("/news/" + id + ".html"));
    }
}
