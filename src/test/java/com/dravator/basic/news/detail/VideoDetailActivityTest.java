package com.dravator.basic.news.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.filepicker.NavigationHelper;
import server.NewsServer;
import testsupport.AppStart;
import testsupport.TestServer;

/** A video opened from its channel list plays the server's video under its title above its page. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest {

    @Test
    public void aVideoOpensWithItsTitleAndPlayer() throws Exception {
        NewsServer server = TestServer.get();
        AppStart.skipSplash();
        AppStart.acceptPrivacy();

        // As the video channel's row opens its item.
        NewsItemBean video = NewsDetailActivityTest.item(4);
        NavigationHelper.openNewsFromList(null, RuntimeEnvironment.getApplication(), List.of(video), video, null,
                "c-video", "Video");
        VideoDetailActivity detail = (VideoDetailActivity) AppStart.next();
        TestServer.waitFor(() -> detail.detailFragment != null);

        assertTrue(detail.player.isShown());
        assertTrue(detail.player.getLayoutParams().height > 0);
        assertEquals(server.getUrl() + "media/river.mp4", detail.player.getPlayUrl());
        assertEquals("Drone flight over the river", detail.player.getTitle());
        WebView page = (WebView) detail.detailFragment.webView.getView();
        assertEquals(server.getUrl() + "news/" + video.getId() + ".html", shadowOf(page).getLastLoadedUrl());
    }
}
