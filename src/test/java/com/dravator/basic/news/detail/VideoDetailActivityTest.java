package com.dravator.basic.news.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.dravator.basic.core.holder.NewsVideoHolderTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import server.NewsServer;
import testsupport.AppStart;
import testsupport.Tap;
import testsupport.TestServer;

/**
 * A video opened from the home's Video channel plays the server's video under its title above its page; its full-screen
 * button puts the player over the window while it plays, and back puts it back with the page still open.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest {

    @Test
    public void aVideoOpensWithItsTitleAndPlayer() throws Exception {
        NewsServer server = TestServer.get();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.getUrl() + "media/metro.mp4"), new ShadowMediaPlayer.MediaInfo(600_000, 0));
        Tap.startWithConsent();
        Tap.text("Video");
        Tap.until(() -> Tap.onScreen("How the metro was built"));
        Tap.text("How the metro was built");
        VideoDetailActivity detail = (VideoDetailActivity) AppStart.next();
        TestServer.waitFor(() -> detail.detailFragment != null);

        assertTrue(detail.player.isShown());
        assertTrue(detail.player.getLayoutParams().height > 0);
        assertEquals(server.getUrl() + "media/metro.mp4", detail.player.getPlayUrl());
        assertEquals("How the metro was built", detail.player.getTitle());
        WebView page = (WebView) detail.detailFragment.webView.getView();
        assertEquals(server.getUrl() + "news/" + detail.newsItemBean.getId() + ".html", shadowOf(page).getLastLoadedUrl());

        Tap.until(detail.player::isPlayingNow);
        NewsVideoHolderTest.fullScreenAndBack(detail, detail.player);
    }
}
