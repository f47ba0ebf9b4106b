package com.dravator.basic.news.vr.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dravator.basic.news.R;
import com.dravator.basic.news.detail.VideoSingleActivity;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import server.NewsServer;
import testsupport.AppStart;
import testsupport.Tap;
import testsupport.TestServer;

/**
 * A VR video from the video channel opens in the single-video player with its stream; a finger on its start button
 * pauses and plays it, and the page's back button closes the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp") // a phone's height: the 320x800 window the page was seen in
public class VRVideoActivityTest {

    @Test
    public void aVrVideoPlaysInTheVideoPage() throws Exception {
        NewsServer server = TestServer.get();
        String url = server.getUrl() + "media/oldtown-vr.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(600_000, 0));
        Tap.startWithConsent();
        Tap.text("Video");
        Tap.until(() -> Tap.onScreen("The old town in VR"));
        Tap.text("The old town in VR");
        assertEquals(VRVideoActivity.class, AppStart.next().getClass());
        Activity page = AppStart.next();

        assertEquals(VideoSingleActivity.class, page.getClass());
        XYVideoPlayer player = ((VideoSingleActivity) page).getPlayer();
        assertEquals(url, player.getPlayUrl());

        Tap.until(player::isPlayingNow);
        Tap.touch(player.getStartButton());
        assertEquals(GSYVideoView.CURRENT_STATE_PAUSE, player.getCurrentState());
        Tap.touch(player.getStartButton());
        assertTrue(player.isPlayingNow());

        Tap.touch(page.findViewById(R.id.iv_back));
        assertTrue(page.isFinishing());
    }
}
