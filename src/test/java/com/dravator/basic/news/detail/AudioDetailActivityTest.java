/*
 * Opens the first audio item the server lists, the way the audio channel's row opens it. It checks
 * that the detail page shows the item's title and that the shared GSY video manager starts playing
 * the server's recording URL.
 */
package com.dravator.basic.news.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

import app.filepicker.NavigationHelper;
import server.NewsServer;
import testsupport.AppStart;
import testsupport.TestServer;

/** An audio item opened from the audio channel shows its title and plays the server's recording. */
@RunWith(RobolectricTestRunner.class)
public class AudioDetailActivityTest {

    @Test
    public void anAudioOpensAndPlays() throws Exception {
        NewsServer server = TestServer.get();
        AppStart.skipSplash();
        AppStart.acceptPrivacy();
        String url = server.getUrl() + "media/morning.mp3";
        // Registers the recording's URL with Robolectric's media player so it can be prepared:
        // 300_000 ms is five minutes long, with a preparation delay of 0 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(300_000, 0));

        // As the audio channel's row opens its item.
        NewsItemBean audio = NewsDetailActivityTest.item(5);
        NavigationHelper.openNewsFromList(null, RuntimeEnvironment.getApplication(), List.of(audio), audio, null,
                "c-audio", "Audio");
        AudioDetailActivity detail = (AudioDetailActivity) AppStart.next();

        assertTrue(AppStart.texts(detail).contains("Morning news in five minutes"));
        // Playback starts after the page has set up its player, so the test polls the player
        // manager's singleton instead of asserting at once.
        TestServer.waitFor(() -> GSYVideoManager.instance().isPlaying());
        assertEquals(url, detail.player.getPlayUrl());
    }
}
